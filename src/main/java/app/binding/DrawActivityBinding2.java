/*
 * Wraps the draw_activity_x layout, a ConstraintLayout screen. It holds a row of ImageView tool
 * buttons, a KidsComplexPanel drawing surface, a StickerView, a KidShatterEffectView, a progress
 * bar, an unlock row and a plain View. Callers reach each of them through a final field. inflate
 * hands the new root to bind. bind requires all twenty children to exist with the declared types
 * and stops at the first missing one. The instance only holds references and adds no behaviour of
 * its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;

public final class DrawActivityBinding2 implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnPaintcan;

  @NonNull
  public final ImageView btnPenColor;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView btnSello;

  @NonNull
  public final ImageView btnUndo;

  /**
   * Project-specific view class. The lookup is generic, so the element with this id in the layout
   * must be a KidsComplexPanel, or a mismatch surfaces at this assignment.
   */
  @NonNull
  public final KidsComplexPanel drawPanel;

  /**
   * Project-specific StickerView. Its field name follows the layout id jianbiStickView as written.
   */
  @NonNull
  public final StickerView jianbiStickView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView shareQuickly;

  /**
   * Project-specific KidShatterEffectView. It is bound like the others and is found only if the
   * layout declares it under this id.
   */
  @NonNull
  public final KidShatterEffectView shatterEffectView;

  @NonNull
  public final ImageView stickleft;

  @NonNull
  public final ImageView stickright;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final ImageView unlockPenImage;

  @NonNull
  public final TextView unlockPenText;

  /**
   * Typed as plain View, so the lookup accepts any widget carrying the viewmarco id.
   */
  @NonNull
  public final View viewmarco;

  /**
   * Takes every view in the same order as the fields. Only bind calls it, after all twenty lookups
   * have succeeded.
   */
  private DrawActivityBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView btnBrush, @NonNull final ImageView btnClear,
      @NonNull final ImageView btnClose, @NonNull final ImageView btnEraser,
      @NonNull final ImageView btnPaintcan, @NonNull final ImageView btnPenColor,
      @NonNull final ImageView btnPhoto, @NonNull final ImageView btnSello,
      @NonNull final ImageView btnUndo, @NonNull final KidsComplexPanel drawPanel,
      @NonNull final StickerView jianbiStickView, @NonNull final ProgressBar loadingProgressBar,
      @NonNull final ImageView shareQuickly,
      @NonNull final KidShatterEffectView shatterEffectView, @NonNull final ImageView stickleft,
      @NonNull final ImageView stickright, @NonNull final LinearLayout unlockLayout,
      @NonNull final ImageView unlockPenImage, @NonNull final TextView unlockPenText,
      @NonNull final View viewmarco) {
    this.rootView = rootView;
    this.btnBrush = btnBrush;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnEraser = btnEraser;
    this.btnPaintcan = btnPaintcan;
    this.btnPenColor = btnPenColor;
    this.btnPhoto = btnPhoto;
    this.btnSello = btnSello;
    this.btnUndo = btnUndo;
    this.drawPanel = drawPanel;
    this.jianbiStickView = jianbiStickView;
    this.loadingProgressBar = loadingProgressBar;
    this.shareQuickly = shareQuickly;
    this.shatterEffectView = shatterEffectView;
    this.stickleft = stickleft;
    this.stickright = stickright;
    this.unlockLayout = unlockLayout;
    this.unlockPenImage = unlockPenImage;
    this.unlockPenText = unlockPenText;
    this.viewmarco = viewmarco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static DrawActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens separately
    // below, so that bind always sees the detached-or-attached root the same way.
    View root = inflater.inflate(R.layout.draw_activity_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawActivityBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id set to the failing one. For example, if
    // btnClose and viewmarco are both absent, btnBrush and btnClear match first, then the break
    // happens at btnClose, and only btnClose is named.
    missingId: {
      id = R.id.btnBrush;
      ImageView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnPaintcan;
      ImageView btnPaintcan = ViewBindings.findChildViewById(rootView, id);
      if (btnPaintcan == null) {
        break missingId;
      }

      id = R.id.btnPenColor;
      ImageView btnPenColor = ViewBindings.findChildViewById(rootView, id);
      if (btnPenColor == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSello;
      ImageView btnSello = ViewBindings.findChildViewById(rootView, id);
      if (btnSello == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.drawPanel;
      KidsComplexPanel drawPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawPanel == null) {
        break missingId;
      }

      id = R.id.jianbiStickView;
      StickerView jianbiStickView = ViewBindings.findChildViewById(rootView, id);
      if (jianbiStickView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The layout id is share_quickly, while the field is shareQuickly. Renaming either one needs
      // the other side checked.
      id = R.id.share_quickly;
      ImageView shareQuickly = ViewBindings.findChildViewById(rootView, id);
      if (shareQuickly == null) {
        break missingId;
      }

      id = R.id.shatterEffectView;
      KidShatterEffectView shatterEffectView = ViewBindings.findChildViewById(rootView, id);
      if (shatterEffectView == null) {
        break missingId;
      }

      id = R.id.stickleft;
      ImageView stickleft = ViewBindings.findChildViewById(rootView, id);
      if (stickleft == null) {
        break missingId;
      }

      id = R.id.stickright;
      ImageView stickright = ViewBindings.findChildViewById(rootView, id);
      if (stickright == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockPenImage;
      ImageView unlockPenImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockPenImage == null) {
        break missingId;
      }

      id = R.id.unlockPenText;
      TextView unlockPenText = ViewBindings.findChildViewById(rootView, id);
      if (unlockPenText == null) {
        break missingId;
      }

      id = R.id.viewmarco;
      View viewmarco = ViewBindings.findChildViewById(rootView, id);
      if (viewmarco == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. The ConstraintLayout cast is the
      // last point that can fail, with ClassCastException rather than the missing-view message.
      return new DrawActivityBinding2((ConstraintLayout) rootView, btnBrush, btnClear, btnClose,
          btnEraser, btnPaintcan, btnPenColor, btnPhoto, btnSello, btnUndo, drawPanel,
          jianbiStickView, loadingProgressBar, shareQuickly, shatterEffectView, stickleft,
          stickright, unlockLayout, unlockPenImage, unlockPenText, viewmarco);
    }
    // The numeric id still held from the failed lookup is turned into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
