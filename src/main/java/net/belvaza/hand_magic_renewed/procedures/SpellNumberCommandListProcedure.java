/*
 * For a command run at (x, y, z), hands each online player who is in the same level and within the
 * "distance" argument to SpellCommandsListProcedure, which then acts on that player. Outside a
 * server level it does nothing.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

public class SpellNumberCommandListProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments) {
		if (!(world instanceof ServerLevel _level))
			return;
		double distance = DoubleArgumentType.getDouble(arguments, "distance");
		// Spells run their command from their caster's position: the special spell applies to every player in range
		for (ServerPlayer player : _level.m_7654_().m_6846_().m_11314_()) {
			// Compares squared lengths so no square root is needed: with distance 5, a player
			// offset by (3, 4, 0) gives 9 + 16 = 25 <= 25 and is included. A negative distance
			// squares to the same range.
			double dx = player.m_20185_() - x, dy = player.m_20186_() - y, dz = player.m_20189_() - z;
			// Players in another level are skipped even when their coordinates fall within range.
			if (player.m_9236_() == _level && dx * dx + dy * dy + dz * dz <= distance * distance)
				SpellCommandsListProcedure.execute(world, arguments, player);
		}
	}
}
