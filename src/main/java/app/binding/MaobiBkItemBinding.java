/*
 * Binds the maobi_bk_item layout to typed fields: a ConstraintLayout root holding a LinearLayout,
 * an ImageView and two TextViews. Callers can build the tree through either inflate overload or
 * wrap an existing root with bind. Both paths end in the same id checks, which either return the
 * binding or throw naming the first missing view.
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

public final class MaobiBkItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout mainPanel;

  @NonNull public final TextView mdescription;

  @NonNull public final ImageView micon;

  @NonNull public final TextView vipTextView;

  private MaobiBkItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainPanel,
      @NonNull TextView mdescription,
      @NonNull ImageView micon,
      @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.mainPanel = mainPanel;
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
  public static MaobiBkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaobiBkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params, and the addView below does the
    // attaching. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.maobi_bk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaobiBkItemBinding bind(@NonNull View rootView) {
    int id;
    // There are four lookups in field order. For a root holding main_panel and mdescription but no
    // micon, the third check breaks with id equal to R.id.micon, and vipTextView is never
    // searched.
    missingId: {
      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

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

      // This is reached only after all four children were found. The cast still requires a
      // ConstraintLayout root, or it throws ClassCastException.
      return new MaobiBkItemBinding((ConstraintLayout) rootView, mainPanel, mdescription, micon,
          vipTextView);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
