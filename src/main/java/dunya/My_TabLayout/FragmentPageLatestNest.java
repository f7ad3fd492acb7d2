/*
 * Supplies nine news tab fragments for a pager and labels each tab with the text at the same index
 * in arrySidebar. getItem builds a new fragment for a position, and getPageTitle and getCount keep
 * to the same nine indexes.
 */
package dunya.My_TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPageLatestNest extends FragmentPagerAdapter {
    /**
     * Fixes the tab count at nine, which matches both the cases in getItem and the entries in
     * arrySidebar.
     */
    private static final int FRAGMENT_COUNT = 9;
    /**
     * Entry i labels the fragment returned for position i, so reordering cases in getItem means
     * reordering this array too.
     */
    String arrySidebar[] = {"عجائب دنیا","جرم و سزا","شوبز","تجارت","کھیل","دنیا","پاکستان","  اہم خبریں ","ہوم"};

    public FragmentPageLatestNest(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each position from 0 to 8 gets a new fragment; any other position returns null.
        switch (position) {
            case 0:
                return new Fragment_Wired();
            case 1:
                return new Fragment_Crime();
            case 2:
                return new Fragment_Shwbiz();
            case 3:
                return new Fragment_Trade();
            case 4:
                return new Fragment_Sports();
            case 5:
                return new Fragment_Dunya();
            case 6:
                return new Fragment_Pakistan();
            case 7:
                return new Fragment_Taztareen();
            case 8:
                return new Fragment_Home();
            default:
                return null;
        }


    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position of 9 or more throws
        // ArrayIndexOutOfBoundsException.
        return arrySidebar[position];
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }
}
