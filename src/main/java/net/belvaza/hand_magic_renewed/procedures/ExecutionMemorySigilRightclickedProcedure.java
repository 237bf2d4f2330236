/*
 * Records the player's three current gestures onto a memory sigil on its first use. On each later
 * use it loads them back into the player and casts them through SpellTestProcedure. The item's
 * "Used" flag picks which of the two branches runs. Both branches put the sigil's item type on a
 * 60-tick cooldown that blocks the next use.
 */
package net.belvaza.hand_magic_renewed.procedures;

import java.text.DecimalFormat;

import net.belvaza.hand_magic_renewed.init.ModGameRules;
import net.belvaza.hand_magic_renewed.network.HandMagicRenewedModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ExecutionMemorySigilRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double counter = 0;
		// Reads the cooldown fraction of the sigil's item type with no partial tick. Anything
		// above 0 means it is still cooling down, and a non-player always reads 0.
		counter = entity instanceof Player _plr ? _plr.m_36335_().m_41521_(itemstack.m_41720_(), 0) : 0;
		if (counter <= 0) {
			if (!itemstack.m_41784_().m_128471_("Used")) {
				// Recording needs at least one nonzero gesture, so an empty sequence leaves the
				// sigil unused. Without the capability, the values come from a newly built
				// default.
				if (((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).first_gesture != 0
						|| (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).second_gesture != 0)
						|| (entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).third_gesture != 0) {
					itemstack.m_41784_().m_128347_("first_gesture", ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).first_gesture));
					itemstack.m_41784_().m_128347_("second_gesture", ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).second_gesture));
					itemstack.m_41784_().m_128347_("third_gesture", ((entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HandMagicRenewedModVariables.PlayerVariables())).third_gesture));
					// The gestures are copied to the tag before this call, so whatever it does to
					// the player's gestures cannot reach the stored copy.
					RemoveGesturesProcedure.execute(entity);
					if (entity instanceof Player _plr)
						_plr.m_36335_().m_41524_(itemstack.m_41720_(), 60);
					itemstack.m_41784_().m_128379_("Used", true);
					// DecimalFormat("##") prints each stored double as a whole number. For
					// example, 3.0, 0.0 and 7.0 print as "3 - 0 - 7".
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(Component.m_237115_("text.hand_magic_renewed.show_gestures_in_memory_sigil_now").getString() + " " + new DecimalFormat("##").format((itemstack.m_41784_().m_128459_("first_gesture")))
								+ " " + "-" + " " + new DecimalFormat("##").format((itemstack.m_41784_().m_128459_("second_gesture"))) + " " + "-" + " " + new DecimalFormat("##").format((itemstack.m_41784_().m_128459_("third_gesture")))),
								(true));
				}
			} else {
				if (entity instanceof Player _plr)
					_plr.m_36335_().m_41524_(itemstack.m_41720_(), 60);
				{
					// Restores each stored gesture into the capability and marks it dirty. When
					// the entity has no capability, these writes are skipped.
					double _setval = itemstack.m_41784_().m_128459_("first_gesture");
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.first_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = itemstack.m_41784_().m_128459_("second_gesture");
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.second_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					double _setval = itemstack.m_41784_().m_128459_("third_gesture");
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.third_gesture = _setval;
						capability.markDirty();
					});
				}
				{
					// Restarts the gesture timer from the GESTURE_MEMORY_TICKS game rule, the same
					// way a first-gesture key press does.
					double _setval = world.m_6106_().m_5470_().m_46215_(ModGameRules.GESTURE_MEMORY_TICKS);
					entity.getCapability(HandMagicRenewedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Gesture_Timer = _setval;
						capability.markDirty();
					});
				}
				// Runs last so it sees the restored gestures and timer. "Used" stays true, so the
				// sigil can be replayed after each cooldown.
				SpellTestProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
