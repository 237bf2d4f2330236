/*
 * Sigil whose right-click hands the user and stack to its end procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.EndSigilRightclickedProcedure;

public class EndSigilItem extends SigilItem {
	public EndSigilItem() {
		super(EndSigilRightclickedProcedure::execute);
	}
}
