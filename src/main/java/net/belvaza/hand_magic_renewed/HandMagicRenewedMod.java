/*
 * Bootstraps the mod: the constructor hooks each content registry and the config into the mod
 * event bus, schedules packet registration for common setup, and subscribes this instance and
 * ModReloaderListeners to the Forge event bus. All packets share one SimpleChannel whose numeric
 * ids come from a running counter, so the order of calls in registerPackets fixes each message's
 * id. A tick-delay work queue is also kept here: queueServerWork adds entries from any thread, and
 * onServerTick counts them down at the end of each server tick and runs those that reach zero.
 */
package net.belvaza.hand_magic_renewed;

import com.mojang.logging.LogUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.belvaza.hand_magic_renewed.config.ModConfigs;
import net.belvaza.hand_magic_renewed.init.ModBlockEntities;
import net.belvaza.hand_magic_renewed.init.ModBlocks;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.init.ModMenus;
import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.belvaza.hand_magic_renewed.init.ModParticleTypes;
import net.belvaza.hand_magic_renewed.init.ModPotions;
import net.belvaza.hand_magic_renewed.init.ModReloaderListeners;
import net.belvaza.hand_magic_renewed.init.ModSounds;
import net.belvaza.hand_magic_renewed.init.ModTabs;
import net.belvaza.hand_magic_renewed.network.ChangeManaBarPositonMessage;
import net.belvaza.hand_magic_renewed.network.ExecuteGesturesMessage;
import net.belvaza.hand_magic_renewed.network.FirstGestureMessage;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.network.PrepareGesturesMessage;
import net.belvaza.hand_magic_renewed.network.RitualScrollGUIButtonMessage;
import net.belvaza.hand_magic_renewed.network.SecondGestureMessage;
import net.belvaza.hand_magic_renewed.network.ShowHandGesturesOverlayMessage;
import net.belvaza.hand_magic_renewed.network.ShowManaBarMessage;
import net.belvaza.hand_magic_renewed.network.ShowWandElementOverlayMessage;
import net.belvaza.hand_magic_renewed.network.SpellsScrollButtonMessage;
import net.belvaza.hand_magic_renewed.network.ThirdGestureMessage;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod("hand_magic_renewed")
public class HandMagicRenewedMod {

    public static final String MODID = "hand_magic_renewed";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both predicates below accept a peer only if it reports exactly this string, so client and
     * server must carry the same value to connect on this channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"), () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));

    /**
     * Next message id; it is incremented on every registration and never reset, so ids run 0, 1, 2
     * and so on in call order.
     */
    private static int packetId = 0;

    /**
     * Registers one message type under the next id. Client and server must give each type the same
     * id, which holds only while both sides make the same registrations in the same order.
     */
    public static <T> void addNetworkMessage(Class<T> messageType,
                                             BiConsumer<T, FriendlyByteBuf> encoder,
                                             Function<FriendlyByteBuf, T> decoder,
                                             BiConsumer<T, Supplier<NetworkEvent.Context>> consumer) {
        NETWORK.registerMessage(packetId++, messageType, encoder, decoder, consumer);
    }

    public HandMagicRenewedMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMobEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticleTypes.REGISTRY.register(modEventBus);
        ModTabs.register(modEventBus);
        ModMenus.register(modEventBus);
        ModConfigs.register();

        // Packet registration waits for FMLCommonSetupEvent instead of running in the constructor;
        // the method is static, so no instance has to be captured.
        modEventBus.addListener(HandMagicRenewedMod::registerPackets);
        // Registering the instance lets the non-static onServerTick receive server ticks;
        // registering the class form hooks up ModReloaderListeners' static handlers.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(ModReloaderListeners.class);
    }

    /**
     * Twelve registrations, and if nothing calls addNetworkMessage earlier they get ids 0 to 11 in
     * this order: the sync packet 0, ChangeManaBarPositonMessage 1, and so on up to
     * ThirdGestureMessage 11. Inserting or moving a line shifts every later id. Each message's
     * buffer-taking constructor serves as its decoder.
     */
    private static void registerPackets(final FMLCommonSetupEvent event) {
        addNetworkMessage(HandMagicRenewedModVariables.SyncPlayerVariablesPacket.class,
                HandMagicRenewedModVariables.SyncPlayerVariablesPacket::encode,
                HandMagicRenewedModVariables.SyncPlayerVariablesPacket::decode,
                HandMagicRenewedModVariables.SyncPlayerVariablesPacket::handle);

        addNetworkMessage(ChangeManaBarPositonMessage.class,
                ChangeManaBarPositonMessage::buffer,
                ChangeManaBarPositonMessage::new,
                ChangeManaBarPositonMessage::handler);

        addNetworkMessage(ExecuteGesturesMessage.class,
                ExecuteGesturesMessage::buffer,
                ExecuteGesturesMessage::new,
                ExecuteGesturesMessage::handler);

        addNetworkMessage(FirstGestureMessage.class,
                FirstGestureMessage::buffer,
                FirstGestureMessage::new,
                FirstGestureMessage::handler);

        addNetworkMessage(PrepareGesturesMessage.class,
                PrepareGesturesMessage::buffer,
                PrepareGesturesMessage::new,
                PrepareGesturesMessage::handler);

        addNetworkMessage(RitualScrollGUIButtonMessage.class,
                RitualScrollGUIButtonMessage::buffer,
                RitualScrollGUIButtonMessage::new,
                RitualScrollGUIButtonMessage::handler);

        addNetworkMessage(SecondGestureMessage.class,
                SecondGestureMessage::buffer,
                SecondGestureMessage::new,
                SecondGestureMessage::handler);

        addNetworkMessage(ShowHandGesturesOverlayMessage.class,
                ShowHandGesturesOverlayMessage::buffer,
                ShowHandGesturesOverlayMessage::new,
                ShowHandGesturesOverlayMessage::handler);

        addNetworkMessage(ShowManaBarMessage.class,
                ShowManaBarMessage::buffer,
                ShowManaBarMessage::new,
                ShowManaBarMessage::handler);

        addNetworkMessage(ShowWandElementOverlayMessage.class,
                ShowWandElementOverlayMessage::buffer,
                ShowWandElementOverlayMessage::new,
                ShowWandElementOverlayMessage::handler);

        addNetworkMessage(SpellsScrollButtonMessage.class,
                SpellsScrollButtonMessage::buffer,
                SpellsScrollButtonMessage::new,
                SpellsScrollButtonMessage::handler);

        addNetworkMessage(ThirdGestureMessage.class,
                ThirdGestureMessage::buffer,
                ThirdGestureMessage::new,
                ThirdGestureMessage::handler);
    }

    /**
     * A concurrent queue, so queueServerWork can be called off the server thread while
     * onServerTick drains it.
     */
    private static final Queue<Work> WORK_QUEUE = new ConcurrentLinkedQueue<>();

    /**
     * tick is the number of extra end-of-tick passes to wait. With 0 the action runs at the next
     * server tick end. With 2 it counts down 2 to 1, then 1 to 0, and runs on the third pass.
     * Negative values behave like 0.
     */
    public static void queueServerWork(int tick, Runnable action) {
        WORK_QUEUE.add(new Work(tick, action));
    }

    /**
     * Immutable, so each countdown step replaces the entry with a new Work instead of changing it.
     */
    private record Work(int time, Runnable action) {}

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Only handle entries queued before this tick; re-queued ones wait for the next tick
            int pending = WORK_QUEUE.size();
            for (int i = 0; i < pending; i++) {
                Work work = WORK_QUEUE.poll();
                // Stop early if the queue runs out before the snapshotted count has been taken.
                if (work == null) {
                    break;
                }
                // Actions run on the server thread in queue order. Work that an action queues goes
                // behind the snapshot and is first looked at on the next tick.
                if (work.time <= 0) {
                    work.action.run();
                } else {
                    // Re-added at the tail with one tick less. Because pending was fixed
                    // beforehand, the entry is not seen again in this pass.
                    WORK_QUEUE.add(new Work(work.time - 1, work.action));
                }
            }
        }
    }
}
