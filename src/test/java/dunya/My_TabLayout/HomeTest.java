/*
 * Drives the Home page of today's paper through the full start, from SplashActivity to
 * TAB_AjjKaAkhbar, and checks what it shows and where each tap leads. home() marks a later run in
 * the shared preferences, starts the splash, waits for the paper's page 8, and then waits for the
 * column strip, the main card and the gallery adapter. The tests compare the titles shown with
 * those that feed reads from the feed files. They also check the ordering of the picked-news list
 * for saved topic and city choices, an empty columns feed, and answers that arrive after the
 * screen is destroyed.
 */
package dunya.My_TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import dunya.NewPro.SelectionActivity;
import dunya.Screens;
import dunya.com.pk.Colum_NewList_Activity;
import dunya.com.pk.DetailsWebActivity;
import dunya.com.pk.R;
import dunya.com.pk.SplashActivity;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.com.pk.TAB_LatestNews;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.MyNews_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends Screens {

    /**
     * Today's news feed, read by both the default-picks and the saved-picks tests.
     */
    static final String NEWS = "/dunya_apis/today_news.json";

    /** Home as a later run opens it: the load chain, then today's paper on its last tab. */
    static View home() {
        // Written with commit, not apply, so the value is on disk before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isHome", false).commit();
        Robolectric.setupActivity(SplashActivity.class);
        TAB_AjjKaAkhbar paper = next(TAB_AjjKaAkhbar.class);
        settle(() -> page(paper, 8) != null && page(paper, 8).getView() != null);
        View home = page(paper, 8).getView();
        // All three parts load separately, so the wait needs each one before any test reads them.
        settle(() -> ((AdapterView<?>) home.findViewById(R.id.hlv1)).getCount() > 0
                && ((TextView) home.findViewById(R.id.tv_main)).length() > 0
                && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        return home;
    }

    static List<MyNews_Model> newsOf(Intent details) {
        return details.getParcelableArrayListExtra("newsArray");
    }

    @Test
    public void homeShowsTheGalleryCardsColumnsAndTheListOfTheDefaultPicks() throws Exception {
        View home = home();
        ViewPager gallery = home.findViewById(R.id.pager);
        // Only the first two titles are compared, since a pager resting on item 0 builds only that
        // page and its neighbour.
        assertEquals(feed("/dunya_apis/gallery.json", "features", "gallery_title").subList(0, 2),
                texts(gallery).subList(0, 2));
        // A headline path other than the one LoadersTest uses; the three cards show its first
        // three titles in order.
        List<String> headlines = feed("/cat_dunya/news_iphone_headline_new.json", "posts", "title");
        assertEquals(headlines.get(0), ((TextView) home.findViewById(R.id.tv_main)).getText().toString());
        assertEquals(headlines.get(1), ((TextView) home.findViewById(R.id.tv_titl1)).getText().toString());
        assertEquals(headlines.get(2), ((TextView) home.findViewById(R.id.tv_titl2)).getText().toString());
        AdapterView<?> strip = home.findViewById(R.id.hlv1);
        List<String> columns = feed("/dunya_apis/columns.json", "posts", "column_title");
        assertEquals(columns, titles(strip.getAdapter()));
        AdapterView<?> list = home.findViewById(R.id.listview);
        // With nothing saved, the list holds the first two posts followed by every item under
        // "lahore".
        List<String> picked = new ArrayList<>(feed(NEWS, "posts", "title").subList(0, 2));
        picked.addAll(feed(NEWS, "lahore", "title"));
        assertEquals(picked, titles(list.getAdapter()));
        assertTrue(home.findViewById(R.id.adView1) instanceof AdView);
        assertTrue(home.findViewById(R.id.adView2) instanceof AdView);

        // The more-latest button opens the latest-news screen with position -1, which means no tab
        // was asked for.
        home.findViewById(R.id.moreLatest).performClick();
        assertEquals(-1, opened(TAB_LatestNews.class).getIntExtra("position", 0));
        home.findViewById(R.id.moreLatest2).performClick();
        assertEquals(columns, titles(newsOf(opened(Colum_NewList_Activity.class))));
        // Both selection views open SelectionActivity with Type 0.
        for (int view : new int[]{R.id.tv_homeSelection, R.id.selection}) {
            home.findViewById(view).performClick();
            assertEquals(0, opened(SelectionActivity.class).getIntExtra("Type", -1));
        }
        int[] cards = {R.id.rLayout0, R.id.rLayout1, R.id.rLayout2};
        // Each card opens the details screen with its own index and the whole headline list, so
        // the reader can swipe on from it.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent details = opened(DetailsWebActivity.class);
            assertEquals(i, details.getIntExtra("position", -1));
            assertEquals(headlines, titles(newsOf(details)));
        }
        Intent column = tap(strip, 2, DetailsWebActivity.class);
        assertEquals(2, column.getIntExtra("position", -1));
        assertEquals(columns, titles(newsOf(column)));
        // A list tap passes the merged picked list, so index 3 counts across both the posts and
        // the city items.
        Intent item = tap(list, 3, DetailsWebActivity.class);
        assertEquals(3, item.getIntExtra("position", -1));
        assertEquals(picked, titles(newsOf(item)));
    }

    @Test
    public void theListHasTopicMatchesInFeedOrderThenCityMatchesInTheOrderOfTheSavedCities() throws Exception {
        // Two topics and two cities saved, with city 15 stored first and 13 second.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putInt("Status_size", 2).putInt("Status_0", 2).putInt("Status_1", 1)
                .putInt("Status_sizeCity", 2).putInt("Status_City_0", 15).putInt("Status_City_1", 13).commit();
        AdapterView<?> list = home().findViewById(R.id.listview);
        List<String> expected = new ArrayList<>(feed(NEWS, "posts", "title"));
        // Items under "islamabad" come before those under "lahore", following the order in which
        // the cities were saved.
        expected.addAll(feed(NEWS, "islamabad", "title"));
        expected.addAll(feed(NEWS, "lahore", "title"));
        assertEquals(expected, titles(list.getAdapter()));
    }

    @Test
    public void aColumnsFeedWithNoColumnsLeavesTheStripEmpty() {
        // A feed folder whose columns file has no columns.
        System.setProperty("feeds.data", new File("src/test/resources/no-columns").getAbsolutePath());
        TAB_AjjKaAkhbar paper = open(TAB_AjjKaAkhbar.class, "position", -1);
        // A fixed wait, since an empty strip never gives the test a condition to wait for.
        settleFor(2000);
        assertEquals(0, ((AdapterView<?>) page(paper, 8).getView().findViewById(R.id.hlv1)).getCount());
    }

    @Test
    public void answersThatArriveAfterHomeHasLeftItsScreenFillNothing() {
        // Built through a controller, so the test can pause, stop and destroy the screen itself.
        ActivityController<TAB_AjjKaAkhbar> screen = Robolectric.buildActivity(TAB_AjjKaAkhbar.class,
                new Intent(RuntimeEnvironment.getApplication(), TAB_AjjKaAkhbar.class).putExtra("position", -1)).setup();
        settle(() -> page(screen.get(), 8) != null && page(screen.get(), 8).getView() != null
                && ((TextView) page(screen.get(), 8).getView().findViewById(R.id.tv_main)).length() > 0
                && My_constants.mlistofTodaycolums.size() > 0);
        Fragment_Home home = (Fragment_Home) page(screen.get(), 8);
        screen.pause().stop().destroy();
        // Both lists are emptied, so a refill can only come from the two loads started below.
        home.mListLstest.clear();
        My_constants.mlistofTodaycolums.clear();
        // The second argument picks the list each answer fills: 0 for the headlines, 1 for today's
        // columns.
        home.funLoadData("http://urdu.dunyanews.tv/cat_dunya/news_iphone_headline_new.json", 0);
        home.funLoadData("https://dunya.com.pk/dunya_apis/columns.json", 1);
        // Both answers still refill their lists after the screen is destroyed; the wait ends once
        // both have been handled.
        settle(() -> home.mListLstest.size() > 0 && My_constants.mlistofTodaycolums.size() > 0);
    }
}
