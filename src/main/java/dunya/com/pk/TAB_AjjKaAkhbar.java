package dunya.com.pk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dunya.My_TabLayout.LibraryFragmentAkkkaAkhbar;
import dunya.NewPro.ConstantData;

/**
 * Today's paper: shows the tabs of LibraryFragmentAkkkaAkhbar, opened on the "position" extra.
 */
public class TAB_AjjKaAkhbar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getsetTitle(0);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new LibraryFragmentAkkkaAkhbar()).commit();
    }

    /**
     * The tab to open; -1 when none was asked for.
     */
    public int getMyData() {
        return getIntent().getIntExtra("position", -1);
    }

    /**
     * Called on every page change and by the tabs. There are no titles per tab, so every tab shows
     * the screen's own label.
     */
    public void getsetTitle(int position) {
        setTitle(ConstantData.ArrHerder2[0]);
    }
}
