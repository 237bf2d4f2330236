/*
 * Advances the player's third gesture on a key press, wrapping from 9 back to 0. It then restarts
 * the gesture timer from the GESTURE_MEMORY_TICKS game rule and marks the capability dirty.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ThirdGestsureOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// A negative value also steps up by one; a value above 9 is left unchanged.
			if (capability.third_gesture <= 8)
				capability.third_gesture += 1;
			else if (capability.third_gesture == 9)
				capability.third_gesture = 0;
			capability.Gesture_Timer = world.m_6106_().m_5470_().m_46215_(ModGameRules.GESTURE_MEMORY_TICKS);
			capability.markDirty();
		});
	}
}
