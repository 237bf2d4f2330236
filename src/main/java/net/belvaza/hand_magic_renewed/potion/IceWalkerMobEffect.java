/*
 * Neutral effect that runs the ice walker procedure every tick at the affected entity's position.
 */
package net.belvaza.hand_magic_renewed.potion;

import net.belvaza.hand_magic_renewed.procedures.IceWalkerOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class IceWalkerMobEffect extends MobEffect {
    public IceWalkerMobEffect() {
        // The second argument is the effect's colour as a packed int.
        super(MobEffectCategory.NEUTRAL, -6697729);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only the level and the double coordinates are passed, not the entity or the amplifier.
        IceWalkerOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True for every duration and amplifier, so the tick action runs on each game tick.
        return true;
    }
}
