package unnamed;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Loads the app's images by file name from its assets.
 */
public class Images {
    /**
     * Cache keyed by file name; failed loads are not cached, so they are retried on every call.
     */
    private static final Hashtable loaded = new Hashtable();

    /** The icon of a maps list row: the open map, a map with the position, a group, another map. */
    public static Image iconFor(boolean group, boolean near, boolean current) {
        // current wins over near, and near wins over group.
        return loadImage(current ? "ape_blue.png" : near ? "dot.png" : group ? "directory.png" : "file.png");
    }

    /** The image, or null when there is none of that name. */
    public static Image loadImage(String name) {
        Image image = (Image) loaded.get(name);
        if (image == null) {
            try (InputStream in = MIDlet.getCurrent().getAssets().open(name)) {
                image = new Image(BitmapFactory.decodeStream(in));
                loaded.put(name, image);
            } catch (Exception e) {
                // The error is logged and null is returned; nothing is cached.
                Logger.error("image " + name, e);
            }
        }
        return image;
    }
}
