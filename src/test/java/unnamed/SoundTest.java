package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import fendelor.apps.navBrowser.NavBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Sounds: switching a sound on in the sound settings saves it and plays it. */
@RunWith(AppTestRunner.class)
public class SoundTest {
    @Test
    public void switchingASoundOnSavesAndPlaysIt() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        SoundItem important = SoundManager.instance.importantSound;
        String file = Crypto.normalizePath(Platform.getCurrent().getFolder("sounds") + important.file + "."
                + DefaultPlatform.getInstance().getSoundBank().getFormat());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EngineTest.menu(app, Strings.categoryTones);
        SoundSettingsScreen screen = (SoundSettingsScreen) MainApp.getDisplay().getCurrent();
        ChoiceGroup check = (ChoiceGroup) screen.itemAt(2);
        ((CompoundButton) check.container.getChildAt(0)).performClick();
        assertTrue(important.enabled);
        assertTrue(Config.getInstance().get("sound_config"), Config.getInstance().get("sound_config").contains(important.toConfigString()));
        assertTrue(SoundManager.instance.player.isPlaying());
    }
}
