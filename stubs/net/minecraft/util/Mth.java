// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.util;

public class Mth {
    public static int m_216271_(RandomSource random, int min, int max) {
        // A min above max gives min here, while Minecraft's bound check throws.
        return min >= max ? min : min + random.m_188503_(max - min + 1);
    }
}
