// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
    private record Recipe(Ingredient input, Ingredient ingredient, ItemStack output) {}

    private static final List<Recipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new Recipe(input, ingredient, output));
    }

    /**
     * Only recipes added through addRecipe are searched; Forge also applies vanilla brewing and
     * rejects inputs whose count is not 1.
     */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (Recipe r : RECIPES)
            if (r.input.test(input) && r.ingredient.test(ingredient))
                return r.output.m_41777_();
        return ItemStack.f_41583_;
    }
}
