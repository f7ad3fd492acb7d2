/*
 * Loads a fixed headline feed with Volley behind a progress dialog, fills the shared
 * My_constants.List_TazTareen list from its "posts" array and then opens TAB_LatestNews. fun_Data
 * queues the request, and the response listener stops the queue and calls parseJsonData. That
 * method closes the dialog and runs Fun_MainPoints to build one News_Model per post. The screen is
 * started only after the whole array has been read, so an error response or a JSONException closes
 * the dialog and starts nothing.
 */
package dunya.GsonWebservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import dunya.com.pk.TAB_LatestNews;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.model.News_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSon_TazTareen {
	public Context activity;
	/**
	 * Passed on unchanged as the "position" extra of TAB_LatestNews.
	 */
	int type;
	JSONObject obj_Main;
	ProgressDialog dialog;
	RequestQueue requestQueue;
	JSONArray JsonArryobj;

	public GSon_TazTareen(Context a, int t) {
		activity = a;
		type = t;

	}

	public void fun_Data(String uurl) {
		dialog = new ProgressDialog(activity);

		dialog.setMessage("Fetching News Please Wait ...");
		dialog.show();

		// The headline feed is fixed; the passed URL is not used.
		String url = "http://urdu.newsfeed.example/cat_news/news_iphone_headline_new.json";
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						requestQueue.stop();
						// Parsing runs before the log call, so the new screen has already been
						// requested when the body is logged.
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
		jsObjRequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				// Volley reads this value as milliseconds, so each attempt waits up to 50 seconds. A
				// failed attempt is not retried: retry passes the error on to the error listener.
				return 50000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 50000;
			}

			@Override
			public void retry(VolleyError error) throws VolleyError {
				// Unlike the more-news loader, the dialog is not closed here; the error listener
				// that receives the thrown error closes it.
				Log.i("MyUrls", "VolleyError : " + error);
				throw error;
			}
		});
		// The queue serves this one request, and is stopped once it is answered.
		requestQueue = Volley.newRequestQueue(activity);
		requestQueue.add(jsObjRequest);

	}

	void parseJsonData(JSONObject obj) {
		try {
			dialog.dismiss();
			obj_Main = obj;
			Fun_MainPoints();
		} catch (JSONException e) {
			Log.i("MyUrls", "JSONException : " + e);
			dialog.dismiss();
		}
	}

	void Fun_MainPoints() throws JSONException {
		Log.i("MyUrls", "obj_Main  : " + obj_Main);
		// Cleared before refilling, so a failure part-way leaves only the posts read so far.
		My_constants.List_TazTareen.clear();
		JsonArryobj = obj_Main.optJSONArray("posts");
		for (int i = 0; i < JsonArryobj.length(); i++) {
			JSONObject obj = JsonArryobj.getJSONObject(i);
			News_Model cards = new News_Model();
			// Both the category and the categoryname field come from the "categoryname" key.
			cards.setCategory(obj.optString("categoryname"));
			cards.set_related_json_url(obj.optString("related_json_url"));
			cards.setcategoryname(obj.optString("categoryname"));
			cards.setTitle(obj.optString("title"));
			cards.setDescription(obj.optString("description"));
			cards.setLargeImageMediaURL(obj.optString("largeImageMediaURL"));
			cards.setMediaurl(obj.optString("SmallImageMediaURL"));
			cards.setLinkurl(obj.optString("linkUrl"));
			cards.setPubDate(obj.optString("pubDate"));
			cards.set_web_view_path(obj.optString("web_view_path"));

			My_constants.List_TazTareen.add(cards);

		}

		// Started only after every post is in the list, so TAB_LatestNews reads the full feed.
		Intent in = new Intent(activity, TAB_LatestNews.class);
		in.putExtra("position", type);
		activity.startActivity(in);

	}
}
