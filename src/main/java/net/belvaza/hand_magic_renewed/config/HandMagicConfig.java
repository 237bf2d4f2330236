/*
 * Defines five numeric settings in three config sections and builds them into one ForgeConfigSpec
 * that the register methods hand to Forge. The static block runs at class load, so SPEC and every
 * value holder exist before either register call.
 */
package net.belvaza.hand_magic_renewed.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HandMagicConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.DoubleValue MANAAMETHYSTCLUSTERMAXEATEN;
    public static final ForgeConfigSpec.DoubleValue AMETHYSTCARROTREGEN;
    public static final ForgeConfigSpec.DoubleValue EACHMANAAPPLEEATEN;
    public static final ForgeConfigSpec.DoubleValue MAXMANAAPPLEEATEN;
    public static final ForgeConfigSpec.DoubleValue STATICTOUCHEFFECTDURATION;
    public static final ForgeConfigSpec SPEC;

    static {
        // Each push opens a section and must be matched by a pop before build, or later keys nest
        // under the wrong section.
        BUILDER.push("Cooldown");
        // The lower bound is 1 here, unlike the 0 of the other four settings, so zero is out of
        // range for this one.
        MANAAMETHYSTCLUSTERMAXEATEN = BUILDER.defineInRange("maxAmethystClustersConsumed", 10.0D, 1.0D, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mana");
        AMETHYSTCARROTREGEN = BUILDER.defineInRange("amethystCarrotManaRegen", 50.0D, 0.0D, Double.MAX_VALUE);
        EACHMANAAPPLEEATEN = BUILDER.defineInRange("eachManaAppleUpgrade", 10.0D, 0.0D, Double.MAX_VALUE);
        MAXMANAAPPLEEATEN = BUILDER.defineInRange("maxManaWithUpgrades", 1000.0D, 0.0D, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Effects");
        STATICTOUCHEFFECTDURATION = BUILDER.defineInRange("staticTouchEffectDuration", 80.0D, 0.0D, Double.MAX_VALUE);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    /**
     * ModConfigs.register hands this same SPEC to Forge as a SERVER config instead of COMMON.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC);
    }


}
