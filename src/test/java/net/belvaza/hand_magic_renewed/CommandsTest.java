/*
 * Runs each debug command through the shared host and checks its effect on the player's variables,
 * the inventory and the logged output. vars and client are fetched once, for the server and the
 * client player, so an assertion on client shows that a change was synced. The host and both
 * variable sets live for the whole class, so state left by one test reaches the next.
 * emptyInventory clears the inventory and drains the log before each test, and tests that change
 * lasting values either set them back or set their own starting values.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

class CommandsTest {
    static StandInHost host;
    static PlayerVariables vars, client;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
        vars = PlayerDataUtil.get(host.player);
        client = PlayerDataUtil.get(host.clientPlayer);
    }

    @BeforeEach
    void emptyInventory() {
        // Draining here means each test's own drain sees only lines logged during that test.
        host.player.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
        host.drain();
    }

    /**
     * Returns the first non-empty stack whose registry id is hand_magic_renewed:<id>, or null when
     * none matches.
     */
    private static ItemStack given(String id) {
        return host.player.m_150109_().f_35974_.stream()
                .filter(s -> !s.m_41619_() && ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString().equals("hand_magic_renewed:" + id))
                .findFirst().orElse(null);
    }

    @Test
    void setCommandsChangeTheTargetsVariablesAndSyncThem() {
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s 120");
        // The same player is reached by @s, by name and by @p, so every selector form is
        // exercised.
        host.runCommand("/hand_magic_renewed:setmaxmanausage_debug Dev 800");
        host.runCommand("/hand_magic_renewed:setmanaamethystclusterconsumed_debug @p 3");
        host.runCommand("/hand_magic_renewed:setspellcooldown_debug @s 40");
        host.runCommand("/hand_magic_renewed:setspellxp_debug @s Shock 30");
        assertEquals(120, vars.mana_amount);
        assertEquals(800, vars.max_mana_amount);
        assertEquals(3, vars.mana_amethysts_consumed);
        assertEquals(40, vars.cooldownspeed);
        assertEquals(30, host.player.getPersistentData().m_128459_("Shock"));
        assertEquals(120, client.mana_amount);
        assertEquals(800, client.max_mana_amount);
        assertTrue(host.drain().contains("[chat] Used mana set to 120 for player Dev"));

        host.runCommand("/hand_magic_renewed:setmaxmanausage_default_debug @s");
        // The default command brings the maximum back to 500 on both the server and the client
        // copy.
        assertEquals(500, vars.max_mana_amount);
        assertEquals(500, client.max_mana_amount);
        // Restores a cooldown of 20 so later tests sharing the host start from it.
        host.runCommand("/hand_magic_renewed:setspellcooldown_debug @s 20");
    }

    @Test
    void researchCommandsToggleWhatThePlayerKnows() {
        vars.spells_researched = "";
        vars.researched_rituals = "";
        host.runCommand("/hand_magic_renewed:researchspell_debug @s Lavawalk");
        host.runCommand("/hand_magic_renewed:researchritual_debug @s Ascension");
        // Spells are stored in brackets, [lw] for Lavawalk, and rituals as bare symbols, wa for
        // Ascension; running each command a second time removes what the first run added.
        assertEquals("[lw]", vars.spells_researched);
        assertEquals("wa", vars.researched_rituals);
        assertEquals("wa", client.researched_rituals);
        host.runCommand("/hand_magic_renewed:researchspell_debug @s Lavawalk");
        host.runCommand("/hand_magic_renewed:researchritual_debug @s Ascension");
        assertEquals("", vars.spells_researched);
        assertEquals("", vars.researched_rituals);

        vars.researched_rituals = "xx";
        // The bogus xx is replaced rather than kept, leaving exactly the one known symbol.
        host.runCommand("/hand_magic_renewed:researchallrituals_debug @s");
        assertEquals("wa", vars.researched_rituals);
        assertTrue(host.drain().contains("[chat] All rituals researched for Dev"));

        vars.researched_preparations = "i";
        host.runCommand("/hand_magic_renewed:unlock_all_preparations_debug @s");
        for (String symbol : List.of("v", "i", "t", "f", "c", "o", "l", "u", "a"))
            assertTrue(client.researched_preparations.contains(symbol), symbol);
        // Nine symbols in a string of length nine mean the i set beforehand was not added twice.
        assertEquals(9, vars.researched_preparations.length());
    }

    @Test
    void giveCommandsHandOverFilledScrolls() {
        host.runCommand("/hand_magic_renewed:giveresearchscroll_debug @s Lavawalk");
        host.runCommand("/hand_magic_renewed:giveritualscrollpiece_debug @s Ascension");
        host.runCommand("/hand_magic_renewed:givelostscroll_debug @s 2");
        ItemStack scroll = given("spell_writing_scroll"), piece = given("ritual_scroll_piece"), page = given("lost_page");
        assertEquals("lw", scroll.m_41783_().m_128461_("spell_contained"));
        assertEquals("Lavawalk", scroll.m_41783_().m_128461_("spell_contained_name"));
        assertEquals("wa", piece.m_41783_().m_128461_("ritual_symbol"));
        assertEquals("Ascension", piece.m_41783_().m_128461_("ritual_name"));
        assertEquals(2, page.m_41783_().m_128459_("lost_knowledge"));
        assertTrue(page.m_41783_().m_128461_("spell_info").startsWith("Lavawalk:"));
        // Successful gives log only their command lines and no chat feedback.
        assertEquals(List.of("[command] /hand_magic_renewed:giveresearchscroll_debug @s Lavawalk",
                "[command] /hand_magic_renewed:giveritualscrollpiece_debug @s Ascension",
                "[command] /hand_magic_renewed:givelostscroll_debug @s 2"), host.drain());
    }

    @Test
    void unknownNamesAndValuesOutOfBoundsChangeNothing() {
        vars.spells_researched = "";
        vars.researched_rituals = "";
        host.runCommand("/hand_magic_renewed:researchspell_debug @s Nope");
        host.runCommand("/hand_magic_renewed:researchritual_debug @s Nope");
        host.runCommand("/hand_magic_renewed:giveresearchscroll_debug @s Nope");
        host.runCommand("/hand_magic_renewed:giveritualscrollpiece_debug @s Nope");
        host.runCommand("/hand_magic_renewed:givelostscroll_debug @s 3");
        List<String> seen = host.drain();
        // Each unknown name is tried by one research and one give command, so each message must
        // appear exactly twice.
        assertEquals(2, seen.stream().filter("[chat] No spell with this name: Nope"::equals).count(), seen.toString());
        assertEquals(2, seen.stream().filter("[chat] No ritual with this name: Nope"::equals).count(), seen.toString());
        // Page 3 parses but is refused in chat, whereas page 2 in the give test succeeds.
        assertTrue(seen.contains("[chat] There is no lost page number 3"), seen.toString());
        assertEquals("", vars.spells_researched);
        assertEquals("", vars.researched_rituals);
        assertTrue(host.inv().isEmpty(), host.inv());

        vars.mana_amount = 7;
        vars.cooldownspeed = 20;
        // All four values lie outside their arguments' bounds (mana -1, cooldown 0, xp 101, page
        // 0), so each command fails before it runs, and the preset mana 7 and cooldown 20 survive.
        host.runCommand("/hand_magic_renewed:setmanaused_debug @s -1");
        host.runCommand("/hand_magic_renewed:setspellcooldown_debug @s 0");
        host.runCommand("/hand_magic_renewed:setspellxp_debug @s Shock 101");
        host.runCommand("/hand_magic_renewed:givelostscroll_debug @s 0");
        seen = host.drain();
        assertEquals(4, seen.stream().filter(s -> s.startsWith("[command]") && s.contains("-> failed")).count(), seen.toString());
        assertEquals(7, vars.mana_amount);
        assertEquals(20, vars.cooldownspeed);
        assertTrue(host.inv().isEmpty(), host.inv());
    }
}
