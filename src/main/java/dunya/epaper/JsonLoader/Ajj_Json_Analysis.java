/*
 * Fetches the analysis feed on a background thread, turns each entry of its "posts" array into a
 * ColumNew_Model, and publishes the list into My_constants.List_analysis on the UI thread.
 * onPreExecute shows a progress handler before the request. doInBackground makes the network call
 * and parses the reply. onPostExecute hides the progress and swaps in the new list only when rows
 * arrived. Other code reads that static list after this task finishes.
 */
package dunya.epaper.JsonLoader;

import android.content.Context;
import android.os.AsyncTask;

import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.model.ColumNew_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ajj_Json_Analysis extends AsyncTask<ArrayList<ColumNew_Model>, Void, ArrayList<ColumNew_Model>> {

    Context context;
    ProgressBarHandler mProgressBarHandler;
    String responseData;
    JSONArray JsonArryobj;
    ColumNew_Model analysis;
    public ArrayList<ColumNew_Model> mArrayAnalysis;
    int type;

    public Ajj_Json_Analysis(Context con, int type) {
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
    protected ArrayList<ColumNew_Model> doInBackground(ArrayList<ColumNew_Model>... arrayLists) {
        mArrayAnalysis = new ArrayList<>();
        mArrayAnalysis.clear();
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        responseData = sh.makeServiceCall(My_constants.URL_Ajj_analysis);
        try {
            JSONObject jsonRootObject = new JSONObject(responseData);
            // optJSONArray yields null when "posts" is absent or not an array. The length() call
            // below then throws, which lands in the catch and gives an empty result.
            JsonArryobj = jsonRootObject.optJSONArray("posts");
            for (int i = 0; i < JsonArryobj.length(); i++) {
                JSONObject obj = JsonArryobj.getJSONObject(i);
                analysis = new ColumNew_Model();

                // Every field is read with optString, so a missing key becomes an empty string
                // rather than an exception. Only a malformed row or response aborts the loop.
                analysis.set_web_view_path(obj.optString("web_view_path"));
                analysis.set_colum_title(obj.optString("title"));
                analysis.set_pubDate(obj.optString("pubDate"));
                analysis.set_authorImage(obj.optString("author_img"));
                // Both author image setters read the same "author_img" key, so the large and small
                // author images always hold the same value.
                analysis.set_authSmallImage(obj.optString("author_img"));
                analysis.set_columImage(obj.optString("big_img"));

                analysis.set_autho_name_title(obj.optString("author_name"));
                analysis.set_linkUrl(obj.optString("link"));
                analysis.set_article_id(obj.optString("article_id"));
                mArrayAnalysis.add(analysis);

            }
        } catch (Exception e) {
            // Any failure ends parsing early, and the load returns no rows.
            mArrayAnalysis.clear();
            handlerException();
        }

        return mArrayAnalysis;
    }

    void handlerException() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(final ArrayList<ColumNew_Model> result) {

        // Only a load that brought rows replaces the list. clear() empties the old list object
        // before the field is repointed, so any other holder of that old reference sees it empty.
        if (result.size() > 0) {
            My_constants.List_analysis.clear();
            My_constants.List_analysis=result;
        }


        // The handler hidden here is the one created in onPreExecute, which runs on this same
        // thread before the background work starts.
        mProgressBarHandler.hide();
        try
        {
            My_constants.List_analysis.size();
        }catch (Exception e)
        {

        }

    }
}
