/*
 * Single-stack page that recalculates its state every inventory tick and shows procedure-built
 * text as its tooltip.
 */
package net.belvaza.hand_magic_renewed.item;

import java.util.List;

import net.belvaza.hand_magic_renewed.procedures.LostPageCalculationProcedure;
import net.belvaza.hand_magic_renewed.procedures.TheLostPageKnowledgeProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LostPageItem extends PlainItem {
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		LostPageCalculationProcedure.execute(world, itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		list.add(Component.m_237113_(TheLostPageKnowledgeProcedure.execute(itemstack)));
	}
}
