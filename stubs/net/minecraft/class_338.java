package net.minecraft;

/** Stand-in for Minecraft's chat HUD: prints the sent history. */
public class class_338 {
    public void method_1803(String message) {
        System.out.println("history: " + message);
    }
}
