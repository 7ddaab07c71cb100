/*
 * Keeps the mod's command names and friend list in one static instance. The instance is read with
 * Gson from config/friendchat.json, relative to the working directory, and rewritten in full after
 * every change. load must run before addFriend or removeFriend, which use the static config
 * directly. A missing file is replaced by defaults and saved at once, while other read errors are
 * rethrown unchecked.
 */
package com.valsanex.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Settings and friends list, kept as JSON in config/friendchat.json under the game directory. */
public class ConfigManager {
    private static final Path FILE = Path.of("config", "friendchat.json");
    public static ConfigManager config;

    // The settings, defaults for what the file lacks.
    public String friendCmd = "friend";
    public String mpCmd = "mp";
    public String configCmd = "friendchat";
    public String serverMsgCmd = "msg";
    public List<String> friends = new ArrayList<>();

    public static void load() {
        try {
            // Gson keeps the initializer defaults for fields the JSON omits, so {} loads as all
            // defaults.
            config = new Gson().fromJson(Files.readString(FILE), ConfigManager.class);
        } catch (NoSuchFileException e) {
            config = new ConfigManager();
            saveConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void saveConfig() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void addFriend(String name) {
        if (!config.friends.contains(name)) config.friends.add(name);
        saveConfig();
    }

    public static void removeFriend(String name) {
        config.friends.remove(name);
        saveConfig();
    }
}
