/*
 * A text view that, after drawing its text normally, draws a 1dp gray line from its left edge 5dp
 * below the top to its right edge 5dp above the bottom, so the text looks slanted-struck through.
 */
package fennelor.kidspaint.business.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class MyElideTextView extends AppCompatTextView {
    /**
     * Kept only so onDraw can convert dp to pixels with this context's display metrics.
     */
    private Context context;

    public MyElideTextView(Context context) {
        super(context);
        this.context = context;
    }
    public MyElideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public MyElideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    private int dpToPx(Context context, float dp) {
        // Truncates toward zero, so 1dp at density 2.75 becomes 2 px, not 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    // Draws a diagonal gray line across the text.
    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the line lands on top of it.
        super.onDraw(canvas);
        // A new Paint is created on every draw; color and stroke width are set again each time.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        int thickness = dpToPx(context, 1);
        int startX = 0;
        int startY = dpToPx(context, 5);
        int startXRight = getMeasuredWidth();
        // Both ends sit 5dp inside the vertical edges, so on a view 40dp tall the line drops 30dp
        // across the full width.
        int startYRight = getMeasuredHeight()-dpToPx(context, 5);
        paint.setStrokeWidth(thickness);
        canvas.drawLine(startX, startY, startXRight, startYRight, paint);
    }
}
