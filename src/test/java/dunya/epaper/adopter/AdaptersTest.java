/*
 * Robolectric tests that build rows from the news list adapters and check what each row shows. The
 * first test checks the row layout: item 0 gets the large layout with its title in
 * tvMainNewsTitle, and later items get the small layout with title and "category   date" text. The
 * related-news adapter shows its picture only for items flagged "yes". The second test reuses a
 * row whose picture was filled for item 1 to draw item 2, which has no picture, and expects the
 * loading placeholder instead of the old image.
 */
package dunya.epaper.adopter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dunya.Screens;
import dunya.com.pk.R;
import dunya.epaper.model.MyNews_Model;
import dunya.epaper.model.News_Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdaptersTest extends Screens {

    /**
     * Each model gets the index in its title so rows can be told apart; the image flag is passed
     * as "yes" or "no" and every other field is fixed.
     */
    static News_Model news(int i, String image) {
        News_Model model = new News_Model();
        model.setTitle("title " + i);
        model.setCategory("cat");
        model.setPubDate("date");
        model.set_category_name("topic");
        model.set_city_name("city");
        model.set_image_exist_or_not(image);
        model.setLargeImageMediaURL("https://dunya.com.pk/img/n.png");
        return model;
    }

    /**
     * Casts the found view, so an id that is absent or is not a TextView fails the test with an
     * exception, not an assertion.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theRowAdaptersShowTheFirstRowLargeAndTheNextSmall() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        // Item 0 is flagged with a picture and item 1 without.
        List<News_Model> news = Arrays.asList(news(0, "yes"), news(1, "no"));
        ArrayList<MyNews_Model> myNews = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Titles match the News_Model list, so NewsAdapterSeprate2 can face the same
            // assertions as the others.
            myNews.add(new MyNews_Model("title " + i, "", "date", "", "", "cat", "", "0", ""));
        }
        // All four adapters must pass identical checks below.
        List<ArrayAdapter<?>> adapters = Arrays.asList(new NewsAdapter(activity, 1, news),
                new NewsAdapterSeprate(activity, 1, news, ""), new NewsAdapterSeprate2(activity, 1, myNews, ""),
                new NewsAdapter_AjjKaEkbhar(activity, 1, news, 1, 1, 1));
        for (ArrayAdapter<?> adapter : adapters) {
            View first = adapter.getView(0, null, parent);
            assertEquals(View.VISIBLE, first.findViewById(R.id.layout1).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.rLayout1).getVisibility());
            assertEquals("title 0", text(first, R.id.tvMainNewsTitle));
            View second = adapter.getView(1, null, parent);
            assertEquals(View.GONE, second.findViewById(R.id.layout1).getVisibility());
            assertEquals("title 1", text(second, R.id.tv_titl1));
            // The category and date are joined by exactly three spaces, for example "cat" + "   "
            // + "date".
            assertEquals("cat   date", text(second, R.id.tv_cat1));
        }

        Related_NewsAdopter related = new Related_NewsAdopter(activity, 1, news);
        View withPicture = related.getView(0, null, parent);
        assertEquals("title 0", text(withPicture, R.id.tv_titl1));
        // Traced: "topic" + "   " + "city" + " " + "date", so category name and city have three
        // spaces and the date one.
        assertEquals("topic   city date", text(withPicture, R.id.tv_cat1));
        assertEquals(View.VISIBLE, withPicture.findViewById(R.id.img_pic1).getVisibility());
        // Item 1 is flagged "no", so its picture view is hidden.
        assertEquals(View.GONE, related.getView(1, null, parent).findViewById(R.id.img_pic1).getVisibility());
    }

    @Test
    public void aRecycledRowWhoseItemHasNoPictureShowsThePlaceholder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        List<News_Model> news = Arrays.asList(news(0, "yes"), news(1, "yes"), news(2, "no"));
        // Item 2 has no URL as well as flag "no", leaving nothing to load.
        news.get(2).setLargeImageMediaURL("");
        ArrayList<MyNews_Model> myNews = new ArrayList<>();
        for (String image : new String[]{"https://dunya.com.pk/img/n.png", "https://dunya.com.pk/img/n.png", ""}) {
            myNews.add(new MyNews_Model("title", "details", "date", image, "", "cat", "", "0", ""));
        }
        List<ArrayAdapter<?>> adapters = Arrays.asList(new Pro_NewsAdopter(activity, 1, myNews),
                new NewsAdapterSeprate2(activity, 1, myNews, ""), new NewsAdapter_AjjKaEkbhar(activity, 1, news, 1, 1, 1),
                new Pro_ColumEditorialAdopter(activity, 1, myNews), new Pro_ColumListAdopter(activity, 1, myNews));
        // A row may hold only some of these ids, hence the null checks.
        int[] pictures = {R.id.ivnews, R.id.img_pic1, R.id.profile_image1};
        for (ArrayAdapter<?> adapter : adapters) {
            View row = adapter.getView(1, null, parent);
            for (int id : pictures) {
                if (row.findViewById(id) != null) {
                    // the picture of item 1, as if its load had finished
                    ((ImageView) row.findViewById(id)).setImageDrawable(new ColorDrawable(Color.RED));
                }
            }
            // Passing the old row as convertView makes the adapter reuse it; if item 2 leaves the
            // picture untouched, the red drawable stays and the check fails.
            row = adapter.getView(2, row, parent);
            for (int id : pictures) {
                if (row.findViewById(id) != null) {
                    // The message names the adapter and id, and the shadow's resource id shows
                    // which drawable was set.
                    assertEquals(adapter + " " + id, R.drawable.loadingiamge,
                            shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId());
                }
            }
        }
    }
}
