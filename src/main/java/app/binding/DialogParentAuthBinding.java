/*
 * Binds the views of the dialog_parent_auth layout to final, typed fields, so callers can use them
 * without looking up ids themselves. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or from bind on a view tree that already exists. bind checks
 * that every required child id is present under the root before it calls the private constructor,
 * so a constructed instance never holds a null field. The root FrameLayout is stored twice: as the
 * private rootView that getRoot returns and as the public root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * Instances never change: every field is final and is set once in the private constructor, so bind
 * and inflate are the only ways to get one.
 */
public final class DialogParentAuthBinding implements ViewBinding {
  /**
   * This is the same object as the public root field, because bind passes the cast rootView in
   * both places.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child whose id matches its name, for example btnClose from
   * R.id.btnClose and cbAgreeLogin from R.id.cb_agree_login.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbAgreeLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final EditText etRegEmail;

  @NonNull
  public final EditText etRegPassword;

  @NonNull
  public final EditText etRegPasswordConfirm;

  @NonNull
  public final EditText etRegUsername;

  @NonNull
  public final LinearLayout panelLogin;

  @NonNull
  public final LinearLayout panelRegister;

  /**
   * This field is not looked up by id. bind casts the bound view itself, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvGoRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserAgreementLogin;

  /**
   * The constructor is private so that every instance first passes the null checks in bind. It
   * only stores its arguments.
   */
  private DialogParentAuthBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull CardView card,
      @NonNull CheckBox cbAgree, @NonNull CheckBox cbAgreeLogin,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginUsername,
      @NonNull EditText etRegEmail, @NonNull EditText etRegPassword,
      @NonNull EditText etRegPasswordConfirm, @NonNull EditText etRegUsername,
      @NonNull LinearLayout panelLogin, @NonNull LinearLayout panelRegister,
      @NonNull FrameLayout root, @NonNull LinearLayout titleArea,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGoLogin,
      @NonNull TextView tvGoRegister, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPrivacyPolicyLogin, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserAgreementLogin) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.card = card;
    this.cbAgree = cbAgree;
    this.cbAgreeLogin = cbAgreeLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUsername = etLoginUsername;
    this.etRegEmail = etRegEmail;
    this.etRegPassword = etRegPassword;
    this.etRegPasswordConfirm = etRegPasswordConfirm;
    this.etRegUsername = etRegUsername;
    this.panelLogin = panelLogin;
    this.panelRegister = panelRegister;
    this.root = root;
    this.titleArea = titleArea;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoLogin = tvGoLogin;
    this.tvGoRegister = tvGoRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyLogin = tvPrivacyPolicyLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserAgreementLogin = tvUserAgreementLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params, and attaching is done below. On attach, LayoutInflater would return the parent
    // rather than the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.dialog_parent_auth, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // id always holds the id tried last. When a lookup breaks out of this block, the code after
    // the block names exactly that missing view.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id. If the found view is of another type, the assignment throws
      // ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_agree_login;
      CheckBox cbAgreeLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeLogin == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_username;
      EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.et_reg_email;
      EditText etRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegEmail == null) {
        break missingId;
      }

      id = R.id.et_reg_password;
      EditText etRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassword == null) {
        break missingId;
      }

      id = R.id.et_reg_password_confirm;
      EditText etRegPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etRegPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_reg_username;
      EditText etRegUsername = ViewBindings.findChildViewById(rootView, id);
      if (etRegUsername == null) {
        break missingId;
      }

      id = R.id.panelLogin;
      LinearLayout panelLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelLogin == null) {
        break missingId;
      }

      id = R.id.panelRegister;
      LinearLayout panelRegister = ViewBindings.findChildViewById(rootView, id);
      if (panelRegister == null) {
        break missingId;
      }

      // The root is not searched for; it is the bound view cast to FrameLayout, and the cast
      // throws ClassCastException if the layout root has another type. Because the cast comes
      // after the panelRegister lookup, an id missing before this point is reported first.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.titleArea;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_go_register;
      TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_login;
      TextView tvPrivacyPolicyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_login;
      TextView tvUserAgreementLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementLogin == null) {
        break missingId;
      }

      // This line is reached only when all 22 lookups returned non-null. rootView is passed twice,
      // once for the private rootView and once as root.
      return new DialogParentAuthBinding((FrameLayout) rootView, btnClose, btnLogin, btnRegister,
          card, cbAgree, cbAgreeLogin, etLoginPassword, etLoginUsername, etRegEmail, etRegPassword,
          etRegPasswordConfirm, etRegUsername, panelLogin, panelRegister, root, titleArea,
          tvForgetPassword, tvGoLogin, tvGoRegister, tvPrivacyPolicy, tvPrivacyPolicyLogin,
          tvUserAgreement, tvUserAgreementLogin);
    }
    // This line is reached only through a break. getResourceName returns the full name in the form
    // package:type/entry, so a missing R.id.btn_login ends the message with id/btn_login. An id
    // that the resources do not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, not a more specific type, so only a handler
    // for that type or a broader one catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
