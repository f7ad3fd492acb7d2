/*
 * Serializable news entry holding text, link, image and date strings, city and category ids and
 * names, and several lists of further entries of the same type: one for related items and seven
 * keyed by city. Every accessor is a plain getter or setter, and the list setters store the
 * caller's list reference rather than a copy. Because the lists hold the same type, one entry can
 * carry a tree of nested entries that is serialized with it.
 */
package dunya.epaper.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class News_Model implements Serializable {

    /**
     * Starts as the string "0", so getCategory returns null only if null is set explicitly.
     */
    private String category = "0";
    private String title;
    private String linkurl = "";
    private String description;
    private String pubDate;
    private String categoryname;
    private String mediaurl;
    private String largeImageMediaURL;
    /**
     * Each list starts as its own empty ArrayList, so the getters below return a usable, non-null
     * list on a new object. The setters can replace it with any list, including null.
     */
    public List<News_Model> Related_news =new ArrayList<News_Model>();
    /**
     * Seven per-city lists, one for each city in the field names. Nothing in the class fills them,
     * so they stay empty until a caller adds entries or calls the matching setter.
     */
    public List <News_Model>newsLahore=new ArrayList<News_Model>();
    public List <News_Model>newskarachi=new ArrayList<News_Model>();
    public List <News_Model>newsGujranwala=new ArrayList<News_Model>();
    public List <News_Model>newsIslamabad=new ArrayList<News_Model>();
    public List <News_Model>newsFaisalabad=new ArrayList<News_Model>();
    public List <News_Model>newsSargodha=new ArrayList<News_Model>();
    public List <News_Model>newsMultan=new ArrayList<News_Model>();



    /**
     * Default web view address, used until set_web_view_path replaces it; every new entry starts
     * with this same value.
     */
    String web_view_path="https://news.example/index.php/webview-column/sample-columnist/2021-05-11/35238/49077300";

    /**
     * These strings start non-null, so their getters return a value even before they are set.
     */
    String city_name="";
    String category_name="";
    String related_json_url="";
    String image_exist_or_not="";
    /**
     * Three separate int ids, each 0 by default. catId goes through getcatId and setcatId, while
     * city_id and category_id go through their underscored accessors. Nothing in the class keeps
     * them in step.
     */
    int catId=0;
    int city_id=0;
    int category_id=0;
    /**
     * Flag that starts false; only set_isNewCatgory changes it.
     */
    boolean isNewCatgory=false;

    public String get_web_view_path() {
        return web_view_path;
    }

    public void set_web_view_path(String web_view_path) {
        this.web_view_path = web_view_path;
    }

    public boolean get_isNewCatgory() {
        return isNewCatgory;
    }

    public void set_isNewCatgory(boolean isNewCatgory) {
        this.isNewCatgory = isNewCatgory;
    }

    public List<News_Model> get_Related_news() {
        return Related_news;
    }

    /**
     * Replaces the list reference, so entries already added to the old list through
     * get_Related_news are no longer reachable from this object.
     */
    public void set_Related_news(List<News_Model> related_news) {
        this.Related_news = related_news;
    }

    public String get_related_json_url() {
        return related_json_url;
    }

    public void set_related_json_url(String related_json_url) {
        this.related_json_url = related_json_url;
    }

    public String get_image_exist_or_not() {
        return image_exist_or_not;
    }

    public void set_image_exist_or_not(String image_exist_or_not) {
        this.image_exist_or_not = image_exist_or_not;
    }

    public String get_city_name() {
        return city_name;
    }

    public void set_city_name(String city_name) {
        this.city_name = city_name;
    }
    public String get_category_name() {
        return category_name;
    }

    public void set_category_name(String category_name) {
        this.category_name = category_name;
    }

    public int get_city_id() {
        return city_id;
    }

    public void set_city_id(int city_id) {
        this.city_id = city_id;
    }

    public int get_category_id() {
        return category_id;
    }

    public void set_category_id(int category_id) {
        this.category_id = category_id;
    }

    public int getcatId() {
        return catId;
    }

    public void setcatId(int catId) {
        this.catId = catId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public String getcategoryname() {
        return categoryname;
    }

    public void setcategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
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

    public String getLargeImageMediaURL() {
        return largeImageMediaURL;
    }

    public void setLargeImageMediaURL(String largeImageMediaURL) {
        this.largeImageMediaURL = largeImageMediaURL;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    public List<News_Model> get_newsLahore() {
        return newsLahore;
    }

    /**
     * Like the other city setters, this swaps out the whole list. To append without replacing it,
     * add to the list returned by get_newsLahore.
     */
    public void set_newsLahore(List<News_Model> newsLahore) {
        this.newsLahore = newsLahore;
    }
    public List<News_Model> get_newskarachi() {
        return newskarachi;
    }

    public void set_newskarachi(List<News_Model> newskarachi) {
        this.newskarachi = newskarachi;
    }

    public List<News_Model> get_newsGujranwala() {
        return newsGujranwala;
    }

    public void set_newsGujranwala(List<News_Model> newsGujranwala) {
        this.newsGujranwala = newsGujranwala;
    }

    public List<News_Model> get_newsIslamabad() {
        return newsIslamabad;
    }

    public void set_newsIslamabad(List<News_Model> newsIslamabad) {
        this.newsIslamabad = newsIslamabad;
    }

    public List<News_Model> get_newsFaisalabad() {
        return newsFaisalabad;
    }

    public void set_newsFaisalabad(List<News_Model> newsFaisalabad) {
        this.newsFaisalabad = newsFaisalabad;
    }

    public List<News_Model> get_newsSargodha() {
        return newsSargodha;
    }

    public void set_newsSargodha(List<News_Model> newsSargodha) {
        this.newsSargodha = newsSargodha;
    }

    public List<News_Model> get_newsMultan() {
        return newsMultan;
    }

    public void set_newsMultan(List<News_Model> newsMultan) {
        this.newsMultan = newsMultan;
    }
}
