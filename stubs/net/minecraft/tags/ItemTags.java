// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.StandInResourceManager;
import net.minecraft.world.item.Item;

public class ItemTags {
    private static Map<ResourceLocation, List<String>> files;

    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256913_, id);
    }

    // the item ids in a tag, from data/<ns>/tags/items/<path>.json ("#" entries name other tags)
    public static Set<ResourceLocation> standInValues(ResourceLocation tag) {
        if (files == null) {
            Map<ResourceLocation, List<String>> m = new HashMap<>();
            StandInResourceManager.SERVER_DATA.m_214159_("tags/items", rl -> rl.getPath().endsWith(".json")).forEach((rl, res) -> {
                try (InputStream in = res.open()) {
                    JsonObject o = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                    String p = rl.getPath();
                    List<String> values = m.computeIfAbsent(new ResourceLocation(rl.getNamespace(), p.substring(11, p.length() - 5)), k -> new java.util.ArrayList<>());
                    // Entries from every pack are merged and "replace" is never read, unlike
                    // Minecraft, where "replace": true drops lower packs' entries; object entries
                    // are kept even when marked not required.
                    for (JsonElement e : o.getAsJsonArray("values"))
                        values.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                } catch (Exception ignored) {
                }
            });
            files = m;
        }
        Set<ResourceLocation> out = new HashSet<>();
        collect(tag, out, new HashSet<>());
        return out;
    }

    private static void collect(ResourceLocation tag, Set<ResourceLocation> out, Set<ResourceLocation> seen) {
        if (!seen.add(tag))
            return;
        for (String v : files.getOrDefault(tag, List.of())) {
            if (v.startsWith("#"))
                collect(new ResourceLocation(v.substring(1)), out, seen);
            else
                out.add(new ResourceLocation(v));
        }
    }
}
