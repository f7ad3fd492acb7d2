/*
 * Shows the sports news list of the TAB_AjjKaAkhbar activity, fetched as JSON over HTTP.
 * onCreateView inflates the layout, sets the host title and calls LaodsIds. LaodsIds binds items
 * kept from an earlier load through fun_ListviewData, or calls funLoadData when the list is empty.
 * funLoadData fills mlistofData from the "posts" array and then calls fun_ListviewData as well.
 * Row taps send the list and index to DetailsWebActivity with the category "Sports".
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

public class Ajj_Fragment_Sport extends Fragment {
    View rootView;
    public ListView main_lisrview;
    public SwipeRefreshLayout swipeRefreshLayout;
    TextView txt_name;
    NewsAdapter_AjjKaEkbhar adopter;
    /**
     * The list shared by the adapter, the click handler and the load callback. A successful load
     * clears and refills it in place.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();

    ProgressBarHandler mProgressBarHandler;

    public Ajj_Fragment_Sport() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_1, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
        // Has to run after rootView is inflated, since LaodsIds finds its views through it.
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
                // Pulling down only stops the spinner at once; the data is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // A non-empty list comes from an earlier load on this fragment instance and is shown
        // without a request. An empty one, including after a failure, triggers a fetch.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            String path = "https://newsapp.example/apis/sports_category_data.json";
            funLoadData(path);
        }

        // Position lines up with mlistofData because the adapter is created over that list in the
        // same order.
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent in = new Intent(getActivity(), DetailsWebActivity.class);
                in.putExtra("position", position);
                in.putExtra("category", "Sports");
                in.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(in);
            }
        });
        // Called without a try, so any exception it raises leaves onCreateView.
        MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Sports");
    }

    void funSetAnalaytic(String screenname, String details) {
    }

    /**
     * Makes a new NewsAdapter_AjjKaEkbhar2 over mlistofData each time it is called. The trailing
     * ints are 3 here, 1 in the Pakistan tab and 5 in the entertainment tab.
     */
    void fun_ListviewData() {
        NewsAdapter_AjjKaEkbhar2 adapter = new NewsAdapter_AjjKaEkbhar2(getActivity(), 1, mlistofData, 3, 3, 3);
        main_lisrview.setAdapter(adapter);
    }

    /**
     * Issues a GET to url with empty parameters and shows the indicator until a callback hides it.
     * Only a 200 response with a valid JSON object changes the list.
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
                // Any other success status skips parsing and leaves the list untouched.
                if (statusCode == 200) {
                    try {
                        // The body is decoded with the platform default charset. A parse error is
                        // thrown before the clear, so the earlier list and adapter survive.
                        JSONObject servresponce = new JSONObject(new String(responseBody));
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();
                        JSONArray resposArray = servresponce.optJSONArray("posts");
                        // If "posts" is missing, not an array or empty, the cleared list is bound
                        // with zero rows.
                        if (resposArray != null && resposArray.length() > 0) {
                            for (int i = 0; i < resposArray.length(); i++) {
                                JSONObject jsonObject = resposArray.optJSONObject(i);
                                String webpath = jsonObject.optString("webview_path");
                                // Absent keys become empty strings through optString; "0" and an
                                // empty string are passed for every item.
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
                // No adapter is set after a failure, so the empty list leaves the tab empty.
                progressBarHandler.hide();
            }
        });

    }


}
