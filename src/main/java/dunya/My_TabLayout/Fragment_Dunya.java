/*
 * Shows the world news feed as a list in a tab. Building the view either redraws the items held in
 * mlistofData or fetches the JSON feed, and the fetch callback refills that list and hands it to
 * fun_ListviewData. That method builds the adapter, sets the row-tap handler and reports the
 * screen view, so all three happen only when a list is drawn.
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

public class Fragment_Dunya extends Fragment {

    View rootView;
    ProgressBarHandler mProgressBarHandler;
    TextView txt_name;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays with the fragment instance across rebuilt views; only the success callback clears or
     * fills it.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        // Runs after the inflate, since every lookup uses rootView.
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        txt_name =  rootView.findViewById(R.id.txt_name);
        txt_name.setText("دنیا");
        // The text set just above is hidden at once, so no heading is shown.
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        swipeRefreshLayout =  rootView.findViewById(R.id.swipe_refresh_layout);
        // Registered anew on each build for the newly inflated layout.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only dismisses the indicator; data is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // A list filled by an earlier fetch on this instance is redrawn at once. An empty one,
        // even after a feed with no posts, starts a fetch.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {

            funLoadData("https://urdu.news-tv.example/cat_news/news_iphone_world_new.json");
        }

    }

    /**
     * Fernish Listview
     **/
    void fun_ListviewData() {

        // A new adapter is built over the shared list on each call, so the rows reflect the list
        // as it now stands.
        NewsAdapter_TazaTreen2 adopter_lates = new NewsAdapter_TazaTreen2(getActivity(), 1, mlistofData, 3, 3, 3);
        main_lisrview.setAdapter(adopter_lates);

        // Set on each redraw; before the first successful fetch there is no tap handler.
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                // The whole list goes with the index: a tap on row 1 sends 1 and all items. The
                // category is always Pakistan.
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });

        // Reported each time a list is drawn, both from the held list and after each parsed 200
        // answer. A failed fetch sends nothing.
        MyAnalyticalClass.googleAnalic(getActivity(),"Latest News ","World");
    }

    /**
     * Fernish new data from servre.
     **/
    void funLoadData(String URL) {
        // A new indicator for this load; the field keeps only the latest.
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
                // Hidden before the status check, so no outcome leaves it showing.
                progressBarHandler.hide();
                if (statusCode == 200) {
                    try {

                        // Malformed JSON throws here before the clear, which keeps the old rows,
                        // and the catch hides the error.
                        JSONObject mainJsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        // A missing posts key, or a non-array one, gives null and leaves the list
                        // empty.
                        JSONArray mainJsonArray = mainJsonObject.optJSONArray("posts");

                        if (mainJsonArray != null && mainJsonArray.length() > 0) {
                            for (int i = 0; i < mainJsonArray.length(); i++) {
                                JSONObject jsonObject = mainJsonArray.optJSONObject(i);

                                String mwebLikeUrl = jsonObject.optString("webview_path");

                                MyNews_Model model = new MyNews_Model(jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category"),
                                        mwebLikeUrl, "0", "");
                                // Each post adds one model in feed order, so row index matches
                                // list index.
                                mlistofData.add(model);
                            }

                        }
                        // Called even for an empty feed, which clears old rows and still reports
                        // the screen.
                        fun_ListviewData();
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure only the indicator is hidden; no redraw or report follows.
                progressBarHandler.hide();
            }
        });
    }
    void funSetAnalaytic(String mscreenName, String category) {
    }


}
