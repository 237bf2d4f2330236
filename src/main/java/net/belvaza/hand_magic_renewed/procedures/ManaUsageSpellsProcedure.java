/*
 * Returns manausing unchanged while the MANA_USAGE game rule is on and 0 while it is off, so a
 * cost of 15 becomes 0 with the rule disabled.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.minecraft.world.level.LevelAccessor;

public class ManaUsageSpellsProcedure {
	public static double execute(LevelAccessor world, double manausing) {
		double SpellManaUsage = 0;
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.MANA_USAGE)) {
			SpellManaUsage = manausing;
		} else {
			SpellManaUsage = 0;
		}
		return SpellManaUsage;
	}
}
