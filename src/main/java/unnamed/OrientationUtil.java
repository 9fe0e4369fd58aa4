/*
 * Maps the codes 0, 1 and 2 to the values 1, 0 and 4 passed to setRequestedOrientation; any other
 * code leaves the requested orientation unchanged.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class OrientationUtil {
    public static void setScreenOrientation(MIDlet midlet, int requestedOrientation) {
        midlet.getRequestedOrientation();
        switch (requestedOrientation) {
            case 0:
                midlet.setRequestedOrientation(1);
                break;
            case 1:
                midlet.setRequestedOrientation(0);
                break;
            case 2:
                midlet.setRequestedOrientation(4);
                break;
        }
    }
}
