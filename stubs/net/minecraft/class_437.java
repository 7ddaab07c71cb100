package net.minecraft;

/** Stand-in for Minecraft's screen, with no widgets. */
public abstract class class_437 {
    protected class_310 field_22787;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
    }

    /**
     * Prints and returns false, where the game asks its widgets.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        System.out.println("screen click " + click.comp_4798() + "," + click.comp_4799());
        return false;
    }
}
