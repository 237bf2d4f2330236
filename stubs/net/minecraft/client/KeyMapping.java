// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        // Unlike Minecraft's class, key and category are ignored here.
        this.name = name;
    }

    public String m_90860_() {
        return name;
    }

    public void standInPress() {
        clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }
}
