package dunya.com.pk;

import android.app.Activity;
import android.content.Intent;

import dunya.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README), not a test: starts the app at its launcher against the feed
 * stand-in, follows the screens it opens until it settles, and prints the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.feeds();
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        for (Intent next; (next = waitForNext()) != null; ) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Title:  " + screen.getTitle());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }

    private static Intent waitForNext() {
        final Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 5000;
        Screens.settle(() -> (next[0] = Screens.started()) != null || System.currentTimeMillis() > end);
        return next[0];
    }
}
