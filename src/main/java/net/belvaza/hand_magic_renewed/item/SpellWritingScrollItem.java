/*
 * Single-stack scroll whose right-click runs the writing procedure on both client and server.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.SpellWritingScrollRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpellWritingScrollItem extends PlainItem {
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Gets the stack from the superclass result, meaning the stack in the used hand.
		SpellWritingScrollRightclickedProcedure.execute(entity, ar.m_19095_());
		return ar;
	}
}
