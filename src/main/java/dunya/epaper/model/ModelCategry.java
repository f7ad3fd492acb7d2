/*
 * Serializable bean for one category: an int id, Urdu and English names, a JSON address string,
 * and a selection flag read by getSelected and written by setSelected.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class ModelCategry  implements Serializable {
    /**
     * Defaults to -1 rather than 0, so get_category_id returns -1 for a category whose id was
     * never set.
     */
    int category_id=-1;
    private String category_urdu_name;
    private String category_english_name;
    private String category_json_url;

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Declared after its accessors but still set to false when the object is constructed, like any
     * field initializer.
     */
    boolean isSelected=false;

    public int get_category_id() {
        return category_id;
    }

    public void set_category_id(int category_id) {
        this.category_id = category_id;
    }

    public String get_category_english_name() {
        return category_english_name;
    }

    public void set_category_english_name(String category_english_name) {
        this.category_english_name = category_english_name;
    }

    public String get_category_urdu_name() {
        return category_urdu_name;

    }

    public void set_category_urdu_name(String category_urdu_name) {
        this.category_urdu_name = category_urdu_name;
    }

    public String get_category_json_url() {
        return category_json_url;
    }

    public void set_category_json_url(String category_json_url) {
        this.category_json_url = category_json_url;
    }
}
