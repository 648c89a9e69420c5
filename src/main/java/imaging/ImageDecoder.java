package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileNotFoundException;

/**
 * Decodes a photo for editing.
 */
public class ImageDecoder {

    /** The longer side of a decoded photo is brought down to this size or less. */
    private static final int MAX_SIDE = 1024;

    /**
     * Decodes the file at path, sampled down so that its longer side is at most MAX_SIDE, and
     * turned by rotation degrees. Throws when there is no path or the file can't be decoded.
     */
    public static Bitmap decodeBitmap(Context context, String path, int rotation) throws FileNotFoundException {
        if (path == null) {
            throw new FileNotFoundException("no image path");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new FileNotFoundException("can't decode " + path);
        }
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
