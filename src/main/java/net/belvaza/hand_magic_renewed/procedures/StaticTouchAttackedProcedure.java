/*
 * Reacts to any living entity being hurt: when the attacker is a player carrying the STATIC_TOUCH
 * effect, the victim gets debuffs whose strength depends on that effect's amplifier, and
 * STATIC_TOUCH is then removed from the attacker, so one charge is spent on one hit. The Forge
 * event handler passes the event, the victim and the attacker into the private execute, which does
 * all checks. The public overload runs the same logic with no event. Durations come from the
 * STATICTOUCHEFFECTDURATION config value.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.config.HandMagicConfig;
import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StaticTouchAttackedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker is taken from the damage source; a source with no attacking entity
			// gives null, which execute rejects, so such damage never triggers the effect.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers that have no event; it runs the same checks with a null event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt11 && _livEnt11.m_21023_(ModMobEffects.STATIC_TOUCH.get())) == true) {
			if (sourceentity instanceof Player) {
				// The STATIC_TOUCH amplifier picks the tier: 0, 1, or 2 and above. Any other value
				// matches no branch, and the effect then stays on the attacker.
				if ((sourceentity instanceof LivingEntity _livEnt15 && _livEnt15.m_21023_(ModMobEffects.STATIC_TOUCH.get())
						? _livEnt15.m_21124_(ModMobEffects.STATIC_TOUCH.get()).m_19564_()
						: 0) == 0) {
					if (entity instanceof LivingEntity _entity) {
						// Effects are added only when the victim's level is not client side.
						// Durations are in ticks, so a configured 100 gives 100 ticks in this
						// tier.
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) HandMagicConfig.STATICTOUCHEFFECTDURATION.get().doubleValue(), 5));
					}
					// Removing STATIC_TOUCH is not gated on side, unlike the effects added to the
					// victim.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_21195_(ModMobEffects.STATIC_TOUCH.get());
				} else if ((sourceentity instanceof LivingEntity _livEnt25 && _livEnt25.m_21023_(ModMobEffects.STATIC_TOUCH.get())
						? _livEnt25.m_21124_(ModMobEffects.STATIC_TOUCH.get()).m_19564_()
						: 0) == 1) {
					if (entity instanceof LivingEntity _entity) {
						// Tier 1 uses 1.5 times the configured duration, truncated by the int
						// cast: 101 becomes 151.
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) (HandMagicConfig.STATICTOUCHEFFECTDURATION.get().doubleValue() * 1.5), 0));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) (HandMagicConfig.STATICTOUCHEFFECTDURATION.get().doubleValue() * 1.5), 7));
					}
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_21195_(ModMobEffects.STATIC_TOUCH.get());
				} else if ((sourceentity instanceof LivingEntity _livEnt41 && _livEnt41.m_21023_(ModMobEffects.STATIC_TOUCH.get())
						? _livEnt41.m_21124_(ModMobEffects.STATIC_TOUCH.get()).m_19564_()
						: 0) >= 2) {
					// Tier 2 and above doubles the duration, so 100 becomes 200, and raises the
					// f_19597_ amplifier to 10.
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) (HandMagicConfig.STATICTOUCHEFFECTDURATION.get().doubleValue() * 2), 0));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) (HandMagicConfig.STATICTOUCHEFFECTDURATION.get().doubleValue() * 2), 10));
					}
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_21195_(ModMobEffects.STATIC_TOUCH.get());
				}
			}
		}
	}
}
