// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int windowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().m_5776_())
            return;
        // Window ids come from one static counter, unlike Forge, which uses the player's own
        // counter.
        int id = ++windowId;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        player.f_36096_ = menu;
        MenuType<?> type = menu.m_6772_();
        Component title = provider.m_5446_();
        // Only the connected player gets the screen, unlike Forge, which sends the target player
        // an open-screen packet.
        if (player == PacketQueue.connectedPlayer)
            PacketQueue.TO_CLIENT.add(() -> openOnClient(type, id, title, buf));
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int id, Component title, FriendlyByteBuf buf) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        MenuScreens.getScreenFactory(type, mc, id, title).ifPresent(factory -> {
            T menu = type.create(id, player.m_150109_(), buf);
            player.f_36096_ = menu;
            mc.m_91152_(factory.m_96214_(menu, player.m_150109_(), title));
        });
    }
}
