/*
 * Binds the book filter dialog layout to typed fields: inflate creates the view tree under a
 * LinearLayout root, and bind looks up eight child views by ID. The lookups run in a fixed order
 * inside a labeled block, so the first missing view stops the search and its ID becomes the error
 * message. A binding is returned only when every view is present, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogBookFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final LinearLayout layoutTagDims;

  @NonNull
  public final NestedScrollView scrollFilters;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvKeywordTitle;

  private DialogBookFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull EditText etKeyword,
      @NonNull LinearLayout layoutTagDims, @NonNull NestedScrollView scrollFilters,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvKeywordTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.etKeyword = etKeyword;
    this.layoutTagDims = layoutTagDims;
    this.scrollFilters = scrollFilters;
    this.tvFilterTitle = tvFilterTitle;
    this.tvKeywordTitle = tvKeywordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation; attaching is a
    // separate addView call, which throws a NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_book_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the view that was not found.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.layoutTagDims;
      LinearLayout layoutTagDims = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagDims == null) {
        break missingId;
      }

      id = R.id.scrollFilters;
      NestedScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvKeywordTitle;
      TextView tvKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view tree with another root type throws
      // ClassCastException even after all lookups succeed.
      return new DialogBookFilterBinding((LinearLayout) rootView, btnClose, btnConfirm, btnReset,
          etKeyword, layoutTagDims, scrollFilters, tvFilterTitle, tvKeywordTitle);
    }
    // Reached only through a break; for example, if etKeyword is absent, id still holds
    // R.id.etKeyword and the message ends with its full resource name, such as ...:id/etKeyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
