// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;
    private final int xTexStart, yTexStart, yDiffTex, textureWidth, textureHeight;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture,
            int textureWidth, int textureHeight, Button.OnPress onPress) {
        super(x, y, width, height, onPress);
        this.texture = texture;
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffTex = yDiffTex;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the mouse position sets hover here; Minecraft also counts keyboard focus and uses a
        // third texture row when the button is inactive.
        boolean hovered = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
        guiGraphics.m_280163_(texture, f_93620_, f_93621_, xTexStart, yTexStart + (hovered ? yDiffTex : 0), f_93618_, f_93619_, textureWidth, textureHeight);
    }
}
