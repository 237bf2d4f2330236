/*
 * Builds a SPELL_WRITING_SCROLL stack tagged with a spell's symbol under spell_contained and its
 * name under spell_contained_name, returning ItemStack.f_41583_ when either argument is null.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.init.ModItems;
import net.minecraft.world.item.ItemStack;

public class GiveresearchscrollcheckingProcedure {
	public static ItemStack execute(String spell_name, String spell_symbol) {
		if (spell_name == null || spell_symbol == null)
			return ItemStack.f_41583_;
		ItemStack itemstacking = ItemStack.f_41583_;
		itemstacking = new ItemStack(ModItems.SPELL_WRITING_SCROLL.get());
		itemstacking.m_41784_().m_128359_("spell_contained", spell_symbol);
		itemstacking.m_41784_().m_128359_("spell_contained_name", spell_name);
		return itemstacking;
	}
}
