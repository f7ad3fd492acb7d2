/*
 * Fetches the headline feed in the background, converts each "posts" entry into a News_Model, and
 * stores the result in My_constants.Latest_news once the UI thread receives it. Progress is shown
 * before the request and hidden after the result is handled. A load that yields no rows keeps the
 * previously stored headlines.
 */
package dunya.epaper.JsonLoader;

import android.content.Context;
import android.os.AsyncTask;

import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.adopter.Pro_NewsAdopter;
import dunya.epaper.model.News_Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LatestNews extends AsyncTask<ArrayList<News_Model>, Void, ArrayList<News_Model>> {

    Context context;
    ProgressBarHandler mProgressBarHandler;
    String responseData;
    JSONArray JsonArryobj;
    News_Model news;
    public ArrayList<News_Model> mArrayNews;
    public List<Integer> mListSelectedLoad;
    Pro_NewsAdopter adopter;
    int type;

    public LatestNews(Context con, int type) {
        this.context = con;
        this.type = type;
        mListSelectedLoad = new ArrayList<>();
        mListSelectedLoad.clear();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressBarHandler = new ProgressBarHandler(context);
        mProgressBarHandler.show();

    }

    @Override
    protected ArrayList<News_Model> doInBackground(ArrayList<News_Model>... arrayLists) {
        mArrayNews = new ArrayList<>();
        mArrayNews.clear();
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        responseData = sh.makeServiceCall("https://urdu.news-channel.example/cat_news/news_iphone_headline_new.json");
        try {
            JSONObject jsonRootObject = new JSONObject(responseData);
            JsonArryobj = jsonRootObject.optJSONArray("posts");
            // Each row uses opt lookups, so missing keys yield empty strings or zero. A null
            // "posts" array or a non-object element throws and ends the whole parse.
            for (int i = 0; i < JsonArryobj.length(); i++) {
                JSONObject obj = JsonArryobj.getJSONObject(i);
                news = new News_Model();
                news.setCategory(obj.optString("category"));
                // The same "category" value is also read as a number. optInt gives 12 for either
                // 12 or "12", and falls back to 0 when the key is missing or not numeric.
                // setCategory above keeps the text form.
                news.setcatId(obj.optInt("category"));
                news.set_web_view_path(obj.optString("web_view_path"));
                news.setTitle(obj.optString("title"));
                news.setcategoryname(obj.optString("categoryname"));
                news.setPubDate(obj.optString("pubDate"));
                news.set_related_json_url(obj.optString("related_json_url"));
                news.setDescription(obj.optString("description"));
                news.setLargeImageMediaURL(obj.optString("largeImageMediaURL"));
                news.setMediaurl(obj.optString("SmallImageMediaURL"));
                news.setLinkurl(obj.optString("linkUrl"));
                mArrayNews.add(news);


            }
        } catch (Exception e) {
            // A failed load returns no rows, so the list loaded before it stays.
            mArrayNews.clear();
            handlerException();
        }

        return mArrayNews;
    }

    void handlerException() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(final ArrayList<News_Model> result) {

        // Only a load that brought rows replaces the static list.
        if (result.size() > 0) {
            // The result list itself becomes the static list without copying, so later edits
            // through either reference affect both. The progress handler is hidden whether or not
            // the list was replaced.
            My_constants.Latest_news = result;
        }
        mProgressBarHandler.hide();

    }
}
