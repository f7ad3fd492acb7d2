/*
 * Lists the feed fetched from the Meray_Aagay category URL inside a tab of the same host activity.
 * Building the view hides the heading, sets the host title and wires the row taps. It then either
 * redraws the items already held in mlistofData or fetches and parses the feed into that list.
 * Once parsed, the list is redrawn, and a tapped row opens the detail screen with its index and
 * every item.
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
import dunya.epaper.adopter.NewsAdapter_AjjKaEkbhar2;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ajj_Fragment_World extends Fragment {

    View rootView;
    ProgressBarHandler mProgressBarHandler;
    TextView txt_name;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the view build, the fetch callback and the tap handler; it survives a rebuilt view
     * because it lives on the fragment instance.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        // The heading view is hidden here, so this tab shows the list without a heading.
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // The listener is set on each view build because each build finds a new
        // SwipeRefreshLayout.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only dismisses the indicator; data is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Redraws from the list when an earlier fetch on this instance left items in it. Otherwise
        // it fetches, which also happens again after a fetch that returned no posts.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            funLoadData("https://news.example/apis/Meray_Aagay_category_data.json");
        }
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                // The full list goes along so that the detail screen can read item position; for
                // example, a tap on row 0 sends 0 and all items. The category stays Pakistan
                // whatever the tab.
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });
        // Reported once per view build, before any fetch result arrives.
        MyAnalyticalClass.googleAnalic(getActivity(),"Ajj Ka Akhbar","World");
    }

    void fun_ListviewData() {
        // Each call builds a new adapter over the shared list, so a refill shows up only through
        // this call.
        NewsAdapter_AjjKaEkbhar2 adopter_lates = new NewsAdapter_AjjKaEkbhar2(getActivity(), 1, mlistofData, 2, 2, 2);
        main_lisrview.setAdapter(adopter_lates);

    }


    /**
     * Fernish new data from servre.
     **/
    void funLoadData(String URL) {
        // Each load gets its own indicator. The field is overwritten, and the local copy below
        // keeps the pairing with its answer.
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The answer arrives later through the handler; until then the list keeps its old
        // contents.
        httpClient.get(URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Hidden first, so neither a non-200 code nor a parse error can leave the
                // indicator showing.
                progressBarHandler.hide();
                if (statusCode == 200) {
                    try {

                        // A malformed body throws here before the clear, so the old items and rows
                        // stay as they were.
                        JSONObject mainJsonObject = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        // A missing or non-array posts key gives null, and the list ends up empty.
                        JSONArray mainJsonArray = mainJsonObject.optJSONArray("posts");

                        if (mainJsonArray != null && mainJsonArray.length() > 0) {
                            for (int i = 0; i < mainJsonArray.length(); i++) {
                                JSONObject jsonObject = mainJsonArray.optJSONObject(i);
                                // A missing key gives an empty string, not null, so the model
                                // always gets text.
                                String mwebLikeUrl = jsonObject.optString("webview_path");

                                MyNews_Model model = new MyNews_Model(jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category_name"),
                                        mwebLikeUrl, "0", "");
                                // Items are appended in feed order, so list index equals row
                                // index, which is what the tap handler relies on.
                                mlistofData.add(model);

                            }

                        }
                        // Redraws even after an empty feed, so the screen matches the cleared
                        // list.
                        fun_ListviewData();
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Nothing else changes on failure; an empty list will trigger a fetch on the next
                // view build.
                progressBarHandler.hide();
            }
        });
    }


    void funSetAnalaytic(String mscreenName, String category) {

    }

}
