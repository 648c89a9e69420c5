// Stand-in for the library's bitmap endpoint: the bitmap of each texture it receives goes to
// its callback (BitmapOutputCallback.bitmapCreated).
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput extends project.android.imageprocessing.filter.BasicFilter {

    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }

    private final BitmapOutputCallback callback;

    public BitmapOutput(BitmapOutputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        Bitmap bitmap = FastImageProcessingPipeline.textureBitmap(textureId);
        if (bitmap != null) {
            callback.bitmapCreated(bitmap);
        }
    }
}
