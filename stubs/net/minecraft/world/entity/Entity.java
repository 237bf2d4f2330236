// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    private UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Map<ResourceLocation, ICapabilityProvider> capabilities = Map.of();
    private boolean capsValid = true;
    public int f_19797_;
    public String standInName = "Entity";

    public Entity(Level level) {
        this.level = level;
    }

    /**
     * Forge attaches capabilities in the entity constructor; this stub does it only when this
     * method is called.
     */
    public void gatherCapabilities() {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    // a removed entity's capabilities answer empty until it is revived
    public void invalidateCaps() {
        capsValid = false;
    }

    public void revive() {
        capsValid = true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid)
            return LazyOptional.empty();
        for (ICapabilityProvider p : capabilities.values()) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o.isPresent())
                return o;
        }
        return LazyOptional.empty();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Level m_9236_() {
        return level;
    }

    public Level level() {
        return level;
    }

    /**
     * Ticking here only bumps f_19797_; the game's entity tick also runs movement and other
     * per-tick work.
     */
    public void m_8119_() {
        f_19797_++;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public Vec2 m_20155_() {
        return new Vec2(xRot, yRot);
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public Component m_7755_() {
        return Component.m_237113_(standInName);
    }

    public Component m_5446_() {
        return m_7755_();
    }

    /**
     * Always true here; in the game an entity stops being alive once removed.
     */
    public boolean m_6084_() {
        return true;
    }

    @Override
    public String toString() {
        return standInName + "[" + String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", x, y, z) + "]";
    }
}
