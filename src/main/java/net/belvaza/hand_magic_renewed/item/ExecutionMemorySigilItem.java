/*
 * Sigil whose right-click gives its procedure the user's level and exact double position, then the
 * user and stack. These values are read at the moment of the click.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.ExecutionMemorySigilRightclickedProcedure;

public class ExecutionMemorySigilItem extends SigilItem {
	public ExecutionMemorySigilItem() {
		super((entity, itemstack) -> ExecutionMemorySigilRightclickedProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack));
	}
}
