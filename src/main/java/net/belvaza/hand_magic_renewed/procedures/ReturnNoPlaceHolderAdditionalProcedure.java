/*
 * Expands three-term placeholders in a command string into whole numbers. Each placeholder names
 * three values by prefix and suffix, joined by the two operator strings, for example
 * %mastery_number_1+extra_number_2*wand_usage_3%. It is replaced by DecimalFormat("##") applied to
 * ReturnSumProcedure.execute on those values, in the order they are written. Each possible pattern
 * is built from the supplied suffixes and symbols, and String.replace runs once per pattern, with
 * the command passed from one step to the next. The patterns cover every ordering of nine of the
 * ten three-kind sets that can be drawn from the five prefixes; the mastery, element and wand set
 * is handled by ReturnNoPlaceHolderProcedure.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

/**
 * Holds one static method and no fields, so nothing carries over between calls.
 */
public class ReturnNoPlaceHolderAdditionalProcedure {
	/**
	 * Each number is the value for the prefix whose suffix comes in the matching string:
	 * masterynum with mastery, elementnum with element, extranum with extra, wandnum with wand,
	 * and executor_pos_num with excpos. All five numbers are doubles, so two swapped arguments at
	 * a call site still compile but put one value under another prefix. The method returns the
	 * command with every matching placeholder expanded, or the command as given when nothing
	 * matches.
	 */
	public static String execute(double elementnum, double extranum, double masterynum, double wandnum,
			double executor_pos_num, String command, String element, String extra, String extra_text,
			String firstsymbol, String mastery, String secondsymbol, String wand, String excpos) {
		// A null in any string argument gives an empty string rather than the unchanged command,
		// so a caller that passes an unset suffix or symbol gets no text back at all.
		if (command == null || element == null || extra == null || extra_text == null || firstsymbol == null
				|| mastery == null || secondsymbol == null || wand == null || excpos == null)
			return "";
		// Every ordering of three placeholders is replaced by the result of combining their values in that order
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, elementnum, extranum,
						firstsymbol, secondsymbol))));
		// Same three kinds with the last two swapped. The values are passed in placeholder order,
		// not a fixed order, so whatever ReturnSumProcedure does with operand positions applies to
		// the text as written.
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, extranum, elementnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, masterynum, extranum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, extranum, masterynum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, masterynum, elementnum,
						firstsymbol, secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, elementnum, masterynum,
						firstsymbol, secondsymbol))));
		// Second set: every ordering of mastery, wand and extra. Java evaluates the replacement
		// value, including the ReturnSumProcedure call, before replace runs, so that call happens
		// for every pattern whether or not the pattern occurs in the command.
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "wand_usage_" + wand
				+ secondsymbol + "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, wandnum, extranum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "mastery_number_" + mastery + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(masterynum, extranum, wandnum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, masterynum, extranum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, extranum, masterynum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, masterynum, wandnum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "mastery_number_" + mastery + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, wandnum, masterynum, firstsymbol,
						secondsymbol))));
		// Third set: every ordering of element, wand and extra. Each pattern holds firstsymbol and
		// secondsymbol in fixed slots. A placeholder whose operators differ from this pair, or
		// come in the other order, is left for a call made with that symbol pair.
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, wandnum, extranum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "element_bonus_" + element + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(elementnum, extranum, wandnum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "element_bonus_" + element + secondsymbol
				+ "extra_number_" + extra + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, elementnum, extranum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "wand_usage_" + wand + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(wandnum, extranum, elementnum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "wand_usage_" + wand + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, elementnum, wandnum, firstsymbol,
						secondsymbol))));
		command = command.replace(("%" + "extra_number_" + extra + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "element_bonus_" + element + "%"),
				(new DecimalFormat("##").format(ReturnSumProcedure.execute(extranum, wandnum, elementnum, firstsymbol,
						secondsymbol))));
		// From here on, every set includes executor_pos_ with the excpos suffix and
		// executor_pos_num as its value; this set pairs it with element and mastery. Example:
		// excpos "1", element "2", mastery "3" and the symbols "-" and "+" give
		// "%executor_pos_1-element_bonus_2+mastery_number_3%".
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, elementnum, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, masterynum, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, executor_pos_num, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, masterynum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, executor_pos_num, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, elementnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Executor position with element and wand, in all six orderings.
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, elementnum, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, wandnum, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, executor_pos_num, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, wandnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, executor_pos_num, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "element_bonus_" + element + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, elementnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Executor position with element and extra. Suffixes must match exactly, so a placeholder
		// naming element_bonus_4 is untouched unless element is "4".
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, elementnum, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, extranum, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, executor_pos_num, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "element_bonus_" + element + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(elementnum, extranum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "element_bonus_" + element + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, executor_pos_num, elementnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "element_bonus_" + element
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, elementnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Executor position with mastery and wand, in all six orderings.
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, masterynum, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, wandnum, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, executor_pos_num, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, wandnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, executor_pos_num, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "mastery_number_" + mastery + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, masterynum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Executor position with mastery and extra, in all six orderings.
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, masterynum, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, extranum, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "executor_pos_" + excpos
				+ secondsymbol + "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, executor_pos_num, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "mastery_number_" + mastery + firstsymbol + "extra_number_" + extra
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(masterynum, extranum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "mastery_number_" + mastery + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, executor_pos_num, masterynum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "mastery_number_" + mastery
				+ secondsymbol + "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, masterynum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Executor position with wand and extra, the last of the nine sets handled here.
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, wandnum, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "executor_pos_" + excpos + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(executor_pos_num, extranum, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "extra_number_" + extra + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, executor_pos_num, extranum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "wand_usage_" + wand + firstsymbol + "extra_number_" + extra + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(wandnum, extranum, executor_pos_num, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "executor_pos_" + excpos + secondsymbol
				+ "wand_usage_" + wand + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, executor_pos_num, wandnum, firstsymbol,
								secondsymbol))));
		command = command.replace((("%" + "extra_number_" + extra + firstsymbol + "wand_usage_" + wand + secondsymbol
				+ "executor_pos_" + excpos + "%")),
				(new DecimalFormat("##")
						.format(ReturnSumProcedure.execute(extranum, wandnum, executor_pos_num, firstsymbol,
								secondsymbol))));
		// Placeholders whose prefixes, suffixes or symbols matched no pattern stay in the returned
		// text unchanged, percent signs included.
		return command;
	}
}
