/*
 * Checks the splash screen's start-up. On a first run it loads the feeds, starts the picker with
 * Type 1 and finishes, and a second splash in the same test opens today's paper at position -1. A
 * topic feed that lacks its array stops the chain before any screen starts.
 */
package dunya.com.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import dunya.NewPro.SelectionActivity;
import dunya.Screens;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.ModelCategry;
import dunya.epaper.model.ModelCity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends Screens {

    @Test
    public void theFirstRunOpensThePickerAndLaterRunsTodaysPaper() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        SelectionActivity picker = next(SelectionActivity.class);
        assertEquals(1, picker.getIntent().getIntExtra("Type", 0));
        assertTrue(splash.isFinishing());
        assertEquals(feed("/news_apis/news_category.json", "category_data", "category_urdu_name"),
                texts(picker).subList(1, 5));
        assertEquals(4, My_constants.mCityList.size());
        assertEquals(8, My_constants.mHomeNewsList.size());

        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(-1, opened(TAB_AjjKaAkhbar.class).getIntExtra("position", 0));
    }

    @Test
    public void aTopicFeedWithoutItsArrayStopsTheChain() {
        // feeds.data points the feed server at a data set whose topic feed lacks its array;
        // Screens clears the property before each test.
        System.setProperty("feeds.data", new File("src/test/resources/no-topics").getAbsolutePath());
        // One entry in each list shows which loaders ran: the topic list gets emptied, and the
        // city list keeps its single entry.
        My_constants.mCatogoryList.add(new ModelCategry());
        My_constants.mCityList.add(new ModelCity());
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        settle(() -> My_constants.mCatogoryList.isEmpty());
        // A further 1.5 seconds gives a late screen start time to show.
        settleFor(1500);
        assertNull(started());
        assertEquals(1, My_constants.mCityList.size());
        assertFalse(splash.isFinishing());
        // isHome reads as true, whether it was never written or was written true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("isHome", true));
    }
}
