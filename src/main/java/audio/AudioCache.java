package audio;

import android.content.Context;

import java.io.File;

/**
 * Where a page's audio plays from: its copy in the app's audio cache when one is there, else the URL
 * itself (MediaPlayer streams it).
 */
public final class AudioCache {

    private AudioCache() {
    }

    public static String getLocalPath(Context context, String url) {
        File file = new File(new File(context.getCacheDir(), "audio"), Integer.toHexString(url.hashCode()));
        return file.isFile() ? file.getAbsolutePath() : url;
    }
}
