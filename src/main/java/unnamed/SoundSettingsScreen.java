/*
 * Lists each sound as an on/off checkbox with its description below. Toggling a checkbox saves the
 * setting and plays the sound when it is switched on. The adjust command on either control opens a
 * SoundItemEditor for that sound. Both controls of a sound are mapped to it so each can find it.
 */
package unnamed;

import java.util.Hashtable;

public class SoundSettingsScreen extends MenuDialog implements SelectionListener,
		ItemAction, ItemCallback {

	private final static ListItem adjustCommand = new ListItem("Anpassen", 4, 1);

	private DialogHost parentScreen;

	/**
	 * Maps each checkbox and description label to its SoundItem.
	 */
	private Hashtable itemMap = new Hashtable();

	private SoundItemEditor currentEditor;

	public SoundSettingsScreen(DialogHost parent, SoundItem[] items) {
		super(Strings.categoryTones);

		parentScreen = parent;

		addMenuItem(DialogHost.BACK_ITEM);
		setItemListener(this);
		setItemCallback(this);

		SoundBank soundBank = DefaultPlatform.getInstance().getSoundBank();
		boolean supportsRecording = soundBank != null
				&& soundBank.canRecord();
		boolean supportsFileSelection = soundBank != null && soundBank.canSelectFiles();
		boolean hasVibrate = soundBank != null && soundBank.canVibrate();
		// The adjust command is offered only if the editor has something to change beyond play.
		boolean hasSoundControls = supportsRecording || supportsFileSelection
				|| hasVibrate;

		for (int i = 0; i < items.length; i++) {
			DialogView[] itemViews = createControls(hasSoundControls, items[i]);
			for (int j = 0; j < itemViews.length; ++j) {
				addItem(itemViews[j]);
				// A sound's two controls are added next to each other, in the given order of
				// items.
				itemMap.put(itemViews[j], items[i]);
			}
		}
	}

	@Override
	public void onItemPicked(ListItem command, DialogHost dialog) {
		if (command == DialogHost.BACK_ITEM) {
			MainApp.getDisplay().show(parentScreen);
		}
	}

	@Override
	public void onAction(ListItem command, DialogView view) {
		if (command == adjustCommand) {
			SoundItem soundItem = (SoundItem) itemMap.get(view);
			if (soundItem != null) {
				// A new editor is built on each adjust, so it always reflects the item's current
				// settings.
				currentEditor = new SoundItemEditor(this, soundItem);
				MainApp.getDisplay().show(currentEditor);
			}
		}
	}

	@Override
	public void onItemChanged(DialogView component) {
		if (component instanceof ChoiceGroup) {
			ChoiceGroup group = (ChoiceGroup) component;
			SoundItem soundItem = (SoundItem) itemMap.get(component);
			if (soundItem != null) {
				// The setting is saved before the preview plays, and switching a sound off plays
				// nothing.
				soundItem.enabled = group.isItemChecked(0);
				SoundManager.instance.save();
				// play the sound as a preview
				if (soundItem.enabled == true)
					soundItem.play();
			}
		}
	}

	private DialogView[] createControls(boolean hasSoundControls,
			SoundItem soundItem) {
		ChoiceGroup group = new ChoiceGroup("", 2,
				new String[] { soundItem.title }, null);
		group.setMenu(this);
		if (soundItem.enabled)
			group.setItemChecked(0, true);
		LabeledTextView label = new LabeledTextView(null, soundItem.description);
		label.setCallback(this);
		if (hasSoundControls) {
			group.addMenuItem(adjustCommand);
			label.addMenuItem(adjustCommand);
		}
		return new DialogView[] { group, label };
	}

}
