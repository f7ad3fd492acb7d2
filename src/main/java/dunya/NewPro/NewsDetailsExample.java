/*
 * Shows the news_details_waheed layout and sets the collapsing toolbar's title to the fixed text
 * Back.
 */
package dunya.NewPro;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dunya.com.pk.R;

public class NewsDetailsExample extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details_waheed);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.maincollapsing);

        collapsingToolbarLayout.setTitle("Back");

    }
}
