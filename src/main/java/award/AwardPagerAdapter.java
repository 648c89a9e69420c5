package award;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Award pages: an exhibition's award results, one page per award in the order of the result screen's tabs:
 * participation (1), popular (2), creative (3), theme (4), parent-child (5); or, for the admin, one award's
 * candidate works, one page per age group key.
 */
public class AwardPagerAdapter extends FragmentStateAdapter {
    private static final int[] AWARD_TYPES = {1, 2, 3, 4, 5};

    private final String exhibitionCode;
    private final int awardType;
    /** The admin's age group keys; null for the results. */
    private final List<String> tabKeys;
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private final FragmentManager fragmentManager;

    public AwardPagerAdapter(@NonNull FragmentActivity activity, String exhibitionCode) {
        super(activity);
        this.exhibitionCode = exhibitionCode;
        this.awardType = 0;
        this.tabKeys = null;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public AwardPagerAdapter(@NonNull FragmentActivity activity, String exhibitionCode, int awardType, List<String> tabKeys) {
        super(activity);
        this.exhibitionCode = exhibitionCode;
        this.awardType = awardType;
        this.tabKeys = new ArrayList<>(tabKeys);
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = tabKeys == null
                ? AwardPageFragment.newInstance(exhibitionCode, AWARD_TYPES[position])
                : AwardPageFragment.newInstance(exhibitionCode, awardType, tabKeys.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * The page made for the position, or null before the pager asked for it; a page restored with a
     * re-created activity is found by the tag the pager gives it.
     */
    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        return fragment != null ? fragment : fragmentManager.findFragmentByTag("f" + getItemId(position));
    }

    @Override
    public int getItemCount() {
        return tabKeys == null ? AWARD_TYPES.length : tabKeys.size();
    }
}
