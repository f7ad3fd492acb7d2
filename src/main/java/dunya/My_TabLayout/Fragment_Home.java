/*
 * Builds the home tab: a gallery pager, three headline cards, a strip of today's columns and a
 * news list filtered by the categories and cities saved in preferences. onCreateView wires the
 * views and clicks, then starts an asynchronous headlines request whose answer fills the cards
 * through funlatestNews. Columns are either reused from the static My_constants list or requested,
 * and funColumData then fills the strip. funSetFinalList rebuilds the filtered list from the
 * static My_constants.mHomeNewsList on creation, on every resume and after the selection screen
 * returns its result code.
 */
package dunya.My_TabLayout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import dunya.GsonWebservice.GSon_Gallery;
import dunya.NewPro.MyAnalyticalClass;
import dunya.NewPro.SelectionActivity;
import dunya.com.pk.Colum_NewList_Activity;
import dunya.com.pk.DetailsWebActivity;
import dunya.com.pk.R;
import dunya.com.pk.TAB_LatestNews;
import dunya.epaper.Myconstants.ConnectionDetector;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.adopter.CustomPagerAdapterGallery;
import dunya.epaper.adopter.Pro_ColumListAdopter;
import dunya.epaper.adopter.Pro_NewsAdopter;
import dunya.epaper.model.MyNews_Model;
import dunya.horizontalListview.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Home extends Fragment {

    View rootView;

    ConnectionDetector conection_detecter;
    private FirebaseAnalytics mFirebaseAnalytics;

    ViewPager mViewPager;
    CustomPagerAdapterGallery CustomPagerAdapterGallery;

    HorizontalListView hlv1 ;
    public ListView main_lisrview ;

    Pro_NewsAdopter adopter ;
    Intent intent ;
    TextView txt_name, moreLatest, moreLatest2;
    ScrollView mScrollView;

    Typeface type_face;

    /**
     * Filtered news shown in the main list and handed whole to the details screen, so a tapped row
     * can be paged from its own position.
     */
    ArrayList<MyNews_Model> Latest_newsFinal = new ArrayList<>();
    /**
     * Headlines parsed from the type 0 request; the first three feed the cards and the rLayout0 to
     * rLayout2 clicks.
     */
    ArrayList<MyNews_Model> mListLstest = new ArrayList<>();
    /**
     * Holds the last model built while parsing; each loop pass overwrites it.
     */
    MyNews_Model cards;

    /**
     * Integer ids read from preferences; funSetFinalList compares them as strings against each
     * item's news details.
     */
    public List<Integer> mListSelectedLoadCity;
    public List<Integer> mListSelectedLoadCategory;
    /**
     * Collects the items of the latest parse of either request type, cleared before each parse.
     */
    ArrayList<MyNews_Model> mlistofData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        conection_detecter = new ConnectionDetector(getActivity());

        mListSelectedLoadCategory = new ArrayList<>();
        mListSelectedLoadCity = new ArrayList<>();

        // Loaded before funclckEvent, which applies it to the two "more" labels.
        type_face = Typeface.createFromAsset(getActivity().getAssets(), "font/jameelnoorinastaleeq.ttf");
        // Must be found before funSetFinalList runs, since that method scrolls it to the top.
        mScrollView = rootView.findViewById(R.id.scroolm) ;
        LaodsIds();
        funclckEvent();

        // The answer arrives later on the response handler; until then the cards keep their layout
        // contents.
        funLoadData("http://urdu.dunyanews.tv/cat_dunya/news_iphone_headline_new.json", 0);
        // Runs at once on whatever mHomeNewsList already holds, independent of the request just
        // started.
        funSetFinalList();

        // Columns cached from an earlier load are reused, so a rebuilt view fills the strip
        // without a new request.
        if (My_constants.mlistofTodaycolums.size() > 0) {
            funColumData();
        } else {
            funLoadData("https://dunya.com.pk/dunya_apis/columns.json", 1);
        }

        ADD_mobe_function();

        // Analytics errors are swallowed so the tab still returns its view.
        try {
            MyAnalyticalClass.googleAnalic(getActivity(), "Ajj Ka Akhbar", "Home View");
        } catch (Exception e) {
        }
        return rootView;
    }

    /**
     * Looks up the pager, strip and main list, sets the main list's click handler and hands the
     * gallery loader this fragment.
     */
    void LaodsIds() {

        hlv1 = rootView.findViewById(R.id.hlv1);
        mViewPager =  rootView.findViewById(R.id.pager);
        main_lisrview =  rootView.findViewById(R.id.listview);

        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The category extra is fixed to "Pakistan" whatever the row's own category is.
                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                intent.putParcelableArrayListExtra("newsArray", Latest_newsFinal);
                startActivity(intent);
            }
        });

        // GSon_Gallery receives this fragment and an empty argument.
        GSon_Gallery gallery = new GSon_Gallery(getActivity(), 0, this);
        gallery.fun_Data("");

    }

    /**
     * Fills the pager from the static My_constants.mGalleryList; being public and guarded against
     * a detached fragment, it can run whenever that list is ready.
     */
    public void funSetAdopterGAllery() {
        // An answer that arrives after the fragment has left its activity has nothing to fill.
        if (getActivity() == null) {
            return;
        }
        CustomPagerAdapterGallery = new CustomPagerAdapterGallery(getActivity(), My_constants.mGalleryList, true);
        mViewPager.setAdapter(CustomPagerAdapterGallery);
    }

    /**
     * Fills the three headline cards from mListLstest: item 0 on the large card, items 1 and 2 on
     * the small ones.
     */
    public void funlatestNews() {
        // An answer that arrives after the fragment has left its activity has nothing to fill.
        if (getActivity() == null) {
            return;
        }

        ImageView img_main =  rootView.findViewById(R.id.img_main);
        TextView tv_main =  rootView.findViewById(R.id.tv_main);
        TextView tv_catmsin =  rootView.findViewById(R.id.tv_catmsin);

        ImageView img_pic1 =  rootView.findViewById(R.id.img_pic1);
        TextView tv_titl1 =  rootView.findViewById(R.id.tv_titl1);
        TextView tv_cat1 =  rootView.findViewById(R.id.tv_cat1);

        ImageView img_pic2 =  rootView.findViewById(R.id.img_pic2);
        TextView tv_titl2 =  rootView.findViewById(R.id.tv_titl2);
        TextView tv_cat2 =  rootView.findViewById(R.id.tv_cat2);

        // Needs at least four headlines even though three are shown; with three or fewer the cards
        // keep their previous contents.
        if (mListLstest.size() > 3) {
            // Only a value containing "http" is loaded; otherwise the image view keeps what the
            // layout gave it, while a failed load shows the loading drawable.
            if (mListLstest.get(0).getNews_image() != null && mListLstest.get(0).getNews_image().contains("http")) {
                Picasso.with(getActivity()).load(mListLstest.get(0).getNews_image()).fit().centerCrop().placeholder(R.drawable.loadingiamge).error(R.drawable.loadingiamge).into(img_main);
            }
            if (mListLstest.get(1).getNews_image() != null && mListLstest.get(1).getNews_image().contains("http")) {
                Picasso.with(getActivity()).load(mListLstest.get(1).getNews_image()).fit().centerCrop().placeholder(R.drawable.loadingiamge).error(R.drawable.loadingiamge).into(img_pic1);
            }
            if (mListLstest.get(2).getNews_image() != null && mListLstest.get(2).getNews_image().contains("http")) {
                Picasso.with(getActivity()).load(mListLstest.get(2).getNews_image()).fit().centerCrop().placeholder(R.drawable.loadingiamge).error(R.drawable.loadingiamge).into(img_pic2);
            }

            tv_main.setText("" + mListLstest.get(0).getNews_title());
            tv_titl1.setText("" + mListLstest.get(1).getNews_title());
            tv_titl2.setText("" + mListLstest.get(2).getNews_title());

            // Each card's subtitle joins the category and publish date with one space, for example
            // "Sports 2 hours ago".
            tv_catmsin.setText(mListLstest.get(0).getNews_category() + " " + mListLstest.get(0).getNews_pubdate());
            tv_cat1.setText(mListLstest.get(1).getNews_category() + " " + mListLstest.get(1).getNews_pubdate());
            tv_cat2.setText(mListLstest.get(2).getNews_category() + " " + mListLstest.get(2).getNews_pubdate());
        }

    }

    /**
     * Sets the column strip's adapter and click handler from My_constants.mlistofTodaycolums; both
     * callers make sure the list is non-empty before calling.
     */
    public void funColumData() {
        // An answer that arrives after the fragment has left its activity has nothing to fill.
        if (getActivity() == null) {
            return;
        }
        // Reads the first column, so an empty list would throw here.
        Log.d("JAWAD-TAG", "funColumData: " + My_constants.mlistofTodaycolums.get(0).getNews_title());
        hlv1.setAdapter(new Pro_ColumListAdopter(getActivity(), 1, My_constants.mlistofTodaycolums));
        hlv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("category", "Pakistan");
                // The whole shared column list is passed so the details screen can page through
                // every column.
                intent.putParcelableArrayListExtra("newsArray", My_constants.mlistofTodaycolums);
                startActivity(intent);
            }
        });
    }

    /**
     * Styles the two "more" labels and attaches click handlers to them, to both selection controls
     * and to the three headline cards.
     */
    void funclckEvent() {

        moreLatest = rootView.findViewById(R.id.moreLatest);
        moreLatest2 = rootView.findViewById(R.id.moreLatest2);
        moreLatest.setTypeface(type_face);
        moreLatest2.setTypeface(type_face);

        moreLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(getActivity(), TAB_LatestNews.class);
                // Position -1 is passed as is to the latest news screen.
                I.putExtra("position",-1);
                startActivity(I);
            }
        });

        rootView.findViewById(R.id.moreLatest2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(getActivity(), Colum_NewList_Activity.class);
                // Hands over the shared column list, not a copy made here.
                I.putExtra("newsArray", My_constants.mlistofTodaycolums);
                startActivity(I);
            }
        });

        rootView.findViewById(R.id.tv_homeSelection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is what onActivityResult waits for; Type 0 is passed as is to
                // the selection screen.
                Intent thirdIntent = new Intent(getActivity(), SelectionActivity.class);
                thirdIntent.putExtra("Type", 0);
                startActivityForResult(thirdIntent, 101);
            }
        });

        rootView.findViewById(R.id.selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent thirdIntent = new Intent(getActivity(), SelectionActivity.class);
                thirdIntent.putExtra("Type", 0);
                startActivityForResult(thirdIntent, 101);
            }
        });

        rootView.findViewById(R.id.rLayout0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fixed positions 0, 1 and 2 match the cards funlatestNews fills; a tap before
                // headlines arrive passes an empty list with position 0.
                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", 0);
                intent.putParcelableArrayListExtra("newsArray", mListLstest);
                startActivity(intent);
            }
        });

        rootView.findViewById(R.id.rLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", 1);
                intent.putParcelableArrayListExtra("newsArray", mListLstest);
                startActivity(intent);
            }
        });

        rootView.findViewById(R.id.rLayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
                intent.putExtra("position", 2);
                intent.putParcelableArrayListExtra("newsArray", mListLstest);
                startActivity(intent);
            }
        });

    }

    /**
     * Acts only when request and result code are both 101 and data is present: it shows the
     * returned "key" text and rebuilds the filtered list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 101) {
            if (resultCode == 101) {
                String message = data.getStringExtra("key");
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                funSetFinalList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are replaced with new empty ones; loadArrayCategory and loadArrayCity clear
        // and refill them anyway.
        mListSelectedLoadCategory = new ArrayList<>();
        mListSelectedLoadCity = new ArrayList<>();
        funSetFinalList();
    }

    /**
     * Reads the saved ids, rebuilds Latest_newsFinal from mHomeNewsList, sets a new adapter, sizes
     * the list to its rows and scrolls to the top.
     */
    public void funSetFinalList() {
        loadArrayCategory();
        loadArrayCity();

        Latest_newsFinal.clear();
        // Category matches come first, in news order; an item matching two saved ids, or an id
        // saved twice, is added once per match.
        for (int i = 0; i < My_constants.mHomeNewsList.size(); i++) {
            for (int a = 0; a < mListSelectedLoadCategory.size(); a++) {
                if (My_constants.mHomeNewsList.get(i).getNews_details().equalsIgnoreCase(String.valueOf(mListSelectedLoadCategory.get(a)))) {
                    Latest_newsFinal.add(My_constants.mHomeNewsList.get(i));
                }
            }
        }
        // City matches are appended after the categories, grouped by city in saved order, so with
        // cities 13 then 5 all city 13 items precede city 5 items.
        for (int i = 0; i < mListSelectedLoadCity.size(); i++) {

            Log.i("Selectins", "Type of City : " + mListSelectedLoadCity.get(i));

            for (int a = 0; a < My_constants.mHomeNewsList.size(); a++) {
                if (My_constants.mHomeNewsList.get(a).getNews_details().equalsIgnoreCase(String.valueOf(mListSelectedLoadCity.get(i)))) {
                    Latest_newsFinal.add(My_constants.mHomeNewsList.get(a));
                }
            }
        }

        adopter = new Pro_NewsAdopter(getActivity(), 1, Latest_newsFinal);
        main_lisrview.setAdapter(adopter);

        // Runs after the adapter is set, because the height is measured from the adapter's rows.
        setListViewHeightBasedOnChildren(main_lisrview);

        // Posted so the scroll happens after the new list height has been laid out; scrolling at
        // once would use the old height.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Reads "Status_size" ids from "MyPref"; with nothing saved the size defaults to 1 and the id
     * to 1, so the list is [1].
     */
    public void loadArrayCategory() {
        Context context = getActivity().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mListSelectedLoadCategory.clear();
        int size = prefs.getInt("Status_size", 1);

        for (int i = 0; i < size; i++) {
            mListSelectedLoadCategory.add(prefs.getInt("Status_" + i, 1));
        }
    }

    public void loadArrayCity() {
        // Needs an attached activity; every caller in this class runs while the fragment is
        // attached.
        Context context = getActivity().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mListSelectedLoadCity.clear();

        // Defaults give one city with id 13, so with nothing saved the list is [13] and items
        // whose details equal "13" are appended.
        int size = prefs.getInt("Status_sizeCity", 1);

        for (int i = 0; i < size; i++) {
            mListSelectedLoadCity.add(prefs.getInt("Status_City_" + i, 13));
        }
    }

    // Sizes the list to the full height of its rows so it can sit inside the scroll view.
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The width spec uses the list's current width in UNSPECIFIED mode, so rows are measured
        // without a width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Reuses the previous row as the convert view, so measuring costs no new views after
            // the first.
            view = listAdapter.getView(i, view, listView);
            // Only the first row gets layout params; reused rows keep them, and measure needs them
            // to be set.
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 100 px with 2 px dividers give
        // 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Initializes Mobile Ads with the app id from resources and loads both banners, each with its
     * own request.
     */
    void ADD_mobe_function() {
        MobileAds.initialize(getActivity(), getString(R.string.appId));
        // A missing banner view or load error is swallowed, so ads never stop the tab from
        // showing.
        try {
            AdView mAdView1 = rootView.findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);

            AdView adView = rootView.findViewById(R.id.adView1);
            AdRequest adRequest2 = new AdRequest.Builder().build();

            adView.loadAd(adRequest2);
        } catch (Exception e) {
        }
    }

    /**
     * type 0 parses headlines into mListLstest and fills the cards; type 1 parses columns into
     * My_constants.mlistofTodaycolums and fills the strip with funColumData. Lists are cleared
     * when a response has parsed, not before the request: a view rebuilt before the first answer
     * loads again, and both answers would add their items.
     */
    void funLoadData(String mStringurl, final int type) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.get(mStringurl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only status 200 is parsed; any other success code leaves the lists as they are.
                if (statusCode == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        if (type == 0) {
                            mListLstest.clear();
                        } else if (type == 1) {
                            My_constants.mlistofTodaycolums.clear();
                        }
                        mlistofData.clear();
                        JSONArray maJsonArrayNews = jsonObject.optJSONArray("posts");
                        // A missing or empty "posts" array still reaches funlatestNews, which then
                        // leaves the cards as they are. The strip is filled only when there are
                        // columns, since funColumData reads the first one.
                        if (maJsonArrayNews != null && maJsonArrayNews.length() > 0) {
                            for (int i = 0; i < maJsonArrayNews.length(); i++) {
                                JSONObject RowDetail2 = maJsonArrayNews.optJSONObject(i);

                                if (type == 0) {

                                    String title = RowDetail2.optString("title");
                                    String description = RowDetail2.optString("description");
                                    String pubDate = RowDetail2.optString("pubDate");
                                    String largeImageMediaURL = RowDetail2.optString("largeImageMediaURL");
                                    String linkUrl = RowDetail2.optString("linkUrl");
                                    String category = RowDetail2.optString("category_title");
                                    String webview_path = RowDetail2.optString("webview_path");
                                    cards = new MyNews_Model(title, description, pubDate, largeImageMediaURL, linkUrl, category, webview_path, "0", "");
                                    mListLstest.add(cards);
                                } else if (type == 1) {
                                    cards = new MyNews_Model(RowDetail2.optString("column_title"), RowDetail2.optString("author_name_title"),
                                            RowDetail2.optString("pubDate"), RowDetail2.optString("authorImage"), RowDetail2.optString("linkUrl"),
                                            "", RowDetail2.optString("webview_path"), "0", "");
                                    My_constants.mlistofTodaycolums.add(cards);
                                }
                                mlistofData.add(cards);
                            }
                        }
                        if (type == 0) {
                            funlatestNews();
                        } else if (type == 1 && My_constants.mlistofTodaycolums.size() > 0) {
                            funColumData();
                        }

                    } catch (JSONException e) {
                    }
                }
            }

            // A failed request changes nothing: the cards keep their contents and the strip stays
            // as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    void funSetAnalaytic(String screenname, String details) {
    }
}
