/*
 * Binds video_type_item, whose root must be a RelativeLayout and which has one required child, a
 * TextView with id mainType; inflate builds the tree, and bind wraps it or throws if that child is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VideoTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up from the id mainType.
   */
  @NonNull
  public final TextView mainTypeText;

  private VideoTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainTypeText) {
    this.rootView = rootView;
    this.mainTypeText = mainTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeItemBinding bind(@NonNull View rootView) {
    // Set before the lookup so the exception path can report it; with a single lookup it holds
    // R.id.mainType whenever that path is reached.
    int id;
    missingId: {
      id = R.id.mainType;
      TextView mainTypeText = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing mainType is reported even when the root type
      // is also wrong.
      return new VideoTypeItemBinding((RelativeLayout) rootView, mainTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
