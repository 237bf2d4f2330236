/*
 * Sigil whose right-click hands user and stack to the lightning procedure.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.LightningSigilRightclickedProcedure;

public class LightningSigilItem extends SigilItem {
	public LightningSigilItem() {
		super(LightningSigilRightclickedProcedure::execute);
	}
}
