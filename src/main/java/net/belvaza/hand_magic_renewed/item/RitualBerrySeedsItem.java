/*
 * Seed that plants the first ritual berry stage, whose survival rule decides where it may go.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class RitualBerrySeedsItem extends SeedItem {
	public RitualBerrySeedsItem() {
		super(ModBlocks.RITUAL_BERRY_0);
	}
}
