/*
 * Runs a two-step picker in which the user chooses news topics and then cities, each shown as a
 * grid built from the shared lists in My_constants. On start, previously saved ids are read from
 * the MyPref preferences, and each grid entry is rebuilt with its selected flag set from them. The
 * Next button toggles between the two grids and reveals Save only on the city step. Saving
 * collects the flagged ids and requires at least two of each. It then writes them to MyPref and
 * either opens TAB_AjjKaAkhbar or returns result 101, depending on the Type extra.
 */
package dunya.NewPro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import dunya.com.pk.R;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.Myconstants.ConnectionDetector;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.adopter.AdopterSelectionsCategory;
import dunya.epaper.adopter.AdopterSelectionsCity;
import dunya.epaper.model.ModelCategry;
import dunya.epaper.model.ModelCity;

import java.util.ArrayList;
import java.util.List;

public class SelectionActivity extends Activity implements View.OnClickListener {
    GridView gridview;
    GridView gridviewcity;
    /**
     * Ids gathered from the grids at save time and written out by saveArrayCategory and
     * saveArrayCity.
     */
    public List<Integer> mListSelectedCategory;
    public List<Integer> mListSelectedCity;
    /**
     * Ids read back from preferences, used only to mark entries as selected when the grids are
     * built.
     */
    public List<Integer> mListSelectedLoadCategory;
    public List<Integer> mListSelectedLoadCity;
    ConnectionDetector conection_detecter;
    boolean isTrueCateg = false;
    boolean isTrueCity = false;
    TextView tv_Next, title, tv_Save;
    /**
     * False while the category grid is shown and true while the city grid is shown; it flips on
     * every Next tap.
     */
    boolean isNext = false;
    /**
     * Decides what funSave does after a successful save: 1 or 2 opens TAB_AjjKaAkhbar, and any
     * other value returns a result to the caller. It stays 0 when the intent has no extras.
     */
    int Type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selectionactivity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Type = extras.getInt("Type", 0);
        }

        conection_detecter = new ConnectionDetector(SelectionActivity.this);
        mListSelectedCategory = new ArrayList<>();
        mListSelectedCity = new ArrayList<>();
        mListSelectedLoadCategory = new ArrayList<>();
        mListSelectedLoadCity = new ArrayList<>();
        // The four lists must exist before this call, because funLoadIds builds both grids and
        // fills the loaded-id lists along the way.
        funLoadIds();
    }


    void funLoadIds() {
        tv_Next = findViewById(R.id.next);
        title = findViewById(R.id.title);
        tv_Save = findViewById(R.id.save);
        // Save stays hidden until the user moves to the city step.
        tv_Save.setVisibility(View.GONE);
        tv_Next.setOnClickListener(this);
        tv_Save.setOnClickListener(this);
        gridview = findViewById(R.id.gridview);
        gridviewcity = findViewById(R.id.gridviewcity);
        funSetCatgoryAdopter();
        funSetCityAdopter();

    }

    public void funSetCatgoryAdopter() {
        // Reads the saved ids before the loop below replaces the entries. The loader looks at each
        // entry's English name, and the replacement entry copies only the id and the Urdu name.
        loadArrayCategory();
        for (int i = 0; i < My_constants.mCatogoryList.size(); i++) {
            ModelCategry category = new ModelCategry();
            category.set_category_id(My_constants.mCatogoryList.get(i).get_category_id());
            category.set_category_urdu_name(My_constants.mCatogoryList.get(i).get_category_urdu_name());
            // Searches the saved ids one by one for this entry's id; the flag becomes true on the
            // first match and the search stops.
            for (int j = 0; j < mListSelectedLoadCategory.size(); j++) {
                if (mListSelectedLoadCategory.get(j) == My_constants.mCatogoryList.get(i).get_category_id()) {
                    isTrueCateg = true;
                    break;
                } else {
                    isTrueCateg = false;
                }
            }
            category.setSelected(isTrueCateg);
            // Writes the rebuilt entry back into the shared static list. The grid adapter receives
            // this same list, and funSave later reads the selected flags from it.
            My_constants.mCatogoryList.set(i, category);
        }
        gridview.setAdapter(new AdopterSelectionsCategory(SelectionActivity.this, My_constants.mCatogoryList));

    }

    public void funSetCityAdopter() {
        // The same rebuild as funSetCatgoryAdopter, applied to cities using the city keys in
        // MyPref.
        loadArrayCity();
        for (int i = 0; i < My_constants.mCityList.size(); i++) {
            ModelCity city = new ModelCity();
            city.set_city_id(My_constants.mCityList.get(i).get_city_id());
            city.set_city_urdu_name(My_constants.mCityList.get(i).get_city_urdu_name());
            for (int j = 0; j < mListSelectedLoadCity.size(); j++) {
                if (mListSelectedLoadCity.get(j) == My_constants.mCityList.get(i).get_city_id()) {
                    isTrueCity = true;
                    break;
                } else {
                    isTrueCity = false;
                }
            }
            city.setSelected(isTrueCity);
            My_constants.mCityList.set(i, city);
        }
        gridviewcity.setAdapter(new AdopterSelectionsCity(SelectionActivity.this, My_constants.mCityList));
    }

    public boolean saveArrayCategory() {
        // Uses the application context, so the same preferences file is used no matter which
        // activity calls this.
        SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        // Stores the count under Status_size and each id under Status_0, Status_1, …; for example,
        // ids [3, 7] give Status_size=2, Status_0=3 and Status_1=7. Entries left from an earlier,
        // longer save remain but lie past the stored count, so loadArrayCategory never reads them.
        mEdit1.putInt("Status_size", mListSelectedCategory.size());

        for (int i = 0; i < mListSelectedCategory.size(); i++) {
            // The editor applies removals before puts at commit time, so the new value is the one
            // that is stored.
            mEdit1.remove("Status_" + i);
            mEdit1.putInt("Status_" + i, mListSelectedCategory.get(i));
        }

        // commit writes synchronously and returns false if the write fails.
        return mEdit1.commit();
    }

    public boolean saveArrayCity() {
        SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();
        // Cities use their own keys, Status_sizeCity and Status_City_n, so they never overwrite
        // the category entries in the same file.
        mEdit1.putInt("Status_sizeCity", mListSelectedCity.size());

        for (int i = 0; i < mListSelectedCity.size(); i++) {
            mEdit1.remove("Status_City_" + i);
            mEdit1.putInt("Status_City_" + i, mListSelectedCity.get(i));
        }
        return mEdit1.commit();
    }

    public void loadArrayCategory() {

        SharedPreferences mSharedPreference1 = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mListSelectedLoadCategory.clear();
        // With no saved count this is 0 and nothing is loaded. Only indices that also exist in the
        // current category list are read.
        int size = mSharedPreference1.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            if (My_constants.mCatogoryList.size() > i) {
                String englishName = My_constants.mCatogoryList.get(i).get_category_english_name();
                if (englishName != null) {
                    // When Status_i is missing, the entry at index i falls back to its own id if
                    // its English name is Pakistan or Sports, and to 0 otherwise.
                    if (englishName.equalsIgnoreCase("Pakistan")) {
                        mListSelectedLoadCategory.add(mSharedPreference1.getInt("Status_" + i, My_constants.mCatogoryList.get(i).get_category_id()));

                    } else if (englishName.equalsIgnoreCase("Sports")) {
                        mListSelectedLoadCategory.add(mSharedPreference1.getInt("Status_" + i, My_constants.mCatogoryList.get(i).get_category_id()));

                    } else {

                        mListSelectedLoadCategory.add(mSharedPreference1.getInt("Status_" + i, 0));
                    }

                } else {
                    mListSelectedLoadCategory.add(mSharedPreference1.getInt("Status_" + i, 0));
                }
            }
        }
    }

    public void loadArrayCity() {
        SharedPreferences mSharedPreference1 = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mListSelectedLoadCity.clear();
        // Mirrors loadArrayCategory, with Lahore and Islamabad as the names whose missing entry
        // falls back to the city's own id.
        int size = mSharedPreference1.getInt("Status_sizeCity", 0);
        for (int i = 0; i < size; i++) {
            if (My_constants.mCityList.size() > i) {
                String englishName = My_constants.mCityList.get(i).get_city_english_name();
                if (englishName != null) {
                    if (englishName.equalsIgnoreCase("Lahore")) {
                        mListSelectedLoadCity.add(mSharedPreference1.getInt("Status_City_" + i, My_constants.mCityList.get(i).get_city_id()));
                    } else if (englishName.equalsIgnoreCase("Islamabad")) {
                        mListSelectedLoadCity.add(mSharedPreference1.getInt("Status_City_" + i, My_constants.mCityList.get(i).get_city_id()));
                    } else {
                        mListSelectedLoadCity.add(mSharedPreference1.getInt("Status_City_" + i, 0));
                    }
                } else {
                    mListSelectedLoadCity.add(mSharedPreference1.getInt("Status_City_" + i, 0));
                }

            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.next:
                // Example: the first tap, with isNext false, shows the city grid and Save and
                // relabels the button Previous. The next tap restores the category grid and hides
                // Save.
                if (!isNext) {
                    title.setText("ہوم سکرین پہ پسندیدہ خبریں پڑھنے کے لیےسلیکشن کریں");
                    tv_Next.setText("Previous");
                    gridview.setVisibility(View.GONE);
                    gridviewcity.setVisibility(View.VISIBLE);
                    tv_Save.setVisibility(View.VISIBLE);
                } else {
                    title.setText("\u0627\u0653\u067e\u0646\u06d2 \u0634\u06c1\u0631 \u06a9\u06cc \u062e\u0628\u0631\u06cc\u06ba \u067e\u0691\u06be\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0633\u06cc\u0644\u06a9\u0634\u0646 \u06a9\u0631\u06cc\u06ba");
                    tv_Next.setText("Next");
                    gridview.setVisibility(View.VISIBLE);
                    gridviewcity.setVisibility(View.GONE);
                    tv_Save.setVisibility(View.GONE);
                }
                isNext = !isNext;
                break;
            case R.id.save:
                funSave();
                break;
            default:
                break;
        }
    }

    void funSave() {
        // Rebuilds both id lists from the selected flags in the shared lists, so the result
        // reflects the grids' current state rather than what was loaded.
        mListSelectedCategory.clear();
        for (int i = 0; i < My_constants.mCatogoryList.size(); i++) {
            if (My_constants.mCatogoryList.get(i).getSelected()) {
                mListSelectedCategory.add(My_constants.mCatogoryList.get(i).get_category_id());
            }
        }
        mListSelectedCity.clear();
        for (int i = 0; i < My_constants.mCityList.size(); i++) {
            if (My_constants.mCityList.get(i).getSelected()) {
                mListSelectedCity.add(My_constants.mCityList.get(i).get_city_id());
            }
        }
        // At least two topics and two cities are required. Topics are checked first, so only one
        // toast shows, and nothing is written on failure.
        if (this.mListSelectedCategory.size() < 2) {
            Toast.makeText(this, "Select At lest 2 Topics", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.mListSelectedCity.size() < 2) {
            Toast.makeText(this, "Select At lest 2 Regional", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists are written before leaving, so the next visit loads these ids.
        saveArrayCategory();
        saveArrayCity();
        // Types 1 and 2 both open TAB_AjjKaAkhbar with position -1. Only Type 2 adds CLEAR_TOP,
        // which closes any activities above an existing instance of it.
        if (Type == 1) {
            Intent i = new Intent(this, TAB_AjjKaAkhbar.class);
            i.putExtra("position", -1);
            startActivity(i);
            finish();
        } else if (Type == 2) {
            Intent i = new Intent(this, TAB_AjjKaAkhbar.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("position", -1);
            startActivity(i);
            finish();
        }else {
            // Any other Type puts key "101" on the launching intent and returns it with result
            // code 101 to whatever started this activity for a result.
            Intent i = getIntent();
            i.putExtra("key", "101");
            setResult(101, i);
            finish();
        }
    }
}
