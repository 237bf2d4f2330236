/*
 * Threads a command string through ReturnNoPlaceHolderAdditionalProcedure once for every
 * combination of one value from each of five three-value groups, 243 calls in all, and each call
 * receives the string the previous call returned. The groups are the element, extranumb, mastering
 * and wanding parameters plus the entity values from m_20185_, m_20186_ and m_20189_. Each value
 * is passed with its 1-based position as a string.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.entity.Entity;

public class ReturningExtraPlaceholderProcedure {
	public static String execute(Entity entity, double element_1, double element_2, double element_3, double extranumb_1, double extranumb_2, double extranumb_3, double mastering_1,
			double mastering_2, double mastering_3, double wanding_1, double wanding_2, double wanding_3, String command, String extra_text, String firstsymbol, String secondsymbol) {
		if (entity == null || command == null || extra_text == null || firstsymbol == null || secondsymbol == null)
			return "";
		double[] ELEMENT = {element_1, element_2, element_3};
		double[] EXTRANUMB = {extranumb_1, extranumb_2, extranumb_3};
		double[] MASTERING = {mastering_1, mastering_2, mastering_3};
		double[] WANDING = {wanding_1, wanding_2, wanding_3};
		double[] LOCATION = {entity.m_20185_(), entity.m_20186_(), entity.m_20189_()};
		for (int index0 = 0; index0 < ELEMENT.length; index0++) {
			for (int index1 = 0; index1 < EXTRANUMB.length; index1++) {
				for (int index2 = 0; index2 < MASTERING.length; index2++) {
					for (int index3 = 0; index3 < WANDING.length; index3++) {
						// The location group varies fastest and the element group slowest. The
						// first call passes position 1 of every group, and the second changes only
						// the location position to 2.
						for (int index4 = 0; index4 < LOCATION.length; index4++) {
							command = ReturnNoPlaceHolderAdditionalProcedure.execute(ELEMENT[index0], EXTRANUMB[index1], MASTERING[index2], WANDING[index3], LOCATION[index4], command,
									Integer.toString(index0 + 1), Integer.toString(index1 + 1), extra_text, firstsymbol, Integer.toString(index2 + 1), secondsymbol,
									Integer.toString(index3 + 1), Integer.toString(index4 + 1));
						}
					}
				}
			}
		}
		return command;
	}
}
