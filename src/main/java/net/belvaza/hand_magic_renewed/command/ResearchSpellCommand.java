/*
 * Registers a debug command that takes a target selector and a spell name, given as one word or a
 * quoted phrase. It forwards the command context, with the level and the executing entity, to
 * ResearchSpellProcedureGeneralProcedure. Registration happens when Forge fires
 * RegisterCommandsEvent, which reaches this class through the EventBusSubscriber annotation.
 */
package net.belvaza.hand_magic_renewed.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.belvaza.hand_magic_renewed.procedures.ResearchSpellProcedureGeneralProcedure;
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
public class ResearchSpellCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands
						.m_82127_("hand_magic_renewed:researchspell_debug").requires(s -> s.m_6761_(2))
						.then(Commands.m_82129_("player_entity", EntityArgument.m_91449_())
								.then(Commands.m_82129_("spell_name", StringArgumentType.string())
										.executes(arguments -> {
											Level world = arguments.getSource().getUnsidedLevel();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null && world instanceof ServerLevel _servLevel)
												entity = FakePlayerFactory.getMinecraft(_servLevel);
											EntityArgument.m_91452_(arguments, "player_entity"); // a target that matches no entity fails the command
											ResearchSpellProcedureGeneralProcedure.execute(world, arguments, entity);
											return 0;
										}))));
	}
}
