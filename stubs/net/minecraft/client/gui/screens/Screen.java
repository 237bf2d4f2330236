// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component f_96539_;
    private final List<AbstractWidget> children = new ArrayList<>();
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public List<AbstractWidget> m_6702_() {
        return children;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children)
            widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty here, while Minecraft draws a background.
     */
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft first asks shouldCloseOnEsc and also handles Tab
        // and arrow-key focus navigation.
        if (key != GLFW.GLFW_KEY_ESCAPE)
            return false;
        m_7379_();
        return true;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
