/*
 * Shows the entertainment news list of the TAB_AjjKaAkhbar activity, fetched as JSON over HTTP.
 * onCreateView inflates the layout, sets the host title and calls LaodsIds. LaodsIds either binds
 * items kept from an earlier load through fun_ListviewData or calls funLoadData to fetch them.
 * funLoadData parses the "posts" array into MyNews_Model objects in mlistofData and then calls
 * fun_ListviewData too. Tapping a row sends the whole list and the tapped index to
 * DetailsWebActivity.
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

public class Ajj_Fragment_Shwbiz extends Fragment {
    View rootView;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    TextView txt_name;
    NewsAdapter_AjjKaEkbhar adopter;
    /**
     * Shared by the adapter, the click listener and the load callback. Loads clear and refill this
     * same object rather than replacing it.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();

    ProgressBarHandler mProgressBarHandler;

    public Ajj_Fragment_Shwbiz() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
        // LaodsIds relies on rootView, so it has to come after the inflate.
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
                // The refresh gesture is answered by stopping the spinner immediately; no request
                // is sent.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A filled list means an earlier load on this instance succeeded, so the view is bound
        // without the network. An empty list, also after a failed or empty answer, fetches again.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            String path = "https://newsapp.example/apis/entertainment_category_data.json";
            funLoadData(path);
        }
        // The tapped position is an index into mlistofData, since the adapter shows that list in
        // order.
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

        // Not wrapped in a try, so an exception from the analytics call propagates out of
        // onCreateView.
        MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Entertainment");
    }

    void funSetAnalaytic(String screenname, String details) {
    }

    /**
     * Builds a new NewsAdapter_AjjKaEkbhar2 over mlistofData on each call. This tab passes 5 for
     * the three trailing ints, where the Pakistan tab passes 1 and the sports tab 3.
     */
    void fun_ListviewData() {
        NewsAdapter_AjjKaEkbhar2 adapter = new NewsAdapter_AjjKaEkbhar2(getActivity(), 1, mlistofData, 5, 5, 5);
        main_lisrview.setAdapter(adapter);
    }

    /**
     * Sends a GET to url with empty parameters and shows the indicator until an answer comes. Each
     * response hides its own indicator.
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
                // Only status 200 goes on to parsing; any other success status just hides the
                // indicator.
                if (statusCode == 200) {
                    try {
                        // Bytes are decoded with the platform default charset. Invalid JSON throws
                        // before the clear below, so the previous list and adapter stay.
                        JSONObject servresponce = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        JSONArray resposArray = servresponce.optJSONArray("posts");
                        // With no usable "posts" array the list is left cleared, and the adapter
                        // below shows no rows.
                        if (resposArray != null && resposArray.length() > 0) {
                            for (int i = 0; i < resposArray.length(); i++) {
                                JSONObject jsonObject = resposArray.optJSONObject(i);
                                String webpath = jsonObject.optString("webview_path");
                                // optString turns missing keys into empty strings; the trailing
                                // "0" and empty string are the same for every item.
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
                // Failure leaves mlistofData and the bound adapter as they were.
                progressBarHandler.hide();
            }
        });

    }


}
