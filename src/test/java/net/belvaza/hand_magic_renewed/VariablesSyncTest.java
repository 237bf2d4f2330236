/*
 * Checks that the mod's per-player variables travel from the server player to the client player.
 * The first test gives every public instance field except dirty and syncCooldown a distinct value,
 * then compares both copies after one tick. The second test changes only the client copy and
 * expects a periodic full sync to restore it within 50 ticks. The third test expects the values to
 * survive a respawn on a new variables object and then reach the client. All three tests share a
 * host that is built once.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables.PlayerVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VariablesSyncTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static PlayerVariables vars(Player p) {
        return PlayerDataUtil.get(p);
    }

    @Test
    void everyVariableReachesTheClientPlayerThroughNbtAndThePacket() throws Exception {
        PlayerVariables server = vars(host.player);
        int n = 0;
        // getFields lists public fields only; static fields and the dirty and syncCooldown fields
        // are skipped both here and in the check below.
        for (Field f : PlayerVariables.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("dirty") || f.getName().equals("syncCooldown"))
                continue;
            n++;
            // Each double gets its count plus 0.5, so no two doubles match (the third counted
            // field gets 3.5). Booleans are flipped, and every other field is given a String,
            // which Field.set rejects for any other type.
            if (f.getType() == double.class)
                f.setDouble(server, n + 0.5);
            else if (f.getType() == boolean.class)
                f.setBoolean(server, !f.getBoolean(server));
            else
                f.set(server, "value of " + f.getName());
        }
        server.Wand_Level = 0; // no wand in hand: the wand check would reset a wand level and element
        server.Wand_Element = 0;
        server.markDirty();
        host.tick(1);
        PlayerVariables client = vars(host.clientPlayer);
        for (Field f : PlayerVariables.class.getFields())
            if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("dirty") && !f.getName().equals("syncCooldown"))
                assertEquals(f.get(server), f.get(client), f.getName());
        // The sync tick must also clear the dirty flag.
        assertFalse(server.dirty);
    }

    @Test
    void periodicFullSyncRestoresAClientCopyThatDrifted() {
        PlayerVariables server = vars(host.player);
        server.mana_amount = 42;
        server.researched_rituals = "wa";
        server.markDirty();
        host.tick(1);
        PlayerVariables client = vars(host.clientPlayer);
        assertEquals(42, client.mana_amount);
        // Only the client copy is changed and nothing is marked dirty, so only the periodic full
        // sync can restore it within the 50 ticks.
        client.mana_amount = 7;
        client.researched_rituals = "";
        host.tick(50);
        assertEquals(42, client.mana_amount);
        assertEquals("wa", client.researched_rituals);
    }

    @Test
    void respawnKeepsTheVariablesOnTheNewPlayerAndItsClient() {
        PlayerVariables before = vars(host.player);
        before.fire_unlocked = true;
        before.mana_amount = 120;
        before.spells_researched = "[lw]";
        host.respawn();
        PlayerVariables after = vars(host.player);
        // Respawn must give a new variables object that still carries the old values.
        assertNotSame(before, after);
        assertTrue(after.fire_unlocked);
        assertEquals(120, after.mana_amount);
        // One tick sends the carried values to the client player.
        host.tick(1);
        assertEquals("[lw]", vars(host.clientPlayer).spells_researched);
    }
}
