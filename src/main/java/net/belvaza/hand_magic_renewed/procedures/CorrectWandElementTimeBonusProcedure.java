package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class CorrectWandElementTimeBonusProcedure {
	public static double execute(Entity entity, double spellelementing, double spelltimings, double wandelementing) {
		if (entity == null)
			return 0;
		double SpellElement = 0;
		double SpellTime = 0;
		double WandElementTimeBonus = 0;
		SpellTime = spelltimings;
		WandElementTimeBonus = wandelementing;
		SpellElement = spellelementing;
		if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).Wand_Element == SpellElement) {
			SpellTime = SpellTime + WandElementTimeBonus;
		}
		return SpellTime;
	}
}
