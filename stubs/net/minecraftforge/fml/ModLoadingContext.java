// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    // no config files here: every value keeps its default
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
    }
}
