/*
 * Serializable bean for one city: an int id, Urdu and English names, a JSON address string, and a
 * selection flag, matching the category bean field for field.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class ModelCity  implements Serializable {

    /**
     * Defaults to -1, which get_city_id returns until an id is set.
     */
    int city_id=-1;
    private String city_json_url;
    private String city_urdu_name;
    private String city_english_name;

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * False on construction; only setSelected changes it.
     */
    boolean isSelected=false;

    public int get_city_id() {
        return city_id;
    }

    public void set_city_id(int city_id) {
        this.city_id = city_id;
    }

    public String get_city_urdu_name() {
        return city_urdu_name;
    }

    public void set_city_urdu_name(String city_urdu_name) {
        this.city_urdu_name = city_urdu_name;
    }

    public String get_city_english_name() {
        return city_english_name;
    }

    public void set_city_english_name(String city_english_name) {
        this.city_english_name = city_english_name;
    }

    public String get_city_json_url() {
        return city_json_url;
    }

    public void set_city_json_url(String city_json_url) {
        this.city_json_url = city_json_url;
    }

}
