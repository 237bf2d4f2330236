// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> standInLive = new ArrayList<>();

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Sprite names are read from the particle definition as soon as the provider is
        // registered, whereas the game's engine fills each sprite set later, on every resource
        // reload.
        List<TextureAtlasSprite> sprites = sprites(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        providers.put(type, registration.create((age, lifetime) -> sprites.get(age * (sprites.size() - 1) / lifetime)));
    }

    // the sprites that particles/<id>.json lists (textures/particle/<name>.png, missingno where that is absent); none without it
    private static List<TextureAtlasSprite> sprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        ResourceManager rm = Minecraft.m_91087_().m_91098_();
        Optional<Resource> definition = rm.m_213713_(new ResourceLocation(id.getNamespace(), "particles/" + id.getPath() + ".json"));
        if (definition.isEmpty())
            return sprites;
        try (InputStream in = definition.get().open()) {
            for (JsonElement e : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(e.getAsString());
                ResourceLocation texture = new ResourceLocation(name.getNamespace(), "textures/particle/" + name.getPath() + ".png");
                sprites.add(new TextureAtlasSprite(rm.m_213713_(texture).isPresent() ? texture : new ResourceLocation("minecraft", "missingno")));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sprites;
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
        // Live particles are never capped here, unlike the game's engine, which limits each render
        // type to a fixed count and drops the oldest once full.
        standInLive.removeIf(p -> !p.m_107276_());
    }

    // what the level renderer draws of the live particles: each one's sprite where it stands
    public List<String> standInDrawn() {
        List<String> drawn = new ArrayList<>();
        for (Particle p : standInLive)
            if (p instanceof TextureSheetParticle t)
                drawn.add(String.format("particle %s @ %.2f %.2f %.2f", t.f_108321_.name(), p.f_107212_, p.f_107213_, p.f_107214_));
        return drawn;
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
