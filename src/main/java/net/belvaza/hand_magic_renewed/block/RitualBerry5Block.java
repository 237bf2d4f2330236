/*
 * Ritual berry stage 5; a random tick turns it into stage 6.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerry5Block extends PlantStageBlock {
	public RitualBerry5Block() {
		super(ModBlocks.RITUAL_BERRY_6);
	}
}
