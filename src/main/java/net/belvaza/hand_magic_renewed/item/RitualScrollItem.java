/*
 * Scroll that opens the ritual scroll menu and then runs the ritual checker. Both only happen on
 * the server, for a ServerPlayer. On the client the use just returns the default result from the
 * superclass.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.RitualScrollCheckerProcedure;
import net.belvaza.hand_magic_renewed.world.inventory.RitualScrollGUIMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RitualScrollItem extends ScrollMenuItem {
	public RitualScrollItem() {
		super("Ritual Scroll");
	}

	@Override
	protected AbstractContainerMenu menu(int id, Inventory inventory, FriendlyByteBuf extraData) {
		// The extra data buffer carries the block position written by openMenu, ready for the menu
		// constructor to read.
		return new RitualScrollGUIMenu(id, inventory, extraData);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (entity instanceof ServerPlayer player) {
			// The menu is opened before the checker runs, which is the reverse of the spell
			// scroll's order, so the checker sees the player with the menu already open.
			openMenu(player);
			RitualScrollCheckerProcedure.execute(world, entity);
		}
		return ar;
	}
}
