/*
 * Binds the cpv_preference_circle layout, whose root view is itself a ColorPanelView, so no child
 * lookup is needed and both getRoot and colorPanel return that same instance. The inflate
 * overloads inflate that layout and pass the result straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.colorpicker.ColorPanelView;

public final class ColorPreferenceCircleBinding implements ViewBinding {
    @NonNull
    private final ColorPanelView rootView;

    @NonNull
    public final ColorPanelView colorPanel;

    private ColorPreferenceCircleBinding(@NonNull ColorPanelView rootView,
            @NonNull ColorPanelView colorPanel) {
        this.rootView = rootView;
        this.colorPanel = colorPanel;
    }

    @Override
    @NonNull
    public ColorPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPreferenceCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPreferenceCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpv_preference_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPreferenceCircleBinding bind(@NonNull View rootView) {
        // Passing null fails here with a NullPointerException whose message is just rootView,
        // before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not a ColorPanelView; the same
        // reference then fills both constructor arguments.
        ColorPanelView colorPanel = (ColorPanelView) rootView;

        return new ColorPreferenceCircleBinding(colorPanel, colorPanel);
    }
}
