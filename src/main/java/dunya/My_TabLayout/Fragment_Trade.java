package dunya.My_TabLayout;

/**
 * Trade tab for latest news.
 */
public class Fragment_Trade extends Fragment_LatestFeed {

    public Fragment_Trade() {
        super("تجارت", "https://urdu.news-tv.example/cat_news/news_iphone_business_new.json", "Trade");
    }
}
