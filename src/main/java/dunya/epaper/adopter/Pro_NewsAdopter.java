/*
 * Binds MyNews_Model items to pro_itemnews_adopter rows. Each row's child views are cached in a
 * ViewHolder stored as the row's tag, so findViewById runs only when a row is first inflated.
 * Every row gets a title, a category-and-date line, a category name and a Picasso image. Indexes 0
 * and 5 then show the layout1 block and hide rLayout1, while every other index shows the rLayout1
 * card and fills its title, category line and image from the same item. The text uses a Nastaleeq
 * typeface loaded once in the constructor.
 */
package dunya.epaper.adopter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import dunya.com.pk.R;
import dunya.epaper.model.MyNews_Model;

import java.util.List;

public class Pro_NewsAdopter extends ArrayAdapter<MyNews_Model> {

    Context context;
    List<MyNews_Model> newslist;
    private int layoutResourceId;
    public static boolean isNewCategory = true;
    public Typeface type_face_font_atkatib;
    String curntId = "";

    /**
     * The context must be an Activity, because getView casts it to inflate rows.
     */
    public Pro_NewsAdopter(Context context, int layoutResourceId, List<MyNews_Model> data) {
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
        final ViewHolder holder;

        if (convertView == null) {

            // The row is inflated with a null parent. The holder is then tagged onto the new row,
            // so later calls with this convertView skip the lookups.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.pro_itemnews_adopter, null);

            holder = new ViewHolder();

            holder.tvmainnewstitle = convertView.findViewById(R.id.tvMainNewsTitle);

            holder.LayTop = convertView.findViewById(R.id.layout1);
            holder.layBotom = convertView.findViewById(R.id.rLayout1);

            holder.img_pic1 = convertView.findViewById(R.id.img_pic1);
            holder.tv_titl1 = convertView.findViewById(R.id.tv_titl1);
            holder.tv_cat1 = convertView.findViewById(R.id.tv_cat1);


            holder.tvdate = convertView.findViewById(R.id.tv_date);
            holder.catgname = convertView.findViewById(R.id.catgname);
            holder.ivProgram = convertView.findViewById(R.id.ivnews);

            convertView.setTag(holder);
        } else {
            // Relies on the recycled row having been inflated in the branch above, so that its tag
            // is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        MyNews_Model model = newslist.get(position);

        holder.tvmainnewstitle.setText(model.getNews_title());
        holder.tvmainnewstitle.setTypeface(type_face_font_atkatib);
        // Joins category and publication date with three spaces, so "Sports" and D give "Sports
        // D".
        holder.tvdate.setText(model.getNews_category() + "   " + model.getNews_pubdate());
        holder.catgname.setText(model.getNews_category());
        holder.catgname.setTypeface(type_face_font_atkatib);

        String imagExist = model.getNews_image();
        // Only URLs containing "http" are loaded. Otherwise any pending load on the recycled view
        // is cancelled and the placeholder is set directly.
        if (imagExist != null && imagExist.contains("http")) {

            Picasso
                    .with(context)
                    .load(imagExist)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.loadingiamge)
                    .error(R.drawable.loadingiamge)
                    .into(holder.ivProgram);
        } else {
            Picasso.with(context).cancelRequest(holder.ivProgram);
            holder.ivProgram.setImageResource(R.drawable.loadingiamge);
        }

        holder.ivProgram.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.ivProgram.scrollTo(0, 0);

        // LayTop is layout1 and layBotom is rLayout1, so indexes 0 and 5 show layout1 and hide the
        // card.
        if (position == 0 || position == 5) {
            holder.LayTop.setVisibility(View.VISIBLE);
            holder.layBotom.setVisibility(View.GONE);

        } else {
            holder.LayTop.setVisibility(View.GONE);
            holder.layBotom.setVisibility(View.VISIBLE);

            holder.tv_titl1.setText(model.getNews_title());
            holder.tv_titl1.setTypeface(type_face_font_atkatib);
            holder.tv_cat1.setText(model.getNews_category() + "   " + model.getNews_pubdate());


            // Reuses imagExist from above, so the card image follows the same http rule and shows
            // the same picture as ivProgram.
            if (imagExist != null && imagExist.contains("http")) {

                Picasso
                        .with(context)
                        .load(imagExist)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.loadingiamge)
                        .error(R.drawable.loadingiamge)
                        .into(holder.img_pic1);
            } else {
                Picasso.with(context).cancelRequest(holder.img_pic1);
                holder.img_pic1.setImageResource(R.drawable.loadingiamge);
            }

            holder.img_pic1.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.img_pic1.scrollTo(0, 0);

        }

        return convertView;
    }

    /**
     * Holds the child views that are looked up once per inflated row. It is an inner class, so
     * each instance also keeps a reference to its adapter.
     */
    public class ViewHolder {

        TextView tvmainnewstitle;
        RelativeLayout LayTop;
        RelativeLayout layBotom;
        ImageView img_pic1;
        TextView tv_titl1, tvdate, catgname, tv_cat1;
        ImageView ivProgram;

    }


}
