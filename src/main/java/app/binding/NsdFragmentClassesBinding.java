/*
 * Binds the nsd_fragment_classes layout, a FrameLayout root holding one required TextView, to
 * typed fields; inflate builds the tree and bind finds the TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class NsdFragmentClassesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mTextView;

  private NsdFragmentClassesBinding(@NonNull FrameLayout rootView, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mTextView = mTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdFragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdFragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets a given parent supply layout parameters; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.nsd_fragment_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdFragmentClassesBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the ID is looked up directly and,
    // if absent, reused to build the error message.
    TextView mTextView = ViewBindings.findChildViewById(rootView, R.id.mTextView);
    if (mTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new NsdFragmentClassesBinding((FrameLayout) rootView, mTextView);
  }
}
