/*
 * Starts the activity under Robolectric and checks that it registers itself as the current MIDlet.
 * It also checks that the app root's view is the first child of Android's content frame.
 */
package fendelor.apps.navBrowser;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppTestRunner;

import javax.microedition.midlet.MIDlet;

import unnamed.AppRoot;

@RunWith(AppTestRunner.class)
public class NavBrowserTest {
    @Test
    public void startsAndShowsTheMainScreen() {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        assertSame(app, MIDlet.getCurrent());
        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(AppRoot.instance.rootView, content.getChildAt(0));
    }
}
