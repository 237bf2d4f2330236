/*
 * Sigil whose right-click hands the user and the stack to the light procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.LightSigilRightclickedProcedure;

public class LightSigilItem extends SigilItem {
	public LightSigilItem() {
		super(LightSigilRightclickedProcedure::execute);
	}
}
