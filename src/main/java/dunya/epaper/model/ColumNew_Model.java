/*
 * Serializable bean holding one column entry: title, author, image and link strings, a date and a
 * sequence kept as strings, an integer kind, and an optional list of further entries of the same
 * type. Every member is a plain getter or setter with no checks, so each value comes back exactly
 * as the caller stored it, null included.
 */
package dunya.epaper.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ColumNew_Model implements Serializable {
    private String colum_title, pubDate,columSeq;

    /**
     * Unlike the other string fields this one starts non-null, so get_article_id returns null only
     * if null has been set explicitly.
     */
    String article_id = "";
    private String authorImage, columImage, authSmallImage, linkUrl, archives_link;
    /**
     * Nested entries of the same type; the field is public and stays null until set_RelatedColum
     * runs, so callers must check for null before iterating. Because the class is Serializable,
     * these entries are serialized along with the parent.
     */
    public ArrayList<ColumNew_Model> RelatedColum;
    private String autho_name_title;
    /**
     * Integer kind marker that defaults to 0; nothing in the class gives meaning to its values.
     */
    int typ = 0;
    private String web_view_path;


    public ArrayList<ColumNew_Model> get_RelatedColum() {
        return RelatedColum;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through this object.
     */
    public void set_RelatedColum(ArrayList<ColumNew_Model> relatedColum) {
        this.RelatedColum = relatedColum;
    }

    public String get_autho_name_title() {
        return autho_name_title;
    }

    public void set_autho_name_title(String autho_name_title) {
        this.autho_name_title = autho_name_title;
    }

    public String get_article_id() {
        return article_id;
    }

    public void set_article_id(String article_id) {
        this.article_id = article_id;
    }

    public String get_web_view_path() {
        return web_view_path;
    }

    public void set_web_view_path(String web_view_path) {
        this.web_view_path = web_view_path;
    }

    public int get_typ() {
        return typ;
    }

    public void set_typ(int typ) {
        this.typ = typ;
    }

    public String get_authSmallImage() {
        return authSmallImage;
    }

    public void set_authSmallImage(String authSmallImage) {
        this.authSmallImage = authSmallImage;
    }

    public String get_linkUrl() {
        return linkUrl;
    }

    public void set_linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String get_archives_link() {

        return archives_link;
    }

    public void set_archives_link(String archives_link) {
        this.archives_link = archives_link;
    }

    public String get_authorImage() {
        return authorImage;
    }

    public void set_authorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String get_columImage() {
        return columImage;
    }

    public void set_columImage(String columImage) {
        this.columImage = columImage;
    }


    public String get_colum_title() {
        return colum_title;
    }

    public void set_colum_title(String colum_title) {
        this.colum_title = colum_title;
    }


    public String get_pubDate() {
        return pubDate;
    }

    public void set_pubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String get_columSeq() {
        return columSeq;
    }

    public void set_columSeq(String columSeq) {
        this.columSeq = columSeq;
    }
}
