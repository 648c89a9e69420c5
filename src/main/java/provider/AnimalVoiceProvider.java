package provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the sketch filters' line images from the assets.
 */
public final class AnimalVoiceProvider {

    /**
     * Decodes the asset named fileName and scales it to size x size. Returns null when there is
     * no name or the asset can't be read, so the caller draws its own pencil layer instead.
     */
    public static Bitmap loadBitmap(Context context, String fileName, int size) {
        if (fileName == null) {
            return null;
        }
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
