/*
 * Provider for the purple glitter particle; it hands over to MagicParticle, so it differs only by
 * its sprite set.
 */
package net.belvaza.hand_magic_renewed.client.particle;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class PurpleGlitterParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return MagicParticle.provider(spriteSet);
	}
}
