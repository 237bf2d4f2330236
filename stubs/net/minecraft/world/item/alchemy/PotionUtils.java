// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        ResourceLocation id = stack.m_41783_() == null ? null : ResourceLocation.m_135820_(stack.m_41783_().m_128461_("Potion"));
        Potion p = id == null ? null : ForgeRegistries.POTIONS.getValue(id);
        return p == null ? Potions.f_43598_ : p;
    }
}
