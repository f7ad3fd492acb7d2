/*
 * Tests the JSON loaders against feed files served to the app, on top of the helpers in Screens.
 * Each test runs a loader, waits through settle until its static list in My_constants is filled,
 * and compares titles with the ones feed reads from the same path and key. Some loaders are also
 * checked for the screen they open, or for whether they finish their caller, depending on their
 * type argument. The last test points the feeds at a folder so every request is refused, and
 * checks that each loader's progress dialog closes and that no screen opens.
 */
package dunya.GsonWebservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.TextView;

import dunya.My_TabLayout.Fragment_Home;
import dunya.My_TabLayout.Fragment_Pakistan;
import dunya.Screens;
import dunya.com.pk.Colum_NewList_Activity;
import dunya.com.pk.R;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.com.pk.TAB_LatestNews;
import dunya.epaper.JsonLoader.Ajj_Json_Analysis;
import dunya.epaper.JsonLoader.Json_ColumList;
import dunya.epaper.JsonLoader.Json_Pakistan;
import dunya.epaper.JsonLoader.LatestNews;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.ColumNew_Model;
import dunya.epaper.model.News_Model;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoadersTest extends Screens {

    /**
     * Several loaders read this same path, so their lists are all expected to hold its titles.
     */
    static final String HEADLINES = "/cat_news/news_iphone_headline_new.json";

    /**
     * Handles the two model types the lists hold; any other item type fails the cast. Given an
     * empty list, it returns an empty list.
     */
    static List<String> newsTitles(List<?> list) {
        List<String> titles = new ArrayList<>();
        for (Object item : list) {
            titles.add(item instanceof News_Model ? ((News_Model) item).getTitle() : ((ColumNew_Model) item).get_colum_title());
        }
        return titles;
    }

    /** Today's paper on Home, once its cards and its columns strip are filled. */
    static TAB_AjjKaAkhbar home() {
        // A -1 position is the same value TAB_AjjKaAkhbar.getMyData returns when no extra is
        // given.
        TAB_AjjKaAkhbar paper = open(TAB_AjjKaAkhbar.class, "position", -1);
        // Page 8 is cast to Fragment_Home below. The wait needs its view, a filled main card and
        // today's columns before any test goes on.
        settle(() -> page(paper, 8) != null && page(paper, 8).getView() != null
                && ((TextView) page(paper, 8).getView().findViewById(R.id.tv_main)).length() > 0
                && My_constants.mlistofTodaycolums.size() > 0);
        return paper;
    }

    @Test
    public void theHeadlineLoadersFillTheirListsAndRefreshTheCardsOrOpenLatestNews() throws Exception {
        TAB_AjjKaAkhbar paper = home();
        Fragment_Home home = (Fragment_Home) page(paper, 8);
        TextView card = home.getView().findViewById(R.id.tv_main);
        String shown = card.getText().toString();
        // The card is emptied first, so the wait below only ends once the loader has written into
        // it again.
        card.setText("");
        // Type 101 with the Home fragment passed in asks the loader to refill that fragment's
        // cards, not to open a screen.
        new GSon_LatestNews(paper, 101, home).fun_Data("");
        settle(() -> card.length() > 0);
        assertEquals(shown, card.getText().toString());
        assertEquals(feed(HEADLINES, "posts", "title"), newsTitles(My_constants.mListLstest));

        // Type 3 is expected to open TAB_LatestNews with position 3 and to fill List_TazTareen
        // with the headline titles.
        new GSon_TazTareen(paper, 3).fun_Data("");
        assertEquals(3, opened(TAB_LatestNews.class).getIntExtra("position", 0));
        assertEquals(feed(HEADLINES, "posts", "title"), newsTitles(My_constants.List_TazTareen));

        // The address carries spaces at both ends, and the list is still expected to hold that
        // feed's titles.
        new GSon_MoreNews(paper, 0).fun_Data(" https://newsapp.example/apis/sports_category_data.json ");
        settle(() -> !My_constants.mListMoreNews.isEmpty());
        assertEquals(feed("/apis/sports_category_data.json", "posts", "title"), newsTitles(My_constants.mListMoreNews));

        new LatestNews(paper, 0).execute();
        settle(() -> !My_constants.Latest_news.isEmpty());
        assertEquals(feed(HEADLINES, "posts", "title"), newsTitles(My_constants.Latest_news));

        new Ajj_Json_Analysis(paper, 0).execute();
        settle(() -> !My_constants.List_analysis.isEmpty());
        assertEquals(feed("/dunya_apis/analysis.json", "posts", "title"), newsTitles(My_constants.List_analysis));
    }

    @Test
    public void thePakistanLoaderFillsThePakistanTab() throws Exception {
        TAB_LatestNews latest = open(TAB_LatestNews.class, "position", 6);
        // The Pakistan tab must already show a filled list before the loader runs, so the check
        // below covers a refill.
        filledList(latest, 6, R.id.main_lisrview);
        new Json_Pakistan(latest, 0).execute();
        settle(() -> !My_constants.List_Pakistan.isEmpty());
        List<String> titles = feed("/cat_news/news_iphone_pakistan_new.json", "posts", "title");
        assertEquals(titles, newsTitles(My_constants.List_Pakistan));
        // Read through a static field of Fragment_Pakistan, not through the tab's view.
        AdapterView<?> list = Fragment_Pakistan.main_lisrview;
        List<Object> shown = new ArrayList<>();
        // The items are read back from the adapter, so the test checks what the list shows, not
        // just the static list.
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(list.getAdapter().getItem(i));
        }
        assertEquals(titles, newsTitles(shown));
    }

    @Test
    public void theColumnLoaderOpensTheColumnListAndWithType1000FinishesTheCaller() throws Exception {
        TAB_AjjKaAkhbar paper = home();
        Json_ColumList loader = new Json_ColumList(paper, 0);
        loader.execute();
        Colum_NewList_Activity columns = Robolectric.buildActivity(Colum_NewList_Activity.class,
                opened(Colum_NewList_Activity.class)).setup().get();
        // Type 0 opens the column list and leaves the calling screen running.
        assertFalse(paper.isFinishing());
        assertTrue(texts(columns).containsAll(titles(My_constants.mlistofTodaycolums)));
        List<String> images = new ArrayList<>();
        // Each column's image is expected to equal that column's webview_path in the columns feed.
        for (ColumNew_Model column : loader.mArrayColumns) {
            images.add(column.get_columImage());
        }
        assertEquals(feed("/apis/columns.json", "posts", "webview_path"), images);

        // Type 1000 also opens the column list, and it finishes the caller as well.
        new Json_ColumList(paper, 1000).execute();
        opened(Colum_NewList_Activity.class);
        assertTrue(paper.isFinishing());
    }

    /** A folder at each feed's path: the stand-in refuses it (403), and Volley hands that to the retry policy. */
    @Test
    public void aRefusedFeedClosesTheDialogOfEachVolleyLoader() throws Exception {
        // A new temporary folder, so the refused paths do not touch the normal feed files.
        File refused = Files.createTempDirectory("refused").toFile();
        for (String path : new String[]{"/news_apis/news_category.json", "/dunya_apis/dunya_cities.json",
                "/dunya_apis/today_news.json", "/dunya_apis/gallery.json", HEADLINES, "/apis/sports_category_data.json"}) {
            new File(refused, path).mkdirs();
        }
        // From here on, every feed is read under the refused folder.
        System.setProperty("feeds.data", refused.getPath());
        // A bare Activity, so any screen a loader starts would show up in started().
        Activity activity = Robolectric.setupActivity(Activity.class);
        for (Runnable loader : Arrays.<Runnable>asList(
                () -> new GSon_GetCategory(activity, 0).fun_Data(""),
                () -> new GSon_GetCity(activity, 0).fun_Data(""),
                () -> new GSon_HomeNews(activity, 0).fun_Data(""),
                () -> new GSon_Gallery(activity, 0, null).fun_Data(""),
                () -> new GSon_LatestNews(activity, 101, null).fun_Data(""),
                () -> new GSon_TazTareen(activity, 3).fun_Data(""))) {
            loader.run();
            // Read right after the loader runs, so this is the dialog that loader just showed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            settle(() -> !dialog.isShowing());
        }
        // No loader may start a screen after a refused request.
        assertNull(started());
        // GSon_MoreNews's retry closes the dialog itself: what shows the refusal is that the request ends.
        GSon_MoreNews more = new GSon_MoreNews(activity, 0);
        more.fun_Data("https://newsapp.example/apis/sports_category_data.json");
        // An array, so the listener lambda can set the flag the wait reads.
        boolean[] ended = {false};
        more.requestQueue.addRequestFinishedListener(request -> ended[0] = true);
        settle(() -> ended[0] && !ShadowDialog.getLatestDialog().isShowing());
    }
}
