/*
 * Checks the latest-news tab screen: the tab it opens on and its tab labels. It also checks that
 * each tab's list shows its feed's titles in order, and that a tap opens the detail pager with
 * that same list. TABS pairs each pager position with the feed file that position should show,
 * read from the feed data through Screens.feed.
 */
package dunya.com.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dunya.NewPro.ConstantData;
import dunya.Screens;

import org.junit.Test;

public class LatestNewsTest extends Screens {

    /** Tab and feed of each latest-news tab. */
    static final String[][] TABS = {
            {"0", "/cat_news/news_iphone_weird_new.json"},
            {"1", "/cat_news/news_iphone_crime_new.json"},
            {"2", "/cat_news/news_iphone_entertainment_new.json"},
            {"3", "/cat_news/news_iphone_business_new.json"},
            {"4", "/cat_news/news_iphone_sports_new.json"},
            {"5", "/cat_news/news_iphone_world_new.json"},
            {"6", "/cat_dunya/news_iphone_pakistan_new.json"},
            {"7", "/cat_news/news_iphone_headline_new.json"},
    };

    @Test
    public void itOpensOnTheTopTabUnlessATabIsGiven() {
        // With position -1 the screen opens on page 7 and takes the first ArrHerder title.
        TAB_LatestNews latest = open(TAB_LatestNews.class, "position", -1);
        assertEquals(7, ((ViewPager) latest.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(ConstantData.ArrHerder[0], latest.getTitle());
        TabLayout tabs = latest.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        for (int i = 0; i < 9; i++) {
            // Each tab's custom text view has to be non-blank and match the tab's own text.
            String label = ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
            assertFalse(label.trim().isEmpty());
            assertEquals(label, tabs.getTabAt(i).getText().toString());
        }
        TAB_LatestNews sports = open(TAB_LatestNews.class, "position", 4);
        assertEquals(4, ((ViewPager) sports.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void eachTabListsItsFeedAndATapOpensTheItem() throws Exception {
        for (String[] tab : TABS) {
            int i = Integer.parseInt(tab[0]);
            AdapterView<?> list = filledList(open(TAB_LatestNews.class, "position", i), i, R.id.main_lisrview);
            // The feed path is the assertion message, so a failure names the tab.
            assertEquals(tab[1], feed(tab[1], "posts", "title"), titles(list.getAdapter()));
            // Tapping item 2 passes position 2 and the list's full contents to the details screen.
            Intent details = tap(list, 2, DetailsWebActivity.class);
            assertEquals(2, details.getIntExtra("position", 0));
            assertEquals(titles(list.getAdapter()), titles(details.<dunya.epaper.model.MyNews_Model>getParcelableArrayListExtra("newsArray")));
        }
    }
}
