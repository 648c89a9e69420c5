/*
 * Binds the jiaocheng_dialog layout, a RelativeLayout holding an ImageView, a LinearLayout, a
 * TextView and a RecyclerView. inflate hands the root to bind. bind finds the four children in a
 * set order and stores the root a second time as the layout field. If any child is missing, it
 * throws naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class TutorialDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Refers to the same RelativeLayout as rootView. bind casts the root into this field instead of
   * finding it by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView titleRecyclerView;

  private TutorialDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView cancel, @NonNull final LinearLayout mainLayout,
      @NonNull final RelativeLayout layout, @NonNull final TextView title,
      @NonNull final RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainLayout = mainLayout;
    this.layout = layout;
    this.title = title;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens below, before bind
    // checks the children.
    View root = inflater.inflate(R.layout.jiaocheng_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // id tracks the current lookup so the error path can name it. For example, if
    // titleRecyclerView is absent, cancel, mainLayout and title match first, and the message names
    // titleRecyclerView.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another class throws ClassCastException here,
      // before title and titleRecyclerView are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded and the root is a RelativeLayout. rootView
      // and layout receive the same object.
      return new TutorialDialogBinding((RelativeLayout) rootView, cancel, mainLayout, layout, title,
          titleRecyclerView);
    }
    // getResourceName turns the numeric id from the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
