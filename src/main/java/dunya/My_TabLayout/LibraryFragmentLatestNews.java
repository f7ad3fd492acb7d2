/*
 * Sets up a tab-and-pager screen for an activity of type TAB_LatestNews, with its own nine labels
 * and its own page adapter. The tab strip is bound to the pager first, then the starting page is
 * chosen from the host's getMyData() value, and the custom tab labels are applied last. Selecting
 * page index 9 does not stay on this screen: it launches TAB_AjjKaAkhbar, asking for its default
 * page, and finishes the current activity.
 */
package dunya.My_TabLayout;

import android.content.Intent;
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
import dunya.com.pk.TAB_LatestNews;

public class LibraryFragmentLatestNews extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    FragmentPageLatestNest fragmentPageLatestNest;

    /**
     * Labels for tabs 0 to 8 in pager order. The eighth entry has leading and trailing spaces, and
     * these are shown as part of the label.
     */
    String[] arrySidebar = {

            "عجائب دنیا",
            "جرم و سزا",
            "شوبز",
            "تجارت",
            "کھیل",
            "دنیا",
            "پاکستان",
            "  اہم خبریں ",
            "ہوم",
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // The cast throws ClassCastException unless the host is a TAB_LatestNews. It is kept final
        // for use inside the page listener.
        final TAB_LatestNews activity = (TAB_LatestNews) getActivity();
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        fragmentPageLatestNest = new FragmentPageLatestNest(getChildFragmentManager());
        viewPager.setAdapter(fragmentPageLatestNest);
        tabLayout.setupWithViewPager(viewPager);
        // Here -1 selects the second-to-last page rather than the last. With 9 pages that is index
        // 7, the tab labelled with arrySidebar[7]. Any other value is used unchanged as the page
        // index.
        if (activity.getMyData() == -1) {
            viewPager.setCurrentItem(fragmentPageLatestNest.getCount() - 2);
        } else {
            viewPager.setCurrentItem(activity.getMyData());
        }
        // Runs after setupWithViewPager so that getTabAt finds the tabs it relabels.
        createTabIcons();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 9 is the tenth page, which createTabIcons leaves with the adapter's own
                // title. Choosing it hands over to TAB_AjjKaAkhbar with position -1, so that
                // screen picks its default page. CLEAR_TOP closes any activities stacked above an
                // existing instance of it.
                if (position == 9) {
                    Intent intent = new Intent(getActivity(), TAB_AjjKaAkhbar.class);
                    intent.putExtra("position", -1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Finishing the host means back navigation does not return to this pager.
                    getActivity().finish();

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        return view;
    }

    /**
     * Gives tabs 0 to 8 a custom_tab TextView with the matching label. If a tab index does not
     * exist, getTabAt returns null and this throws NullPointerException.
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
