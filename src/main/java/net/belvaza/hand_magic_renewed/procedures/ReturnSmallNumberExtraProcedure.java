/*
 * Passes the command string through ReturnSmallSumProcedure once for every pair of numbered
 * values, with indexes 1 to 3 on each side, where at least one side is an extra number or an
 * executor position coordinate. The four value groups and the position go into three-element
 * arrays, so nested loops can visit each index pair. Each call receives the command returned by
 * the one before it, so all the expansions build up in a single string.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnSmallNumberExtraProcedure {
	public static String execute(Entity entity, double element_bonus_1, double element_bonus_2, double element_bonus_3,
			double extra_number_1, double extra_number_2, double extra_number_3, double master_1, double master_2,
			double master_3, double wand_1, double wand_2, double wand_3, String command) {
		// A null entity or command gives an empty string; the entity is needed for its position.
		if (entity == null || command == null)
			return "";
		double[] masters = {master_1, master_2, master_3};
		double[] elements = {element_bonus_1, element_bonus_2, element_bonus_3};
		double[] wands = {wand_1, wand_2, wand_3};
		double[] extras = {extra_number_1, extra_number_2, extra_number_3};
		// Executor position: x, y, z
		double[] positions = {entity.m_20185_(), entity.m_20186_(), entity.m_20189_()};

		// Indexes are passed 1-based. For example, i=0 and j=2 send index 1 with master_1 and
		// index 3 with extra_number_3 under the prefixes mastery_number_ and extra_number_.
		for (int i = 0; i < masters.length; i++) {
			for (int j = 0; j < extras.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, masters[i], j + 1, extras[j], command, "mastery_number_", "extra_number_");
			}
		}
		for (int i = 0; i < wands.length; i++) {
			for (int j = 0; j < extras.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, wands[i], j + 1, extras[j], command, "wand_usage_", "extra_number_");
			}
		}
		for (int i = 0; i < elements.length; i++) {
			for (int j = 0; j < extras.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, elements[i], j + 1, extras[j], command, "element_bonus_", "extra_number_");
			}
		}
		// Position indexes 1, 2 and 3 follow the order of the positions array, so executor_pos_2
		// carries its second entry.
		for (int i = 0; i < elements.length; i++) {
			for (int j = 0; j < positions.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, elements[i], j + 1, positions[j], command, "element_bonus_", "executor_pos_");
			}
		}
		for (int i = 0; i < masters.length; i++) {
			for (int j = 0; j < positions.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, masters[i], j + 1, positions[j], command, "mastery_number_", "executor_pos_");
			}
		}
		for (int i = 0; i < wands.length; i++) {
			for (int j = 0; j < positions.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, wands[i], j + 1, positions[j], command, "wand_usage_", "executor_pos_");
			}
		}
		for (int i = 0; i < extras.length; i++) {
			for (int j = 0; j < positions.length; j++) {
				command = ReturnSmallSumProcedure.execute(i + 1, extras[i], j + 1, positions[j], command, "extra_number_", "executor_pos_");
			}
		}

		return command;
	}
}
