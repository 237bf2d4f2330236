/*
 * Defines a neutral mob effect with a fixed color value, whose m_6584_ override returns true for
 * every duration and amplifier.
 */
package net.belvaza.hand_magic_renewed.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GestureInvisibilityMobEffect extends MobEffect {
    public GestureInvisibilityMobEffect() {
        super(MobEffectCategory.NEUTRAL, -6750004);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
