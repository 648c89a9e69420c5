/*
 * Binds maobi_background_dialog: inflate builds the view tree, then bind looks up five required
 * children by id, checks that the root is a RelativeLayout, and stores everything in final fields.
 * Binding succeeds only if all lookups pass; the first absent child stops it with a
 * NullPointerException naming that id. The root is reachable both through getRoot and through the
 * public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MaobiBackgroundDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id cancel.
   */
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView topTitleText;

  /**
   * Private; only bind builds instances, and every argument is already non-null by then.
   */
  private MaobiBackgroundDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelImage, @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView mainRecyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.loadingProgressBar = loadingProgressBar;
    this.mainLayout = mainLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.rootLayout = rootLayout;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaobiBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaobiBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.maobi_background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaobiBackgroundDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups proceed cancel, loadingProgressBar, mainLayout, mainRecyclerView, then
      // topTitleText; each assigns id first, so a failure reports the right view.
      id = R.id.cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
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

      // The cast sits between lookups: a root that is not a RelativeLayout passes the first four
      // checks, then fails here with a ClassCastException before topTitleText is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      return new MaobiBackgroundDialogBinding((RelativeLayout) rootView, cancelImage,
          loadingProgressBar, mainLayout, mainRecyclerView, rootLayout, topTitleText);
    }
    // Example: if only mainRecyclerView is absent, id equals R.id.mainRecyclerView here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
