/*
 * Runs one of two spell procedures for the entity, chosen by the command's command_name string
 * argument: "manafill" or "research_spell". Any other name matches no case and does nothing.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SpellCommandsListProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The special spells that a spell's command names
		switch (StringArgumentType.getString(arguments, "command_name")) {
			case "manafill" -> ManafillProcedure.execute(world, entity);
			// TryResearchSpellProcedure is given the entity's own coordinates, not the position
			// the command ran from.
			case "research_spell" -> TryResearchSpellProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}
}
