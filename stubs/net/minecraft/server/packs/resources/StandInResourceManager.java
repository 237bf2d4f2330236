// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

// the mod's own resources (src/main/resources on the classpath) as one pack per classpath root
public class StandInResourceManager implements ResourceManager {
    /**
     * Both shared managers scan the classpath once, at class load.
     */
    public static final StandInResourceManager SERVER_DATA = new StandInResourceManager(PackType.SERVER_DATA);
    public static final StandInResourceManager CLIENT_RESOURCES = new StandInResourceManager(PackType.CLIENT_RESOURCES);

    private final PackType type;
    private final List<PackResources> packs = new ArrayList<>();

    /**
     * Only file-protocol classpath roots holding data or assets become packs, so resources inside
     * jars are not found; with none, src/main/resources under the working directory is used.
     */
    public StandInResourceManager(PackType type) {
        this.type = type;
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (String dir : new String[]{"data", "assets"})
                for (URL url : Collections.list(StandInResourceManager.class.getClassLoader().getResources(dir)))
                    if (url.getProtocol().equals("file"))
                        roots.add(Paths.get(url.toURI()).getParent());
        } catch (Exception ignored) {
        }
        if (roots.isEmpty() && Files.isDirectory(Paths.get("src/main/resources")))
            roots.add(Paths.get("src/main/resources"));
        roots.forEach(r -> packs.add(new Pack(r)));
    }

    @Override
    public Stream<PackResources> m_7536_() {
        return packs.stream();
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        for (PackResources pack : packs)
            for (String ns : pack.m_5698_(type))
                pack.m_8031_(type, ns, path, (rl, io) -> {
                    if (filter.test(rl))
                        out.put(rl, new Resource(pack, io));
                });
        return out;
    }

    /**
     * Returns the first pack in classpath order that has the file, whereas Minecraft's manager
     * prefers the last, highest-priority pack.
     */
    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (PackResources pack : packs) {
            IoSupplier<InputStream> io = pack.m_214146_(type, location);
            if (io != null)
                return Optional.of(new Resource(pack, io));
        }
        return Optional.empty();
    }

    static class Pack implements PackResources {
        private final Path root;

        Pack(Path root) {
            this.root = root;
        }

        @Override
        public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
            Path p = root.resolve(type.m_10305_()).resolve(location.getNamespace()).resolve(location.getPath());
            return Files.isRegularFile(p) ? () -> Files.newInputStream(p) : null;
        }

        @Override
        public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
            Path nsDir = root.resolve(type.m_10305_()).resolve(namespace);
            Path dir = nsDir.resolve(path);
            // I/O errors while walking are swallowed and give a partial or empty listing.
            if (!Files.isDirectory(dir))
                return;
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(Files::isRegularFile).sorted().forEach(f -> {
                    String rel = nsDir.relativize(f).toString().replace('\\', '/');
                    ResourceLocation rl = ResourceLocation.m_135820_(namespace + ":" + rel);
                    if (rl != null)
                        output.accept(rl, () -> Files.newInputStream(f));
                });
            } catch (IOException ignored) {
            }
        }

        @Override
        public Set<String> m_5698_(PackType type) {
            Set<String> out = new TreeSet<>();
            try (Stream<Path> dirs = Files.list(root.resolve(type.m_10305_()))) {
                dirs.filter(Files::isDirectory).forEach(d -> out.add(d.getFileName().toString()));
            } catch (IOException ignored) {
            }
            return out;
        }

        /**
         * Every pack reports this same fixed id instead of its own pack id.
         */
        @Override
        public String m_5542_() {
            return "mod_resources";
        }
    }
}
