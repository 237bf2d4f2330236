/*
 * Declares the mod's potion registry, which holds a single potion wrapping the gesture
 * invisibility effect, and exposes a register method that attaches it to a mod event bus.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS,
            "hand_magic_renewed");

    /**
     * The lambda delays ModMobEffects.GESTURE_INVISIBILITY.get() until registration runs. The
     * instance lasts 12000 ticks, which is 600 seconds or 10 minutes at 20 ticks per second. It
     * uses amplifier 0, which is level I, with ambient set to false and visible set to true.
     */
    public static final RegistryObject<Potion> GESTURE_INVISIBILITY = REGISTRY.register("gesture_invisibility", () -> new Potion(new MobEffectInstance(ModMobEffects.GESTURE_INVISIBILITY.get(), 12000, 0, false, true)));

    public static void register(IEventBus bus) {
        REGISTRY.register(bus);
    }
}
