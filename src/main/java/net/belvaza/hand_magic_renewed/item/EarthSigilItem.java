/*
 * Sigil whose right-click hands the user and the stack to the earth procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.EarthSigilRightclickedProcedure;

public class EarthSigilItem extends SigilItem {
	public EarthSigilItem() {
		super(EarthSigilRightclickedProcedure::execute);
	}
}
