/*
 * Ritual berry stage 2; a random tick turns it into stage 3.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerry2Block extends PlantStageBlock {
	public RitualBerry2Block() {
		super(ModBlocks.RITUAL_BERRY_3);
	}
}
