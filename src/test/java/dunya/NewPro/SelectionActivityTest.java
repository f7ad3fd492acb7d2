/*
 * Drives the topic and city picker through Robolectric and checks what it leaves behind: the
 * MyPref preferences, toasts, the started screen and the picker's result. firstRunPicker reaches
 * the picker through the splash screen, so the feeds have filled the static My_constants lists.
 * cell asks a grid's adapter for a cell view. pickAndSave taps topics, switches to cities with
 * Next, taps cities and then taps Save. Tests rely on Screens giving each test new empty lists.
 */
package dunya.NewPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import dunya.Screens;
import dunya.com.pk.R;
import dunya.com.pk.SplashActivity;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.Myconstants.My_constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SelectionActivityTest extends Screens {

    /** The picker as the first run opens it, with the topics and cities of the feeds. */
    SelectionActivity firstRunPicker() {
        // The splash loads the feeds and starts the picker; next waits for that start and builds
        // the picker from the splash's intent.
        Robolectric.setupActivity(SplashActivity.class);
        return next(SelectionActivity.class);
    }

    static View cell(SelectionActivity picker, int grid, int i) {
        GridView view = picker.findViewById(grid);
        // The adapter builds a new view with no recycled one, so a tap works even while that grid
        // is hidden or not laid out.
        return view.getAdapter().getView(i, null, view);
    }

    /** Taps the given topic and city cells, going to the cities with Next, then taps Save. */
    static void pickAndSave(SelectionActivity picker, int[] topics, int[] cities) {
        for (int i : topics) {
            cell(picker, R.id.gridview, i).performClick();
        }
        // Next has to be tapped between the two grids, because the city grid shows only after it.
        picker.findViewById(R.id.next).performClick();
        for (int i : cities) {
            cell(picker, R.id.gridviewcity, i).performClick();
        }
        picker.findViewById(R.id.save).performClick();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void twoTopicsAndTwoCitiesAreSavedAndTodaysPaperOpens() {
        SelectionActivity picker = firstRunPicker();
        TextView next = picker.findViewById(R.id.next);
        // Next toggles between the grids: the first tap shows cities, hides topics and relabels
        // itself Previous, and the second tap switches back.
        next.performClick();
        assertEquals("Previous", next.getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.gridviewcity).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.gridview).getVisibility());
        next.performClick();
        assertEquals("Next", next.getText().toString());
        assertEquals(View.GONE, picker.findViewById(R.id.save).getVisibility());

        // Topics 0 and 2 and cities 1 and 2 are saved as Status_size 2, with Status_0 and Status_1
        // holding category ids in tap order, and as Status_sizeCity 2, with Status_City_0 and
        // Status_City_1 holding city ids.
        pickAndSave(picker, new int[]{0, 2}, new int[]{1, 2});
        assertEquals(2, prefs().getInt("Status_size", 0));
        assertEquals(My_constants.mCatogoryList.get(0).get_category_id(), prefs().getInt("Status_0", 0));
        assertEquals(My_constants.mCatogoryList.get(2).get_category_id(), prefs().getInt("Status_1", 0));
        assertEquals(2, prefs().getInt("Status_sizeCity", 0));
        assertEquals(My_constants.mCityList.get(1).get_city_id(), prefs().getInt("Status_City_0", 0));
        assertEquals(My_constants.mCityList.get(2).get_city_id(), prefs().getInt("Status_City_1", 0));
        assertEquals(-1, opened(TAB_AjjKaAkhbar.class).getIntExtra("position", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void fewerThanTwoTopicsOrTwoCitiesShowAToastAndSaveNothing() {
        SelectionActivity picker = firstRunPicker();
        // One topic and two cities fail on the topic count first, so the topic toast shows.
        pickAndSave(picker, new int[]{0}, new int[]{0, 1});
        assertEquals("Select At lest 2 Topics", ShadowToast.getTextOfLatestToast());

        // Topic 1 makes two topics, while tapping city 1 again unpicks it on the same picker,
        // leaving one city, so the city toast follows.
        cell(picker, R.id.gridview, 1).performClick();
        cell(picker, R.id.gridviewcity, 1).performClick();
        picker.findViewById(R.id.save).performClick();
        assertEquals("Select At lest 2 Regional", ShadowToast.getTextOfLatestToast());
        // Neither failed save writes a key or starts a screen, and the picker stays open.
        assertFalse(prefs().contains("Status_size"));
        assertFalse(prefs().contains("Status_sizeCity"));
        assertNull(started());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void savedTopicsAndCitiesShowAsSelectedWhenItOpensAgain() {
        pickAndSave(firstRunPicker(), new int[]{1, 3}, new int[]{0, 3});
        // Opening with Type 0 reads the saved ids back; a cell counts as picked when its
        // background has the cell_selected colour.
        SelectionActivity again = open(SelectionActivity.class, "Type", 0);
        int picked = RuntimeEnvironment.getApplication().getColor(R.color.cell_selected);
        // The expected picks for topic positions 0 to 3 follow from the taps on 1 and 3 above.
        boolean[] topics = {false, true, false, true};
        for (int i = 0; i < topics.length; i++) {
            assertEquals(topics[i], My_constants.mCatogoryList.get(i).getSelected());
            assertEquals(topics[i], picked == ((ColorDrawable) cell(again, R.id.gridview, i).getBackground()).getColor());
        }
        assertTrue(My_constants.mCityList.get(0).getSelected());
        assertFalse(My_constants.mCityList.get(1).getSelected());
        assertTrue(My_constants.mCityList.get(3).getSelected());
    }

    @Test
    public void typeZeroReturnsResult101AndTypeTwoClearsTheScreensAbove() {
        firstRunPicker();
        // With Type 0, a save sets result code 101 and extra key "101", then finishes without
        // starting a screen.
        SelectionActivity fromHome = open(SelectionActivity.class, "Type", 0);
        pickAndSave(fromHome, new int[]{0, 1}, new int[]{0, 1});
        assertEquals(101, shadowOf(fromHome).getResultCode());
        assertEquals("101", shadowOf(fromHome).getResultIntent().getStringExtra("key"));
        assertTrue(fromHome.isFinishing());
        assertNull(started());

        SelectionActivity typeTwo = open(SelectionActivity.class, "Type", 2);
        // The new picker starts from the picks just saved, so one more topic and city keep at
        // least two of each; the save then opens the paper with FLAG_ACTIVITY_CLEAR_TOP.
        pickAndSave(typeTwo, new int[]{2}, new int[]{2});
        Intent paper = opened(TAB_AjjKaAkhbar.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, paper.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(-1, paper.getIntExtra("position", 0));
    }
}
