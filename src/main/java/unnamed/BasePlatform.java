/*
 * Base for platform services: each factory here returns null, and dispose releases every object
 * held in children. Subclasses override the factories, and children must hold Disposable objects.
 */
package unnamed;

import java.util.Vector;

public class BasePlatform implements Disposable {
    protected Vector children = new Vector();

    public SoundBank getSoundBank() {
        return null;
    }

    public RouteOpener createRouteOpener() {
        return null;
    }

    public MailSenderFactory createMailSender() {
        return null;
    }

    @Override
    public void dispose() {
        Object component;
        int N = this.children.size();
        for (int i = 0; i < N; i++) {
            component = null;
            // A failing or non-Disposable child is logged and skipped, so the remaining children
            // are still disposed.
            try {
                component = this.children.elementAt(i);
                ((Disposable) component).dispose();
            } catch (Exception e) {
                Logger.error("Disposing component[" + i + "] current: \"" + component + "\" failed! " + e);
            }
        }
        // Emptied after the loop, so one dispose call releases each child at most once.
        this.children.removeAllElements();
    }

}
