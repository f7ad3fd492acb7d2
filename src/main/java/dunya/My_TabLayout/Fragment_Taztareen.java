package dunya.My_TabLayout;

/**
 * Top tab for latest news.
 */
public class Fragment_Taztareen extends Fragment_LatestFeed {

    public Fragment_Taztareen() {
        super("اہم خبریں", "https://urdu.news-tv.example/cat_news/news_iphone_headline_new.json", "Top");
    }
}
