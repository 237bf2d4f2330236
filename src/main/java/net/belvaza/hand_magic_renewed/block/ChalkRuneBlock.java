/*
 * Base block for every chalk rune: default block properties with collision turned off, so entities
 * walk through the rune.
 */
package net.belvaza.hand_magic_renewed.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChalkRuneBlock extends Block {
	public ChalkRuneBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60910_());
	}
}
