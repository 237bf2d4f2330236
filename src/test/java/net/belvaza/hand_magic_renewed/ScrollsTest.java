/*
 * Checks the mod's scroll items through the host: researching spells from writing scrolls, turning
 * pages in the spell scroll and ritual scroll screens, researching a ritual from a scroll piece,
 * and filling lost pages with spell text. Tests share one player, so each begins with
 * emptyInventory() and sets the variables it depends on. Page turns go through click(0) for back
 * and click(1) for next, followed by a tick, and the screen state is read from the player's
 * variables and host.render(). Debug commands give scrolls carrying a chosen spell, ritual or page
 * number.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScrollsTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static PlayerVariables vars() {
        return PlayerDataUtil.get(host.player);
    }

    /**
     * Sets every slot to an empty stack and sets f_35977_ to 0. It then ticks and drains so stale
     * inventory events and messages do not reach the next checks.
     */
    static void emptyInventory() {
        Inventory inv = host.player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++)
            inv.m_6836_(i, ItemStack.f_41583_);
        inv.f_35977_ = 0;
        host.tick(1);
        host.drain();
    }

    /**
     * Calls m_7373_ with a fresh list and a null flag and returns only the first line. It fails if
     * the item adds no tooltip lines.
     */
    static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, host.level, lines, null);
        return lines.get(0).getString();
    }

    /**
     * Matches a whole draw line exactly, unlike the substring check in the overlay tests.
     */
    static boolean drawn(String line) {
        return host.render().contains(line);
    }

    @Test
    void spellWritingScrollResearchesItsSpellOnce() {
        emptyInventory();
        vars().spells_researched = "[slw]"; // another spell whose symbol holds "lw"
        host.runCommand("/hand_magic_renewed:giveresearchscroll_debug @s Lavawalk");
        host.use();
        // The symbol is appended in brackets as "[lw]". The existing "[slw]" contains "lw" but was
        // not taken as already researched. The scroll is used up.
        assertEquals("[slw][lw]", vars().spells_researched);
        assertTrue(host.player.m_21205_().m_41619_(), "the scroll is used up");
        assertTrue(host.drain().contains("[actionbar] Researched: Lavawalk"));

        // A second Lavawalk scroll leaves the list unchanged, stays in the hand and reports it is
        // already researched.
        host.runCommand("/hand_magic_renewed:giveresearchscroll_debug @s Lavawalk");
        host.use();
        assertEquals("[slw][lw]", vars().spells_researched);
        assertEquals(ModItems.SPELL_WRITING_SCROLL.get(), host.player.m_21205_().m_41720_());
        assertTrue(host.drain().contains("[actionbar] Already researched"));

        // A scroll taken straight from the registry carries no spell, so using it changes nothing.
        host.hold("main", "hand_magic_renewed:spell_writing_scroll", 1);
        host.use();
        assertTrue(host.drain().contains("[actionbar] This scroll holds no spell"));
        assertEquals("[slw][lw]", vars().spells_researched);
    }

    @Test
    void spellScrollButtonsTurnPagesAndWrapAround() {
        emptyInventory();
        vars().SpellScrollPage = 0;
        host.hold("main", "hand_magic_renewed:spell_scroll", 1);
        host.use();
        assertTrue(host.drain().contains("[screen] SpellsScrollScreen"));
        // Opening the scroll sets max_spell_scroll_pages to 4. Pages run from 1 to 4, and 0 is
        // only the starting value.
        assertEquals(4, vars().max_spell_scroll_pages);

        host.click(1);
        host.tick(1);
        assertEquals(1, vars().SpellScrollPage);
        List<String> shown = host.render();
        // Page 1 is Shock: title at 143,23, page number "1", first gesture 1 and the lightning
        // wand icon.
        assertTrue(shown.contains("text \"Shock\" 143 23"), shown.toString());
        assertTrue(shown.contains("text \"1\" 208 160"), shown.toString());
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/handsign1.png 157 67 16x16"), shown.toString());
        assertTrue(shown.contains("blit hand_magic_renewed:textures/screens/wand_lightning.png 177 113 16x16"), shown.toString());

        // Back from page 1 wraps to page 4, the last page.
        host.click(0);
        host.tick(1);
        assertEquals(4, vars().SpellScrollPage, "back from the first page goes to the last");
        host.click(0);
        host.tick(1);
        assertEquals(3, vars().SpellScrollPage);
        assertTrue(drawn("text \"Research\" 143 23"));
        // Two nexts from page 3 go to 4 and then wrap to 1.
        host.click(1);
        host.click(1);
        host.tick(1);
        assertEquals(1, vars().SpellScrollPage, "next from the last page goes to the first");
        // Escape closes the screen and leaves f_36096_ null.
        host.pressKey("escape");
        assertNull(host.player.f_36096_);
    }

    @Test
    void spellScrollHidesASpellUntilItIsResearched() {
        emptyInventory();
        vars().spells_researched = "";
        // Starting at 3 and clicking next lands on page 4. With nothing researched, page 4 shows
        // "Unknown spell", gesture 0 and no handsign icons.
        vars().SpellScrollPage = 3;
        host.hold("main", "hand_magic_renewed:spell_scroll", 1);
        host.use();
        host.click(1);
        host.tick(1);
        assertEquals(4, vars().SpellScrollPage);
        assertEquals("Unknown spell", vars().SpellNameInScroll);
        assertEquals(0, vars().ScrollSpellGestureFirst);
        assertFalse(host.render().stream().anyMatch(s -> s.contains("screens/handsign")));

        // After adding "[lw]", back then next reloads page 4, which now shows Lavawalk, its
        // preparation tip and gesture 2.
        vars().spells_researched = "[lw]";
        host.click(0);
        host.click(1);
        host.tick(1);
        assertEquals("Lavawalk", vars().SpellNameInScroll);
        assertEquals("Focus - Kindle - ", vars().preparations_tip_spell_scrol);
        assertTrue(drawn("text \"Lavawalk\" 143 23"));
        assertTrue(drawn("blit hand_magic_renewed:textures/screens/handsign2.png 157 67 16x16"));
        host.pressKey("escape");
    }

    @Test
    void ritualScrollShowsEachPagesRitualAndItsRunes() {
        emptyInventory();
        vars().researched_rituals = "";
        // Ritual page 0 is Ascension, which is locked here, so the name is "Unknown ritual" and
        // menu slot 0 holds an empty stack. The number drawn is the page plus 1.
        vars().ritual_page = 0;
        host.hold("main", "hand_magic_renewed:ritual_scroll", 1);
        host.use();
        host.tick(1);
        assertTrue(host.drain().contains("[screen] RitualScrollGUIScreen"));
        assertEquals("Unknown ritual", vars().ritual_name, "ascension is locked");
        assertTrue(drawn("text \"1\" 208 160"));
        assertTrue(host.player.f_36096_.f_38839_.get(0).m_7993_().m_41619_());

        host.click(1);
        host.tick(1);
        assertEquals(1, vars().ritual_page);
        // Page 1 is Binding. The chalk_zar rune item is drawn at 205,56, and menu slot 9 holds the
        // memory sigil.
        assertEquals("Binding", vars().ritual_name);
        assertTrue(drawn("text \"Binding\" 143 23"));
        assertTrue(drawn("text \"2\" 208 160"));
        assertTrue(drawn("item 1 hand_magic_renewed:chalk_zar 205 56"), host.render().toString());
        assertEquals(ModItems.MEMORY_SIGIL.get(), host.player.f_36096_.f_38839_.get(9).m_7993_().m_41720_());

        // Only pages 0 and 1 exist, so next from 1 wraps to 0 and back from 0 wraps to 1.
        host.click(1);
        host.tick(1);
        assertEquals(0, vars().ritual_page, "next from the last page goes to the first");
        host.click(0);
        host.tick(1);
        assertEquals(1, vars().ritual_page, "back from the first page goes to the last");
        host.pressKey("escape");
    }

    @Test
    void ritualScrollPiecePicksARitualAndResearchesIt() {
        emptyInventory();
        vars().researched_rituals = "";
        host.hold("main", "hand_magic_renewed:ritual_scroll_piece", 1);
        // One tick with the piece in hand writes ritual_name and ritual_symbol into its tag. The
        // tooltip's first line is that name.
        host.tick(1);
        ItemStack piece = host.player.m_21205_();
        assertEquals("Ascension", piece.m_41784_().m_128461_("ritual_name"), "only ascension can be found in a piece");
        assertEquals("wa", piece.m_41784_().m_128461_("ritual_symbol"));
        assertEquals("Ascension", tooltip(piece));

        // Using the piece adds "wa", consumes the piece and reports the research.
        host.use();
        assertEquals("wa", vars().researched_rituals);
        assertTrue(host.player.m_21205_().m_41619_());
        assertTrue(host.drain().contains("[actionbar] Researched: Ascension"));

        // A second Ascension piece reports it is already researched and stays in the hand.
        host.runCommand("/hand_magic_renewed:giveritualscrollpiece_debug @s Ascension");
        host.use();
        assertTrue(host.drain().contains("[actionbar] Already researched"));
        assertEquals(ModItems.RITUAL_SCROLL_PIECE.get(), host.player.m_21205_().m_41720_());

        // With Ascension researched, page 0 shows its name, and menu slot 9 holds the master wand.
        vars().ritual_page = 0;
        host.hold("main", "hand_magic_renewed:ritual_scroll", 1);
        host.use();
        assertEquals("Ascension", vars().ritual_name);
        assertEquals(ModItems.MASTER_WAND.get(), host.player.f_36096_.f_38839_.get(9).m_7993_().m_41720_());
        host.pressKey("escape");
    }

    @Test
    void lostPageLearnsItsTextInTheInventory() {
        emptyInventory();
        host.hold("main", "hand_magic_renewed:lost_page", 1);
        // lost_knowledge is stored as a double 1. After one tick, spell_info holds the Shock text,
        // and the tooltip shows the same string.
        host.player.m_21205_().m_41784_().m_128347_("lost_knowledge", 1);
        host.tick(1);
        ItemStack page = host.player.m_21205_();
        assertTrue(page.m_41784_().m_128461_("spell_info").startsWith("Shock: make the gestures 1 - 1 - 1"));
        assertEquals(page.m_41784_().m_128461_("spell_info"), tooltip(page));

        // Number 2 gives a Lavawalk page into slot 1, since slot 0 still holds the first page.
        // Number 3 has no page, so a chat message is sent and slot 2 stays empty.
        host.runCommand("/hand_magic_renewed:givelostscroll_debug @s 2");
        assertTrue(tooltip(host.player.m_150109_().m_8020_(1)).startsWith("Lavawalk:"));
        host.runCommand("/hand_magic_renewed:givelostscroll_debug @s 3");
        assertTrue(host.drain().contains("[chat] There is no lost page number 3"));
        assertTrue(host.player.m_150109_().m_8020_(2).m_41619_());
    }
}
