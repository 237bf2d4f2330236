/*
 * Loads mana filling recipes from JSON data files in the mana_filling_recipes_hand_magic directory
 * and keeps them in the shared static RECIPES list. On each resource reload, the overridden hook
 * passes the parsed files to apply. apply clears the list and rebuilds it, turning each file's
 * required_item into an Ingredient and its result_item into a one-item ItemStack.
 */
package net.belvaza.hand_magic_renewed.recipe;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class ManaFillingRecipeManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    /**
     * Shared by every instance and read directly by other code; it holds only what the latest
     * reload produced.
     */
    public static final List<ManaFillingRecipe> RECIPES = new ArrayList<>();

    public ManaFillingRecipeManager() {
        super(GSON, "mana_filling_recipes_hand_magic");
    }

    protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Clearing first means entries from the previous reload never linger alongside the new
        // ones.
        RECIPES.clear();
        for (Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet()) {
            try {
                JsonObject recipeJson = entry.getValue().getAsJsonObject();
                // Wraps the id in a small JSON object and passes it to Ingredient.m_43917_:
                // required_item "minecraft:stick" becomes {"item": "minecraft:stick"}. A missing
                // required_item throws here, and the catch skips the file.
                Ingredient input = Ingredient.m_43917_(JsonParser.parseString("{\"item\": \"" + recipeJson.get("required_item").getAsString() + "\"}"));
                String resultItemId = recipeJson.get("result_item").getAsString();
                Item resultItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultItemId));

                if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(resultItemId))) continue; // Skip recipes whose result item is not registered

                RECIPES.add(new ManaFillingRecipe(input, new ItemStack(resultItem)));
            } catch (Exception e) { // Skip a recipe file with a missing field or a bad item id
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        apply(map, resourceManager, profiler);
    }
}
