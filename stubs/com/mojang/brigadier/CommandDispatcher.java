package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for Brigadier's dispatcher. */
public class CommandDispatcher<S> {
    public final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        for (Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(input); node != null && word.find(); ) {
            String bare = word.group(2);
            // The first argument or matching literal wins by registration order, whereas Brigadier
            // prefers a matching literal.
            node = node.children.stream().filter(c -> c.type != null || c.name.equals(bare)).findFirst().orElse(null);
            if (node != null && node.type != null) arguments.put(node.name, bare == null ? word.group(1) : bare);
        }
        // Throws IllegalArgumentException, where Brigadier throws CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
