/*
 * Holds typed references to the views of the voting page built from R.layout.activity_votepage:
 * close and help images, a progress bar, the title, the picture and the upload button. Callers get
 * an instance from inflate, which builds the tree and delegates to bind, or from bind on an
 * existing tree. bind requires all seven children and a ConstraintLayout root; the first absent
 * child causes an exception that names it, so no binding is ever partly filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VotePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView maintitle;

  @NonNull
  public final ImageView picImageView;

  /**
   * Typed as Button, so a view with this ID of another type would fail when bind assigns the
   * lookup result.
   */
  @NonNull
  public final Button uploadWork;

  @NonNull
  public final ImageView voteHelp;

  /**
   * Private, so the only way to construct one is through bind after every lookup has succeeded.
   */
  private VotePageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView btnClose, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView maintitle, @NonNull ImageView picImageView, @NonNull Button uploadWork,
      @NonNull ImageView voteHelp) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.loadingProgressBar = loadingProgressBar;
    this.maintitle = maintitle;
    this.picImageView = picImageView;
    this.uploadWork = uploadWork;
    this.voteHelp = voteHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is always the page root; a parent passed here only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_votepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static VotePageBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the ID that failed; reaching
    // the end builds the binding.
    missingId: {
      // Order matters only for reporting: if both btnClose and voteHelp are absent, the message
      // names btnClose, because the search stops there.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.maintitle;
      TextView maintitle = ViewBindings.findChildViewById(rootView, id);
      if (maintitle == null) {
        break missingId;
      }

      id = R.id.picImageView;
      ImageView picImageView = ViewBindings.findChildViewById(rootView, id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.uploadWork;
      Button uploadWork = ViewBindings.findChildViewById(rootView, id);
      if (uploadWork == null) {
        break missingId;
      }

      id = R.id.voteHelp;
      ImageView voteHelp = ViewBindings.findChildViewById(rootView, id);
      if (voteHelp == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the views below
      // it.
      return new VotePageBinding((ConstraintLayout) rootView, bottomLayout, btnClose,
          loadingProgressBar, maintitle, picImageView, uploadWork, voteHelp);
    }
    // getResourceName gives the full name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
