/*
 * A full-width vertical panel. A header holds a rewind icon at the left, a centred title and a
 * forward icon at the right. Below it come a divider, one content view and a second divider. The
 * content height comes from the icon height and the screen height, or from the size given to
 * setSize. A resize posts ContentUpdateTask, which re-adds the content at the new height on the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

public class MenuRow extends LinearLayout implements SizedView {
    public static int ID_FIRST = 1000;
    public static int ID_SECOND = 1001;
    public static int ID_THIRD = 1002;
    public static int ID_FOURTH = 1003;
    private int contentHeight;
    private boolean selectable = true;
    private int preferredHeight;
    View content;
    private View divider;
    private int iconSize;
    private RelativeLayout header;
    private ImageView rewindIcon;
    private ImageView forwardIcon;

    public MenuRow(String text, boolean selectable, boolean showForward, int initialHeight) {
        super(MIDlet.getCurrent());
        // -1 is MATCH_PARENT and orientation 1 is vertical, so children stack from top to bottom.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        setOrientation(1);
        setBackgroundColor(-2105377);
        this.preferredHeight = initialHeight;
        this.selectable = selectable;
        this.header = new RelativeLayout(MIDlet.getCurrent());
        this.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        this.header.setBackgroundColor(-2105377);
        TextView title = new TextView(MIDlet.getCurrent());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        Image hotMenuAsset = Images.loadImage("hot_menu.png");
        Images.loadImage("del_widget.png");
        // The height of hot_menu.png sets the icon size, which in turn sizes the title font and
        // the content area.
        this.iconSize = hotMenuAsset.getHeight();
        // Rules 14 and 15 centre the title horizontally and vertically in the header.
        params.addRule(14);
        params.addRule(15);
        title.setText(text);
        title.setTextColor(-268093336);
        // Text size in pixels: an icon size of 48 gives 32.
        title.setTextSize(0, (int) (((float) this.iconSize) / 1.5f));
        title.setLayoutParams(params);
        // The parameter is reused as the 4-pixel top padding of both icons; the preferred height
        // was already saved above.
        initialHeight = 4;
        this.forwardIcon = new ImageView(MIDlet.getCurrent());
        this.forwardIcon.setImageResource(android.R.drawable.ic_media_ff);
        this.forwardIcon.setPadding(0, initialHeight, 0, 2);
        this.rewindIcon = new ImageView(MIDlet.getCurrent());
        this.rewindIcon.setImageResource(android.R.drawable.ic_media_rew);
        this.rewindIcon.setPadding(0, initialHeight, 0, 2);
        this.header.addView(this.rewindIcon);
        this.header.addView(title);
        this.header.addView(this.forwardIcon);
        params = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 11 aligns the forward icon to the header's right edge, and rule 9 below aligns
        // rewind to the left edge.
        params.addRule(11);
        this.forwardIcon.setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(9);
        this.rewindIcon.setLayoutParams(params);
        addView(this.header);
        addView(createDivider());
        // With an 800-pixel screen and 48-pixel icons, the content gets 738 pixels.
        this.contentHeight = ScreenInfo.getHeight() - 14 - this.iconSize;
        // Kept for setContent, which places it under the content.
        this.divider = createDivider();
    }

    public MenuRow(String text, int initialHeight) {
        this(text, true, true, initialHeight);
    }

    @Override
    public int getPreferredHeight() {
        return this.preferredHeight;
    }

    public synchronized void setContent(View contentView) {
        if (contentView != null) {
            // Both views are removed first, because adding a view that still has a parent fails.
            // The divider is then added after the content so that it stays below it.
            removeView(this.content);
            removeView(this.divider);
            this.content = contentView;
            addView(this.content, new LinearLayout.LayoutParams(-1, this.contentHeight));
            addView(this.divider);
        }
    }

    public void pushOff() {
        MainApp.getController().getViewStack().show(this, false);
    }

    @Override
    public void refresh() {
        MainApp.getController().getViewStack().show(this, true);
        MainApp.getController().getViewStack().setMode(1);
    }

    public void removeFromScreen() {
        MainApp.getController().getViewStack().remove(this);
    }

    @Override
    public void setSize(int width, int height) {
        this.contentHeight = height - 14 - this.iconSize;
        // Posted so that the view change runs on the UI thread.
        post(new ContentUpdateTask(this));
    }

    public View createDivider() {
        LinearLayout dividerContainer = new LinearLayout(MIDlet.getCurrent());
        // A strip 4 pixels high and full width.
        dividerContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, 4));
        View divider = new View(MIDlet.getCurrent());
        divider.setBackgroundColor(-5197648);
        dividerContainer.addView(divider);
        return dividerContainer;
    }

    public void showForwardOnly() {
        // Visibility 4 hides an icon but keeps its space, so the title stays centred.
        this.forwardIcon.setVisibility(0);
        this.rewindIcon.setVisibility(4);
    }

    public void showRewindOnly() {
        this.forwardIcon.setVisibility(4);
        this.rewindIcon.setVisibility(0);
    }

    public void showBothIcons() {
        this.forwardIcon.setVisibility(0);
        this.rewindIcon.setVisibility(0);
    }
}
