// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }
}
