// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
