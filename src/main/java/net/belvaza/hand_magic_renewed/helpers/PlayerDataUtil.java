/*
 * Fetches an entity's PlayerVariables capability, or a fresh default instance when the entity is
 * null or lacks the capability.
 */
package net.belvaza.hand_magic_renewed.helpers;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;

public class PlayerDataUtil {
    public static HandMagicRenewedModVariables.PlayerVariables get(Entity entity) {
        if (entity == null) return new HandMagicRenewedModVariables.PlayerVariables();
        // The fallback belongs to no entity, so changes made to it are lost.
        return entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new HandMagicRenewedModVariables.PlayerVariables());
    }
}
