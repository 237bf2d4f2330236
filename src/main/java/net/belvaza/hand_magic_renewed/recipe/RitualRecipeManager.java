/*
 * Builds the client-side list of ritual recipes by scanning the packs of the client resource
 * manager for server data under rituals_hand_magic in each namespace. Each JSON file found there
 * is parsed into a RitualRecipe. reload reads the local player's researched_rituals first, because
 * parse needs it to decide whether a locked ritual is shown in full or as a placeholder. Files
 * that fail to read or parse are dropped silently, and the finished list is sorted by page number.
 */
package net.belvaza.hand_magic_renewed.recipe;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class RitualRecipeManager {
    public static final List<RitualRecipe> RECIPES = new ArrayList<>();

    public static void reload() {
        RECIPES.clear();

        // Researched rituals come from the client player
        String researchedRituals = "";
        if (Minecraft.m_91087_().f_91074_ != null) {
            researchedRituals = Minecraft.m_91087_().f_91074_.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(vars -> vars.researched_rituals)
                    .orElse("");
        }

        // Lambdas can only capture effectively final locals, so the value that may have been
        // reassigned above is copied here.
        String finalResearchedRituals = researchedRituals;

        ResourceManager rm = Minecraft.m_91087_().m_91098_();
        rm.m_7536_().forEach(pack -> {
            for (String namespace : pack.m_5698_(PackType.SERVER_DATA)) {
                pack.m_8031_(PackType.SERVER_DATA, namespace, "rituals_hand_magic", (location, ioSupplier) -> {
                    try (InputStream is = ioSupplier.m_247737_()) {
                        JsonObject json = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), JsonObject.class);
                        RitualRecipe recipe = parse(json, finalResearchedRituals);
                        // parse returns null for disabled rituals and for files missing a required
                        // key, so those files add nothing.
                        if (recipe != null) RECIPES.add(recipe);
                    } catch (Exception ignored) {}
                });
            }
        });
        // Sort by page number for right page order
        RECIPES.sort((a, b) -> Integer.compare(a.pageNumber, b.pageNumber));
    }

    private static RitualRecipe parse(JsonObject json, String researchedSymbols) {
        try {
            int pageNumber = json.get("Scroll Page Number").getAsInt();
            if (pageNumber == -1) return null; // Skip disabled rituals

            boolean locked = json.has("Ritual Locked") && json.get("Ritual Locked").getAsBoolean();
            String researchSymbol = json.has("Ritual Research Symbol") ? json.get("Ritual Research Symbol").getAsString() : "";
            // This is a substring match: with researched "AB" and symbol "B", contains is true and
            // the ritual unlocks. A ritual without "Ritual Locked" set to true is always shown in
            // full.
            boolean isResearched = researchedSymbols.contains(researchSymbol);
            boolean isLocked = locked && !isResearched;

            if (isLocked) {
                // The placeholder keeps researchSymbol and pageNumber so that it sorts into its
                // real slot, while name, info and all eleven stacks hide the content.
                return new RitualRecipe("???", "???", barrier(), barrier(), barrier(), barrier(), barrier(), barrier(),
                        barrier(), barrier(), barrier(), barrier(), barrier(),
                        true, researchSymbol, pageNumber);
            }

            // From here on, any missing key makes get return null and getAsString throw. The catch
            // then drops the whole ritual rather than showing it partly.
            String name = json.get("Ritual Name").getAsString();
            String info = json.get("Ritual Info").getAsString();

            // Main items
            ItemStack mainHand = resolve(json.get("main_hand_item").getAsString());
            ItemStack offHand = resolve(json.get("offhand_item").getAsString());
            ItemStack result = resolve(json.get("result_item").getAsString());
            // Blocks
            ItemStack block1 = resolve(json.get("Left Block").getAsString());
            ItemStack block2 = resolve(json.get("Right Block").getAsString());
            ItemStack block3 = resolve(json.get("Back Block").getAsString());
            ItemStack block4 = resolve(json.get("Straight Block").getAsString());
            ItemStack block5 = resolve(json.get("Left-Straight Block").getAsString());
            ItemStack block6 = resolve(json.get("Right-Straight Block").getAsString());
            ItemStack block7 = resolve(json.get("Left-Back Block").getAsString());
            ItemStack block8 = resolve(json.get("Right-Back Block").getAsString());

            return new RitualRecipe(name, info, mainHand, offHand, result,
                    block1, block2, block3, block4, block5, block6, block7, block8,
                    false, researchSymbol, pageNumber);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new stack on each call keeps the placeholder's eleven fields from sharing one mutable
     * ItemStack.
     */
    private static ItemStack barrier() {
        return new ItemStack(Items.f_42127_);
    }

    private static ItemStack resolve(String id) {
        // Null or blank ids yield ItemStack.f_41583_ without touching the registries.
        if (id == null || id.isBlank()) return ItemStack.f_41583_;
        try {
            ResourceLocation rl = new ResourceLocation(id);
            // Items are tried before blocks, so an id registered as both resolves to the item; a
            // block-only id becomes a stack of its m_5456_ result.
            if (ForgeRegistries.ITEMS.containsKey(rl)) return new ItemStack(ForgeRegistries.ITEMS.getValue(rl));
            if (ForgeRegistries.BLOCKS.containsKey(rl)) return new ItemStack(ForgeRegistries.BLOCKS.getValue(rl).m_5456_());
        } catch (Exception ignored) {}
        // Reached for unregistered ids and for ids that the ResourceLocation constructor rejects.
        return ItemStack.f_41583_;
    }
}
