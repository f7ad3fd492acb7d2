package dunya.My_TabLayout;

/**
 * Sports tab for latest news.
 */
public class Fragment_Sports extends Fragment_LatestFeed {

    public Fragment_Sports() {
        super("کھیل", "https://urdu.news-tv.example/cat_news/news_iphone_sports_new.json", "Sports");
    }
}
