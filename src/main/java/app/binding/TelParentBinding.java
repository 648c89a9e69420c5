/*
 * Binds the activity_tel_parent layout, rooted in a ConstraintLayout, to two ImageViews and two
 * TextViews; inflate builds the tree and bind looks up the four children by ID. The first missing
 * child stops bind with an exception naming it, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class TelParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeshare;

  @NonNull
  public final TextView linetext;

  @NonNull
  public final ImageView mback;

  @NonNull
  public final TextView title;

  private TelParentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView likeshare,
      @NonNull TextView linetext, @NonNull ImageView mback, @NonNull TextView title) {
    this.rootView = rootView;
    this.likeshare = likeshare;
    this.linetext = linetext;
    this.mback = mback;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout parameters; attaching is a
    // later addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tel_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelParentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; for example, if mback is missing, likeshare and linetext were
    // found, the block is left and id still holds R.id.mback.
    missingId: {
      id = R.id.likeshare;
      ImageView likeshare = ViewBindings.findChildViewById(rootView, id);
      if (likeshare == null) {
        break missingId;
      }

      id = R.id.linetext;
      TextView linetext = ViewBindings.findChildViewById(rootView, id);
      if (linetext == null) {
        break missingId;
      }

      id = R.id.mback;
      ImageView mback = ViewBindings.findChildViewById(rootView, id);
      if (mback == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new TelParentBinding((ConstraintLayout) rootView, likeshare, linetext, mback, title);
    }
    // Reached only through a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
