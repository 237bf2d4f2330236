// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class StandInJei implements IJeiRuntime, IRecipeManager, IRecipeRegistration, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IVanillaRecipeFactory {
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Set<Object> hidden = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<String> info = new ArrayList<>();

    public static List<String> run(List<IModPlugin> plugins) {
        StandInJei jei = new StandInJei();
        // The brewing category is added by this stub itself, whereas in JEI the vanilla categories
        // come from its own plugin.
        jei.categories.add(new Brewing());
        for (IModPlugin plugin : plugins)
            plugin.registerCategories(jei);
        for (IModPlugin plugin : plugins)
            plugin.registerRecipes(jei);
        for (IModPlugin plugin : plugins)
            plugin.onRuntimeAvailable(jei);
        Minecraft.m_91087_().standInRunTasks();
        List<String> out = new ArrayList<>();
        for (IRecipeCategory<?> category : jei.categories)
            jei.list(category, out);
        out.addAll(jei.info);
        return out;
    }

    private <T> void list(IRecipeCategory<T> category, List<String> out) {
        List<T> shown = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of()))
            if (!hidden.contains(recipe))
                shown.add(category.getRecipeType().getRecipeClass().cast(recipe));
        out.add("[jei] category " + category.getTitle().getString() + " (" + category.getRecipeType().getUid() + "): " + shown.size() + " recipe(s)");
        for (T recipe : shown) {
            List<Slot> slots = new ArrayList<>();
            category.setRecipe((role, x, y) -> {
                Slot slot = new Slot(role + " " + x + "," + y);
                slots.add(slot);
                return slot;
            }, recipe, new IFocusGroup() {
            });
            out.add("  recipe: " + String.join("; ", slots.stream().map(Slot::toString).toList()));
            GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_());
            if (category.getBackground() != null)
                category.getBackground().draw(graphics, 0, 0);
            category.draw(recipe, new IRecipeSlotsView() {
            }, graphics, -1, -1);
            for (String line : graphics.standInDrawn)
                out.add("    draws " + line);
        }
    }

    private record Slot(String where, List<Object> stacks) implements IRecipeSlotBuilder {
        Slot(String where) {
            this(where, new ArrayList<>());
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients) {
            stacks.addAll(ingredients);
            return this;
        }

        @Override
        public String toString() {
            return where + " " + (stacks.isEmpty() ? "empty" : stacks.stream().map(String::valueOf).reduce((a, b) -> a + " | " + b).get());
        }
    }

    private static class Brewing implements IRecipeCategory<IJeiBrewingRecipe> {
        public RecipeType<IJeiBrewingRecipe> getRecipeType() {
            return RecipeTypes.BREWING;
        }

        public Component getTitle() {
            return Component.m_237113_("Brewing");
        }

        public IDrawable getBackground() {
            return null;
        }

        public IDrawable getIcon() {
            return null;
        }

        public void setRecipe(IRecipeLayoutBuilder builder, IJeiBrewingRecipe recipe, IFocusGroup focuses) {
            builder.addSlot(RecipeIngredientRole.INPUT, 24, 3).addIngredients(null, recipe.getIngredients());
            builder.addSlot(RecipeIngredientRole.INPUT, 1, 36).addIngredients(null, recipe.getPotionInputs());
            builder.addSlot(RecipeIngredientRole.OUTPUT, 81, 3).addItemStack(recipe.getPotionOutput());
        }
    }

    private record Drawable(String what, int getWidth, int getHeight) implements IDrawable {
        public void draw(GuiGraphics guiGraphics, int x, int y) {
            guiGraphics.standInDrawn.add(what + " " + x + " " + y + " " + getWidth + "x" + getHeight);
        }
    }

    private record BrewingRecipe(List<ItemStack> getIngredients, List<ItemStack> getPotionInputs, ItemStack getPotionOutput) implements IJeiBrewingRecipe {
    }

    public IRecipeManager getRecipeManager() {
        return this;
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public IGuiHelper getGuiHelper() {
        return this;
    }

    public IVanillaRecipeFactory getVanillaRecipeFactory() {
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> list) {
        // The recipe type is ignored and recipes are hidden by identity from every category, while
        // JEI hides them only under the given type.
        hidden.addAll(list);
    }

    public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... description) {
        for (Component line : description)
            info.add("[jei] info " + ingredients + ": " + line.getString());
    }

    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        // u and v are dropped, so only the texture and size are recorded, while a JEI drawable
        // shows that region of the texture.
        return new Drawable("blit " + texture, width, height);
    }

    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable("item " + ingredient, 16, 16);
    }

    public IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput) {
        return new BrewingRecipe(ingredients, List.of(potionInput), potionOutput);
    }
}
