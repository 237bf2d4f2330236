// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package com.mojang.blaze3d.platform;

/**
 * Sizes are fixed at construction in this stub; Minecraft's window updates them on resize.
 */
public class Window {
    private final int width;
    private final int height;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.width = guiScaledWidth;
        this.height = guiScaledHeight;
    }

    public int m_85445_() {
        return width;
    }

    public int m_85446_() {
        return height;
    }
}
