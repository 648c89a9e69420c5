/*
 * Produces a Context that applies the Material overlay named by materialThemeOverlay.
 * wrapWithOverlay reads that overlay from the view attributes, the default style attribute and the
 * default style resource. Unless the context is already a ContextThemeWrapper with that exact
 * theme, it wraps the context. It then re-applies any android:theme or app theme set on the view,
 * so that theme overrides the overlay. Without an overlay, the original context comes back
 * unchanged.
 */
package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlays {

    /**
     * Index 0 is android:theme and index 1 is the app-namespace theme; readThemeAttr depends on
     * this order.
     */
    private static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    private ThemeOverlays() {
    }

    @StyleRes
    private static int readThemeAttr(@NonNull Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int theme = ta.getResourceId(0, 0);
        int appTheme = ta.getResourceId(1, 0);
        ta.recycle();
        // android:theme takes priority when both are set, and 0 means neither attribute is
        // present.
        return theme == 0 ? appTheme : theme;
    }

    @StyleRes
    private static int readMaterialOverlayAttr(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // The defaults let the overlay come from a style, whereas readThemeAttr looks only at the
        // attribute set itself.
        TypedArray ta = context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlay = ta.getResourceId(0, 0);
        ta.recycle();
        return overlay;
    }

    @NonNull
    public static Context wrapWithOverlay(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int overlayThemeRes = readMaterialOverlayAttr(context, attrs, defStyleAttr, defStyleRes);
        // Avoids wrapping twice when an enclosing wrapper already applied this same overlay
        // resource.
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper)context).getThemeResId() == overlayThemeRes;
        if (overlayThemeRes != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, overlayThemeRes);
            // The theme is read from the unwrapped context. applyStyle with force true lets the
            // view's own theme replace the values the overlay set.
            int theme = readThemeAttr(context, attrs);
            if (theme != 0) {
                themedContext.getTheme().applyStyle(theme, true);
            }
            return themedContext;
        }
        return context;
    }
}
