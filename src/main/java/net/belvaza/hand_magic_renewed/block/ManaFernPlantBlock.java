/*
 * Young mana fern, which a random tick replaces with the full grown fern block.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class ManaFernPlantBlock extends PlantStageBlock {
	public ManaFernPlantBlock() {
		super(ModBlocks.MANA_FERN_PLANT_FULL_GROWN);
	}
}
