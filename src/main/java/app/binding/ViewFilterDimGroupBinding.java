/*
 * Binds a small layout rooted in a LinearLayout that holds a FlexboxLayout from the flexbox
 * library and a title TextView. Both inflate overloads build the tree and pass the root to bind.
 * bind resolves the two children in order and stops at the first one that is absent. The resulting
 * instance exposes both children as public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import fennelor.kidspaint.R;

public final class ViewFilterDimGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutDimTags is found by id below the root. It is a separate view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final FlexboxLayout layoutDimTags;

  @NonNull
  public final TextView tvDimTitle;

  private ViewFilterDimGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutDimTags, @NonNull TextView tvDimTitle) {
    this.rootView = rootView;
    this.layoutDimTags = layoutDimTags;
    this.tvDimTitle = tvDimTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDimGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDimGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null because it receives the root through addView.
    View root = inflater.inflate(R.layout.view_filter_dim_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDimGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layoutDimTags;
      FlexboxLayout layoutDimTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutDimTags == null) {
        break missingId;
      }

      id = R.id.tvDimTitle;
      TextView tvDimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDimTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException after both children were found.
      return new ViewFilterDimGroupBinding((LinearLayout) rootView, layoutDimTags, tvDimTitle);
    }
    // If layoutDimTags is missing, the message names it and tvDimTitle is never looked up. If only
    // tvDimTitle is missing, the message names tvDimTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
