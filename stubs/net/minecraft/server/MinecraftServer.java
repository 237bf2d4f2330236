// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;

/**
 * Builds one level, one player list and one command set when constructed; unlike the real server,
 * it loads no worlds and runs no tick loop.
 */
public class MinecraftServer {
    private final ResourceManager resourceManager;
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public ResourceManager m_177941_() {
        return getResourceManager();
    }

    public Commands getCommands() {
        return commands;
    }

    public Commands m_129892_() {
        return getCommands();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * Returns the one level built with this server, not a level looked up by dimension.
     */
    public ServerLevel m_129783_() {
        return overworld;
    }
}
