/*
 * Binds R.layout.vip_layout while exposing no child views, so the binding holds only its
 * ConstraintLayout root. inflate loads the layout and bind wraps the root after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;

public final class VipLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private VipLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipLayoutBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so the only failures are a null root, reported as a
        // NullPointerException with message rootView, or a root that is not a ConstraintLayout,
        // which fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VipLayoutBinding((ConstraintLayout) rootView);
    }
}
