package net.belvaza.hand_magic_renewed.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.init.ModMobEffects;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GestureCirclesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs once per player tick, in the END phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// The event is only passed along and is never read.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null || world == null)
			return;

		// Check game rule
		boolean showParticles = world.m_6106_().m_5470_().m_46207_(ModGameRules.SHOW_GESTURE_PARTICLES);
		if (!showParticles)
			return;

		// Check invisibility
		if (entity instanceof LivingEntity living && living.m_21023_(ModMobEffects.GESTURE_INVISIBILITY.get()))
			return;

		// Get player variables
		HandMagicRenewedModVariables.PlayerVariables vars = entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables());

		// Array of gesture values and their corresponding angle offsets
		int[] gestures = {
				(int) vars.first_gesture,
				(int) vars.second_gesture,
				(int) vars.third_gesture
		};
		// These are used as angle offsets, not x offsets: ×4 gives −2, 0 and 2 radians.
		double[] xOffsets = {
				-0.5,
				0.0,
				0.5
		};

		// Spawn particles for each gesture from 1 to 9
		for (int i = 0; i < gestures.length; i++) {
			int gesture = gestures[i];
			// The cast truncates, so 2.7 draws as 2. A slot at 0 draws nothing.
			if (gesture >= 1 && gesture <= 9) {
				spawnGestureParticle(entity, gesture, xOffsets[i]);
			}
		}
	}

	private static void spawnGestureParticle(Entity entity, int gestureNumber, double offsetIndex) {
		// Particles are only spawned when the entity's level is a ServerLevel.
		if (entity.m_9236_() instanceof ServerLevel _level) {
			// Offset each particle's angle so they are staggered around the entity
			double speed = 0.1;
			// For example, tickCount 100 gives time 10. Slot one's angle is then 10 − 2 = 8 rad on
			// a 0.7 circle.
			double time = entity.f_19797_ * speed;
			double radius = 0.7;
			double angleOffset = offsetIndex * 4.0; // Staggered angle offset per particle
			double angle = time + angleOffset;

			// Calculate x and z with the angle offset
			double x = entity.m_20185_() + Math.cos(angle) * radius;
			double z = entity.m_20189_() + Math.sin(angle) * radius;

			// Calculate y one block above the entity's position
			double y = entity.m_20186_() + 1.0;

			// Format the particle command for this specific gesture and position
			String command = String.format(Locale.US, "particle hand_magic_renewed:handsign_%d %.3f %.3f %.3f 0 0 0 0 1 force", gestureNumber, x, y, z);
			// Locale.US keeps '.' as the decimal separator in the command. A handsign_1 to
			// handsign_9 particle must exist for each drawn value.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), _level, 4, "", entity.m_5446_(), _level.m_7654_(), entity), command);
		}
	}
}
