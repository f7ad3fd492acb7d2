/*
 * Fills each row of pro_itemeditoril_columlist with a MyNews_Model's title, its details text and
 * an image loaded by Picasso. Both texts use a Nastaleeq typeface loaded once in the constructor,
 * and a recycled row is reused instead of inflating a new one.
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

public class Pro_ColumEditorialAdopter extends ArrayAdapter<MyNews_Model> {

    Context context;
    List<MyNews_Model> newslist;
    private int layoutResourceId;
    public Typeface type_face_font_atkatib;

    /**
     * The context must be an Activity, because getView casts it to get the layout inflater. If the
     * font fails to load, the typeface stays null.
     */
    public Pro_ColumEditorialAdopter(Context context, int layoutResourceId, List<MyNews_Model> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.newslist = data;
        try {
            type_face_font_atkatib = Typeface.createFromAsset(context.getAssets(), "font/jameelnoorinastaleeq.ttf");
        } catch (Exception e) {
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflation happens only when no recycled row is passed in, but the text and image are set
        // on every call either way.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.pro_itemeditoril_columlist, parent, false);
        }
        MyNews_Model tld = newslist.get(position);
        TextView tvmainnewstitle = row.findViewById(R.id.tvMainNewsTitle1);
        TextView catgname = row.findViewById(R.id.catgname1);
        ImageView ivProgram = row.findViewById(R.id.profile_image1);

        tvmainnewstitle.setTypeface(type_face_font_atkatib);
        tvmainnewstitle.setText(tld.getNews_title());

        // catgname shows the item's details, not its category.
        catgname.setText(tld.getNews_details());
        catgname.setTypeface(type_face_font_atkatib);

        String imagExist = tld.getNews_image();

        // Only values containing "http" (http or https) start a Picasso load. A null or any other
        // string starts none: the placeholder shows, and a recycled row's pending load is dropped.
        if (imagExist != null && imagExist.contains("http")) {

            // fit() waits until the view is measured and resizes the image to its bounds.
            // centerCrop() then fills those bounds and crops what overflows.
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
        return row;
    }
}
