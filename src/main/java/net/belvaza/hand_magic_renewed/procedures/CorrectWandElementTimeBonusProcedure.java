/*
 * Returns spelltime plus wandelementtimebonus when the entity's Wand_Element equals spellelement
 * exactly, else spelltime unchanged; for example, time 100 with bonus 20 gives 120.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class CorrectWandElementTimeBonusProcedure {
	public static double execute(Entity entity, double spellelement, double spelltime, double wandelementtimebonus) {
		// A null entity yields 0, not the unchanged spelltime.
		if (entity == null)
			return 0;
		if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).Wand_Element == spellelement) {
			spelltime = spelltime + wandelementtimebonus;
		}
		return spelltime;
	}
}
