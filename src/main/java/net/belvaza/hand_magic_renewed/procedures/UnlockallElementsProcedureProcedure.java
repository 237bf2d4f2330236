/*
 * Gives the player named by the command's "player" argument all nine element preparation symbols,
 * prepending each missing one to researched_preparations, and then calls syncInstant for that
 * player. If the argument cannot be resolved, the stack trace is printed and nothing changes.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class UnlockallElementsProcedureProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		Entity player;
		try {
			player = EntityArgument.m_91452_(arguments, "player");
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return;
		}
		// Every element preparation symbol (see ClickedWithElementCrystalProcedure)
		player.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			for (String symbol : new String[]{"v", "i", "t", "f", "c", "o", "l", "u", "a"}) {
				// contains is a substring test, so a symbol already present is not added twice.
				// Starting from an empty string, the loop yields "aulocftiv", which is the array
				// in reverse order.
				if (!capability.researched_preparations.contains(symbol))
					capability.researched_preparations = symbol + capability.researched_preparations;
			}
			capability.syncInstant(player);
		});
	}
}
