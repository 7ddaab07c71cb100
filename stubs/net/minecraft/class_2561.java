package net.minecraft;

/** Stand-in for Minecraft's text: a literal only. */
public record class_2561(String text) {
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }
}
