// Stand-in for the pipeline of project.android.imageprocessing (an OpenGL image-filter library no registry here
// serves). A renderer without GL: it holds the root inputs and the textures (bitmaps held by id); a frame hands the
// source bitmap down the chain of targets unchanged, so the filters and parameters set on it are kept, not drawn.
package project.android.imageprocessing;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.ImageResourceInput;

public class FastImageProcessingPipeline {

    private static final SparseArray<Bitmap> textures = new SparseArray<>();
    private static int nextTexture = 1;

    private final List<ImageResourceInput> roots = new ArrayList<>();
    private boolean rendering;

    /** Holds a bitmap as a texture; 0 is never handed out. */
    public static synchronized int holdTexture(Bitmap bitmap) {
        int id = nextTexture++;
        textures.put(id, bitmap);
        return id;
    }

    public static synchronized Bitmap textureBitmap(int textureId) {
        return textures.get(textureId);
    }

    public void addRootRenderer(ImageResourceInput root) {
        roots.add(root);
    }

    public void startRendering() {
        rendering = true;
    }

    /** One frame: every root hands its bitmap to its targets. */
    void drawFrame() {
        if (!rendering) {
            return;
        }
        for (ImageResourceInput root : roots) {
            root.drawFrame();
        }
    }
}
