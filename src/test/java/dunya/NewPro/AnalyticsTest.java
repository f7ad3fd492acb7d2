/*
 * Checks what the app's analytics helper sends to Firebase Analytics by shadowing two
 * FirebaseAnalytics methods under Robolectric. Each logged event is recorded as one string, and
 * the session timeout is kept in a static field. The test clears the record, calls the helper with
 * a real activity, then compares the record and the timeout. Both fields are static and persist
 * across tests in one JVM, so the record has to be cleared first.
 */
package dunya.NewPro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dunya.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = AnalyticsTest.Events.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest extends Screens {

    /** Catches the events at Firebase Analytics' door; the rest of it runs as it is. */
    @Implements(FirebaseAnalytics.class)
    public static class Events {
        /**
         * Each entry is the event name, item id and item name joined by single spaces, in call
         * order.
         */
        static final List<String> logged = new ArrayList<>();
        static long sessionTimeout;

        @Implementation
        protected void setSessionTimeoutDuration(long milliseconds) {
            sessionTimeout = milliseconds;
        }

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only ITEM_ID and ITEM_NAME are read; a missing key reads as null and is written as
            // "null" in the string.
            logged.add(name + " " + params.getString(FirebaseAnalytics.Param.ITEM_ID)
                    + " " + params.getString(FirebaseAnalytics.Param.ITEM_NAME));
        }
    }

    @Test
    public void aViewIsLoggedAsOneSelectContentEvent() {
        Events.logged.clear();
        Activity activity = Robolectric.setupActivity(Activity.class);
        MyAnalyticalClass.googleAnalic(activity, "Ajj Ka Akhbar", "Home View");
        // The expected string shows the helper sending select_content with its third argument as
        // the item id and its second as the item name.
        assertEquals("[select_content Home View Ajj Ka Akhbar]", Events.logged.toString());
        assertEquals(300000, Events.sessionTimeout);
    }
}
