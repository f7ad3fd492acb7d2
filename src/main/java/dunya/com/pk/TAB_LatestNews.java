package dunya.com.pk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dunya.My_TabLayout.LibraryFragmentLatestNews;
import dunya.NewPro.ConstantData;

/**
 * Latest news: shows the tabs of LibraryFragmentLatestNews, opened on the "position" extra.
 */
public class TAB_LatestNews extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ConstantData.ArrHerder[0]);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new LibraryFragmentLatestNews()).commit();
    }

    /**
     * The tab to open; -1 when none was asked for.
     */
    public int getMyData() {
        return getIntent().getIntExtra("position", -1);
    }
}
