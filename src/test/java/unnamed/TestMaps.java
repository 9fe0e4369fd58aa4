package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

/** Test data: installs the test map folder (src/test/resources/store) as the app's open map. */
public class TestMaps {
    /**
     * This path is relative to the working directory, so tests must run from the module root.
     */
    public static final File STORE = new File("src/test/resources/store");

    /** Copies the map into the app's maps folder and makes it the map that opens at start. */
    public static void install(String name) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // name may be a folder, in which case it is copied recursively.
        copy(new File(STORE, name), new File(app.getExternalFilesDir(null), "maps/" + name));
        // commit writes synchronously, so the map is set before an activity built afterwards reads
        // it. Call this before buildActivity.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("current map", name).commit();
    }

    static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File f : from.listFiles()) {
                copy(f, new File(to, f.getName()));
            }
        } else {
            // This fails if the target already exists or the source is missing.
            Files.copy(from.toPath(), to.toPath());
        }
    }
}
