/*
 * Binds the dialog_record_manage layout to typed references: a ScrollView root holding three
 * buttons, two text views and one plain view. The inflate overloads inflate that layout and hand
 * it to bind. bind checks each child by id and either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Instances exist only through bind, so each of the six public fields is non-null once a binding
 * is returned.
 */
public final class RecordManageDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelManage;

  @NonNull
  public final Button btnDeleteRecord;

  @NonNull
  public final Button btnReRecord;

  @NonNull
  public final TextView tvManageDesc;

  @NonNull
  public final TextView tvManageTitle;

  /**
   * Plain View type: any widget class under this id is accepted, and callers get only View methods
   * from it.
   */
  @NonNull
  public final View vAccentCircle;

  private RecordManageDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelManage,
      @NonNull Button btnDeleteRecord, @NonNull Button btnReRecord,
      @NonNull TextView tvManageDesc, @NonNull TextView tvManageTitle, @NonNull View vAccentCircle) {
    this.rootView = rootView;
    this.btnCancelManage = btnCancelManage;
    this.btnDeleteRecord = btnDeleteRecord;
    this.btnReRecord = btnReRecord;
    this.tvManageDesc = tvManageDesc;
    this.tvManageTitle = tvManageTitle;
    this.vAccentCircle = vAccentCircle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_record_manage, parent, false);
    // A true flag requires a non-null parent; the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordManageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    // Lookups follow field-name order, so with both btnReRecord and vAccentCircle absent, the
    // exception names btnReRecord.
    missingId: {
      id = R.id.btnCancelManage;
      Button btnCancelManage = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelManage == null) {
        break missingId;
      }

      id = R.id.btnDeleteRecord;
      Button btnDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRecord == null) {
        break missingId;
      }

      id = R.id.btnReRecord;
      Button btnReRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnReRecord == null) {
        break missingId;
      }

      id = R.id.tvManageDesc;
      TextView tvManageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDesc == null) {
        break missingId;
      }

      id = R.id.tvManageTitle;
      TextView tvManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTitle == null) {
        break missingId;
      }

      id = R.id.vAccentCircle;
      View vAccentCircle = ViewBindings.findChildViewById(rootView, id);
      if (vAccentCircle == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here, after all
      // six children were found.
      return new RecordManageDialogBinding((ScrollView) rootView, btnCancelManage, btnDeleteRecord,
          btnReRecord, tvManageDesc, tvManageTitle, vAccentCircle);
    }
    // id still holds the first missing view's id, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
