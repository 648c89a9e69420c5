/*
 * Binds the nsd_layout_top layout, a LinearLayout row holding two ImageView buttons on either side
 * of an EditText, plus a search ImageView. inflate passes the root to bind. bind looks up the four
 * children by id and, if any is missing, throws naming the first one. The layout field is the root
 * itself, not a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView goLeft;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  private SearchBarBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView clearBtn,
      @NonNull final ImageView goLeft, @NonNull final ImageView searchBtn,
      @NonNull final EditText searchEdit, @NonNull final LinearLayout layout) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.goLeft = goLeft;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind runs on the same root whether or not it is added to parent
    // next.
    View root = inflater.inflate(R.layout.nsd_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if searchBtn is missing, clearBtn and
    // goLeft have matched, and the message names searchBtn.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.goLeft;
      ImageView goLeft = ViewBindings.findChildViewById(rootView, id);
      if (goLeft == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // No id is set for this step, so a root that is not a LinearLayout throws ClassCastException
      // rather than reaching the missing-view message.
      LinearLayout layout = (LinearLayout) rootView;

      return new SearchBarBinding((LinearLayout) rootView, clearBtn, goLeft, searchBtn, searchEdit,
          layout);
    }
    // Only reached through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
