/*
 * Immutable holder for one ritual: display text, the two held items, the result, eight surrounding
 * block stacks, and lock data. RitualRecipeManager builds instances, either from a ritual file or
 * as a placeholder for a locked ritual.
 */
package net.belvaza.hand_magic_renewed.recipe;

import net.minecraft.world.item.ItemStack;

public class RitualRecipe {
    public final String name;
    public final String info;

    // Main items
    public final ItemStack mainHand;
    public final ItemStack offHand;
    /**
     * When built by RitualRecipeManager, this and the other stack fields may be ItemStack.f_41583_
     * if the id in the file was blank or unknown.
     */
    public final ItemStack result;
    // Blocks
    public final ItemStack block1; //Left
    public final ItemStack block2; //Right
    public final ItemStack block3; //Back
    public final ItemStack block4; //Straight
    public final ItemStack block5; //Left-Straight
    public final ItemStack block6; //Right-Straight
    public final ItemStack block7; //Left-Back
    public final ItemStack block8; //Right-Back

    // Locked rituals
    public final boolean locked;
    /**
     * Matched by substring against the player's researched_rituals string; it is kept even on
     * placeholders.
     */
    public final String researchSymbol;
    /**
     * Sort key for the recipe list, ascending; files with -1 never become a RitualRecipe.
     */
    public final int pageNumber;

    /**
     * Stores the arguments without checks; block1 to block8 must be passed in the same order as
     * the fields.
     */
    public RitualRecipe(String name, String info,
                        ItemStack mainHand, ItemStack offHand, ItemStack result,
                        ItemStack block1, ItemStack block2, ItemStack block3, ItemStack block4,
                        ItemStack block5, ItemStack block6, ItemStack block7, ItemStack block8,
                        boolean locked, String researchSymbol, int pageNumber) {
        this.name = name;
        this.info = info;
        this.mainHand = mainHand;
        this.offHand = offHand;
        this.result = result;
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
        this.block4 = block4;
        this.block5 = block5;
        this.block6 = block6;
        this.block7 = block7;
        this.block8 = block8;
        this.locked = locked;
        this.researchSymbol = researchSymbol;
        this.pageNumber = pageNumber;
    }
}
