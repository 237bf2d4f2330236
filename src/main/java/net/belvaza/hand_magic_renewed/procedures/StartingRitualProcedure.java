/*
 * Plays out a ritual at a center block for one entity on a server level. execute takes one item
 * from each of a living entity's hands, marks the block entity busy, plays the starting sound and
 * two opening particle bursts, then hands the finish to HandMagicRenewedMod.queueServerWork. The
 * queued task spawns the final particles, gives resultitem to a player, runs commandresult, plays
 * the ending sound and clears the busy flag. Each optional string is skipped when empty, and the
 * helpers share one ServerLevel, turning registry ids and command text into sounds, particles and
 * commands.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.util.Locale;

import net.belvaza.hand_magic_renewed.HandMagicRenewedMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class StartingRitualProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double afterspintime, double distance, double negdistance,
			double mainspeed, double offspeed, String commandresult, String endingsound, String finalparticle, String finalparticleboom, String firstparticle,
			String mainhandreq, String offhandreq, String resultitem, String secondparticle, String startingsound) {
		// CreatingRitualAnimationProcedure calls this with empty requirements when no ritual matched
		if (entity == null || mainhandreq.isEmpty() || !(world instanceof ServerLevel _level))
			return;
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		// Effects sit on top of the block, half a block in on x and z and one block up.
		double cx = x + 0.5, cy = y + 1, cz = z + 0.5;
		// The ritual takes one main-hand and one off-hand item; the center is busy until it ends
		if (entity instanceof LivingEntity _livEnt) {
			_livEnt.m_21205_().m_41774_(1);
			_livEnt.m_21206_().m_41774_(1);
		}
		setCanBeUsed(_level, pos, false);
		sound(_level, pos, startingsound);
		particle(_level, entity, firstparticle, cx + distance, cy, cz);
		particle(_level, entity, secondparticle, cx + negdistance, cy, cz);
		// The items travel in to the center, then spin before the result appears
		double speed = Math.max(0.01, Math.min(mainspeed, offspeed));
		HandMagicRenewedMod.queueServerWork((int) (Math.abs(distance) / speed + afterspintime), () -> {
			particle(_level, entity, finalparticle, cx, cy, cz);
			particle(_level, entity, finalparticleboom, cx, cy, cz);
			if (!resultitem.isEmpty() && entity instanceof Player _player) {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultitem));
				if (item != null)
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(item));
			}
			if (!commandresult.isEmpty())
				command(_level, entity, cx, cy, cz, commandresult);
			sound(_level, pos, endingsound);
			// Cleared last, so can_be_used stays false for the whole delay and through every
			// finishing step.
			setCanBeUsed(_level, pos, true);
		});
	}

	private static void setCanBeUsed(ServerLevel level, BlockPos pos, boolean value) {
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity != null)
			blockEntity.getPersistentData().m_128379_("can_be_used", value);
	}

	private static void sound(ServerLevel level, BlockPos pos, String sound) {
		if (!sound.isEmpty())
			level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound)), SoundSource.PLAYERS, 1, 1);
	}

	private static void particle(ServerLevel level, Entity entity, String particle, double x, double y, double z) {
		if (!particle.isEmpty())
			command(level, entity, x, y, z, String.format(Locale.US, "particle %s %.3f %.3f %.3f 0.2 0.2 0.2 0.02 20 force", particle, x, y, z));
	}

	private static void command(ServerLevel level, Entity entity, double x, double y, double z, String command) {
		// The source has permission level 4, sits at x,y,z and carries entity, so @s in the
		// command text resolves to that entity.
		level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "", entity.m_5446_(), level.m_7654_(), entity),
				command);
	}
}
