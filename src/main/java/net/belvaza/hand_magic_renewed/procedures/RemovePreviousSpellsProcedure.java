/*
 * Blanks the three previous spell names to empty strings and leaves gestures and Gesture_Timer as
 * they are. Each assignment does a separate capability lookup and calls markDirty. A null entity
 * or one without the capability is left unchanged.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class RemovePreviousSpellsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = "";
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.previous_spell_name = _setval;
				capability.markDirty();
			});
		}
		{
			String _setval = "";
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.previous_spell_name_2 = _setval;
				capability.markDirty();
			});
		}
		{
			String _setval = "";
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.previous_spell_name_3 = _setval;
				capability.markDirty();
			});
		}
	}
}
