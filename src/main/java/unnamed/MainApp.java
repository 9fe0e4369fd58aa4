package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import javax.microedition.midlet.MIDlet;

/**
 * The app on its MIDlet: the main screen, on which the map is shown, the Display that shows the
 * other screens over it, the shared commands and fonts, and the busy state.
 */
public class MainApp {
    public static MainApp instance;
    public static boolean debug;
    /** Whether the maps list offers the advanced map commands. */
    public static boolean advancedFeatures;

    /** Closes a dialog that has no command of its own. */
    public static final ListItem defaultCommand = new ListItem(Strings.buttonOk, 4, 1);
    public static final ListItem closeCommand = new ListItem(Strings.buttonClose, 2, 1);
    /** Shows the picked place on the map. */
    public static final ListItem CMD_MAP = new ListItem(Strings.buttonShow, 8, 1);

    public static final FontPaint font = new FontPaint(Typeface.DEFAULT, FontPaint.MEDIUM_SIZE, false);
    public static final FontPaint labelFont = new FontPaint(Typeface.DEFAULT_BOLD, FontPaint.MEDIUM_SIZE, false);
    public static final FontPaint smallFont = new FontPaint(Typeface.DEFAULT, FontPaint.SMALL_SIZE, false);
    public static final FontPaint textStyle = new FontPaint(Typeface.DEFAULT_BOLD, FontPaint.SMALL_SIZE, false);
    /** The style of a highlighted list row. */
    public static final FontPaint ITEM_STYLE = new FontPaint(Typeface.DEFAULT_BOLD, FontPaint.MEDIUM_SIZE, true);

    /**
     * Bound to the main looper, so work posted through invokeLater runs on the UI thread whichever
     * thread posts it.
     */
    private static final Handler ui = new Handler(Looper.getMainLooper());

    /** The map on the main screen. */
    public static MapView mapView;
    /** The track pane of the map. */
    public MapScreen mapScreen;
    private ViewStack viewStack;

    /** The app's sounds and their player. */
    public SoundManager sound;

    final MIDlet midlet;
    private final Display display = new Display();
    private boolean busy;
    private String status;

    public MainApp(MIDlet midlet) {
        this.midlet = midlet;
        // Set first, so the static methods that go through instance work from here on.
        instance = this;
        FrameLayout root = new FrameLayout(midlet);
        new AppRoot(root);
        mapView = new MapView();
        root.addView(mapView);
        android.util.DisplayMetrics screen = midlet.getResources().getDisplayMetrics();
        // The pane takes the screen's size in pixels as it is at construction.
        mapScreen = new MapScreen(mapView, screen.widthPixels, screen.heightPixels);
        viewStack = new ViewStack(root);
        sound = SoundManager.instance;
        sound.installDefaults();
        LocationProvider.getInstance().addStatusListener(mapView);
    }

    public static Display getDisplay() {
        // Null until a MainApp has been built.
        return instance == null ? null : instance.display;
    }

    /** The main screen's controller: it holds the pages shown over the map. */
    public static MainApp getController() {
        return instance;
    }

    public ViewStack getViewStack() {
        return viewStack;
    }

    /** Runs the work on the UI thread, after what is queued there now. */
    public static void invokeLater(Runnable work) {
        ui.post(work);
    }

    /** Whether this runs on the UI thread, where screens are built. */
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Closes the screens over the main screen and shows it. */
    public static void showMainScreen() {
        // Needs a MainApp to exist. Without one this throws a NullPointerException, as do setBusy
        // and setStatus.
        instance.display.closeAll();
        // The root is set as content only when there is no content or the root is detached, so an
        // attached root is not set again.
        if (instance.midlet.findViewById(android.R.id.content) == null
                || AppRoot.instance.rootView.getParent() == null) {
            instance.midlet.setContentView(AppRoot.instance.rootView);
        }
    }

    /** Marks the app busy with a long job; the main screen's title tells it. */
    public static void setBusy(boolean busy) {
        instance.busy = busy;
        instance.showStatus();
    }

    public static void setBusyText(String text) {
        setStatus(text);
    }

    public static void setStatus(String text) {
        instance.status = text;
        instance.showStatus();
    }

    /** Whether the user stopped the busy job. */
    public static boolean isAborted() {
        return false;
    }

    private void showStatus() {
        // The subtitle shows the status only while busy and a status is set; otherwise it is
        // cleared. The status outlives the busy state, so a later setBusy(true) shows the old text
        // again.
        final String title = busy && status != null ? status : null;
        // The title is captured now and posted in call order, so the last call's title is what
        // stays.
        invokeLater(new Runnable() {
            public void run() {
                // Without an action bar, no status is shown.
                if (midlet.getActionBar() != null) {
                    midlet.getActionBar().setSubtitle(title);
                }
            }
        });
    }
}
