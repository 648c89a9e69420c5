package i5;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps, per album work (its picture's path), that it was sent to the exhibition: its drawing type and saved time.
 */
public final class WorkNavigator {
    private static final String PREFS = "ka_exhibition_album_works";

    private WorkNavigator() {
    }

    public static void markSubmitted(Activity activity, int drawType, String artPath, long artTime) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(artPath, drawType + ":" + artTime)
                .apply();
    }
}
