// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    public static final List<String> standInLog = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        Command<CommandSourceStack> effect = Commands::giveEffect;
        dispatcher.register(m_82127_("effect").requires(s -> s.m_6761_(2)).then(m_82127_("give")
                .then(m_82129_("targets", EntityArgument.m_91460_()).then(m_82129_("effect", id()).executes(effect)
                        .then(m_82129_("seconds", IntegerArgumentType.integer(1, 1000000)).executes(effect)
                                .then(m_82129_("amplifier", IntegerArgumentType.integer(0, 255)).executes(effect)
                                        .then(m_82129_("hideParticles", BoolArgumentType.bool()).executes(effect))))))));
        Command<CommandSourceStack> particle = Commands::particle;
        dispatcher.register(m_82127_("particle").requires(s -> s.m_6761_(2)).then(m_82129_("name", id())
                .then(m_82129_("pos", Vec3Argument.m_120841_()).executes(particle)
                        .then(m_82129_("delta", Vec3Argument.m_120847_(false))
                                .then(m_82129_("speed", DoubleArgumentType.doubleArg(0))
                                        .then(m_82129_("count", IntegerArgumentType.integer(0, Integer.MAX_VALUE)).executes(particle)
                                                .then(m_82127_("force").executes(particle))
                                                .then(m_82127_("normal").executes(particle))))))));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    public int performPrefixedCommand(CommandSourceStack source, String command) {
        if (command.startsWith("/"))
            command = command.substring(1);
        try {
            int result = dispatcher.execute(command, source);
            // standInLog only records each run and its outcome for inspection; the game's command
            // manager keeps no such list.
            standInLog.add("/" + command);
            return result;
        } catch (CommandSyntaxException e) {
            standInLog.add("/" + command + " -> failed: " + e.getMessage());
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            standInLog.add("/" + command + " -> error: " + e);
            LogUtils.getLogger().error("Command exception: /{}", command, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    public int m_230957_(CommandSourceStack source, String command) {
        return performPrefixedCommand(source, command);
    }

    private static ArgumentType<ResourceLocation> id() {
        return reader -> {
            int start = reader.getCursor();
            while (reader.canRead() && reader.peek() != ' ')
                reader.skip();
            // Reads up to the next space and then parses the whole word, while the game's argument
            // reads only characters allowed in an identifier and stops at the first other one.
            ResourceLocation id = ResourceLocation.m_135820_(reader.getString().substring(start, reader.getCursor()));
            if (id == null) {
                reader.setCursor(start);
                throw reader.error("Invalid ID");
            }
            return id;
        };
    }

    private static <V> V optional(CommandContext<CommandSourceStack> context, String name, Class<V> type, V fallback) {
        try {
            return context.getArgument(name, type);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static int giveEffect(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation id = context.getArgument("effect", ResourceLocation.class);
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null)
            throw new CommandSyntaxException("Unknown effect: " + id, 0);
        // Seconds become ticks by times 20 for every effect, e.g. 30 seconds gives 600; the game's
        // command gives an instant effect 1 tick when no seconds are given and the seconds value
        // itself when they are.
        int ticks = optional(context, "seconds", Integer.class, 30) * 20;
        int amplifier = optional(context, "amplifier", Integer.class, 0);
        boolean visible = !optional(context, "hideParticles", Boolean.class, false);
        List<String> names = new ArrayList<>();
        for (Entity entity : EntityArgument.m_91461_(context, "targets"))
            if (entity instanceof LivingEntity living && living.m_7292_(new MobEffectInstance(effect, ticks, amplifier, false, visible)))
                names.add(entity.m_7755_().getString());
        if (names.isEmpty())
            throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)", 0);
        // Lists every affected name, whereas the game's message names the target only when there
        // is one and gives a count for several.
        context.getSource().m_288197_(() -> Component.m_237113_("Applied effect " + id + " to " + String.join(", ", names)), true);
        return names.size();
    }

    private static int particle(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation id = context.getArgument("name", ResourceLocation.class);
        if (!(ForgeRegistries.PARTICLE_TYPES.getValue(id) instanceof ParticleOptions options))
            throw new CommandSyntaxException("Unknown particle: " + id, 0);
        Vec3 pos = Vec3Argument.m_120844_(context, "pos");
        Vec3 delta = optional(context, "delta", Vec3Argument.Coordinates.class, null) == null ? new Vec3(0, 0, 0) : Vec3Argument.m_120844_(context, "delta");
        double speed = optional(context, "speed", Double.class, 0.0);
        int count = optional(context, "count", Integer.class, 0);
        // The force and normal literals change nothing here, and the result is always 1; the
        // game's command returns the number of players the particles reached and fails when that
        // is none.
        context.getSource().m_81372_().m_8767_(options, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), count, delta.m_7096_(), delta.m_7098_(), delta.m_7094_(), speed);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null)
            return 1;
        try { // the client's handling of the particles the server sent: a particle it cannot make is reported, not drawn
            if (count == 0)
                minecraft.f_91061_.m_107370_(options, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), delta.m_7096_() * speed, delta.m_7098_() * speed, delta.m_7094_() * speed);
            for (int i = 0; i < count; i++)
                minecraft.f_91061_.m_107370_(options, pos.m_7096_() + RANDOM.nextGaussian() * delta.m_7096_(), pos.m_7098_() + RANDOM.nextGaussian() * delta.m_7098_(),
                        pos.m_7094_() + RANDOM.nextGaussian() * delta.m_7094_(), RANDOM.nextGaussian() * speed, RANDOM.nextGaussian() * speed, RANDOM.nextGaussian() * speed);
        } catch (RuntimeException e) {
            minecraft.f_91073_.standInParticles.add("Could not spawn particle effect " + id);
        }
        return 1;
    }
}
