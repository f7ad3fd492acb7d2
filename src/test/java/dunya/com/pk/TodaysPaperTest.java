/*
 * Checks the today's-paper tab screen. It covers the page the screen opens on and a title that
 * stays fixed while paging. It checks each news tab against its feed and the editorial tab joining
 * two feeds. It also checks that pages rebuilt while loading end with one copy of each item and no
 * progress bar. NEWS_TABS gives each pager position's feed file, array and title key. Position 6
 * is absent from it, so rows 3 to 5 are also positions 3 to 5.
 */
package dunya.com.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dunya.My_TabLayout.Ajj_Fragment_Features;
import dunya.My_TabLayout.Fragment_Home;
import dunya.NewPro.ConstantData;
import dunya.Screens;
import dunya.epaper.Myconstants.My_constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TodaysPaperTest extends Screens {

    /** Tab, feed, its array and its title key, for the news tabs of today's paper. */
    static final String[][] NEWS_TABS = {
            {"0", "/apis/specialFeatures.json", "features", "feature_title"},
            {"1", "/news_apis/crime_category_data.json", "posts", "title"},
            {"2", "/apis/entertainment_category_data.json", "posts", "title"},
            {"3", "/apis/business_category_data.json", "posts", "title"},
            {"4", "/apis/sports_category_data.json", "posts", "title"},
            {"5", "/apis/Meray_Aagay_category_data.json", "posts", "title"},
            {"7", "/apis/pakistan_category_data.json", "posts", "title"},
    };

    @Test
    public void itOpensOnHomeUnlessATabIsGivenAndEveryPageKeepsTheTitle() {
        // With position -1 the pager opens on page 8, the home fragment.
        TAB_AjjKaAkhbar paper = open(TAB_AjjKaAkhbar.class, "position", -1);
        settle(() -> page(paper, 8) != null);
        ViewPager pager = paper.findViewById(R.id.view_pager);
        assertEquals(8, pager.getCurrentItem());
        assertTrue(page(paper, 8) instanceof Fragment_Home);
        TabLayout tabs = paper.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        for (int i = 0; i < 9; i++) {
            assertFalse(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString().trim().isEmpty());
        }
        assertEquals(ConstantData.ArrHerder2[0], paper.getTitle());
        // The title is cleared first, so the check below shows that paging to 7 sets it back to
        // the first ArrHerder2 entry.
        paper.setTitle("");
        pager.setCurrentItem(7);
        // Page 6 neighbours 7, so its presence shows the pager has built the pages around 7.
        settle(() -> page(paper, 6) != null);
        assertEquals(ConstantData.ArrHerder2[0], paper.getTitle());

        TAB_AjjKaAkhbar features = open(TAB_AjjKaAkhbar.class, "position", 0);
        settle(() -> page(features, 0) != null);
        assertEquals(0, ((ViewPager) features.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page(features, 0) instanceof Ajj_Fragment_Features);
    }

    @Test
    public void eachNewsTabListsItsFeedAndATapOpensTheItem() throws Exception {
        for (String[] tab : NEWS_TABS) {
            int i = Integer.parseInt(tab[0]);
            AdapterView<?> list = filledList(open(TAB_AjjKaAkhbar.class, "position", i), i, R.id.main_lisrview);
            // Position 0 reads the features array by feature_title; the others read posts by
            // title.
            assertEquals(tab[1], feed(tab[1], tab[2], tab[3]), titles(list.getAdapter()));
            Intent details = tap(list, 1, DetailsWebActivity.class);
            assertEquals(1, details.getIntExtra("position", 0));
            assertEquals(titles(list.getAdapter()), titles(details.<dunya.epaper.model.MyNews_Model>getParcelableArrayListExtra("newsArray")));
        }
    }

    @Test
    public void theEditorialTabListsEditorialsThenTodaysColumns() throws Exception {
        // The editorial page appends today's columns from the static list, which the home page
        // fills, so home opens first and the test waits for three columns.
        open(TAB_AjjKaAkhbar.class, "position", -1);
        settle(() -> My_constants.mlistofTodaycolums.size() == 3);
        AdapterView<?> grid = filledList(open(TAB_AjjKaAkhbar.class, "position", 6), 6, R.id.main_lisrview);
        List<String> expected = new ArrayList<>(feed("/newweb/news_html/news_json_front/mobile_idaraya_and_worldmedia.json", "posts", "title"));
        expected.addAll(feed("/dunya_apis/columns.json", "posts", "column_title"));
        assertEquals(expected, titles(grid.getAdapter()));
        // The tapped grid position passes through unchanged, even across the joined lists.
        assertEquals(4, tap(grid, 4, DetailsWebActivity.class).getIntExtra("position", 0));
    }

    static int progressBars(ViewGroup content) {
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // Only direct children of the content view are counted, so a nested progress bar would
            // not be.
            shown += content.getChildAt(i) instanceof ProgressBar ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void tabsRebuiltBeforeTheirFeedsAnswerListEachItemOnceAndHideEveryIndicator() throws Exception {
        TAB_AjjKaAkhbar paper = open(TAB_AjjKaAkhbar.class, "position", 0);
        ViewPager pager = paper.findViewById(R.id.view_pager);
        ViewGroup content = paper.findViewById(android.R.id.content);
        // Page 0's loads have to finish before the swipe, so any bar left afterwards belongs to
        // the rebuilt pages.
        settle(() -> progressBars(content) == 0);
        // A quick swipe: Trade, Sport and World start loading, lose their views, and load again.
        pager.setCurrentItem(4, false);
        // Without smooth scrolling each change is immediate: pages 3 to 5 are built, dropped when
        // the pager returns to 0, then built again while their first loads may still be answering.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(4, false);
        settle(() -> progressBars(content) == 0);
        // Each rebuilt list has to equal its feed exactly, so items added by both the first and
        // the second load would fail.
        for (int i = 3; i <= 5; i++) {
            AdapterView<?> list = page(paper, i).getView().findViewById(R.id.main_lisrview);
            assertEquals(NEWS_TABS[i][1], feed(NEWS_TABS[i][1], NEWS_TABS[i][2], NEWS_TABS[i][3]), titles(list.getAdapter()));
        }
    }
}
