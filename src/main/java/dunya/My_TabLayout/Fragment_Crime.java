/*
 * Shows the crime feed as a list in a tab. Building the view wires its controls and either redraws
 * the items already held in mlistofData or fetches the JSON feed. A successful fetch refills that
 * list and then redraws it through fun_ListviewData. That method also sets the row-tap handler, so
 * rows open the detail screen only once a list has been drawn.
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

public class Fragment_Crime extends Fragment {

    View rootView;
    ProgressBarHandler mProgressBarHandler;
    TextView txt_name;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Lives on the fragment instance, so it outlives the view. The fetch callback clears and fills
     * it, and the adapter and tap handler read it.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        // Must follow the inflate, since LaodsIds reads rootView.
        LaodsIds();
        // Sent on each view build, after the load decision has been made.
        MyAnalyticalClass.googleAnalic(getActivity(),"Taza Treen","Crime");
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_name.setText("جرم و سزا");
        // The heading text is set but then hidden straight away, so it never shows.
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        swipeRefreshLayout =  rootView.findViewById(R.id.swipe_refresh_layout);
        // Set on each build because each inflate gives a new SwipeRefreshLayout.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only dismisses the indicator; data is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Items left by an earlier successful fetch on this instance are redrawn without a
        // request. An empty list, including one from a feed with no posts, starts a new fetch.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {

            funLoadData("https://urdu.news-tv.example/cat_news/news_iphone_crime_new.json");
        }

    }
    /**
     * Fernish Listview
     **/
    void fun_ListviewData() {
        // A new adapter is made over the shared list on every call, so the rows show the list as
        // it is now.
        NewsAdapter_TazaTreen2 adopter_lates = new NewsAdapter_TazaTreen2(getActivity(), 1, mlistofData, 7, 7, 7);
        main_lisrview.setAdapter(adopter_lates);

        // The tap handler is set here, not in LaodsIds, so it is missing until the first redraw
        // and is replaced on each later one.
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                // Every item is sent along with the index, so position 4 means the fifth item of
                // this list. The category is the fixed text Pakistan.
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });

        funSetAnalaytic("Latest News ", "Crime");

    }

    /**
     * Fernish new data from servre.
     **/
    void funLoadData(String URL) {
        // Each fetch has its own indicator; the field keeps only the newest.
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;

        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        httpClient.get(URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Hidden before any check, so a non-200 code or a parse error still removes it.
                progressBarHandler.hide();
                // Only status 200 parses the body; other success codes change nothing.
                if (statusCode == 200) {
                    try {

                        // A body that is not a JSON object throws before the clear, so the old
                        // rows stay and the error is dropped.
                        JSONObject mainJsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        // Null when posts is absent or not an array, which leaves the list empty.
                        JSONArray mainJsonArray = mainJsonObject.optJSONArray("posts");

                        if (mainJsonArray != null && mainJsonArray.length() > 0) {
                            for (int i = 0; i < mainJsonArray.length(); i++) {
                                JSONObject jsonObject = mainJsonArray.optJSONObject(i);

                                String mwebLikeUrl =  jsonObject.optString("webview_path");

                                MyNews_Model model = new MyNews_Model(jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category"),
                                        mwebLikeUrl, "0", "");
                                // Appended in feed order: three posts make three rows, at indexes
                                // 0 to 2.
                                mlistofData.add(model);

                            }

                        }
                        // Also runs for an empty feed, so old rows are cleared and the tap handler
                        // is set over an empty list.
                        fun_ListviewData();
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the indicator changes; the list keeps its contents and no tap handler is
                // added.
                progressBarHandler.hide();
            }
        });
    }
    void funSetAnalaytic(String mscreenName, String category) {
    }

}
