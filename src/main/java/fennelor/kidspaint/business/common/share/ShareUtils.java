/*
 * Writes the bitmap as a lossless PNG into a share_images folder under the app cache, wraps the
 * file in a FileProvider content URI, and opens a chooser with an ACTION_SEND intent. Any failure
 * along the way is caught and shown as a short toast.
 */
package fennelor.kidspaint.business.common.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a picture through the system share sheet: the bitmap is written to the cache as a PNG
 * and sent with ACTION_SEND.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return;
        }
        try {
            File dir = new File(activity.getCacheDir(), "share_images");
            // The result of mkdirs is ignored; if the folder is missing, opening the stream throws
            // and the toast below shows.
            dir.mkdirs();
            // A millisecond timestamp gives each share its own file, and nothing here deletes
            // older ones.
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Android ignores the quality argument for PNG, so 100 has no effect on the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // getUriForFile throws unless a FileProvider with this authority covers the cache
            // folder, and that error also ends in the toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            // Lets the receiving app read the content URI without any storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "分享作品"));
        } catch (Exception e) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as shareBitmap, under a second name.
     */
    public static void shareImage(Activity activity, Bitmap bitmap) {
        shareBitmap(activity, bitmap);
    }
}
