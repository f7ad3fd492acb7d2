/*
 * Binds each MyNews_Model to a recycled R.layout.listitems_horizontal row with its title, a
 * category-and-date line, the category alone and a Picasso image. Position decides which block
 * shows: layout1 at 0 and 5, rLayout1 at all other positions. The rLayout1 copy of title, category
 * line and image is filled only when that block shows. Before ADD_mobe_function requests an ad,
 * the row's AdView goes into the shared mAdView field, and the ad view is visible at position 4
 * only. The constructor also keeps type, whichfragment and ids in fields.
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

public class NewsAdapter_AjjKaEkbhar2 extends ArrayAdapter<MyNews_Model> {

    Context context;
    List<MyNews_Model> newslist;
    /**
     * Made once in the constructor and used by every row; it stays null if the asset load throws.
     */
    public Typeface type_face_font_atkatib;
    private int layoutResourceId;
    int type = 0;

    int whichfragment = 0;
    int ids = 0;

    AdView mAdView;

    public NewsAdapter_AjjKaEkbhar2(Context context, int layoutResourceId,
                                   List<MyNews_Model> newslist, int type, int whichfragment, int ids) {


        super(context, layoutResourceId, newslist);
        this.context = context;
        this.type = type;
        this.whichfragment = whichfragment;
        this.ids = ids;
        this.newslist = newslist;
        this.layoutResourceId = layoutResourceId;

        try {
            type_face_font_atkatib = Typeface.createFromAsset(context.getAssets(), "font/jameelnoorinastaleeq.ttf");
        } catch (Exception e) {
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        View row = convertView;

        // A recycled row still shows the previous item, so every view is set again below; the
        // inflater comes from casting the context to Activity.
        if (row == null) {


            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.listitems_horizontal, parent, false);

        }

        final MyNews_Model wp = newslist.get(position);
        final TextView title = row
                .findViewById(R.id.tvMainNewsTitle);
        title.setText(wp.getNews_title());
        title.setTypeface(type_face_font_atkatib);
        TextView dat = row
                .findViewById(R.id.tv_date);
        // With category X and date Y, tv_date shows "X   Y" while catgname below shows just "X".
        dat.setText(wp.getNews_category() + "   " + wp.getNews_pubdate());
        TextView catname = row
                .findViewById(R.id.catgname);
        catname.setText(wp.getNews_category());
        catname.setTypeface(type_face_font_atkatib);
        final ImageView img = row
                .findViewById(R.id.ivnews);


        String img_url = wp.getNews_image();
        // Only a non-null URL containing "http" is loaded, which includes https. Otherwise ivnews
        // shows the placeholder, and a load still pending on a recycled row is dropped.
        if (img_url != null && img_url.contains("http")) {
            Picasso.with(context).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                    .error(R.drawable.loadingiamge).into(img);
        } else {
            Picasso.with(context).cancelRequest(img);
            img.setImageResource(R.drawable.loadingiamge);
        }
        // Because this follows the load call, FIT_XY applies to the placeholder and to the bitmap
        // delivered later; scrollTo resets a reused view's scroll.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.scrollTo(0, 0);

        RelativeLayout rl = row
                .findViewById(R.id.rLayout1);

        RelativeLayout rl2 = row
                .findViewById(R.id.layout1);

        ImageView img_pic1 = row
                .findViewById(R.id.img_pic1);
        final TextView tv_titl1 = row
                .findViewById(R.id.tv_titl1);
        TextView tv_cat1 = row
                .findViewById(R.id.tv_cat1);

        // Set first because ADD_mobe_function loads into the field rather than taking the view as
        // an argument.
        mAdView = row.findViewById(R.id.adView2);

        ADD_mobe_function();

        // Position 4 also passes through the else branch below, so both the ad and rLayout1
        // appear.
        if (position == 4) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // Each branch sets both blocks explicitly, so a row reused from position 0 at position 9
        // shows rLayout1 and hides layout1.
        if (position == 0) {

            rl.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);

        } else if (position == 5) {
            rl.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);

        } else {
            rl.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);

            // Updated only in this branch; at 0 and 5 these views keep old text and image inside
            // the hidden rLayout1.
            tv_titl1.setText(wp.getNews_title());
            tv_titl1.setTypeface(type_face_font_atkatib);
            tv_cat1.setText(wp.getNews_category() + "   " + wp.getNews_pubdate());

            if (img_url != null && img_url.contains("http")) {
                Picasso.with(context).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                        .error(R.drawable.loadingiamge).into(img_pic1);
            } else {
                Picasso.with(context).cancelRequest(img_pic1);
                img_pic1.setImageResource(R.drawable.loadingiamge);
            }
            img_pic1.setScaleType(ImageView.ScaleType.FIT_XY);
            img_pic1.scrollTo(0, 0);

        }


        tv_titl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return row;
    }

    /**
     * Each bind initializes MobileAds with the appId string and loads a new AdRequest into
     * mAdView. Any exception is caught and ignored, leaving the row without an ad but still
     * returned.
     */
    void ADD_mobe_function() {
        MobileAds.initialize(context, context.getString(R.string.appId));
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }
}
