// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> standInDrawn = new ArrayList<>();
    public int standInX, standInY;

    public GuiGraphics(Minecraft minecraft) {
    }

    /**
     * Nothing is rendered: each call only appends a line to standInDrawn and ignores colour,
     * shadow and texture coordinates, unlike the real class, which draws to the screen.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        standInDrawn.add("blit " + texture + " " + (standInX + x) + " " + (standInY + y) + " " + width + "x" + height);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        standInDrawn.add("text \"" + text + "\" " + (standInX + x) + " " + (standInY + y));
        return x + font.m_92895_(text);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.standInText(), x, y, color, shadow);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        standInDrawn.add("tooltip \"" + text.getString() + "\" " + (standInX + x) + " " + (standInY + y));
    }

    public void m_280245_(Font font, List<FormattedCharSequence> lines, int x, int y) {
        List<String> text = new ArrayList<>();
        for (FormattedCharSequence line : lines)
            text.add(line.standInText());
        standInDrawn.add("tooltip \"" + String.join(" | ", text) + "\" " + (standInX + x) + " " + (standInY + y));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        standInDrawn.add("item " + stack + " " + (standInX + x) + " " + (standInY + y));
    }
}
