/*
 * Looks up the mana filling recipe for the main-hand item of a living entity and returns its
 * output, or an empty stack when there is none.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipe;
import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipeManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ManaFillingSpecialProcedure {
	public static ItemStack execute(LevelAccessor world, Entity entity) {
		// An entity that is not living counts as holding nothing.
		ItemStack held = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
		if (held.m_41619_())
			return ItemStack.f_41583_;
		// The output of the mana filling recipe whose input is the main-hand item
		for (ManaFillingRecipe recipe : ManaFillingRecipeManager.RECIPES) {
			for (ItemStack input : recipe.getInput().m_43908_()) {
				// Compares only the item type, so count and NBT of the held stack are ignored; the
				// first matching recipe in list order wins.
				if (input.m_41720_() == held.m_41720_())
					return recipe.getOutput();
			}
		}
		return ItemStack.f_41583_;
	}
}
