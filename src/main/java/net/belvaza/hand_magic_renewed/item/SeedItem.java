/*
 * Item that plants a supplied block one above the clicked block. It consumes one seed per
 * successful planting.
 */
package net.belvaza.hand_magic_renewed.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SeedItem extends Item {
	/**
	 * A supplier, so a registered block can be passed before it exists and is looked up only on
	 * use.
	 */
	private final Supplier<Block> plant;

	public SeedItem(Supplier<Block> plant) {
		super(new Item.Properties());
		this.plant = plant;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos clicked = context.m_8083_();
		// Always one block above the clicked block, whatever face was hit: clicking a block at y =
		// 64 plants at y = 65.
		BlockPos pos = BlockPos.m_274561_(clicked.m_123341_(), clicked.m_123342_() + 1, clicked.m_123343_());
		BlockState state = plant.get().m_49966_();
		// PASS leaves the stack untouched when that space is not air or when the plant's survival
		// check fails there.
		if (world.m_8055_(pos).m_60734_() != Blocks.f_50016_ || !state.m_60710_(world, pos))
			return InteractionResult.PASS;
		world.m_7731_(pos, state, 3);
		// Shrinks the stack used in the context by one every time, with no creative-mode exemption
		// here.
		context.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
