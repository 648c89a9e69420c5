/*
 * Binds the paint_choose_activity layout, rooted in a ConstraintLayout, to seven typed children:
 * two separate RecyclerViews, an ImageView, a TextView, a ProgressBar, a LinearLayout and a
 * HealthSignInStarAnimView. Callers get an instance from inflate or from bind on an existing tree.
 * bind checks the ids in field order and builds the instance only once all seven are found, so no
 * field is ever null. The sanhuaView and topLinearLayout ids and types match the mem_activity_play
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;

public final class PaintChooseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * mainRecyclerView and searchRecyclerView come from two distinct ids. bind needs both, so a
   * layout that leaves out either one fails.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  /**
   * The constructor is private so that only bind, after its checks, creates instances.
   */
  private PaintChooseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView mainRecyclerView, @NonNull HealthSignInStarAnimView sanhuaView,
      @NonNull RecyclerView searchRecyclerView, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.sanhuaView = sanhuaView;
    this.searchRecyclerView = searchRecyclerView;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root and not the parent. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.paint_choose_activity, parent, false);
    // attachToParent true requires a non-null parent; a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintChooseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A break leaves id set to the lookup that failed. For example, without searchRecyclerView the
    // message names that id, because backImageView, loadingProgressBar, mainRecyclerView and
    // sanhuaView have already been found.
    missingId: {
      id = R.id.backImageView;
      // Only views under rootView are searched. If a found view has another type, the assignment
      // throws ClassCastException.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      // This line is reached only when all seven views are found. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PaintChooseActivityBinding((ConstraintLayout) rootView, backImageView,
          loadingProgressBar, mainRecyclerView, sanhuaView, searchRecyclerView, topLinearLayout,
          topTitleText);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
