/*
 * Binds the work_main_item layout, a ConstraintLayout root with six required children: a
 * LinearLayout, an ImageView, two TextViews and two Buttons. inflate builds the tree and hands its
 * root to bind. bind looks up each child in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first id missing. Every child is then exposed as a public
 * final field, and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class WorkMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final Button seeDetail;

  @NonNull
  public final Button voteIt;

  @NonNull
  public final TextView workInfo;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private WorkMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView imageView, @NonNull TextView rankInfo,
      @NonNull Button seeDetail, @NonNull Button voteIt, @NonNull TextView workInfo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.rankInfo = rankInfo;
    this.seeDetail = seeDetail;
    this.voteIt = voteIt;
    this.workInfo = workInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout's own root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.work_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMainItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps the id of the lookup that failed.
    int id;
    // Each null breaks to the error path at once. For example, a layout lacking rankInfo reports
    // rankInfo and never searches for seeDetail, voteIt or workInfo.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rankInfo;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.seeDetail;
      // The result is assigned as a Button, so a view of another type with this id throws
      // ClassCastException rather than being reported as missing.
      Button seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      id = R.id.voteIt;
      Button voteIt = ViewBindings.findChildViewById(rootView, id);
      if (voteIt == null) {
        break missingId;
      }

      id = R.id.workInfo;
      TextView workInfo = ViewBindings.findChildViewById(rootView, id);
      if (workInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new WorkMainItemBinding((ConstraintLayout) rootView, bottomLayout, imageView, rankInfo,
          seeDetail, voteIt, workInfo);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
