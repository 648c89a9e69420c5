/*
 * Gives grid cells equal gaps between columns and equal margins at the outer edges by splitting
 * the spacing into left and right parts that depend on the column.
 */
package fennelor.kidspaint.business.colorpaint.choose.classes;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacingPx) {
        // Span count is kept at 1 or more so the division by it is defined; spacing is kept at 0
        // or more.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = Math.max(0, spacingPx);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // For example, with 3 columns and 18 px, left/right are 18/6, 12/12 and 6/18, so each gap
        // between cells is 6 + 12 = 18.
        int left = spacing - column * spacing / spanCount;
        int right = (column + 1) * spacing / spanCount;
        outRect.left = left;
        outRect.right = right;
        // Only the first row gets top space, while every row gets bottom space, so rows are
        // separated once.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
