/*
 * Binds the activity_interdance layout: inflate builds it, and bind finds the single required
 * ImageView danceImg and wraps it with the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ActivityInterdanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView danceImg;

  private ActivityInterdanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView danceImg) {
    this.rootView = rootView;
    this.danceImg = danceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterdanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterdanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when asked, so bind gets the layout's
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_interdance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterdanceBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed. A missing danceImg throws right here, with
    // its resource name in the message.
    int id = R.id.danceImg;
    ImageView danceImg = ViewBindings.findChildViewById(rootView, id);
    if (danceImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new ActivityInterdanceBinding((ConstraintLayout) rootView, danceImg);
  }
}
