/*
 * When ManaFillingCheckingSpecialProcedure approves the entity, a player is handed one item built
 * from the stack that ManaFillingSpecialProcedure returns, and m_41774_(1) is then applied to the
 * stack from m_21205_.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

public class ManafillProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (ManaFillingCheckingSpecialProcedure.execute(world, entity)) {
			if (entity instanceof Player _player) {
				// m_41764_(1) is applied to the m_41777_ result before it goes to
				// ItemHandlerHelper.giveItemToPlayer.
				ItemStack _stktoadd = (ManaFillingSpecialProcedure.execute(world, entity)).m_41777_();
				_stktoadd.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
			}
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_(1);
		}
	}
}
