/*
 * Shows the business feed as a list inside one tab. When the view is built, the fragment hides the
 * heading and asks the host tab activity to set its title. It then either redraws the items
 * already held in mlistofData or fetches the JSON feed. A successful fetch refills that same list
 * and then draws it. Tapping a row opens the detail screen with the tapped index and the whole
 * list.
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
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.adopter.NewsAdapter_AjjKaEkbhar;
import dunya.epaper.adopter.NewsAdapter_AjjKaEkbhar2;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ajj_Fragment_Trade extends Fragment {

    View rootView;
    ProgressBarHandler mProgressBarHandler;
    NewsAdapter_AjjKaEkbhar adopter;
    TextView txt_name;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Belongs to the fragment instance, not to its view, so it outlives a destroyed view and
     * LaodsIds can redraw from it. Only the success callback clears it or adds to it.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
        // Must run after the inflate above, because every lookup in LaodsIds reads rootView.
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only dismisses the indicator; data is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A non-empty list means an earlier load for this instance already succeeded, so the rows
        // are redrawn without a request. An empty list, including one left empty by a feed with no
        // posts, starts a fetch each time the view is built.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            funLoadData("https://news.example/apis/business_category_data.json");
        }
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                // The whole list is sent, not just the tapped item, so position is an index into
                // it: tapping the third row sends position 2 along with every item. The category
                // extra is the fixed text Pakistan.
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });

        // Sent on every view build, whether the rows came from the list or a fetch has only just
        // started.
        MyAnalyticalClass.googleAnalic(getActivity(),"Ajj Ka Akhbar","Trade");
    }

    void fun_ListviewData() {
        // A fresh adapter over the shared list is made on each call, so the rows show mlistofData
        // exactly as it stands at that moment.
        NewsAdapter_AjjKaEkbhar2 adopter_lates = new NewsAdapter_AjjKaEkbhar2(getActivity(), 1, mlistofData, 4, 4, 4);
        main_lisrview.setAdapter(adopter_lates);
    }

    void funSetAnalaytic(String mscreenName, String category) {
    }

    /**
     * Fernish new data from servre.
     **/
    void funLoadData(String URL) {
        // A new indicator is made on each call, and the field holds only the latest one.
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;

        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Empty params leave the URL exactly as given.
        RequestParams params = new RequestParams();
        httpClient.get(URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Hidden before any check, so the indicator goes away for every status code and
                // also for a body that fails to parse.
                progressBarHandler.hide();
                // Only 200 is handled; any other success code leaves the list and the rows
                // unchanged.
                if (statusCode == 200) {
                    try {

                        // A body that is not a JSON object throws here, before the clear, so the
                        // rows already shown stay. The catch drops the error without notice.
                        JSONObject mainJsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        // optJSONArray gives null when posts is missing or is not an array. The
                        // list then stays empty, and the rows are replaced by an empty adapter.
                        JSONArray mainJsonArray = mainJsonObject.optJSONArray("posts");

                        if (mainJsonArray != null && mainJsonArray.length() > 0) {
                            for (int i = 0; i < mainJsonArray.length(); i++) {
                                JSONObject jsonObject = mainJsonArray.optJSONObject(i);
                                String mwebLikeUrl = jsonObject.optString("webview_path");

                                // optString gives an empty string for a missing key, so a post
                                // without a title still becomes a row. For example, a posts array
                                // of three objects yields three models in feed order.
                                MyNews_Model model = new MyNews_Model(jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category_name"),
                                        mwebLikeUrl, "0", "");
                                mlistofData.add(model);

                            }

                        }
                        // Runs even when the feed is empty, so rows left from a past load are
                        // cleared off the screen.
                        fun_ListviewData();
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure only hides the indicator. mlistofData keeps what it had, so a later
                // view build retries only if the list is empty.
                progressBarHandler.hide();
            }
        });
    }

}
