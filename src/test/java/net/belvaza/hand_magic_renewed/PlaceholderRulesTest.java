/*
 * Checks the procedures that fill placeholders in command text. ReturnSumProcedure evaluates three
 * numbers joined by two operators. ReturnSmallSumProcedure replaces two-term "%name op name%"
 * placeholders in a string. ReturnEveryPlaceholderProcedure fills single and combined placeholders
 * from the player and a fixed set of numbers and texts, which the helper every() supplies.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.belvaza.hand_magic_renewed.procedures.ReturnEveryPlaceholderProcedure;
import net.belvaza.hand_magic_renewed.procedures.ReturnSmallSumProcedure;
import net.belvaza.hand_magic_renewed.procedures.ReturnSumProcedure;
import net.minecraftforge.fml.loading.StandInHost;

class PlaceholderRulesTest {
    static StandInHost host;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
    }

    // a op1 b op2 c: * and / before + and -, else left to right; an unknown operator adds
    @ParameterizedTest
    @CsvSource({"2, 3, 4, +, +, 9", "2, 3, 4, +, *, 14", "10, 4, 1, +, -, 13", "10, 4, 2, +, /, 12",
            "10, 4, 1, -, -, 5", "10, 4, 1, -, +, 7", "10, 4, 2, -, *, 2", "10, 4, 2, -, /, 8",
            "2, 3, 4, *, *, 24", "2, 3, 4, *, +, 10", "2, 5, 1, *, -, 9", "3, 8, 2, *, /, 12",
            "24, 6, 2, /, /, 2", "24, 2, 4, /, +, 16", "24, 4, 1, /, -, 5", "24, 2, 3, /, *, 36",
            "2, 3, 4, %, +, 9", "2, 3, 4, +, ^, 9"})
    void threeTermSumsFollowOperatorPrecedence(double a, double b, double c, String op1, String op2, double result) {
        // Examples: "2,3,4,+,*" evaluates 3*4 first, then adds 2, giving 14. "10,4,2,-,/" gives
        // 10-2=8. "%" and "^" are unknown, so they act as +, and both 2,3,4 rows give 9.
        assertEquals(result, ReturnSumProcedure.execute(a, b, c, op1, op2));
    }

    @Test
    void twoTermPlaceholdersWorkInEitherOrderWithEveryOperator() {
        // From the results, mastery_number_1 reads 3 and wand_usage_2 reads 12: 3+12=15, 12-3=9,
        // 3*12=36, 12/3=4. The "e" term names mastery_number_2 and the "f" term has no spaces
        // around the operator, and both are left in place unchanged.
        String command = "a %mastery_number_1 + wand_usage_2% b %wand_usage_2 - mastery_number_1% c %mastery_number_1 * wand_usage_2%"
                + " d %wand_usage_2 / mastery_number_1% e %mastery_number_2 + wand_usage_2% f %mastery_number_1+wand_usage_2%";
        assertEquals("a 15 b 9 c 36 d 4 e %mastery_number_2 + wand_usage_2% f %mastery_number_1+wand_usage_2%",
                ReturnSmallSumProcedure.execute(1, 3, 2, 12, command, "mastery_number_", "wand_usage_"));
        // A null command yields an empty string rather than an exception.
        assertEquals("", ReturnSmallSumProcedure.execute(1, 3, 2, 12, null, "mastery_number_", "wand_usage_"));
    }

    /**
     * Passes fixed numbers and texts. The first text "fire" answers element_bonus_text_1, "master"
     * answers mastery_text_1 and "true" answers wand_text_1. The other texts are empty.
     */
    private static String every(String command) {
        return ReturnEveryPlaceholderProcedure.execute(host.player, 1, 2, 3, 4, 5, 6, 30, 20, 15, 10, 7, 8, command,
                "fire", "", "", "master", "", "", "true", "", "");
    }

    @Test
    void singlePlaceholdersTakeTheirValueOrText() {
        // %executor% becomes the value of the player's m_20149_, and %executor_y% becomes 64. The
        // unknown %unknown% is kept as written.
        assertEquals("effect give " + host.player.m_20149_() + " 5 15 7 3 64 master true fire %unknown%",
                every("effect give %executor% %extra_number_2% %mastery_3% %wand_usage_2% %element_bonus_3% %executor_y%"
                        + " %mastery_text_1% %wand_text_1% %element_bonus_text_1% %unknown%"));
    }

    @Test
    void combinedPlaceholdersComputeFromTheirParts() {
        // elements 1 2 3, extras 4 5 6, mastery 30 20 15, wand 10 7 8, executor at 0.5 64 0.5
        assertEquals("41 33 37 24 12 120 70 45 59 74",
                every("%mastery_number_1+wand_usage_1+element_bonus_1% %element_bonus_2*mastery_number_2-wand_usage_2%"
                        + " %mastery_number_1 + wand_usage_2% %element_bonus_3 * wand_usage_3% %mastery_number_3 - element_bonus_3%"
                        + " %extra_number_1 * mastery_number_1% %executor_pos_2 + extra_number_3%"
                        + " %extra_number_2+mastery_number_1+wand_usage_1% %executor_pos_2-extra_number_1-element_bonus_1%"
                        + " %wand_usage_1+executor_pos_2*element_bonus_1%"));
    }
}
