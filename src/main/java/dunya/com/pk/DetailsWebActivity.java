/*
 * Shows a ViewPager of web pages, one per item of the "newsArray" extra, and opens it on the
 * "position" extra. Each page is a fresh WebView that loads the item's news_weblink. The pager
 * builds and drops these views as the reader swipes, through instantiateItem and destroyItem. The
 * list is read once in onCreate and the adapter reads it for every page.
 */
package dunya.com.pk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

/**
 * Shows the web page of item "position" of "newsArray"; the reader swipes to its neighbours.
 */
public class DetailsWebActivity extends AppCompatActivity {

    ArrayList<MyNews_Model> newsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads this field for its count and for every page, so the list must be set
        // before the adapter is attached.
        newsArray = getIntent().getParcelableArrayListExtra("newsArray");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return newsArray.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the WebViews themselves, so the key returned by instantiateItem is
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new WebView is made each time a page comes into range; no WebView is reused.
                WebView webView = new WebView(DetailsWebActivity.this);
                webView.loadUrl(newsArray.get(position).getNews_weblink());
                container.addView(webView);
                return webView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaching the view lets the pager drop pages that have moved out of range.
                container.removeView((View) object);
            }
        });
        // With no "position" extra the pager opens on the first item.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(viewPager);
    }
}
