// Stand-in for the library's bitmap endpoint (obfuscated output.a_2): the bitmap of each texture it receives goes to
// its callback (a_3.a).
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.input.b_2;

public class a_2 extends project.android.imageprocessing.filter.a_2 {

    public interface a_3 {
        void a(Bitmap bitmap);
    }

    private final a_3 callback;

    public a_2(a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void a(int textureId, b_2 source, boolean newData) {
        Bitmap bitmap = FastImageProcessingPipeline.textureBitmap(textureId);
        if (bitmap != null) {
            callback.a(bitmap);
        }
    }
}
