/*
 * Lists today's columns as a full-screen ListView, built without a layout file. The items come
 * from the "newsArray" extra, or from the shared My_constants.mlistofTodaycolums when the intent
 * has none. A tap hands the same list and the tapped index to DetailsWebActivity.
 */
package dunya.com.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import dunya.NewPro.ConstantData;
import dunya.epaper.Myconstants.My_constants;
import dunya.epaper.adopter.Pro_ColumListAdopter;
import dunya.epaper.model.MyNews_Model;

import java.util.ArrayList;

/**
 * Today's columns: the "newsArray" handed in, or My_constants.mlistofTodaycolums when none is.
 * A tap opens the column's page.
 */
public class Colum_NewList_Activity extends AppCompatActivity {

    ArrayList<MyNews_Model> mlistofData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 of the shared header array; TAB_LatestNews uses index 0 of the same array.
        setTitle(ConstantData.ArrHerder[1]);
        mlistofData = getIntent().getParcelableArrayListExtra("newsArray");
        if (mlistofData == null) {
            // The field then points at the shared list itself, so loaders that refill it later
            // change what this screen holds.
            mlistofData = My_constants.mlistofTodaycolums;
        }
        ListView main_lisrview = new ListView(this);
        main_lisrview.setAdapter(new Pro_ColumListAdopter(this, 1, mlistofData));
        main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(Colum_NewList_Activity.this, DetailsWebActivity.class);
                intent.putExtra("position", position);
                // Passes whatever list the screen is showing, so the details pager opens with the
                // same order and indices as the rows.
                intent.putParcelableArrayListExtra("newsArray", mlistofData);
                startActivity(intent);
            }
        });
        setContentView(main_lisrview);
    }
}
