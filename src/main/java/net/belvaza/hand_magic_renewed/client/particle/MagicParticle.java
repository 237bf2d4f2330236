package net.belvaza.hand_magic_renewed.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

// The glitter and hand sign particles: one sprite of their sprite set, standing where they were spawned
public class MagicParticle extends TextureSheetParticle {
	/**
	 * Builds each particle at the spawn position; the three velocity arguments are dropped, so the
	 * particle does not drift on its own.
	 */
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new MagicParticle(level, x, y, z, spriteSet);
	}

	protected MagicParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
		super(level, x, y, z);
		// Chooses one sprite from the set once, at construction, so the particle keeps that image
		// for its whole life.
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
