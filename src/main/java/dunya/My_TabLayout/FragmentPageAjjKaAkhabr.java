/*
 * Maps each of nine pager positions to a new tab fragment for the newspaper section, from features
 * at 0 to the home fragment at 8. The pager calls getItem for positions below getCount, and each
 * tab label is simply the position number.
 */
package dunya.My_TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPageAjjKaAkhabr extends FragmentPagerAdapter {
    /**
     * Must equal the number of cases in getItem; a larger value would let the pager ask for a
     * position that returns null.
     */
    private int FRAGMENT_COUNT = 9;
    String arrySidebar[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};


    public FragmentPageAjjKaAkhabr(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each case returns a new instance. Only positions 0 to 8 match a case, and anything else
        // returns null.
        switch (position) {


            case 0: {
                return new Ajj_Fragment_Features();
            }
            case 1: {
                return new Ajj_Fragment_Crime();
            }
            case 2: {
                return new Ajj_Fragment_Shwbiz();
            }
            case 3: {
                return new Ajj_Fragment_Trade();
            }
            case 4: {
                return new Ajj_Fragment_Sport();
            }
            case 5: {
                return new Ajj_Fragment_World();
            }
            case 6: {
                return new Ajj_Fragment_Editorial();
            }
            case 7: {
                return new Ajj_Fragment_Pakistan();
            }
            case 8: {
                return new Fragment_Home();
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The label is the position as text, so position 3 is labelled 3.
        return "" + position;
    }
}
