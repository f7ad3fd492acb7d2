/*
 * Hosts a tab strip over a swipeable pager of child fragments inside an activity of type
 * TAB_AjjKaAkhbar. The view is inflated and the pager gets its adapter. The starting page is
 * picked from the host's getMyData() value, and the tab strip is then bound to the pager and given
 * nine custom text labels. Every page change reports the new index back to the host through
 * getsetTitle.
 */
package dunya.My_TabLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dunya.com.pk.R;
import dunya.com.pk.TAB_AjjKaAkhbar;

public class LibraryFragmentAkkkaAkhbar extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    FragmentPageAjjKaAkhabr adapter;

    /**
     * Tab labels in pager order: entry n labels tab n, so reordering this array relabels tabs
     * without changing the pages behind them.
     */
    String[] arrySidebar = {

            "اسپیشل فیچرز",
            "جرم و سزا",
            "انٹرٹینمنٹ / شوبز کی دنیا",
            "کاروبا کی دنیا",
            "کھیلوں کی دنیا",
            "دنیا میرے آگے",
            "ایڈیٹوریل",
            "پاکستان",
            "ہوم",
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // The host must be a TAB_AjjKaAkhbar, or this cast throws ClassCastException. The
        // reference is final so the page listener below can capture it.
        final TAB_AjjKaAkhbar activity = (TAB_AjjKaAkhbar) getActivity();
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        adapter = new FragmentPageAjjKaAkhabr(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // -1 means no page was requested and selects the last page. For example, with an adapter
        // of 9 pages it opens index 8, the tab labelled with arrySidebar[8]. Any other value is
        // used directly as the page index.
        if (activity.getMyData() == -1) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        } else {
            viewPager.setCurrentItem(activity.getMyData());
        }
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, which creates the tabs; before that, getTabAt returns
        // null.
        createTabIcons();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Hands the selected index to the host on every page change, whether it comes from
                // a swipe or a tab tap.
                activity.getsetTitle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        return view;
    }

    /**
     * Replaces the content of the first nine tabs with a custom_tab TextView showing the matching
     * arrySidebar entry. The adapter must produce at least nine pages: for a missing tab, getTabAt
     * returns null and setCustomView throws NullPointerException.
     */
    private void createTabIcons() {

        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);

        tabOne.setText(arrySidebar[0]);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabTwo.setText(arrySidebar[1]);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabThree.setText(arrySidebar[2]);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabFour.setText(arrySidebar[3]);
        tabLayout.getTabAt(3).setCustomView(tabFour);

        TextView tabFive = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabFive.setText(arrySidebar[4]);
        tabLayout.getTabAt(4).setCustomView(tabFive);
        TextView tabSixs = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabSixs.setText(arrySidebar[5]);
        tabLayout.getTabAt(5).setCustomView(tabSixs);
        TextView tabSevn = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabSevn.setText(arrySidebar[6]);
        tabLayout.getTabAt(6).setCustomView(tabSevn);
        TextView tabEight = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabEight.setText(arrySidebar[7]);
        tabLayout.getTabAt(7).setCustomView(tabEight);
        TextView tabNine = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabNine.setText(arrySidebar[8]);
        tabLayout.getTabAt(8).setCustomView(tabNine);

    }

}
