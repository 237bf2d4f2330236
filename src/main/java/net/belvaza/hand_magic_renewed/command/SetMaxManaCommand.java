/*
 * Registers a debug command that takes a target selector and a non-negative max mana value, then
 * forwards the context and the executing entity to SetMaxManaProcedProcedure. The selector is
 * resolved here only to check that it matches. The entities it returns are discarded, and the
 * procedure receives the whole context.
 */
package net.belvaza.hand_magic_renewed.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.belvaza.hand_magic_renewed.procedures.SetMaxManaProcedProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetMaxManaCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands
						.m_82127_("hand_magic_renewed:setmaxmanausage_debug").requires(s -> s.m_6761_(2))
						.then(Commands.m_82129_("entity", EntityArgument.m_91449_())
								.then(Commands.m_82129_("max_mana_usage", DoubleArgumentType.doubleArg(0))
										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											EntityArgument.m_91452_(arguments, "entity"); // a target that matches no entity fails the command
											SetMaxManaProcedProcedure.execute(arguments, entity);
											// Returning 0 makes the command's result value 0 even
											// when it succeeds, and that 0 is what anything
											// storing the result will read.
											return 0;
										}))));
	}
}
