/*
 * Drains a player's mana by a configured amount when they finish using the item, clamping at zero,
 * and only while the MANA_USAGE game rule read through m_46207_ holds. The current mana is read
 * through orElse with a fresh PlayerVariables. Writes go through ifPresent, so nothing is stored
 * for an entity without the capability.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.config.HandMagicConfig;
import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AmethystCarrotPlayerFinishesUsingItemProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (world.m_6106_().m_5470_().m_46207_(ModGameRules.MANA_USAGE)) {
            // With AMETHYSTCARROTREGEN at 20, mana 50 becomes 30 and mana 20 becomes 0 in this
            // branch, while mana 12 falls to the next branch and is set to 0.
            if ((entity
                    .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount >= HandMagicConfig.AMETHYSTCARROTREGEN
                            .get()) {
                {
                    double _setval = (entity
                            .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount
                            - HandMagicConfig.AMETHYSTCARROTREGEN.get();
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(capability -> {
                                capability.mana_amount = _setval;
                                capability.markDirty();
                            });
                }
            } else if ((entity
                    .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount > 0) {
                {
                    // The amount is not subtracted here because that would push mana below zero,
                    // for example 12 - 20 = -8.
                    double _setval = 0;
                    entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(capability -> {
                                capability.mana_amount = _setval;
                                capability.markDirty();
                            });
                }
            }
        }
    }
}
