/*
 * Checks through the shared host how eating the mod's foods changes mana: the amethyst apple
 * raises the maximum, and the amethyst carrot and ordinary food lower the mana used. manaUsage
 * sets the mod's game rule that decides whether eating lowers mana used. Tests that turn the rule
 * off set it back on, since the level is shared.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.belvaza.hand_magic_renewed.helpers.PlayerDataUtil;
import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.loading.StandInHost;

class FoodTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    static HandMagicRenewedModVariables.PlayerVariables vars() {
        return PlayerDataUtil.get(host.player);
    }

    static void manaUsage(boolean on) {
        host.level.gameRules.m_46170_(ModGameRules.MANA_USAGE).m_46246_(on, host.server);
    }

    @Test
    void amethystAppleRaisesMaxMana() {
        manaUsage(true);
        vars().max_mana_amount = 500;
        host.hold("main", "amethyst_apple", 2);
        host.drain();
        host.eat();
        // One apple raises the maximum by 10, from 500 to 510, and uses one of the two held.
        assertEquals(510, vars().max_mana_amount);
        assertTrue(host.drain().contains("[actionbar] Maximum mana is now 510"));
        assertEquals(1, host.player.m_21205_().m_41613_());
        // The client copy is checked one tick later.
        host.tick(1);
        assertEquals(510, PlayerDataUtil.get(host.clientPlayer).max_mana_amount);
    }

    @Test
    void amethystAppleStopsAtTheConfiguredMaximum() {
        // At 1000 the apple adds nothing, and the action bar shows the translated limit text.
        vars().max_mana_amount = 1000;
        host.hold("main", "amethyst_apple", 1);
        host.drain();
        host.eat();
        assertEquals(1000, vars().max_mana_amount);
        assertTrue(host.drain().contains("[actionbar] " + Component.m_237115_("text.hand_magic_renewed.show_max_eaten_cooldown_upgrades").getString()));
    }

    @Test
    void amethystCarrotRestoresFiftyManaBesidesItsFood() {
        manaUsage(true);
        vars().mana_amount = 100;
        host.hold("main", "amethyst_carrot", 1);
        host.eat();
        assertEquals(100 - 50 - 7, vars().mana_amount); // carrot 50, food 6 + 1.2
    }

    // mana used before, game rule manaUsage, mana used after eating an amethyst apple (nutrition 4 + saturation 1.2 = 5)
    @ParameterizedTest
    @CsvSource({"40, true, 35", "5, true, 0", "3, true, 0", "0, true, 0", "40, false, 40"})
    void eatingFoodLowersManaUsedByNutritionPlusSaturation(double before, boolean rule, double after) {
        // Rows: 40 - 5 = 35; 5 - 5 = 0; 3 - 5 stops at 0 rather than -2; with the rule off, 40
        // stays 40.
        manaUsage(rule);
        vars().max_mana_amount = 500;
        vars().mana_amount = before;
        host.hold("main", "amethyst_apple", 1);
        host.eat();
        assertEquals(after, vars().mana_amount);
        // Switches the rule back on for the tests that follow.
        manaUsage(true);
    }
}
