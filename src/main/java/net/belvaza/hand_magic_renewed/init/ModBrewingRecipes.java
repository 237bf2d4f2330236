/*
 * Adds one brewing recipe during common setup, on the Forge mod event bus. enqueueWork defers the
 * registry call to the main thread rather than the parallel setup thread.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBrewingRecipes {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Awkward potion + mana filled element crystal -> gesture invisibility potion (shown by the JEI plugin)
		event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_)),
				Ingredient.m_43929_(ModItems.MANA_FILLED_ELEMENT_CRYSTAL.get()), PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.GESTURE_INVISIBILITY.get())));
	}
}
