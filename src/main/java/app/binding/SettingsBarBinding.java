/*
 * Binds the settingsbar layout, a LinearLayout root holding an icon and a SeekBar. Both inflate
 * overloads inflate the layout and end in bind, which finds the two children by id. If either
 * child is missing, bind throws with that child's resource name, so both fields of a returned
 * instance are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class SettingsBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SeekBar seekbar;

    private SettingsBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull SeekBar seekbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The attach happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.settingsbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBarBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked first, so if both children are missing, the exception names the
        // icon.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a LinearLayout; any other class
            // throws ClassCastException.
            return new SettingsBarBinding((LinearLayout) rootView, icon, seekbar);
        }
        // Reached only when a lookup returned null; id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
