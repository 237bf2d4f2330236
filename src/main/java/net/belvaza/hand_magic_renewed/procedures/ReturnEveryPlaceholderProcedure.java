/*
 * Expands placeholders in a command string using an entity and three values each for mastery, wand
 * usage, element bonus and extra number. The string passes through a fixed chain of stages. First
 * come ReturningPlaceholderProcedure calls for every ordered pair of the four operators, then
 * literal text and rounded-number substitutions. Next are pairwise ReturnSmallSumProcedure calls,
 * then a single ReturnSmallNumberExtraProcedure call, and finally
 * ReturningExtraPlaceholderProcedure for every operator pair. Each stage works on the output of
 * the previous one, so reordering stages changes what later stages can still match.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.world.entity.Entity;

public class ReturnEveryPlaceholderProcedure {
	public static String execute(Entity entity, double element_bonus_1, double element_bonus_2, double element_bonus_3, double extra_number_1, double extra_number_2, double extra_number_3, double master_1, double master_2, double master_3, double wand_1, double wand_2, double wand_3, String command, String element_bonus_text_1, String element_bonus_text_2, String element_bonus_text_3, String mastery_1_text, String mastery_2_text, String mastery_3_text, String wand_text_1, String wand_text_2, String wand_text_3) {
		// Any null string or null entity yields an empty string rather than a partly expanded
		// command. The numeric arguments are primitives and need no check.
		if (entity == null || command == null || element_bonus_text_1 == null || element_bonus_text_2 == null || element_bonus_text_3 == null || mastery_1_text == null || mastery_2_text == null || mastery_3_text == null || wand_text_1 == null || wand_text_2 == null || wand_text_3 == null)
			return "";
		// Pattern "##" keeps no fraction digits, so values are rounded with DecimalFormat's
		// default half-even mode: 2.5 becomes "2", 3.5 becomes "4", 7.6 becomes "8". US symbols
		// keep the output independent of the default locale.
		DecimalFormat df = new DecimalFormat("##", DecimalFormatSymbols.getInstance(Locale.US));

		// Ejecutar placeholders con operadores
		String[] symbols = {"+", "-", "*", "/"};
		// Runs all 16 ordered operator pairs, including repeats such as "+","+". Each call
		// receives the command returned by the previous one.
		for (String s1 : symbols) {
			for (String s2 : symbols) {
				command = ReturningPlaceholderProcedure.execute(element_bonus_1, element_bonus_2, element_bonus_3, master_1, master_2, master_3, wand_1, wand_2, wand_3, command, s1, s2);
			}
		}
		String[][] textReplacements = {
				{"%executor%", entity.m_20149_()},
				{"%mastery_text_1%", mastery_1_text},
				{"%mastery_text_2%", mastery_2_text},
				{"%mastery_text_3%", mastery_3_text},
				{"%wand_text_1%", wand_text_1},
				{"%wand_text_2%", wand_text_2},
				{"%wand_text_3%", wand_text_3},
				{"%element_bonus_text_1%", element_bonus_text_1},
				{"%element_bonus_text_2%", element_bonus_text_2},
				{"%element_bonus_text_3%", element_bonus_text_3}
		};
		// Text is inserted before the number placeholders are replaced. A supplied text that
		// itself contains a token such as %mastery_1% therefore has that token expanded
		// afterwards.
		for (String[] pair : textReplacements) {
			command = command.replace(pair[0], pair[1]);
		}
		String[][] numberReplacements = {
				{"%extra_number_1%", df.format(extra_number_1)},
				{"%extra_number_2%", df.format(extra_number_2)},
				{"%extra_number_3%", df.format(extra_number_3)},
				{"%executor_x%", df.format(entity.m_20185_())},
				{"%executor_y%", df.format(entity.m_20186_())},
				{"%executor_z%", df.format(entity.m_20189_())},
				{"%mastery_1%", df.format(master_1)},
				{"%mastery_2%", df.format(master_2)},
				{"%mastery_3%", df.format(master_3)},
				{"%wand_usage_1%", df.format(wand_1)},
				{"%wand_usage_2%", df.format(wand_2)},
				{"%wand_usage_3%", df.format(wand_3)},
				{"%element_bonus_1%", df.format(element_bonus_1)},
				{"%element_bonus_2%", df.format(element_bonus_2)},
				{"%element_bonus_3%", df.format(element_bonus_3)}
		};
		for (String[] pair : numberReplacements) {
			command = command.replace(pair[0], pair[1]);
		}
		// Arrays let the loops below pass each value with its 1-based index, so masters[0] is sent
		// as number 1.
		double[] masters = {master_1, master_2, master_3};
		double[] elements = {element_bonus_1, element_bonus_2, element_bonus_3};
		double[] wands = {wand_1, wand_2, wand_3};

		// Nine calls per pairing, over three pairings: mastery with wand, element bonus with wand,
		// and mastery with element bonus. Each call gets the two prefixes that name its groups.
		for (int i = 0; i < masters.length; i++) {
			for (int j = 0; j < wands.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, masters[i], j + 1, wands[j], command, "mastery_number_", "wand_usage_");
			}
		}

		for (int i = 0; i < elements.length; i++) {
			for (int j = 0; j < wands.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, elements[i], j + 1, wands[j], command, "element_bonus_", "wand_usage_");
			}
		}

		for (int i = 0; i < masters.length; i++) {
			for (int j = 0; j < elements.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, masters[i], j + 1, elements[j], command, "mastery_number_", "element_bonus_");
			}
		}

		// Ejecutar extra número (una sola vez)
		command = ReturnSmallNumberExtraProcedure.execute(entity, element_bonus_1, element_bonus_2, element_bonus_3, extra_number_1, extra_number_2, extra_number_3, master_1, master_2, master_3, wand_1, wand_2, wand_3, command);
		// Ejecutar extras con operadores
		for (String sym1 : symbols) {
			for (String sym2 : symbols) {
				// Repeats the same 16 operator pairs as the first stage, now with the
				// "extra_number_" prefix and after the single extra-number call.
				command = ReturningExtraPlaceholderProcedure.execute(entity, element_bonus_1, element_bonus_2, element_bonus_3, extra_number_1, extra_number_2, extra_number_3, master_1, master_2, master_3, wand_1, wand_2, wand_3, command, "extra_number_", sym1, sym2);
			}
		}
		// String.replace leaves unmatched text unchanged, so tokens that no stage recognised
		// remain in the result.
		return command;
	}
}
