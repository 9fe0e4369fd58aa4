package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ListView;

import fendelor.apps.navBrowser.NavBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The UI layer: forms with their rows, lists, message dialogs, show and Back. */
@RunWith(AppTestRunner.class)
public class UiLayerTest {
    ListItem picked;
    DialogView changed;

    @Before
    public void start() {
        Robolectric.buildActivity(NavBrowser.class).setup();
    }

    @Test
    public void formRowsReportChangesAndBackReturns() {
        MenuDialog form = new MenuDialog("Form");
        form.setItemCallback(item -> changed = item);
        ChoiceGroup radio = new ChoiceGroup("Radio", 1, new String[] { "a", "b" }, null);
        ChoiceGroup checks = new ChoiceGroup("Checks", 2, new String[] { "x", "y" }, null);
        DialogAwareView text = new DialogAwareView("Name", "first", 20, 0);
        form.addItem(radio);
        form.addItem(checks);
        form.addItem(text);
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
        view.measure(0, 0);
        view.layout(0, 0, 400, 400);
        view.performItemClick(view.getChildAt(1), 1, 1);
        assertSame(ChoiceList.SELECT_ITEM, picked);
        assertEquals(1, list.getSelectedIndex());
        assertEquals(1, list.indexOfName("two"));
    }

    @Test
    public void confirmAnswersYes() {
        MessageDialogs.showConfirm("Title", "Sure?", (item, dialog) -> picked = item);
        Alert alert = (Alert) MainApp.getDisplay().getCurrent();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(MessageDialogs.helpCommand, picked);
    }
}
