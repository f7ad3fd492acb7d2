/*
 * Fills a recycled R.layout.item_adopter_features row for each MyNews_Model. The row shows the
 * title in the asset font, the details text and a Picasso-loaded image. Unlike the other adapters
 * in this package, it has no ad view and no branching by position, so every row has the same
 * shape.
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
import dunya.epaper.model.MyNews_Model;

import java.util.List;

public class NewsAdapterFeatures extends ArrayAdapter<MyNews_Model> {
    Context context;
    List<MyNews_Model> newslist;
    /**
     * Loaded once in the constructor and shared by all rows; it stays null if createFromAsset
     * throws.
     */
    public Typeface type_face_font_atkatib;
    private int layoutResourceId;

    public NewsAdapterFeatures(Context context, int layoutResourceId,
                               List<MyNews_Model> newslist)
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

        // A reused row still holds the previous item's text and image, which is why each view is
        // reset below; inflating a new row requires the context to be an Activity.
        if (row == null)
        {

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.item_adopter_features, parent, false);
        }

        final MyNews_Model wp = newslist.get(position);

        ImageView img_pic1=row
                .findViewById(R.id.img_pic1);
        final TextView tv_titl1=row
                .findViewById(R.id.tv_titl1);
        TextView tv_cat1=row
                .findViewById(R.id.tv_cat1);

            tv_titl1.setText(wp.getNews_title());
            tv_titl1.setTypeface(type_face_font_atkatib);
            // The details text goes where the other adapters put the category and date line.
            tv_cat1.setText(wp.getNews_details());

            String img_url=wp.getNews_image();

            // Only URLs containing "http" start a Picasso load, which also matches https. A null
            // URL or any other value shows the placeholder, and drops a load still pending on a
            // recycled row.
            if (img_url != null && img_url.contains("http")) {
                Picasso.with(context).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                        .error(R.drawable.loadingiamge).into(img_pic1);
            } else {
                Picasso.with(context).cancelRequest(img_pic1);
                img_pic1.setImageResource(R.drawable.loadingiamge);
            }
            // Applied after the load call, so the placeholder and the loaded bitmap are both
            // stretched with FIT_XY; scrollTo resets any offset carried over by a recycled view.
            img_pic1.setScaleType(ImageView.ScaleType.FIT_XY);
            img_pic1.scrollTo(0, 0);

        return row;
    }
}
