package unnamed;

/**
 * Shows a short note over the map: position 1 at the bottom, 2 at the top.
 */
public class Alerts {
    public static void show(final String text, final int position, Image icon, int color) {
        // The toast is built and shown on the UI thread, whatever thread calls show. Any position
        // other than 2 goes to the bottom.
        MainApp.invokeLater(new Runnable() {
            public void run() {
                android.widget.Toast toast = android.widget.Toast.makeText(javax.microedition.midlet.MIDlet.getCurrent(), text, android.widget.Toast.LENGTH_LONG);
                toast.setGravity(position == 2 ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }
}
