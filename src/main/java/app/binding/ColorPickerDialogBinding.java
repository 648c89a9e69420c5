/*
 * Holds typed references to the five required child views of the cpv_dialog_color_picker_x layout,
 * whose root is a LinearLayout. A caller either passes an inflater to an inflate overload, which
 * inflates the layout and hands its root to bind, or passes an already inflated root straight to
 * bind. bind resolves each id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.colorpicker.ColorPanelView;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerView;

/**
 * ViewBinding for cpv_dialog_color_picker_x.xml.
 */
public final class ColorPickerDialogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts its argument to LinearLayout after all lookups
     * pass, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView    cpvArrowRight;
    @NonNull
    public final ColorPanelView cpvColorPanelNew;
    @NonNull
    public final ColorPanelView cpvColorPanelOld;
    @NonNull
    public final ColorPickerView cpvColorPickerView;
    @NonNull
    public final EditText     cpvHex;

    private ColorPickerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cpvArrowRight,
            @NonNull ColorPanelView cpvColorPanelNew,
            @NonNull ColorPanelView cpvColorPanelOld,
            @NonNull ColorPickerView cpvColorPickerView,
            @NonNull EditText cpvHex) {
        this.rootView            = rootView;
        this.cpvArrowRight       = cpvArrowRight;
        this.cpvColorPanelNew    = cpvColorPanelNew;
        this.cpvColorPanelOld    = cpvColorPanelOld;
        this.cpvColorPickerView  = cpvColorPickerView;
        this.cpvHex              = cpvHex;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams until the
        // root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root and the
        // parent, if given, only supplies LayoutParams; with true, inflate would return the parent
        // and bind would work on the wrong view.
        View root = inflater.inflate(R.layout.cpv_dialog_color_picker_x, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ColorPickerDialogBinding bind(@NonNull View rootView) {
        int id = R.id.cpv_arrow_right;
        // The generic result takes the type of the variable, so a view with this id but another
        // class throws ClassCastException on this assignment, while an absent id yields null.
        ImageView cpvArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (cpvArrowRight == null) throw npe(rootView, id);

        id = R.id.cpv_color_panel_new;
        ColorPanelView cpvColorPanelNew = ViewBindings.findChildViewById(rootView, id);
        if (cpvColorPanelNew == null) throw npe(rootView, id);

        id = R.id.cpv_color_panel_old;
        ColorPanelView cpvColorPanelOld = ViewBindings.findChildViewById(rootView, id);
        if (cpvColorPanelOld == null) throw npe(rootView, id);

        id = R.id.cpv_color_picker_view;
        ColorPickerView cpvColorPickerView = ViewBindings.findChildViewById(rootView, id);
        if (cpvColorPickerView == null) throw npe(rootView, id);

        id = R.id.cpv_hex;
        EditText cpvHex = ViewBindings.findChildViewById(rootView, id);
        if (cpvHex == null) throw npe(rootView, id);

        return new ColorPickerDialogBinding((LinearLayout) rootView,
                cpvArrowRight, cpvColorPanelNew, cpvColorPanelOld,
                cpvColorPickerView, cpvHex);
    }

    private static NullPointerException npe(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
