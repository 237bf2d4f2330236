// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    // the stand-in reloads at once, on the calling thread
    void standInReload(ResourceManager manager);
}
