package net.minecraft;

/** Stand-in for Minecraft's draw context: prints what is drawn. */
public class class_332 {
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("draw %s at %d,%d %08x%n", text, x, y, color);
    }
}
