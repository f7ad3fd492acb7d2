/*
 * Shows the Pakistan news list: on first view it requests the feed, parses the "posts" array into
 * mlistofData and sets a list adapter, while a rebuilt view reuses the parsed items without a new
 * request. A progress indicator covers each request and is hidden on success or failure. Tapping a
 * row opens the details screen with its position and the whole list.
 */
package dunya.My_TabLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import dunya.NewPro.MyAnalyticalClass;
import dunya.com.pk.DetailsWebActivity;
import dunya.com.pk.R;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.adopter.NewsAdapter_TazaTreen;
import dunya.epaper.adopter.NewsAdapter_TazaTreen2;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Pakistan extends Fragment {

    View rootView;
    TextView txt_name;

    NewsAdapter_TazaTreen adopter;
    /**
     * Static, so these point at the views of the most recently created instance of this fragment.
     */
    public static ListView main_lisrview;
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept across view rebuilds because it belongs to the fragment, not its view; LaodsIds checks
     * it to skip reloading.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();

    ProgressBarHandler mProgressBarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_1, container, false);

        LaodsIds();

        return rootView;
    }

    void LaodsIds() {

        txt_name =  rootView.findViewById(R.id.txt_name);
        // The title is set but then hidden.
        txt_name.setText("پاکستان");
        txt_name.setVisibility(View.GONE);
        main_lisrview =  rootView.findViewById(R.id.main_lisrview);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        // Empty only before the first successful parse, so a failed or non-200 load is retried the
        // next time the view is built.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            funLoadData("https://urdu.dunyanews.tv/cat_dunya/news_iphone_pakistan_new.json");
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }

    void fun_ListviewData() {
        // Builds a new adapter over mlistofData each time, so calling it again after a reload
        // shows the new items.
        NewsAdapter_TazaTreen2 treen = new NewsAdapter_TazaTreen2(getActivity(), 1, mlistofData, 2, 2, 2);
        main_lisrview.setAdapter(treen);

        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });
        // Logged every time the list is set, whether from a fresh load or from cached items.
        MyAnalyticalClass.googleAnalic(getActivity(), "Latest News ", "Pakistan");
    }

    /**
     * Shows a new progress indicator, requests the feed and on a 200 answer replaces mlistofData
     * and redraws the list; other codes and JSON errors leave the list unchanged.
     */
    void funLoadData(String mStringurl) {
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.get(mStringurl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressBarHandler.hide();
                if (statusCode == 200) {

                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        JSONArray maJsonArrayNews = jsonObject.optJSONArray("posts");
                        MyNews_Model cards = null;
                        if (maJsonArrayNews != null && maJsonArrayNews.length() > 0) {
                            for (int i = 0; i < maJsonArrayNews.length(); i++) {
                                JSONObject RowDetail2 = maJsonArrayNews.optJSONObject(i);

                                String title = RowDetail2.optString("title");
                                String description = RowDetail2.optString("description");
                                String pubDate = RowDetail2.optString("pubDate");
                                String largeImageMediaURL = RowDetail2.optString("largeImageMediaURL");
                                String linkUrl = RowDetail2.optString("linkUrl");
                                // Reads "category", whereas the home headlines read
                                // "category_title".
                                String category = RowDetail2.optString("category");
                                String webview_path = RowDetail2.optString("webview_path");
                                cards = new MyNews_Model(title, description, pubDate, largeImageMediaURL, linkUrl, category, webview_path,"0","");
                                mlistofData.add(cards);
                            }
                        }
                        // Runs even when "posts" is missing or empty, which shows an empty list.
                        fun_ListviewData();
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressBarHandler.hide();
            }
        });
    }

    void funSetAnalaytic(String screenname, String details) {

    }
}
