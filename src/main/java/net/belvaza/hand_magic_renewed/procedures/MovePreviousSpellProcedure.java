/*
 * Records a spell name in a three-slot history held in the capability fields previous_spell_name,
 * previous_spell_name_2 and previous_spell_name_3. The name goes into the first slot that holds an
 * empty string; once all three are filled, the history shifts down one place, dropping
 * previous_spell_name, and the new name lands in previous_spell_name_3. Names are not checked for
 * duplicates, so the same spell used twice fills two slots.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class MovePreviousSpellProcedure {
	public static void execute(Entity entity, String spellusedname) {
		// A null name returns without touching the history.
		if (entity == null || spellusedname == null)
			return;
		if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name).equals("")) {
			{
				String _setval = spellusedname;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name = _setval;
					capability.markDirty();
				});
			}
		} else if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_2).equals("")) {
			{
				String _setval = spellusedname;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name_2 = _setval;
					capability.markDirty();
				});
			}
		} else if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_3).equals("")) {
			{
				String _setval = spellusedname;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name_3 = _setval;
					capability.markDirty();
				});
			}
		} else {
			{
				// Full history: with "a", "b", "c" stored and "d" used, the slots become "b", "c",
				// "d". Slot one must take slot two's value before slot two is overwritten with
				// slot three's, or "b" would be lost.
				String _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_2;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name = _setval;
					capability.markDirty();
				});
			}
			{
				String _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).previous_spell_name_3;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name_2 = _setval;
					capability.markDirty();
				});
			}
			{
				String _setval = spellusedname;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.previous_spell_name_3 = _setval;
					capability.markDirty();
				});
			}
		}
	}
}
