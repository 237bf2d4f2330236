/*
 * Sets the entity's SpellCooldown to the given value only while the SPELL_COOLDOWN_USAGE game rule
 * is on; with the rule off, nothing changes.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SpellCooldownSpellsProcedure {
	public static void execute(LevelAccessor world, Entity entity, double cooldown) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.SPELL_COOLDOWN_USAGE)) {
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Replaces any cooldown still running instead of adding to it, so 40 left and a
				// call with 20 gives 20.
				capability.SpellCooldown = cooldown;
				capability.markDirty();
			});
		}
	}
}
