/*
 * Serializable bean for a column with an int id, author and title strings, a description, image
 * and date strings, and a selection flag. Two constructors fill the id, author column name, author
 * name, title and description in one call. The no-argument constructor leaves everything unset,
 * and the remaining fields are filled only through setters.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class Colum_model implements Serializable {

    // private variables
    private int _id;

    private String description;
    private String mediaurl;
    private String pubDate;
    private String columTitle;
    private String authorImage;
    private String authorColumName;
    private String authorName;


    public String get_authorImage() {

        return authorImage;
    }

    public void set_authorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getcolumTitle() {
        return columTitle;
    }

    public void setcolumTitle(String columTitle) {
        this.columTitle = columTitle;
    }

    public String getauthorName() {
        return authorName;
    }

    public void setauthorName(String authorName) {
        this.authorName = authorName;
    }

    // Empty constructor
    public Colum_model() {

    }

    // constructor
    public Colum_model(int id, String authorColumName, String authorName, String columTitle, String description) {
        // Sets five fields directly; pubDate and authorImage stay null until their setters run.
        this._id = id;
        this.authorColumName = authorColumName;
        this.authorName = authorName;
        this.columTitle = columTitle;
        this.description = description;


    }

    /**
     * Selection state, false on construction and changed only through setSelected. It is not
     * transient, so serializing the object keeps it.
     */
    boolean selected = false;

    // constructor
    public Colum_model(String authorColumName, String authorName, String columTitle, String description) {
        // Same as the constructor above but without an id, so _id keeps the int default 0 until
        // setID is called.
        this.authorColumName = authorColumName;
        this.authorName = authorName;
        this.columTitle = columTitle;
        this.description = description;

    }


    // getting ID
    public int getID() {
        return this._id;
    }

    // setting id
    public void setID(int id) {
        this._id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getauthorColumName() {
        return authorColumName;
    }

    public void set_authorColumName(String authorColumName) {
        this.authorColumName = authorColumName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
