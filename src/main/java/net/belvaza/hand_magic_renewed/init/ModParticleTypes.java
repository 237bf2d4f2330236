/*
 * Declares twenty-one simple particle types on a deferred registry in the hand_magic_renewed
 * namespace: twelve coloured glitters and nine numbered hand signs. SimpleParticleType carries no
 * extra data, so code that spawns one passes the type itself as its ParticleOptions. The types
 * exist only once REGISTRY has been attached to the mod event bus and registration has run. Their
 * look on screen comes from client-side particle providers and particle JSON files matched to
 * these same names.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticleTypes {
    /**
     * REGISTRY is attached to the mod event bus through the field itself, since this class
     * declares no register method. Until that registration runs, get() on any handle below throws.
     */
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "hand_magic_renewed");
    /**
     * The false argument is overrideLimiter. These particles stay subject to the client's distance
     * check and Particles setting instead of being forced to show.
     */
    public static final RegistryObject<SimpleParticleType> RED_GLITTER = REGISTRY.register("red_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLUE_GLITTER = REGISTRY.register("blue_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PURPLE_GLITTER = REGISTRY.register("purple_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> AQUAMARINE_GLITTER = REGISTRY.register("aquamarine_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DARK_PURPLE_GLITTER = REGISTRY.register("dark_purple_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> YELLOW_GLITTER = REGISTRY.register("yellow_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GREEN_GLITTER = REGISTRY.register("green_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHT_YELLOW_GLITTER = REGISTRY.register("light_yellow_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ORANGE_GLITTER = REGISTRY.register("orange_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PINK_GLITTER = REGISTRY.register("pink_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHT_BLUE_GLITTER = REGISTRY.register("light_blue_glitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GRAY_GLITTER = REGISTRY.register("gray_glitter", () -> new SimpleParticleType(false));
    /**
     * The hand signs are nine separate types because a SimpleParticleType cannot carry which sign
     * to draw. Code that picks a sign by number has to select the matching field, for example 3
     * gives HANDSIGN_3.
     */
    public static final RegistryObject<SimpleParticleType> HANDSIGN_1 = REGISTRY.register("handsign_1", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_2 = REGISTRY.register("handsign_2", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_3 = REGISTRY.register("handsign_3", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_4 = REGISTRY.register("handsign_4", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_5 = REGISTRY.register("handsign_5", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_6 = REGISTRY.register("handsign_6", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_7 = REGISTRY.register("handsign_7", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_8 = REGISTRY.register("handsign_8", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HANDSIGN_9 = REGISTRY.register("handsign_9", () -> new SimpleParticleType(false));
}
