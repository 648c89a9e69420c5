/*
 * Binds the endingstage layout, whose root is a ScrollView, exposing three Buttons and two
 * TextViews as final public fields. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing tree to bind. Both paths end in the private constructor,
 * which is reached only after all five children have been found by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Every view reference is final and set once by the constructor, so a binding stays tied to the
 * one tree it was built from.
 */
public final class EndingStageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final TextView titleText;

  private EndingStageBinding(@NonNull ScrollView rootView, @NonNull Button continueButton,
      @NonNull Button rateButton, @NonNull Button shareButton, @NonNull TextView lockedText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.lockedText = lockedText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndingStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndingStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the root is done next, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.endingstage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndingStageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. For example, a tree lacking
    // txtLocked leaves id at R.id.txtLocked, and the message names it even if txtTitle is also
    // absent.
    missingId: {
      id = R.id.btnContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.txtLocked;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new EndingStageBinding((ScrollView) rootView, continueButton, rateButton, shareButton,
          lockedText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
