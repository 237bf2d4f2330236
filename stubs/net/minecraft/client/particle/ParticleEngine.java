// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> standInLive = new ArrayList<>();

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        providers.put(type, registration.create((age, lifetime) -> new TextureAtlasSprite(id)));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        Particle particle = provider == null || level == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (particle != null)
            standInLive.add(particle);
        return particle;
    }

    public void m_107388_() {
        standInLive.forEach(Particle::m_5989_);
        standInLive.removeIf(p -> !p.m_107276_());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
