// Stand-in for the image-processing library's texture loader (texture.ImageDecoder): no GL; the bitmap is held as a
// texture of the stand-in pipeline and its id returned.
package texture;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;

public class ImageDecoder {

    public static int loadTexture(Bitmap bitmap) {
        return FastImageProcessingPipeline.holdTexture(bitmap);
    }
}
