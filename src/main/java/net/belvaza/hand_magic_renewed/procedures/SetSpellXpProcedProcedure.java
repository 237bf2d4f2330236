/*
 * Handles a command that stores an XP value for a named spell in a target entity's persistent
 * data. The target comes from the "player_entity" argument, and the double "xp" is stored through
 * m_128347_ under the "spell_name" string as its key. Unlike the mana commands, no capability or
 * sync is involved. The chat report echoes the arguments directly instead of reading the stored
 * data back.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SetSpellXpProcedProcedure {
	/**
	 * entity is the caller; a null caller skips the write entirely.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		(new Object() {
			public Entity getEntity() {
				try {
					// Errors are printed and null is returned instead of being thrown.
					return EntityArgument.m_91452_(arguments, "player_entity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity()).getPersistentData().m_128347_(StringArgumentType.getString(arguments, "spell_name"), DoubleArgumentType.getDouble(arguments, "xp"));
		// Message only for a Player caller whose m_9236_().m_5776_() check is false.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component
					.m_237113_(StringArgumentType.getString(arguments, "spell_name") + " " + (Component.m_237115_("text.hand_magic_renewed.debug_xp_changed").getString()) + " - " + ((new DecimalFormat("##")).format(DoubleArgumentType.getDouble(arguments, "xp")) + " "
							+ (Component.m_237115_("text.hand_magic_renewed.debug_for_player").getString()) + " " + ((new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.m_91452_(arguments, "player_entity");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity()).m_5446_().getString()))),
					false);
	}
}
