/*
 * Ritual berry stage 3; a random tick turns it into stage 4.
 */
package net.belvaza.hand_magic_renewed.block;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerry3Block extends PlantStageBlock {
	public RitualBerry3Block() {
		super(ModBlocks.RITUAL_BERRY_4);
	}
}
