package unnamed;

/**
 * The blinking of the GPS indicator: pending asks for the next toggle, on is its state.
 */
public class Blinker {
    public static boolean pending;
    public static boolean on;
}
