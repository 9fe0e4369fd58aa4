/*
 * Checks the sound settings: switching a sound on, choosing or recording its file, and playing it.
 * Each test opens the tones screen from the main menu and works on SoundManager's shared sound
 * items, whose changes are saved in the sound_config setting. Playback goes through Robolectric's
 * media player, so media info is registered for each file before it plays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Sounds: the sound settings switch a sound on (saved and played) and point it at a file. */
@RunWith(AppTestRunner.class)
public class SoundTest {
    @Test
    public void switchingASoundOnSavesAndPlaysIt() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        SoundItem important = SoundManager.instance.importantSound;
        // The sound's default file: the sounds folder, the item's file name, and the sound bank's
        // format as extension.
        String file = TextUtil.normalizePath(Platform.getCurrent().getFolder("sounds") + important.file + "."
                + DefaultPlatform.getInstance().getSoundBank().getFormat());
        // the default sounds come with the app
        assertTrue(new File(file).length() > 44);
        // Registers a 1000 ms length for this file, so Robolectric's media player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EngineTest.menu(app, Strings.categoryTones);
        SoundSettingsScreen screen = (SoundSettingsScreen) MainApp.getDisplay().getCurrent();
        // The important sound's check box is the screen's item at index 2, and the test depends on
        // that position.
        ChoiceGroup check = (ChoiceGroup) screen.itemAt(2);
        ((CompoundButton) check.container.getChildAt(0)).performClick();
        // The click switched the sound on; the next lines check that it was saved and is playing.
        assertTrue(important.enabled);
        // If the sound's string is missing, the failure message shows the whole saved setting.
        assertTrue(Config.getInstance().get("sound_config"), Config.getInstance().get("sound_config").contains(important.toConfigString()));
        assertTrue(SoundManager.instance.player.isPlaying());
    }

    @Test
    public void aChosenFileBecomesTheSoundsSourceAndResetRestoresTheDefault() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // An empty file is enough for the file chooser to list it.
        new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("sounds")), "beep.wav").createNewFile();
        SoundItem alarm = SoundManager.instance.alarmSound;
        EngineTest.menu(app, Strings.categoryTones);
        SoundSettingsScreen settings = (SoundSettingsScreen) MainApp.getDisplay().getCurrent();
        // Opens the editor of the item at index 6, which this test treats as the alarm sound.
        settings.onAction((ListItem) ReflectionHelpers.getStaticField(SoundSettingsScreen.class, "adjustCommand"), settings.itemAt(6));
        SoundItemEditor editor = (SoundItemEditor) MainApp.getDisplay().getCurrent();
        ChoiceList files = FileBrowserTest.chooseFile(editor, "beep.wav");
        // Confirms the chosen file, which the alarm then holds as a path ending in
        // /sounds/beep.wav.
        files.listener.onItemPicked(files.defaultItem, files);
        assertTrue(alarm.file, alarm.file.endsWith("/sounds/beep.wav"));
        assertTrue(Config.getInstance().get("sound_config").contains("beep.wav"));

        // Reset puts the alarm's default file back.
        editor.onAction(null, (DialogView) ReflectionHelpers.getField(editor, "resetButton"));
        assertEquals(alarm.defaultFile, alarm.file);

        // "Keine": no sound
        files = FileBrowserTest.chooseFile(editor, "Keine");
        // Choosing the Keine entry leaves the alarm with an empty file name.
        files.listener.onItemPicked(files.defaultItem, files);
        assertEquals("", alarm.file);
    }

    @Test
    public void aRecordingEndsAt30SecondsInTheEditorAndBackStopsARecording() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        SoundItem alarm = SoundManager.instance.alarmSound;
        EngineTest.menu(app, Strings.categoryTones);
        SoundSettingsScreen settings = (SoundSettingsScreen) MainApp.getDisplay().getCurrent();
        settings.onAction((ListItem) ReflectionHelpers.getStaticField(SoundSettingsScreen.class, "adjustCommand"), settings.itemAt(6));
        SoundItemEditor editor = (SoundItemEditor) MainApp.getDisplay().getCurrent();
        editor.onAction(null, (DialogView) ReflectionHelpers.getField(editor, "recordButton"));
        SoundRecordView recording = (SoundRecordView) MainApp.getDisplay().getCurrent();
        DialogView button = ReflectionHelpers.getField(recording, "recordButton");
        recording.onAction(null, button);
        // A running recording has a start time above 0; 0 means no recording is running.
        assertTrue(recording.recordStartTime > 0);
        // Moves the start 30 s into the past, so the next check of the time limit ends the
        // recording without a real 30 s wait.
        recording.recordStartTime -= 30000;
        MapsListTest.idle(400);
        // The recording ended within idle(400), and its file became the alarm's file.
        assertEquals(0, recording.recordStartTime);
        String recorded = ReflectionHelpers.getField(recording, "fileName");
        assertEquals(recorded, alarm.file);
        // The recorded file needs its own media info before the play button can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TextUtil.normalizePath(recorded)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        editor.onAction(null, (DialogView) ReflectionHelpers.getField(editor, "playButton"));
        assertTrue(SoundManager.instance.player.isPlaying());

        // Back after the recording ended reports it no second time
        alarm.file = "";
        // With the file cleared, Back on the already ended recording must not set the file again,
        // so it stays empty.
        MainApp.getDisplay().show(recording);
        recording.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MapsListTest.idle(100);
        assertEquals("", alarm.file);

        MainApp.getDisplay().show(recording);
        // A second recording is started and ended at once by Back: its start time drops to 0 and
        // the editor is shown again.
        recording.onAction(null, button);
        assertTrue(recording.recordStartTime > 0);
        recording.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, recording.recordStartTime);
        assertEquals(editor, MainApp.getDisplay().getCurrent());
    }
}
