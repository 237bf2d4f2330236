/*
 * Keeps the player's capability fields Wand_Level and Wand_Element in step with the held item at
 * the end of every player tick. A held adept wand gives level 1 and a master wand gives level 2,
 * and in both cases the element is copied from the item's "Wand_Element" value. With no wand held,
 * both fields go back to 0.
 */
package net.belvaza.hand_magic_renewed.procedures;

import javax.annotation.Nullable;

import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WandChecksProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering on END runs the sync once per tick rather than in both phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers that have no tick event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is tested against the empty stack, which belongs to neither wand
		// tag, so it falls into the reset branch.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:adept_wands")))
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:master_wands"))))) {
			// The reset happens only when the level is nonzero, so capability data is not marked
			// dirty on every tick without a wand. Wand_Element is reset only together with the
			// level.
			if (!((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new HandMagicRenewedModVariables.PlayerVariables())).Wand_Level == 0.0)) {
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Wand_Level = 0;
					capability.markDirty();
				});
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Wand_Element = 0;
					capability.markDirty();
				});
			}
		} else {
			// The adept tag is checked first, so an item in both tags gets level 1.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:adept_wands")))) {
				{
					double _setval = 1;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Wand_Level = _setval;
						capability.markDirty();
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:master_wands")))) {
				{
					double _setval = 2;
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Wand_Level = _setval;
						capability.markDirty();
					});
				}
			}
			{
				// The element is copied and marked dirty on every tick while a wand is held. An
				// item without a "Wand_Element" value reads as 0.
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Wand_Element");
				entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Wand_Element = _setval;
					capability.markDirty();
				});
			}
		}
	}
}
