/*
 * Shows the Pakistan news list of the TAB_AjjKaAkhbar activity, fetched as JSON over HTTP.
 * onCreateView inflates the layout, sets the host title and calls LaodsIds. LaodsIds sets the row
 * click handler before deciding whether to fetch, then binds data through fun_ListviewData.
 * funLoadData fills mlistofData from the "posts" array and calls fun_ListviewData again, so both
 * paths build the list view the same way. mlistofData is shared by the load callback, the adapter
 * and the intent that opens DetailsWebActivity.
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

public class Ajj_Fragment_Pakistan extends Fragment {
    View rootView;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    TextView txt_name;
    /**
     * The one list the adapter, the click handler and the load callback share. Each successful
     * load clears and refills it in place.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();

    ProgressBarHandler mProgressBarHandler;

    public Ajj_Fragment_Pakistan() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);

        // Must follow the inflate, since LaodsIds looks up its views through rootView.
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        // The text is set but the view is hidden at once, so it is never shown.
        txt_name.setText("  پاکستان");
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture only stops the spinner; it does not reload the data.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Set before any data exists, so a tap during loading reaches an empty list. Position
        // indexes mlistofData because the adapter is built over that same list.
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent in = new Intent(getActivity(), DetailsWebActivity.class);
                in.putExtra("position", position);
                in.putExtra("category", "Pakistan");
                in.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(in);
            }
        });
        // Items left from an earlier load on this fragment instance are bound without a request.
        // An empty list, whether new or left by a failure, starts a fetch.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            String path = "https://newsapp.example/apis/pakistan_category_data.json";
            funLoadData(path);
        }
        // Unlike the features tab, this call is not wrapped in a try, so an exception from it
        // leaves onCreateView.
        MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Pakistan");

    }

    void funSetAnalaytic(String screenname, String details) {
    }


    /**
     * Builds a new NewsAdapter_AjjKaEkbhar2 over mlistofData on each call, whether from cached
     * data or a finished load. The three trailing ints are 1 here, 3 in the sports tab and 5 in
     * the entertainment tab.
     */
    public void fun_ListviewData() {
        NewsAdapter_AjjKaEkbhar2 adapter = new NewsAdapter_AjjKaEkbhar2(getActivity(), 1, mlistofData, 1, 1, 1);
        main_lisrview.setAdapter(adapter);
    }

    /**
     * Fetches url with a GET and no parameters, showing the indicator until either callback runs.
     * Only status 200 with a parseable JSON object changes the list.
     */
    void funLoadData(final String url) {

        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
        mAsyncHttpClient.get(url, new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressBarHandler.hide();
                // A success with any status other than 200 only hides the indicator.
                if (statusCode == 200) {
                    try {
                        // An unparseable body throws before the clear below, so whatever the list
                        // held stays bound.
                        JSONObject servresponce = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        JSONArray resposArray = servresponce.optJSONArray("posts");
                        // A missing, non-array or empty "posts" value leaves the list cleared;
                        // fun_ListviewData then binds zero rows.
                        if (resposArray != null && resposArray.length() > 0) {
                            for (int i = 0; i < resposArray.length(); i++) {
                                JSONObject jsonObject = resposArray.optJSONObject(i);
                                String webpath = jsonObject.optString("webview_path");
                                // Missing keys become empty strings through optString; the last
                                // two arguments are always "0" and an empty string.
                                MyNews_Model mynews = new MyNews_Model(
                                        jsonObject.optString("title"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("largeImageMediaURL"),
                                        jsonObject.optString("linkUrl"),
                                        jsonObject.optString("category_name"), webpath, "0", "");
                                mlistofData.add(mynews);
                            }
                        }
                        fun_ListviewData();


                    } catch (JSONException ex) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The list remains empty and no adapter is set, so the tab shows nothing.
                progressBarHandler.hide();
            }
        });

    }


}
