/*
 * Holds the four app-wide notification sounds and their shared player. Their settings are
 * persisted as one config string, "sound_config". The constructor registers that key and loads it.
 * load and save map between the string and the items, matching them by id. installDefaults copies
 * the bundled sounds into the sounds folder, and showSettings opens the screen that edits them.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.microedition.midlet.MIDlet;

public class SoundManager {

	/**
	 * Created when the class loads, so loading the stored config happens at first use of
	 * SoundManager.
	 */
	public static SoundManager instance = new SoundManager();

	public SoundItem standardSound;
	public SoundItem importantSound;
	public SoundItem urgentSound;
	public SoundItem alarmSound;

	/**
	 * This list is given to each SoundItem, and getSounds reads it back in list order. That order
	 * is the order used for saving and for the settings screen.
	 */
	private PointList items;

	private SoundSettingsScreen settingsScreen;

	/** The player that every sound plays on. */
	public final SoundClip player = new SoundClip();

	public SoundManager() {
		items = new PointList();
		standardSound = new SoundItem(items, Strings.soundStandard,
				Strings.helpSoundStandard, true, "Standard",
				true);
		importantSound = new SoundItem(items,
				Strings.soundImportant,
				Strings.helpSoundImportant, false, "Wichtig",
				true);
		urgentSound = new SoundItem(items, Strings.soundUrgent,
				Strings.helpSoundUrgent, true, "Dringend", true);
		alarmSound = new SoundItem(items, Strings.soundAlarm,
				Strings.helpSoundAlarm, true, "Alarm", true);

		// A failure in registering or loading is logged, and the items keep the values their
		// constructors gave them.
		try {
			Config.getInstance().register("sound_config", "", Setting.PERSISTENT);
			load();
		} catch (Exception e) {
			Logger.error("SoundManager() - " + e);
		}
	}

	/**
	 * Puts the default sounds that the app ships (assets/sounds/<name>.wav) into the sounds folder,
	 * where the sound items look for their files; a file already there stays.
	 */
	public void installDefaults() {
		try {
			String folder = Platform.getCurrent().getFolder("sounds");
			AssetManager assets = MIDlet.getCurrent().getAssets();
			String[] names = assets.list("sounds");
			// Only missing files are copied, so files the user has replaced keep their content.
			// The stream is closed even if copying fails, but an exception stops the remaining
			// copies.
			for (int i = 0; i < names.length; i++) {
				if (!FileTask.exists(folder + names[i])) {
					InputStream in = assets.open("sounds/" + names[i]);
					try {
						// written through the app's file layer, as the store's maps are
						new CopyStreamTask(null, folder + names[i], 3, in).execute();
					} finally {
						in.close();
					}
				}
			}
		} catch (Exception e) {
			Logger.error("SoundManager.installDefaults() - " + e);
		}
	}

	/**
	 * The config is a list of item records separated by "@". Each record is parsed and applied to
	 * the item whose id it names.
	 */
	public void load() {
		String param = Config.getInstance().get("sound_config");
		StringTokenizer tokenizer = new StringTokenizer(param, "@");
		Hashtable hashTable = new Hashtable();
		SoundItem[] soundItems = getSounds();
		for (int i = 0; i < soundItems.length; ++i) {
			SoundItem item = soundItems[i];

			// Items with a negative id are never restored. If ids repeat, the later item wins the
			// map entry.
			if (item.id >= 0)
				hashTable.put(new Integer(item.id), item);
		}

		// Records naming an unknown id are skipped.
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			ParamRecord record = new ParamRecord(token, 59);
			int id = record.getInt("id");
			SoundItem item = (SoundItem) hashTable.get(new Integer(id));
			if (item != null)
				item.applyConfig(record);
		}
	}

	/**
	 * Writes every item's record joined by "@", which is the format load reads. Errors are logged
	 * and leave the old value.
	 */
	public void save() {
		try {
			StringBuffer buffer = new StringBuffer();
			SoundItem[] soundItems = getSounds();
			for (int i = 0; i < soundItems.length; ++i) {
				SoundItem item = soundItems[i];
				if (buffer.length() > 0)
					buffer.append("@");
				buffer.append(item.toConfigString());
			}
			Config.getInstance().set("sound_config", buffer.toString());
		} catch (Exception e) {
			Logger.error("SoundManager.save() - " + e);
		}
	}

	public void showSettings() {
		// A new screen is built on each call, with the screen shown at the time as its parent.
		settingsScreen = new SoundSettingsScreen(MainApp.getDisplay().getCurrent(),
				getSounds());
		MainApp.getDisplay().show(settingsScreen);

	}

	private SoundItem[] getSounds() {
		SoundItem[] soundItems = new SoundItem[items.size()];
		for (int i = 0; i < soundItems.length; ++i)
			soundItems[i] = (SoundItem) items.elementAt(i);
		return soundItems;
	}
}
