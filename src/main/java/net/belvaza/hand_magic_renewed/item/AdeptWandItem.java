/*
 * PlainItem subclass whose m_7836_ override runs the base version first and then passes the same
 * stack to AdeptWandItemIsCraftedsmeltedProcedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.AdeptWandItemIsCraftedsmeltedProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AdeptWandItem extends PlainItem {
	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		AdeptWandItemIsCraftedsmeltedProcedure.execute(itemstack);
	}
}
