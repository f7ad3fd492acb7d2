/*
 * Holds the feeds' base address, one feed address built from it, and the static lists that loaders
 * fill and screens read. The lists are static, so they last as long as the process. Every screen
 * that reads one sees the latest fill, and a refill seen by one screen is seen by all.
 */
package dunya.epaper.Myconstants;

import dunya.epaper.model.ColumNew_Model;
import dunya.epaper.model.ModelCategry;
import dunya.epaper.model.ModelCity;
import dunya.epaper.model.ModelGallery;
import dunya.epaper.model.MyNews_Model;
import dunya.epaper.model.News_Model;

import java.util.ArrayList;

/**
 * The feeds' base address and the lists that the loaders fill and the screens read.
 */
public class My_constants {

    public static String MyLiveIP = "https://dunya.com.pk";
    /**
     * Built once, when the class is first loaded, so assigning MyLiveIP later does not change this
     * address.
     */
    public static String URL_Ajj_analysis = MyLiveIP + "/dunya_apis/analysis.json";

    /**
     * Filled with the topics and cities the load chain fetches; the selection grids flip each
     * model's selected flag in place.
     */
    public static ArrayList<ModelCategry> mCatogoryList = new ArrayList<>();
    public static ArrayList<ModelCity> mCityList = new ArrayList<>();
    public static ArrayList<MyNews_Model> mHomeNewsList = new ArrayList<>();
    /**
     * Colum_NewList_Activity falls back to this list when started without a "newsArray" extra; the
     * tests clear it and wait for it to refill.
     */
    public static ArrayList<MyNews_Model> mlistofTodaycolums = new ArrayList<>();
    public static ArrayList<ModelGallery> mGalleryList = new ArrayList<>();
    /**
     * The headline loaders fill these five lists; LoadersTest expects several of them to hold the
     * titles of the same headline feed.
     */
    public static ArrayList<News_Model> mListLstest = new ArrayList<>();
    public static ArrayList<News_Model> List_TazTareen = new ArrayList<>();
    public static ArrayList<News_Model> mListMoreNews = new ArrayList<>();
    public static ArrayList<News_Model> List_Pakistan = new ArrayList<>();
    public static ArrayList<News_Model> Latest_news = new ArrayList<>();
    public static ArrayList<ColumNew_Model> List_analysis = new ArrayList<>();
}
