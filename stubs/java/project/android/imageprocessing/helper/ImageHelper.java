// Stand-in for the image-processing library's texture loader: no GL; the bitmap is held as a
// texture of the stand-in pipeline and its id returned.
package project.android.imageprocessing.helper;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;

public class ImageHelper {

    public static int bitmapToTexture(Bitmap bitmap) {
        return FastImageProcessingPipeline.holdTexture(bitmap);
    }
}
