/*
 * Declares the mod's sound events in a deferred registry. Each sound is keyed by a name in the
 * hand_magic_renewed namespace, and register adds them to a mod event bus.
 */
package net.belvaza.hand_magic_renewed.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
	/**
	 * Only the entries registered on this object before register(bus) is called become real sound
	 * events, so every field below must be set up during class loading.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"hand_magic_renewed");

	/**
	 * The registry name and the ResourceLocation path are the same string, so the sound event's id
	 * matches its registry key. Keep the two in step when adding or renaming a sound.
	 */
	public static final RegistryObject<SoundEvent> MAGIC = REGISTRY.register("magic",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("magic"))));

	public static final RegistryObject<SoundEvent> THE_ALONE_NIGHT = REGISTRY.register("the_alone_night",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("the_alone_night"))));

	public static final RegistryObject<SoundEvent> SPELL_RESEARCH = REGISTRY.register("spell_research",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("spell_research"))));

	public static final RegistryObject<SoundEvent> FAIL_TO_CAST = REGISTRY.register("fail_to_cast",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("fail_to_cast"))));

	public static final RegistryObject<SoundEvent> EASTER_EGG_1 = REGISTRY.register("easter_egg_1",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("easter_egg_1"))));

	public static final RegistryObject<SoundEvent> EASTER_EGG_2 = REGISTRY.register("easter_egg_2",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("easter_egg_2"))));

	/**
	 * The two ritual sounds are the last entries. They follow the same name-equals-path pattern as
	 * the rest.
	 */
	public static final RegistryObject<SoundEvent> RITUAL_START = REGISTRY.register("ritual_start",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("ritual_start"))));
	public static final RegistryObject<SoundEvent> RITUAL_END = REGISTRY.register("ritual_end",
			() -> SoundEvent.m_262824_(new ResourceLocation("hand_magic_renewed", ("ritual_end"))));
	/**
	 * Call this with the mod event bus during mod setup. Until then, get() on any field above has
	 * nothing to return.
	 */
	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
