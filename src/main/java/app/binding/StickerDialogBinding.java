/*
 * Gives typed access to the sticker dialog layout: a FrameLayout root with a close button, a
 * title, a loading progress bar, a main container, and two recycler views separated by a divider.
 * inflate builds the tree from sticker_dialog_x and hands the root to bind, which looks up each
 * child by ID and throws on the first absent one. rootLayout is the root itself and the same
 * object getRoot() returns. Adapters, loading state and search switching are all driven by the
 * caller through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class StickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Typed as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View searchMainDivider;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Same object as rootView. It is taken by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView title;

  private StickerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView mainRecyclerView,
      @NonNull ConstraintLayout mainView, @NonNull View searchMainDivider,
      @NonNull RecyclerView searchRecyclerView, @NonNull FrameLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.mainView = mainView;
    this.searchMainDivider = searchMainDivider;
    this.searchRecyclerView = searchRecyclerView;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result without parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is sticker_dialog_x. attachToRoot is always false, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sticker_dialog_x, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Each lookup sets id before testing. Example: if searchRecyclerView is missing, five lookups
    // succeed, id becomes R.id.searchRecyclerView, and the error names it without the title being
    // searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.searchMainDivider;
      View searchMainDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchMainDivider == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when title is missing too.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both RecyclerView arguments share a type, so their order must match the constructor or the
      // main and search lists would be swapped without any compile error.
      return new StickerDialogBinding((FrameLayout) rootView, btnClose, loadingProgressBar,
          mainRecyclerView, mainView, searchMainDivider, searchRecyclerView, rootLayout, title);
    }
    // Converts the integer ID of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
