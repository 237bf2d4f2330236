/*
 * Item driven by two string values stored on its stack under "ritual_name" and "ritual_symbol".
 * The override taking a slot index hands stacks with an empty name to
 * TryAgainRitualLostPageProcedure. The override given a TooltipFlag adds the name as one line.
 * Using the item appends a new symbol to the player's researched_rituals string.
 */
package net.belvaza.hand_magic_renewed.item;

import java.util.List;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.procedures.TryAgainRitualLostPageProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RitualScrollPieceItem extends PlainItem {
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// Checked on every call, so the procedure runs again on each later call while the name
		// stays empty.
		if (itemstack.m_41784_().m_128461_("ritual_name").equals(""))
			TryAgainRitualLostPageProcedure.execute(world, entity, itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		list.add(Component.m_237113_(itemstack.m_41784_().m_128461_("ritual_name")));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		String symbol = itemstack.m_41784_().m_128461_("ritual_symbol");
		// A stack with no symbol returns the base result and changes nothing.
		if (symbol.equals(""))
			return ar;
		// Falls back to a new PlayerVariables when the capability is absent; in that case the
		// ifPresent below writes nothing.
		String researched = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).researched_rituals;
		// This is a substring test on the concatenated string. With researched "AB", symbol "B"
		// counts as already researched, while symbol "C" makes it "ABC".
		if (!researched.contains(symbol)) {
			entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.researched_rituals = researched + symbol;
				capability.markDirty();
			});
			// In both branches, messages are sent only when world.m_5776_() is false.
			if (!world.m_5776_())
				entity.m_5661_(Component.m_237115_("text.hand_magic_renewed.show_researched").m_7220_(Component.m_237113_(itemstack.m_41784_().m_128461_("ritual_name"))), true);
			// Runs only in the first-research branch; a repeat use leaves the stack untouched.
			itemstack.m_41774_(1);
		} else if (!world.m_5776_()) {
			entity.m_5661_(Component.m_237115_("text.hand_magic_renewed.show_already_researched"), true);
		}
		return ar;
	}
}
