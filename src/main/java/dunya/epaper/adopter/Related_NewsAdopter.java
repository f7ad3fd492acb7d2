/*
 * Binds News_Model items to item_relatednewsadopter rows. Each row shows a title, a line with
 * category name, city and date, and a Picasso image that an image-exists flag can hide. A
 * Nastaleeq typeface is loaded once in the constructor and applied to both texts.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dunya.com.pk.R;
import dunya.epaper.model.News_Model;

import java.util.List;

public class Related_NewsAdopter extends ArrayAdapter<News_Model> {

    Context context;
    List<News_Model> newslist;
    private int layoutResourceId;

    /**
     * getView casts the context to Activity, so it must be one. Failures to load the font are
     * swallowed.
     */
    public Related_NewsAdopter(Context context, int layoutResourceId, List<News_Model> newslist) {
        super(context, layoutResourceId, newslist);
        this.context = context;
        this.newslist = newslist;
        this.layoutResourceId = layoutResourceId;
        try {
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
            row = inflater.inflate(R.layout.item_relatednewsadopter, parent, false);
        }
        News_Model tld = newslist.get(position);

        ImageView img_pic1 = row.findViewById(R.id.img_pic1);
        TextView tv_titl1 = row.findViewById(R.id.tv_titl1);
        TextView tv_cat1 = row.findViewById(R.id.tv_cat1);

        tv_titl1.setText(tld.getTitle());
        tv_titl1.setTypeface(type_face_font_atkatib);
        // Category name and city are separated by three spaces, and city and date by one space, so
        // K, C and D give "K   C D".
        tv_cat1.setText(tld.get_category_name() + "   " + tld.get_city_name() + " " + tld.getPubDate());
        tv_cat1.setTypeface(type_face_font_atkatib);


        // get_image_exist_or_not must not return null, because equalsIgnoreCase is called on its
        // result. "no", "NO" and "No" all hide the image.
        if (tld.get_image_exist_or_not().equalsIgnoreCase("no")) {
            img_pic1.setVisibility(View.GONE);
        } else {
            img_pic1.setVisibility(View.VISIBLE);
        }

        String imagExisti = tld.getLargeImageMediaURL();

        // The load runs even when the image view was just hidden, so a hidden view still receives
        // the bitmap or the placeholder.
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
        return row;
    }


}
