/*
 * Drives gestures, preparations and spells through key presses on the shared host. The three
 * gesture keys build a sign triple, prepare_gestures files the triple as a preparation, and
 * execute_gestures casts, fills or researches by it. Assertions read the server PlayerVariables
 * directly, the client copy after a tick to check syncing, and drained log lines for action-bar
 * text, commands and sounds. reset runs before each test, clearing inventory, effects, Shock, the
 * triple and its timer, cooldown, mana used, preparation slots and research, then ticks once and
 * drains.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;

class GesturesAndSpellsTest {
    static StandInHost host;
    /**
     * Fetched once; the tests write to these same objects, and client mirrors what the server has
     * sent.
     */
    static PlayerVariables vars, client;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
        vars = PlayerDataUtil.get(host.player);
        client = PlayerDataUtil.get(host.clientPlayer);
    }

    @BeforeEach
    void reset() {
        host.player.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
        host.player.m_21220_().clear();
        host.player.getPersistentData().m_128347_("Shock", 0);
        vars.first_gesture = vars.second_gesture = vars.third_gesture = vars.Gesture_Timer = 0;
        vars.SpellCooldown = 0;
        vars.mana_amount = 0;
        vars.previous_spell_name = vars.previous_spell_name_2 = vars.previous_spell_name_3 = "";
        vars.researched_preparations = "";
        // The tick runs with the cleared values, and its log lines are drained away before the
        // test starts.
        host.tick(1);
        host.drain();
    }

    /**
     * Presses each key the given number of times, first key first; gestures(1, 1, 1) gives the
     * triple 1, 1, 1.
     */
    private static void gestures(int first, int second, int third) {
        for (int i = 0; i < first; i++)
            host.pressKey("first_gesture");
        for (int i = 0; i < second; i++)
            host.pressKey("second_gesture");
        for (int i = 0; i < third; i++)
            host.pressKey("third_gesture");
    }

    @Test
    void gestureKeysCycleThroughTenSignsAndTheTimerClearsThem() {
        // Nine presses give 9, and a tenth press of the first key wraps it to 0, so signs run from
        // 0 to 9.
        gestures(9, 1, 3);
        assertEquals(List.of(9.0, 1.0, 3.0), List.of(vars.first_gesture, vars.second_gesture, vars.third_gesture));
        host.tick(1);
        assertEquals(List.of(9.0, 1.0, 3.0), List.of(client.first_gesture, client.second_gesture, client.third_gesture));
        gestures(1, 0, 0);
        assertEquals(0, vars.first_gesture);
        // Each press resets Gesture_Timer to 100; the triple outlives 100 ticks and clears on the
        // 101st, on the client as well.
        assertEquals(100, vars.Gesture_Timer);
        host.tick(100);
        assertEquals(1, vars.second_gesture, "kept for gestureMemoryTicks ticks after the last key");
        host.tick(1);
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(vars.first_gesture, vars.second_gesture, vars.third_gesture));
        assertEquals(0, client.third_gesture);
    }

    @Test
    void gestureParticlesAreDrawnFromTheirDefinitionUntilGesturesAreMadeInvisible() {
        // The texture name carries the sign: two presses of the first key draw handsign_2.
        gestures(2, 0, 0);
        host.tick(1);
        assertTrue(host.render().stream().anyMatch(s -> s.startsWith("particle hand_magic_renewed:textures/particle/handsign_2.png @")));
        host.runCommand("/effect give @s hand_magic_renewed:gesture_invisibility 10");
        // Waiting out the longest particle life removes the particles already drawn, so an empty
        // render proves none are drawn under the effect, while the sign itself stays 2.
        host.tick(41); // the longest a particle lives
        assertEquals(2, vars.first_gesture);
        assertTrue(host.render().stream().noneMatch(s -> s.startsWith("particle")));
    }

    @Test
    void castingASpellUsesManaStartsTheCooldownAndFillsItsPlaceholders() {
        host.runCommand("/hand_magic_renewed:setspellxp_debug @s Shock 50");
        host.hold("main", "master_wand", 1);
        host.player.m_21205_().m_41784_().m_128347_("Wand_Element", 6);
        host.drain();
        gestures(1, 1, 1);
        host.pressKey("execute_gestures");
        List<String> seen = host.drain();
        // master mastery 30 + master wand 10 seconds, lightning wand bonus 1, master wand text "true"
        assertTrue(seen.contains("[command] /effect give " + host.player.m_20149_() + " hand_magic_renewed:static_touch 40 1 true"), seen.toString());
        MobEffectInstance touch = host.player.m_21124_(ModMobEffects.STATIC_TOUCH.get());
        // The command's 40 seconds become 800 ticks at 20 ticks a second.
        assertEquals(800, touch.m_19557_());
        assertEquals(1, touch.m_19564_());
        assertTrue(seen.contains("[sound] server hand_magic_renewed:magic @ 0 64 0"), seen.toString());
        // Triple 1,1,1 costs 20 mana used and starts a 20-tick cooldown, which is gone one tick
        // plus nineteen ticks later.
        assertEquals(20, vars.mana_amount);
        assertEquals(20, vars.SpellCooldown);
        // Casting clears the whole triple.
        assertEquals(0, vars.first_gesture + vars.second_gesture + vars.third_gesture);
        host.tick(1);
        assertEquals(20, client.mana_amount);
        host.tick(19);
        assertEquals(0, vars.SpellCooldown);
    }

    @Test
    void spellsAreRefusedOnCooldownWithoutManaOrWithoutTheirPreparations() {
        gestures(1, 1, 1);
        host.pressKey("execute_gestures");
        gestures(1, 1, 1);
        host.pressKey("execute_gestures");
        // The repeat comes straight after the first cast, so it is refused; the 20-tick cooldown
        // shows as 1 second, no more mana is used and the triple is still cleared.
        assertTrue(host.drain().contains("[actionbar] §4!!!Spell on cooldown: 1 seconds!!!"));
        assertEquals(20, vars.mana_amount);
        assertEquals(0, vars.first_gesture + vars.second_gesture + vars.third_gesture);

        host.tick(20);
        host.player.m_21220_().clear();
        // With the maximum at 500 and a cost of 20, 481 used leaves 19, one short, so the cast
        // fails with its sound; 480 leaves exactly 20 and succeeds, reaching 500.
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 481");
        gestures(1, 1, 1);
        host.pressKey("execute_gestures");
        List<String> seen = host.drain();
        assertTrue(seen.contains("[actionbar] §4!!!Not enough mana!!!"), seen.toString());
        assertTrue(seen.contains("[sound] server hand_magic_renewed:fail_to_cast @ 0 64 0"), seen.toString());
        assertEquals(481, vars.mana_amount);
        assertFalse(host.player.m_21023_(ModMobEffects.STATIC_TOUCH.get()));
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 480");
        gestures(1, 1, 1);
        host.pressKey("execute_gestures");
        assertEquals(500, vars.mana_amount, "a spell may use the mana up to the maximum");

        host.tick(20);
        vars.mana_amount = 0;
        // Kindle before Focus is the wrong order for the 2,2,2 spell; the refusal empties the
        // first slot and uses no mana.
        vars.previous_spell_name = "Kindle";
        vars.previous_spell_name_2 = "Focus";
        gestures(2, 2, 2);
        host.pressKey("execute_gestures");
        assertTrue(host.drain().contains("[actionbar] §4!!!Wrong preparations for this spell!!!"));
        assertFalse(host.player.m_21023_(ModMobEffects.LAVA_WALKER.get()));
        assertEquals("", vars.previous_spell_name);
        assertEquals(0, vars.mana_amount);
    }

    @Test
    void aNewPlayersPreparationsInOrderLetTheSpellNeedingThemCast() {
        // Takes the preparation slots from a new PlayerVariables, so the test starts from a new
        // player's defaults rather than the empty strings set by reset.
        PlayerVariables fresh = new PlayerVariables();
        vars.previous_spell_name = fresh.previous_spell_name;
        vars.previous_spell_name_2 = fresh.previous_spell_name_2;
        vars.previous_spell_name_3 = fresh.previous_spell_name_3;
        // i unlocks Kindle; Focus needs no research.
        vars.researched_preparations = "i";
        gestures(1, 1, 2);
        host.pressKey("prepare_gestures");
        gestures(1, 1, 3);
        host.pressKey("prepare_gestures");
        // 1,1,2 is Focus and 1,1,3 is Kindle; each preparation fills the next free slot, starting
        // with the first.
        assertEquals(List.of("Focus", "Kindle", ""), List.of(vars.previous_spell_name, vars.previous_spell_name_2, vars.previous_spell_name_3));
        gestures(2, 2, 2);
        host.pressKey("execute_gestures");
        MobEffectInstance walker = host.player.m_21124_(ModMobEffects.LAVA_WALKER.get());
        assertNotNull(walker, host.drain().toString());
        // Lavawalk gives 400 ticks of lava walker and 40 mana used.
        assertEquals(400, walker.m_19557_());
        assertEquals(40, vars.mana_amount);
    }

    @Test
    void aLockedPreparationOpensWithItsElementCrystal() {
        gestures(1, 1, 3);
        host.pressKey("prepare_gestures");
        List<String> seen = host.drain();
        // A locked Kindle is refused with the extinguish sound, leaves the slots empty and clears
        // the triple.
        assertTrue(seen.contains("[actionbar] §4!!!This preparation is not unlocked!!!"), seen.toString());
        assertTrue(seen.contains("[sound] server minecraft:block.fire.extinguish @ 0 64 0"), seen.toString());
        assertEquals("", vars.previous_spell_name);
        assertEquals(0, vars.third_gesture);

        host.hold("main", "fire_element_crystal", 1);
        // Using the fire element crystal consumes it and unlocks i, which the client copy already
        // shows.
        host.use();
        assertTrue(host.player.m_21205_().m_41619_());
        assertEquals("i", client.researched_preparations);
        gestures(1, 1, 3);
        host.pressKey("prepare_gestures");
        // The action bar names all three slots and shows empty ones as blanks after each dash.
        assertTrue(host.drain().contains("[actionbar] Preparations: Kindle -  - "));
        assertEquals("Kindle", vars.previous_spell_name);

        gestures(1, 1, 2);
        host.pressKey("prepare_gestures");
        assertEquals("Focus", vars.previous_spell_name_2, "Focus has no research symbol: always open");
    }

    @Test
    void manafillFillsTheHeldElementCrystalOnly() {
        // Manafill is 1,2,1: a held element crystal is swapped for a filled one at 50 mana used.
        host.hold("main", "element_crystal", 1);
        gestures(1, 2, 1);
        host.pressKey("execute_gestures");
        assertTrue(host.player.m_21205_().m_41619_());
        assertTrue(host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.MANA_FILLED_ELEMENT_CRYSTAL.get()), host.inv());
        assertEquals(50, vars.mana_amount);

        host.tick(20);
        host.hold("main", "chalk", 1);
        gestures(1, 2, 1);
        host.pressKey("execute_gestures");
        // With chalk in hand nothing is filled, and no second crystal appears.
        assertEquals(ModItems.CHALK.get(), host.player.m_21205_().m_41720_());
        assertEquals(2, host.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count(), "the chalk and the first filled crystal: " + host.inv());
    }

    @Test
    void researchSpellWritesTheSpellWhoseSlotsThePreparationsMatch() {
        vars.researched_preparations = "i";
        gestures(1, 1, 3);
        host.pressKey("prepare_gestures");
        gestures(1, 1, 2);
        host.pressKey("prepare_gestures");
        // 2,1,1 researches: Kindle then Focus in the slots writes a Lavawalk scroll for 30 mana
        // used and empties the slots.
        gestures(2, 1, 1);
        host.pressKey("execute_gestures");
        ItemStack scroll = host.player.m_150109_().f_35974_.stream()
                .filter(s -> s.m_41720_() == ModItems.SPELL_WRITING_SCROLL.get()).findFirst().orElse(null);
        assertNotNull(scroll, host.inv());
        assertEquals("lw", scroll.m_41783_().m_128461_("spell_contained"));
        assertEquals("Lavawalk", scroll.m_41783_().m_128461_("spell_contained_name"));
        assertTrue(host.drain().contains("[sound] server hand_magic_renewed:spell_research @ 0 64 0"));
        assertEquals("", vars.previous_spell_name);
        assertEquals(30, vars.mana_amount);

        host.tick(20);
        // Focus alone matches no spell, so no second scroll is written.
        gestures(1, 1, 2);
        host.pressKey("prepare_gestures");
        gestures(2, 1, 1);
        host.pressKey("execute_gestures");
        assertTrue(host.drain().contains("[actionbar] §4!!!Nothing to research with these preparations!!!"));
        assertEquals(1, host.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count(), host.inv());
    }
}
