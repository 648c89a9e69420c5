/*
 * Plays a burst of small image copies from the centre of a tapped view. show adds them to the
 * activity's content root, then animates each one outward at a random angle while it fades, and
 * removes it when the animation ends. One shared instance, with one Random, serves every caller.
 */
package effect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Click burst: a number of small copies of a drawable fly out from the centre of the tapped view
 * and fade, then are removed.
 */
public class RippleEffect {
    /**
     * Created lazily on the first call to getInstance.
     */
    private static RippleEffect instance;
    private final Random random = new Random();

    public static RippleEffect getInstance() {
        if (instance == null) {
            instance = new RippleEffect();
        }
        return instance;
    }

    /** Same as {@link #show}. */
    public void play(Activity activity, int drawableRes, View anchor, int count, int durationMs, int sizeDp) {
        show(activity, drawableRes, anchor, count, durationMs, sizeDp);
    }

    public void show(Activity activity, int drawableRes, View anchor, int count, int durationMs, int sizeDp) {
        // Nothing is drawn for a missing activity or anchor, or when the activity is finishing.
        if (activity == null || anchor == null || activity.isFinishing()) return;
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) return;
        final ViewGroup root = (ViewGroup) content;
        int[] rootPos = new int[2];
        int[] anchorPos = new int[2];
        root.getLocationInWindow(rootPos);
        anchor.getLocationInWindow(anchorPos);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (sizeDp * density);
        // Both positions are made relative to the root, and the dot is centred on the anchor. For
        // example, with the anchor at (100,200), the root at (0,50), an 80x40 anchor and 24dp at
        // density 2 (48px), this gives cx = 116 and cy = 146.
        float cx = anchorPos[0] - rootPos[0] + anchor.getWidth() / 2f - size / 2f;
        float cy = anchorPos[1] - rootPos[1] + anchor.getHeight() / 2f - size / 2f;
        // The reach covers half the anchor's longer side plus one dot size; the example above
        // gives 40 + 48 = 88px.
        float reach = Math.max(anchor.getWidth(), anchor.getHeight()) / 2f + size;
        for (int i = 0; i < count; i++) {
            final ImageView dot = new ImageView(activity);
            dot.setImageResource(drawableRes);
            // The dot is added to the content root, and setX/setY then place it at the computed
            // corner.
            root.addView(dot, new FrameLayout.LayoutParams(size, size));
            dot.setX(cx);
            dot.setY(cy);
            double angle = random.nextDouble() * Math.PI * 2;
            // Each dot travels between half and all of the reach, so 44 to 88px in the example.
            float distance = reach * (0.5f + random.nextFloat() * 0.5f);
            // The translations are relative to the start point. The end action removes the dot so
            // finished dots do not pile up, and a count of zero or less adds none.
            dot.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .alpha(0f)
                    .setDuration(durationMs)
                    .withEndAction(() -> root.removeView(dot))
                    .start();
        }
    }
}
