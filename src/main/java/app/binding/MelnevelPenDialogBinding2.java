/*
 * Binds the pen settings dialog layout, whose root is a FrameLayout, to typed fields for a close
 * button, two LinearLayouts, a RecyclerView, a ConstraintLayout, a SwitchButton, a SeekBar and a
 * clip container. inflate reads the melnevel_pen_dialog_x layout and always hands the tree to
 * bind. bind looks up eight children in a fixed order and stops at the first one missing,
 * reporting its resource name; rootContainer is not looked up but is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.customerviews.SwitchButton;

public final class MelnevelPenDialogBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout linearLayoutCompat3;

  @NonNull
  public final LinearLayout loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Filled from the view with ID pensize_auto; the underscored IDs map to these camelCase field
   * names.
   */
  @NonNull
  public final SwitchButton pensizeAuto;

  @NonNull
  public final SeekBar pensizeSeekBar;

  @NonNull
  public final FrameLayout recyclerClipContainer;

  private MelnevelPenDialogBinding2(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout linearLayoutCompat3, @NonNull LinearLayout loadingProgressBar,
      @NonNull RecyclerView mainRecyclerView, @NonNull ConstraintLayout mainView,
      @NonNull FrameLayout rootContainer, @NonNull SwitchButton pensizeAuto,
      @NonNull SeekBar pensizeSeekBar, @NonNull FrameLayout recyclerClipContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.mainView = mainView;
    this.rootContainer = rootContainer;
    this.pensizeAuto = pensizeAuto;
    this.pensizeSeekBar = pensizeSeekBar;
    this.recyclerClipContainer = recyclerClipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnevelPenDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnevelPenDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attaching is a separate addView
    // call, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.melnevel_pen_dialog_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnevelPenDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves id on the missing view; for
    // example, if mainView is absent, the first four lookups have passed and the message names
    // mainView.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayout linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast without a lookup or null check; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.pensize_auto;
      // The found view is cast to the declared type at this assignment, so a pensize_auto view
      // that is not a SwitchButton fails with ClassCastException instead of returning null.
      SwitchButton pensizeAuto = ViewBindings.findChildViewById(rootView, id);
      if (pensizeAuto == null) {
        break missingId;
      }

      id = R.id.pensize_SeekBar;
      SeekBar pensizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pensizeSeekBar == null) {
        break missingId;
      }

      id = R.id.recyclerClipContainer;
      FrameLayout recyclerClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClipContainer == null) {
        break missingId;
      }

      return new MelnevelPenDialogBinding2((FrameLayout) rootView, btnClose,
          linearLayoutCompat3, loadingProgressBar, mainRecyclerView, mainView, rootContainer,
          pensizeAuto, pensizeSeekBar, recyclerClipContainer);
    }
    // Only reached through a break; getResourceName turns id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
