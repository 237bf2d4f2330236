/*
 * Food item built with FoodProperties. Its m_5922_ override keeps the base Item's result stack,
 * then runs AmethystCarrotPlayerFinishesUsingItemProcedure with the world and the entity, and
 * returns that base result.
 */
package net.belvaza.hand_magic_renewed.item;

import net.belvaza.hand_magic_renewed.procedures.AmethystCarrotPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class AmethystCarrotItem extends Item {
	public AmethystCarrotItem() {
		// The food builder gets 6 and 1.2f and lacks the extra m_38765_ call the apple's builder
		// makes.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(1.2f).m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		AmethystCarrotPlayerFinishesUsingItemProcedure.execute(world, entity);
		return retval;
	}
}
