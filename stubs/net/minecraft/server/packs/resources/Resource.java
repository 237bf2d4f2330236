// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.server.packs.PackResources;

public class Resource {
    private final PackResources source;
    private final IoSupplier<InputStream> stream;

    public Resource(PackResources source, IoSupplier<InputStream> stream) {
        this.source = source;
        this.stream = stream;
    }

    public InputStream m_215507_() throws IOException {
        return stream.m_247737_();
    }

    public InputStream open() throws IOException {
        return m_215507_();
    }
}
