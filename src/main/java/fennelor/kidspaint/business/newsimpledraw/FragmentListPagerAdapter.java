/*
 * Pages through a list of fragments supplied by the caller, one page per fragment in list order.
 */
package fennelor.kidspaint.business.newsimpledraw;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm ,  List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, not copied, so later changes to that list change
        // the pages.
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments != null ? fragments.size() : 0;
    }
}
