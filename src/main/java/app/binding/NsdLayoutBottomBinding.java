/*
 * Binds nsd_layout_bottom, whose root is a LinearLayout, to final fields for twelve required
 * children: six TextView or ImageView items and their LinearLayout containers. inflate builds the
 * tree and passes its root to bind. bind casts the root first, then looks up each child in turn,
 * then calls the private constructor with the root stored twice. If any child is missing, bind
 * throws, and no partly filled instance can exist.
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

/**
 * Implements ViewBinding so generic code can get the root. All twelve child fields plus rootCopy
 * are public and final.
 */
public final class NsdLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView: both are set from the single cast in bind.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final TextView firstTextView;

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
   * Private and reached only through bind, which passes only non-null views, so every field is
   * non-null.
   */
  private NsdLayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootCopy,
      @NonNull TextView firstTextView, @NonNull TextView fourTextView,
      @NonNull ImageView hotImageView, @NonNull LinearLayout hotLinearLayout,
      @NonNull ImageView myImageView, @NonNull LinearLayout myLinearLayout,
      @NonNull TextView secondTextView, @NonNull TextView threeTextView,
      @NonNull ImageView typeImageView, @NonNull LinearLayout typeLinearLayout,
      @NonNull ImageView zuopinImageView, @NonNull LinearLayout zuopinLinearLayout) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.firstTextView = firstTextView;
    this.fourTextView = fourTextView;
    this.hotImageView = hotImageView;
    this.hotLinearLayout = hotLinearLayout;
    this.myImageView = myImageView;
    this.myLinearLayout = myLinearLayout;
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
    // Returns the root typed as LinearLayout, narrower than the interface's View.
    return rootView;
  }

  @NonNull
  public static NsdLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching through the inflater would make it
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.nsd_layout_bottom, parent, false);
    if (attachToParent) {
      // The parent is not null-checked. Passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdLayoutBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout rootCopy = (LinearLayout) rootView;

      // Children are checked in this fixed order, and the first miss ends the search. For example,
      // if typeImageView is missing, eight lookups succeed first, id holds R.id.typeImageView at
      // the break, and the last three ids are never checked.
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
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

      // Reached only when all twelve lookups returned non-null. The second cast repeats the
      // earlier one on the same object.
      return new NsdLayoutBottomBinding((LinearLayout) rootView, rootCopy, firstTextView,
          fourTextView, hotImageView, hotLinearLayout, myImageView, myLinearLayout, secondTextView,
          threeTextView, typeImageView, typeLinearLayout, zuopinImageView, zuopinLinearLayout);
    }
    // Looks up the resource name of the id that failed, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
