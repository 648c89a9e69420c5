/*
 * Binds the select_dialog_multichoice_material layout. Its root is itself the only bound widget, a
 * CheckedTextView, so no child lookup happens and checkedText and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;

public final class MultiChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private MultiChoiceItemBinding(@NonNull final CheckedTextView rootView,
      @NonNull final CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_dialog_multichoice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiChoiceItemBinding bind(@NonNull View rootView) {
    // Explicit null check. A null rootView fails here with the message "rootView" instead of
    // failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checked text, so any root that is not a CheckedTextView fails here with
    // ClassCastException.
    CheckedTextView checkedText = (CheckedTextView) rootView;
    return new MultiChoiceItemBinding((CheckedTextView) rootView, checkedText);
  }
}
