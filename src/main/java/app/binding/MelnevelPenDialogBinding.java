/*
 * Binds the melnevel_pen_dialog layout, a FrameLayout root, to typed references for a
 * RecyclerView, two LinearLayouts and seven TextViews. inflate produces the tree and passes it to
 * bind, which checks btnClose, casts the root, then resolves the remaining nine children in turn
 * before calling the private constructor. The root is stored twice, as rootView behind getRoot and
 * as the public rootFrame field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MelnevelPenDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final LinearLayout penDialogRoot;

    @NonNull
    public final RecyclerView penRecyclerView;

    @NonNull
    public final LinearLayout penTabLayout;

    @NonNull
    public final TextView t3dpen;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tliuxing;

    @NonNull
    public final TextView tsumiao;

    @NonNull
    public final TextView ttuan;

    @NonNull
    public final TextView tvPenHint;

    /**
     * Same object as rootView; it is declared last but is the third constructor argument.
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Parameter order differs from field order: rootFrame sits third, right after btnClose,
     * matching the order in which bind obtains the views.
     */
    private MelnevelPenDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
            @NonNull FrameLayout rootFrame, @NonNull LinearLayout penDialogRoot,
            @NonNull RecyclerView penRecyclerView, @NonNull LinearLayout penTabLayout,
            @NonNull TextView t3dpen, @NonNull TextView title, @NonNull TextView tliuxing,
            @NonNull TextView tsumiao, @NonNull TextView ttuan, @NonNull TextView tvPenHint) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rootFrame = rootFrame;
        this.penDialogRoot = penDialogRoot;
        this.penRecyclerView = penRecyclerView;
        this.penTabLayout = penTabLayout;
        this.t3dpen = t3dpen;
        this.title = title;
        this.tliuxing = tliuxing;
        this.tsumiao = tsumiao;
        this.ttuan = ttuan;
        this.tvPenHint = tvPenHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MelnevelPenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelnevelPenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.melnevel_pen_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelnevelPenDialogBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the current search so that breaking out of this block reports the
        // first absent view; a layout missing both btnClose and ttuan would report only btnClose.
        missingId: {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The root is not looked up because findChildViewById searches only below the given
            // view; placed after the btnClose check, this cast runs only once that view is found,
            // and throws ClassCastException for a root that is not a FrameLayout.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.penDialogRoot;
            LinearLayout penDialogRoot = ViewBindings.findChildViewById(rootView, id);
            if (penDialogRoot == null) {
                break missingId;
            }

            id = R.id.penRecyclerView;
            RecyclerView penRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (penRecyclerView == null) {
                break missingId;
            }

            id = R.id.penTabLayout;
            LinearLayout penTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (penTabLayout == null) {
                break missingId;
            }

            id = R.id.t3dpen;
            TextView t3dpen = ViewBindings.findChildViewById(rootView, id);
            if (t3dpen == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tliuxing;
            TextView tliuxing = ViewBindings.findChildViewById(rootView, id);
            if (tliuxing == null) {
                break missingId;
            }

            id = R.id.tsumiao;
            TextView tsumiao = ViewBindings.findChildViewById(rootView, id);
            if (tsumiao == null) {
                break missingId;
            }

            id = R.id.ttuan;
            TextView ttuan = ViewBindings.findChildViewById(rootView, id);
            if (ttuan == null) {
                break missingId;
            }

            id = R.id.tvPenHint;
            TextView tvPenHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPenHint == null) {
                break missingId;
            }

            // rootFrame fills both the rootView and rootFrame slots, so getRoot() and rootFrame
            // refer to one view.
            return new MelnevelPenDialogBinding(rootFrame, btnClose, rootFrame,
                    penDialogRoot, penRecyclerView, penTabLayout, t3dpen, title, tliuxing, tsumiao,
                    ttuan, tvPenHint);
        }
        // Example: if tvPenHint alone is absent, the nine earlier lookups succeed, id is left at
        // R.id.tvPenHint, and the exception message ends with a name of the form
        // package:id/tvPenHint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
