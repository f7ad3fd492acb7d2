package dunya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dunya.com.pk.R;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.MyNews_Model;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.FeedServer;

/**
 * What the tests and the start command share: the feed stand-in, waiting for the feeds while the
 * main looper runs, following the screens the app starts, and reading what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * The app's lists are static: each test starts from new empty lists (views that a former test
     * left keep theirs) and from the project's feeds.
     */
    @Before
    public void emptyListsAndOwnFeeds() {
        feeds();
        System.clearProperty("feeds.data");
        My_constants.mCatogoryList = new ArrayList<>();
        My_constants.mCityList = new ArrayList<>();
        My_constants.mHomeNewsList = new ArrayList<>();
        My_constants.mlistofTodaycolums = new ArrayList<>();
        My_constants.mGalleryList = new ArrayList<>();
        My_constants.mListLstest = new ArrayList<>();
        My_constants.List_TazTareen = new ArrayList<>();
        My_constants.mListMoreNews = new ArrayList<>();
        My_constants.List_Pakistan = new ArrayList<>();
        My_constants.Latest_news = new ArrayList<>();
        My_constants.List_analysis = new ArrayList<>();
    }

    /** Where the app's loads run off the main thread: its own tasks, its libraries and the feed stand-in. */
    private static final String[] LOADS = {"dunya.", "com.android.volley.", "com.loopj.", "com.squareup.picasso.", "stubs."};

    /**
     * Each test ends once the loads that its screens started have answered and the main looper has
     * run what they posted; an answer that came later would run in the next test's setup, on the
     * views of an app that is gone. Loads are done when no other thread has run one for 20 checks.
     */
    @After
    public void loadsAnswered() {
        final int[] quiet = {0};
        settle(() -> (quiet[0] = loading() ? 0 : quiet[0] + 1) >= 20);
    }

    /** Whether another thread runs a load or waits for a lock on its way. */
    private static boolean loading() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() != Thread.currentThread()
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                for (StackTraceElement frame : thread.getValue()) {
                    for (String load : LOADS) {
                        if (frame.getClassName().startsWith(load)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Starts the feed stand-in (once per JVM); call it before the app's first request. */
    public static void feeds() {
        FeedServer.start();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void settle(BooleanSupplier until) {
        long end = System.currentTimeMillis() + 20000;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not settle");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper for the given time, for what must not happen. */
    public static void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        settle(() -> System.currentTimeMillis() > end);
    }

    /** The next screen the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start a screen, and checks which one. */
    public static Intent opened(Class<? extends Activity> screen) {
        final Intent[] intent = new Intent[1];
        settle(() -> (intent[0] = started()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Waits for the app to start the given screen, then opens it as the system would. */
    public static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, opened(screen)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, String extra, int value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(extra, value)).setup().get();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The fragment on page i of a tab screen's pager. */
    public static Fragment page(FragmentActivity screen, int i) {
        Fragment library = screen.getSupportFragmentManager().getFragments().get(0);
        return library.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    /** The list of a page, once the page has been made and its feed has filled it. */
    public static AdapterView<?> filledList(FragmentActivity screen, int i, int id) {
        settle(() -> page(screen, i) != null && page(screen, i).getView() != null
                && ((AdapterView<?>) page(screen, i).getView().findViewById(id)).getCount() > 0);
        return page(screen, i).getView().findViewById(id);
    }

    /** The titles of a list's items. */
    public static List<String> titles(Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((MyNews_Model) adapter.getItem(i)).getNews_title());
        }
        return titles;
    }

    public static List<String> titles(List<MyNews_Model> list) {
        List<String> titles = new ArrayList<>();
        for (MyNews_Model model : list) {
            titles.add(model.getNews_title());
        }
        return titles;
    }

    /** The values of one key in one array of a file of the feed stand-in's data. */
    public static List<String> feed(String path, String array, String key) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feeds/data" + path)),
                StandardCharsets.UTF_8)).getJSONArray(array);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            values.add(items.getJSONObject(i).getString(key));
        }
        return values;
    }

    /** Taps item i of a list as a reader would, and returns the screen it starts. */
    public static Intent tap(AdapterView<?> list, int i, Class<? extends Activity> screen) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return opened(screen);
    }
}
