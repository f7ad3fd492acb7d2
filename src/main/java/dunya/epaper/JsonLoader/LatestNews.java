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

/**
 * Loads the headline feed into My_constants.Latest_news. It does not touch any view apart from the
 * progress dialog.
 */
public class LatestNews extends AsyncTask<ArrayList<News_Model>, Void, ArrayList<News_Model>> {

    Context context;
    ProgressBarHandler mProgressBarHandler;
    String responseData;
    JSONArray JsonArryobj;
    News_Model questions_Helper;
    public ArrayList<News_Model> mArrayQuestion;
    public List<Integer> mListSelectedLoad;
    Pro_NewsAdopter adopter;
    int type;

    public LatestNews(Context con, int vale) {
        this.context = con;
        this.type = vale;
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
        mArrayQuestion = new ArrayList<>();
        mArrayQuestion.clear();
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        responseData = sh.makeServiceCall("https://urdu.news-channel.example/cat_news/news_iphone_headline_new.json");
        try {
            JSONObject jsonRootObject = null;
            jsonRootObject = new JSONObject(responseData);
            // Without a "posts" array, length() on null throws. The catch then leaves an empty
            // list.
            JsonArryobj = jsonRootObject.optJSONArray("posts");
            for (int i = 0; i < JsonArryobj.length(); i++) {
                JSONObject obj = JsonArryobj.getJSONObject(i);
                questions_Helper = new News_Model();
                questions_Helper.setCategory(obj.optString("category"));
                // The same "category" key is read twice. optInt gives 0 when the value is missing
                // or not numeric, while the string copy keeps the raw text.
                questions_Helper.setcatId(obj.optInt("category"));
                questions_Helper.set_web_view_path(obj.optString("web_view_path"));
                questions_Helper.setTitle(obj.optString("title"));
                questions_Helper.setcategoryname(obj.optString("categoryname"));
                questions_Helper.setPubDate(obj.optString("pubDate"));
                questions_Helper.set_related_json_url(obj.optString("related_json_url"));
                questions_Helper.setDescription(obj.optString("description"));
                questions_Helper.setLargeImageMediaURL(obj.optString("largeImageMediaURL"));
                questions_Helper.setMediaurl(obj.optString("SmallImageMediaURL"));
                questions_Helper.setLinkurl(obj.optString("linkUrl"));
                mArrayQuestion.add(questions_Helper);


            }
        } catch (Exception e4) {
            // A failed load returns no rows, so the list loaded before it stays.
            mArrayQuestion.clear();
            handlerException();
        }

        return mArrayQuestion;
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
            My_constants.Latest_news = result;
        }
        mProgressBarHandler.hide();

    }
}
