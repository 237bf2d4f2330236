// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> items;

    protected Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemLike i : items)
            list.add(new ItemStack(i));
        return new Ingredient(list);
    }

    // {"item": id} or {"tag": id}, or an array of those
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> list = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("item")) {
                ResourceLocation id = new ResourceLocation(o.get("item").getAsString());
                // Unknown items throw IllegalArgumentException here, where Minecraft throws
                // JsonSyntaxException; tags are resolved at once and unregistered tag members are
                // skipped.
                if (!ForgeRegistries.ITEMS.containsKey(id))
                    throw new IllegalArgumentException("Unknown item '" + id + "'");
                list.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id)));
            } else
                for (ResourceLocation id : ItemTags.standInValues(new ResourceLocation(o.get("tag").getAsString()))) {
                    Item item = ForgeRegistries.ITEMS.getValue(id);
                    if (item != null)
                        list.add(new ItemStack(item));
                }
        }
        return new Ingredient(list);
    }

    public ItemStack[] m_43908_() {
        return items.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null)
            return false;
        // An empty ingredient never matches here, while Minecraft's empty ingredient matches an
        // empty stack.
        for (ItemStack i : items)
            if (i.m_150930_(stack.m_41720_()))
                return true;
        return false;
    }
}
