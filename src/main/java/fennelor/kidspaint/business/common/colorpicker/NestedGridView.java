package fennelor.kidspaint.business.common.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of preset swatches that sits inside a scrolling dialog: it measures as tall as all its
 * rows, so the dialog scrolls instead of the grid.
 */
public class NestedGridView extends GridView {

    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
