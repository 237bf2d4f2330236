/*
 * Writes 0.0 under the key Wand_Element in the compound returned by the stack's m_41784_().
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.item.ItemStack;

public class AdeptWandItemIsCraftedsmeltedProcedure {
    public static void execute(ItemStack itemstack) {
        itemstack.m_41784_().m_128347_("Wand_Element", 0.0);
    }
}
