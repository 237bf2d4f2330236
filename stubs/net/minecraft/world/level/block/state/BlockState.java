// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    /**
     * True only for Blocks.f_50016_; Minecraft reads this from a flag in the block's properties.
     */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.m_6908_().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " to " + value + " on " + this);
        // Each call builds a new instance, so states must be compared with equals; in Minecraft
        // each state is one shared instance and == works.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public boolean m_60823_() {
        return block.m_6724_(this);
    }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.m_213898_(this, level, pos, random);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> j.add(p.m_61708_() + "=" + ((Property) p).m_6940_(v)));
        return block + j.toString();
    }
}
