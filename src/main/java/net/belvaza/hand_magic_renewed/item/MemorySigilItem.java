/*
 * Sigil whose right-click gives its procedure the user's level, then the user and stack.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.MemorySigilRightclickedProcedure;

public class MemorySigilItem extends SigilItem {
	public MemorySigilItem() {
		super((entity, itemstack) -> MemorySigilRightclickedProcedure.execute(entity.m_9236_(), entity, itemstack));
	}
}
