/*
 * Gives each cell of a grid RecyclerView offsets so columns are separated by an even gap,
 * splitting each gap between the two neighbouring cells by column index. With includeEdge, the
 * outer left, right, top and bottom edges also get the full spacing; without it, only the gaps
 * between cells are spaced.
 */
package fennelor.kidspaint.business.colorpaint.choose.searchlist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        // A span count below 1 becomes 1 and negative spacing becomes 0, so the division and
        // offsets below stay valid.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = Math.max(0, spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return;
        // The column comes from the position alone, so every item is taken to fill exactly one
        // span.
        final int column = position % spanCount;
        if (includeEdge) {
            // Outer edges also get the spacing
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset, while every row gets a bottom one, so each row
            // gap is a single spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With 2 columns and spacing 16, the offsets are 0/8 and 8/0: the gap in the middle is
            // 16 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
