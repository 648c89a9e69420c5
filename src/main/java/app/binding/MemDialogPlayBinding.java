/*
 * Binds a dialog layout rooted in a RelativeLayout that has eight required descendants: two
 * ImageViews, four TextViews, a nested RelativeLayout and a LinearLayout. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child in field order and stops at
 * the first one that is missing. It also takes the root itself as dialogRoot, so nine public
 * fields come from eight lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MemDialogPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogPlayNextLevelBtn;

  @NonNull
  public final RelativeLayout dialogPlayNextLevelRoot;

  /**
   * dialogRoot and the private rootView are the same object; both come from casting the view
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ImageView dialogPlayScoreBackground;

  @NonNull
  public final TextView dialogPlayScoreTitle;

  @NonNull
  public final TextView dialogPlayScoreValue;

  @NonNull
  public final TextView dialogPlayTitleBottom;

  @NonNull
  public final TextView dialogPlayTitleUp;

  @NonNull
  public final LinearLayout dialogTopRoot;

  private MemDialogPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogPlayNextLevelBtn,
      @NonNull RelativeLayout dialogPlayNextLevelRoot, @NonNull RelativeLayout dialogRoot,
      @NonNull ImageView dialogPlayScoreBackground, @NonNull TextView dialogPlayScoreTitle,
      @NonNull TextView dialogPlayScoreValue, @NonNull TextView dialogPlayTitleBottom,
      @NonNull TextView dialogPlayTitleUp, @NonNull LinearLayout dialogTopRoot) {
    this.rootView = rootView;
    this.dialogPlayNextLevelBtn = dialogPlayNextLevelBtn;
    this.dialogPlayNextLevelRoot = dialogPlayNextLevelRoot;
    this.dialogRoot = dialogRoot;
    this.dialogPlayScoreBackground = dialogPlayScoreBackground;
    this.dialogPlayScoreTitle = dialogPlayScoreTitle;
    this.dialogPlayScoreValue = dialogPlayScoreValue;
    this.dialogPlayTitleBottom = dialogPlayTitleBottom;
    this.dialogPlayTitleUp = dialogPlayTitleUp;
    this.dialogTopRoot = dialogTopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemDialogPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's own layout_ width and
    // height attributes are not applied. Pass a parent through the three-argument form when those
    // attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemDialogPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the new root. With true it would
    // return parent, and bind would then search the parent's tree instead.
    View root = inflater.inflate(R.layout.mem_dialog_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemDialogPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_play_next_level_btn;
      ImageView dialogPlayNextLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayNextLevelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_play_next_level_root;
      RelativeLayout dialogPlayNextLevelRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayNextLevelRoot == null) {
        break missingId;
      }

      // dialogRoot is not looked up, because findChildViewById checks only the root's children and
      // would never match the root's own id. The cast sits between lookups, so a root that is not
      // a RelativeLayout throws ClassCastException only after the first two children have been
      // found.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.dialog_play_score_background;
      ImageView dialogPlayScoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayScoreBackground == null) {
        break missingId;
      }

      id = R.id.dialog_play_score_title;
      TextView dialogPlayScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayScoreTitle == null) {
        break missingId;
      }

      id = R.id.dialog_play_score_value;
      TextView dialogPlayScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayScoreValue == null) {
        break missingId;
      }

      id = R.id.dialog_play_title_bottom;
      TextView dialogPlayTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayTitleBottom == null) {
        break missingId;
      }

      id = R.id.dialog_play_title_up;
      TextView dialogPlayTitleUp = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayTitleUp == null) {
        break missingId;
      }

      id = R.id.dialog_top_root;
      LinearLayout dialogTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopRoot == null) {
        break missingId;
      }

      // The root is cast a second time for the private field. It is the same object as dialogRoot.
      return new MemDialogPlayBinding((RelativeLayout) rootView, dialogPlayNextLevelBtn,
          dialogPlayNextLevelRoot, dialogRoot, dialogPlayScoreBackground, dialogPlayScoreTitle,
          dialogPlayScoreValue, dialogPlayTitleBottom, dialogPlayTitleUp, dialogTopRoot);
    }
    // Suppose dialog_play_score_value is absent. Four lookups succeed before it, id holds
    // R.id.dialog_play_score_value when the break happens, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
