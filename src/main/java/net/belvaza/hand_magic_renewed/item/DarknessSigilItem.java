/*
 * Sigil whose right-click hands the user and stack to the darkness procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.DarknessSigilRightclickedProcedure;

public class DarknessSigilItem extends SigilItem {
	public DarknessSigilItem() {
		super(DarknessSigilRightclickedProcedure::execute);
	}
}
