/*
 * Registers a debug command whose single string argument, command_name, runs
 * SpellCommandsListProcedure with the level, the context and the executing entity. Given a further
 * distance number, it instead runs SpellNumberCommandListProcedure with the level, the source
 * position and the context. No entity selector is involved, so nothing here checks a target.
 */
package net.belvaza.hand_magic_renewed.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.belvaza.hand_magic_renewed.procedures.SpellCommandsListProcedure;
import net.belvaza.hand_magic_renewed.procedures.SpellNumberCommandListProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpecialSpellsExecutionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands
						.m_82127_("hand_magic_renewed:special_spells_execution").requires(s -> s.m_6761_(2))
						.then(Commands.m_82129_("command_name", StringArgumentType.string()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							SpellCommandsListProcedure.execute(world, arguments, entity);
							return 0;
						}))
						.then(Commands.m_82129_("command_name", StringArgumentType.string())
								.then(Commands.m_82129_("distance", DoubleArgumentType.doubleArg())
										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											// x, y and z are read from the source's position and
											// passed to the procedure as coordinates.
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											SpellNumberCommandListProcedure.execute(world, x, y, z, arguments);
											return 0;
										}))));
	}
}
