/*
 * Returns the text stored under spell_info in the given item stack's tag.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.item.ItemStack;

public class TheLostPageKnowledgeProcedure {
	public static String execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128461_("spell_info");
	}
}
