/*
 * A ViewPager adapter that pages through a caller-supplied list of fragments, using list positions
 * as page positions.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public ArticlePagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getItem has no such guard, so it still expects a
        // non-null list.
        return null != fragments ? fragments.size() : 0;
    }
}
