// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller STAND_IN = new ProfilerFiller() {
    };
}
