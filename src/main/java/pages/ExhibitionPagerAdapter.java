package pages;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * My exhibition's pages in the order of its tabs: this exhibition's works, all my past works, my rewards.
 */
public class ExhibitionPagerAdapter extends FragmentStateAdapter {
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final FragmentManager fragmentManager;

    public ExhibitionPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 2 ? new MyRewardsPage() : MyWorksPage.newInstance(position == 1);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * The page at the position, or null while the pager has not created it; a page restored with a
     * re-created activity is found by the tag the pager gives it.
     */
    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        return fragment != null ? fragment : fragmentManager.findFragmentByTag("f" + getItemId(position));
    }
}
