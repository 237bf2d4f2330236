/*
 * Packet sent to the server when a spell scroll button is clicked. It carries the button ID and
 * three int coordinates, and the server thread turns the button ID into a page change for the
 * sender. Button 0 goes back a page, button 1 goes to the next page, and other IDs do nothing.
 */
package net.belvaza.hand_magic_renewed.network;

import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.procedures.BackPageProcedure;
import net.belvaza.hand_magic_renewed.procedures.NextPageProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SpellsScrollButtonMessage {
	/**
	 * Written and read as four ints in this exact order.
	 */
	private final int buttonID, x, y, z;

	public SpellsScrollButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public SpellsScrollButtonMessage(FriendlyByteBuf buffer) {
		// Java evaluates the arguments left to right, so the four reads line up with buttonID, x,
		// y and z as written.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(SpellsScrollButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SpellsScrollButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender is the player who clicked; the page change runs on the main server thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Page procedures get the player's level and the player, not the coordinates in the
		// packet.
		if (buttonID == 0)
			BackPageProcedure.execute(entity.m_9236_(), entity);
		else if (buttonID == 1)
			NextPageProcedure.execute(entity.m_9236_(), entity);
	}
}
