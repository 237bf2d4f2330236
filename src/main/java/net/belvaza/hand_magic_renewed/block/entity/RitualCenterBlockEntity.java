/*
 * Block entity of the ritual center, whose constructor marks it usable by setting a "can_be_used"
 * flag to true in its Forge persistent data.
 */
package net.belvaza.hand_magic_renewed.block.entity;

import net.belvaza.hand_magic_renewed.init.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RitualCenterBlockEntity extends BlockEntity {
	public RitualCenterBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.RITUAL_CENTER.get(), pos, state);
		this.getPersistentData().m_128379_("can_be_used", true);
	}
}
