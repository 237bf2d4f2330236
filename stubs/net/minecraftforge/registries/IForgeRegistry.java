// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    void register(ResourceLocation key, V value);
}
