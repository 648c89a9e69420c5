/*
 * Binds the nsd_search_list_activity layout: two progress bars, a SmartRefreshLayout with header
 * and footer containers, and a RecyclerView, all under a ConstraintLayout root. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind. bind resolves
 * every view by id before constructing, so a returned instance has no null field. When any view is
 * absent, bind throws and names the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fennelor.kidspaint.R;

public final class NsdSearchListActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressLoadingDialog;

    @NonNull
    public final ProgressBar progressLoadingDialog2;

    /**
     * Its class comes from the SmartRefreshLayout library, so the view found under this id must be
     * that class or a subclass of it.
     */
    @NonNull
    public final SmartRefreshLayout refreshlayout;

    @NonNull
    public final RelativeLayout rlFooterRefresh;

    @NonNull
    public final RelativeLayout rlHeaderRefresh;

    @NonNull
    public final RecyclerView rvWaterfall;

    private NsdSearchListActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressLoadingDialog,
            @NonNull ProgressBar progressLoadingDialog2,
            @NonNull SmartRefreshLayout refreshlayout, @NonNull RelativeLayout rlFooterRefresh,
            @NonNull RelativeLayout rlHeaderRefresh, @NonNull RecyclerView rvWaterfall) {
        this.rootView = rootView;
        this.progressLoadingDialog = progressLoadingDialog;
        this.progressLoadingDialog2 = progressLoadingDialog2;
        this.refreshlayout = refreshlayout;
        this.rlFooterRefresh = rlFooterRefresh;
        this.rlHeaderRefresh = rlHeaderRefresh;
        this.rvWaterfall = rvWaterfall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsdSearchListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach; the caller places getRoot() wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsdSearchListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because addView below
        // performs the attach. Passing true for attachToParent with a null parent fails at that
        // call.
        View root = inflater.inflate(R.layout.nsd_search_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsdSearchListActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id still set to the failed lookup. Views
        // are checked in the order written, so with both progress bars found and refreshlayout
        // missing, id is R.id.refreshlayout.
        missingId: {
            id = R.id.progress_loading_dialog;
            ProgressBar progressLoadingDialog = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingDialog == null) {
                break missingId;
            }

            id = R.id.progress_loading_dialog2;
            ProgressBar progressLoadingDialog2 = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingDialog2 == null) {
                break missingId;
            }

            id = R.id.refreshlayout;
            // If a view with this id exists but is not a SmartRefreshLayout, assigning the generic
            // result throws ClassCastException instead of taking the break.
            SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayout == null) {
                break missingId;
            }

            id = R.id.rl_footer_refresh;
            RelativeLayout rlFooterRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlFooterRefresh == null) {
                break missingId;
            }

            id = R.id.rl_header_refresh;
            RelativeLayout rlHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderRefresh == null) {
                break missingId;
            }

            id = R.id.rv_waterfall;
            RecyclerView rvWaterfall = ViewBindings.findChildViewById(rootView, id);
            if (rvWaterfall == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new NsdSearchListActivityBinding((ConstraintLayout) rootView,
                    progressLoadingDialog, progressLoadingDialog2, refreshlayout, rlFooterRefresh,
                    rlHeaderRefresh, rvWaterfall);
        }
        // The resource name of the id that was not found goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
