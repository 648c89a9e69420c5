/*
 * Binds the activity_wxpay layout to typed view fields, so callers reach each view without
 * findViewById. inflate builds the tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up 38 views by id in a fixed order, takes the root itself as
 * rootContent, and passes all of them to the private constructor. Every field is final and
 * non-null once built, so one instance stays tied to one view tree. An absent id ends the lookups
 * with a NullPointerException naming that id, and a root of the wrong class fails with a
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.pay.MyElideTextView;

/**
 * Instances are created only through bind, so a caller holding one can use any field without a
 * null check. Each new inflate yields a separate instance over separate views.
 */
public final class ActivityWxpayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same root object here and in rootContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipaySub;

  @NonNull
  public final ImageView alipayTag;

  @NonNull
  public final LinearLayout alipayTextWrap;

  @NonNull
  public final TextView alipayTitle;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView benefitDesc;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView curCoinText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemAlipay;

  @NonNull
  public final ConstraintLayout itemWeixin;

  /**
   * Declared as a LinearLayout, not a ProgressBar, so only LinearLayout and View methods apply to
   * it.
   */
  @NonNull
  public final LinearLayout loadingProgressBar;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final ConstraintLayout orderInfo;

  @NonNull
  public final TextView orderPrice;

  /**
   * Typed as the app's MyElideTextView, so the element with id originalPrice in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MyElideTextView originalPrice;

  @NonNull
  public final ImageView payAnswerImg;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final CardView payCard;

  @NonNull
  public final TextView payMethodTitle;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final LinearLayout priceRow;

  /**
   * Filled from the root view, not from an id lookup, so rootContent == getRoot() always holds for
   * this class.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView safeTip;

  @NonNull
  public final CheckBox selectWeixin;

  @NonNull
  public final CheckBox selectZhifubao;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView unifiedVipAction;

  @NonNull
  public final ConstraintLayout unifiedVipEntry;

  @NonNull
  public final FrameLayout unifiedVipIconWrap;

  @NonNull
  public final LinearLayout unifiedVipTextWrap;

  @NonNull
  public final TextView weixinSub;

  @NonNull
  public final ImageView weixinTag;

  @NonNull
  public final LinearLayout weixinTextWrap;

  @NonNull
  public final TextView weixinTitle;

  @NonNull
  public final ImageView zhifubaoImg;

  /**
   * Only stores the references; all checking happens in bind, which is its sole caller. Many
   * parameters share a type, so argument order must match this list exactly, or views would land
   * in the wrong fields without any compile error.
   */
  private ActivityWxpayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipaySub,
      @NonNull ImageView alipayTag, @NonNull LinearLayout alipayTextWrap,
      @NonNull TextView alipayTitle, @NonNull ImageView backImg, @NonNull TextView benefitDesc,
      @NonNull TextView benefitTitle, @NonNull ConstraintLayout bottomArea,
      @NonNull TextView curCoinText, @NonNull ImageView imageView,
      @NonNull ConstraintLayout itemAlipay, @NonNull ConstraintLayout itemWeixin,
      @NonNull LinearLayout loadingProgressBar, @NonNull TextView orderDetail,
      @NonNull ConstraintLayout orderInfo, @NonNull TextView orderPrice,
      @NonNull MyElideTextView originalPrice, @NonNull ImageView payAnswerImg,
      @NonNull Button payBtn, @NonNull CardView payCard, @NonNull TextView payMethodTitle,
      @NonNull TextView payTitle, @NonNull LinearLayout priceRow,
      @NonNull ConstraintLayout rootContent, @NonNull TextView safeTip,
      @NonNull CheckBox selectWeixin, @NonNull CheckBox selectZhifubao, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ConstraintLayout topBar,
      @NonNull TextView unifiedVipAction, @NonNull ConstraintLayout unifiedVipEntry,
      @NonNull FrameLayout unifiedVipIconWrap, @NonNull LinearLayout unifiedVipTextWrap,
      @NonNull TextView weixinSub, @NonNull ImageView weixinTag,
      @NonNull LinearLayout weixinTextWrap, @NonNull TextView weixinTitle,
      @NonNull ImageView zhifubaoImg) {
    this.rootView = rootView;
    this.alipaySub = alipaySub;
    this.alipayTag = alipayTag;
    this.alipayTextWrap = alipayTextWrap;
    this.alipayTitle = alipayTitle;
    this.backImg = backImg;
    this.benefitDesc = benefitDesc;
    this.benefitTitle = benefitTitle;
    this.bottomArea = bottomArea;
    this.curCoinText = curCoinText;
    this.imageView = imageView;
    this.itemAlipay = itemAlipay;
    this.itemWeixin = itemWeixin;
    this.loadingProgressBar = loadingProgressBar;
    this.orderDetail = orderDetail;
    this.orderInfo = orderInfo;
    this.orderPrice = orderPrice;
    this.originalPrice = originalPrice;
    this.payAnswerImg = payAnswerImg;
    this.payBtn = payBtn;
    this.payCard = payCard;
    this.payMethodTitle = payMethodTitle;
    this.payTitle = payTitle;
    this.priceRow = priceRow;
    this.rootContent = rootContent;
    this.safeTip = safeTip;
    this.selectWeixin = selectWeixin;
    this.selectZhifubao = selectZhifubao;
    this.textView = textView;
    this.textView2 = textView2;
    this.topBar = topBar;
    this.unifiedVipAction = unifiedVipAction;
    this.unifiedVipEntry = unifiedVipEntry;
    this.unifiedVipIconWrap = unifiedVipIconWrap;
    this.unifiedVipTextWrap = unifiedVipTextWrap;
    this.weixinSub = weixinSub;
    this.weixinTag = weixinTag;
    this.weixinTextWrap = weixinTextWrap;
    this.weixinTitle = weixinTitle;
    this.zhifubaoImg = zhifubaoImg;
  }

  /**
   * Gives back the top-level view to place on screen. For an instance from inflate it is the view
   * just inflated; for one from bind it is the view passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so any layout_ attributes on the XML root are not turned into
   * LayoutParams. The returned root is attached to nothing until the caller adds it.
   */
  @NonNull
  public static ActivityWxpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new layout's root rather than parent.
    // parent is still given so that the root's layout_ attributes are read as LayoutParams for
    // that parent's type.
    View root = inflater.inflate(R.layout.activity_wxpay, parent, false);
    // Attachment is done here by hand. A true flag with a null parent throws NullPointerException
    // at addView, so a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, such as a layout already set on an activity, not only one
   * from inflate. The root must be a ConstraintLayout holding each id below somewhere beneath it.
   */
  @NonNull
  public static ActivityWxpayBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    // Worked case: alipaySub and alipayTag are found but alipayTextWrap is not. Then id holds
    // R.id.alipayTextWrap when the break runs, the remaining lookups are skipped, and the
    // exception names that id. When every lookup succeeds, the return inside the block means the
    // code after it never runs.
    missingId: {
      id = R.id.alipaySub;
      // findChildViewById is generic, and its result is cast to the declared local type. A view of
      // another class under this id therefore throws ClassCastException here instead of reaching
      // the null check.
      TextView alipaySub = ViewBindings.findChildViewById(rootView, id);
      if (alipaySub == null) {
        break missingId;
      }

      id = R.id.alipayTag;
      ImageView alipayTag = ViewBindings.findChildViewById(rootView, id);
      if (alipayTag == null) {
        break missingId;
      }

      id = R.id.alipayTextWrap;
      LinearLayout alipayTextWrap = ViewBindings.findChildViewById(rootView, id);
      if (alipayTextWrap == null) {
        break missingId;
      }

      id = R.id.alipayTitle;
      TextView alipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (alipayTitle == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.benefitDesc;
      TextView benefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (benefitDesc == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      ConstraintLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.curCoinText;
      TextView curCoinText = ViewBindings.findChildViewById(rootView, id);
      if (curCoinText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemAlipay;
      ConstraintLayout itemAlipay = ViewBindings.findChildViewById(rootView, id);
      if (itemAlipay == null) {
        break missingId;
      }

      id = R.id.itemWeixin;
      ConstraintLayout itemWeixin = ViewBindings.findChildViewById(rootView, id);
      if (itemWeixin == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.orderDetail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      ConstraintLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      MyElideTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.payAnswerImg;
      ImageView payAnswerImg = ViewBindings.findChildViewById(rootView, id);
      if (payAnswerImg == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payCard;
      CardView payCard = ViewBindings.findChildViewById(rootView, id);
      if (payCard == null) {
        break missingId;
      }

      id = R.id.payMethodTitle;
      TextView payMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTitle == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.priceRow;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes rootContent. The cast runs only after
      // every lookup above it has succeeded, so a root that is not a ConstraintLayout is reported
      // only when those ids exist.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.safeTip;
      TextView safeTip = ViewBindings.findChildViewById(rootView, id);
      if (safeTip == null) {
        break missingId;
      }

      // The resource ids here are select_weixin and select_zhifubao with underscores, while the
      // fields are selectWeixin and selectZhifubao. Search the layout by the underscored form.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unifiedVipAction;
      TextView unifiedVipAction = ViewBindings.findChildViewById(rootView, id);
      if (unifiedVipAction == null) {
        break missingId;
      }

      id = R.id.unifiedVipEntry;
      ConstraintLayout unifiedVipEntry = ViewBindings.findChildViewById(rootView, id);
      if (unifiedVipEntry == null) {
        break missingId;
      }

      id = R.id.unifiedVipIconWrap;
      FrameLayout unifiedVipIconWrap = ViewBindings.findChildViewById(rootView, id);
      if (unifiedVipIconWrap == null) {
        break missingId;
      }

      id = R.id.unifiedVipTextWrap;
      LinearLayout unifiedVipTextWrap = ViewBindings.findChildViewById(rootView, id);
      if (unifiedVipTextWrap == null) {
        break missingId;
      }

      id = R.id.weixinSub;
      TextView weixinSub = ViewBindings.findChildViewById(rootView, id);
      if (weixinSub == null) {
        break missingId;
      }

      id = R.id.weixinTag;
      ImageView weixinTag = ViewBindings.findChildViewById(rootView, id);
      if (weixinTag == null) {
        break missingId;
      }

      id = R.id.weixinTextWrap;
      LinearLayout weixinTextWrap = ViewBindings.findChildViewById(rootView, id);
      if (weixinTextWrap == null) {
        break missingId;
      }

      id = R.id.weixinTitle;
      TextView weixinTitle = ViewBindings.findChildViewById(rootView, id);
      if (weixinTitle == null) {
        break missingId;
      }

      id = R.id.zhifubaoImg;
      ImageView zhifubaoImg = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoImg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it is the same object as
      // rootContent. Reaching this line means all 38 lookups returned views, so no constructor
      // argument is null.
      return new ActivityWxpayBinding((ConstraintLayout) rootView, alipaySub, alipayTag,
          alipayTextWrap, alipayTitle, backImg, benefitDesc, benefitTitle, bottomArea, curCoinText,
          imageView, itemAlipay, itemWeixin, loadingProgressBar, orderDetail, orderInfo, orderPrice,
          originalPrice, payAnswerImg, payBtn, payCard, payMethodTitle, payTitle, priceRow,
          rootContent, safeTip, selectWeixin, selectZhifubao, textView, textView2, topBar,
          unifiedVipAction, unifiedVipEntry, unifiedVipIconWrap, unifiedVipTextWrap, weixinSub,
          weixinTag, weixinTextWrap, weixinTitle, zhifubaoImg);
    }
    // Reached only via a break. getResourceName turns the integer id into a package:type/entry
    // name, so an absent payBtn gives a message ending in ':id/payBtn' rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the caller gets either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
