/*
 * Builds a new RelativeLayout parameter object for each pairing of match-parent and wrap-content
 * width and height. Each call returns a fresh instance, so rules added to one never reach another.
 */
package app.util;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.widget.RelativeLayout;

public final class LayoutParamsFactory {

    public static final RelativeLayout.LayoutParams matchParent() {
        return new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
    }

    public static final RelativeLayout.LayoutParams matchWidthWrapHeight() {
        return new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }

    public static final RelativeLayout.LayoutParams wrapWidthMatchHeight() {
        return new RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
    }

    public static final RelativeLayout.LayoutParams wrapContent() {
        return new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    }
}
