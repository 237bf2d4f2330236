/*
 * Stores the spell name, tip text, three gesture values and an element value into an entity's
 * PLAYER_VARIABLES_CAPABILITY. Each field gets its own capability lookup and ifPresent, followed
 * by markDirty instead of an immediate sync. A null entity, name or tip stops everything before
 * any field is written, so no partial update comes from those checks.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class SetSpellScrollInfoProcedure {
	/**
	 * Parameter order differs from write order: spellelement is the fourth parameter but is
	 * written last.
	 */
	public static void execute(Entity entity, double firstgesture, double secondgesture, double spellelement, double thirdgesture, String spellname, String spelltip) {
		if (entity == null)
			return;
		// Both strings are checked before the first write, so a null tip also leaves the name
		// unchanged.
		if (spellname == null)
			return;
		if (spelltip == null)
			return;
		{
			final String _setval = spellname;
			// If the entity lacks the capability, each ifPresent does nothing and the method
			// returns normally.
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SpellNameInScroll = _setval;
				// markDirty is called after every field, six calls when the capability is present.
				capability.markDirty();
			});
		}
		{
			final String _setval = spelltip;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.text_tip_spell_scroll = _setval;
				capability.markDirty();
			});
		}
		{
			final double _setval = firstgesture;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureFirst = _setval;
				capability.markDirty();
			});
		}
		{
			final double _setval = secondgesture;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureSecond = _setval;
				capability.markDirty();
			});
		}
		{
			final double _setval = thirdgesture;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureThird = _setval;
				capability.markDirty();
			});
		}
		{
			final double _setval = spellelement;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellElement = _setval;
				capability.markDirty();
			});
		}
	}
}
