/*
 * Gives typed access to the views of the mem_fragment_play layout, whose root is a RelativeLayout.
 * inflate builds the tree without letting the inflater attach it, adds it to the parent itself
 * when asked, and passes the root to bind. bind looks up thirteen required child views in a fixed
 * order and throws at the first one missing. Otherwise it hands every view to the private
 * constructor, so all fields are set once and are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MemFragmentPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.mexit and declared as an ImageView, so the layout must hold an ImageView or
   * subclass under that id.
   */
  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView levelLeftText;

  @NonNull
  public final TextView levelRightText;

  /**
   * Bound from R.id.play_memory_root, a descendant of the root and a different view from rootView.
   */
  @NonNull
  public final RelativeLayout memoryRootLayout;

  @NonNull
  public final TextView scoreLeftText;

  @NonNull
  public final TextView scoreRightText;

  @NonNull
  public final LinearLayout scoreRootLayout;

  @NonNull
  public final RelativeLayout tableRootLayout;

  @NonNull
  public final ProgressBar timerProgressBar;

  /**
   * Bound from R.id.play_timer_root; timerProgressBar and timerText are bound from their own ids
   * and are not found through this layout.
   */
  @NonNull
  public final RelativeLayout timerRootLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout topLayoutRoot;

  /**
   * Bound from R.id.table and typed as a LinearLayout, unlike tableRootLayout, which is a
   * RelativeLayout from R.id.play_table_root.
   */
  @NonNull
  public final LinearLayout tableLayout;

  /**
   * Private, so only bind creates instances, after null-checking each view. Parameter positions
   * must line up with the arguments bind passes, because several share a type and a swap would
   * still compile.
   */
  private MemFragmentPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exitButton,
      @NonNull TextView levelLeftText, @NonNull TextView levelRightText,
      @NonNull RelativeLayout memoryRootLayout, @NonNull TextView scoreLeftText,
      @NonNull TextView scoreRightText, @NonNull LinearLayout scoreRootLayout,
      @NonNull RelativeLayout tableRootLayout, @NonNull ProgressBar timerProgressBar,
      @NonNull RelativeLayout timerRootLayout, @NonNull TextView timerText,
      @NonNull LinearLayout topLayoutRoot, @NonNull LinearLayout tableLayout) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.levelLeftText = levelLeftText;
    this.levelRightText = levelRightText;
    this.memoryRootLayout = memoryRootLayout;
    this.scoreLeftText = scoreLeftText;
    this.scoreRightText = scoreRightText;
    this.scoreRootLayout = scoreRootLayout;
    this.tableRootLayout = tableRootLayout;
    this.timerProgressBar = timerProgressBar;
    this.timerRootLayout = timerRootLayout;
    this.timerText = timerText;
    this.topLayoutRoot = topLayoutRoot;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemFragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemFragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. Passing parent
    // still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.mem_fragment_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemFragmentPlayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the view that failed.
    // Success returns from inside, so the throw after the block runs only on failure.
    missingId: {
      id = R.id.mexit;
      // findChildViewById searches below rootView and does not match rootView itself.
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.play_level_left;
      TextView levelLeftText = ViewBindings.findChildViewById(rootView, id);
      if (levelLeftText == null) {
        break missingId;
      }

      id = R.id.play_level_right;
      TextView levelRightText = ViewBindings.findChildViewById(rootView, id);
      if (levelRightText == null) {
        break missingId;
      }

      id = R.id.play_memory_root;
      RelativeLayout memoryRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryRootLayout == null) {
        break missingId;
      }

      id = R.id.play_score_left;
      TextView scoreLeftText = ViewBindings.findChildViewById(rootView, id);
      if (scoreLeftText == null) {
        break missingId;
      }

      id = R.id.play_score_right;
      TextView scoreRightText = ViewBindings.findChildViewById(rootView, id);
      if (scoreRightText == null) {
        break missingId;
      }

      id = R.id.play_score_root;
      LinearLayout scoreRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreRootLayout == null) {
        break missingId;
      }

      id = R.id.play_table_root;
      RelativeLayout tableRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableRootLayout == null) {
        break missingId;
      }

      id = R.id.play_timer_progress;
      ProgressBar timerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (timerProgressBar == null) {
        break missingId;
      }

      id = R.id.play_timer_root;
      RelativeLayout timerRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerRootLayout == null) {
        break missingId;
      }

      id = R.id.play_timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.play_toplayout_root;
      LinearLayout topLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutRoot == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new MemFragmentPlayBinding((RelativeLayout) rootView, exitButton, levelLeftText,
          levelRightText, memoryRootLayout, scoreLeftText, scoreRightText, scoreRootLayout,
          tableRootLayout, timerProgressBar, timerRootLayout, timerText, topLayoutRoot,
          tableLayout);
    }
    // If play_level_left is the first id missing, for example, exitButton is found, the block
    // breaks at the second lookup, and the message ends in id/play_level_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
