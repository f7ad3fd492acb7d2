/*
 * Serializable bean for a feature item holding six strings: title, detail text, image, author
 * name, link and id, each with a plain getter and setter.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class ModelFeatures implements Serializable {
    /**
     * All six start null. The id is kept as a string rather than a number, so it comes back
     * exactly as stored, with no parsing.
     */
    private String feature_title,feature_detail,feature_image,author_name,linkUrl,id;

    public String get_linkUrl() {
        return linkUrl;
    }

    public void set_linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String get_author_name() {
        return author_name;
    }

    public void set_author_name(String author_name) {
        this.author_name = author_name;
    }

    public String get_feature_title() {
        return feature_title;
    }

    public void set_feature_title(String feature_title) {
        this.feature_title = feature_title;
    }

    public String get_feature_detail() {
        return feature_detail;
    }

    public void set_feature_detail(String feature_detail) {
        this.feature_detail = feature_detail;
    }

    public String get_feature_image() {
        return feature_image;
    }

    public void set_feature_image(String feature_image) {
        this.feature_image = feature_image;
    }

    public String get_id() {
        return id;
    }

    public void set_id(String id) {
        this.id = id;
    }
}
