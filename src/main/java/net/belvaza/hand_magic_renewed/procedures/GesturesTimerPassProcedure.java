/*
 * Runs for each player at the end of every player tick and advances the player's hand-magic state,
 * which is stored in the PLAYER_VARIABLES_CAPABILITY capability. The private execute reads that
 * capability again for every field, falling back to a fresh PlayerVariables when it is absent,
 * while every write goes through ifPresent, so an entity without the capability is read as
 * defaults and never written. Four independent steps run in order: the gesture timer countdown,
 * the spell cooldown drain, the mana wipe when mana is disabled, and the gesture reset for
 * disallowed held items.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GesturesTimerPassProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the work runs once per tick instead of once for each
		// phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no tick event; it passes a null event to the shared logic.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Count down the gesture timer; once it runs out, clear all pending gestures
		if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables())).first_gesture > 0
				|| (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HandMagicRenewedModVariables.PlayerVariables())).second_gesture > 0
				|| (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HandMagicRenewedModVariables.PlayerVariables())).third_gesture > 0) {
			// The timer counts down only while some gesture is pending; with no gesture above zero
			// it is left untouched. Example: with timer 3 and first_gesture set, the timer goes 3,
			// 2, 1, 0 over three ticks, and on the fourth tick 0 fails this test, so the timer and
			// all three gestures are zeroed.
			if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables())).Gesture_Timer >= 1) {
				{
					double _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables())).Gesture_Timer - 1;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gesture_Timer = _setval;
						capability.markDirty();
					});
				}
			} else {
				{
					// A timer below one, including a fractional or negative value, is clamped to
					// zero, and all three gestures are dropped together.
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gesture_Timer = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.first_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.second_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.third_gesture = _setval;
						capability.markDirty();
					});
				}
			}
		}
		// With the SPELL_COOLDOWN_USAGE rule off, SpellCooldown is left as it is rather than
		// cleared.
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.SPELL_COOLDOWN_USAGE)) {
			// SpellCooldown drains by cooldownspeed / 20 per tick and snaps to zero once less than
			// one step remains. Example: cooldownspeed 10 gives a step of 0.5, so 1.2 becomes 0.7,
			// then 0.2, and the next tick sets 0. With cooldownspeed 0 the step is 0, and a
			// non-negative cooldown never changes.
			if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellCooldown >= (entity
							.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables())).cooldownspeed / 20) {
				{
					double _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellCooldown
							- (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HandMagicRenewedModVariables.PlayerVariables())).cooldownspeed / 20;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SpellCooldown = _setval;
						capability.markDirty();
					});
				}
			} else {
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SpellCooldown = _setval;
						capability.markDirty();
					});
				}
			}
		}
		// When the MANA_USAGE rule is off, any stored mana above zero is zeroed on every tick, so
		// mana is held at zero from tick to tick.
		if ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount > 0
				&& !world.m_6106_().m_5470_().m_46207_(ModGameRules.MANA_USAGE)) {
			{
				double _setval = 0;
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mana_amount = _setval;
					capability.markDirty();
				});
			}
		}
		// Gestures are reset unless both hands are empty or a wand is held with an empty off hand
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.ONLY_EMPTY_OR_WAND_HAND_CASTING)) {
			// Only the main hand is tested against the adept_wands and master_wands tags. A wand
			// held in the off hand, or a main-hand wand with anything in the off hand, still
			// triggers the reset. An entity that is not a LivingEntity is checked as holding
			// ItemStack.f_41583_ in both hands.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() != Blocks.f_50016_.m_5456_()
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_())
					&& (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:adept_wands")))
							|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_())
					&& (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:master_wands")))
							|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_())) {
				{
					// This reset repeats on every tick that the condition holds, zeroing the timer
					// along with the gestures, and it runs after the countdown above within the
					// same tick.
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gesture_Timer = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.first_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.second_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.third_gesture = _setval;
						capability.markDirty();
					});
				}
			}
		}
	}
}
