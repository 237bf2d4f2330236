/*
 * Steps a player's ritual page back by one, wrapping from page 0 to max_ritual_pages, then calls
 * RitualScrollCheckerProcedure to rebuild the view. Ritual pages start at 0 and are stored as
 * doubles in the player's capability.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BackRitualPageProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Page 2 becomes 1 and page 1 becomes 0. Any value of 0 or below, negative ones included,
        // takes the else branch.
        if ((entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).ritual_page > 0) {
            {
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).ritual_page - 1;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.ritual_page = _setval;
                            capability.markDirty();
                        });
            }
            // The checker runs after the write in both branches, so it reads the updated page.
            RitualScrollCheckerProcedure.execute(world, entity);
        } else {
            {
                // From page 0, with max_ritual_pages at 4, the page becomes 4, so max_ritual_pages
                // acts as the highest index rather than a count.
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_ritual_pages;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.ritual_page = _setval;
                            capability.markDirty();
                        });
            }
            RitualScrollCheckerProcedure.execute(world, entity);
        }
    }
}
