// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.network.chat;

public record Style(Boolean bold, Integer color) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131136_(Boolean b) {
        return new Style(b, color);
    }

    public Style m_178520_(int rgb) {
        return new Style(bold, rgb);
    }
}
