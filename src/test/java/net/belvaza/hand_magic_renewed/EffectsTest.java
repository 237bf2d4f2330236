/*
 * Checks the mod's effects through the shared host: static touch passed to a zombie by the
 * player's attack, ice walker freezing water under the player, and one brewing recipe. The zombie
 * is looked up once and reused, so each attack test clears its effects first. The player's effects
 * are given with the vanilla effect command.
 */
package net.belvaza.hand_magic_renewed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInHost;

class EffectsTest {
    static StandInHost host;
    static Zombie mob;

    @BeforeAll
    static void load() throws Exception {
        host = new StandInHost("net.belvaza.hand_magic_renewed");
        // Fails the whole class at load when the level holds no zombie.
        mob = (Zombie) host.level.entities.stream().filter(e -> e instanceof Zombie).findFirst().orElseThrow();
    }

    @Test
    void staticTouchSlowsTheHitMobAndIsUsedUp() {
        mob.m_21220_().clear();
        host.runCommand("/effect give @s hand_magic_renewed:static_touch 10");
        host.attack();
        MobEffectInstance slow = mob.m_21124_(MobEffects.f_19597_);
        assertNotNull(slow);
        assertEquals(5, slow.m_19564_());
        assertEquals(80, slow.m_19557_());
        // One hit uses the effect up, so it is gone from the player.
        assertFalse(host.player.m_21023_(ModMobEffects.STATIC_TOUCH.get()));
    }

    // amplifier of static touch → slowness amplifier and ticks, blindness ticks (0 = none) on the hit mob
    @ParameterizedTest
    @CsvSource({"0, 5, 80, 0", "1, 7, 120, 120", "2, 10, 160, 160", "4, 10, 160, 160"})
    void staticTouchStrengthFollowsItsAmplifier(int amplifier, int slowAmp, int ticks, int blindTicks) {
        // Reading the rows: amplifier 1 gives 7 for 120 ticks plus 120 ticks of blindness, while
        // amplifier 4 gives the same as amplifier 2, so the strength stops growing at 2.
        mob.m_21220_().clear();
        host.runCommand("/effect give @s hand_magic_renewed:static_touch 10 " + amplifier);
        host.attack();
        assertEquals(slowAmp, mob.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(ticks, mob.m_21124_(MobEffects.f_19597_).m_19557_());
        MobEffectInstance blind = mob.m_21124_(MobEffects.f_19610_);
        assertEquals(blindTicks, blind == null ? 0 : blind.m_19557_());
        host.attack();
        assertEquals(ticks, mob.m_21124_(MobEffects.f_19597_).m_19557_(), "a second hit adds nothing once the effect is used up");
    }

    @Test
    void attackWithoutStaticTouchLeavesTheMobAlone() {
        mob.m_21220_().clear();
        // Removes any static touch left over from an earlier test, so the hit must add nothing.
        host.player.m_21195_(ModMobEffects.STATIC_TOUCH.get());
        host.attack();
        assertTrue(mob.m_21220_().isEmpty());
    }

    @Test
    void iceWalkerFreezesWaterUnderThePlayer() {
        host.setBlock(0, 63, 0, "water", null);
        host.runCommand("/effect give @s hand_magic_renewed:ice_walker 10");
        host.tick(1);
        assertEquals("minecraft:frosted_ice", host.block(0, 63, 0));
    }

    // block under the player, with the effect, block after one tick
    @ParameterizedTest
    @CsvSource({"bubble_column, true, frosted_ice", "farmland, true, farmland", "water, false, water"})
    void iceWalkerFreezesOnlyWaterAndOnlyWhileActive(String under, boolean active, String after) {
        // Removed first so an ice walker given in an earlier run cannot freeze the block.
        host.player.m_21195_(ModMobEffects.ICE_WALKER.get());
        // The rows show that a bubble column freezes like water, farmland stays, and water stays
        // when the effect is missing.
        host.setBlock(0, 63, 0, under, null);
        if (active)
            host.runCommand("/effect give @s hand_magic_renewed:ice_walker 10");
        host.tick(1);
        assertEquals("minecraft:" + after, host.block(0, 63, 0));
    }

    @Test
    void awkwardPotionAndManaFilledCrystalBrewGestureInvisibility() {
        // The output is checked by its Potion tag; the two failing pairs below show that both the
        // awkward base and the filled crystal are required.
        ItemStack out = host.brew("minecraft:awkward", "hand_magic_renewed:mana_filled_element_crystal");
        assertSame(Items.f_42589_, out.m_41720_());
        assertEquals("hand_magic_renewed:gesture_invisibility", out.m_41783_().m_128461_("Potion"));
        assertTrue(host.brew("minecraft:awkward", "hand_magic_renewed:element_crystal").m_41619_());
        assertTrue(host.brew("minecraft:empty", "hand_magic_renewed:mana_filled_element_crystal").m_41619_());
    }
}
