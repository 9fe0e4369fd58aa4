package unnamed;

/**
 * The kind of an Alert.
 */
public class AlertType {
    public static final AlertType STANDARD = new AlertType();
    public static final AlertType TIMED = new AlertType();

    /**
     * The two constants are the only instances, so kinds are compared by identity.
     */
    private AlertType() {
    }
}
