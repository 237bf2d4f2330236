/*
 * Hooks the mod's particle types up to their client-side factories so the game knows how to draw
 * each one. The class listens on the mod event bus on the client only. When particle providers are
 * being registered, it pairs each type held in ModParticleTypes with the provider method of the
 * matching particle class. Adding a particle type means adding a line here as well as in
 * ModParticleTypes, or that type will have nothing to render it.
 */
package net.belvaza.hand_magic_renewed.init;

import net.belvaza.hand_magic_renewed.client.particle.AquamarineGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.BlueGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.DarkPurpleGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.GrayGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.GreenGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign1Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign2Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign3Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign4Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign5Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign6Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign7Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign8Particle;
import net.belvaza.hand_magic_renewed.client.particle.Handsign9Particle;
import net.belvaza.hand_magic_renewed.client.particle.LightBlueGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.LightYellowGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.OrangeGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.PinkGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.PurpleGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.RedGlitterParticle;
import net.belvaza.hand_magic_renewed.client.particle.YellowGlitterParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listening on the MOD bus with Dist.CLIENT keeps this handler off dedicated servers, where the
 * particle classes and sprite sets are not used.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModParticles {
	/**
	 * The event hands each provider a sprite set for its type, so each particle class can take its
	 * textures from that set instead of looking them up itself.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() resolves the registered particle type, so ModParticleTypes must already
		// have registered its entries on the mod bus. The twelve glitter types follow, one colour
		// per line, each with its own particle class.
		event.registerSpriteSet(ModParticleTypes.RED_GLITTER.get(), RedGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.BLUE_GLITTER.get(), BlueGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.PURPLE_GLITTER.get(), PurpleGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.AQUAMARINE_GLITTER.get(), AquamarineGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.DARK_PURPLE_GLITTER.get(), DarkPurpleGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.YELLOW_GLITTER.get(), YellowGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.GREEN_GLITTER.get(), GreenGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.LIGHT_YELLOW_GLITTER.get(), LightYellowGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.ORANGE_GLITTER.get(), OrangeGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.PINK_GLITTER.get(), PinkGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.LIGHT_BLUE_GLITTER.get(), LightBlueGlitterParticle::provider);
		event.registerSpriteSet(ModParticleTypes.GRAY_GLITTER.get(), GrayGlitterParticle::provider);
		// The nine hand sign particles are numbered 1 to 9, and each number maps to a class with
		// the same number; mixing up a pair would draw the wrong sign for that type.
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_1.get(), Handsign1Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_2.get(), Handsign2Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_3.get(), Handsign3Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_4.get(), Handsign4Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_5.get(), Handsign5Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_6.get(), Handsign6Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_7.get(), Handsign7Particle::provider);
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_8.get(), Handsign8Particle::provider);
		// This is the last of the 21 pairings, so any new type goes after it.
		event.registerSpriteSet(ModParticleTypes.HANDSIGN_9.get(), Handsign9Particle::provider);
	}
}
