/*
 * Expands three-term placeholders built from mastery_number_, wand_usage_ and element_bonus_ into
 * whole numbers; this is the one three-kind set that ReturnNoPlaceHolderAdditionalProcedure leaves
 * out. Each of the six orderings is built from the given suffixes and the two operator strings.
 * Every literal match is replaced by DecimalFormat("##") of ReturnSumProcedure.execute on the
 * three values, in the order they are written.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

public class ReturnNoPlaceHolderProcedure {
	/**
	 * masterynum, wandnum and elementnum go with the mastery, wand and element suffixes. All three
	 * are doubles, so a swapped argument compiles without warning.
	 */
	public static String execute(double elementnum, double masterynum, double wandnum, String command,
			String element, String firstsymbol, String mastery, String secondsymbol, String wand) {
		// Any null string gives an empty result, not the unchanged command.
		if (command == null || element == null || firstsymbol == null || mastery == null || secondsymbol == null
				|| wand == null)
			return "";
		// Every ordering of the three placeholders is replaced by the result of combining their values in that order
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, wandnum, elementnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, elementnum, wandnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, masterynum, wandnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, wandnum, masterynum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "mastery_number_" + mastery + secondsymbol
				+ "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, masterynum, elementnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "element_bonus_" + element + secondsymbol
				+ "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, elementnum, masterynum,
						firstsymbol, secondsymbol))));
		return command;
	}
}
