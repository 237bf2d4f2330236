package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class SetSpellScrollInfoProcedure {
	public static void execute(Entity entity, double FirstGestureDep, double SecondGestureDep, double SpellSpellement, double ThirdGestureDep, String SpellingName, String SpellingTips) {
		if (entity == null)
			return;
		if (SpellingName == null)
			return;
		if (SpellingTips == null)
			return;
		String spell_name = "";
		spell_name = SpellingName;
		{
			final String _setval = spell_name;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SpellNameInScroll = _setval;
				capability.markDirty();
			});
		}
		String txt_tip_spell_scroll = "";
		txt_tip_spell_scroll = SpellingTips;
		{
			final String _setval = txt_tip_spell_scroll;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.text_tip_spell_scroll = _setval;
				capability.markDirty();
			});
		}
		double scroll_hmm_mr_gesture_one_dep = 0;
		scroll_hmm_mr_gesture_one_dep = FirstGestureDep;
		{
			final double _setval = scroll_hmm_mr_gesture_one_dep;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureFirst = _setval;
				capability.markDirty();
			});
		}
		double scroll_hmm_mr_gesture_two_dep = 0;
		scroll_hmm_mr_gesture_two_dep = SecondGestureDep;
		{
			final double _setval = scroll_hmm_mr_gesture_two_dep;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureSecond = _setval;
				capability.markDirty();
			});
		}
		double scroll_hmm_mr_gesture_three_dep = 0;
		scroll_hmm_mr_gesture_three_dep = ThirdGestureDep;
		{
			final double _setval = scroll_hmm_mr_gesture_three_dep;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellGestureThird = _setval;
				capability.markDirty();
			});
		}
		double scroll_hmm_mr_spell_elem = 0;
		scroll_hmm_mr_spell_elem = SpellSpellement;
		{
			final double _setval = scroll_hmm_mr_spell_elem;
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ScrollSpellElement = _setval;
				capability.markDirty();
			});
		}
	}
}
