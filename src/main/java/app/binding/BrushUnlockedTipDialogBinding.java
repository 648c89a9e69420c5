/*
 * Binds the dialog_brush_unlocked_tip layout to typed fields for a try button, an image, a
 * description and a title under a FrameLayout root. Both inflate overloads end in bind. bind looks
 * up the four children by id in a fixed order and builds the instance only when all of them are
 * found. Otherwise it throws, naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class BrushUnlockedTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tryButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a view; the fields are therefore never null.
   */
  private BrushUnlockedTipDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tryButton,
      @NonNull ImageView image, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tryButton = tryButton;
    this.image = image;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushUnlockedTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushUnlockedTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so its layout params apply.
    // attachToParent true then calls addView, which needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.dialog_brush_unlocked_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushUnlockedTipDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The order
    // is btnTry, img, tvDesc, tvTitle, and only the first absent one is reported.
    missingId: {
      id = R.id.btnTry;
      TextView tryButton = ViewBindings.findChildViewById(rootView, id);
      if (tryButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new BrushUnlockedTipDialogBinding((FrameLayout) rootView, tryButton, image,
          descriptionText, titleText);
    }
    // For example, with tvDesc absent the break leaves id at R.id.tvDesc, and getResourceName
    // turns that int into the readable name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
