/*
 * Allows placement exactly when the default state of Blocks.f_50092_ passes m_60710_ at the
 * position made from x, y and z by BlockPos.m_274561_.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RitualBerry0BlockValidPlacementConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (Blocks.f_50092_.m_49966_().m_60710_(world, BlockPos.m_274561_(x, y, z))) {
			return true;
		}
		return false;
	}
}
