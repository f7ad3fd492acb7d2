/*
 * Shows one news feed as a tappable list, for tab fragments that pass in a hidden heading, a feed
 * address and an analytics category. onCreateView inflates the layout and calls LaodsIds, which
 * binds the views. If this instance already holds items from an earlier view, LaodsIds shows them
 * again; otherwise funLoadData fetches the JSON, refills mlistofData and calls fun_ListviewData.
 * fun_ListviewData sets the adapter and sends a tap to DetailsWebActivity with the whole list and
 * the tapped index. The item list belongs to the fragment instance, so it outlives the views that
 * are rebuilt around it.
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
import dunya.epaper.adopter.NewsAdapter_TazaTreen2;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A latest-news tab that lists one feed, as Fragment_Crime does: the tabs that extend it give
 * their hidden Urdu name, their feed and their analytics name. Items are cached on the instance.
 */
public abstract class Fragment_LatestFeed extends Fragment {

    /**
     * Set by onCreateView before LaodsIds runs, because every findViewById in LaodsIds goes
     * through it.
     */
    View rootView;
    ProgressBarHandler mProgressBarHandler;
    TextView txt_name;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Lives on the fragment, not the view, so a rebuilt view finds the items loaded before. The
     * same list object is handed to the details screen on each tap.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();
    String mName, mUrl, mCategory;

    /**
     * Package-private, so only classes in this package can build a feed tab, each through its own
     * no-argument constructor.
     */
    Fragment_LatestFeed(String name, String url, String category) {
        mName = name;
        mUrl = url;
        mCategory = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        LaodsIds();
        // Each view creation, including one rebuilt from the cached list, logs the fixed screen
        // name with this tab's category.
        MyAnalyticalClass.googleAnalic(getActivity(), "Taza Treen", mCategory);
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_name.setText(mName);
        // The heading gets its text but is never shown in this layout.
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // The listener only turns the indicator off, so a pull does not fetch the feed again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // A feed that came back empty leaves the list at size 0, so the next view creation
        // requests it again.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            funLoadData(mUrl);
        }
    }

    void fun_ListviewData() {
        NewsAdapter_TazaTreen2 adopter_lates = new NewsAdapter_TazaTreen2(getActivity(), 1, mlistofData, 1, 1, 1);
        main_lisrview.setAdapter(adopter_lates);

        // The listener is set again on every rebind; it reads mlistofData when the tap happens, so
        // it sees the latest items.
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {
                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                // The category extra is the fixed text "Pakistan" for every tab that uses this
                // class.
                intent.putExtra("category", "Pakistan");
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });
    }

    void funLoadData(String URL) {
        // Each call builds a new indicator bound to the current activity; with no activity
        // attached, getActivity() is null and the constructor's cast fails.
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;

        AsyncHttpClient httpClient = new AsyncHttpClient();
        // AsyncHttpClient sends its callbacks back to the calling thread's looper, so the handlers
        // below may touch views directly.
        httpClient.get(URL, new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressBarHandler.hide();
                // Only 200 fills the list; any other success code just hides the indicator and
                // keeps the old items.
                if (statusCode == 200) {
                    try {
                        // The body is decoded with the platform's default charset.
                        JSONObject mainJsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        // A body without a "posts" array still clears the list, so the tab ends up
                        // with an empty adapter.
                        JSONArray mainJsonArray = mainJsonObject.optJSONArray("posts");
                        if (mainJsonArray != null) {
                            for (int i = 0; i < mainJsonArray.length(); i++) {
                                JSONObject jsonObject = mainJsonArray.optJSONObject(i);
                                // optString gives "" for missing fields, so an item without, for
                                // example, a linkUrl is still added. The last two model arguments
                                // are fixed for every item.
                                mlistofData.add(new MyNews_Model(jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category"),
                                        jsonObject.optString("webview_path"), "0", ""));
                            }
                        }
                        // Rebinds with a new adapter, not a notify on the old one, so a view built
                        // from the cache also picks up the fresh items.
                        fun_ListviewData();
                    } catch (JSONException e) {
                    }
                }
            }

            // On failure the list and adapter stay as they were; only the indicator is removed.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressBarHandler.hide();
            }
        });
    }
}
