/*
 * Exercises the mod's chalk runes and rituals in the host world. Chalk used on blocks places and
 * cycles runes. layout() builds a ritual center and its eight runes rotated to the center's
 * facing. Using the center with the right hand items starts a ritual that hands out its result
 * after a number of ticks. The tests cover a complete ritual, a wrong rune, a locked ritual
 * refused until research, and CheckingRightBlocksRitualProcedure's recognition for each facing.
 * Tests share one host, so layouts sit at separate coordinates, apart from the parameterized one
 * that reuses 100,64,100 and overwrites it each time.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.belvaza.hand_magic_renewed.procedures.CheckingRightBlocksRitualProcedure;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

class RitualsTest {
    static StandInHost host;
    /**
     * Registry namespace prefix for building and matching full item and block ids.
     */
    static final String MOD = "hand_magic_renewed:";
    // north offsets (dx, dz) of Left, Right, Straight, Back, Left-Straight, Right-Straight, Left-Back, Right-Back
    static final int[][] NORTH = {{3, 0}, {-3, 0}, {0, 3}, {0, -3}, {2, 2}, {-2, 2}, {2, -2}, {-2, -2}};
    /**
     * Runes listed in NORTH's slot order. The Binding ritual needs chalk_zar on Straight,
     * chalk_iop on Left, Right and Back, and chalk_yoe on the four diagonals.
     */
    static final String[] BINDING = {"chalk_iop", "chalk_iop", "chalk_zar", "chalk_iop", "chalk_yoe", "chalk_yoe", "chalk_yoe", "chalk_yoe"};

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static HandMagicRenewedModVariables.PlayerVariables vars() {
        return PlayerDataUtil.get(host.player);
    }

    /**
     * Sums stack sizes of matching items over every inventory slot, so split stacks count
     * together. Ids are compared as full "namespace:path" strings.
     */
    static int count(String id) {
        int n = 0;
        for (int i = 0; i < host.player.m_150109_().m_6643_(); i++) {
            ItemStack s = host.player.m_150109_().m_8020_(i);
            if (!s.m_41619_() && ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString().equals(MOD + id))
                n += s.m_41613_();
        }
        return n;
    }

    /**
     * Sets the center at y 64 with the given facing, then rotates each north offset. South is
     * (-dx,-dz), east is (-dz,dx) and west is (dz,-dx). For example, Left (3,0) facing east lands
     * at (0,3). All nine blocks are replaced on every call.
     */
    static void layout(int x, int z, String facing, String[] runes) {
        host.setBlock(x, 64, z, "ritual_center", facing);
        for (int i = 0; i < 8; i++) {
            int dx = NORTH[i][0], dz = NORTH[i][1];
            int[] d = switch (facing) {
                case "south" -> new int[] {-dx, -dz};
                case "east" -> new int[] {-dz, dx};
                case "west" -> new int[] {dz, -dx};
                default -> new int[] {dx, dz};
            };
            host.setBlock(x + d[0], 64, z + d[1], runes[i], null);
        }
    }

    @Test
    void chalkDrawsRuneAboveAndTurnsItIopYoeZar() {
        host.hold("main", "chalk", 1);
        // Using chalk on the block at y 63 draws chalk_iop on the space above it, at y 64.
        host.useOn(40, 63, 40);
        assertTrue(host.block(40, 64, 40).startsWith(MOD + "chalk_iop"));
        // Using chalk on an existing rune cycles it iop, yoe, zar and back to iop in place. The
        // check at y 65 shows no new rune was drawn above.
        host.useOn(40, 64, 40);
        assertTrue(host.block(40, 64, 40).startsWith(MOD + "chalk_yoe"));
        host.useOn(40, 64, 40);
        assertTrue(host.block(40, 64, 40).startsWith(MOD + "chalk_zar"));
        host.useOn(40, 64, 40);
        assertTrue(host.block(40, 64, 40).startsWith(MOD + "chalk_iop"));
        assertTrue(host.block(40, 65, 40).startsWith("minecraft:air"));
    }

    @Test
    void eachChalkDrawsAndTurnsOnlyItsOwnRunes() {
        // The empty prefix is plain chalk. Every other chalk is named after its element, and runes
        // are spaced 2 blocks apart in x.
        List<String> elements = List.of("", "wind_", "fire_", "earth_", "end_", "life_", "lightning_", "light_", "darkness_", "water_");
        for (int i = 0; i < elements.size(); i++) {
            String e = elements.get(i);
            String chalk = e.isEmpty() ? "chalk" : "chalk_covered_with_" + e + "element";
            host.hold("main", chalk, 1);
            host.useOn(50 + 2 * i, 63, 50);
            assertTrue(host.block(50 + 2 * i, 64, 50).startsWith(MOD + e + "chalk_iop"), chalk);
            host.useOn(50 + 2 * i, 64, 50);
            assertTrue(host.block(50 + 2 * i, 64, 50).startsWith(MOD + e + "chalk_yoe"), chalk);
            // Chalk of another kind leaves the rune unchanged and draws its own chalk_iop above it
            // at y 65, which shows each chalk only cycles its own runes.
            String other = e.isEmpty() ? "chalk_covered_with_fire_element" : "chalk";
            host.hold("main", other, 1);
            host.useOn(50 + 2 * i, 64, 50);
            assertTrue(host.block(50 + 2 * i, 64, 50).startsWith(MOD + e + "chalk_yoe"), chalk);
            assertTrue(host.block(50 + 2 * i, 65, 50).startsWith(MOD + (e.isEmpty() ? "fire_" : "") + "chalk_iop"), chalk);
        }
    }

    @Test
    void completeRitualGivesResultAfterItsTicks() {
        layout(0, 0, "north", BINDING);
        host.hold("main", "memory_shard", 1);
        host.hold("off", "element_crystal", 1);
        int before = count("memory_sigil");
        // Clears earlier messages so the sound check sees only this ritual's events.
        host.drain();
        host.useOn(0, 64, 0);
        assertTrue(host.drain().contains("[sound] server hand_magic_renewed:ritual_start @ 0 64 0"));
        // Both hands are emptied, so the shard and crystal are consumed at the start. The center
        // reports can_be_used:false while the ritual runs.
        assertTrue(host.player.m_21205_().m_41619_());
        assertTrue(host.player.m_21206_().m_41619_());
        assertTrue(host.block(0, 64, 0).contains("can_be_used:false"));
        // No result after 20 ticks, and one sigil after 45 in total, so the result arrives between
        // ticks 21 and 45.
        host.tick(20);
        assertEquals(before, count("memory_sigil"));
        host.tick(25);
        assertEquals(before + 1, count("memory_sigil"));
        assertTrue(host.drain().contains("[sound] server hand_magic_renewed:ritual_end @ 0 64 0"));
        assertTrue(host.block(0, 64, 0).contains("can_be_used:true"));
    }

    @Test
    void incompleteRitualDoesNothing() {
        // Clones first so BINDING stays intact for other tests. Straight becomes chalk_yoe instead
        // of chalk_zar.
        String[] wrong = BINDING.clone();
        wrong[2] = "chalk_yoe";
        layout(20, 0, "north", wrong);
        host.hold("main", "memory_shard", 1);
        host.hold("off", "element_crystal", 1);
        int before = count("memory_sigil");
        host.drain();
        host.useOn(20, 64, 0);
        host.tick(45);
        assertEquals(before, count("memory_sigil"));
        // Nothing is consumed, no start sound plays, and the center stays usable.
        assertEquals(1, count("memory_shard"));
        assertEquals(1, count("element_crystal"));
        assertTrue(host.drain().stream().noneMatch(s -> s.contains("ritual_start")));
        assertTrue(host.block(20, 64, 0).contains("can_be_used:true"));
    }

    @Test
    void lockedRitualIsRefusedUntilResearched() {
        // Same pattern as BINDING, but with fire runes.
        String[] fire = {"fire_chalk_iop", "fire_chalk_iop", "fire_chalk_zar", "fire_chalk_iop", "fire_chalk_yoe", "fire_chalk_yoe", "fire_chalk_yoe", "fire_chalk_yoe"};
        layout(0, 20, "north", fire);
        vars().researched_rituals = "";
        host.hold("main", "adept_wand", 1);
        host.hold("off", "mana_filled_element_crystal", 1);
        host.drain();
        host.useOn(0, 64, 20);
        // An empty researched_rituals refuses the ritual with a red action-bar message and keeps
        // the held items.
        assertTrue(host.drain().contains("[actionbar] §4This ritual is not researched"));
        host.tick(45);
        assertEquals(0, count("master_wand"));
        assertEquals(1, count("adept_wand"));

        // With "wa" researched, the same layout and items turn the adept wand into a master wand
        // and leave ice_walker on the player.
        vars().researched_rituals = "wa";
        host.useOn(0, 64, 20);
        host.tick(45);
        assertEquals(1, count("master_wand"));
        assertEquals(0, count("adept_wand"));
        assertTrue(host.effects().contains("hand_magic_renewed:ice_walker"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"north", "south", "west", "east"})
    void runeLayoutIsRecognisedForEachFacingAndNotWithTwoRunesSwapped(String facing) {
        // All eight runes differ, so every one of the 28 swaps changes the layout.
        String[] runes = {"chalk_iop", "chalk_yoe", "chalk_zar", "fire_chalk_iop", "fire_chalk_yoe", "fire_chalk_zar", "water_chalk_iop", "water_chalk_yoe"};
        layout(100, 100, facing, runes);
        assertTrue(recognised(runes), facing);
        for (int i = 0; i < 8; i++)
            for (int j = i + 1; j < 8; j++) {
                String[] swapped = runes.clone();
                swapped[i] = runes[j];
                swapped[j] = runes[i];
                layout(100, 100, facing, swapped);
                // The check still asks for the unswapped order, so it must fail against the
                // swapped layout now in the world.
                assertFalse(recognised(runes), facing + " with " + runes[i] + " and " + runes[j] + " swapped");
            }
    }

    // argument order of the procedure: Right-Back, Left-Straight, Left, Back, Right, Left-Back, Right-Straight, Straight
    static boolean recognised(String[] r) {
        // Prefixes names with MOD so the procedure receives full ids. The center is fixed at
        // 100,64,100, matching the layout call in the parameterized test.
        return CheckingRightBlocksRitualProcedure.execute(host.level, 100, 64, 100, MOD + r[7], MOD + r[4], MOD + r[0], MOD + r[3],
                MOD + r[1], MOD + r[6], MOD + r[5], MOD + r[2]);
    }
}
