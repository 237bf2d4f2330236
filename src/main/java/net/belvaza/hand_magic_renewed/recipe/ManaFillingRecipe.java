/*
 * Holds, in final fields, the Ingredient accepted and the ItemStack produced by one mana filling
 * recipe. The getters return the stored objects themselves, not copies.
 */
package net.belvaza.hand_magic_renewed.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ManaFillingRecipe {
    private final Ingredient input;
    private final ItemStack output;

    public ManaFillingRecipe(Ingredient input, ItemStack output) {
        this.input = input;
        this.output = output;
    }

    public Ingredient getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }
}
