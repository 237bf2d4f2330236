// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);

    <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients);
}
