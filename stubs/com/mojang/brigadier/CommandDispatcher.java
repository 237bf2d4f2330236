// Stand-in for the host's API (Minecraft/Forge/JEI/Brigadier), not the real class.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, new StringReader(input), source, arguments);
        // Runs the single matched command with a context holding all parsed arguments; real
        // Brigadier also follows redirects and forks, which this stub does not model.
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.getRemaining().split(" ", -1)[0];
        List<CommandNode<S>> candidates = new ArrayList<>();
        CommandNode<S> literal = node.getChild(word);
        if (literal != null && literal.isLiteral())
            candidates.add(literal);
        else
            for (CommandNode<S> child : node.getChildren())
                if (!child.isLiteral())
                    candidates.add(child);
        CommandSyntaxException best = null;
        // The first candidate that parses to the end wins here, while Brigadier parses every
        // candidate and then picks the best result.
        for (CommandNode<S> child : candidates) {
            if (!child.canUse(source))
                continue;
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            try {
                child.parse(reader, parsed);
                Command<S> command;
                if (!reader.canRead()) {
                    command = child.getCommand();
                    if (command == null)
                        throw reader.error("Unknown or incomplete command, see below for error");
                } else {
                    if (reader.peek() != ' ')
                        throw reader.error("Expected whitespace to end one argument, but found trailing data");
                    reader.skip();
                    command = parse(child, reader, source, parsed);
                }
                arguments.putAll(parsed);
                return command;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor())
                    best = e;
            }
        }
        reader.setCursor(start);
        if (best != null)
            throw best;
        throw reader.error(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
    }
}
