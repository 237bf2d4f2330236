/*
 * Sigil whose right-click hands the user and the stack to the fire procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.FireSigilRightclickedProcedure;

public class FireSigilItem extends SigilItem {
	public FireSigilItem() {
		super(FireSigilRightclickedProcedure::execute);
	}
}
