package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Record Permission Dialog Binding接口实现对象
 */
public final class RecordPermissionDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnPermAllow;

    @NonNull
    public final Button btnPermCancel;

    @NonNull
    public final TextView tvPermDesc;

    @NonNull
    public final TextView tvPermTips;

    @NonNull
    public final TextView tvPermTitle;

    @NonNull
    public final View vAccentCircle;

    private RecordPermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnPermAllow,
            @NonNull Button btnPermCancel, @NonNull TextView tvPermDesc, @NonNull TextView tvPermTips,
            @NonNull TextView tvPermTitle, @NonNull View vAccentCircle) {
        this.rootView = rootView;
        this.btnPermAllow = btnPermAllow;
        this.btnPermCancel = btnPermCancel;
        this.tvPermDesc = tvPermDesc;
        this.tvPermTips = tvPermTips;
        this.tvPermTitle = tvPermTitle;
        this.vAccentCircle = vAccentCircle;
    }

    @NonNull
    public static RecordPermissionDialogBinding bind(@NonNull View view) {
        // The order is btnPermAllow, btnPermCancel, tvPermDesc, tvPermTips, tvPermTitle,
        // vAccentCircle. A missing tvPermTips, for example, stops the chain there and leaves id
        // pointing at tvPermTips.
        int id = R.id.btnPermAllow;
        Button btnPermAllow = (Button) ViewBindings.findChildViewById(view, id);
        if (btnPermAllow != null) {
            id = R.id.btnPermCancel;
            Button btnPermCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (btnPermCancel != null) {
                id = R.id.tvPermDesc;
                TextView tvPermDesc = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPermDesc != null) {
                    id = R.id.tvPermTips;
                    TextView tvPermTips = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPermTips != null) {
                        id = R.id.tvPermTitle;
                        TextView tvPermTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPermTitle != null) {
                            id = R.id.vAccentCircle;
                            // This lookup needs no cast because the field is a plain View. Only a
                            // missing ID, not a type mismatch, can fail this step.
                            View vAccentCircle = ViewBindings.findChildViewById(view, id);
                            if (vAccentCircle != null) {
                                // The root is cast only here, after all six children are found. A
                                // root that is not a FrameLayout throws ClassCastException instead
                                // of the missing-view exception.
                                return new RecordPermissionDialogBinding((FrameLayout) view,
                                        btnPermAllow, btnPermCancel, tvPermDesc, tvPermTips, tvPermTitle,
                                        vAccentCircle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message points
        // to the exact view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecordPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root gets no layout parameters from the inflater. The caller is
        // expected to place the returned view itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is still passed when attachToRoot is false. That lets the root's layout
        // attributes produce parameters for that parent type before any manual addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_record_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
