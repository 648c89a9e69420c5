/*
 * Exposes the views of the cpv_dialog_presets_x layout through typed fields: a NestedGridView, a
 * plain View, two LinearLayouts, a SeekBar and two TextViews, all under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, and bind finds each of the seven children by
 * id before constructing the object. Because all lookups happen once in bind, a layout variant
 * lacking any one of these ids cannot produce a binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.colorpicker.NestedGridView;

public final class ColorPresetsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedGridView gridView;

    /**
     * Typed only as View, so nothing beyond the base View API is reachable through this field
     * without a cast.
     */
    @NonNull
    public final View shadesDivider;

    @NonNull
    public final LinearLayout shadesLayout;

    @NonNull
    public final LinearLayout transparencyLayout;

    @NonNull
    public final SeekBar transparencySeekbar;

    @NonNull
    public final TextView transparencyText;

    @NonNull
    public final TextView transparencyTitle;

    private ColorPresetsDialogBinding(@NonNull LinearLayout rootView, @NonNull NestedGridView gridView,
            @NonNull View shadesDivider, @NonNull LinearLayout shadesLayout,
            @NonNull LinearLayout transparencyLayout, @NonNull SeekBar transparencySeekbar,
            @NonNull TextView transparencyText, @NonNull TextView transparencyTitle) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.shadesDivider = shadesDivider;
        this.shadesLayout = shadesLayout;
        this.transparencyLayout = transparencyLayout;
        this.transparencySeekbar = transparencySeekbar;
        this.transparencyText = transparencyText;
        this.transparencyTitle = transparencyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPresetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPresetsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; when attachToParent is true the root is added
        // afterwards with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.cpv_dialog_presets_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPresetsDialogBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before each search so the code after this block can report which one
        // failed; the first null in the order gridView, shades_divider, shades_layout,
        // transparency_layout, transparency_seekbar, transparency_text, transparency_title ends
        // the search.
        missingId: {
            id = R.id.gridView;
            NestedGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.shades_divider;
            View shadesDivider = ViewBindings.findChildViewById(rootView, id);
            if (shadesDivider == null) {
                break missingId;
            }

            id = R.id.shades_layout;
            LinearLayout shadesLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadesLayout == null) {
                break missingId;
            }

            id = R.id.transparency_layout;
            LinearLayout transparencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (transparencyLayout == null) {
                break missingId;
            }

            id = R.id.transparency_seekbar;
            SeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
            if (transparencySeekbar == null) {
                break missingId;
            }

            id = R.id.transparency_text;
            TextView transparencyText = ViewBindings.findChildViewById(rootView, id);
            if (transparencyText == null) {
                break missingId;
            }

            id = R.id.transparency_title;
            TextView transparencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (transparencyTitle == null) {
                break missingId;
            }

            // Only reached when all seven lookups returned a view; the root must be a LinearLayout
            // or the cast throws ClassCastException.
            return new ColorPresetsDialogBinding((LinearLayout) rootView, gridView, shadesDivider,
                    shadesLayout, transparencyLayout, transparencySeekbar, transparencyText,
                    transparencyTitle);
        }
        // For instance, a missing transparency_seekbar yields a message ending in a name of the
        // form package:id/transparency_seekbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
