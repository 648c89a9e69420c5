// Stand-in for the library's bitmap input: holds the source bitmap; a frame hands it to the targets as a texture.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;

public class ImageResourceInput extends GLTextureOutputRenderer {

    private final Bitmap bitmap;
    private int textureId;

    public ImageResourceInput(FastImageProcessingView view, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void drawFrame() {
        if (textureId == 0) {
            textureId = FastImageProcessingPipeline.holdTexture(bitmap);
        }
        passOn(textureId, true);
    }
}
