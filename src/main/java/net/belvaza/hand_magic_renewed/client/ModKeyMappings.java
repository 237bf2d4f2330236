/*
 * Defines nine client key bindings for the hand-magic controls, each with a default GLFW key and a
 * shared category, and registers them on the mod event bus on the client only. A nested Forge-bus
 * handler checks each binding on every client tick. For each key that fires, it sends the matching
 * network message to the server and then runs that message class's pressAction locally.
 */
package net.belvaza.hand_magic_renewed.client;

import net.belvaza.hand_magic_renewed.HandMagicRenewedMod;
import net.belvaza.hand_magic_renewed.network.ChangeManaBarPositonMessage;
import net.belvaza.hand_magic_renewed.network.ExecuteGesturesMessage;
import net.belvaza.hand_magic_renewed.network.FirstGestureMessage;
import net.belvaza.hand_magic_renewed.network.PrepareGesturesMessage;
import net.belvaza.hand_magic_renewed.network.SecondGestureMessage;
import net.belvaza.hand_magic_renewed.network.ShowHandGesturesOverlayMessage;
import net.belvaza.hand_magic_renewed.network.ShowManaBarMessage;
import net.belvaza.hand_magic_renewed.network.ShowWandElementOverlayMessage;
import net.belvaza.hand_magic_renewed.network.ThirdGestureMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * value = Dist.CLIENT keeps this class from being registered as a subscriber on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyMappings {

    /**
     * The first argument is the translation key shown in the controls screen, the second the
     * default key, and the third the category heading that all nine bindings share.
     */
    public static final KeyMapping FIRST_GESTURE = new KeyMapping(
            "key.hand_magic_renewed.first_gesture",
            GLFW.GLFW_KEY_Y,
            "key.categories.handmagic");

    public static final KeyMapping SECOND_GESTURE = new KeyMapping(
            "key.hand_magic_renewed.second_gesture",
            GLFW.GLFW_KEY_U,
            "key.categories.handmagic");

    public static final KeyMapping THIRD_GESTURE = new KeyMapping(
            "key.hand_magic_renewed.third_gesture",
            GLFW.GLFW_KEY_I,
            "key.categories.handmagic");

    public static final KeyMapping SHOW_HAND_GESTURES_OVERLAY = new KeyMapping(
            "key.hand_magic_renewed.show_hand_gestures_overlay",
            GLFW.GLFW_KEY_APOSTROPHE,
            "key.categories.handmagic");

    public static final KeyMapping EXECUTE_GESTURES = new KeyMapping(
            "key.hand_magic_renewed.execute_gestures",
            GLFW.GLFW_KEY_R,
            "key.categories.handmagic");

    public static final KeyMapping SHOW_WAND_ELEMENT_OVERLAY = new KeyMapping(
            "key.hand_magic_renewed.show_wand_element_overlay",
            GLFW.GLFW_KEY_PERIOD,
            "key.categories.handmagic");

    public static final KeyMapping SHOW_MANA_BAR = new KeyMapping(
            "key.hand_magic_renewed.show_mana_bar",
            GLFW.GLFW_KEY_P,
            "key.categories.handmagic");

    public static final KeyMapping CHANGE_MANA_BAR_POSITION = new KeyMapping(
            "key.hand_magic_renewed.change_mana_bar_position",
            GLFW.GLFW_KEY_O,
            "key.categories.handmagic");

    public static final KeyMapping PREPARE_GESTURES = new KeyMapping(
            "key.hand_magic_renewed.prepare_gestures",
            GLFW.GLFW_KEY_G,
            "key.categories.handmagic");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(FIRST_GESTURE);
        event.register(SECOND_GESTURE);
        event.register(THIRD_GESTURE);
        event.register(SHOW_HAND_GESTURES_OVERLAY);
        event.register(EXECUTE_GESTURES);
        event.register(SHOW_WAND_ELEMENT_OVERLAY);
        event.register(SHOW_MANA_BAR);
        event.register(CHANGE_MANA_BAR_POSITION);
        event.register(PREPARE_GESTURES);
    }

    /**
     * No bus is named, so this nested class listens on the Forge event bus, where client tick
     * events are posted, unlike the outer class on the mod bus.
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class ClientTickHandler {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Keys are handled only while Minecraft.m_91087_().f_91080_ is null; otherwise none of
            // the nine bindings are checked this tick.
            if (Minecraft.m_91087_().f_91080_ == null) {

                // Keys are processed in this fixed order, so when several fire in one tick their
                // messages go to the server in this order.
                handleKey(FIRST_GESTURE,
                        FirstGestureMessage::pressAction,
                        FirstGestureMessage::new);

                handleKey(SECOND_GESTURE,
                        SecondGestureMessage::pressAction,
                        SecondGestureMessage::new);

                handleKey(THIRD_GESTURE,
                        ThirdGestureMessage::pressAction,
                        ThirdGestureMessage::new);

                handleKey(SHOW_HAND_GESTURES_OVERLAY,
                        ShowHandGesturesOverlayMessage::pressAction,
                        ShowHandGesturesOverlayMessage::new);

                handleKey(EXECUTE_GESTURES,
                        ExecuteGesturesMessage::pressAction,
                        ExecuteGesturesMessage::new);

                handleKey(SHOW_WAND_ELEMENT_OVERLAY,
                        ShowWandElementOverlayMessage::pressAction,
                        ShowWandElementOverlayMessage::new);

                handleKey(SHOW_MANA_BAR,
                        ShowManaBarMessage::pressAction,
                        ShowManaBarMessage::new);

                handleKey(CHANGE_MANA_BAR_POSITION,
                        ChangeManaBarPositonMessage::pressAction,
                        ChangeManaBarPositonMessage::new);

                handleKey(PREPARE_GESTURES,
                        PrepareGesturesMessage::pressAction,
                        PrepareGesturesMessage::new);
            }
        }

        /**
         * Handles one binding. If key.m_90859_() returns true, it builds the message with type and
         * pressedms both 0 and sends it to the server first. It then calls pressAction on the
         * client with the player from Minecraft.m_91087_().f_91074_ and the same zeros. Because
         * this is an if and not a loop, at most one message per key goes out per call.
         */
        private static <T> void handleKey(KeyMapping key, KeyAction<T> action, KeyMessageSupplier<T> messageSupplier) {
            if (key.m_90859_()) {
                T message = messageSupplier.create(0, 0);
                HandMagicRenewedMod.NETWORK.sendToServer(message);
                action.press(Minecraft.m_91087_().f_91074_, 0, 0);
            }
        }

        /**
         * Matches the static pressAction(Player, int, int) methods of the message classes; T only
         * ties an action to its message type.
         */
        @FunctionalInterface
        interface KeyAction<T> {
            void press(Player player, int type, int pressedms);
        }

        /**
         * Matches the message classes' (int, int) constructors, which handleKey uses as factories.
         */
        @FunctionalInterface
        interface KeyMessageSupplier<T> {
            T create(int type, int pressedms);
        }
    }
}
