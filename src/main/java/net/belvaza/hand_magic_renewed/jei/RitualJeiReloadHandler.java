/*
 * Keeps JEI's ritual list in step with the local player's researched rituals on the client. A
 * login schedules a delayed reload. At the end of each tick for the local player, the capability's
 * researched_rituals string is compared with the last value seen, and a change queues
 * ModJeiInformation.reloadRitualRecipes. Every reload goes through the client's task queue.
 */
package net.belvaza.hand_magic_renewed.jei;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RitualJeiReloadHandler {
    /**
     * Starts null, so the first tick with the capability present always counts as a change and
     * queues one reload. It is static and is not reset between logins.
     */
    private static String lastKnownResearch = null;

    @SubscribeEvent
    public static void onPlayerLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.m_91087_();
        // No delayed reload is scheduled when there is no local player at login.
        if (mc.f_91074_ == null) return;
        scheduleReload(120); // 6 seconds later
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so the comparison runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // No logged-in client-player entity.
        if (event.player != mc.f_91074_) return;
        // Not the logged-in client-player entity.

        event.player.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // Compared by string content, so any change, including a shorter string, queues a
            // reload.
            String current = vars.researched_rituals;
            if (!current.equals(lastKnownResearch)) {
                lastKnownResearch = current;
                mc.m_6937_(ModJeiInformation::reloadRitualRecipes); // Reloads on the Minecraft main thread
            }
        });

    }

    /**
     * Zero or fewer ticks queue the reload at once. Otherwise a new named thread sleeps ticks * 50
     * ms (120 ticks give 6000 ms) and then queues it; an interrupt only cuts the wait short.
     */
    private static void scheduleReload(int ticks) {
        Minecraft mc = Minecraft.m_91087_();
        if (ticks <= 0) {
            mc.m_6937_(ModJeiInformation::reloadRitualRecipes);
            return;
        }

        // Wait the given number of ticks (50 ms each) off-thread, then reload on the main thread
        new Thread(() -> {
            try {
                Thread.sleep(ticks * 50L);
            } catch (InterruptedException ignored) {
            }
            mc.m_6937_(ModJeiInformation::reloadRitualRecipes);
        }, "RitualJeiReload").start();
    }
}
