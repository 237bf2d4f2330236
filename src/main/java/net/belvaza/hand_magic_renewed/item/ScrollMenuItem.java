/*
 * Base for scroll items that open a container menu. openMenu sends the screen request through
 * Forge's NetworkHooks, and subclasses supply the menu through the abstract factory. The player's
 * block position travels as extra data, so the server-side menu and the client-side menu built
 * from the packet read the same position.
 */
package net.belvaza.hand_magic_renewed.item;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

public abstract class ScrollMenuItem extends PlainItem {
	/**
	 * Used as a literal title, so it is shown untranslated.
	 */
	private final String title;

	public ScrollMenuItem(String title) {
		this.title = title;
	}

	/**
	 * Receives a buffer that begins with a BlockPos; implementations must read it first.
	 */
	protected abstract AbstractContainerMenu menu(int id, Inventory inventory, FriendlyByteBuf extraData);

	protected void openMenu(ServerPlayer player) {
		// Rounds the player's double position down to the block coordinates; for example, x =
		// 10.7, y = 64.0, z = -3.2 becomes 10, 64, -4.
		BlockPos pos = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(title);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				// Builds the server menu from a fresh buffer holding the same position the client
				// receives, so both sides decode identical data.
				return menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, buf -> buf.m_130064_(pos));
	}
}
