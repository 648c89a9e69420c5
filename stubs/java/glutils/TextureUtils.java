// Stand-in for the image-processing library's GL helpers (glutils.TextureUtils): no GL; the bitmap is held as a
// texture of the stand-in pipeline and its id returned.
package glutils;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;

public class TextureUtils {

    public static int loadTexture(Bitmap bitmap) {
        return FastImageProcessingPipeline.holdTexture(bitmap);
    }
}
