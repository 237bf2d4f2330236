/*
 * Seed that plants the young mana fern block on top of the clicked block.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.init.ModBlocks;

public class ManaFernSeedItem extends SeedItem {
	public ManaFernSeedItem() {
		super(ModBlocks.MANA_FERN_PLANT);
	}
}
