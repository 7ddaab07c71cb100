package net.minecraft;

/** Stand-in for Minecraft's HUD. */
public record class_329(class_338 method_1743) {
}
