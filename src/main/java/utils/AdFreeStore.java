package utils;

import android.content.Context;

import com.galratia.app.model.KaAppModels;

/**
 * Keeps the ad-free time that exhibition rewards gave (its end time and the days granted in all), as the backend
 * answered when the reward was claimed.
 */
public final class AdFreeStore {
    public static final AdFreeStore store = new AdFreeStore();
    private static final String PREFS = "ka_exhibition_ad_free";

    private AdFreeStore() {
    }

    public void save(Context context, KaAppModels.AdFreeBenefitRes benefit) {
        if (benefit == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("activeEndTime", benefit.activeEndTime == null ? "" : benefit.activeEndTime)
                .putInt("totalGrantDays", benefit.totalGrantDays == null ? 0 : benefit.totalGrantDays)
                .apply();
    }
}
