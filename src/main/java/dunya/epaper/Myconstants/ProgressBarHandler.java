/*
 * Shows an indeterminate spinner centred over an activity's content while a feed loads. The
 * constructor finds the activity's content frame; show attaches the spinner once, and hide
 * detaches it. Every loading call builds its own instance.
 */
package dunya.epaper.Myconstants;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An indeterminate progress indicator over the middle of the activity's screen while a feed loads.
 */
public class ProgressBarHandler {

    ViewGroup mContent;
    ProgressBar mProgressBar;

    public ProgressBarHandler(Context context) {
        // The context must be an Activity, or the cast fails. android.R.id.content is a
        // FrameLayout, which is why show passes FrameLayout params with a gravity.
        mContent = ((Activity) context).findViewById(android.R.id.content);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show on the same instance
        // does nothing.
        if (mProgressBar.getParent() == null) {
            mContent.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hide() {
        // Removing a child that is not attached does nothing, so hide may be called without a
        // matching show.
        mContent.removeView(mProgressBar);
    }
}
