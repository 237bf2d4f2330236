/*
 * Registers the mod's mana filling and ritual categories with JEI, fills them from
 * ManaFillingRecipeManager.RECIPES and RitualRecipeManager.RECIPES, and attaches info texts to
 * several items. When JEI hands over its runtime, onRuntimeAvailable stores it in a static field.
 * From then on reloadRitualRecipes can swap the ritual list: it hides the current recipes,
 * rebuilds the list with RitualRecipeManager.reload(), then adds the new contents. RitualCategory
 * and RitualJeiReloadHandler queue that reload on the client, and it does nothing until the
 * runtime is stored.
 */
package net.belvaza.hand_magic_renewed.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipe;
import net.belvaza.hand_magic_renewed.recipe.ManaFillingRecipeManager;
import net.belvaza.hand_magic_renewed.recipe.RitualRecipe;
import net.belvaza.hand_magic_renewed.recipe.RitualRecipeManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class ModJeiInformation implements IModPlugin {

    private static final ResourceLocation ID = new ResourceLocation("hand_magic_renewed", "main");

    /**
     * Null until JEI reports its runtime. It is static so the static reload method, called from
     * other classes, can reach it.
     */
    private static IJeiRuntime jeiRuntime = null;

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Both categories get JEI's GUI helper, which they use to build their background and icon
        // drawables.
        registration.addRecipeCategories(
                new ManaFillingCategory(registration.getJeiHelpers().getGuiHelper()),
                new RitualCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        ModJeiInformation.jeiRuntime = jeiRuntime;
        reloadRitualRecipes();
    }

    /**
     * Hiding runs before reload() so it targets the recipes JEI currently shows. Adding runs after
     * it so JEI receives the rebuilt list.
     */
    public static void reloadRitualRecipes() {
        // Any call made before onRuntimeAvailable, such as a reload queued while JEI is still
        // starting, returns here with no effect.
        if (jeiRuntime == null) return;

        RecipeType<RitualRecipe> type =
                new RecipeType<>(RitualCategory.UID, RitualRecipe.class);

        jeiRuntime.getRecipeManager().hideRecipes(type, RitualRecipeManager.RECIPES);
        RitualRecipeManager.reload();
        jeiRuntime.getRecipeManager().addRecipes(type, RitualRecipeManager.RECIPES);

    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Mana filling recipes are registered once, from the manager's list as it stands at this
        // point. No later path in this class refreshes them.
        registration.addRecipes(
                new RecipeType<>(ManaFillingCategory.UID, ManaFillingRecipe.class),
                ManaFillingRecipeManager.RECIPES
        );

        // The runtime does not exist yet during registerRecipes, so the ritual list is rebuilt
        // here for the initial registration. Later changes go through reloadRitualRecipes.
        RitualRecipeManager.reload();
        registration.addRecipes(
                new RecipeType<>(RitualCategory.UID, RitualRecipe.class),
                RitualRecipeManager.RECIPES
        );

        // Item info descriptions
        registration.addIngredientInfo(
                List.of(
                        new ItemStack(ModItems.LOST_PAGE.get()),
                        new ItemStack(ModItems.RITUAL_SCROLL_PIECE.get())
                ),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.hand_magic_renewed.lost_page_info")
        );

        // Each addIngredientInfo call attaches one translated text to every stack in its list.
        registration.addIngredientInfo(
                List.of(
                        new ItemStack(ModItems.SPELL_WRITING_SCROLL.get())
                ),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.hand_magic_renewed.spell_research_info")
        );

        // LOST_PAGE and RITUAL_SCROLL_PIECE also appear in the first list, so those two items
        // carry both descriptions.
        registration.addIngredientInfo(
                List.of(
                        new ItemStack(ModItems.MANA_AMETHYST_CLUSTER.get()),
                        new ItemStack(ModItems.THE_ALONE_NIGHT.get()),
                        new ItemStack(ModItems.MEMORY_SHARD.get()),
                        new ItemStack(ModItems.LOST_PAGE.get()),
                        new ItemStack(ModItems.RITUAL_SCROLL_PIECE.get()),
                        new ItemStack(ModItems.RITUAL_BERRY.get())
                ),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.hand_magic_renewed.found_in_structures")
        );
    }
}
