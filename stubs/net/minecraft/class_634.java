package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

/** Stand-in for Minecraft's network handler: prints what goes to the server. */
public record class_634(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    /**
     * Unmatched commands go out as chat text, unlike the game's command packets.
     */
    public void method_45730(String command) {
        FabricClientCommandSource source = new FabricClientCommandSource();
        if (dispatcher.root.children.stream().noneMatch(c -> c.name.equals(command.split(" ")[0]))) {
            method_45729("/" + command);
            return;
        }
        try {
            dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.sendFeedback(class_2561.method_43470(e.getMessage()));
        }
    }

    public void method_45729(String message) {
        System.out.println("to server: " + message);
    }
}
