/*
 * Threads a command string through ReturnNoPlaceHolderProcedure for every combination of one
 * element, one mastering and one wanding value, 27 calls in all, each taking the previous result.
 * Every value travels with its 1-based position as a string.
 */
package net.belvaza.hand_magic_renewed.procedures;

public class ReturningPlaceholderProcedure {
	public static String execute(double element_1, double element_2, double element_3, double mastering_1, double mastering_2, double mastering_3, double wanding_1, double wanding_2,
			double wanding_3, String command, String firstsymbol, String secondsymbol) {
		if (command == null || firstsymbol == null || secondsymbol == null)
			return "";
		double[] ELEMENT = {element_1, element_2, element_3};
		double[] MASTERING = {mastering_1, mastering_2, mastering_3};
		double[] WANDING = {wanding_1, wanding_2, wanding_3};
		for (int index0 = 0; index0 < MASTERING.length; index0++) {
			for (int index1 = 0; index1 < ELEMENT.length; index1++) {
				for (int index2 = 0; index2 < WANDING.length; index2++) {
					// Positions follow the callee's parameter order: element, then firstsymbol,
					// then mastering, then secondsymbol, then wanding. This is not the loop order.
					command = ReturnNoPlaceHolderProcedure.execute(ELEMENT[index1], MASTERING[index0], WANDING[index2], command, String.valueOf(index1 + 1), firstsymbol,
							String.valueOf(index0 + 1), secondsymbol, String.valueOf(index2 + 1));
				}
			}
		}
		return command;
	}
}
