/*
 * Gives typed access to the views of the melnevel_background_dialog layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and calls the private constructor only once all are found; otherwise it throws, naming the
 * first missing id. The root is exposed twice, through getRoot and the public layoutRoot field,
 * and must be a ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * 涂鸦--背景弹框
 */
public final class MelnevelBackgroundDialogBinding implements ViewBinding {
  /**
   * Root of R.layout.melnevel_background_dialog. The public layoutRoot field refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView background_camera;

  @NonNull
  public final TextView background_color_more;

  @NonNull
  public final TextView background_photo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout leftMenuLayout;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout rightListContainer;

  @NonNull
  public final TextView tcolor;

  @NonNull
  public final RecyclerView textureRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ttexture;

  /**
   * Stores its arguments and does nothing else. The order must match bind's call, because six
   * TextViews, two RecyclerViews and two ConstraintLayouts share types. A swapped pair would
   * compile yet bind the wrong view.
   */
  private MelnevelBackgroundDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView background_camera, @NonNull TextView background_color_more,
      @NonNull TextView background_photo, @NonNull ImageView btnClose,
      @NonNull RecyclerView colorsRecyclerView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout leftMenuLayout, @NonNull ConstraintLayout layoutRoot,
      @NonNull FrameLayout rightListContainer, @NonNull TextView tcolor,
      @NonNull RecyclerView textureRecyclerView, @NonNull TextView title,
      @NonNull TextView ttexture) {
    this.rootLayout = rootLayout;
    this.background_camera = background_camera;
    this.background_color_more = background_color_more;
    this.background_photo = background_photo;
    this.btnClose = btnClose;
    this.colorsRecyclerView = colorsRecyclerView;
    this.contentLayout = contentLayout;
    this.leftMenuLayout = leftMenuLayout;
    this.layoutRoot = layoutRoot;
    this.rightListContainer = rightListContainer;
    this.tcolor = tcolor;
    this.textureRecyclerView = textureRecyclerView;
    this.title = title;
    this.ttexture = ttexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MelnevelBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnevelBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from parent's type.
    // attachToRoot false keeps the inflated root as the return value, and the attach happens
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.melnevel_background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnevelBackgroundDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing view in this order is reported.
      // If btnClose and title are both absent, btnClose is named.
      id = R.id.background_camera;
      TextView background_camera = ViewBindings.findChildViewById(rootView, id);
      if (background_camera == null) {
        break missingId;
      }

      id = R.id.background_color_more;
      TextView background_color_more = ViewBindings.findChildViewById(rootView, id);
      if (background_color_more == null) {
        break missingId;
      }

      id = R.id.background_photo;
      TextView background_photo = ViewBindings.findChildViewById(rootView, id);
      if (background_photo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.colorsRecyclerView;
      RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leftMenuLayout;
      LinearLayout leftMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuLayout == null) {
        break missingId;
      }

      // The root is its own layoutRoot, so it needs no lookup or id and cannot be missing. This
      // cast comes after seven lookups. If one of them failed, bind reports that view and never
      // casts; otherwise a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rightListContainer;
      FrameLayout rightListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightListContainer == null) {
        break missingId;
      }

      id = R.id.tcolor;
      TextView tcolor = ViewBindings.findChildViewById(rootView, id);
      if (tcolor == null) {
        break missingId;
      }

      id = R.id.textureRecyclerView;
      RecyclerView textureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textureRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ttexture;
      TextView ttexture = ViewBindings.findChildViewById(rootView, id);
      if (ttexture == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so both root parameters receive the same object.
      return new MelnevelBackgroundDialogBinding((ConstraintLayout) rootView, background_camera,
          background_color_more, background_photo, btnClose, colorsRecyclerView, contentLayout,
          leftMenuLayout, layoutRoot, rightListContainer, tcolor, textureRecyclerView, title,
          ttexture);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName gives its
    // package:type/entry name for the exception message, for example one ending in id/ttexture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
