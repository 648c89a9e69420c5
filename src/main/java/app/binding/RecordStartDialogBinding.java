/*
 * Binds R.layout.dialog_record_start, a FrameLayout root with five required children: two buttons,
 * two text views and one plain view. inflate ends in bind, which looks up each child in a fixed
 * order and throws, naming the first missing id, before any binding is created.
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

public final class RecordStartDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Declared as a plain View, so the lookup accepts any view type that carries this id.
   */
  @NonNull
  public final View vAccentCircle;

  /**
   * Private, so every instance comes from bind with all five children already checked for null.
   */
  private RecordStartDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnStart, @NonNull TextView tvRecordDesc, @NonNull TextView tvRecordTitle,
      @NonNull View vAccentCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.tvRecordDesc = tvRecordDesc;
    this.tvRecordTitle = tvRecordTitle;
    this.vAccentCircle = vAccentCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is dialog_record_start. Attach is false here, and the addView below
    // attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordStartDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A null result breaks to the throw with id set to that lookup's id. Example: if btnCancel is
    // found but btnStart is not, id equals R.id.btnStart and the three remaining lookups are
    // skipped.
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

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.vAccentCircle;
      View vAccentCircle = ViewBindings.findChildViewById(rootView, id);
      if (vAccentCircle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeded. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new RecordStartDialogBinding((FrameLayout) rootView, btnCancel, btnStart,
          tvRecordDesc, tvRecordTitle, vAccentCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
