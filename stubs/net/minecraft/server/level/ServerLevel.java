// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    // one game tick: random ticks (each randomly ticking block with chance randomTickSpeed/4096, as in a
    // chunk section) and the ticks of entities other than players (the loader ticks the players)
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        int speed = gameRules.m_46215_(GameRules.f_46147_);
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
            if (e.getValue().m_60823_() && f_46441_.m_188503_(4096) < speed && m_8055_(e.getKey()) == e.getValue())
                e.getValue().m_222972_(this, e.getKey(), f_46441_);
        for (Entity e : new ArrayList<>(entities))
            if (!(e instanceof Player))
                e.m_8119_();
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        standInParticles.add(ForgeRegistries.PARTICLE_TYPES.getKey(particle.m_6012_()) + " @ " + fmt(x, y, z) + (count != 1 ? " x" + count : ""));
        return count;
    }
}
