// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;

public interface ResourceManager {
    Stream<PackResources> m_7536_();

    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);

    Optional<Resource> m_213713_(ResourceLocation location);

    default Stream<PackResources> listPacks() {
        return m_7536_();
    }

    default Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        return m_214159_(path, filter);
    }
}
