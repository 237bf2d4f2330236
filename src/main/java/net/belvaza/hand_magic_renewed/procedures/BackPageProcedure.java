/*
 * Steps a player's spell scroll page back by one, wrapping from page 1 to the last page, then
 * refreshes the page view through SpellScrollPageInfo1To10Procedure. Pages count from 1 and are
 * stored as doubles in the player's capability.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BackPageProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Page 3 becomes 2 here. A page below 1, such as 0, matches neither branch, so it stays
        // unchanged and the view is not refreshed.
        if ((entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage > 1) {
            {
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage - 1;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.SpellScrollPage = _setval;
                            capability.markDirty();
                        });
            }
            // The refresh runs after the write, so it reads the new page.
            SpellScrollPageInfo1To10Procedure.execute(world, entity);
        } else if ((entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage == 1) {
            {
                // From page 1 the page wraps to max_spell_scroll_pages, so with 5 pages it becomes
                // 5, and max_spell_scroll_pages is also the last reachable page.
                double _setval = (entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_spell_scroll_pages;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.SpellScrollPage = _setval;
                            capability.markDirty();
                        });
            }
            SpellScrollPageInfo1To10Procedure.execute(world, entity);
        }
    }
}
