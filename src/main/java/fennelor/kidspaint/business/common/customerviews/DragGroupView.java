/*
 * Linear layout that the user drags across the screen by watching touches as they pass to its
 * children. Each move shifts its own frame by the finger's change in raw position and clamps it to
 * the display bounds held in fields. On release it stores the final left and top as margins, so
 * that a later layout pass keeps the new position instead of resetting it.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class DragGroupView extends LinearLayout {
    /**
     * Set on release: true when the finger ended anywhere other than where it went down.
     */
    private boolean hasMoved = false;
    /**
     * Display size in pixels, with the height reduced by 50 in the constructor; the drag clamps
     * use these as bounds.
     */
    private int screenWidth;
    private int screenHeight;
    private int lastX;
    private int lastY;
    private int downX;
    private int downY;
    public DragGroupView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int l = 0;
        int t = 0;
        int r = 0;
        int b = 0;
        // The action is not masked, so multi-pointer actions match no case and are ignored here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) ev.getRawX();
                touchY = (int) ev.getRawY();
                downX = lastX = (int) ev.getRawX();
                downY = lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移量X、 Y都是相对上一个X、Y的距离
                int dx = (int) ev.getRawX() - touchX;
                int dy = (int) ev.getRawY() - touchY;
                // 将偏移量设置到控件的left、top、right、bottom上
                // 获取移动后控件距父控件左、上、右、下的距离
                l = getLeft() + dx;
                t = getTop() + dy;
                r = getRight() + dx;
                b = getBottom() + dy;

                // View类不会自动检测越界，需要手动处理边界
                // 1、检测左边界越界、挤压
                if (l < 0) {
                    // A left edge past 0 snaps to 0 while keeping the width; left -15 with width
                    // 100 gives 0 and 100.
                    r = getWidth();
                    l = 0;
                }
                // 1、检测点右边界越界、挤压
                if (r > screenWidth) {
                    l = screenWidth - getWidth();
                    r = screenWidth;
                }
                // 2、检测上边界越界、挤压
                if (t < 0) {
                    t = 0;
                    b = getHeight();
                }
                // 2、检测下边界越界、挤压
                if (b > screenHeight) {
                    b = screenHeight;
                    t = screenHeight - getHeight();
                }
                // layout moves the frame directly without a layout request, so the move is seen at
                // once.
                layout(l, t, r, b);
                // The reference point is renewed after each move, so the next dx and dy are
                // counted from here, not from the down point.
                touchX = (int) ev.getRawX();
                touchY = (int) ev.getRawY();
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int offsetX = Math.abs((int) ev.getRawX() - downX);
                int offsetY = Math.abs((int) ev.getRawY() - downY);
                if (offsetX == 0 && offsetY == 0) {
                    hasMoved = false;
                } else {
                    hasMoved = true;
                }
                // The margins carry the dragged position so that a later layout pass keeps it;
                // these are RelativeLayout params, so they take effect under a RelativeLayout
                // parent.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = getLeft();
                params.topMargin = getTop();
                params.setMargins(getLeft(), getTop(), 0, 0);
                setLayoutParams(params);
                break;
        }

        // The superclass result is returned, so children keep getting events and dragging is a
        // side effect of watching them.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Last raw touch point, from which each move's offset is measured.
     */
    private int touchX;
    private int touchY;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    public DragGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public DragGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenHeight = screenHeight - 50;
    }
}
