package dunya.com.pk;

import android.app.Activity;
import android.os.Bundle;

import dunya.GsonWebservice.GSon_GetCategory;

/**
 * The start: runs the load chain (topics, cities, today's home news), whose last step opens the
 * next screen and finishes this one.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GSon_GetCategory(this, 0).fun_Data("");
    }
}
