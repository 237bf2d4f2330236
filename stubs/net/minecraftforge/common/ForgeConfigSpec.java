// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder push(String name) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            // No config file is read, so get always returns this clamped default.
            return new DoubleValue(Math.max(min, Math.min(max, defaultValue)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T value;

        ConfigValue(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double value) {
            super(value);
        }
    }
}
