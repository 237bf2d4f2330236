/*
 * Checks that loading the mod through the host fills the Forge registries and the creative tab,
 * and that game rules and config values start at their defaults. The first test looks up ids
 * across item, block, block entity, menu, effect, potion, sound and particle registries, then
 * inspects the tab's title, listed items and icon. The second reads the level's game rules and the
 * config values. Both use the one host built before all tests and only read state, so their order
 * does not matter.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.belvaza.hand_magic_renewed.config.HandMagicConfig;
import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class LoadingTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    /**
     * Prefixes each id with the mod namespace. The failure message is the bare id, so a failed run
     * names the missing entry. With no ids it passes without checking anything.
     */
    private static void assertRegistered(IForgeRegistry<?> registry, String... ids) {
        for (String id : ids)
            assertTrue(registry.containsKey(new ResourceLocation("hand_magic_renewed", id)), id);
    }

    @Test
    void registriesHoldTheModsContent() {
        // The host's modId must match the namespace the lookups below hard-code.
        assertEquals("hand_magic_renewed", host.modId);
        assertRegistered(ForgeRegistries.ITEMS, "adept_wand", "master_wand", "spell_scroll", "ritual_scroll", "lost_page",
                "spell_writing_scroll", "ritual_scroll_piece", "element_crystal", "mana_filled_element_crystal",
                "fire_element_crystal", "wind_sigil", "lightning_sigil", "memory_sigil", "execution_memory_sigil",
                "preparation_memory_sigil", "chalk", "chalk_covered_with_end_element", "amethyst_apple", "amethyst_carrot",
                "mana_fern_seed", "ritual_berry_seeds", "the_alone_night", "ritual_center");
        assertRegistered(ForgeRegistries.BLOCKS, "ritual_center", "ritual_berry_0", "ritual_berry_6", "chalk_iop",
                "fire_chalk_zar", "water_chalk_yoe", "mana_fern_plant", "mana_fern_plant_full_grown");
        assertRegistered(ForgeRegistries.BLOCK_ENTITY_TYPES, "ritual_center");
        assertRegistered(ForgeRegistries.MENU_TYPES, "spells_scroll", "ritual_scroll_gui");
        assertRegistered(ForgeRegistries.MOB_EFFECTS, "gesture_invisibility", "static_touch", "ice_walker", "lava_walker");
        assertRegistered(ForgeRegistries.POTIONS, "gesture_invisibility");
        assertRegistered(ForgeRegistries.SOUND_EVENTS, "magic", "fail_to_cast", "spell_research", "ritual_start",
                "ritual_end", "the_alone_night");
        assertRegistered(ForgeRegistries.PARTICLE_TYPES, "red_glitter", "handsign_9");
        // The value from the ritual_center block's m_5456_ must be the very instance registered as
        // the ritual_center item. assertSame compares identity, so an equal but separate item
        // object would fail.
        assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("hand_magic_renewed", "ritual_center")).m_5456_(),
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("hand_magic_renewed", "ritual_center")));

        // The tab is fetched from the registry keyed by Registries.f_279569_ under the mod's own
        // id. Its title from m_40786_ must read "Hand Magic Renewed".
        CreativeModeTab tab = ForgeRegistries.<CreativeModeTab>byKey(Registries.f_279569_)
                .getValue(new ResourceLocation("hand_magic_renewed", "hand_magic_renewed"));
        assertEquals("Hand Magic Renewed", tab.m_40786_().getString());
        // Maps each stack from m_261235_ to its item id string. containsAll only needs these four,
        // so adding more items to the tab keeps this passing, and the full list is printed on
        // failure.
        List<String> shown = tab.m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList();
        assertTrue(shown.containsAll(List.of("hand_magic_renewed:spell_scroll", "hand_magic_renewed:adept_wand",
                "hand_magic_renewed:water_sigil", "hand_magic_renewed:end_element_crystal")), shown.toString());
        // The icon stack from m_40787_ must be the adept wand.
        ItemStack icon = tab.m_40787_();
        assertEquals("hand_magic_renewed:adept_wand", ForgeRegistries.ITEMS.getKey(icon.m_41720_()).toString());
    }

    @Test
    void gameRulesAndConfigStartAtTheirDefaults() {
        // Rules come from the server level. Boolean rules are read with m_46207_ and the integer
        // rule with m_46215_.
        GameRules rules = host.level.m_6106_().m_5470_();
        assertTrue(rules.m_46207_(ModGameRules.SPELL_COOLDOWN_USAGE));
        assertTrue(rules.m_46207_(ModGameRules.MANA_USAGE));
        assertTrue(rules.m_46207_(ModGameRules.SHOW_GESTURE_PARTICLES));
        assertFalse(rules.m_46207_(ModGameRules.ONLY_EMPTY_OR_WAND_HAND_CASTING));
        // GESTURE_MEMORY_TICKS defaults to 100.
        assertEquals(100, rules.m_46215_(ModGameRules.GESTURE_MEMORY_TICKS));
        assertEquals(10.0, HandMagicConfig.MANAAMETHYSTCLUSTERMAXEATEN.get());
        assertEquals(50.0, HandMagicConfig.AMETHYSTCARROTREGEN.get());
        assertEquals(10.0, HandMagicConfig.EACHMANAAPPLEEATEN.get());
        assertEquals(1000.0, HandMagicConfig.MAXMANAAPPLEEATEN.get());
        assertEquals(80.0, HandMagicConfig.STATICTOUCHEFFECTDURATION.get());
    }
}
