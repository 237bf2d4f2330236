/*
 * Sigil whose right-click hands the user and the stack to the life procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.LifeSigilRightclickedProcedure;

public class LifeSigilItem extends SigilItem {
	public LifeSigilItem() {
		super(LifeSigilRightclickedProcedure::execute);
	}
}
