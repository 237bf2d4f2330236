// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    /**
     * Rules are kept in registration order; Minecraft keeps its rule types sorted by name.
     */
    public static final Map<Key<?>, Type<?>> REGISTERED = new LinkedHashMap<>();
    public static final Key<IntegerValue> f_46147_ = m_46189_("randomTickSpeed", Category.UPDATES, IntegerValue.m_46312_(3));
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        REGISTERED.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        // A value is made from its registered default on first lookup; Minecraft creates every
        // rule when GameRules is constructed.
        return (T) rules.computeIfAbsent(key, k -> REGISTERED.get(k).factory.get());
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).m_46288_();
    }

    public enum Category {
        PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
    }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id, Category category) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class Type<T extends Value<T>> {
        final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String m_5831_();

        public abstract void m_7377_(String value);

        @Override
        public String toString() {
            return m_5831_();
        }
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean m_46223_() {
            return value;
        }

        /**
         * The server argument is ignored; Minecraft's setter also runs the rule's change callback.
         */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String m_5831_() {
            return Boolean.toString(value);
        }

        @Override
        public void m_7377_(String value) {
            this.value = Boolean.parseBoolean(value);
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        public static Type<IntegerValue> m_46312_(int defaultValue) {
            return new Type<>(() -> new IntegerValue(defaultValue));
        }

        public int m_46288_() {
            return value;
        }

        public void m_151489_(int value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String m_5831_() {
            return Integer.toString(value);
        }

        @Override
        public void m_7377_(String value) {
            // Bad text throws NumberFormatException here; Minecraft logs a warning and stores 0.
            this.value = Integer.parseInt(value);
        }
    }
}
