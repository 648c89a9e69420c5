/*
 * Binds the nsd_draw_layout_bottom layout: four groups, each made of a LinearLayout, an ImageView
 * and a TextView and prefixed my, new, type and zuopin, under a LinearLayout root. inflate
 * inflates the layout and hands the root to bind. bind first casts the root itself, then resolves
 * the twelve child views in id order and throws a NullPointerException naming the first one it
 * cannot find. The root is exposed twice, once through getRoot and once as the public rootLayout
 * field.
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

public final class NsdDrawLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than from an id lookup.
   * It gives callers a public LinearLayout handle to the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final LinearLayout myLinearLayout;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final ImageView newImageView;

  @NonNull
  public final LinearLayout newLinearLayout;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final LinearLayout typeLinearLayout;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final ImageView zuopinImageView;

  @NonNull
  public final LinearLayout zuopinLinearLayout;

  @NonNull
  public final TextView zuopinTextView;

  /**
   * Twelve child views of three repeating types are passed positionally, so the argument order
   * here and in bind must stay in step.
   */
  private NsdDrawLayoutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView myImageView,
      @NonNull LinearLayout myLinearLayout, @NonNull TextView myTextView,
      @NonNull ImageView newImageView, @NonNull LinearLayout newLinearLayout,
      @NonNull TextView newTextView, @NonNull ImageView typeImageView,
      @NonNull LinearLayout typeLinearLayout, @NonNull TextView typeTextView,
      @NonNull ImageView zuopinImageView, @NonNull LinearLayout zuopinLinearLayout,
      @NonNull TextView zuopinTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.myImageView = myImageView;
    this.myLinearLayout = myLinearLayout;
    this.myTextView = myTextView;
    this.newImageView = newImageView;
    this.newLinearLayout = newLinearLayout;
    this.newTextView = newTextView;
    this.typeImageView = typeImageView;
    this.typeLinearLayout = typeLinearLayout;
    this.typeTextView = typeTextView;
    this.zuopinImageView = zuopinImageView;
    this.zuopinLinearLayout = zuopinLinearLayout;
    this.zuopinTextView = zuopinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdDrawLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdDrawLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.nsd_draw_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdDrawLayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-id check. id is not yet assigned at this point, but no break can happen
      // before the first lookup sets it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The groups are resolved in id order: my, new, type, zuopin. Within each group the order is
      // ImageView, LinearLayout, TextView, so the first gap in that sequence is the one reported.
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

      id = R.id.myTextView;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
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

      id = R.id.newTextView;
      TextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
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

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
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

      id = R.id.zuopinTextView;
      TextView zuopinTextView = ViewBindings.findChildViewById(rootView, id);
      if (zuopinTextView == null) {
        break missingId;
      }

      // rootView and rootLayout are the same reference passed twice. One backs getRoot and the
      // other backs the public field.
      return new NsdDrawLayoutBottomBinding((LinearLayout) rootView, rootLayout, myImageView,
          myLinearLayout, myTextView, newImageView, newLinearLayout, newTextView, typeImageView,
          typeLinearLayout, typeTextView, zuopinImageView, zuopinLinearLayout, zuopinTextView);
    }
    // Only a break reaches this line. id holds the lookup that failed, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
