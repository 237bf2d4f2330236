// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private final boolean single;

    private EntityArgument(boolean single) {
        this.single = single;
    }

    public static EntityArgument m_91449_() {
        return new EntityArgument(true);
    }

    public static EntityArgument m_91460_() {
        return new EntityArgument(false);
    }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return m_91461_(context, name).iterator().next();
    }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<Entity> found = context.getArgument(name, Selector.class).find(context.getSource());
        if (found.isEmpty())
            throw new CommandSyntaxException("No entity was found", 0);
        return found;
    }

    public record Selector(String text) {
        public List<Entity> find(CommandSourceStack source) {
            List<Entity> found = new ArrayList<>();
            List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
            switch (text) {
                case "@s" -> {
                    if (source.m_81373_() != null)
                        found.add(source.m_81373_());
                }
                // @e yields only online players here, while the game's @e selects every entity in
                // the world.
                case "@a", "@e" -> found.addAll(players);
                case "@p" -> {
                    double x = source.m_81371_().m_7096_(), y = source.m_81371_().m_7098_(), z = source.m_81371_().m_7094_();
                    ServerPlayer nearest = null;
                    double best = Double.MAX_VALUE;
                    for (ServerPlayer p : players) {
                        double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
                        double d = dx * dx + dy * dy + dz * dz;
                        if (d < best) {
                            best = d;
                            nearest = p;
                        }
                    }
                    if (nearest != null)
                        found.add(nearest);
                }
                default -> {
                    for (ServerPlayer p : players)
                        if (p.m_7755_().getString().equalsIgnoreCase(text) || p.m_20148_().toString().equalsIgnoreCase(text))
                            found.add(p);
                }
            }
            return found;
        }
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Bracketed selector arguments are not read, so with @e[type=pig] the part [type=pig] is
        // left unread; the game's parser accepts such filter lists.
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            char kind = reader.canRead() ? reader.peek() : ' ';
            if ("spae".indexOf(kind) < 0)
                throw reader.error("Unknown selector type '@" + kind + "'");
            reader.skip();
            if (single && (kind == 'a' || kind == 'e')) {
                reader.setCursor(start);
                throw reader.error("Only one entity is allowed, but the provided selector allows more than one");
            }
            return new Selector("@" + kind);
        }
        String name = reader.readUnquotedString();
        boolean uuid = false;
        try {
            uuid = UUID.fromString(name).toString().equalsIgnoreCase(name);
        } catch (IllegalArgumentException ignored) {
        }
        if (name.isEmpty() || name.length() > 16 && !uuid) {
            reader.setCursor(start);
            throw reader.error("Invalid name or UUID");
        }
        return new Selector(name);
    }
}
