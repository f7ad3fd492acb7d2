/*
 * Downloads today's news as JSON, flattens it into the shared My_constants.mHomeNewsList, and then
 * replaces the current screen with either SelectionActivity or TAB_AjjKaAkhbar. fun_Data shows a
 * dialog and queues a single GET request; the response goes through parseJsonData to
 * Fun_MainPoints. Fun_MainPoints reads the "posts" array followed by seven per-city arrays in a
 * fixed order. The next screen depends on the "isHome" flag in the "MyPref" preferences. While
 * that flag is unset or true the selection screen opens and the flag is then written false, so
 * later loads go straight to the tabs. The Context passed in must be an Activity, because it is
 * cast in order to finish it.
 */
package dunya.GsonWebservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import dunya.NewPro.SelectionActivity;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.MyNews_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_HomeNews {


    int type;
    public Context activity;
    /**
     * Reused for each parsed item. The list holds the results, so this field ends pointing at the
     * last item added.
     */
    MyNews_Model cards;
    JSONObject obj_Main;
    ProgressDialog dialog;
    /**
     * Assigned before the request is queued, so the listeners can stop it on the single response.
     */
    RequestQueue requestQueue;
    JSONArray JsonArryobj;

    public GSon_HomeNews(Context activity,int type) {
        this.activity = activity;
        this.type=type;

    }

    public void fun_Data(String data) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();

        String url= My_constants.MyLiveIP+"/dunya_apis/today_news.json";

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url,null,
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
                // On an error the dialog closes but no screen is started, so the user stays on the
                // calling Activity.
                dialog.dismiss();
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
            // The dialog closes before Fun_MainPoints finishes the Activity that owns it.
            dialog.dismiss();
            this.obj_Main = obj_Main;
            Fun_MainPoints();
        } catch (JSONException ee) {
            Log.i("MyUrls", "JSONException : " + ee);
            dialog.dismiss();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // Cleared first so each load replaces the list. If getJSONObject throws partway, the list
        // keeps only the items read so far and no screen opens.
        My_constants.mHomeNewsList.clear();

        // optJSONArray returns null for a missing or non-array key, so an absent "posts" adds
        // nothing. The same check guards each city array below.
        if ((JsonArryobj = obj_Main.optJSONArray("posts"))!=null)
            for (int i = 0; i < JsonArryobj.length(); i++)
            {
                JSONObject JSOn = JsonArryobj.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                // Constructor order is title, city id, publication date, large image URL, link
                // URL, city name and web view path, then the fixed values "0" and an empty string.
                // Any absent field becomes an empty string.
                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        JSONArray cityArray;

        // City arrays are appended after the posts in this order: lahore, karachi, gujranwala,
        // islamabad, faisalabad, sargodha, multan. For example, 3 posts, 2 lahore items and no
        // karachi key give a list of 5: the posts first, then the two lahore items.
        if ((cityArray = obj_Main.optJSONArray("lahore"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("karachi"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("gujranwala"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("islamabad"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("faisalabad"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("sargodha"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        if ((cityArray = obj_Main.optJSONArray("multan"))!=null)
            for (int i = 0; i < cityArray.length(); i++)
            {
                JSONObject JSOn = cityArray.getJSONObject(i);
                String webview_path=JSOn.optString("webview_path");

                cards = new MyNews_Model(JSOn.optString("title"),JSOn.optString("city_id"),
                        JSOn.optString("pubDate"), JSOn.optString("largeImageMediaURL"),JSOn.optString("linkUrl"),JSOn.optString("city_name"),webview_path,"0","");
                My_constants.mHomeNewsList.add(cards);

            }

        // True on a first run, because getCategory defaults to true when no flag was saved.
        if (getCategory())
        {
            Intent myIntent = new Intent(activity, SelectionActivity.class);
            myIntent.putExtra("Type", 1);
            activity.startActivity(myIntent);
            ((Activity)activity).finish();
            // Written after the switch, so only the first successful load shows the selection
            // screen.
            saveCategory(false);
        }
        else
        {

            Intent myIntent = new Intent(activity, TAB_AjjKaAkhbar.class);
            myIntent.putExtra("position", -1);
            activity.startActivity(myIntent);
            ((Activity)activity).finish();

        }

    }
    /**
     * Writes the flag to the private "MyPref" file with a synchronous commit and returns whether
     * the write succeeded.
     */
    public boolean saveCategory(boolean isHome)
    {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isHome", isHome);
        return editor.commit();
    }

    /**
     * A missing flag reads as true, so a fresh install takes the selection branch.
     */
    public boolean getCategory()
    {
        SharedPreferences myPreferences= activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return  myPreferences.getBoolean("isHome",true);

    }


}
