/*
 * Checks the mod's two seeds and their crops on the shared host: planting on the clicked block,
 * refusing bad ground or a filled space, and growth on random ticks. Growth tests raise the
 * randomTickSpeed rule to 4096 so that a single tick is expected to reach the crop. They put it
 * back to 3 at the end because the level is shared with the other tests.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.loading.StandInHost;

class CropsTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static void randomTickSpeed(int speed) {
        host.level.gameRules.m_46170_(GameRules.f_46147_).m_151489_(speed, null);
    }

    @Test
    void seedsPlantOnTheClickedBlock() {
        host.setBlock(10, 63, 0, "farmland", null);
        host.hold("main", "ritual_berry_seeds", 2);
        host.useOn(10, 63, 0);
        // The crop goes one block above the clicked farmland, and one of the two seeds is used.
        assertEquals("hand_magic_renewed:ritual_berry_0", host.block(10, 64, 0));
        assertEquals(1, host.player.m_21205_().m_41613_());

        host.setBlock(12, 63, 0, "farmland", null);
        host.hold("main", "mana_fern_seed", 2);
        host.useOn(12, 63, 0);
        assertEquals("hand_magic_renewed:mana_fern_plant", host.block(12, 64, 0));
        assertEquals(1, host.player.m_21205_().m_41613_());
    }

    @Test
    void ritualBerrySeedsNeedFarmlandAndFreeSpace() {
        host.setBlock(20, 63, 0, "water", null);
        host.hold("main", "ritual_berry_seeds", 2);
        host.useOn(20, 63, 0);
        // Water below gives no crop.
        assertEquals("minecraft:air", host.block(20, 64, 0));
        host.setBlock(22, 63, 0, "farmland", null);
        host.setBlock(22, 64, 0, "chalk_iop", null);
        host.useOn(22, 63, 0);
        // The occupied space keeps its chalk, and both seeds stay in hand.
        assertEquals("hand_magic_renewed:chalk_iop", host.block(22, 64, 0));
        assertEquals(2, host.player.m_21205_().m_41613_());
    }

    @Test
    void ritualBerryGrowsOneStageARandomTickUpToStageSix() {
        randomTickSpeed(4096);
        host.setBlock(30, 63, 0, "farmland", null);
        host.setBlock(30, 64, 0, "ritual_berry_0", null);
        for (int stage = 1; stage <= 6; stage++) {
            host.tick(1);
            assertEquals("hand_magic_renewed:ritual_berry_" + stage, host.block(30, 64, 0));
        }
        // Three more ticks leave stage 6 in place, the last stage.
        host.tick(3);
        assertEquals("hand_magic_renewed:ritual_berry_6", host.block(30, 64, 0));
        randomTickSpeed(3);
    }

    @Test
    void manaFernGrowsFullOnARandomTick() {
        randomTickSpeed(4096);
        host.setBlock(40, 64, 0, "mana_fern_plant", null);
        host.tick(1);
        assertEquals("hand_magic_renewed:mana_fern_plant_full_grown", host.block(40, 64, 0));
        // The grown fern stays as it is on later ticks.
        host.tick(2);
        assertEquals("hand_magic_renewed:mana_fern_plant_full_grown", host.block(40, 64, 0));
        randomTickSpeed(3);
    }
}
