// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    protected Map<ResourceLocation, JsonElement> m_5944_(ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> out = new HashMap<>();
        manager.m_214159_(directory, rl -> rl.getPath().endsWith(".json")).forEach((rl, res) -> {
            String p = rl.getPath();
            ResourceLocation id = new ResourceLocation(rl.getNamespace(), p.substring(directory.length() + 1, p.length() - 5));
            try (InputStream in = res.open()) {
                out.put(id, gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class));
            } catch (Exception e) {
                // Prints to standard error here, where Minecraft writes through its logger; in
                // both, the bad file is left out and loading goes on.
                System.err.println("Couldn't parse data file " + id + " from " + rl + ": " + e);
            }
        });
        return out;
    }
}
