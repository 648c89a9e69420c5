package artwork;

import android.app.Activity;
import android.content.Context;

import fennelor.kidspaint.business.gallery.GalleryBean;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The local album's works by drawing type, read as the gallery reads them (GalleryMainActivity.loadGalleryBeans),
 * and a new drawing of a type, opened as the gallery opens one.
 */
public final class ArtworkStore {
    /** The gallery's drawing types that save pictures, in album order. */
    private static final int[] TYPES = {1, 2, 9, 3, 4, 8};
    private static final String[] TITLES = {"涂色作品", "自由画画", "宝宝画册", "万花筒", "学画画", "沙画"};

    private ArtworkStore() {
    }

    public static String getTypeTitle(int drawType) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == drawType) {
                return TITLES[i];
            }
        }
        return "我的作品";
    }

    public static List<ArtworkItem> loadArtworks(Context context, int drawType) {
        List<ArtworkItem> items = new ArrayList<>();
        for (GalleryBean bean : GalleryMainActivity.Companion.loadGalleryBeans(drawType)) {
            items.add(new ArtworkItem(drawType, bean.getPath(), bean.getTime() == null ? 0L : bean.getTime()));
        }
        return items;
    }

    /** Every type, with its works (an empty type too, so it can start a drawing). */
    public static List<ArtworkGroup> loadGroups(Context context) {
        List<ArtworkGroup> groups = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            groups.add(new ArtworkGroup(TYPES[i], TITLES[i], loadArtworks(context, TYPES[i])));
        }
        return groups;
    }

    public static void startDrawing(Activity activity, int drawType) {
        GalleryMainActivity.Companion.openGalleryBean(new GalleryBean(drawType, null, null, ""), activity);
    }
}
