/*
 * Fragment that shows editorials in a grid, followed by the day's columns held in
 * My_constants.mlistofTodaycolums. When its view is built it rebinds mlistofData if it has items,
 * or else calls funLoadData. funLoadData shows a ProgressBarHandler, fetches the editorial feed
 * with AsyncHttpClient, builds one MyNews_Model per post, appends the columns and binds the grid
 * through funSetAdopterData. Tapping a cell opens DetailsWebActivity with the position and the
 * combined list.
 */
package dunya.My_TabLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import dunya.NewPro.MyAnalyticalClass;
import dunya.com.pk.DetailsWebActivity;
import dunya.com.pk.R;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.adopter.NewsAdapter_AjjKaEkbhar;
import dunya.epaper.adopter.Pro_ColumEditorialAdopter;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ajj_Fragment_Editorial extends Fragment {

    View rootView;
    public GridView main_lisrview;
    /**
     * Assigned for each post only when type is 0, then added to the list.
     */
    MyNews_Model cards;
    ProgressBarHandler mProgressBarHandler;
    int myEditorilSize = 0;
    ArrayList<MyNews_Model> mlistofData = new ArrayList<MyNews_Model>();
    NewsAdapter_AjjKaEkbhar adopter;
    Intent intent;

    public Ajj_Fragment_Editorial() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_editorial, container, false);
        ((TAB_AjjKaAkhbar) getActivity()).getsetTitle(1);
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        main_lisrview = rootView.findViewById(R.id.main_lisrview);

        // An empty list triggers a fetch; otherwise the items from the earlier load are rebound
        // without a request.
        if (mlistofData.size() > 0) {
            funSetAdopterData();
        } else {
            String web_link = "https://www.newsportal.example/newweb/news_html/news_json_front/mobile_idaraya_and_worldmedia.json";
            // Type 0 selects the editorial key mapping in funLoadData.
            funLoadData(web_link, 0);
        }


        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                Intent in = new Intent(getActivity(), DetailsWebActivity.class);
                in.putExtra("position", position);
                in.putExtra("category", "Pakistan");
                // The position indexes the combined list of editorials and columns.
                in.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(in);

            }
        });
        // Logs one analytics event per view build, naming this tab.
        MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Editorial");
    }

    void funSetAdopterData() {
        // Looked up again so that the adapter goes to the grid of the current root view.
        main_lisrview = rootView.findViewById(R.id.main_lisrview);
        Pro_ColumEditorialAdopter adopter = new Pro_ColumEditorialAdopter(
                getActivity(), 1, mlistofData);
        main_lisrview.setAdapter(adopter);
    }

    void funLoadData(String web_link, final int type) {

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
                // Closed before the status check, so it hides for any response.
                progressBarHandler.hide();
                if (statusCode == 200) {
                    try {
                        String response = new String(responseBody);
                        // Only this constructor throws JSONException here, so a malformed body
                        // leaves the earlier grid untouched, columns included.
                        JSONObject object = new JSONObject(response);
                        // Cleared here, not before the request: a view rebuilt before this answer
                        // loads again, and both answers would add their items.
                        mlistofData.clear();

                        if (object != null) {
                            JSONArray mainArray = object.optJSONArray("posts");
                            if (mainArray != null && mainArray.length() > 0) {
                                for (int count = 0; count < mainArray.length(); count++) {
                                    JSONObject insideObject = mainArray
                                            .optJSONObject(count);
                                    if (type == 0) {
                                        // Editorial posts use other keys: "article_type" fills
                                        // both the description and the category, "add_date" the
                                        // date, "image_src" the image and "link_url" the link.
                                        String s_webview_path = insideObject.optString("webview_path");

                                        cards = new MyNews_Model(insideObject.optString("title"),
                                                insideObject.optString("article_type"),
                                                insideObject.optString("add_date"),
                                                insideObject.optString("image_src"),
                                                insideObject.optString("link_url"),
                                                insideObject.optString("article_type"), s_webview_path, "0", "");
                                    }
                                    mlistofData.add(cards);
                                }
                            }
                        }
                        // Today's columns follow the editorials
                        for (int pm = 0; pm < My_constants.mlistofTodaycolums.size(); pm++) {
                            mlistofData.add(My_constants.mlistofTodaycolums.get(pm));
                        }

                        // Bound even when "posts" is missing, leaving only the columns. With 3
                        // editorials and 2 columns, positions 0 to 2 are editorials and 3 to 4 are
                        // columns.
                        funSetAdopterData();

                    } catch (JSONException e) {
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // A failure only hides the indicator, so the grid keeps what it showed, and on a
                // first load it shows neither editorials nor columns.
                progressBarHandler.hide();

            }
        });
    }

    public void makeJsonData() {
    }

    public void funColumData() {
    }

    void funSetAnalaytic(String screenname, String details) {
    }
}
