package award;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * An exhibition's award results, one page per award in the order of the result screen's tabs: participation (1),
 * popular (2), creative (3), theme (4), parent-child (5).
 */
public class AwardPagerAdapter extends FragmentStateAdapter {
    private static final int[] AWARD_TYPES = {1, 2, 3, 4, 5};

    private final String exhibitionCode;

    public AwardPagerAdapter(@NonNull FragmentActivity activity, String exhibitionCode) {
        super(activity);
        this.exhibitionCode = exhibitionCode;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return AwardPageFragment.newInstance(exhibitionCode, AWARD_TYPES[position]);
    }

    @Override
    public int getItemCount() {
        return AWARD_TYPES.length;
    }
}
