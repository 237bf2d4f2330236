/*
 * Handles a command that sets a target's cooldownspeed from the "cooldown_ticks" argument and
 * reports the value in seconds. The target comes from the "entity" argument, and the write plus
 * syncInstant happen inside the capability's ifPresent. The stored value keeps tick units; only
 * the chat text divides by 20. The report joins the cooldown text, the seconds figure, the
 * "show_cooldown_seconds" label, the "debug_for_player" text and the target's m_5446_ string.
 */
package net.belvaza.hand_magic_renewed.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SetSpellCooldownProcedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Stored unchanged as ticks; no conversion is applied before the write.
		double double_value = DoubleArgumentType.getDouble(arguments, "cooldown_ticks");
		(new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "entity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity()).getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Written only when the target has the capability, and then synced to that same
			// target.
			capability.cooldownspeed = double_value;
			capability.syncInstant((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity()));
		});
		// Sent only to a Player caller whose m_9236_().m_5776_() check is false.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((Component.m_237115_("text.hand_magic_renewed.debug_cooldown_changed").getString()) + " "
					+ ((new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US))).format((new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "entity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity()).getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables()).cooldownspeed / 20))
					+ " " + (Component.m_237115_("text.hand_magic_renewed.show_cooldown_seconds").getString()) + " " + (Component.m_237115_("text.hand_magic_renewed.debug_for_player").getString()) + " " + ((new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "entity");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity()).m_5446_().getString())),
					false);
	}
}
