/*
 * Turns a work item into display text. It uses a fixed placeholder when the item is null or the
 * field is null or empty.
 */
package util;

import android.text.TextUtils;

import com.galratia.common.model.KaCommonModels;

/**
 * The texts a work's card and detail show.
 */
public final class WorkFormatter {
    private WorkFormatter() {
    }

    public static String getName(KaCommonModels.WorkItem item) {
        return item == null || TextUtils.isEmpty(item.workName) ? "未命名作品" : item.workName;
    }

    public static String getAgeGroup(KaCommonModels.WorkItem item) {
        return item == null || TextUtils.isEmpty(item.ageGroupName) ? "年龄组待定" : item.ageGroupName;
    }

    public static String getCategory(KaCommonModels.WorkItem item) {
        return item == null || TextUtils.isEmpty(item.categoryName) ? "系列待定" : item.categoryName;
    }

    /**
     * The count is printed as is, so 0 gives "0 朵小红花" and a negative count keeps its sign.
     */
    public static String formatFlowerCount(int count) {
        return count + " 朵小红花";
    }
}
