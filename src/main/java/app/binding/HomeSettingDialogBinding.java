/*
 * Binds the home_setting_dialog layout to typed references: a FrameLayout root and thirty-three
 * views beneath it, covering rows, switches, icons, dividers and labels. Both inflate overloads
 * inflate that layout without attaching, optionally add it to the parent, and pass it to bind.
 * bind looks the children up by id in a fixed order and either builds a binding with every field
 * set or throws a NullPointerException naming the first id it could not find. The root is exposed
 * twice, through getRoot and the settingContent field, because bind takes the latter from the root
 * rather than by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Instances come only from bind, so a held binding has all thirty-four public fields non-null,
 * each pointing at the same view for the binding's lifetime.
 */
public final class HomeSettingDialogBinding implements ViewBinding {
  /**
   * The inflated layout root; settingContent holds this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adminEntryText;

  @NonNull
  public final TextView appId;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final ImageView cancel;

  /**
   * Declared as plain View, so callers get only View methods without a cast, and the layout may
   * use any view class for this id.
   */
  @NonNull
  public final View dividerBeforeMorePromotion;

  @NonNull
  public final View dividerBeforeRemoveAd;

  /**
   * Each item row is a LinearLayout that bind treats as required, so a layout variant that drops
   * any row cannot be bound by this class.
   */
  @NonNull
  public final LinearLayout itemComplaint;

  @NonNull
  public final LinearLayout itemEyeCare;

  @NonNull
  public final LinearLayout itemKidsVip;

  @NonNull
  public final LinearLayout itemMorePromotion;

  @NonNull
  public final LinearLayout itemRemoveAd;

  @NonNull
  public final LinearLayout itemStoryGrowth;

  @NonNull
  public final LinearLayout itemUpgrade;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivKidsVipIcon;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as RelativeLayout even though the root is a FrameLayout; a child of another class under
   * this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView privacyPolicyBottomEntry;

  @NonNull
  public final LinearLayout settingBottomInfoLayout;

  /**
   * Not found by id: bind assigns it the root itself, so settingContent and getRoot() are one
   * object and changes made through either show on both.
   */
  @NonNull
  public final FrameLayout settingContent;

  @NonNull
  public final ScrollView settingScrollView;

  /**
   * The framework Switch class; a view under this id that does not derive from Switch fails in
   * bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Switch switchEyeCare;

  @NonNull
  public final Switch switchMorePromotion;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvChannelVersion;

  @NonNull
  public final TextView tvEyeCareDesc;

  @NonNull
  public final TextView tvKidsVipTitle;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvUpgradeBadge;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView usernameTxt;

  @NonNull
  public final TextView uuidTxt;

  @NonNull
  public final LinearLayout versionAndRecordRow;

  /**
   * Private and unchecked: it relies on bind having already rejected null children, and assigns
   * each argument to the field of the same name.
   */
  private HomeSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView adminEntryText,
      @NonNull TextView appId, @NonNull LinearLayout appInfoLayout, @NonNull ImageView cancel,
      @NonNull View dividerBeforeMorePromotion, @NonNull View dividerBeforeRemoveAd,
      @NonNull LinearLayout itemComplaint, @NonNull LinearLayout itemEyeCare,
      @NonNull LinearLayout itemKidsVip, @NonNull LinearLayout itemMorePromotion,
      @NonNull LinearLayout itemRemoveAd, @NonNull LinearLayout itemStoryGrowth,
      @NonNull LinearLayout itemUpgrade, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivKidsVipIcon, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout mainView, @NonNull TextView privacyPolicyBottomEntry,
      @NonNull LinearLayout settingBottomInfoLayout, @NonNull FrameLayout settingContent,
      @NonNull ScrollView settingScrollView, @NonNull Switch switchEyeCare,
      @NonNull Switch switchMorePromotion, @NonNull TextView tvAppTitle,
      @NonNull TextView tvChannelVersion, @NonNull TextView tvEyeCareDesc,
      @NonNull TextView tvKidsVipTitle, @NonNull TextView tvRecordNumber,
      @NonNull TextView tvUpgradeBadge, @NonNull TextView tvUpgradeDesc,
      @NonNull TextView tvUpgradeTitle, @NonNull TextView usernameTxt, @NonNull TextView uuidTxt,
      @NonNull LinearLayout versionAndRecordRow) {
    this.rootView = rootView;
    this.adminEntryText = adminEntryText;
    this.appId = appId;
    this.appInfoLayout = appInfoLayout;
    this.cancel = cancel;
    this.dividerBeforeMorePromotion = dividerBeforeMorePromotion;
    this.dividerBeforeRemoveAd = dividerBeforeRemoveAd;
    this.itemComplaint = itemComplaint;
    this.itemEyeCare = itemEyeCare;
    this.itemKidsVip = itemKidsVip;
    this.itemMorePromotion = itemMorePromotion;
    this.itemRemoveAd = itemRemoveAd;
    this.itemStoryGrowth = itemStoryGrowth;
    this.itemUpgrade = itemUpgrade;
    this.ivAppLogo = ivAppLogo;
    this.ivKidsVipIcon = ivKidsVipIcon;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.privacyPolicyBottomEntry = privacyPolicyBottomEntry;
    this.settingBottomInfoLayout = settingBottomInfoLayout;
    this.settingContent = settingContent;
    this.settingScrollView = settingScrollView;
    this.switchEyeCare = switchEyeCare;
    this.switchMorePromotion = switchMorePromotion;
    this.tvAppTitle = tvAppTitle;
    this.tvChannelVersion = tvChannelVersion;
    this.tvEyeCareDesc = tvEyeCareDesc;
    this.tvKidsVipTitle = tvKidsVipTitle;
    this.tvRecordNumber = tvRecordNumber;
    this.tvUpgradeBadge = tvUpgradeBadge;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.usernameTxt = usernameTxt;
    this.uuidTxt = uuidTxt;
    this.versionAndRecordRow = versionAndRecordRow;
  }

  /**
   * Returns the same FrameLayout as settingContent, with the return type narrowed from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container to build its layout
    // parameters from until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root rather than the parent, which
    // is the view bind needs to search from.
    View root = inflater.inflate(R.layout.home_setting_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is attached before bind runs, so it stays attached even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are absent the
    // exception reports the earliest; with both cancel and uuidTxt missing, it names cancel.
    missingId: {
      id = R.id.adminEntryText;
      TextView adminEntryText = ViewBindings.findChildViewById(rootView, id);
      if (adminEntryText == null) {
        break missingId;
      }

      id = R.id.appId;
      TextView appId = ViewBindings.findChildViewById(rootView, id);
      if (appId == null) {
        break missingId;
      }

      id = R.id.appInfoLayout;
      LinearLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Both dividers are fetched as View, so any widget class under these ids passes this check.
      id = R.id.divider_before_more_promotion;
      View dividerBeforeMorePromotion = ViewBindings.findChildViewById(rootView, id);
      if (dividerBeforeMorePromotion == null) {
        break missingId;
      }

      id = R.id.divider_before_remove_ad;
      View dividerBeforeRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (dividerBeforeRemoveAd == null) {
        break missingId;
      }

      id = R.id.item_complaint;
      LinearLayout itemComplaint = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaint == null) {
        break missingId;
      }

      id = R.id.item_eye_care;
      LinearLayout itemEyeCare = ViewBindings.findChildViewById(rootView, id);
      if (itemEyeCare == null) {
        break missingId;
      }

      id = R.id.item_kids_vip;
      LinearLayout itemKidsVip = ViewBindings.findChildViewById(rootView, id);
      if (itemKidsVip == null) {
        break missingId;
      }

      id = R.id.item_more_promotion;
      LinearLayout itemMorePromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemMorePromotion == null) {
        break missingId;
      }

      id = R.id.item_remove_ad;
      LinearLayout itemRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveAd == null) {
        break missingId;
      }

      id = R.id.item_story_growth;
      LinearLayout itemStoryGrowth = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryGrowth == null) {
        break missingId;
      }

      id = R.id.item_upgrade;
      LinearLayout itemUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_kids_vip_icon;
      ImageView ivKidsVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKidsVipIcon == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBottomEntry;
      TextView privacyPolicyBottomEntry = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBottomEntry == null) {
        break missingId;
      }

      id = R.id.settingBottomInfoLayout;
      LinearLayout settingBottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomInfoLayout == null) {
        break missingId;
      }

      // No lookup here, and id keeps its previous value: the root itself is used. If the root is
      // not a FrameLayout, the cast throws ClassCastException at this point, before the later
      // children are checked.
      FrameLayout settingContent = (FrameLayout) rootView;

      // Resumes the id checks; a missing scroll view reports settingScrollView because id is
      // reassigned before the lookup.
      id = R.id.settingScrollView;
      ScrollView settingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.switch_eye_care;
      // The generic lookup returns the found view without checking its class, so the assignment to
      // Switch is where a wrongly typed child fails.
      Switch switchEyeCare = ViewBindings.findChildViewById(rootView, id);
      if (switchEyeCare == null) {
        break missingId;
      }

      id = R.id.switch_more_promotion;
      Switch switchMorePromotion = ViewBindings.findChildViewById(rootView, id);
      if (switchMorePromotion == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvChannelVersion;
      TextView tvChannelVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelVersion == null) {
        break missingId;
      }

      id = R.id.tv_eye_care_desc;
      TextView tvEyeCareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeCareDesc == null) {
        break missingId;
      }

      id = R.id.tv_kids_vip_title;
      TextView tvKidsVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsVipTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordNumber;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_badge;
      TextView tvUpgradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeBadge == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      TextView tvUpgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      id = R.id.uuidTxt;
      TextView uuidTxt = ViewBindings.findChildViewById(rootView, id);
      if (uuidTxt == null) {
        break missingId;
      }

      id = R.id.versionAndRecordRow;
      LinearLayout versionAndRecordRow = ViewBindings.findChildViewById(rootView, id);
      if (versionAndRecordRow == null) {
        break missingId;
      }

      // Every id check passed, so all arguments are non-null; the root cast repeats the one made
      // for settingContent and cannot fail at this point.
      return new HomeSettingDialogBinding((FrameLayout) rootView, adminEntryText, appId,
          appInfoLayout, cancel, dividerBeforeMorePromotion, dividerBeforeRemoveAd, itemComplaint,
          itemEyeCare, itemKidsVip, itemMorePromotion, itemRemoveAd, itemStoryGrowth, itemUpgrade,
          ivAppLogo, ivKidsVipIcon, mainLayout, mainView, privacyPolicyBottomEntry,
          settingBottomInfoLayout, settingContent, settingScrollView, switchEyeCare,
          switchMorePromotion, tvAppTitle, tvChannelVersion, tvEyeCareDesc, tvKidsVipTitle,
          tvRecordNumber, tvUpgradeBadge, tvUpgradeDesc, tvUpgradeTitle, usernameTxt, uuidTxt,
          versionAndRecordRow);
    }
    // Reached only through a break, with id holding the absent view's id; getResourceName turns it
    // into a name in the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
