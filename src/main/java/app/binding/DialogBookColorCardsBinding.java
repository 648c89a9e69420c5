/*
 * Holds typed references to the views of the dialog_book_color_cards layout, so callers can reach
 * the close button, the previous and next controls, the title and description texts and the
 * ViewPager2 without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and then hands the root to bind, or from bind on a tree that is already inflated. bind
 * resolves twelve required children by id in a fixed order and builds the binding only when every
 * one is found. The first missing view stops it with an exception that names that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fennelor.kidspaint.R;

public final class DialogBookColorCardsBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same view that was passed to bind. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnColorClose;

  @NonNull
  public final TextView btnColorNext;

  @NonNull
  public final TextView btnColorPrev;

  @NonNull
  public final LinearLayout layoutCardRoot;

  @NonNull
  public final LinearLayout layoutColorNav;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvColorBottomTip;

  @NonNull
  public final TextView tvColorDesc;

  @NonNull
  public final TextView tvColorIndicator;

  @NonNull
  public final TextView tvColorSubTitle;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final ViewPager2 vpColorCards;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null. The
   * arguments are positional and many share a type, so swapping two TextView arguments would still
   * compile but would wire the fields to the wrong views.
   */
  private DialogBookColorCardsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnColorClose, @NonNull TextView btnColorNext,
      @NonNull TextView btnColorPrev, @NonNull LinearLayout layoutCardRoot,
      @NonNull LinearLayout layoutColorNav, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvColorBottomTip, @NonNull TextView tvColorDesc,
      @NonNull TextView tvColorIndicator, @NonNull TextView tvColorSubTitle,
      @NonNull TextView tvColorTitle, @NonNull ViewPager2 vpColorCards) {
    this.rootView = rootView;
    this.btnColorClose = btnColorClose;
    this.btnColorNext = btnColorNext;
    this.btnColorPrev = btnColorPrev;
    this.layoutCardRoot = layoutCardRoot;
    this.layoutColorNav = layoutColorNav;
    this.layoutTitle = layoutTitle;
    this.tvColorBottomTip = tvColorBottomTip;
    this.tvColorDesc = tvColorDesc;
    this.tvColorIndicator = tvColorIndicator;
    this.tvColorSubTitle = tvColorSubTitle;
    this.tvColorTitle = tvColorTitle;
    this.vpColorCards = vpColorCards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static DialogBookColorCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookColorCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params. The
    // view is added separately below, so passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_color_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogBookColorCardsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a break leaves the labeled
    // block, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btnColorClose;
      // A view that has this id but a different class is not reported as missing: it fails with
      // ClassCastException at this assignment instead.
      ImageButton btnColorClose = ViewBindings.findChildViewById(rootView, id);
      if (btnColorClose == null) {
        break missingId;
      }

      id = R.id.btnColorNext;
      TextView btnColorNext = ViewBindings.findChildViewById(rootView, id);
      if (btnColorNext == null) {
        break missingId;
      }

      id = R.id.btnColorPrev;
      TextView btnColorPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPrev == null) {
        break missingId;
      }

      id = R.id.layoutCardRoot;
      LinearLayout layoutCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRoot == null) {
        break missingId;
      }

      id = R.id.layoutColorNav;
      LinearLayout layoutColorNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorNav == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvColorBottomTip;
      TextView tvColorBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvColorBottomTip == null) {
        break missingId;
      }

      id = R.id.tvColorDesc;
      TextView tvColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvColorDesc == null) {
        break missingId;
      }

      id = R.id.tvColorIndicator;
      TextView tvColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvColorIndicator == null) {
        break missingId;
      }

      id = R.id.tvColorSubTitle;
      TextView tvColorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSubTitle == null) {
        break missingId;
      }

      id = R.id.tvColorTitle;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.vpColorCards;
      ViewPager2 vpColorCards = ViewBindings.findChildViewById(rootView, id);
      if (vpColorCards == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogBookColorCardsBinding((FrameLayout) rootView, btnColorClose, btnColorNext,
          btnColorPrev, layoutCardRoot, layoutColorNav, layoutTitle, tvColorBottomTip, tvColorDesc,
          tvColorIndicator, tvColorSubTitle, tvColorTitle, vpColorCards);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified name,
    // so a missing tvColorDesc produces a message ending in "id/tvColorDesc". An id with no
    // resource entry would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
