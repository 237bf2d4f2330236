/*
 * Music disc playing the mod's "the alone night" sound. It gives a comparator output of 0, stacks
 * to 1, and has a length of 2400 ticks, which is two minutes at 20 ticks per second.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.init.ModSounds;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;

public class TheAloneNightItem extends RecordItem {
	public TheAloneNightItem() {
		super(0, ModSounds.THE_ALONE_NIGHT, new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON), 2400);
	}
}
