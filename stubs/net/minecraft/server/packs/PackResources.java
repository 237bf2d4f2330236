// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources {
    IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location);

    void m_8031_(PackType type, String namespace, String path, ResourceOutput output);

    Set<String> m_5698_(PackType type);

    String m_5542_();

    default void listResources(PackType type, String namespace, String path, ResourceOutput output) {
        m_8031_(type, namespace, path, output);
    }

    default Set<String> getNamespaces(PackType type) {
        return m_5698_(type);
    }

    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {
    }
}
