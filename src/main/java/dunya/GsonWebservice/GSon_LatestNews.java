/*
 * Loads the latest headlines as JSON and rebuilds the shared My_constants.mListLstest from the
 * "posts" array. When created with type 101 it then tells the home fragment to show them. fun_Data
 * shows a dialog and queues a single POST with no body. The Volley callback passes the response to
 * parseJsonData, which dismisses the dialog and runs Fun_MainPoints. With any other type the list
 * is refreshed but no fragment method is called.
 */
package dunya.GsonWebservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import dunya.My_TabLayout.Fragment_Home;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.News_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_LatestNews {


    int type;
    public Context activity;
    Fragment_Home fragment_home;
    JSONObject obj_Main;
    ProgressDialog dialog;
    /**
     * Set before the request is queued, so both listeners can stop it when the one response
     * arrives.
     */
    RequestQueue requestQueue;
    JSONArray JsonArryobj;

    public GSon_LatestNews(Context activity,int type,Fragment_Home fragment_home) {
        this.activity = activity;
        this.type=type;
        this.fragment_home = fragment_home;

    }

    public void fun_Data(String data) {

     dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();

        String url= "http://headlines.example/cat_news/news_iphone_headline_new.json";

        // A POST whose JSON body is null, so the request carries no body.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        parseJsonData(response);
                        Log.i("MyUrls", "response : " + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                dialog.dismiss();
                Log.i("MyUrlsError", "error : " + error);
            }
        });
        // Each attempt is given a 50000 ms timeout. A failed attempt is not retried: retry passes
        // the error on to the error listener.
        jsObjRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                Log.i("MyUrls", "VolleyError : " + error);
                throw error;
            }
        });

        // The queue serves this one request, and is stopped once it is answered.
        requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(jsObjRequest);


    }

    void parseJsonData(JSONObject obj_Main) {
        try {
            // Dismissed before parsing, so the dialog closes even when a JSONException is thrown
            // below.
            dialog.dismiss();
            this.obj_Main = obj_Main;
            Fun_MainPoints();
        } catch (JSONException ee) {
            Log.i("MyUrls", "JSONException : " + ee);
            dialog.dismiss();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // Cleared before reading, so each load replaces the headlines instead of appending to
        // them.
        My_constants.mListLstest.clear();

        JSONObject JSOn;
        JsonArryobj = obj_Main.optJSONArray("posts");
        for (int i = 0; i < JsonArryobj.length(); i++)
        {
            // getJSONObject throws JSONException for a non-object element. parseJsonData catches
            // it, leaving only the items read before it.
            JSOn = JsonArryobj.getJSONObject(i);
            News_Model news_model=new News_Model();
            // The same "category" value is stored twice, as text and as a number. optInt coerces,
            // so "12" gives catId 12 and a non-numeric value gives 0.
            news_model.setCategory(JSOn.optString("category"));
            news_model.setcatId(JSOn.optInt("category"));
            news_model.setTitle(JSOn.optString("title"));
            news_model.setcategoryname(JSOn.optString("categoryname"));
            news_model.setPubDate(JSOn.optString("pubDate"));
            news_model.setDescription(JSOn.optString("description"));
            news_model.setLargeImageMediaURL(JSOn.optString("largeImageMediaURL"));
            // The small image URL goes into the media URL field; the large image URL has its own
            // field above.
            news_model.setMediaurl(JSOn.optString("SmallImageMediaURL"));
            news_model.setLinkurl(JSOn.optString("linkUrl"));
            news_model.set_web_view_path(JSOn.optString("web_view_path"));
            news_model.set_related_json_url(JSOn.optString("related_json_url"));
            My_constants.mListLstest.add(news_model);

        }


        // fragment_home is only dereferenced in this branch, so callers using other types never
        // touch it.
        if (type==101)
        {
            fragment_home.funlatestNews();
        }

    }


}
