package award;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The admin's award candidate pages: one {@link AwardPageFragment} per age group key, in the order of the keys.
 */
public class AwardPagerAdapter extends FragmentStateAdapter {

    private final String exhibitionCode;
    private final int awardType;
    private final List<String> tabKeys;
    private final Map<Integer, Fragment> fragments = new HashMap<>();

    public AwardPagerAdapter(@NonNull FragmentActivity activity, String exhibitionCode, int awardType, List<String> tabKeys) {
        super(activity);
        this.exhibitionCode = exhibitionCode;
        this.awardType = awardType;
        this.tabKeys = new ArrayList<>(tabKeys);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = AwardPageFragment.newInstance(exhibitionCode, awardType, tabKeys.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    /** The page made for the position, or null before the pager asked for it. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return tabKeys.size();
    }
}
