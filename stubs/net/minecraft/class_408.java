package net.minecraft;

/** Stand-in for Minecraft's chat screen: sends what is typed. */
public class class_408 extends class_437 {
    public class_408(class_310 client) {
        super(null);
        field_22787 = client;
    }

    /**
     * Skips the game's normalizing and empty-text check.
     */
    public void method_44056(String chatText, boolean addToHistory) {
        if (addToHistory) field_22787.field_1705.method_1743().method_1803(chatText);
        if (chatText.startsWith("/")) field_22787.method_1562().method_45730(chatText.substring(1));
        else field_22787.method_1562().method_45729(chatText);
    }
}
