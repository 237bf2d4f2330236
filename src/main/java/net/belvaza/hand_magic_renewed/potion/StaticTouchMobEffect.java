/*
 * Defines a neutral mob effect with its own color value, overriding m_6584_ to return true for any
 * duration and amplifier.
 */
package net.belvaza.hand_magic_renewed.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class StaticTouchMobEffect extends MobEffect {
    public StaticTouchMobEffect() {
        super(MobEffectCategory.NEUTRAL, -256);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
