/*
 * Shared base item: stack size is limited to 1 and rarity is common.
 */
package net.belvaza.hand_magic_renewed.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlainItem extends Item {
	public PlainItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
