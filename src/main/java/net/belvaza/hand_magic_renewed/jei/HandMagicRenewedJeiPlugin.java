/*
 * Registers one brewing recipe with JEI, with a mana filled element crystal as the ingredient. It
 * turns a potion stack carrying Potions.f_43602_ into one carrying the mod's GESTURE_INVISIBILITY
 * potion. registerRecipes builds both potion stacks, lets JEI's vanilla recipe factory combine
 * them with the ingredient, and hands the single result to JEI under RecipeTypes.BREWING.
 */
package net.belvaza.hand_magic_renewed.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.init.ModPotions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

@JeiPlugin
public class HandMagicRenewedJeiPlugin implements IModPlugin {

    /**
     * Kept distinct from the hand_magic_renewed:main ID in ModJeiInformation, so the mod registers
     * two separate JEI plugins.
     */
    private static final ResourceLocation UID = new ResourceLocation("hand_magic_renewed", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();

        // Both potion stacks start as new stacks of the same base item and differ only in the
        // potion passed to PotionUtils.m_43549_.
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);

        ItemStack invis = PotionUtils.m_43549_(
                new ItemStack(Items.f_42589_),
                ModPotions.GESTURE_INVISIBILITY.get()
        );

        // The factory takes the ingredient list first, then the input potion, then the output
        // potion. Here the list holds a single crystal stack.
        IJeiBrewingRecipe recipe = factory.createBrewingRecipe(
                List.of(new ItemStack(ModItems.MANA_FILLED_ELEMENT_CRYSTAL.get())),
                awkward,
                invis
        );

        registration.addRecipes(RecipeTypes.BREWING, List.of(recipe));
    }
}
