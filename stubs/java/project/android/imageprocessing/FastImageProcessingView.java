// Stand-in for project.android.imageprocessing.FastImageProcessingView (the library's GL surface): a plain view
// that draws nothing; requestRender runs one frame of its pipeline on the calling thread.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {

    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null) {
            pipeline.drawFrame();
        }
    }
}
