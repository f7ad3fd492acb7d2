/*
 * Fragment for the crime tab of TAB_AjjKaAkhbar, showing headlines from a crime JSON feed in a
 * list. When its view is built it either rebinds the items already in mlistofData or calls
 * funLoadData. funLoadData shows a ProgressBarHandler, fetches the feed with AsyncHttpClient,
 * turns each post into a MyNews_Model and binds the list through fun_ListviewData. Tapping a row
 * opens DetailsWebActivity with the row position and the whole list. The list belongs to the
 * fragment instance, so a rebuilt view reuses it without another request.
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

public class Ajj_Fragment_Crime extends Fragment {
    View rootView;
    TextView txt_name;
    public ListView main_lisrview;
    ProgressBarHandler mProgressBarHandler;
    public SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Lives with the fragment, not the view; it is bound to the adapter and sent whole to the
     * details screen, where the tapped position indexes it.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();
    NewsAdapter_AjjKaEkbhar adopter;

    public Ajj_Fragment_Crime() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, container, false);

        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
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
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Only an empty list triggers a fetch; a feed with no posts leaves it empty, so the next
        // view build fetches again.
        if (mlistofData.size() > 0) {
            fun_ListviewData();
        } else {
            String s_url_mamin_lisrview = "https://www.newsportal.example/news_apis/crime_category_data.json";
            funLoadData(s_url_mamin_lisrview);
        }


        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                Intent in = new Intent(getActivity(), DetailsWebActivity.class);
                in.putExtra("position", position);
                in.putExtra("category", "Pakistan");
                in.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(in);
            }
        });
        // Logs one analytics event per view build, with the section and tab names.
        MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Crime");
    }

    void fun_ListviewData() {
        // A fresh adapter over the same list is set on each call, so the view shows the list as it
        // stands at that call.
        NewsAdapter_AjjKaEkbhar2 adopter = new NewsAdapter_AjjKaEkbhar2(
                getActivity(), 1, mlistofData, 6, 6, 6);
        main_lisrview.setAdapter(adopter);
    }


    void funLoadData(String web_link) {
        mProgressBarHandler = new ProgressBarHandler(getActivity());
        mProgressBarHandler.show();
        // Each answer hides the indicator of its own request, even when a later load has
        // replaced the field.
        final ProgressBarHandler progressBarHandler = mProgressBarHandler;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.get(web_link, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                // Hidden before the status check, so the indicator closes whatever the response.
                progressBarHandler.hide();
                // Any success code other than 200 leaves the list and the shown rows as they were.
                if (statusCode == 200) {
                    try {
                        String response = new String(responseBody);
                        // This constructor is the only call here that throws JSONException, so a
                        // malformed body leaves the earlier list and rows untouched.
                        JSONObject object = new JSONObject(response);
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();

                        if (object != null) {
                            JSONArray mainArray = object.optJSONArray("posts");
                            // A missing or empty "posts" array leaves the list cleared, and the
                            // rebind below then shows no rows.
                            if (mainArray != null && mainArray.length() > 0) {
                                for (int count = 0; count < mainArray.length(); count++) {
                                    JSONObject insideObject = mainArray
                                            .optJSONObject(count);

                                    // This feed uses the key "webview_path", not the
                                    // "web_view_path" read by the Volley loaders.
                                    String s_webview_path = insideObject.optString("webview_path");

                                    MyNews_Model card = new MyNews_Model(insideObject.optString("title"),
                                            insideObject.optString("description"),
                                            insideObject.optString("pubDate"),
                                            insideObject.optString("largeImageMediaURL"),
                                            insideObject.optString("linkUrl"),
                                            insideObject
                                                    .optString("category_name"), s_webview_path, "0", "");
                                    mlistofData.add(card);
                                }

                            }
                        }
                        fun_ListviewData();

                    } catch (JSONException e) {
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // A failed request only closes the indicator; the list keeps its earlier items and
                // nothing retries.
                progressBarHandler.hide();

            }
        });
    }


    void funSetAnalaytic(String screenname, String details) {
    }

}
