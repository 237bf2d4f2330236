/*
 * Ritual berry stage 4; a random tick turns it into stage 5.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerry4Block extends PlantStageBlock {
	public RitualBerry4Block() {
		super(ModBlocks.RITUAL_BERRY_5);
	}
}
