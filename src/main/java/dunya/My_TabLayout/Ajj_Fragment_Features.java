/*
 * Shows the feature articles of the TAB_AjjKaAkhbar activity in a list, fetched as JSON over HTTP.
 * onCreateView inflates the layout, sets the host title and calls LaodsIds to wire the views. If
 * mlistofData already holds items from an earlier load on this fragment instance, it binds them
 * directly. Otherwise funLoadData fetches them, turns each entry of the "features" array into a
 * MyNews_Model and binds an adapter. Tapping a row opens DetailsWebActivity with the whole list
 * and the tapped index.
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
import dunya.epaper.adopter.NewsAdapterFeatures;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ajj_Fragment_Features extends Fragment {
    View rootView;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    TextView txt_name;
    NewsAdapterFeatures adopter;
    /**
     * The single list object that the adapter, the click handler and the load callback all use.
     * Loads clear and refill it in place, so references already handed out see the new items.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();
    ProgressBarHandler mProgressBarHandler;

    public Ajj_Fragment_Features() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);

        // Must run after the inflate above, because it finds its views through rootView.
        LaodsIds();

        try {
            // Any exception from the analytics call is swallowed, so the view is still returned.
            MyAnalyticalClass.googleAnalic(getActivity(), "Ajj ka Ikhbar", "Features");
        } catch (Exception ex) {
        }
        return rootView;
    }

    void LaodsIds() {
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_name.setVisibility(View.GONE);
        main_lisrview = rootView.findViewById(R.id.main_lisrview);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Pulling to refresh only stops the spinner straight away; it never fetches again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // A non-empty list was filled by an earlier load on this instance and is shown without a
        // request. An empty list triggers a fetch, including one left empty by a failed or empty
        // response.
        if (mlistofData.size() > 0) {
            adopter = new NewsAdapterFeatures(getActivity(), 1, mlistofData);
            main_lisrview.setAdapter(adopter);
        } else {
            String path = "https://newsapp.example/apis/specialFeatures.json";
            funLoadData(path);
        }
        // Rows match mlistofData one to one because the adapter is built over that list, so
        // position indexes the array sent along.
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
        funSetAnalaytic("Ajj Ka Akhbar", "Features");
    }

    void funSetAnalaytic(String screenname, String details) {
    }


    /**
     * Sends a GET to url with no parameters and shows an indicator until the answer arrives. On
     * status 200 it rebuilds mlistofData and binds a new adapter; on failure the list view is left
     * as it was.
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
                if (statusCode == 200) {
                    try {
                        // Bytes are decoded with the platform default charset. A body that is not
                        // a JSON object throws here, before the clear below, so the old list and
                        // adapter remain.
                        JSONObject servresponce = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        JSONArray resposArray = servresponce.optJSONArray("features");
                        // When the key is missing, is not an array or is empty, the list stays
                        // cleared and the adapter below gets zero rows.
                        if (resposArray != null && resposArray.length() > 0) {
                            for (int i = 0; i < resposArray.length(); i++) {
                                JSONObject jsonObject = resposArray.optJSONObject(i);
                                // optString gives an empty string for a missing key, so absent
                                // fields become empty text rather than errors.
                                String webpath = jsonObject.optString("web_view_path");
                                // The author name fills the second slot and a fixed label the
                                // sixth; the last two arguments are always "0" and an empty
                                // string.
                                MyNews_Model mynews = new MyNews_Model(
                                        jsonObject.optString("feature_title"),
                                        jsonObject.optString("author_name"),
                                        jsonObject.optString("pubDate"),
                                        jsonObject.optString("feature_image"),
                                        jsonObject.optString("linkUrl"),
                                        "   اسپیشل فیچر  ", webpath, "0", "");
                                mlistofData.add(mynews);
                            }
                        }
                        adopter = new NewsAdapterFeatures(getActivity(), 1, mlistofData);
                        main_lisrview.setAdapter(adopter);


                    } catch (JSONException ex) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The list stays empty and no adapter is set, so the view remains empty.
                progressBarHandler.hide();
            }
        });

    }


}
