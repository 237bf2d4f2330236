/*
 * Describes how JEI renders a mana filling recipe: a 100 by 40 region of a mod texture as
 * background, the mana filled element crystal as icon, a translated title, and two slots.
 * setRecipe puts the recipe's input ingredient in an input slot at (15, 11) and its output stack
 * in an output slot at (71, 11), both inside the background. The UID links this category to the
 * recipe type under which ModJeiInformation registers ManaFillingRecipeManager.RECIPES.
 */
package net.belvaza.hand_magic_renewed.jei;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipe;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ManaFillingCategory implements IRecipeCategory<ManaFillingRecipe> {

    /**
     * Must equal the UID in the RecipeType that ModJeiInformation uses when registering mana
     * filling recipes, or those recipes match no category.
     */
    public static final ResourceLocation UID =
            new ResourceLocation("hand_magic_renewed", "mana_filling_recipes_hand_magic");

    private final IDrawable background;
    private final IDrawable icon;

    public ManaFillingCategory(IGuiHelper helper) {
        // Uses the texture region from its top-left corner, 100 pixels wide and 40 tall. The slot
        // coordinates in setRecipe are relative to this area.
        this.background = helper.createDrawable(
                new ResourceLocation("hand_magic_renewed", "textures/screens/mana_filling_jei.png"),
                0, 0,
                100, 40
        );
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModItems.MANA_FILLED_ELEMENT_CRYSTAL.get())
        );
    }

    /**
     * Builds a new RecipeType on each call. JEI compares types by UID and recipe class, so each
     * instance matches the one used at registration.
     */
    public RecipeType<ManaFillingRecipe> getRecipeType() {
        return new RecipeType<>(UID, ManaFillingRecipe.class);
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.hand_magic_renewed.jei.mana_filling_spell");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder,
                          ManaFillingRecipe recipe,
                          IFocusGroup focuses) {

        // Lists every stack in the array from recipe.getInput().m_43908_() in one slot, so JEI
        // cycles through them when there is more than one. The output slot sits 56 pixels further
        // right.
        builder.addSlot(RecipeIngredientRole.INPUT, 15, 11)
                .addIngredients(VanillaTypes.ITEM_STACK, List.of(recipe.getInput().m_43908_()));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 71, 11)
                .addItemStack(recipe.getOutput());
    }
}
