/*
 * Binds MyNews_Model items to rows from listitems_horizontal, choosing each row's look by its list
 * index. Indexes 0 and 5 show the layout1 block. Every other row shows the rLayout1 card, which
 * gets its own title, category line and image, and only index 4 shows the banner ad. The text uses
 * a Nastaleeq typeface loaded once in the constructor. getView stores each row's AdView in mAdView
 * right before ADD_mobe_function loads an ad into it, so those two steps must keep that order.
 */
package dunya.epaper.adopter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import dunya.com.pk.R;
import dunya.epaper.model.MyNews_Model;

import java.util.List;

public class NewsAdapter_TazaTreen2 extends ArrayAdapter<MyNews_Model> {

    /**
     * Cast to Activity in getView to get the inflater, so a context that is not an Activity fails
     * on the first inflation.
     */
    Context context;
    List<MyNews_Model> newslist;
    private int layoutResourceId;
    int type, whichfragment, ids;
    AdView mAdView;

    public NewsAdapter_TazaTreen2(Context context, int layoutResourceId, List<MyNews_Model> newslist, int type, int whichfragment, int ids) {
        super(context, layoutResourceId, newslist);
        this.context = context;
        this.newslist = newslist;
        this.layoutResourceId = layoutResourceId;
        this.type = type;
        this.whichfragment = whichfragment;
        this.ids = ids;
        try {
            // A missing or unreadable font asset is ignored, which leaves the typeface null.
            type_face_font_atkatib = Typeface.createFromAsset(context.getAssets(), "font/jameelnoorinastaleeq.ttf");
        } catch (Exception e) {
        }
    }


    public Typeface type_face_font_atkatib;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.listitems_horizontal, parent, false);
        }
        MyNews_Model tld = newslist.get(position);

        TextView tvmainnewstitle = row.findViewById(R.id.tvMainNewsTitle);
        TextView tvdate = row.findViewById(R.id.tv_date);
        TextView catgname = row.findViewById(R.id.catgname);
        ImageView ivProgram = row.findViewById(R.id.ivnews);



        tvmainnewstitle.setText(tld.getNews_title());
        tvmainnewstitle.setTypeface(type_face_font_atkatib);
        // The category text appears twice: here, followed by three spaces and the publication
        // date, and alone in catgname.
        tvdate.setText(tld.getNews_category() +"   "+ tld.getNews_pubdate());
        catgname.setText(tld.getNews_category() );
        catgname.setTypeface(type_face_font_atkatib);

        String imagExist = tld.getNews_image();
        // contains("http") accepts both http and https URLs. A null or any other string starts no
        // load: the placeholder shows, and a recycled row's pending load is dropped.
        if (imagExist != null && imagExist.contains("http")) {
            Picasso
                    .with(context)
                    .load(imagExist)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.loadingiamge)
                    .error(R.drawable.loadingiamge)
                    .into(ivProgram);
        } else {
            Picasso.with(context).cancelRequest(ivProgram);
            ivProgram.setImageResource(R.drawable.loadingiamge);
        }


        // Reset on each bind, so a reused row does not keep an earlier scroll offset or scale
        // type.
        ivProgram.setScaleType(ImageView.ScaleType.FIT_XY);
        ivProgram.scrollTo(0, 0);



        RelativeLayout rLayout1 = row.findViewById(R.id.rLayout1);
        RelativeLayout layout1 = row.findViewById(R.id.layout1);
        ImageView img_pic1 = row.findViewById(R.id.img_pic1);
        TextView tv_titl1 = row.findViewById(R.id.tv_titl1);
        TextView tv_cat1 = row.findViewById(R.id.tv_cat1);


        mAdView = row.findViewById(R.id.adView2);
        // Called for every position, so every bound row requests an ad, including rows whose
        // AdView is then set to GONE.
        ADD_mobe_function();

        if (position == 4) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }


        // For indexes 0 and 5 the card is hidden and its fields keep whatever a previous bind put
        // there.
        if (position == 0 || position == 5) {
            rLayout1.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
        } else {
            rLayout1.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.GONE);
            tv_titl1.setText(tld.getNews_title());
            tv_titl1.setTypeface(type_face_font_atkatib);
            tv_cat1.setText(tld.getNews_category() +"   "+ tld.getNews_pubdate());

            String imagExisti = tld.getNews_image();

            // Uses the same URL and http test as the main image, so both image views show one
            // picture or the placeholder.
            if (imagExisti != null && imagExisti.contains("http")) {

                Picasso
                        .with(context)
                        .load(imagExisti)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.loadingiamge)
                        .error(R.drawable.loadingiamge)
                        .into(img_pic1);
            } else {
                Picasso.with(context).cancelRequest(img_pic1);
                img_pic1.setImageResource(R.drawable.loadingiamge);
            }


            img_pic1.setScaleType(ImageView.ScaleType.FIT_XY);
            img_pic1.scrollTo(0, 0);
        }
        return row;
    }

    /**
     * Shares mAdView with getView and loads a freshly built AdRequest into whichever AdView was
     * stored last, after initializing Mobile Ads with the appId resource. Only the request and the
     * load are inside the try.
     */
    void ADD_mobe_function() {

        MobileAds.initialize(context, context.getString(R.string.appId));

        try {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);


        } catch (Exception e) {
        }
    }
}
