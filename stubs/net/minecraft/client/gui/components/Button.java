// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.gui.components;

public abstract class Button extends AbstractButton {
    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height);
        f_93717_ = onPress;
    }

    @Override
    public void m_5691_() {
        f_93717_.m_93750_(this);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
