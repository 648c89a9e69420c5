/*
 * Binds the fragment_image_edit_filter layout to typed fields: a LinearLayout root holding two
 * ImageViews and a RecyclerView. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by id and returns the binding only when all three exist, throwing
 * NullPointerException otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class FragmentImageEditFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCameraCloseFilter;

  @NonNull
  public final ImageView btnCameraFavourite;

  @NonNull
  public final RecyclerView filterListView;

  private FragmentImageEditFilterBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView btnCameraCloseFilter,
      @NonNull ImageView btnCameraFavourite,
      @NonNull RecyclerView filterListView) {
    this.rootView = rootView;
    this.btnCameraCloseFilter = btnCameraCloseFilter;
    this.btnCameraFavourite = btnCameraFavourite;
    this.filterListView = filterListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view and uses the parent only for layout params. addView
    // attaches it afterwards when requested, which fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_image_edit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_camera_closefilter, btn_camera_favourite, filter_listView. The snake-case
    // ids map to camel-case fields, so btn_camera_closefilter becomes btnCameraCloseFilter. A miss
    // breaks out with id still holding the failing entry.
    missingId: {
      id = R.id.btn_camera_closefilter;
      ImageView btnCameraCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraCloseFilter == null) {
        break missingId;
      }

      id = R.id.btn_camera_favourite;
      ImageView btnCameraFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFavourite == null) {
        break missingId;
      }

      id = R.id.filter_listView;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other type throws ClassCastException here.
      return new FragmentImageEditFilterBinding((LinearLayout) rootView, btnCameraCloseFilter,
          btnCameraFavourite, filterListView);
    }
    // The id left from the failed step is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
