/*
 * Custom dialog title made of a centered white text label, which can be preceded by an
 * indeterminate spinner while a TitleSource is attached. Attaching a task when none was set adds
 * the spinner and shows the task's text; detaching removes the spinner and restores the stored
 * title.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

public class ProgressTitleView extends LinearLayout {
    String title;
    TextView titleText;
    ProgressBar progressBar;
    TitleSource progressTask;

    public ProgressTitleView(String title) {
        super(MIDlet.getCurrent());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        setGravity(Gravity.CENTER);
        this.title = title;
        titleText = new TextView(MIDlet.getCurrent());
        titleText.setPadding(3, 0, 0, 0);
        titleText.setTextSize(22.f);
        titleText.setTextColor(0xffffffff);
        titleText.setText(this.title);
        addView(titleText);
    }

    /**
     * Also updates the stored title, so a later detach restores this text.
     */
    public void setTitleText(String titleText) {
        title = titleText;
        this.titleText.setText(titleText);
    }

    public void setProgressTask(TitleSource progressTask) {
        if (progressTask == null) {
            // The spinner is only ever inserted at position 0, so that child identifies it.
            if (getChildAt(0) instanceof ProgressBar) {
                removeView(progressBar);
                progressBar = null;
            }
            setTitleText(title);
        }
        else if (this.progressTask == null) {
            progressBar = new ProgressBar(MIDlet.getCurrent());
            progressBar.setPadding(3, 0, 0, 0);
            progressBar.setIndeterminate(true);
            addView(progressBar, 0);
            titleText.setText(progressTask.toString());
        }
        this.progressTask = progressTask;
    }

    public TitleSource getProgressTask() {
        return progressTask;
    }
}
