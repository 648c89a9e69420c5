/*
 * Holds typed references for a layout whose root is a ConstraintLayout containing one required
 * Button. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds the button among the root's children and wraps the root and the button in a new
 * instance. bind can also wrap a tree that was inflated some other way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CommonItemJianbiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mbtn;

  private CommonItemJianbiBinding(@NonNull ConstraintLayout rootView, @NonNull Button mbtn) {
    this.rootView = rootView;
    this.mbtn = mbtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemJianbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemJianbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_item_jianbi;
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CommonItemJianbiBinding.bind(root);
  }

  @NonNull
  public static CommonItemJianbiBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, the break jumps past the return to the throw. id still holds the
    // button's id there, and getResourceName turns it into the readable name used in the exception
    // message.
    missingId: {
      id = R.id.mbtn;
      Button mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      return new CommonItemJianbiBinding((ConstraintLayout) rootView, mbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
