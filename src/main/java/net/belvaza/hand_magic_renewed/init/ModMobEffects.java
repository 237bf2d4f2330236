/*
 * Queues four custom mob effects under the hand_magic_renewed namespace. Forge builds each one
 * during registration, after register(bus) attaches REGISTRY to the mod event bus.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.potion.GestureInvisibilityMobEffect;
import net.belvaza.hand_magic_renewed.potion.IceWalkerMobEffect;
import net.belvaza.hand_magic_renewed.potion.LavaWalkerMobEffect;
import net.belvaza.hand_magic_renewed.potion.StaticTouchMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffects {
    public static void register(IEventBus bus) {
        REGISTRY.register(bus);
    }
    /**
     * Declared before the effect fields because static initializers run in order, and a field
     * above it would call register on null. Calling register(bus) first initializes the class,
     * which queues all four entries.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "hand_magic_renewed");
    public static final RegistryObject<MobEffect> GESTURE_INVISIBILITY = REGISTRY.register("gesture_invisibility", GestureInvisibilityMobEffect::new);
    public static final RegistryObject<MobEffect> STATIC_TOUCH = REGISTRY.register("static_touch", StaticTouchMobEffect::new);
    public static final RegistryObject<MobEffect> ICE_WALKER = REGISTRY.register("ice_walker", IceWalkerMobEffect::new);
    public static final RegistryObject<MobEffect> LAVA_WALKER = REGISTRY.register("lava_walker", LavaWalkerMobEffect::new);
}
