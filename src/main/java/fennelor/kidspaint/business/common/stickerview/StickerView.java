/*
 * Keeps stickers in a list whose order is their stacking order: they are drawn after the child
 * views, and hit tests scan from the end so the topmost sticker wins. Touches run a small state
 * machine. Down picks a sticker, and a second finger snapshots the matrix, finger distance and
 * angle. Moves then either rebuild scale and rotation from that snapshot about the fingers'
 * midpoint, or translate by the finger's step. The final up reports a click or the end of a drag.
 */
package fennelor.kidspaint.business.common.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over a drawing. Unlocked, one finger moves the touched sticker and two fingers
 * zoom and turn it; locked (or empty), every touch passes through to the drawing below.
 */
public class StickerView extends FrameLayout {

    public interface StickerListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerRemoved(@NonNull Sticker sticker);
    }

    /**
     * Insertion order is drawing order, so the last sticker added is drawn on top and found first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private StickerListener listener;
    private boolean locked;
    /**
     * With the default 0.5 ratios, a new sticker is scaled to fit half the view's width and half
     * its height.
     */
    private float widthRatio = 0.5f;
    private float heightRatio = 0.5f;
    /**
     * Set on a touch down that hits a sticker. Up, removeAllStickers and clearSelection set it
     * back to null.
     */
    private Sticker current;
    private boolean zooming;
    /**
     * Any move event at all, even one pixel, turns the gesture into a drag, so the up then reports
     * a finished drag instead of a click.
     */
    private boolean moved;
    private float lastX, lastY;
    private float startDistance, startAngle;
    /**
     * Snapshot taken when the second finger lands. Each move starts from it and applies the total
     * change since then, so small per-event changes do not compound.
     */
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Share of the view's width a newly added sticker may take. */
    public void setWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    /** Share of the view's height a newly added sticker may take. */
    public void setHeightRatio(float ratio) {
        heightRatio = ratio;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setStickerListener(StickerListener listener) {
        this.listener = listener;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker centred and scaled to fit the set share of the view. */
    public void addSticker(@NonNull Sticker sticker) {
        // Before the first layout the view has no size, so the display size is used to place the
        // sticker.
        float w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        // In a 1000×800 view with 0.5 ratios, a 200×100 sticker gets min(2.5, 4) = 2.5. It becomes
        // 500×250 and is moved by (250, 275) to sit centred.
        float scale = Math.min(w * widthRatio / sticker.getWidth(), h * heightRatio / sticker.getHeight());
        Matrix m = sticker.getMatrix();
        m.setScale(scale, scale);
        m.postTranslate((w - sticker.getWidth() * scale) / 2f, (h - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public void removeAllStickers() {
        for (Sticker s : stickers) {
            // Each sticker's release hook runs before the list is emptied.
            s.release();
        }
        stickers.clear();
        current = null;
        invalidate();
    }

    /** Leaves no sticker picked, so the next touch starts fresh. */
    public void clearSelection() {
        current = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Child views draw first, so every sticker lies over them.
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            s.draw(canvas);
        }
    }

    private Sticker findSticker(float x, float y) {
        // Scanning from the end returns the topmost sticker under the point.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            // mapRect gives the axis-aligned box around the transformed corners, so for a rotated
            // sticker the hit area is that larger box.
            if (stickers.get(i).getMappedBounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent e) {
        // The angle in degrees of the line from finger 0 to finger 1, from atan2.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach the drawing under this view.
        if (locked || stickers.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = findSticker(event.getX(), event.getY());
                if (current == null) {
                    // A down that misses every sticker returns false, so the rest of that gesture
                    // goes to the views below.
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (listener != null) {
                    listener.onStickerTouchedDown(current);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zooming starts only when the second finger lands. A third finger does not take a
                // new snapshot.
                if (current != null && event.getPointerCount() == 2) {
                    zooming = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMatrix.set(current.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                // The startDistance check avoids dividing by zero when both fingers landed on the
                // same point.
                if (zooming && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    Matrix m = current.getMatrix();
                    // Fingers that start 100 px apart and move to 150 px give a scale of 1.5, and
                    // an angle that goes from 30° to 45° turns the sticker 15° about the midpoint.
                    m.set(startMatrix);
                    m.postScale(scale, scale, midX, midY);
                    m.postRotate(angle(event) - startAngle, midX, midY);
                } else if (!zooming) {
                    // One-finger drag: the sticker is moved by the step since the last event, and
                    // that position is then remembered.
                    current.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (zooming && current != null && listener != null) {
                    listener.onStickerZoomFinished(current);
                }
                zooming = false;
                // The finger that stays down is the other of the two, and its position becomes the
                // drag origin so the sticker does not jump when dragging resumes.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture with no move reports a click, and any gesture that moved reports a
                // finished drag; a zoom counts as moved.
                if (current != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(current);
                    } else {
                        listener.onStickerClicked(current);
                    }
                }
                current = null;
                zooming = false;
                return true;
            default:
                return true;
        }
    }
}
