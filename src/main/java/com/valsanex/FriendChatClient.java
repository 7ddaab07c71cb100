/*
 * Loads the saved configuration, then registers three client commands whose root names are read
 * from ConfigManager.config at registration time. The friend command adds or removes a player
 * through ConfigManager, and the mp command points TabManager at a player and switches to the MP
 * tab. The config command rewrites the friend or mp command name and saves it. Because the roots
 * are fixed when the callback runs, a renamed command is only picked up after a restart.
 */
package com.valsanex;

import com.valsanex.config.ConfigManager;
import com.valsanex.ui.TabManager;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

public class FriendChatClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Must run before the registration callback below fires, since that callback reads the
        // command names from ConfigManager.config.
        ConfigManager.load();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // The root literal is taken from the config once, so later edits to friendCmd leave
            // this registered command unchanged.
            dispatcher.register(ClientCommandManager.literal(ConfigManager.config.friendCmd)
                    .then(ClientCommandManager.literal("add").then(ClientCommandManager.argument("player", StringArgumentType.string())
                            .executes(context -> {
                                // StringArgumentType.string() takes a single word or a quoted
                                // string, so names containing spaces must be quoted.
                                String p = StringArgumentType.getString(context, "player");
                                ConfigManager.addFriend(p);
                                context.getSource().sendFeedback(class_2561.method_43470("Player added to friends list"));
                                // Returning 1 reports one successful execution to Brigadier.
                                return 1;
                            })))
                    .then(ClientCommandManager.literal("remove").then(ClientCommandManager.argument("player", StringArgumentType.string())
                            .executes(context -> {
                                String p = StringArgumentType.getString(context, "player");
                                ConfigManager.removeFriend(p);
                                context.getSource().sendFeedback(class_2561.method_43470("Player removed from friends list"));
                                return 1;
                            })))
            );

            dispatcher.register(ClientCommandManager.literal(ConfigManager.config.mpCmd)
                    .then(ClientCommandManager.argument("player", StringArgumentType.string())
                            .executes(context -> {
                                String p = StringArgumentType.getString(context, "player");
                                // The target is set along with the tab because ChatScreenMixin
                                // only draws the MP tab and reroutes chat while currentMpTarget is
                                // non-empty.
                                TabManager.currentMpTarget = p;
                                TabManager.activeTab = TabManager.TabType.MP;
                                context.getSource().sendFeedback(class_2561.method_43470("MP tab focused on " + p));
                                return 1;
                            })
                    )
            );

            dispatcher.register(ClientCommandManager.literal(ConfigManager.config.configCmd)
                    .then(ClientCommandManager.argument("commandType", StringArgumentType.string())
                            .then(ClientCommandManager.argument("newValue", StringArgumentType.string())
                                    .executes(context -> {
                                        // For example, the config command followed by "mp whisper"
                                        // sets mpCmd to "whisper", which takes effect after a
                                        // restart.
                                        String type = StringArgumentType.getString(context, "commandType");
                                        String val = StringArgumentType.getString(context, "newValue");

                                        // Only "friend" and "mp" are recognised. Any other type,
                                        // configCmd included, is answered as unknown and nothing
                                        // is saved.
                                        if (type.equals("friend")) ConfigManager.config.friendCmd = val;
                                        else if (type.equals("mp")) ConfigManager.config.mpCmd = val;
                                        else {
                                            context.getSource().sendFeedback(class_2561.method_43470("Unknown type " + type + ", use friend or mp."));
                                            // Returning 0 tells Brigadier the command failed, and
                                            // the config is left unsaved.
                                            return 0;
                                        }

                                        // Persists the new name, though the dispatcher keeps the
                                        // old root until the commands are registered again on
                                        // restart.
                                        ConfigManager.saveConfig();
                                        context.getSource().sendFeedback(class_2561.method_43470("Configuration updated, restart required for commands."));
                                        return 1;
                                    })
                            )
                    )
            );
        });
    }
}
