/*
 * Packet sent to the server when the gesture preparation key is used. Type and pressed duration
 * travel as two ints, and the server thread runs the preparation procedure only when type is 0.
 * The procedure gets the sender's level and exact position.
 */
package net.belvaza.hand_magic_renewed.network;

import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.procedures.TryPreparingProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class PrepareGesturesMessage {
	/**
	 * Serialized as two ints: type first, then pressedms.
	 */
	int type, pressedms;

	public PrepareGesturesMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public PrepareGesturesMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		// Must read in the same order that buffer writes.
		this.pressedms = buffer.readInt();
	}

	public static void buffer(PrepareGesturesMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(PrepareGesturesMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender is the server player who sent the packet; the work is queued onto the main
		// server thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			TryPreparingProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}
}
