/*
 * Right-click handler for a sigil item that gives an element to the off-hand wand. If the wand is
 * tagged adept or master and has no "Wand_Element" yet, it stores 4 there and uses up one sigil;
 * otherwise a player gets a warning.
 */
package net.belvaza.hand_magic_renewed.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EndSigilRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity is checked against the empty stack, which matches
		// neither tag.
		if ((entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:adept_wands")))
				|| (entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hand_magic_renewed:master_wands")))) {
			// A missing key reads as 0, so only wands never given an element take the value.
			if ((entity instanceof LivingEntity _entGetArmor8 ? _entGetArmor8.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Wand_Element") == 0) {
				(entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Wand_Element", 4);
				itemstack.m_41774_(1);
			} else {
				// The warning is sent only on the server side and is shown as an action-bar
				// message.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A74" + Component.m_237115_("text.hand_magic_renewed.show_wand_already_has_element").getString() + "!!!"), (true));
			}
		}
	}
}
