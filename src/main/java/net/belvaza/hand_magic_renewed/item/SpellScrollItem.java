/*
 * Scroll whose use prepares spell page information and then opens the spell scroll menu. Both
 * steps only happen for a ServerPlayer, so on the client the use returns the default superclass
 * result. The block position reaches the menu through ScrollMenuItem.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.SpellScrollPageInfo1To10Procedure;
import net.belvaza.hand_magic_renewed.world.inventory.SpellsScrollMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpellScrollItem extends ScrollMenuItem {
	public SpellScrollItem() {
		super("Spell Scroll");
	}

	@Override
	protected AbstractContainerMenu menu(int id, Inventory inventory, FriendlyByteBuf extraData) {
		// The extra data buffer starts with the block position written by openMenu.
		return new SpellsScrollMenu(id, inventory, extraData);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (entity instanceof ServerPlayer player) {
			// Page info is prepared before the menu opens, so the menu shows the freshly prepared
			// pages.
			SpellScrollPageInfo1To10Procedure.execute(world, entity);
			openMenu(player);
		}
		return ar;
	}
}
