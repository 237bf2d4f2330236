/*
 * Registers HandMagicConfig.SPEC as a SERVER config stored under the explicit file name
 * hand_magic_general.toml rather than a generated one.
 */
package net.belvaza.hand_magic_renewed.config;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigs {
    public static void register() {
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.SERVER,
                HandMagicConfig.SPEC,
                "hand_magic_general.toml"
        );
    }
}
