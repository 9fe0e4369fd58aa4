/*
 * Robolectric tests drive the app's directory browser and its file layer the way a user would.
 * Each test starts the NavBrowser activity and writes files into the tracks, sounds or app folder.
 * It then opens a browser list, sets the list's selected row, and hands its listener a command
 * object read by reflection from DirectoryBrowser's static fields. After a command, the test idles
 * so background work can finish, then checks the disk, the config or the next screen. Every step
 * reads the screen from MainApp.getDisplay().getCurrent(), so each call relies on the screen the
 * previous step left showing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The file browser: a folder listed in order, a file deleted after asking. */
@RunWith(AppTestRunner.class)
public class FileBrowserTest {
    @Test
    public void aFolderListsInOrderAndDeleteRemovesJustThePickedFile() throws Exception {
        // The activity is built first, and the folder paths below are only read after it has
        // started.
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // The folder is joined with relative names elsewhere by plain string concatenation, so it
        // ends in a slash; normalizePath turns it into a path java.io.File accepts.
        File tracks = new File(TextUtil.normalizePath(TrackManagementDialog.getTracksDir()));
        // The fixture is a subfolder holding a track, two tracks created out of name order, and a
        // text file.
        new File(tracks, "sub").mkdirs();
        new File(tracks, "sub/inner.trk").createNewFile();
        new File(tracks, "b.trk").createNewFile();
        new File(tracks, "a.trk").createNewFile();
        new File(tracks, "notes.txt").createNewFile();

        // The load runs asynchronously, so the test idles before it reads the list that is now
        // showing.
        new TrackScreen(null, app).requestLoad();
        MapsListTest.idle(300);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < files.getCount(); i++) {
            rows.append(files.getItemText(i)).append('|');
        }
        // The parent row ".." comes first and files are sorted by name, so a.trk precedes b.trk
        // even though it was created later. The folder follows with a trailing slash, and
        // notes.txt is not listed at all.
        assertEquals("..|a.trk|b.trk|sub/|", rows.toString());

        // In the listing "..|a.trk|b.trk|sub/", index 2 is b.trk.
        files.selectedIndex = 2;
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "deleteCommand"), files);
        // Delete first shows a confirmation Alert; nothing is removed until its positive button is
        // clicked.
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        assertFalse(new File(tracks, "b.trk").exists());
        // Only the picked file is gone: its sibling and the file inside the subfolder remain.
        assertTrue(new File(tracks, "a.trk").exists());
        assertTrue(new File(tracks, "sub/inner.trk").exists());
    }

    /** A file task of the app's file layer that does nothing with its streams. */
    static void runFileTask(String path, int mode, int flags) {
        // With an empty processStream, execute only opens the path with the given mode and flags
        // and moves no data.
        new FileTask(path, mode, flags) {
            @Override
            protected void processStream(java.io.InputStream in, java.io.OutputStream out, Object argument) {
            }
        }.execute();
    }

    @Test
    public void theFileLayerKeepsNamesAndKnowsWhatExists() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        String dir = TrackManagementDialog.getTracksDir();
        File tracks = new File(TextUtil.normalizePath(dir));
        new File(tracks, "from").mkdirs();
        Files.write(new File(tracks, "from/Tour.TRK").toPath(), new byte[] { 1, 2 });
        // The folder's content is copied with the file name's case kept; a length of 2 shows that
        // both written bytes arrived.
        FileTask.copyFiles(dir + "from/", dir + "to/", null, false);
        assertEquals(2, new File(tracks, "to/Tour.TRK").length());

        // Mode 1 with flags 1 on a missing file does not leave the file behind, and exists still
        // reports false.
        runFileTask(dir + "missing.trk", 1, 1);
        assertFalse(FileTask.exists(dir + "missing.trk"));

        // The exists cache is emptied and its size field zeroed, so the checks below start with no
        // remembered answers.
        FileTask.clearCache();
        FileTask.cacheSize = 0;
        // late.trk is asked about before it exists, and 300 other names are asked about after it.
        // Once mode 3 creates the file, exists must report true: the earlier negative answer must
        // not stick.
        assertFalse(FileTask.exists(dir + "late.trk"));
        for (int i = 0; i < 300; i++) {
            FileTask.exists(dir + "none" + i);
        }
        runFileTask(dir + "late.trk", 3, 0);
        assertTrue(FileTask.exists(dir + "late.trk"));
    }

    /** Opens the editor's file browser with the row of that name selected. */
    static ChoiceList chooseFile(SoundItemEditor editor, String name) throws InterruptedException {
        // chooseButton is a private field, read by reflection; handing it to onAction opens the
        // browser on the editor's folder.
        editor.onAction(null, (DialogView) ReflectionHelpers.getField(editor, "chooseButton"));
        MapsListTest.idle(300);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        // There is no break, so the last matching row wins; if no row matches, selectedIndex keeps
        // whatever value it had.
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
        File sounds = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("sounds")));
        new File(sounds, "beep.wav").createNewFile();
        SoundItemEditor editor = new SoundItemEditor(null, SoundManager.instance.alarmSound);
        ChoiceList files = chooseFile(editor, "beep.wav");
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "renameCommand"), files);
        TextInputForm rename = (TextInputForm) MainApp.getDisplay().getCurrent();
        // The rename form is prefilled with the name minus its extension. Entering "tone"
        // therefore yields tone.wav, not a file called "tone".
        assertEquals("beep", rename.getInput());
        rename.field.setText("tone");
        // defaultCommand confirms the form, the same as pressing its OK action.
        rename.onItemPicked(MainApp.defaultCommand, rename);
        MapsListTest.idle(400);
        assertTrue(new File(sounds, "tone.wav").isFile());
        assertFalse(new File(sounds, "beep.wav").exists());

        // After the rename the browser is showing again. Row 0 is the parent row, yet the new
        // folder is still created inside the sounds folder being browsed.
        files = (ChoiceList) MainApp.getDisplay().getCurrent();
        files.selectedIndex = 0;
        files.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, "newFolderCommand"), files);
        TextInputForm folder = (TextInputForm) MainApp.getDisplay().getCurrent();
        folder.field.setText("mine");
        folder.onItemPicked(MainApp.defaultCommand, folder);
        MapsListTest.idle(400);
        assertTrue(new File(sounds, "mine").isDirectory());
    }

    /**
     * The name must match a static field of DirectoryBrowser; that field's value is the command
     * the browser's listener compares against.
     */
    static ListItem command(String name) {
        return (ListItem) ReflectionHelpers.getStaticField(DirectoryBrowser.class, name);
    }

    /** Picks the command on the row of that name in the browser shown, then waits for it. */
    static void pick(String row, String command) throws InterruptedException {
        // The row is looked up in whichever browser is current, so callers must already have one
        // showing.
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemText(i).equals(row)) {
                files.selectedIndex = i;
            }
        }
        files.listener.onItemPicked(command(command), files);
        // Commands may finish in the background or open a new screen, so each pick waits 400 ms
        // before the next step reads the display.
        MapsListTest.idle(400);
    }

    @Test
    public void pasteAsksBeforeOverwritingAndLeavesAFilePastedOntoItself() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        File sounds = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("sounds")));
        Files.write(new File(sounds, "beep.wav").toPath(), "new".getBytes());
        new File(sounds, "sub").mkdirs();
        Files.write(new File(sounds, "sub/beep.wav").toPath(), "old".getBytes());
        chooseFile(new SoundItemEditor(null, SoundManager.instance.alarmSound), "beep.wav");
        // Copying a file and pasting it into its own folder leaves its content "new" unchanged.
        pick("beep.wav", "copyCommand");
        pick("beep.wav", "pasteCommand");
        assertEquals("new", new String(Files.readAllBytes(new File(sounds, "beep.wav").toPath())));

        // selectCommand on "sub/" enters that folder, so the next paste targets the existing
        // sub/beep.wav holding "old".
        pick("sub/", "selectCommand");
        pick("beep.wav", "pasteCommand");
        // Pasting onto an existing file first asks through an Alert; confirming replaces "old"
        // with "new".
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        assertEquals("new", new String(Files.readAllBytes(new File(sounds, "sub/beep.wav").toPath())));
    }

    @Test
    public void mailAttachesTheFileAndTheParentRowIsNeitherRenamedNorMailed() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        File sounds = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("sounds")));
        Files.write(new File(sounds, "beep.wav").toPath(), "tone".getBytes());
        chooseFile(new SoundItemEditor(null, SoundManager.instance.alarmSound), "beep.wav");
        // Rename and mail picked on the parent row do nothing: the list stays showing and no
        // activity is started.
        pick("..", "renameCommand");
        pick("..", "trackCommand");
        assertTrue(MainApp.getDisplay().getCurrent() instanceof ChoiceList);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        pick("beep.wav", "trackCommand");
        // Mail sends an ACTION_SEND_MULTIPLE intent whose first stream is a content URI, not a
        // file path.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        Uri attached = (Uri) mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", attached.getScheme());
        // Querying that URI gives the name in column 0 and the size in column 1; 4 is the byte
        // length of "tone".
        try (Cursor file = app.getContentResolver().query(attached, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("beep.wav", file.getString(0));
            assertEquals(4, file.getLong(1));
        }
    }

    @Test
    public void rootsAreAddedAndRemovedAtTheTopOfTheBrowser() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        File card = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("app")), "card");
        card.mkdirs();
        chooseFile(new SoundItemEditor(null, SoundManager.instance.alarmSound), "..");
        // Picking ".." climbs one level at a time, for at most 40 tries, until the list offers
        // addRootCommand, which marks the top level of the roots.
        for (int i = 0; i < 40 && !((ChoiceList) MainApp.getDisplay().getCurrent()).items.contains(command("addRootCommand")); i++) {
            pick("..", "selectCommand");
        }
        ChoiceList top = (ChoiceList) MainApp.getDisplay().getCurrent();
        top.listener.onItemPicked(command("addRootCommand"), top);
        TextInputForm path = (TextInputForm) MainApp.getDisplay().getCurrent();
        // Confirming with no path entered stores nothing under "AdditionalRoots".
        path.onItemPicked(MainApp.defaultCommand, path);
        assertEquals(null, Config.getInstance().get("AdditionalRoots"));

        top.listener.onItemPicked(command("addRootCommand"), top);
        path = (TextInputForm) MainApp.getDisplay().getCurrent();
        // substring(1) drops the leading slash of the absolute path, and the root is then listed
        // under that form plus a trailing slash.
        path.field.setText(card.getAbsolutePath().substring(1));
        path.onItemPicked(MainApp.defaultCommand, path);
        MapsListTest.idle(400);
        ChoiceList roots = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertTrue(roots.items.contains(command("removeRootsCommand")));
        assertTrue(roots.indexOfName(card.getAbsolutePath().substring(1) + "/") >= 0);

        // Removing the roots brings back the list with addRootCommand and drops the card row.
        roots.listener.onItemPicked(command("removeRootsCommand"), roots);
        MapsListTest.idle(400);
        roots = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertTrue(roots.items.contains(command("addRootCommand")));
        assertEquals(-1, roots.indexOfName(card.getAbsolutePath().substring(1) + "/"));
    }

    @Test
    public void anAddedRootMustBeWritableAndAUsersTestdirStays() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        File root = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("app")), "card");
        new File(root, "testdir").mkdirs();
        new File(root, "testdir/mine.txt").createNewFile();
        // /proc/ is refused, so only the card root is stored, followed by "@".
        DirectoryBrowser.addAdditionalRoot("file:///proc/");
        DirectoryBrowser.addAdditionalRoot("file://" + root.getAbsolutePath() + "/");
        assertEquals("file://" + root.getAbsolutePath() + "/@", Config.getInstance().get("AdditionalRoots"));
        // The writable check leaves the user's existing testdir folder and its file in place.
        assertTrue(new File(root, "testdir/mine.txt").exists());
    }
}
