/*
 * Binds the paint_old_activity layout, a drawing screen with a custom paint view, color picker and
 * sticker view, to typed references. The inflate methods build the tree and pass the root to bind,
 * which looks up each required child in a fixed order. The first missing view stops the search and
 * raises a NullPointerException naming that id. Fields are final and set once in the private
 * constructor, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.customerviews.PaintImageView;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.holo.ColorPicker;

/**
 * Only inflate and bind can create an instance, and only when every listed view exists, so no
 * field is ever null.
 */
public final class PaintOldActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorsRecycler;

  @NonNull
  public final LinearLayout colorsmainLayout;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout loadingProgressBar;

  /**
   * PaintImageView is a custom class; the layout must declare it or a subclass at this id, or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final PaintImageView mainView;

  @NonNull
  public final LinearLayout moshuLayout;

  @NonNull
  public final ColorPicker penColorPicker;

  @NonNull
  public final RecyclerView pencilRecycler;

  @NonNull
  public final CheckBox randomCheckbox;

  @NonNull
  public final StickerView shilitu;

  @NonNull
  public final LinearLayout tclear;

  @NonNull
  public final ImageView tdianzan;

  @NonNull
  public final LinearLayout tdone;

  @NonNull
  public final LinearLayout texit;

  @NonNull
  public final LinearLayout tmenuChooseColor;

  @NonNull
  public final LinearLayout ttuya;

  /**
   * Stores references only; the null checks have already run in bind.
   */
  private PaintOldActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorsRecycler, @NonNull LinearLayout colorsmainLayout,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout loadingProgressBar,
      @NonNull PaintImageView mainView, @NonNull LinearLayout moshuLayout,
      @NonNull ColorPicker penColorPicker, @NonNull RecyclerView pencilRecycler,
      @NonNull CheckBox randomCheckbox, @NonNull StickerView shilitu, @NonNull LinearLayout tclear,
      @NonNull ImageView tdianzan, @NonNull LinearLayout tdone, @NonNull LinearLayout texit,
      @NonNull LinearLayout tmenuChooseColor, @NonNull LinearLayout ttuya) {
    this.rootView = rootView;
    this.colorsRecycler = colorsRecycler;
    this.colorsmainLayout = colorsmainLayout;
    this.linearLayout7 = linearLayout7;
    this.loadingProgressBar = loadingProgressBar;
    this.mainView = mainView;
    this.moshuLayout = moshuLayout;
    this.penColorPicker = penColorPicker;
    this.pencilRecycler = pencilRecycler;
    this.randomCheckbox = randomCheckbox;
    this.shilitu = shilitu;
    this.tclear = tclear;
    this.tdianzan = tdianzan;
    this.tdone = tdone;
    this.texit = texit;
    this.tmenuChooseColor = tmenuChooseColor;
    this.ttuya = ttuya;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintOldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintOldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned View as the inflated root rather than
    // the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.paint_old_activity, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it; another root type
   * passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static PaintOldActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this labeled block with id naming the failed lookup, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.colors_recycler;
      // Each typed assignment casts the found view, so a view of an incompatible class at this id
      // throws ClassCastException rather than returning null.
      RecyclerView colorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecycler == null) {
        break missingId;
      }

      id = R.id.colorsmainLayout;
      LinearLayout colorsmainLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsmainLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainView;
      PaintImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.moshuLayout;
      LinearLayout moshuLayout = ViewBindings.findChildViewById(rootView, id);
      if (moshuLayout == null) {
        break missingId;
      }

      id = R.id.pen_color_picker;
      // ColorPicker is a custom widget class, and the layout must use it or a subclass at this id.
      ColorPicker penColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (penColorPicker == null) {
        break missingId;
      }

      id = R.id.pencil_recycler;
      RecyclerView pencilRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pencilRecycler == null) {
        break missingId;
      }

      id = R.id.randomCheckbox;
      // Only the view's existence and type are checked here; its checked state is left as the
      // layout defines it.
      CheckBox randomCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (randomCheckbox == null) {
        break missingId;
      }

      id = R.id.shilitu;
      // StickerView is a custom class and is subject to the same exact-type rule as the other
      // custom views.
      StickerView shilitu = ViewBindings.findChildViewById(rootView, id);
      if (shilitu == null) {
        break missingId;
      }

      id = R.id.tclear;
      LinearLayout tclear = ViewBindings.findChildViewById(rootView, id);
      if (tclear == null) {
        break missingId;
      }

      id = R.id.tdianzan;
      ImageView tdianzan = ViewBindings.findChildViewById(rootView, id);
      if (tdianzan == null) {
        break missingId;
      }

      id = R.id.tdone;
      LinearLayout tdone = ViewBindings.findChildViewById(rootView, id);
      if (tdone == null) {
        break missingId;
      }

      id = R.id.texit;
      LinearLayout texit = ViewBindings.findChildViewById(rootView, id);
      if (texit == null) {
        break missingId;
      }

      id = R.id.tmenu_choose_color;
      LinearLayout tmenuChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tmenuChooseColor == null) {
        break missingId;
      }

      // Last lookup. With several views missing, only the first in this order is reported; for
      // example, a missing colors_recycler hides a missing ttuya.
      id = R.id.ttuya;
      LinearLayout ttuya = ViewBindings.findChildViewById(rootView, id);
      if (ttuya == null) {
        break missingId;
      }

      // The root cast happens only here, once every child has been found.
      return new PaintOldActivityBinding((ConstraintLayout) rootView, colorsRecycler,
          colorsmainLayout, linearLayout7, loadingProgressBar, mainView, moshuLayout, penColorPicker,
          pencilRecycler, randomCheckbox, shilitu, tclear, tdianzan, tdone, texit, tmenuChooseColor,
          ttuya);
    }
    // Yields the full package:type/entry name, so a missing tdone produces a message ending in
    // id/tdone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
