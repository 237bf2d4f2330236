// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.level.block;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.StandInResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.m_61101_();
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : stateDefinition.m_61092_())
            values.put(p, p.m_6908_().iterator().next());
        defaultState = new BlockState(this, values);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return stateDefinition;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    @Override
    public Item m_5456_() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }

    // drops from data/<ns>/loot_tables/blocks/<path>.json: every pool's item entries (count 1 or set_count);
    // a vanilla block without a table drops its own item
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        Optional<Resource> table = StandInResourceManager.SERVER_DATA.m_213713_(new ResourceLocation(id.getNamespace(), "loot_tables/blocks/" + id.getPath() + ".json"));
        // Minecraft drops nothing when a block has no loot table.
        if (table.isEmpty()) {
            if (id.getNamespace().equals("minecraft") && state.m_60734_().m_5456_() != Items.f_41852_)
                drops.add(new ItemStack(state.m_60734_()));
            return drops;
        }
        try (InputStream in = table.get().open()) {
            JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            // Conditions, tools, enchantments and random rolls are not evaluated, so every listed
            // item entry drops; a set_count whose count is an object leaves the count at 1, and on
            // a read error the drops found so far are returned.
            if (json.has("pools"))
                for (JsonElement pool : json.getAsJsonArray("pools"))
                    for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
                        JsonObject entry = e.getAsJsonObject();
                        if (!entry.has("name") || !entry.get("type").getAsString().endsWith("item"))
                            continue;
                        int count = 1;
                        if (entry.has("functions"))
                            for (JsonElement f : entry.getAsJsonArray("functions"))
                                if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count") && f.getAsJsonObject().get("count").isJsonPrimitive())
                                    count = f.getAsJsonObject().get("count").getAsInt();
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                        if (item != null && item != Items.f_41852_)
                            drops.add(new ItemStack(item, count));
                    }
        } catch (Exception e) {
            System.err.println("Couldn't read loot table of " + id + ": " + e);
        }
        return drops;
    }

    @Override
    public String toString() {
        // Prints the bare registry id; Minecraft wraps it as Block{id}, which also changes how
        // BlockState prints.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }
}
