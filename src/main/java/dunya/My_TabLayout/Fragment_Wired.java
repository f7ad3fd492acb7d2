package dunya.My_TabLayout;

/**
 * Wonders tab for latest news.
 */
public class Fragment_Wired extends Fragment_LatestFeed {

    public Fragment_Wired() {
        super("عجائب دنیا", "https://urdu.news-tv.example/cat_news/news_iphone_weird_new.json", "Wonders");
    }
}
