/*
 * Tells the in-game overlay whether to show gestures by returning the player's show_gestures flag.
 * It returns false for a null entity.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class GesturesDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, the flag comes from a newly built default.
		if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).show_gestures) {
			return true;
		}
		return false;
	}
}
