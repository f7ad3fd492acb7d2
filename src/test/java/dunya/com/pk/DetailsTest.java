/*
 * Checks the news detail screens. Tapping a list item hands the whole list and the tapped position
 * to the web detail pager. The column list, built from today's columns, opens details the same
 * way. A collapsing-toolbar screen shows its title, and a news model keeps its fields through a
 * Parcel. Pager pages are compared through the URL each WebView last loaded, read from
 * Robolectric's shadow, and lists are compared through their items' titles.
 */
package dunya.com.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dunya.NewPro.NewsDetailsExample;
import dunya.Screens;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.MyNews_Model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailsTest extends Screens {

    /** The view an activity shows. */
    static View content(Activity screen) {
        // The first child of android.R.id.content is the root of the layout the activity set.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Set<String> loadedPages(ViewPager pager) {
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A pager keeps only the pages near the current one as children, so the set holds
            // those URLs, not every page's.
            urls.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        return urls;
    }

    @Test
    public void detailsShowTheTappedItemsPageAndPageToItsNeighbours() {
        // filledList waits until tab 7's list has items before the tap.
        AdapterView<?> list = filledList(open(TAB_LatestNews.class, "position", 7), 7, R.id.main_lisrview);
        Intent tapped = tap(list, 1, DetailsWebActivity.class);
        List<MyNews_Model> news = tapped.getParcelableArrayListExtra("newsArray");
        DetailsWebActivity details = Robolectric.buildActivity(DetailsWebActivity.class, tapped).setup().get();
        ViewPager pager = (ViewPager) content(details);
        // Three children means page 1 plus neighbours 0 and 2, the ViewPager default of one page
        // kept on each side.
        settle(() -> pager.getChildCount() == 3);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(loadedPages(pager).contains(news.get(1).getNews_weblink()));
        // Jumping to page 3 makes the pager build it and load its weblink; settle waits for that
        // load.
        pager.setCurrentItem(3);
        settle(() -> loadedPages(pager).contains(news.get(3).getNews_weblink()));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void theColumnListShowsTodaysColumnsAndATapOpensOne() throws Exception {
        TAB_AjjKaAkhbar paper = open(TAB_AjjKaAkhbar.class, "position", -1);
        // Waits for the home page to fill the static column list with the three entries this test
        // expects.
        settle(() -> My_constants.mlistofTodaycolums.size() == 3);
        // The moreLatest2 control on the home page, page 8, opens the column list.
        page(paper, 8).getView().findViewById(R.id.moreLatest2).performClick();
        Colum_NewList_Activity columns = next(Colum_NewList_Activity.class);
        List<String> titles = feed("/dunya_apis/columns.json", "posts", "column_title");
        assertTrue(texts(columns).containsAll(titles));
        ListView list = (ListView) content(columns);
        Intent details = tap(list, 1, DetailsWebActivity.class);
        // The details intent carries the tapped position and every column, in feed order.
        assertEquals(1, details.getIntExtra("position", 0));
        assertEquals(titles, titles(details.<MyNews_Model>getParcelableArrayListExtra("newsArray")));
    }

    @Test
    public void theCollapsingToolbarScreenOpensWithTheTitleBack() {
        NewsDetailsExample screen = Robolectric.setupActivity(NewsDetailsExample.class);
        assertEquals("Back", ((CollapsingToolbarLayout) screen.findViewById(R.id.maincollapsing)).getTitle().toString());
    }

    @Test
    public void aNewsItemKeepsAllNineFieldsThroughAParcel() {
        String[] fields = {"title", "details", "date", "image", "link", "category", "web", "0", "type2"};
        Parcel parcel = Parcel.obtain();
        // Nine distinct values make any swapped or dropped field show up in the joined comparison.
        new MyNews_Model(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8])
                .writeToParcel(parcel, 0);
        // The read position goes back to the start so the CREATOR reads what was just written.
        parcel.setDataPosition(0);
        MyNews_Model copy = (MyNews_Model) MyNews_Model.CREATOR.createFromParcel(parcel);
        assertEquals(String.join("|", fields), String.join("|", copy.getNews_title(), copy.getNews_details(),
                copy.getNews_pubdate(), copy.getNews_image(), copy.getNews_linkeurl(), copy.getNews_category(),
                copy.getNews_weblink(), copy.getNews_type1(), copy.getNews_type2()));
    }
}
