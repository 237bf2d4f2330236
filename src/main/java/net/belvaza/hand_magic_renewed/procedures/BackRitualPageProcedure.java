package net.belvaza.hand_magic_renewed.procedures;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BackRitualPageProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        if (((HandMagicRenewedModVariables.PlayerVariables) entity
                .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables())).ritual_page > 0) {
            {
                double _setval = ((HandMagicRenewedModVariables.PlayerVariables) entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).ritual_page - 1;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).ritual_page = _setval;
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).markDirty();
                        });
            }
            RitualScrollCheckerProcedure.execute(world, entity);
        } else {
            {
                double _setval = ((HandMagicRenewedModVariables.PlayerVariables) entity
                        .getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new HandMagicRenewedModVariables.PlayerVariables())).max_ritual_pages;
                entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).ritual_page = _setval;
                            ((HandMagicRenewedModVariables.PlayerVariables) capability).markDirty();
                        });
            }
            RitualScrollCheckerProcedure.execute(world, entity);
        }
    }
}
