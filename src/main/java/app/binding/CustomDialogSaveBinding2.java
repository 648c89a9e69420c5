/*
 * Binds the custom_dialog_save_x layout, whose ConstraintLayout root holds five required
 * ImageViews. inflate builds the tree and passes the root to bind, which checks each child in
 * turn, throws as soon as one is missing, and then builds the instance through the private
 * constructor. The containerLayout field and getRoot return the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogSaveBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPaint;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private CustomDialogSaveBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnPaint, @NonNull ImageView btnSave, @NonNull ImageView btnShare,
      @NonNull ImageView imageView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPaint = btnPaint;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSaveBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSaveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root and not the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_save_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSaveBinding2 bind(@NonNull View rootView) {
    // Each lookup throws on its own instead of breaking to a shared handler. The outcome is the
    // same: a NullPointerException naming the first missing id, in the order btnClose, btnPaint,
    // btnSave, btnShare, imageView.
    int id = R.id.btnClose;
    ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused, so each message names the id just searched.
    id = R.id.btnPaint;
    ImageView btnPaint = ViewBindings.findChildViewById(rootView, id);
    if (btnPaint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.btnSave;
    ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.btnShare;
    ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
    if (btnShare == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast runs only after every child has been found, so a missing child is reported before
    // a wrong root type. A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    return new CustomDialogSaveBinding2((ConstraintLayout) rootView, btnClose, btnPaint, btnSave,
        btnShare, imageView, containerLayout);
  }
}
