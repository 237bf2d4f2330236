/*
 * On each LivingEntityUseItemEvent.Finish, while the MANA_USAGE game rule is on, charges the
 * entity's mana_amount a cost taken from the item that finished being used. The Forge subscriber
 * forwards to the private execute, which the public overload also reaches with a null event that
 * the body never reads. Reads go through orElse with a fresh PlayerVariables, so an entity without
 * the capability is compared against a default object, while writes go through ifPresent and leave
 * such an entity unchanged.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ManaRegenerationProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event != null && event.getEntity() != null) {
			// event.getItem() is passed so that the cost comes from the item whose use just
			// finished.
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getItem());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((world.m_6106_().m_5470_().m_46207_(ModGameRules.MANA_USAGE))) {
			// The cost is Math.round of the int from m_38744_ plus the float from m_38745_, each
			// read only when m_41472_ is true and 0 otherwise; for 4 and 0.3 the sum 4.3 rounds to
			// 4, so 10 mana becomes 6.
			if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount) >= Math
					.round(((itemstack.m_41720_().m_41472_() ? itemstack.m_41720_().m_41473_().m_38744_() : 0) + (itemstack.m_41720_().m_41472_() ? itemstack.m_41720_().m_41473_().m_38745_() : 0F)))) {
				{
					double _setval = (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount
							- Math.round(((itemstack.m_41720_().m_41472_() ? itemstack.m_41720_().m_41473_().m_38744_() : 0) + (itemstack.m_41720_().m_41472_() ? itemstack.m_41720_().m_41473_().m_38745_() : 0F)));
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mana_amount = _setval;
						capability.markDirty();
					});
				}
			} else if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).mana_amount) > 0) {
				{
					// Reached when mana is below the cost but still positive: 3 mana against a
					// cost of 4 drops to 0 rather than going negative, while zero or negative mana
					// is left as it is.
					double _setval = 0;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mana_amount = _setval;
						capability.markDirty();
					});
				}
			}
		}
	}
}
