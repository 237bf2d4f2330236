/*
 * Drives the mod's sigil items through one host that holds a server player and its client copy.
 * Each test puts items in the hands, uses them or ticks the world, then reads the wand's
 * Wand_Element tag, the player's variables and the messages that drain() returns. The host is
 * built once for the whole class, so state carries from test to test, and tests empty the hands
 * they filled and clear the gestures or mana they changed. gestures() writes the three gesture
 * slots, sets the timer, zeroes the spell cooldown and ticks once so the change reaches the
 * client.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SigilsTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    /**
     * Reads the server player's variables; tests that need the client copy fetch it through
     * host.clientPlayer.
     */
    static PlayerVariables vars() {
        return PlayerDataUtil.get(host.player);
    }

    // the player's gestures as the server holds them, synced to the client
    static void gestures(double first, double second, double third) {
        PlayerVariables v = vars();
        v.first_gesture = first;
        v.second_gesture = second;
        v.third_gesture = third;
        // The timer value of 100 is the same value that a memory sigil sets it back to;
        // SpellCooldown is zeroed so an earlier cast leaves no cooldown behind.
        v.Gesture_Timer = 100;
        v.SpellCooldown = 0;
        // Marking the variables dirty before the single tick lets that tick send the new values to
        // the client copy.
        v.markDirty();
        host.tick(1);
    }

    @Test
    void eachSigilGivesTheWandInTheOffHandItsElement() {
        String[] sigils = { "wind", "fire", "earth", "end", "life", "lightning", "light", "darkness", "water" };
        // Element numbers follow the array order, so 1 is wind and 9 is water. Even numbers use a
        // master wand and odd numbers an adept wand, so both wand kinds are covered; for example,
        // 6 puts lightning on a master wand.
        for (int element = 1; element <= 9; element++) {
            host.hold("off", element % 2 == 0 ? "hand_magic_renewed:master_wand" : "hand_magic_renewed:adept_wand", 1);
            host.hold("main", "hand_magic_renewed:" + sigils[element - 1] + "_sigil", 1);
            host.use();
            assertEquals(element, host.player.m_21206_().m_41784_().m_128459_("Wand_Element"), sigils[element - 1]);
            // The main-hand stack must be empty afterwards, so one use consumes each sigil.
            assertTrue(host.player.m_21205_().m_41619_(), sigils[element - 1] + " sigil is used up");
        }
        // Clears the off hand so later tests, which share the host, don't start with a wand there.
        host.hold("off", "air", 1);
    }

    @Test
    void sigilLeavesAWandThatHasAnElementAndWorksOnlyOnAWand() {
        host.hold("off", "hand_magic_renewed:adept_wand", 1);
        // Fire (2) is written on the wand first, so the water sigil meets a wand that already has
        // an element.
        host.player.m_21206_().m_41784_().m_128347_("Wand_Element", 2);
        host.hold("main", "hand_magic_renewed:water_sigil", 1);
        // Earlier messages are drained so the check below sees only what this use produced.
        host.drain();
        host.use();
        assertEquals(2, host.player.m_21206_().m_41784_().m_128459_("Wand_Element"));
        assertTrue(host.drain().contains("[actionbar] \u00A74This wand already has an element!!!"));
        assertEquals(ModItems.WATER_SIGIL.get(), host.player.m_21205_().m_41720_());

        // A memory shard is not a wand, so the sigil stays in the main hand and the shard gets no
        // Wand_Element.
        host.hold("off", "hand_magic_renewed:memory_shard", 1);
        host.use();
        assertEquals(ModItems.WATER_SIGIL.get(), host.player.m_21205_().m_41720_());
        assertFalse(host.player.m_21206_().m_41784_().m_128441_("Wand_Element"));
        host.hold("main", "air", 1);
        host.hold("off", "air", 1);
    }

    @Test
    void wandChecksTakeLevelAndElementFromTheWandInTheMainHand() {
        host.hold("main", "hand_magic_renewed:adept_wand", 1);
        // Lightning (6) on an adept wand gives level 1 and element 6 after one tick of the wand
        // check.
        host.player.m_21205_().m_41784_().m_128347_("Wand_Element", 6);
        host.tick(1);
        assertEquals(1, vars().Wand_Level);
        assertEquals(6, vars().Wand_Element);

        // A fresh master wand has no element tag, so the element reads back as 0 while the level
        // becomes 2.
        host.hold("main", "hand_magic_renewed:master_wand", 1);
        host.tick(1);
        assertEquals(2, vars().Wand_Level);
        assertEquals(0, vars().Wand_Element);

        // The master wand gets an element and then leaves the main hand, and an adept wand goes to
        // the off hand. Neither wand may then set the level or the element.
        host.player.m_21205_().m_41784_().m_128347_("Wand_Element", 3);
        host.hold("off", "hand_magic_renewed:adept_wand", 1);
        host.hold("main", "air", 1);
        host.tick(1);
        assertEquals(0, vars().Wand_Level, "a wand in the off hand does not count");
        assertEquals(0, vars().Wand_Element);
        // One more tick runs before the client copy is read, so that the reset has been synced to
        // it.
        host.tick(1);
        PlayerVariables client = PlayerDataUtil.get(host.clientPlayer);
        assertEquals(0, client.Wand_Level);
        host.hold("off", "air", 1);
    }

    @Test
    void aWandGivenItsElementBySigilAndSwappedIntoTheMainHandGivesTheSpellItsElementBonus() {
        // Effects and mana used are reset first, so that the cast below is the only source of
        // static_touch.
        host.player.m_21220_().clear();
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 0");
        gestures(0, 0, 0);
        host.hold("main", "hand_magic_renewed:lightning_sigil", 1);
        host.hold("off", "hand_magic_renewed:adept_wand", 1);
        host.use();
        // Swapping hands moves the wand that now holds lightning into the main hand, where the
        // wand check reads its element 6.
        host.swap();
        assertEquals(6, host.player.m_21205_().m_41784_().m_128459_("Wand_Element"));
        assertTrue(host.player.m_21206_().m_41619_());
        for (String key : new String[] { "first_gesture", "second_gesture", "third_gesture" })
            host.pressKey(key);
        host.drain();
        host.pressKey("execute_gestures");
        // no mastery 10 + adept wand 5 seconds, lightning wand bonus 1
        String cast = "[command] /effect give " + host.player.m_20149_() + " hand_magic_renewed:static_touch 15 1 false";
        // The cast must issue the effect command and also show the lightning wand texture in the
        // rendered HUD.
        assertTrue(host.drain().contains(cast), cast);
        assertTrue(host.render().stream().anyMatch(s -> s.contains("textures/screens/wand_lightning.png")));
        host.hold("main", "air", 1);
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 0");
    }

    @Test
    void memorySigilStoresGesturesOnceThenRestoresThem() {
        gestures(0, 0, 0);
        host.hold("main", "hand_magic_renewed:memory_sigil", 1);
        host.use();
        // With all gestures at 0 the sigil has nothing to store, so its Used flag stays false.
        assertFalse(host.player.m_21205_().m_41784_().m_128471_("Used"), "nothing to store");

        gestures(1, 2, 3);
        host.drain();
        // Storing copies 1-2-3 into the sigil's tag, clears the player's gestures and reports the
        // stored gestures on the action bar.
        host.use();
        CompoundTag tag = host.player.m_21205_().m_41784_();
        assertTrue(tag.m_128471_("Used"));
        assertEquals(3, tag.m_128459_("third_gesture"));
        assertEquals(0, vars().first_gesture + vars().second_gesture + vars().third_gesture);
        assertTrue(host.drain().contains("[actionbar] Gestures in the memory sigil: 1 - 2 - 3"));

        // Different gestures and a low timer are set so that the restore must overwrite both: the
        // gestures go back to 1-2-3 and the timer back to 100.
        gestures(4, 4, 4);
        vars().Gesture_Timer = 7;
        host.use();
        assertEquals(1, vars().first_gesture);
        assertEquals(2, vars().second_gesture);
        assertEquals(3, vars().third_gesture);
        assertEquals(100, vars().Gesture_Timer, "timer restarts from gestureMemoryTicks");
        assertEquals(ModItems.MEMORY_SIGIL.get(), host.player.m_21205_().m_41720_(), "the sigil is kept");
        gestures(0, 0, 0);
        host.hold("main", "air", 1);
    }

    @Test
    void executionMemorySigilCastsTheStoredSpellAfterItsCooldown() {
        host.player.m_21220_().clear();
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 0");
        // The first use stores 1-1-1 and clears the player's gestures.
        gestures(1, 1, 1);
        host.hold("main", "hand_magic_renewed:execution_memory_sigil", 1);
        host.use();
        assertTrue(host.player.m_21205_().m_41784_().m_128471_("Used"));
        assertEquals(0, vars().first_gesture);

        // A second use right away falls within the sigil's cooldown, so mana_amount stays 0 and no
        // effect is applied.
        host.use();
        assertEquals(0, vars().mana_amount, "on cooldown: nothing cast");
        assertTrue(host.player.m_21220_().isEmpty());

        // 61 ticks let the cooldown pass. The cast then gives static_touch, raises mana_amount
        // from 0 to 20 and leaves the gestures cleared.
        host.tick(61);
        host.use();
        assertTrue(host.player.m_21220_().stream().anyMatch(e -> e.m_19544_() == ModMobEffects.STATIC_TOUCH.get()), host.effects());
        assertEquals(20, vars().mana_amount);
        assertEquals(0, vars().first_gesture + vars().second_gesture + vars().third_gesture);
        host.hold("main", "air", 1);
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 0");
    }

    @Test
    void preparationMemorySigilPreparesTheStoredGestures() {
        gestures(1, 1, 2);
        host.hold("main", "hand_magic_renewed:preparation_memory_sigil", 1);
        host.use();
        assertTrue(host.player.m_21205_().m_41784_().m_128471_("Used"));

        // The earlier preparations are blanked so the check sees only what this sigil adds.
        vars().previous_spell_name = "";
        vars().previous_spell_name_2 = "";
        vars().previous_spell_name_3 = "";
        gestures(0, 0, 0);
        host.tick(61);
        host.drain();
        host.use();
        // After the 61-tick cooldown the stored 1-1-2 prepares Focus in the first slot and leaves
        // the other two slots empty, as the action-bar text shows.
        assertEquals("Focus", vars().previous_spell_name);
        assertEquals(0, vars().first_gesture + vars().second_gesture + vars().third_gesture);
        assertTrue(host.drain().contains("[actionbar] Preparations: Focus -  - "));
        host.hold("main", "air", 1);
    }
}
