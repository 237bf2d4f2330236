/*
 * Growth stage of a crop made of one block per stage. Each stage holds a supplier of the block for
 * the following stage, and a random tick swaps the stage's default state in at the same position.
 * Chaining stages this way gives a linear growth line, for example ritual berry 0 through 6, which
 * ends at a stage built with null.
 */
package net.belvaza.hand_magic_renewed.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PlantStageBlock extends Block {
	/**
	 * Supplier rather than Block, so the registered block is looked up only when a tick needs it;
	 * null marks the last stage.
	 */
	private final Supplier<Block> next;

	public PlantStageBlock(Supplier<Block> next) {
		super(BlockBehaviour.Properties.m_284310_().m_60910_());
		this.next = next;
	}

	/**
	 * Only stages that have a successor ask for random ticks.
	 */
	@Override
	public boolean m_6724_(BlockState blockstate) {
		return next != null;
	}

	@Override
	public void m_213898_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		if (next != null)
			world.m_7731_(pos, next.get().m_49966_(), 3);
	}
}
