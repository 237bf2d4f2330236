/*
 * Consumes a written spell scroll to record its spell as researched. The stack's spell_contained
 * tag is appended as "[name]" to the player's spells_researched, the string
 * SpellScrollPageInfo1To10Procedure searches to reveal a page. A scroll with no spell or an
 * already researched spell is kept and only produces a message.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SpellWritingScrollRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getOrCreateTag attaches an empty tag to an untagged stack, whose spell_contained then
		// reads as empty and leads to the no-spell message.
		if (!itemstack.getOrCreateTag().getString("spell_contained").equals("")) {
			if (!(entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched.contains("[" + itemstack.getOrCreateTag().getString("spell_contained") + "]")) {
				{
					// Appends without separators, so "[Fire]" plus Ice gives "[Fire][Ice]". The
					// brackets keep the contains check above from matching Fire inside [Fireball].
					String _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched + "[" + itemstack.getOrCreateTag().getString("spell_contained") + "]";
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spells_researched = _setval;
						capability.markDirty();
					});
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + Component.translatable("text.hand_magic_renewed.show_researched").getString() + (itemstack.getOrCreateTag().getString("spell_contained_name")).toString()), true);
				// One scroll is used up only when it adds a new research.
				itemstack.shrink(1);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + Component.translatable("text.hand_magic_renewed.show_already_researched").getString()), true);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("" + Component.translatable("text.hand_magic_renewed.show_this_scroll_doesn't_have_spell_inside").getString()), true);
		}
	}
}
