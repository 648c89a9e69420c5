/*
 * Binds dialog_kid_brush_picker: inflate produces the view tree, and bind resolves eight required
 * children by id in a fixed order and passes them, with the root, to a private constructor. Any
 * missing child aborts binding with an exception naming that id. The root must be a FrameLayout
 * and is also published as rootFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class KidBrushPickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind sets no adapter or layout manager on this list; it only supplies the view.
   */
  @NonNull
  public final RecyclerView brushRecyclerView;

  @NonNull
  public final TextView btnClose;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabNormalPen;

  @NonNull
  public final TextView tabTexturePen;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only through bind, after every child has been found.
   */
  private KidBrushPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView brushRecyclerView, @NonNull TextView btnClose,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout mainView,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabNormalPen,
      @NonNull TextView tabTexturePen, @NonNull TextView tipText, @NonNull TextView title) {
    this.rootView = rootView;
    this.brushRecyclerView = brushRecyclerView;
    this.btnClose = btnClose;
    this.rootFrame = rootFrame;
    this.mainView = mainView;
    this.tabLayout = tabLayout;
    this.tabNormalPen = tabNormalPen;
    this.tabTexturePen = tabTexturePen;
    this.tipText = tipText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidBrushPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is inflated detached and its XML layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidBrushPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_kid_brush_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidBrushPickerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Two children are checked before the root cast below; if brushRecyclerView is missing,
      // binding fails with a missing-view error before the root type is examined.
      id = R.id.brushRecyclerView;
      RecyclerView brushRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brushRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, but only after
      // brushRecyclerView and btnClose have been found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabNormalPen;
      TextView tabNormalPen = ViewBindings.findChildViewById(rootView, id);
      if (tabNormalPen == null) {
        break missingId;
      }

      id = R.id.tabTexturePen;
      TextView tabTexturePen = ViewBindings.findChildViewById(rootView, id);
      if (tabTexturePen == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight children were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KidBrushPickerDialogBinding((FrameLayout) rootView, brushRecyclerView, btnClose,
          rootFrame, mainView, tabLayout, tabNormalPen, tabTexturePen, tipText, title);
    }
    // Example: if only title is missing, id was last set to R.id.title, so the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
