/*
 * Sizes a PulseButtonDrawable from fixed dp values. When the host is a ViewGroup with at least two
 * children, it also clips the first child to a rounded rectangle. That corner radius comes from
 * the same dp values given to the drawable.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

final class RoundedOutlineHelper {
    private static final int LARGE_DP = 26;
    private static final int SMALL_DP = 9;
    private static final int SHADOW_DP = 77;

    private RoundedOutlineHelper() {
    }

    static void applyOutline(View host, PulseButtonDrawable drawable) {
        Context ctx = host.getContext();
        int largePx = dpToPx(ctx, LARGE_DP);
        int smallPx = dpToPx(ctx, SMALL_DP);
        int shadowPx = dpToPx(ctx, SHADOW_DP);

        drawable.setShape(largePx, smallPx, shadowPx);

        if (!(host instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) host;
        if (group.getChildCount() < 2) return;

        View scalable = group.getChildAt(0);
        // At density 2.0, 26 dp and 9 dp round to 52 and 18 px, giving a 34 px radius. The floor
        // of 1 keeps the radius positive if both sizes round to the same value.
        final int inset = Math.max(1, largePx - smallPx);

        scalable.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Before layout the view has zero size, so the outline is left empty instead of
                // being built as a zero-sized rectangle.
                if (v.getWidth() > 0 && v.getHeight() > 0) {
                    outline.setRoundRect(
                            0, 0, v.getWidth(), v.getHeight(), inset);
                } else {
                    outline.setEmpty();
                }
            }
        });
        scalable.setClipToOutline(true);
        scalable.invalidateOutline();
    }

    private static int dpToPx(Context ctx, int dp) {
        // Rounds to the nearest pixel: 9 dp at density 1.5 is 13.5, plus 0.5 gives 14.0, which
        // truncates to 14.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
