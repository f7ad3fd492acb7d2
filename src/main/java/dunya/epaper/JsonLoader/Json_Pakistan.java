/*
 * Loads the Pakistan news feed off the UI thread and maps each "posts" entry to a News_Model. On
 * success it stores the list in My_constants.List_Pakistan and binds it to the list view in
 * Fragment_Pakistan. A progress handler is shown in onPreExecute and hidden in onPostExecute. An
 * empty result leaves both the static list and the view's adapter untouched.
 */
package dunya.epaper.JsonLoader;

import android.content.Context;
import android.os.AsyncTask;

import dunya.My_TabLayout.Fragment_Pakistan;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.adopter.NewsAdapter_TazaTreen;
import dunya.epaper.model.News_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Json_Pakistan extends AsyncTask<ArrayList<News_Model>, Void, ArrayList<News_Model>> {

    Context context;
    ProgressBarHandler mProgressBarHandler;
    String responseData;
    JSONArray JsonArryobj;
    News_Model news;
    public ArrayList<News_Model> mArrayNews;
    int type;

    public Json_Pakistan(Context con, int type) {
        this.context = con;
        this.type = type;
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
        responseData = sh.makeServiceCall("https://urdu.news-channel.example/cat_news/news_iphone_pakistan_new.json");
        try {
            JSONObject jsonRootObject = new JSONObject(responseData);
            // A missing "posts" key gives null here, and the following length() call throws into
            // the catch, which empties the list.
            JsonArryobj = jsonRootObject.optJSONArray("posts");
            for (int i = 0; i < JsonArryobj.length(); i++) {
                JSONObject obj = JsonArryobj.getJSONObject(i);
                news = new News_Model();
                news.setCategory(obj.optString("category"));
                news.set_related_json_url(obj.optString("related_json_url"));
                news.setcategoryname(obj.optString("categoryname"));
                news.set_web_view_path(obj.optString("web_view_path"));
                news.setTitle(obj.optString("title"));
                news.setDescription(obj.optString("description"));
                news.setLargeImageMediaURL(obj.optString("largeImageMediaURL"));
                // The small image URL is stored through setMediaurl, while the large one has its
                // own setter.
                news.setMediaurl(obj.optString("SmallImageMediaURL"));
                news.setLinkurl(obj.optString("linkUrl"));
                news.setPubDate(obj.optString("pubDate"));

                mArrayNews.add(news);

            }
        } catch (Exception e) {
            mArrayNews.clear();
            handlerException();
        }

        // The returned list is always non-null, and empty on a failed request or parse.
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
        // Only a load that brought rows replaces the static list. It is replaced, not cleared, so
        // lists handed out earlier keep their contents.
        if (result.size() > 0) {
            My_constants.List_Pakistan = result;
        }

        mProgressBarHandler.hide();
        try {
            if (result.size() > 0) {
                // main_lisrview is a static field of Fragment_Pakistan. Any exception while
                // building or setting the adapter, such as that field being null, is swallowed.
                // The static list is therefore updated even when the screen is not.
                Fragment_Pakistan.main_lisrview.setAdapter(new NewsAdapter_TazaTreen(context, 1, My_constants.List_Pakistan, 2, 2,2));
            }
        } catch (Exception e) {

        }


    }
}
