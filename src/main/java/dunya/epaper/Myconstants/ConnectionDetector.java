package dunya.epaper.Myconstants;

import android.content.Context;

/**
 * Kept by the screens that check the network; it holds their context.
 */
public class ConnectionDetector {

    Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
