/*
 * Renders each News_Model into a recycled R.layout.item_adopter_setprate row: title, a
 * category-and-date line, a category name and the large image, plus an rLayout1 block with its own
 * title, category line and image. Position picks the visible block: layout1 at positions 0 and 5,
 * rLayout1 everywhere else. The row's AdView is stored in the shared mAdView field, then
 * ADD_mobe_function loads an ad into it; the ad view is only visible at position 4.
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

public class NewsAdapterSeprate extends ArrayAdapter<News_Model> {
    Context context;
    List<News_Model> newslist;
    /**
     * Created once from the asset font for all rows; it stays null when loading throws.
     */
    public Typeface type_face_font_atkatib;
    String mName;

    AdView mAdView;

    public NewsAdapterSeprate(Context context, int layoutResourceId,
                              List<News_Model> newslist, String mName)
    {


        super(context, layoutResourceId, newslist);
        this.context = context;
        this.newslist = newslist;
        this.mName = mName;

        try {
            type_face_font_atkatib = Typeface.createFromAsset(context.getAssets(), "font/jameelnoorinastaleeq.ttf");
        } catch (Exception e) {
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        // A reused row is not reset by the list, so every view below is set again on each call;
        // the cast means the context must be an Activity.
        if (row == null)
        {

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.item_adopter_setprate, parent, false);

        }

        final News_Model wp = newslist.get(position);

        final TextView title=row
                .findViewById(R.id.tvMainNewsTitle);

        title.setText(wp.getTitle());
        title.setTypeface(type_face_font_atkatib);

        // ADD_mobe_function works on the field, not on a parameter, so this assignment has to
        // precede the call.
        mAdView = row.findViewById(R.id.adView2);

        ADD_mobe_function();

        // Position 4 also takes the else branch further down, so it shows both the ad and
        // rLayout1.
        if (position==4){
            mAdView.setVisibility(View.VISIBLE);
        }else {
            mAdView.setVisibility(View.GONE);
        }

        TextView dat=row
                .findViewById(R.id.tv_date);
        // Three spaces separate the two values: category X with date Y reads "X   Y".
        dat.setText(wp.getCategory()+"   "+ wp.getPubDate());
        TextView catname=row
                .findViewById(R.id.catgname);
        catname.setText(wp.getcategoryname());
        catname.setTypeface(type_face_font_atkatib);
        final ImageView img=row
                .findViewById(R.id.ivnews);

        String img_url=wp.getLargeImageMediaURL();

        // A null URL or one without "http" starts no load: ivnews shows the placeholder, and a load
        // still pending on a recycled row is dropped.
        if (img_url != null && img_url.contains("http")) {
            Picasso.with(context).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                    .error(R.drawable.loadingiamge).into(img);

        } else {
            Picasso.with(context).cancelRequest(img);
            img.setImageResource(R.drawable.loadingiamge);
        }
        // Set after the load call, so FIT_XY governs both the placeholder and the bitmap that
        // arrives later; scrollTo undoes any scroll offset on a reused view.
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


        // Each branch sets both blocks, so a row reused from position 0 at position 2 gets layout1
        // hidden and rLayout1 shown again.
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

            // Filled only in this branch; at positions 0 and 5 the hidden block keeps whatever a
            // previous bind left in it.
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
     * Runs on every bind: it initializes MobileAds with the appId string and loads a fresh
     * AdRequest into the last-bound AdView. Exceptions are caught and ignored, so rows render even
     * when no ad loads.
     */
    void ADD_mobe_function(){

        MobileAds.initialize(context,context.getString(R.string.appId));
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

        }

    }

}
