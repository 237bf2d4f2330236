package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChalkRightclickedOnBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState iop, BlockState yoe, BlockState zar, Entity entity) {
		if (entity == null || iop == null || yoe == null || zar == null)
			return;
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		BlockPos above = BlockPos.m_274561_(x, y + 1, z);
		Block clicked = world.m_8055_(pos).m_60734_();
		// Clicking a rune of this chalk turns it into the next rune; clicking anything else draws a new rune on top
		if (clicked == iop.m_60734_())
			world.m_7731_(pos, yoe, 3);
		else if (clicked == yoe.m_60734_())
			world.m_7731_(pos, zar, 3);
		else if (clicked == zar.m_60734_())
			world.m_7731_(pos, iop, 3);
		else if (world.m_8055_(above).m_60734_() == Blocks.f_50016_)
			world.m_7731_(above, iop, 3);
	}
}
