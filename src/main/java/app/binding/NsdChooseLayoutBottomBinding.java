/*
 * Gives typed access to the views of the nsd_choose_layout_bottom layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind casts the root, looks up fifteen required
 * children by id, and calls the private constructor only when all are found; otherwise it throws,
 * naming the first missing id. The root is reachable both through getRoot and the public
 * layoutRoot field, which hold the same object, and it must be a LinearLayout.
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

public final class NsdChooseLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, set from the one rootView in bind. It is the only field that needs
   * no lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fiveTextView;

  @NonNull
  public final TextView fourTextView;

  @NonNull
  public final ImageView hotImageView;

  @NonNull
  public final LinearLayout hotLinearLayout;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final LinearLayout myLinearLayout;

  @NonNull
  public final ImageView newImageView;

  @NonNull
  public final LinearLayout newLinearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView threeTextView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final LinearLayout typeLinearLayout;

  @NonNull
  public final ImageView zuopinImageView;

  @NonNull
  public final LinearLayout zuopinLinearLayout;

  /**
   * Stores its arguments and does nothing else. The order must match bind's call, because seven
   * LinearLayouts, five TextViews and five ImageViews share types. A swapped pair would compile
   * yet bind the wrong view.
   */
  private NsdChooseLayoutBottomBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutRoot, @NonNull TextView firstTextView,
      @NonNull TextView fiveTextView, @NonNull TextView fourTextView,
      @NonNull ImageView hotImageView, @NonNull LinearLayout hotLinearLayout,
      @NonNull ImageView myImageView, @NonNull LinearLayout myLinearLayout,
      @NonNull ImageView newImageView, @NonNull LinearLayout newLinearLayout,
      @NonNull TextView secondTextView, @NonNull TextView threeTextView,
      @NonNull ImageView typeImageView, @NonNull LinearLayout typeLinearLayout,
      @NonNull ImageView zuopinImageView, @NonNull LinearLayout zuopinLinearLayout) {
    this.rootLayout = rootLayout;
    this.layoutRoot = layoutRoot;
    this.firstTextView = firstTextView;
    this.fiveTextView = fiveTextView;
    this.fourTextView = fourTextView;
    this.hotImageView = hotImageView;
    this.hotLinearLayout = hotLinearLayout;
    this.myImageView = myImageView;
    this.myLinearLayout = myLinearLayout;
    this.newImageView = newImageView;
    this.newLinearLayout = newLinearLayout;
    this.secondTextView = secondTextView;
    this.threeTextView = threeTextView;
    this.typeImageView = typeImageView;
    this.typeLinearLayout = typeLinearLayout;
    this.zuopinImageView = zuopinImageView;
    this.zuopinLinearLayout = zuopinLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For a binding made by inflate, this root is attached to a parent only if attachToParent was
    // true.
    return rootLayout;
  }

  @NonNull
  public static NsdChooseLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdChooseLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams built from parent's type. attachToRoot false
    // keeps the inflated root as the return value, and the attach follows by hand. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nsd_choose_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdChooseLayoutBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // lookup, whatever children are missing. No id is recorded, since the root itself cannot be
      // absent.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // Lookups follow the id names alphabetically, not the numbers in the names, and stop at the
      // first null. If both fourTextView and secondTextView are absent, id holds R.id.fourTextView
      // at the break and that one is reported.
      id = R.id.firstTextView;
      // The generic result is cast to TextView at this assignment, so a view with this id but
      // another class fails here with ClassCastException.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.fiveTextView;
      TextView fiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiveTextView == null) {
        break missingId;
      }

      id = R.id.fourTextView;
      TextView fourTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourTextView == null) {
        break missingId;
      }

      id = R.id.hotImageView;
      ImageView hotImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotImageView == null) {
        break missingId;
      }

      id = R.id.hotLinearLayout;
      LinearLayout hotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLinearLayout == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.myLinearLayout;
      LinearLayout myLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLinearLayout == null) {
        break missingId;
      }

      id = R.id.newImageView;
      ImageView newImageView = ViewBindings.findChildViewById(rootView, id);
      if (newImageView == null) {
        break missingId;
      }

      id = R.id.newLinearLayout;
      LinearLayout newLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.threeTextView;
      TextView threeTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeTextView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.typeLinearLayout;
      LinearLayout typeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLinearLayout == null) {
        break missingId;
      }

      id = R.id.zuopinImageView;
      ImageView zuopinImageView = ViewBindings.findChildViewById(rootView, id);
      if (zuopinImageView == null) {
        break missingId;
      }

      id = R.id.zuopinLinearLayout;
      LinearLayout zuopinLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zuopinLinearLayout == null) {
        break missingId;
      }

      // This cast repeats the one on layoutRoot and cannot fail here, since that cast already
      // succeeded on the same rootView.
      return new NsdChooseLayoutBottomBinding((LinearLayout) rootView, layoutRoot, firstTextView,
          fiveTextView, fourTextView, hotImageView, hotLinearLayout, myImageView, myLinearLayout,
          newImageView, newLinearLayout, secondTextView, threeTextView, typeImageView,
          typeLinearLayout, zuopinImageView, zuopinLinearLayout);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName gives its
    // package:type/entry name for the exception message, for example one ending in
    // id/zuopinLinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
