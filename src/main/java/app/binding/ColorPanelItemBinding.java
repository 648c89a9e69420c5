/*
 * Inflates the color item layout and keeps typed references to its image view, its color panel
 * view and its FrameLayout root. Both inflate overloads end in bind. bind does the id lookups and
 * is the only caller of the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.colorpicker.ColorPanelView;

public final class ColorPanelItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView colorImageView;

    @NonNull
    public final ColorPanelView colorPanelView;

    private ColorPanelItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorImageView,
            @NonNull ColorPanelView colorPanelView) {
      this.rootView = rootView;
      this.colorImageView = colorImageView;
      this.colorPanelView = colorPanelView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
return rootView;
}

    @NonNull
    public static ColorPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

    @NonNull
    public static ColorPanelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
// Inflating with attach set to false still lets a given parent supply layout params for the root.
// Because the root is added separately afterwards, passing true needs a non-null parent.
View root = inflater.inflate(R.layout.cpv_color_item_circle_x, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

    @NonNull
    public static ColorPanelItemBinding bind(@NonNull View rootView) {
// Look up each child view; the first one missing leaves the block and is reported by its id.
int id;
missingId: {
id = R.id.cpv_color_image_view;
ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
if (colorImageView == null) {
break missingId;
}

id = R.id.cpv_color_panel_view;
ColorPanelView colorPanelView = ViewBindings.findChildViewById(rootView, id);
if (colorPanelView == null) {
break missingId;
}

// The root must be a FrameLayout. The cast runs only after both children are found, so a root of
// another type fails here with a ClassCastException.
return new ColorPanelItemBinding((FrameLayout) rootView, colorImageView, colorPanelView);
}
// This line is reached only through a break. At that point id still holds the id that was not
// found, and getResourceName turns it into its package:type/entry name for the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
