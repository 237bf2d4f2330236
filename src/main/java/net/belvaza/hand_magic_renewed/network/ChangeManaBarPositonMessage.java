/*
 * Packet sent to the server when the mana bar key is used. It carries a key event type and a
 * pressed duration, both as ints. The handler defers the work to the server thread and acts only
 * for type 0.
 */
package net.belvaza.hand_magic_renewed.network;

import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.procedures.ChangeManaBarPositionProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ChangeManaBarPositonMessage {
	/**
	 * Both fields are serialized as two ints in declaration order: type first, then pressedms.
	 */
	int type, pressedms;

	public ChangeManaBarPositonMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ChangeManaBarPositonMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		// Must read in the same order that buffer writes.
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ChangeManaBarPositonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ChangeManaBarPositonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender is the server player that sent the packet; the action runs on the main server
		// thread rather than the network thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only type 0 moves the mana bar; any other type leaves it unchanged.
		if (type == 0)
			ChangeManaBarPositionProcedure.execute(entity);
	}
}
