// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    public record Coordinates(double[] value, boolean[] relative) {
        public Vec3 resolve(Vec3 origin) {
            return new Vec3(value[0] + (relative[0] ? origin.m_7096_() : 0), value[1] + (relative[1] ? origin.m_7098_() : 0),
                    value[2] + (relative[2] ? origin.m_7094_() : 0));
        }
    }

    private final boolean centerCorrect;

    private Vec3Argument(boolean centerCorrect) {
        this.centerCorrect = centerCorrect;
    }

    public static Vec3Argument m_120841_() {
        return new Vec3Argument(true);
    }

    public static Vec3Argument m_120847_(boolean centerCorrect) {
        return new Vec3Argument(centerCorrect);
    }

    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Coordinates.class).resolve(context.getSource().m_81371_());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] value = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ')
                    throw reader.error("Incomplete (expected 3 coordinates)");
                reader.skip();
            }
            // Only absolute and ~ relative coordinates are read; the ^ local form that the game's
            // argument accepts fails here.
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i])
                reader.skip();
            if (reader.canRead() && reader.peek() != ' ') {
                int start = reader.getCursor();
                value[i] = reader.readDouble();
                if (centerCorrect && !relative[i] && i != 1 && !reader.getString().substring(start, reader.getCursor()).contains("."))
                    value[i] += 0.5;
            } else if (!relative[i]) {
                throw reader.error("Expected double");
            }
        }
        return new Coordinates(value, relative);
    }
}
