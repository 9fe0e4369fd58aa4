package javax.microedition.lcdui;

/**
 * The game actions of the app's key handling, with the J2ME values.
 */
public class Canvas {
    /**
     * The values match J2ME's Canvas game actions, which the app's key handling compares against.
     */
    public static final int UP = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 5;
    public static final int DOWN = 6;
    public static final int FIRE = 8;
}
