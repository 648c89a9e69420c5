/*
 * Holds typed references to the views of one pen list item built from
 * R.layout.melnevel_pen_tu_item. bind resolves four children by ID and uses the root for itemRoot,
 * so itemRoot and getRoot return the same ConstraintLayout. A missing child stops binding with an
 * exception that names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class PenTuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainPanel;

  /**
   * Not looked up by ID: bind fills it with the cast root view, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView mdescription;

  @NonNull
  public final ImageView micon;

  @NonNull
  public final TextView vipTextView;

  private PenTuItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mainPanel,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView mdescription,
      @NonNull ImageView micon, @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.mainPanel = mainPanel;
    this.itemRoot = itemRoot;
    this.mdescription = mdescription;
    this.micon = micon;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenTuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenTuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so a non-null parent only provides layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.melnevel_pen_tu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenTuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if main_panel is absent, bind reports it without casting the root or
      // looking up anything else.
      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      // The cast comes after the main_panel check, so a root of the wrong type fails only once
      // that first lookup has succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.mdescription;
      TextView mdescription = ViewBindings.findChildViewById(rootView, id);
      if (mdescription == null) {
        break missingId;
      }

      id = R.id.micon;
      ImageView micon = ViewBindings.findChildViewById(rootView, id);
      if (micon == null) {
        break missingId;
      }

      id = R.id.vipTextView;
      TextView vipTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTextView == null) {
        break missingId;
      }

      // rootView_ fills itemRoot, so the cast root appears twice in this call.
      return new PenTuItemBinding((ConstraintLayout) rootView, mainPanel, rootView_, mdescription,
          micon, vipTextView);
    }
    // The message uses the resource name of whichever ID was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
