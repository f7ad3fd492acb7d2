/*
 * Fetches a JSON news feed with Volley behind a progress dialog and rebuilds the shared
 * My_constants.mListMoreNews list from its "posts" array. fun_Data shows the dialog, builds a GET
 * request and queues it on a fresh request queue. The response listener stops that queue and hands
 * the body to parseJsonData, which closes the dialog and calls Fun_MainPoints to turn each post
 * into a News_Model. On an error the queue is stopped and the dialog closed, and the list keeps
 * its earlier contents.
 */
package dunya.GsonWebservice;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.News_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_MoreNews {

	public Context activity;
	int type;
	JSONObject obj_Main;
	ProgressDialog dialog;
	RequestQueue requestQueue;
	JSONArray JsonArryobj;

	public GSon_MoreNews(Context a, int t) {
		activity = a;
		type = t;

	}

	/**
	 * The address is trimmed, so spaces around uurl do not reach the request. The dialog opened
	 * here is closed by parseJsonData, by the error listener or by retry.
	 */
	public void fun_Data(String uurl) {
		dialog = new ProgressDialog(activity);

		dialog.setMessage("Loading Please Wait ...");
		dialog.show();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Request.Method.GET, uurl.trim(), null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// Volley delivers responses on the main thread, so parsing and the list
						// update run there.
						requestQueue.stop();
						parseJsonData(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						requestQueue.stop();
						dialog.dismiss();
					}

				});
		jsObjRequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				// Volley reads this value as milliseconds, so each attempt waits up to 50 seconds
				// (50000 ms). A failed attempt is not retried: retry passes the error on to the error
				// listener.
				return 50000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 50000;
			}

			@Override
			public void retry(VolleyError error) throws VolleyError {
				dialog.dismiss();
				throw error;
			}
		});
		// The queue serves this one request, and is stopped once it is answered.
		requestQueue = Volley.newRequestQueue(activity);
		requestQueue.add(jsObjRequest);

	}

	/**
	 * The dialog is closed before parsing, so it goes away even when Fun_MainPoints throws.
	 */
	void parseJsonData(JSONObject obj) {
		try {
			dialog.dismiss();
			obj_Main = obj;
			Fun_MainPoints();
		} catch (JSONException e) {
			dialog.dismiss();
		}
	}

	/**
	 * The list is cleared first, so a JSONException part-way leaves only the posts read before it.
	 * Missing keys give empty strings or 0, so a post without "city_id" gets city id 0.
	 */
	void Fun_MainPoints() throws JSONException {
		My_constants.mListMoreNews.clear();
		JsonArryobj = obj_Main.optJSONArray("posts");
		for (int i = 0; i < JsonArryobj.length(); i++) {
			JSONObject obj = JsonArryobj.getJSONObject(i);
			News_Model cards = new News_Model();
			cards.setCategory(obj.optString("category"));
			cards.set_city_name(obj.optString("city_name"));
			cards.set_category_name(obj.optString("category_name"));
			cards.set_city_id(obj.optInt("city_id"));
			cards.set_category_id(obj.optInt("category_id"));
			cards.setcategoryname(obj.optString("categoryname"));
			cards.setTitle(obj.optString("title"));
			cards.setDescription(obj.optString("description"));
			cards.setLargeImageMediaURL(obj.optString("largeImageMediaURL"));
			cards.setMediaurl(obj.optString("SmallImageMediaURL"));
			cards.setLinkurl(obj.optString("linkUrl"));

			cards.set_image_exist_or_not(obj.optString("image_exist_or_not"));
			cards.set_web_view_path(obj.optString("web_view_path"));
			cards.setPubDate(obj.optString("pubDate"));

			cards.set_related_json_url(obj.optString("related_json_url"));

			My_constants.mListMoreNews.add(cards);

		}

	}
}
