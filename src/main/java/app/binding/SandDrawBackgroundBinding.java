/*
 * Holds typed references to the views of the sand drawing background dialog built from
 * R.layout.sanddraw_background_dialog. bind resolves the close image, the layout, the RecyclerView
 * and the title by ID and exposes the root twice: through getRoot and through dialogRoot. The
 * first missing child ends binding with an exception that names it.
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

public final class SandDrawBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * The same RelativeLayout as rootView; bind passes the cast root for both, since the root cannot
   * be found by searching below itself.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final TextView topTitleText;

  private SandDrawBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView mainRecyclerView,
      @NonNull RelativeLayout dialogRoot, @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainLayout = mainLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.dialogRoot = dialogRoot;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SandDrawBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandDrawBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always this dialog's root; it is added to the parent
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sanddraw_background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandDrawBackgroundBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root of the wrong type throws ClassCastException
      // only after cancel, mainLayout and mainRecyclerView are all found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // The last required child; finding it is what lets bind fall through to the constructor.
      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      return new SandDrawBackgroundBinding((RelativeLayout) rootView, cancel, mainLayout,
          mainRecyclerView, rootView_, topTitleText);
    }
    // For example, if mainLayout is absent, id is still R.id.mainLayout here and mainRecyclerView
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
