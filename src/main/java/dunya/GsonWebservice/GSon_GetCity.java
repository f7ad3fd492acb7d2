/*
 * Downloads the city list as JSON, fills the shared My_constants.mCityList with one unselected
 * model per entry of "city_data", and then starts the home news download. It is the middle link of
 * the category, city and home news chain. The next request is queued only when this response
 * parses. An error response or a missing "city_data" array leaves the chain stopped with the
 * dialog dismissed.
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
import dunya.epaper.model.ModelCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_GetCity {


    int type;
    public Context activity;
    JSONObject obj_Main;
    ProgressDialog dialog;
    /**
     * Set before the request is queued, so both listeners can stop it once the answer arrives.
     */
    RequestQueue requestQueue;

    public GSon_GetCity(Context activity,int type) {
        this.activity = activity;
        this.type=type;


    }

    public void fun_Data(String data) {

        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();

        String url= My_constants.MyLiveIP+"/dunya_apis/dunya_cities.json";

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
                dialog.dismiss();
                Log.i("MyUrls", "error : " + error);
            }
        });


        // The queue serves this one request, and is stopped once it is answered.
        requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(jsObjRequest);



    }

    void parseJsonData(JSONObject obj_Main) {
        try {
            // Dismissed before the next step opens its own dialog, so only one spinner shows at a
            // time.
            dialog.dismiss();
            this.obj_Main = obj_Main;
            Fun_MainPoints();
        } catch (JSONException ee) {
            Log.i("MyUrls", "JSONException : " + ee);
            dialog.dismiss();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // Cleared first, so a reload replaces the cities and a missing array leaves the list
        // empty.
        My_constants.mCityList.clear();

        JSONArray cities = obj_Main.getJSONArray("city_data");


        for (int i=0;i<cities.length();i++) {

            JSONObject city = cities.optJSONObject(i);

            ModelCity modelCity = new ModelCity();
            // optInt coerces a numeric string such as "3" to 3. A missing id becomes 0 and missing
            // names become empty strings.
            modelCity.set_city_id(city.optInt("city_id"));
            modelCity.set_city_json_url(city.optString("city_json_url"));
            modelCity.set_city_urdu_name(city.optString("city_urdu_name"));
            modelCity.set_city_english_name(city.optString("city_english_name"));
            modelCity.setSelected(false);


            My_constants.mCityList.add(modelCity);

        }

        // Launched once the city list is complete, so the home news step and the screen it opens
        // find both categories and cities loaded.
        new GSon_HomeNews(activity,0).fun_Data("");

    }


}
