package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BackPageProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (((HandMagicRenewedModVariables.PlayerVariables) entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage > 1) {
            {
                double _setval = ((HandMagicRenewedModVariables.PlayerVariables) entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage - 1;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).SpellScrollPage = _setval;
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).markDirty();
                        });
            }
            SpellScrollPageInfo1To10Procedure.execute(world, entity);
        } else if (((HandMagicRenewedModVariables.PlayerVariables) entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).SpellScrollPage == 1) {
            {
                double _setval = ((HandMagicRenewedModVariables.PlayerVariables) entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_spell_scroll_pages;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).SpellScrollPage = _setval;
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).markDirty();
                        });
            }
            SpellScrollPageInfo1To10Procedure.execute(world, entity);
        }
    }
}
