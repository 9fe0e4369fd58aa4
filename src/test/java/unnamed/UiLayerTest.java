/*
 * Tests the app's UI layer directly: forms with radio, check and text rows, lists, message
 * questions, list adapters, a buffered canvas, and Back through the screens of the main menu.
 * MainApp's display holds the screen on top (DialogHost), and getCurrent returns null while the
 * map shows. The two fields record what the listeners built in the tests report. The static
 * helpers back and pickContextMenu press Back on whatever is on top and pick a context menu entry
 * by its title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ListView;

import fendelor.apps.navBrowser.NavBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The UI layer: forms with their rows, lists, message dialogs, show and Back. */
@RunWith(AppTestRunner.class)
public class UiLayerTest {
    /**
     * picked records the item reported by a form's or list's item listener.
     */
    ListItem picked;
    /**
     * changed records the row reported by a form's item callback.
     */
    DialogView changed;

    NavBrowser app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
    }

    /** Presses Back: on the dialog on top, or on the Activity while a list or the map shows. */
    static void back(NavBrowser app) {
        DialogHost current = MainApp.getDisplay().getCurrent();
        // If the top screen has an Android Dialog, Back goes to that dialog. Otherwise, while a
        // list or the map shows, it goes to the Activity.
        Window.Callback target = current != null && current.getDialog() instanceof Dialog ? (Dialog) current.getDialog() : app;
        // A down and an up event are both sent, and the main looper is then idled so the reaction
        // has run before the caller checks the screen.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Picks the entry of that title in the context menu that shows. */
    static void pickContextMenu(String title) {
        // Uses the latest dialog Robolectric has seen, compares the entries' toString with the
        // title, clicks the first match and returns. If there is no match it throws an
        // AssertionError that names the title.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(title)) {
                menu.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void backClosesEachScreenOfTheMainMenuThenTheApp() {
        String[] entries = { Strings.settingsTitle, Strings.menuTrackManagement, Strings.menuLocalSearch,
                Strings.categoryTones, Strings.menuEnterLicense };
        // Each entry opens a screen that Back closes back to the map without finishing the
        // Activity.
        for (String entry : entries) {
            EngineTest.menu(app, entry);
            assertNotNull(entry, MainApp.getDisplay().getCurrent());
            back(app);
            assertNull(entry, MainApp.getDisplay().getCurrent());
            assertFalse(entry, app.isFinishing());
        }
        // With nothing open, one more Back finishes the Activity.
        back(app);
        assertTrue(app.isFinishing());
    }

    @Test
    public void formRowsReportChangesAndBackReturns() {
        MenuDialog form = new MenuDialog("Form");
        form.setItemCallback(item -> changed = item);
        ChoiceGroup radio = new ChoiceGroup("Radio", 1, new String[] { "a", "b" }, null);
        // The second argument of ChoiceGroup differs (1 and 2), and the test treats the first
        // group as radio buttons and the second as check boxes.
        ChoiceGroup checks = new ChoiceGroup("Checks", 2, new String[] { "x", "y" }, null);
        DialogAwareView text = new DialogAwareView("Name", "first", 20, 0);
        form.addItem(radio);
        form.addItem(checks);
        form.addItem(text);
        // BACK_ITEM added as a menu item becomes the negative button, as the end of this test
        // shows.
        form.addMenuItem(DialogHost.BACK_ITEM);
        form.setItemListener((item, dialog) -> picked = item);
        MainApp.getDisplay().show(form);
        assertSame(form, MainApp.getDisplay().getCurrent());

        ((CompoundButton) radio.container.getChildAt(1)).performClick();
        assertSame(radio, changed);
        assertEquals(1, radio.getSelectedIndex());
        assertEquals("b", radio.getItemText(1));
        ((CompoundButton) checks.container.getChildAt(0)).performClick();
        assertSame(checks, changed);
        assertTrue(checks.isItemChecked(0));
        assertEquals("first", text.getValue());
        assertSame(text, form.itemAt(2));

        // The negative button reports BACK_ITEM to the item listener and closes the form, so
        // nothing is current.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(DialogHost.BACK_ITEM, picked);
        assertNull(MainApp.getDisplay().getCurrent());
    }

    @Test
    public void listPickReportsTheRow() {
        ChoiceList list = new ChoiceList("List", 3);
        list.addItem("one", null);
        list.addItem("two", null);
        list.setItemListener((item, dialog) -> picked = item);
        MainApp.getDisplay().show(list);
        ListView view = (ListView) list.getScrollView();
        // Without measure and layout the ListView has no child views, so getChildAt(1) would be
        // null.
        view.measure(0, 0);
        view.layout(0, 0, 400, 400);
        // Clicking row 1 reports SELECT_ITEM, not the row, and the row is found through
        // getSelectedIndex.
        view.performItemClick(view.getChildAt(1), 1, 1);
        assertSame(ChoiceList.SELECT_ITEM, picked);
        assertEquals(1, list.getSelectedIndex());
        assertEquals(1, list.indexOfName("two"));
    }

    @Test
    public void listsAndRowsTakeOrdinaryInput() {
        ChoiceList list = new ChoiceList("List", 3, new String[] { "one", "two" }, null);
        // A SelectItemHandler must accept a pick without a dialog, that is, with null.
        new SelectItemHandler(list).onItemPicked(ChoiceList.SELECT_ITEM, null);
        list.setItemListener(null);
        list.addMenuItem(new ListItem("Pin", 8, 1));
        MainApp.getDisplay().show(list);
        ListView view = (ListView) list.getScrollView();
        view.measure(0, 0);
        view.layout(0, 0, 400, 400);
        // The list has no listener, and the second click claims a touch at x = 399, the right edge
        // of the 400 px layout. Both clicks must leave the list as the current screen.
        view.performItemClick(view.getChildAt(1), 1, 1);
        ((ChoiceListView) view).lastTouchX = 399;
        view.performItemClick(view.getChildAt(1), 1, 1);
        assertSame(list, MainApp.getDisplay().getCurrent());

        LabeledTextView row = new LabeledTextView("Sat.", "7");
        // A prefix does not change the label text.
        row.setPrefix("Präzision");
        assertEquals("7", row.getLabelText());

        ItemListAdapter rows = new ItemListAdapter(app, view);
        rows.addEntry(new MenuEntry("icon", Image.create(8, 8), "with icon"));
        rows.addEntry(new MenuEntry("plain", null, "no icon"));
        // Row 0 has an icon. Its view is reused for row 1, which has none, so the icon must be
        // cleared rather than kept from row 0.
        android.view.View shown = rows.getView(0, null, view);
        rows.getView(1, shown, view);
        assertNull(((ViewHolder) shown.getTag()).iconView.getDrawable());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aBufferedCanvasClearsAndKeepsATranslucentColour() {
        int[] pixel = new int[1];
        BufferedCanvas cleared = new BufferedCanvas(8, 8);
        cleared.setColor(0xFF0000);
        cleared.fillRectCached(0, 0, 8, 8);
        // After a red fill, clearBuffer leaves the RGB at (4, 4) at 0.
        cleared.clearBuffer();
        cleared.flatten().getRGB(pixel, 0, 1, 4, 4, 1, 1);
        assertEquals(0, pixel[0] & 0xFFFFFF);

        BufferedCanvas translucent = new BufferedCanvas(8, 8);
        translucent.setColor(0x80FF0000);
        translucent.fillRectCached(0, 0, 8, 8);
        translucent.flatten().getRGB(pixel, 0, 1, 4, 4, 1, 1);
        // The alpha 0x80 of the colour must still be in the pixel after flatten.
        assertEquals(0x80, pixel[0] >>> 24);
    }

    @Test
    public void aLongPressActsOnItsRow() {
        EngineTest.menu(app, Strings.menuTrackManagement);
        ChoiceList tracks = (ChoiceList) MainApp.getDisplay().getCurrent();
        ListView rows = (ListView) tracks.getScrollView();
        rows.measure(0, 0);
        // The height of 2000 lets the layout create rows down to row 2.
        rows.layout(0, 0, 400, 2000);
        // A long press on row 2 acts on that row and opens a TrackSaveTask.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertTrue(MainApp.getDisplay().getCurrent() instanceof TrackSaveTask);
    }

    @Test
    public void anAnsweredQuestionCloses() {
        EngineTest.menu(app, Strings.menuDeleteLicenses);
        Alert question = (Alert) MainApp.getDisplay().getCurrent();
        // Answering yes to the delete-licences question closes it.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(question.isShowing());
        // Back is pressed until nothing is on top, and the question must not show again on the
        // way.
        while (MainApp.getDisplay().getCurrent() != null) {
            assertNotSame(question, MainApp.getDisplay().getCurrent());
            back(app);
        }
    }
}
