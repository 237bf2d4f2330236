// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.level.ServerPlayer;

// The stand-in's "connection" between the client and the integrated server: packets wait here until pumped.
public class PacketQueue {
    public static final Queue<Runnable> TO_SERVER = new ArrayDeque<>();
    public static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();
    public static final Queue<Runnable> WORK = new ArrayDeque<>();
    public static ServerPlayer connectedPlayer;
    public static int delivered;

    public static void pump() {
        // Server-bound packets run first, and pumping stops after 10000 runs even if work remains.
        for (int guard = 0; guard < 10000 && !(TO_SERVER.isEmpty() && TO_CLIENT.isEmpty() && WORK.isEmpty()); guard++) {
            Runnable r = !TO_SERVER.isEmpty() ? TO_SERVER.poll() : !TO_CLIENT.isEmpty() ? TO_CLIENT.poll() : WORK.poll();
            r.run();
        }
    }
}
