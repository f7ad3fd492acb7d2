/*
 * Serializable ticker item with category and title strings, each read and written through a getter
 * and setter.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class Ticker_model implements Serializable {
    private String Category;
    private  String title;
    private String M_Urls;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
