/*
 * Adapts a list of gallery models into ViewPager pages, each a picture with its title inflated
 * from item_gallery. The pager calls instantiateItem as a page comes into range and destroyItem
 * when it leaves. The page view itself serves as the key that isViewFromObject compares. Images
 * load through Picasso, which fits and centre-crops them into the image view.
 */
package dunya.epaper.adopter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import dunya.com.pk.R;
import dunya.epaper.model.ModelGallery;

import java.util.List;

/**
 * Gallery pager of the Home tab: a page per picture with its title.
 */
public class CustomPagerAdapterGallery extends PagerAdapter {

    Context mContext;
    /**
     * Kept by reference and read on every getCount and page build, so the pager must be told of
     * any change made to this list afterwards.
     */
    List<ModelGallery> mGalleryList;

    public CustomPagerAdapterGallery(Context context, List<ModelGallery> galleryList, boolean isGallery) {
        this.mContext = context;
        this.mGalleryList = galleryList;
    }

    @Override
    public int getCount() {
        return mGalleryList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, the object that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added below, once its fields are filled.
        View page = LayoutInflater.from(mContext).inflate(R.layout.item_gallery, container, false);
        ModelGallery model = mGalleryList.get(position);
        ImageView img = page.findViewById(R.id.img_gallery);
        TextView title = page.findViewById(R.id.tv_gallery);
        String img_url = model.getgallery_image();
        // A null address, or one without "http", skips Picasso, so the image view keeps whatever
        // its layout gives it.
        if (img_url != null && img_url.contains("http")) {
            // The same drawable serves as placeholder while loading and as the error image, so a
            // failed load looks like one still in progress.
            Picasso.with(mContext).load(img_url).fit().centerCrop().placeholder(R.drawable.loadingiamge)
                    .error(R.drawable.loadingiamge).into(img);
        }
        title.setText(model.getgallery_title());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's root view, the same object returned by instantiateItem.
        container.removeView((View) object);
    }
}
