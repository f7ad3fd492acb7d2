/*
 * Fragment for the first tab of TAB_AjjKaAkhbar: it inflates the shared list layout, hides the
 * name label, starts an Ajj_Json_Analysis load and opens DetailsWebActivity when a row is tapped.
 * The list view and refresh layout are static, so each new view replaces the ones the class holds.
 */
package dunya.My_TabLayout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dunya.com.pk.DetailsWebActivity;
import dunya.com.pk.R;
import dunya.com.pk.TAB_AjjKaAkhbar;
import dunya.epaper.JsonLoader.Ajj_Json_Analysis;
import dunya.epaper.Myconstants.My_constants;

public class Ajj_Analysis extends Fragment {
	View rootView;
	TextView txt_name;
	public static ListView main_lisrview;
	public static SwipeRefreshLayout swipeRefreshLayout = null;

	public Ajj_Analysis() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_1, container, false);
		((TAB_AjjKaAkhbar) getActivity()).getsetTitle(0);
		LaodsIds();
		return rootView;
	}

	void LaodsIds() {
		txt_name = rootView.findViewById(R.id.txt_name);
		txt_name.setVisibility(View.GONE);
		main_lisrview = rootView.findViewById(R.id.main_lisrview);
		swipeRefreshLayout = rootView
				.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Pull-to-refresh only stops the spinner; no data is fetched.
						swipeRefreshLayout.setRefreshing(false);
					}
				});

		try {

			// The catch covers only exceptions from creating or starting the task; in that case
			// fun_ListviewData runs twice, here and below.
			new Ajj_Json_Analysis(getActivity(), 1).execute();
		} catch (Exception ex) {
			fun_ListviewData();
		}
		Log.i("SARDARGG", "" + My_constants.List_analysis.size());
		fun_ListviewData();

		main_lisrview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent in = new Intent(getActivity(), DetailsWebActivity.class);
				// Only the position and a fixed category go to the details screen; no list is
				// passed.
				in.putExtra("position", position);
				in.putExtra("category", "Pakistan");
				startActivity(in);
			}
		});

	}

	void fun_ListviewData() {
	}
}
