/*
 * Robolectric tests of the engine. Each test starts the activity fresh, drives it through the
 * options menu or dialog listeners, and idles the main looper after each step so that posted UI
 * work runs before the asserts. The static helpers start, waitFor and menu are shared with other
 * tests in the package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import fendelor.apps.navBrowser.NavBrowser;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

/** The engine: quit, URLs, background tasks, settings. */
@RunWith(AppTestRunner.class)
public class EngineTest {
    /**
     * setup takes the activity through create, start and resume before returning it.
     */
    static NavBrowser start() {
        return Robolectric.buildActivity(NavBrowser.class).setup().get();
    }

    /**
     * Polls at most 200 times, 10 ms apart (about 2 s), idling the main looper so that callbacks
     * posted to it can set the value. On timeout it returns quietly, and the later asserts fail.
     */
    static void waitFor(AtomicReference<?> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks the main menu's entry of that title. */
    static void menu(NavBrowser app, String title) {
        // A fresh menu is built on each call, so its entries reflect the app's current state; an
        // unknown title fails with that title as the message.
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) {
                app.onOptionsItemSelected(item);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void quitEndsTheActivityAndUrlsOpenInTheBrowser() {
        NavBrowser app = start();
        // The activity's shadow records the URL's VIEW intent instead of starting another app.
        MessageDialogs.openUrl("http://example.org/help");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.org/help", intent.getDataString());
        // quit(false) is expected to finish the activity.
        Platform.getCurrent().quit(false);
        assertTrue(app.isFinishing());
    }

    @Test
    public void tasksWorkOffTheUiThreadAndReportOnIt() throws Exception {
        start();
        final AtomicReference<Thread> worker = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        final AtomicReference<Thread> done = new AtomicReference<>();
        // execute runs on a worker thread and throws. onFinished must still run, on the main
        // thread, with the thrown exception in error.
        Dispatcher.execute(new BaseTask() {
            public void execute() throws Exception {
                worker.set(Thread.currentThread());
                throw new Exception("broken");
            }

            public void onFinished() {
                failure.set(error);
                done.set(Thread.currentThread());
            }
        });
        // done is set last in onFinished, and worker is set earlier in execute, so all three
        // values are in place once the wait ends.
        waitFor(done);
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), done.get());
        assertEquals("broken", failure.get().getMessage());
    }

    @Test
    public void aSettingEditedOnTheSettingsScreenPersistsNotifiesAndResets() throws Exception {
        NavBrowser app = start();
        menu(app, Strings.settingsTitle);
        ChoiceList screen = (ChoiceList) MainApp.getDisplay().getCurrent();
        // The screen's rows follow the order of getListedKeys, so the setting's index there is its
        // row.
        int row = Config.getInstance().getListedKeys().indexOf("coordinate format");
        assertEquals(ConfigScreen.describe("coordinate format"), screen.getItemText(row));

        // Setting selectedIndex and calling the listener directly acts like a tap on the row.
        screen.selectedIndex = row;
        ((SelectionListener) screen.listener).onItemPicked(ChoiceList.SELECT_ITEM, screen);
        ShadowLooper.idleMainLooper();
        ChoiceList choices = (ChoiceList) MainApp.getDisplay().getCurrent();
        // Choice 2 stores "2", so for this setting the stored value is the choice index as text.
        choices.selectedIndex = 2;
        choices.listener.onItemPicked(ChoiceList.SELECT_ITEM, choices);
        ShadowLooper.idleMainLooper();
        assertEquals("2", Config.getInstance().get("coordinate format"));
        // Saving also updates GeoPoint's static coordinateFormat, not only the stored config.
        assertEquals(GeoPoint.parseFormat("2"), GeoPoint.coordinateFormat);

        // Finishing and restarting the activity shows that the value is stored outside the running
        // screen.
        app.finish();
        app = start();
        assertEquals("2", Config.getInstance().get("coordinate format"));

        // A long-press on the row opens its menu; Reset, then Yes, resets that setting.
        menu(app, Strings.settingsTitle);
        ListView rows = (ListView) MainApp.getDisplay().getCurrent().getScrollView();
        // The ListView creates no children until it is measured and laid out; a 4000 px height
        // keeps the row in the laid-out range, so getChildAt(row) finds it.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 4000);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
        // Reset asks for confirmation in an alert, and its positive button confirms.
        UiLayerTest.pickContextMenu(Strings.buttonReset);
        ((Alert) MainApp.getDisplay().getCurrent()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the reset the setting is back to "0", and the format no longer matches the one
        // parsed from "2".
        assertEquals("0", Config.getInstance().get("coordinate format"));
        assertFalse(GeoPoint.parseFormat("2") == GeoPoint.coordinateFormat);
    }
}
