// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PacketQueue;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored and messages are keyed only by class, whereas Forge uses the index
        // as the packet discriminator.
        messages.put(messageType, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        Message<M> m = find(message);
        FriendlyByteBuf buf = encode(m, message);
        // The packet is only queued here and runs when PacketQueue.pump is called, not sent right
        // away as in Forge.
        PacketQueue.TO_SERVER.add(() -> receive(m, buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, PacketQueue.connectedPlayer)));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.player() != PacketQueue.connectedPlayer)
            return; // no client is connected for that player
        Message<M> m = find(message);
        FriendlyByteBuf buf = encode(m, message);
        PacketQueue.TO_CLIENT.add(() -> receive(m, buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> find(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        return m;
    }

    private static <M> FriendlyByteBuf encode(Message<M> m, M message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        return buf;
    }

    private static <M> void receive(Message<M> m, FriendlyByteBuf buf, NetworkEvent.Context ctx) {
        M message = m.decoder.apply(buf);
        PacketQueue.delivered++;
        m.handler.accept(message, () -> ctx);
    }
}
