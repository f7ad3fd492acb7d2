/*
 * Downloads the gallery feed as JSON, rebuilds the shared My_constants.mGalleryList from its
 * "features" array, and then asks the home fragment to refresh its gallery adapter. A call to
 * fun_Data shows a progress dialog and queues a single GET request. The Volley success callback
 * hands the response to parseJsonData, which dismisses the dialog and fills the list through
 * Fun_MainPoints. The list is static and shared, so each successful load replaces whatever an
 * earlier load put there.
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
import dunya.epaper.model.ModelGallery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_Gallery {


    int type;
    public Context activity;
    Fragment_Home fragment_home;
    JSONObject obj_Main;
    /**
     * Created anew by each fun_Data call. Both the success path and the error path dismiss it, so
     * the spinner closes however the request ends.
     */
    ProgressDialog dialog;
    /**
     * Assigned after the request is built but before it is queued, so the listeners, which only
     * run after queuing, find this queue when they stop it.
     */
    RequestQueue requestQueue;

    public GSon_Gallery(Context activity,int type,Fragment_Home fragment_home) {
        this.activity = activity;
        this.type=type;
        this.fragment_home = fragment_home;

    }

    public void fun_Data(String data) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();

        String url= My_constants.MyLiveIP+"/dunya_apis/gallery.json";

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stopping ends this per-call queue's dispatcher threads; the queue is not
                        // reused.
                        requestQueue.stop();
                        parseJsonData(response);
                        Log.i("MyUrls", "response : " + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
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

    /**
     * The dialog is dismissed before parsing, so it closes even when parsing throws. A missing
     * "features" array throws here, leaving the gallery list cleared and the fragment not
     * notified.
     */
    void parseJsonData(JSONObject obj_Main) {
        try {
            dialog.dismiss();
            this.obj_Main = obj_Main;
            Fun_MainPoints();
        } catch (JSONException ee) {
            Log.i("MyUrls", "JSONException : " + ee);
            dialog.dismiss();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // Cleared first so a reload replaces rather than appends; a feed with 4 features leaves
        // exactly 4 models, in feed order.
        My_constants.mGalleryList.clear();

        JSONArray features = obj_Main.getJSONArray("features");


            for (int i=0;i<features.length();i++) {

                JSONObject feature = features.optJSONObject(i);

                ModelGallery modelGallery = new ModelGallery();
                // optString gives an empty string for an absent key, so a feature without an image
                // or title still yields a model.
                modelGallery.setgallery_image(feature.optString("gallery_image"));
                modelGallery.setgallery_title(feature.optString("gallery_title"));

                My_constants.mGalleryList.add(modelGallery);

            }


       // Runs only after the whole array is copied, so the adapter sees the complete list.
       fragment_home. funSetAdopterGAllery();
    }


}
