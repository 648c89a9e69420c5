package d5;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galratia.ui.exhibition.DanceTypes;

/**
 * The hall's three pages of works: latest, hot and featured (the order of its sort tabs).
 */
public class ExhibitionPagerAdapter extends FragmentStateAdapter {
    public static final String[] SORTS = {"latest", "hot", "featured"};

    private final SparseArray<DanceTypes> pages = new SparseArray<>();
    private final FragmentManager fragmentManager;

    public ExhibitionPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DanceTypes page = DanceTypes.newInstance(SORTS[position]);
        pages.put(position, page);
        return page;
    }

    @Override
    public int getItemCount() {
        return SORTS.length;
    }

    /**
     * The page at the position, or null while the pager has not created it. A page that the pager
     * restored with a re-created activity was not made by createFragment: it is found by the tag
     * the pager gives its pages ("f" and the item id).
     */
    public DanceTypes getPage(int position) {
        DanceTypes page = pages.get(position);
        return page != null ? page : (DanceTypes) fragmentManager.findFragmentByTag("f" + getItemId(position));
    }
}
