// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.core;

import java.util.function.Predicate;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int m_122429_() {
        return dx;
    }

    public int m_122430_() {
        return dy;
    }

    public int m_122431_() {
        return dz;
    }

    public Axis m_122434_() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    public AxisDirection m_122421_() {
        return dx + dy + dz > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public String m_122433_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String toString() {
        return m_122433_();
    }

    public static Direction m_122402_(String name) {
        for (Direction d : values())
            if (d.m_122433_().equals(name))
                return d;
        return null;
    }

    public static Direction m_122364_(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[i];
    }

    public static Direction m_122387_(Axis axis, AxisDirection dir) {
        for (Direction d : values())
            if (d.m_122434_() == axis && d.m_122421_() == dir)
                return d;
        return NORTH;
    }

    public enum Axis {
        X, Y, Z
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Plane implements Predicate<Direction> {
        HORIZONTAL, VERTICAL;

        @Override
        public boolean test(Direction d) {
            return (d.m_122434_() == Axis.Y) == (this == VERTICAL);
        }
    }
}
