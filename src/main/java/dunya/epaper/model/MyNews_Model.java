/*
 * Parcelable news item holding nine strings that are set once through the constructor and exposed
 * read-only through getters. writeToParcel packs the nine values into one string array in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads a nine-slot array back and assigns
 * the slots by position, so the write order and the read indices must stay in step.
 */
package dunya.epaper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyNews_Model implements Parcelable {


    private String news_title,news_details,news_pubdate,news_image,news_linkeurl,news_category,news_weblink,news_type1,news_type2;


    public MyNews_Model(String news_title, String news_details, String news_pubdate, String news_image, String news_linkeurl, String news_category, String news_weblink, String news_type1, String news_type2)
    {
        this.news_title= news_title;
        this.news_details=news_details;
        this.news_pubdate=news_pubdate;
        this.news_image=news_image;
        this.news_linkeurl=news_linkeurl;
        this.news_category=news_category;
        this.news_weblink=news_weblink;
        this.news_type1=news_type1;
        this.news_type2=news_type2;
    }

    public String getNews_type1() {
        return news_type1;
    }

    public String getNews_type2() {
        return news_type2;
    }

    public String getNews_category() {
        return news_category;
    }

    public String getNews_details() {
        return news_details;
    }

    public String getNews_image() {
        return news_image;
    }

    public String getNews_linkeurl() {
        return news_linkeurl;
    }

    public String getNews_pubdate() {
        return news_pubdate;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_weblink() {
        return news_weblink;
    }


    @Override
    public int describeContents() {      return 0;    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The slot order here is the wire format: title 0, details 1, pubdate 2, image 3, link 4,
        // category 5, weblink 6, type1 7, type2 8. Reordering or adding a field means changing the
        // reader's indices as well.
        out.writeStringArray(new String[]{news_title,
                news_details,
                news_pubdate,
                news_image,
                news_linkeurl,
                news_category,
                news_weblink,
                news_type1,
                news_type2
        });

    }

    /**
     * The Parcelable contract requires this static field named CREATOR to rebuild instances from a
     * Parcel; newArray only allocates an array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public MyNews_Model createFromParcel(Parcel in) {
            return new MyNews_Model(in);
        }

        @Override
        public MyNews_Model[] newArray(int size) {
            return new MyNews_Model[size];
        }
    };

    public MyNews_Model(Parcel in) {
        // The array is sized to the nine values writeToParcel stores, and readStringArray fills it
        // in place.
        String[] data = new String[9];
        in.readStringArray(data);

        news_title = data[0];
        news_details = data[1];
        news_pubdate = data[2];
        news_image = data[3];
        news_linkeurl = data[4];
        news_category=data[5];
        news_weblink=data[6];
        news_type1=data[7];
        news_type2=data[8];

    }
}
