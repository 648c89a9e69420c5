/*
 * Binds nsd_share_view_layout: inflate creates the tree, and bind resolves four required children
 * and requires a LinearLayout root, which is also exposed as rootLayout. The first missing child
 * stops binding with a NullPointerException naming its id, so a returned binding holds only
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class NsdShareViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * Bound from the view with id tvReTxt.
   */
  @NonNull
  public final TextView retryText;

  private NsdShareViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainImage, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleInfo, @NonNull TextView tvInfo, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.rootLayout = rootLayout;
    this.titleInfo = titleInfo;
    this.tvInfo = tvInfo;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.nsd_share_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdShareViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Only this lookup precedes the root cast, so a missing mainImg is reported before the root
      // type is checked.
      id = R.id.mainImg;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after mainImg was
      // found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvReTxt;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // rootView and rootLayout passed here refer to the same LinearLayout.
      return new NsdShareViewLayoutBinding((LinearLayout) rootView, mainImage, rootLayout,
          titleInfo, tvInfo, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
