// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.util;

public interface FormattedCharSequence {
    String standInText();

    static FormattedCharSequence m_13714_(String text, net.minecraft.network.chat.Style style) {
        // This stub drops the style, while Minecraft applies it to every character.
        return () -> text;
    }
}
