/*
 * Checks the recipe-viewer text the host produces for the mod's categories, recipes and item info
 * pages, and checks that a locked ritual stays hidden until the client player has researched it.
 * research() writes the ritual state, syncs it and ticks once, then host.jei() returns one line
 * per header, recipe slot or info page. after() cuts that list from a category header onward, so
 * each contains check starts at that category. Both tests share one host loaded once, so each sets
 * the research state it needs before reading.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.minecraftforge.fml.loading.StandInHost;

class JeiTest {
    /**
     * Built once in load() and shared by both tests, so player data changed in one test is still
     * there in the next.
     */
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    /**
     * Writes to the server player's data and pushes it with syncInstant, then ticks once. The
     * second test reads clientPlayer afterwards, which shows the value has reached the client copy
     * before host.jei() runs.
     */
    static void research(String rituals) {
        PlayerDataUtil.get(host.player).researched_rituals = rituals;
        PlayerDataUtil.get(host.player).syncInstant(host.player);
        host.tick(1);
    }

    /**
     * Returns the header line and every line after it, not just that category, so a later check
     * could also match text from later categories. If the header is absent, the assertion fails
     * and prints the whole list.
     */
    static String after(List<String> lines, String start) {
        int i = lines.indexOf(start);
        assertTrue(i >= 0, start + " in " + lines);
        return String.join("\n", lines.subList(i, lines.size()));
    }

    @Test
    void pluginShowsItsCategoriesRecipesAndInfoPages() throws Exception {
        // An empty string means no ritual is researched. It is set explicitly because test order
        // is not fixed and the other test researches "wa".
        research("");
        List<String> jei = host.jei();
        String brewing = after(jei, "[jei] category Brewing (minecraft:brewing): 1 recipe(s)");
        // Each slot prints as role, a number pair, count and item id, joined by "; ". The check
        // matches the crystal, the awkward potion input and the invisibility potion output as one
        // exact run.
        assertTrue(brewing.contains("1 hand_magic_renewed:mana_filled_element_crystal; INPUT 1,36 1 minecraft:potion{Potion:\"minecraft:awkward\"}; OUTPUT 81,3 1 minecraft:potion{Potion:\"hand_magic_renewed:gesture_invisibility\"}"));
        String filling = after(jei, "[jei] category Mana Filling Spell (hand_magic_renewed:mana_filling_recipes_hand_magic): 1 recipe(s)");
        assertTrue(filling.contains("INPUT 15,11 1 hand_magic_renewed:element_crystal; OUTPUT 71,11 1 hand_magic_renewed:mana_filled_element_crystal"));
        // Two ritual recipes are listed even with nothing researched. The locked one still counts
        // but is drawn as "???" in the next test.
        String ritual = after(jei, "[jei] category Ritual (hand_magic_renewed:ritual_recipes): 2 recipe(s)");
        assertTrue(ritual.contains("INPUT 8,20 1 hand_magic_renewed:element_crystal; INPUT 8,40 1 hand_magic_renewed:memory_shard; INPUT 106,20 1 hand_magic_renewed:chalk_zar;"));
        assertTrue(ritual.contains("OUTPUT 186,74 1 hand_magic_renewed:memory_sigil"));
        assertTrue(ritual.contains("draws text \"Binding\""));
        assertTrue(jei.contains("[jei] info [1 hand_magic_renewed:spell_writing_scroll]: Cast the research spell after the right preparations to write the researched spell on this scroll. Use it to learn the spell."));
        assertTrue(jei.stream().anyMatch(s -> s.startsWith("[jei] info [1 hand_magic_renewed:lost_page, 1 hand_magic_renewed:ritual_scroll_piece]: ")));
        assertTrue(jei.stream().anyMatch(s -> s.startsWith("[jei] info [1 hand_magic_renewed:mana_amethyst_cluster, ") && s.contains("1 hand_magic_renewed:ritual_berry]: Found in chests of structures.")));
    }

    @Test
    void lockedRitualIsHiddenUntilTheClientPlayerResearchedIt() throws Exception {
        research("");
        String hidden = String.join("\n", host.jei());
        // While locked, the ritual title shows as "???" and its master_wand output does not appear
        // anywhere in the text.
        assertTrue(hidden.contains("draws text \"???\""));
        assertFalse(hidden.contains("master_wand"));

        // "wa" is the symbol that unlocks the Ascension ritual. After research the same listing
        // shows its title, runes and master_wand output.
        research("wa");
        assertEquals("wa", PlayerDataUtil.get(host.clientPlayer).researched_rituals);
        String shown = String.join("\n", host.jei());
        assertFalse(shown.contains("???"));
        assertTrue(shown.contains("draws text \"Ascension\""));
        assertTrue(shown.contains("INPUT 8,20 1 hand_magic_renewed:mana_filled_element_crystal; INPUT 8,40 1 hand_magic_renewed:adept_wand; INPUT 106,20 1 hand_magic_renewed:fire_chalk_zar;"));
        assertTrue(shown.contains("OUTPUT 186,74 1 hand_magic_renewed:master_wand"));
    }
}
