/*
 * Neutral effect that asks to tick every game tick but has no per-tick action in this class.
 */
package net.belvaza.hand_magic_renewed.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LavaWalkerMobEffect extends MobEffect {
    public LavaWalkerMobEffect() {
        super(MobEffectCategory.NEUTRAL, -39424);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
