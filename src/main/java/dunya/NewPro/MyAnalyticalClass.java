package dunya.NewPro;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyAnalyticalClass {

    /**
     * Logs one SELECT_CONTENT event carrying item_id and item_name. Every call also re-enables
     * collection and sets the session timeout. That timeout argument is in milliseconds, so 300000
     * means 300 s.
     */
    public static void googleAnalic(Activity activity, String item_name, String item_id) {

        FirebaseAnalytics fAnalytics = FirebaseAnalytics.getInstance(activity);
        fAnalytics.setAnalyticsCollectionEnabled(true);
        fAnalytics.setSessionTimeoutDuration(300000);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        fAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

}
