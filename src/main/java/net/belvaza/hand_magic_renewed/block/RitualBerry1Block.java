/*
 * Ritual berry stage 1; a random tick turns it into stage 2.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerry1Block extends PlantStageBlock {
	public RitualBerry1Block() {
		super(ModBlocks.RITUAL_BERRY_2);
	}
}
