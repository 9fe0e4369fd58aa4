package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The file browser: a folder listed in order, a file deleted after asking. */
@RunWith(AppTestRunner.class)
public class FileBrowserTest {
    @Test
    public void aFolderListsInOrderAndDeleteRemovesJustThePickedFile() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        File tracks = new File(Crypto.normalizePath(TrackManagementDialog.getTracksDir()));
        new File(tracks, "sub").mkdirs();
        new File(tracks, "sub/inner.trk").createNewFile();
        new File(tracks, "b.trk").createNewFile();
        new File(tracks, "a.trk").createNewFile();
        new File(tracks, "notes.txt").createNewFile();

        new TrackScreen(null, app).requestLoad();
        MapsListTest.idle(300);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < files.getCount(); i++) {
            rows.append(files.getItemText(i)).append('|');
        }
        assertEquals("..|a.trk|b.trk|sub/|", rows.toString());

        files.selectedIndex = 2;
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "deleteCommand"), files);
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        assertFalse(new File(tracks, "b.trk").exists());
        assertTrue(new File(tracks, "a.trk").exists());
        assertTrue(new File(tracks, "sub/inner.trk").exists());
    }

    /** Opens the editor's file browser with the row of that name selected. */
    static ChoiceList chooseFile(SoundItemEditor editor, String name) throws InterruptedException {
        editor.onAction(null, (DialogView) ReflectionHelpers.getField(editor, "chooseButton"));
        MapsListTest.idle(300);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemText(i).equals(name)) {
                files.selectedIndex = i;
            }
        }
        return files;
    }

    @Test
    public void renameKeepsTheExtensionAndNewFolderMakesTheFolder() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        File sounds = new File(Crypto.normalizePath(Platform.getCurrent().getFolder("sounds")));
        new File(sounds, "beep.wav").createNewFile();
        SoundItemEditor editor = new SoundItemEditor(null, SoundManager.instance.alarmSound);
        ChoiceList files = chooseFile(editor, "beep.wav");
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "renameCommand"), files);
        TextInputForm rename = (TextInputForm) MainApp.getDisplay().getCurrent();
        assertEquals("beep", rename.getInput());
        rename.field.setText("tone");
        rename.onItemPicked(MainApp.defaultCommand, rename);
        MapsListTest.idle(400);
        assertTrue(new File(sounds, "tone.wav").isFile());
        assertFalse(new File(sounds, "beep.wav").exists());

        files = (ChoiceList) MainApp.getDisplay().getCurrent();
        files.selectedIndex = 0;
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "newFolderCommand"), files);
        TextInputForm folder = (TextInputForm) MainApp.getDisplay().getCurrent();
        folder.field.setText("mine");
        folder.onItemPicked(MainApp.defaultCommand, folder);
        MapsListTest.idle(400);
        assertTrue(new File(sounds, "mine").isDirectory());
    }
}
