/*
 * Binds the activity_wxpay_m layout to an object that holds typed references to its views. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds twenty-two
 * required children by id and hands them, with the RelativeLayout root, to the private
 * constructor. Callers can also call bind directly on a tree they inflated themselves. Once built,
 * the object never changes. If any child is absent, bind throws instead of returning a partly
 * filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. Every public field is final and is set once, in the constructor.
 */
public final class ActivityWxpayMBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backImg;

  @NonNull
  public final RelativeLayout danceAndAdLy;

  @NonNull
  public final TextView danceAndAdTv;

  @NonNull
  public final ImageView danceImg;

  @NonNull
  public final RelativeLayout danceLy;

  @NonNull
  public final TextView danceTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final LinearLayout loadingProgressBar;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout onceLy;

  @NonNull
  public final TextView onceTv;

  @NonNull
  public final LinearLayout oneTime;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final CheckBox selectWeixin;

  @NonNull
  public final CheckBox selectZhifubao;

  @NonNull
  public final TextView useBtn;

  /**
   * Typed as plain View, so it accepts any widget with this id, but callers must cast it to use
   * widget-specific methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout weixinLayout;

  @NonNull
  public final TextView yearTip;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoLayout;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no field of a
   * built instance is null.
   */
  private ActivityWxpayMBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backImg,
      @NonNull RelativeLayout danceAndAdLy, @NonNull TextView danceAndAdTv,
      @NonNull ImageView danceImg, @NonNull RelativeLayout danceLy, @NonNull TextView danceTv,
      @NonNull ImageView imageView, @NonNull TextView kefu, @NonNull LinearLayout loadingProgressBar,
      @NonNull TextView mainTitle, @NonNull LinearLayout onceLy, @NonNull TextView onceTv,
      @NonNull LinearLayout oneTime, @NonNull TextView privacyBtn, @NonNull CheckBox selectWeixin,
      @NonNull CheckBox selectZhifubao, @NonNull TextView useBtn, @NonNull View view,
      @NonNull LinearLayout weixinLayout, @NonNull TextView yearTip, @NonNull ImageView zhifubaoImg,
      @NonNull LinearLayout zhifubaoLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.danceAndAdLy = danceAndAdLy;
    this.danceAndAdTv = danceAndAdTv;
    this.danceImg = danceImg;
    this.danceLy = danceLy;
    this.danceTv = danceTv;
    this.imageView = imageView;
    this.kefu = kefu;
    this.loadingProgressBar = loadingProgressBar;
    this.mainTitle = mainTitle;
    this.onceLy = onceLy;
    this.onceTv = onceTv;
    this.oneTime = oneTime;
    this.privacyBtn = privacyBtn;
    this.selectWeixin = selectWeixin;
    this.selectZhifubao = selectZhifubao;
    this.useBtn = useBtn;
    this.view = view;
    this.weixinLayout = weixinLayout;
    this.yearTip = yearTip;
    this.zhifubaoImg = zhifubaoImg;
    this.zhifubaoLayout = zhifubaoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayMBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, LayoutInflater would return the parent rather than the
    // layout's root, and bind would search the wrong tree. The parent, when given, only supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_wxpay_m, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayMBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.backImg;
      ImageButton backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.danceAndAdLy;
      RelativeLayout danceAndAdLy = ViewBindings.findChildViewById(rootView, id);
      if (danceAndAdLy == null) {
        break missingId;
      }

      id = R.id.danceAndAdTv;
      TextView danceAndAdTv = ViewBindings.findChildViewById(rootView, id);
      if (danceAndAdTv == null) {
        break missingId;
      }

      // For example, if backImg, danceAndAdLy and danceAndAdTv are found but danceImg is not, id
      // is R.id.danceImg at the break. The message then names danceImg, and the remaining eighteen
      // lookups never run.
      id = R.id.danceImg;
      ImageView danceImg = ViewBindings.findChildViewById(rootView, id);
      if (danceImg == null) {
        break missingId;
      }

      id = R.id.danceLy;
      RelativeLayout danceLy = ViewBindings.findChildViewById(rootView, id);
      if (danceLy == null) {
        break missingId;
      }

      id = R.id.danceTv;
      TextView danceTv = ViewBindings.findChildViewById(rootView, id);
      if (danceTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.onceLy;
      LinearLayout onceLy = ViewBindings.findChildViewById(rootView, id);
      if (onceLy == null) {
        break missingId;
      }

      id = R.id.onceTv;
      TextView onceTv = ViewBindings.findChildViewById(rootView, id);
      if (onceTv == null) {
        break missingId;
      }

      id = R.id.oneTime;
      LinearLayout oneTime = ViewBindings.findChildViewById(rootView, id);
      if (oneTime == null) {
        break missingId;
      }

      id = R.id.privacyBtn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      // The resource id is spelled select_weixin, while the field is selectWeixin. Renaming the id
      // in the layout means changing this line too.
      id = R.id.select_weixin;
      CheckBox selectWeixin = ViewBindings.findChildViewById(rootView, id);
      if (selectWeixin == null) {
        break missingId;
      }

      id = R.id.select_zhifubao;
      CheckBox selectZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (selectZhifubao == null) {
        break missingId;
      }

      id = R.id.useBtn;
      TextView useBtn = ViewBindings.findChildViewById(rootView, id);
      if (useBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weixinLayout;
      LinearLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      id = R.id.yearTip;
      TextView yearTip = ViewBindings.findChildViewById(rootView, id);
      if (yearTip == null) {
        break missingId;
      }

      id = R.id.zhifubaoImg;
      ImageView zhifubaoImg = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoImg == null) {
        break missingId;
      }

      id = R.id.zhifubaoLayout;
      LinearLayout zhifubaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twenty-two lookups succeed. A root of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // exception.
      return new ActivityWxpayMBinding((RelativeLayout) rootView, backImg, danceAndAdLy,
          danceAndAdTv, danceImg, danceLy, danceTv, imageView, kefu, loadingProgressBar, mainTitle,
          onceLy, onceTv, oneTime, privacyBtn, selectWeixin, selectZhifubao, useBtn, view,
          weixinLayout, yearTip, zhifubaoImg, zhifubaoLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, the same exception type as a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
