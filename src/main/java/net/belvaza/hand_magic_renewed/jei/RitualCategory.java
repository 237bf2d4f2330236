/*
 * Lays out ritual recipes in JEI on a 210 by 150 background: two hand slots on the left, a grid
 * with up to eight block slots around a fixed ritual center block, and the result to the right of
 * the grid. draw renders the recipe name centred near the top. It also queues a reload of the
 * ritual list through ModJeiInformation, at most once per 15 seconds. getTooltipStrings shows the
 * name and info when the mouse is over a small area near the top right, or placeholders while the
 * recipe is locked.
 */
package net.belvaza.hand_magic_renewed.jei;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.belvaza.hand_magic_renewed.init.ModBlocks;
import net.belvaza.hand_magic_renewed.init.ModItems;
import net.belvaza.hand_magic_renewed.recipe.RitualRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class RitualCategory implements IRecipeCategory<RitualRecipe> {

    public static final ResourceLocation UID =
            new ResourceLocation("hand_magic_renewed", "ritual_recipes");

    /**
     * Slot pitch in pixels; grid cells are multiples of it, so gx(4) = 34 + 4 * 18 = 106 and gy(4)
     * = 2 + 72 = 74.
     */
    private static final int S = 18;

    private static final int HAND_X = 8;
    private static final int HAND_Y = 2;

    /**
     * The grid starts 26 pixels right of the hand column, leaving room for the 18 pixel hand slots
     * plus a gap.
     */
    private static final int GRID_X = 34;
    private static final int GRID_Y = 2;

    private static final int INFO_SIZE = 18;
    private static final int WIDTH  = 210;
    private static final int HEIGHT = 150;
    /**
     * INFO_X = 210 - 24 = 186, so the hover area covers x 186 to 204 and y 6 to 24.
     */
    private static final int INFO_X = WIDTH - 24;
    private static final int INFO_Y = 6;

    /**
     * Shared by every instance and every recipe drawn. It starts at 0, so the first draw after
     * startup always queues a reload.
     */
    private static long lastReload = 0;
    private static final long RELOAD_COOLDOWN_MS = 15000; // 15 seconds

    private final IDrawable background;
    private final IDrawable icon;

    public RitualCategory(IGuiHelper jei) {
        background = jei.createDrawable(
                new ResourceLocation("hand_magic_renewed", "textures/screens/ritual_jei.png"),
                0, 0, WIDTH, HEIGHT
        );

        icon = jei.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModItems.RITUAL_SCROLL_PIECE.get())
        );
    }

    @Override
    public RecipeType<RitualRecipe> getRecipeType() {
        return new RecipeType<>(UID, RitualRecipe.class);
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.hand_magic_renewed.jei.ritual");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    private int gx(int col) {
        return GRID_X + col * S;
    }

    private int gy(int row) {
        return GRID_Y + row * S;
    }

    @Override
    public void draw(RitualRecipe recipe,
                     IRecipeSlotsView view,
                     GuiGraphics gg,
                     double mouseX,
                     double mouseY) {

        Font font = Minecraft.m_91087_().f_91062_;

        // Refresh recipes if cooldown passed
        long now = System.currentTimeMillis();
        // JEI calls draw each frame for every visible recipe. The shared timestamp limits reloads
        // to one per 15 seconds across all of them, and the reload is queued instead of run during
        // drawing.
        if (now - lastReload > RELOAD_COOLDOWN_MS) {
            lastReload = now;

            // Defer the reload to the client's task queue
            Minecraft.m_91087_().m_6937_(ModJeiInformation::reloadRitualRecipes);
        }

        // Draw recipe name only
        int color = recipe.locked ? 0xFF4444 : 0x553300;
        // Centres the name: a 90 pixel wide name starts at (210 - 90) / 2 = 60, at y 8. Locked
        // recipes use 0xFF4444, others 0x553300.
        int textWidth = font.m_92895_(recipe.name);
        gg.m_280056_(font, recipe.name, (WIDTH - textWidth) / 2, 8, color, false);
    }

    @Override
    public List<Component> getTooltipStrings(RitualRecipe recipe, IRecipeSlotsView slots, double mouseX, double mouseY) {
        // Both bounds are inclusive, so the area is INFO_SIZE + 1 = 19 pixels on each side.
        if (mouseX >= INFO_X && mouseX <= INFO_X + INFO_SIZE &&
                mouseY >= INFO_Y && mouseY <= INFO_Y + INFO_SIZE) {

            // While locked, placeholder lines replace both name and info. The first one is styled
            // with 0xFF4444, the value draw uses for locked names.
            if (recipe.locked) {
                return List.of(
                        Component.m_237113_("???")
                                .m_130938_(s -> s.m_131136_(true).m_178520_(0xFF4444)),
                        Component.m_237113_("???")
                );
            }

            return List.of(
                    Component.m_237113_(recipe.name)
                            .m_130938_(s -> s.m_131136_(true)),
                    Component.m_237113_(recipe.info)
            );
        }
        // Outside the info area no tooltip lines are returned.
        return List.of();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder b, RitualRecipe r, IFocusGroup f) {
        // The hand slots stack at x 8: off hand at y 2 + 18 = 20, main hand at y 2 + 36 + 2 = 40,
        // leaving a 2 pixel gap. Unlike grid slots, they get their stacks even when empty.
        b.addSlot(
                RecipeIngredientRole.INPUT,
                HAND_X, HAND_Y + S
        ).addItemStack(r.offHand);

        b.addSlot(
                RecipeIngredientRole.INPUT,
                HAND_X, HAND_Y + S * 2 + 2
        ).addItemStack(r.mainHand);

        // Positions are symmetric around the centre at column 4, row 4 (pixels 106, 74): block4
        // above at row 1 and block3 below at row 7. block1 and block2 sit at columns 1 and 7, and
        // block5 to block8 on the diagonals at columns 2 and 6, rows 2 and 6.
        addInput(b, r.block4, gx(4), gy(1));

        addInput(b, r.block5, gx(2), gy(2));
        addInput(b, r.block6, gx(6), gy(2));

        addInput(b, r.block1, gx(1), gy(4));
        // The centre slot always shows the item form of the RITUAL_CENTER block, whatever the
        // recipe.
        addInput(b, new ItemStack(ModBlocks.RITUAL_CENTER.get().m_5456_()), gx(4), gy(4));
        addInput(b, r.block2, gx(7), gy(4));

        addInput(b, r.block7, gx(2), gy(6));
        addInput(b, r.block8, gx(6), gy(6));

        addInput(b, r.block3, gx(4), gy(7));

        // The result goes 8 pixels past the last grid column's slot, at gx(7) + 18 + 8 = 160 + 26
        // = 186, on the centre row at y 74.
        b.addSlot(
                RecipeIngredientRole.OUTPUT,
                gx(7) + S + 8,
                gy(4)
        ).addItemStack(r.result);
    }

    /**
     * Always creates the slot so the layout stays fixed, but adds the stack only when m_41619_
     * returns false. Otherwise the slot is left with no ingredient.
     */
    private void addInput(IRecipeLayoutBuilder b, ItemStack stack, int x, int y) {
        IRecipeSlotBuilder slot = b.addSlot(
                RecipeIngredientRole.INPUT,
                x, y
        );
        if (!stack.m_41619_()) {
            slot.addItemStack(stack);
        }
    }
}
