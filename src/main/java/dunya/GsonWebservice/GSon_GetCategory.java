/*
 * Fetches the news categories as JSON and fills the shared My_constants.mCatogoryList with one
 * unselected model per entry of "category_data". It then starts the city download. This is the
 * first link of a chain: GSon_GetCity runs only after the categories parse, and it in turn starts
 * GSon_HomeNews. A failed request or a missing array therefore stops the chain at this step. Each
 * step shows and dismisses its own progress dialog on the same Context.
 */
package dunya.GsonWebservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.ModelCategry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_GetCategory {


    int type;
    public Context activity;
    JSONObject obj_Main;
    ProgressDialog dialog;
    /**
     * Assigned before the request is queued, so both listeners can stop it when the single
     * response arrives.
     */
    RequestQueue requestQueue;

    public GSon_GetCategory(Context activity,int type) {
        this.activity = activity;
        this.type=type;


    }

    public void fun_Data(String data) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();

        String url= "https://news-portal.example/news_apis/news_category.json??";

        // This catch only sees exceptions thrown while building or queuing the request. Failures
        // after queuing reach the error listener instead.
        try {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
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
                    // Only the dialog is closed here, so no later step of the chain is started.
                    dialog.dismiss();
                    Log.i("MyUrls", "error : " + error);
                }
            });


            // The queue serves this one request, and is stopped once it is answered.
            requestQueue = Volley.newRequestQueue(activity);
            requestQueue.add(jsObjRequest);
        }catch (Exception e)
        {
            Log.i("MyUrls", "Exception : " + e);
        }



    }

    void parseJsonData(JSONObject obj_Main) {
        try {
            // Closing this dialog first means it is gone before the city step opens its own.
            dialog.dismiss();
            this.obj_Main = obj_Main;
            Fun_MainPoints();
        } catch (JSONException ee) {
            Log.i("MyUrls", "JSONException : " + ee);
            dialog.dismiss();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // Cleared up front, so a JSONException from the missing array below leaves the list empty
        // rather than stale.
        My_constants.mCatogoryList.clear();

        JSONArray categories = obj_Main.getJSONArray("category_data");


        for (int i=0;i<categories.length();i++) {

            JSONObject category = categories.optJSONObject(i);

            ModelCategry modelCategry = new ModelCategry();
            // optInt coerces numeric strings, so "5" and 5 both give 5, while a missing or
            // non-numeric id gives 0.
            modelCategry.set_category_id(category.optInt("category_id"));
            modelCategry.set_category_json_url(category.optString("category_json_url"));
            modelCategry.set_category_english_name(category.optString("category_english_name"));
            modelCategry.set_category_urdu_name(category.optString("category_urdu_name"));
            // Every category starts unselected after each load, discarding any earlier selection
            // flags.
            modelCategry.setSelected(false);

            My_constants.mCatogoryList.add(modelCategry);

        }


        // Get City List
         new GSon_GetCity(activity,0).fun_Data("");
    }


}
