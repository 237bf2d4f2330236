/*
 * Cycles the mana bar overlay position stored in the player's capability one step forward and
 * tells the player it changed. Starting inside the range, the value runs 0, 1 and so on up to 8,
 * then back to 0, which gives nine positions. The same notice is sent in both branches.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChangeManaBarPositionProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // The test is <= 7, so 7 still moves up to 8. Only a value above 7, such as 8 or 7.5,
        // resets to 0.
        if ((entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_overlay_placement <= 7) {
            {
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_overlay_placement + 1;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.mana_overlay_placement = _setval;
                            capability.markDirty();
                        });
            }
            // The notice is sent only when the level's m_5776_() is false, and it does not include
            // the new position.
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_(Component
                        .m_237115_("text.hand_magic_renewed.show_mana_bar_overlay_changed_position").getString()), true);
        } else {
            {
                // Resetting to 0 rather than 1 keeps 0 as one of the positions in the cycle.
                double _setval = 0;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.mana_overlay_placement = _setval;
                            capability.markDirty();
                        });
            }
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_(Component
                        .m_237115_("text.hand_magic_renewed.show_mana_bar_overlay_changed_position").getString()), true);
        }
    }
}
