/*
 * Dialog row that shows a horizontal ProgressBar and offers no menu, actions, prefix or change
 * listener. setProgress may run on any thread: it stores the value and posts this Runnable to a
 * Handler bound to the constructing thread's looper, where run copies the value into the bar.
 * setMax calls the bar directly.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class ProgressBarItem implements DialogView, Runnable {
	private ProgressBar progressBar;
	private Handler handler = new Handler();
	private int progress = 0;
	private int max = 0;

	public ProgressBarItem(String label, 
							boolean isItemLabel, 
							int maxvalue, 
							int initialValue) {
		max = maxvalue;
		progress = initialValue;
		progressBar = new ProgressBar(MIDlet.getCurrent(), null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(max);
		progressBar.setProgress(progress);
	}
    @Override
    public ItemAction getActions() {
    	return null;
    }
    @Override
    public void setChangeListener(ItemCallback itemCallback) {
    }
    @Override
    public void setPrefix(String prefix) {
    }
    @Override
    public String getPrefix() {
    	return null;
    }
    @Override
    public void onStateChanged(int state) {
    }
	@Override
	public View getView() {
		return progressBar;
	}
	@Override
	public Vector getMenuItems() {
		return null;
	}
    @Override
    public void addMenuItem(ListItem item) {
    }
	public void setProgress(int value) {
		progress = value;
		// Several quick calls may collapse into one visible update, since run always reads the
		// latest stored value.
		handler.post(this);
	}

	@Override
	public void run() {
		progressBar.setProgress(progress);
	}
	
	public void setMax(int value) {
		progressBar.setMax(value);
	}
}
