/*
 * Binds the views of the custom_dialog_exit_ad layout to typed fields, with a RelativeLayout as
 * the root. inflate builds the tree and hands the root to bind. bind finds seven required
 * descendants one after another and either returns a binding holding all of them or throws, naming
 * the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ExitAdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout exitCancel;

  @NonNull
  public final LinearLayout exitYes;

  /**
   * Looked up as a descendant by id, so it is a separate view from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout fullContainer;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Filled from the view with id mtitle, not from an id matching the field name.
   */
  @NonNull
  public final TextView titleText;

  private ExitAdDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeAd,
      @NonNull FrameLayout container, @NonNull LinearLayout exitCancel,
      @NonNull LinearLayout exitYes, @NonNull RelativeLayout fullContainer,
      @NonNull LinearLayout mainLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeAd = closeAd;
    this.container = container;
    this.exitCancel = exitCancel;
    this.exitYes = exitYes;
    this.fullContainer = fullContainer;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root itself; attaching, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.custom_dialog_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAdDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed lookup leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.closeAd;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields use camel case, so renaming a field
      // does not change which id is searched.
      id = R.id.exit_cancel;
      LinearLayout exitCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_yes;
      LinearLayout exitYes = ViewBindings.findChildViewById(rootView, id);
      if (exitYes == null) {
        break missingId;
      }

      id = R.id.fullContainer;
      RelativeLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all seven references non-null. The root is cast to RelativeLayout, which
      // throws if the layout root is another type.
      return new ExitAdDialogBinding((RelativeLayout) rootView, closeAd, container, exitCancel,
          exitYes, fullContainer, mainLayout, titleText);
    }
    // Runs only after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
