/*
 * Raises a player's maximum mana by a configured step when they finish using the item, up to a
 * configured cap, and reports the result. The capability is read through orElse with a fresh
 * PlayerVariables, so a missing capability gives that object's values for the comparison. Writes
 * go through ifPresent and are dropped when the capability is absent. The status message is sent
 * only when the level's m_5776_() is false.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

import net.belvaza.hand_magic_renewed.config.HandMagicConfig;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AmethystApplePlayerFinishesUsingItemProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // The cap is checked before adding, so one use can go past it. With a cap of 100, a step
        // of 30 and a current maximum of 90, the check passes and the new maximum is 120, so a
        // later use takes the else branch.
        if ((entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_mana_amount < HandMagicConfig.MAXMANAAPPLEEATEN
                        .get()) {
            {
                // The sum is computed outside the lambda because a lambda can only capture an
                // effectively final local.
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_mana_amount
                        + HandMagicConfig.EACHMANAAPPLEEATEN.get();
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.max_mana_amount = _setval;
                            capability.markDirty();
                        });
            }
            // The maximum is read again after the write, so the message shows the new value, and
            // DecimalFormat "##" prints it without a fraction, turning 40.0 into 40.
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(
                        Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_eaten_mana_upgrade")
                                .getString() + " " + new DecimalFormat("##")
                                        .format((entity
                                                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY,
                                                        null)
                                                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_mana_amount)),
                        true);
        } else {
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_(Component
                        .m_237115_("text.hand_magic_renewed.show_max_eaten_cooldown_upgrades").getString()), true);
        }
    }
}
