/*
 * Fills a recycled R.layout.listitems_horizontal row for each News_Model with its title, a
 * category-and-date line, a category name and a Picasso-loaded image. Each row holds two
 * alternative blocks, rLayout1 and layout1, and getView shows one of them by position. Only when
 * rLayout1 shows does getView fill that block's own copy of the title, category line and image.
 * getView also stores the row's AdView in the shared mAdView field before calling
 * ADD_mobe_function, which reads that field, and shows the ad view only at position 4.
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
import dunya.epaper.model.News_Model;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<News_Model> {
    Context context;
    List<News_Model> newslist;
    /**
     * Built once from the asset font and shared by every row; if loading throws, the field stays
     * null and that null is what setTypeface receives.
     */
    public Typeface type_face_font_atkatib;
    private int layoutResourceId;
    int type = 0;

    int whichfragment =0;
    int ids=0;

    AdView mAdView;

    public NewsAdapter(Context context, int layoutResourceId,
                       List<News_Model> newslist)
    {


        super(context, layoutResourceId, newslist);
        this.context = context;
        this.newslist = newslist;
        this.layoutResourceId = layoutResourceId;
        try {
            type_face_font_atkatib = Typeface.createFromAsset(context.getAssets(), "font/jameelnoorinastaleeq.ttf");
        } catch (Exception e) {
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        // A recycled row comes back with its old state, so every visibility and image below is set
        // on each call; the cast requires the context to be an Activity.
        if (row == null)
        {

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.listitems_horizontal, parent, false);
        }

        final News_Model wp = newslist.get(position);


        final TextView title=row
                .findViewById(R.id.tvMainNewsTitle);
        title.setText(wp.getTitle());
        title.setTypeface(type_face_font_atkatib);
        TextView dat=row
                .findViewById(R.id.tv_date);
       // Category and publication date are joined by three spaces: category X and date Y give "X
       // Y".
       dat.setText(wp.getCategory()+"   "+ wp.getPubDate());
        TextView catname=row
                .findViewById(R.id.catgname);
        catname.setText(wp.getcategoryname());
        catname.setTypeface(type_face_font_atkatib);
        final ImageView img=row
                .findViewById(R.id.ivnews);

       String img_url=wp.getLargeImageMediaURL();
       // Only URLs containing "http" are loaded, which also matches https. A null URL or any other
       // value shows the placeholder, and drops a load that a recycled row still has pending.
       if (img_url != null && img_url.contains("http")) {
           Picasso.with(context).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                   .error(R.drawable.loadingiamge).into(img);
       } else {
           Picasso.with(context).cancelRequest(img);
           img.setImageResource(R.drawable.loadingiamge);
       }
        // Set after the load call, so both the placeholder and the later bitmap are drawn with
        // FIT_XY; scrollTo clears any scroll offset left on a reused view.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.scrollTo(0, 0);

        RelativeLayout rl =row
                .findViewById(R.id.rLayout1);

        RelativeLayout rl2 =row
                .findViewById(R.id.layout1);

        ImageView img_pic1=row
                .findViewById(R.id.img_pic1);
        final TextView tv_titl1=row
                .findViewById(R.id.tv_titl1);
        TextView tv_cat1=row
                .findViewById(R.id.tv_cat1);

        // Must be assigned before ADD_mobe_function, which loads into whatever mAdView holds at
        // that moment.
        mAdView = row.findViewById(R.id.adView2);

        ADD_mobe_function();

        // Position 4 also reaches the else branch below, so that row shows the ad and the rLayout1
        // block together.
        if (position==4){
            mAdView.setVisibility(View.VISIBLE);
        }else {
            mAdView.setVisibility(View.GONE);
        }

        // Each branch sets both visibilities, so a reused row never keeps its earlier block: a row
        // first bound at 0 and reused at 3 gets rLayout1 shown and layout1 hidden.
        if (position == 0) {

            rl.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);

        } else if (position == 5) {
            rl.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);

        }

        else {
            rl.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);

            // The rLayout1 copies are refreshed only here; at positions 0 and 5 they keep old
            // content, hidden because rLayout1 is gone.
            tv_titl1.setText(wp.getTitle());
            tv_titl1.setTypeface(type_face_font_atkatib);
            tv_cat1.setText(wp.getCategory()+"   "+ wp.getPubDate());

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

        return row;
    }

    /**
     * Runs on every bind: it initializes MobileAds with the appId string and loads a new AdRequest
     * into mAdView. Any exception is caught and ignored, so the row still renders without an ad.
     */
    void ADD_mobe_function()
    {
        MobileAds.initialize(context,context.getString(R.string.appId));
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }
}
