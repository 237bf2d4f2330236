/*
 * First ritual berry stage, and the only one with a placement rule. Random ticks grow it into
 * stage 1. Its survival check is handed to a placement procedure with the integer block
 * coordinates, and SeedItem consults that check before planting.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;
import net.belvaza.hand_magic_renewed.procedures.RitualBerry0BlockValidPlacementConditionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class RitualBerry0Block extends PlantStageBlock {
	public RitualBerry0Block() {
		super(ModBlocks.RITUAL_BERRY_1);
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// A reader that is not a LevelAccessor can't be passed to the procedure, so the berry
		// counts as unable to survive there.
		return worldIn instanceof LevelAccessor world && RitualBerry0BlockValidPlacementConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
