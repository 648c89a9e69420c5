/*
 * Inflates or wraps the ccp_txtcolor_item layout and hands back typed references to its
 * LinearLayout root and its three children, two ImageViews and a TextView. Both inflate overloads
 * end in bind, which finds each child by ID and builds the holder, so bind is where a layout whose
 * structure differs from what is expected fails.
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

public final class CcpTxtColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView textView;

  private CcpTxtColorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView color,
      @NonNull ImageView done, @NonNull TextView textView) {
    this.rootView = rootView;
    this.color = color;
    this.done = done;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcpTxtColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcpTxtColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view. Adding happens just below, so with attachToParent true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.ccp_txtcolor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcpTxtColorItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If the done lookup fails, id still holds R.id.done when the break lands on the throw, so the
    // message names done rather than color.
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CcpTxtColorItemBinding((LinearLayout) rootView, color, done, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
