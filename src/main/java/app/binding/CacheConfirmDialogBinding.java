/*
 * Binds dialog_cache_confirm to a LinearLayout root with left and right buttons, a message text
 * and a title text. bind resolves those four children by id and fails at the first one absent.
 * container is not looked up: it is the root cast to LinearLayout, so container and getRoot return
 * the same object. Both inflate overloads inflate detached and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CacheConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all four child lookups succeeded.
   */
  private CacheConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView leftButton,
      @NonNull TextView rightButton, @NonNull LinearLayout container,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.container = container;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacheConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, addView does the attaching and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_cache_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups run btnLeft, btnRight, tvMessage, tvTitle; the first null leaves the block with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.btnLeft;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root itself is taken by a cast, which
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CacheConfirmDialogBinding((LinearLayout) rootView, leftButton, rightButton,
          container, messageText, titleText);
    }
    // For example, if tvMessage is missing, id equals R.id.tvMessage here and the message ends
    // with that id's resource name, even though both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
