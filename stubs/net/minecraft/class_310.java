package net.minecraft;

/** Stand-in for Minecraft's client. */
public class class_310 {
    public final class_329 field_1705 = new class_329(new class_338());
    private final class_634 networkHandler;

    public class_310(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /**
     * Never null here, unlike the game's.
     */
    public class_634 method_1562() {
        return networkHandler;
    }
}
