/*
 * Drives the mod's HUD overlays and their toggle keys against the draw lines that host.render()
 * returns. Each test edits the player's variables, calls markDirty, ticks once, and then reads the
 * render. pressKey plus a tick flips the matching show flag, and the tests check the flag and the
 * drawing in both directions. All tests share one host and player, so each sets the flags it
 * depends on first, and some reset the hand or mana values at the end for the others.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OverlaysTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static PlayerVariables vars() {
        return PlayerDataUtil.get(host.player);
    }

    /**
     * Renders afresh on every call and matches by substring, so a partial path such as "_mana.png"
     * is enough.
     */
    static boolean drawn(String part) {
        return host.render().stream().anyMatch(s -> s.contains(part));
    }

    @Test
    void gesturesOverlayDrawsGesturesUntilItsKeyHidesIt() {
        PlayerVariables v = vars();
        v.show_gestures = true;
        v.first_gesture = 2;
        v.second_gesture = 5;
        v.third_gesture = 9;
        v.Gesture_Timer = 100;
        // The tests always follow edits with markDirty and a tick before rendering, so the changed
        // fields are in place for the next draw.
        v.markDirty();
        host.tick(1);
        List<String> shown = host.render();
        // The three gestures 2, 5 and 9 are drawn at x 182, 206 and 230, a step of 24 on the same
        // row y 134. Each file name carries the gesture number.
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/handsign2.png 182 134 16x16"), shown.toString());
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/handsign5.png 206 134 16x16"), shown.toString());
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/handsign9.png 230 134 16x16"), shown.toString());

        // The first press hides every handsign icon. The second press brings back both the flag
        // and the drawing.
        host.pressKey("show_hand_gestures_overlay");
        host.tick(1);
        assertFalse(vars().show_gestures);
        assertFalse(drawn("textures/screens/handsign"));
        host.pressKey("show_hand_gestures_overlay");
        host.tick(1);
        assertTrue(vars().show_gestures);
        assertTrue(drawn("handsign2.png"));
    }

    @Test
    void wandOverlayShowsHeldWandsElementUntilItsKeyHidesIt() {
        vars().show_wand_element = true;
        vars().markDirty();
        // With air in the main hand, the wand slot must not be drawn even though show_wand_element
        // is on.
        host.hold("main", "air", 1);
        host.tick(1);
        assertFalse(drawn("wand_slot_new.png"), "no wand in hand");

        host.hold("main", "hand_magic_renewed:adept_wand", 1);
        // Stores Wand_Element as a double 5 in the held wand's tag. With that value the overlay
        // draws the wand_life icon.
        host.player.m_21205_().m_41784_().m_128347_("Wand_Element", 5);
        host.tick(1);
        List<String> shown = host.render();
        // The 16x16 element icon sits 6 px in from the 28x28 slot on each axis (206,152 against
        // 200,146).
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/wand_slot_new.png 200 146 28x28"), shown.toString());
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/wand_life.png 206 152 16x16"), shown.toString());

        host.pressKey("show_wand_element_overlay");
        host.tick(1);
        assertFalse(vars().show_wand_element);
        // "wand_" covers both the slot frame and the element icon, so nothing from this overlay
        // may remain.
        assertFalse(drawn("wand_"));
        host.pressKey("show_wand_element_overlay");
        host.tick(1);
        assertTrue(vars().show_wand_element);
        // Empties the hand again so other tests do not start with a wand held.
        host.hold("main", "air", 1);
    }

    @Test
    void manaBarKeyHidesAndShowsTheBar() {
        vars().show_mana_overlay = true;
        vars().markDirty();
        host.tick(1);
        assertTrue(drawn("_mana.png"));
        host.pressKey("show_mana_bar");
        host.tick(1);
        assertFalse(vars().show_mana_overlay);
        assertFalse(drawn("_mana.png"));
        host.pressKey("show_mana_bar");
        host.tick(1);
        assertTrue(vars().show_mana_overlay);
        assertTrue(drawn("_mana.png"));
    }

    @Test
    void manaBarTextureFollowsTheShareOfMaxMana() {
        vars().show_mana_overlay = true;
        vars().mana_overlay_placement = 0;
        // With max 400 and used 100 the share is 25%, so 25_mana.png is drawn. Used 400 gives 100%
        // and 100_mana.png. Placement 0 draws at 307,221.
        host.runCommand("/hand_magic_renewed:setmaxmanausage_debug @s 400");
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 100");
        host.tick(1);
        assertTrue(drawn("screens/25_mana.png 307 221 16x16"), host.render().toString());
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 400");
        host.tick(1);
        assertTrue(drawn("screens/100_mana.png 307 221 16x16"), host.render().toString());
        // Resets used mana to 0 and max mana to 500 so later tests see a full bar.
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 0");
        host.runCommand("/hand_magic_renewed:setmaxmanausage_debug @s 500");
    }

    @Test
    void changeManaBarPositionKeyMovesTheBarAndWrapsAfterTheLast() {
        vars().show_mana_overlay = true;
        vars().mana_overlay_placement = 0;
        vars().markDirty();
        host.tick(1);
        // Drains first so the next drain holds only the message from this key press.
        host.drain();
        host.pressKey("change_mana_bar_position");
        host.tick(1);
        assertEquals(1, vars().mana_overlay_placement);
        assertTrue(host.drain().contains("[actionbar] Mana bar moved"));
        // Placement 1 moves the bar to 405,221 at the same size.
        assertTrue(drawn("_mana.png 405 221 16x16"), host.render().toString());

        // Placement 8 draws a 32x32 bar at 392,3. One more press wraps it to 0, back at 307,221
        // and 16x16.
        vars().mana_overlay_placement = 8;
        vars().markDirty();
        host.tick(1);
        assertTrue(drawn("_mana.png 392 3 32x32"), host.render().toString());
        host.pressKey("change_mana_bar_position");
        host.tick(1);
        assertEquals(0, vars().mana_overlay_placement);
        assertTrue(drawn("_mana.png 307 221 16x16"), host.render().toString());
    }
}
