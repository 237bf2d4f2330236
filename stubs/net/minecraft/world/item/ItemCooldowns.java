// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tick;

    public float m_41521_(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        // Only floored at zero here; the game also caps the fraction at one.
        return c == null ? 0 : Math.max(0, (c[1] - (tick + partialTicks)) / (c[1] - c[0]));
    }

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[]{tick, tick + ticks});
    }

    public void m_41518_() {
        tick++;
        cooldowns.values().removeIf(c -> c[1] <= tick);
    }
}
