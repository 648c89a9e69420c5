/*
 * Gives typed access to the record guide dialog layout. inflate builds the FrameLayout-rooted
 * tree, and bind finds the title, description and tips texts and the start and cancel buttons by
 * ID. The binding holds no state beyond these references, so any text or click handling is done by
 * the caller through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogRecordGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvRecordTitle;

  private DialogRecordGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnStart, @NonNull TextView tvRecordDesc, @NonNull TextView tvRecordTips,
      @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.tvRecordDesc = tvRecordDesc;
    this.tvRecordTips = tvRecordTips;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. Attaching with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_record_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordGuideBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // The lookups run in field order and stop at the first absent ID. Example: with btnStart
    // missing, btnCancel is found, the break fires with id equal to R.id.btnStart, and the three
    // text views are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tvRecordDesc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.tvRecordTips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout. The two Button and
      // three TextView arguments must keep this order, because swapping same-typed ones would
      // still compile.
      return new DialogRecordGuideBinding((FrameLayout) rootView, btnCancel, btnStart, tvRecordDesc,
          tvRecordTips, tvRecordTitle);
    }
    // Converts the integer ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
