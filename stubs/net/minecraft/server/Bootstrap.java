// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

// registers the vanilla things the mod's code and data name, under "minecraft:" ids
public class Bootstrap {
    private static boolean done;

    /**
     * Registers only a few vanilla blocks, items, effects, potions and sounds, unlike Minecraft's
     * bootstrap, which registers all vanilla content; repeat calls return at once.
     */
    public static void m_135870_() {
        if (done)
            return;
        done = true;
        block("air", Blocks.f_50016_, null);
        block("water", Blocks.f_49990_, null);
        block("bubble_column", Blocks.f_50628_, null);
        block("frosted_ice", Blocks.f_50449_, null);
        block("farmland", Blocks.f_50093_, "farmland");
        block("wheat", Blocks.f_50092_, "wheat_seeds");
        item("air", Items.f_41852_);
        item("barrier", Items.f_42127_);
        item("potion", Items.f_42589_);
        item("wheat", new Item(new Item.Properties()));
        effect("slowness", MobEffects.f_19597_);
        effect("blindness", MobEffects.f_19610_);
        ForgeRegistries.POTIONS.register(id("empty"), Potions.f_43598_);
        ForgeRegistries.POTIONS.register(id("awkward"), Potions.f_43602_);
        for (String s : new String[]{"block.froglight.hit", "block.fire.extinguish"})
            ForgeRegistries.SOUND_EVENTS.register(id(s), SoundEvent.m_262824_(id(s)));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }

    private static void block(String name, Block block, String itemName) {
        ForgeRegistries.BLOCKS.register(id(name), block);
        if (itemName != null)
            item(itemName, new BlockItem(block, new Item.Properties()));
    }

    private static void item(String name, Item item) {
        ForgeRegistries.ITEMS.register(id(name), item);
    }

    private static void effect(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(id(name), effect);
    }
}
