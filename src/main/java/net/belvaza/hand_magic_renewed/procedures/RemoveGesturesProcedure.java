/*
 * Zeroes the three gesture slots and Gesture_Timer in the entity's player variables, marking each
 * change dirty. Previous spell names are left untouched, unlike in
 * RemoveGesturesAndPreviousSpellsProcedure. The memory sigil calls this right after copying the
 * gestures onto its stack.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class RemoveGesturesProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.first_gesture = _setval;
				capability.markDirty();
			});
		}
		{
			double _setval = 0;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.second_gesture = _setval;
				capability.markDirty();
			});
		}
		{
			double _setval = 0;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.third_gesture = _setval;
				capability.markDirty();
			});
		}
		{
			// The timer is cleared as well, so the gesture state goes back to fully empty.
			double _setval = 0;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Gesture_Timer = _setval;
				capability.markDirty();
			});
		}
	}
}
