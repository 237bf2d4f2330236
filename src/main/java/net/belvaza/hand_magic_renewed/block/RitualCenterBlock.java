/*
 * Horizontally facing block that carries a RitualCenterBlockEntity and starts the ritual creation
 * animation when used. Its state holds one FACING property, which is registered in the state
 * definition and set when the block is placed. Using the block runs the animation procedure only
 * on the server, and both sides report success.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.block.entity.RitualCenterBlockEntity;
import net.belvaza.hand_magic_renewed.procedures.CreatingRitualAnimationProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class RitualCenterBlock extends Block implements EntityBlock {
	/**
	 * Shares the horizontal-only direction property, so FACING never points up or down.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public RitualCenterBlock() {
		super(BlockBehaviour.Properties.m_284310_());
		// NORTH is the facing until a placement sets another one.
		this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Takes the placer's horizontal look direction and reverses it, so the block faces the
		// player: looking north while placing gives a block facing south.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		if (!world.m_5776_())
			CreatingRitualAnimationProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		// SUCCESS on the client too, so the interaction counts as handled on both sides, while the
		// effect itself only happens on the server.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Every ritual center gets its own block entity, created fresh for each position.
		return new RitualCenterBlockEntity(pos, state);
	}
}
