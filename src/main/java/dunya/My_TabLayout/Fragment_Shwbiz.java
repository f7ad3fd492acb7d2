/*
 * Showbiz tab: hands its hidden heading, its entertainment feed and the analytics category to
 * Fragment_LatestFeed.
 */
package dunya.My_TabLayout;

/**
 * Showbiz tab for latest news.
 */
public class Fragment_Shwbiz extends Fragment_LatestFeed {

    public Fragment_Shwbiz() {
        super("شوبز", "https://urdu.news-tv.example/cat_news/news_iphone_entertainment_new.json", "Showbiz");
    }
}
