/*
 * Toggles one spell symbol, wrapped in square brackets, in the target player's spells_researched
 * string. An absent symbol is appended and a present one has every bracketed copy removed. The
 * caller supplies the symbol, and the target comes from the "player_entity" command argument,
 * which is resolved again at each read, write and syncInstant call. A chat report naming the spell
 * argument, the action and the target then goes to the entity that ran the command.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ResearchSpellProcedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity, String spell_symbol) {
		// A null executing entity or symbol returns before any change, even though the target is
		// resolved separately from the arguments.
		if (entity == null || spell_symbol == null)
			return;
		// The brackets make the test match whole entries: in "[fire][ice]", symbol "ice" is found
		// as "[ice]", while "ic" is not found. A missing capability reads as a fresh
		// PlayerVariables through orElse.
		if (!((new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player_entity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched
						.contains("[" + spell_symbol + "]")) {
			// The value is computed before the lambda so it can be captured. Example: "[fire]"
			// plus symbol "ice" becomes "[fire][ice]".
			String _setval = ((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player_entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity()).getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched
							+ "[" + spell_symbol + "]";
			new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player_entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity().getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The field is assigned before syncInstant so the sync carries the new value. With
				// no capability, ifPresent skips both steps.
				capability.spells_researched = _setval;
				capability.syncInstant(new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player_entity");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity());
			});
			// The message is sent only when the executing entity is a Player and its
			// m_9236_().m_5776_() check is false. It starts with the raw "spell_name" argument,
			// followed by the translated action and the target's m_5446_() text.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(StringArgumentType.getString(arguments, "spell_name") + " "
						+ Component.m_237115_("text.hand_magic_renewed.debug_spell_researched").getString() + " "
						+ Component.m_237115_("text.hand_magic_renewed.debug_for_player").getString() + " "
						+ new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player_entity");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
									return null;
								}
							}
						}.getEntity().m_5446_().getString()), false);
		} else {
			// replace strips every "[symbol]" copy, so "[ice][fire][ice]" with "ice" becomes
			// "[fire]".
			String _setval = ((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player_entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity()).getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables())).spells_researched
							.replace("[" + spell_symbol + "]", "");
			new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player_entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity().getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.spells_researched = _setval;
				capability.syncInstant(new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player_entity");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity());
			});
			// Same layout as the researched message, but it uses the forgotten translation key.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(StringArgumentType.getString(arguments, "spell_name") + " "
						+ Component.m_237115_("text.hand_magic_renewed.debug_spell_forgoten").getString() + " "
						+ Component.m_237115_("text.hand_magic_renewed.debug_for_player").getString() + " "
						+ new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player_entity");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
									return null;
								}
							}
						}.getEntity().m_5446_().getString()), false);
		}
	}
}
