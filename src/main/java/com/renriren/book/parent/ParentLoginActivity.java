/*
 * Signs a parent in. login validates the form, posts a LoginDTO through ApiClient, saves the
 * returned UserVO to ParentCenterPrefs, starts a second sign-in with the same credentials through
 * AnimalUserRepository, and then closes the screen. The register link replaces this screen with
 * ParentRegisterActivity instead of stacking on top of it. The forgot-password link opens a dialog
 * with a support contact id that can be copied to the clipboard. Clicks go through
 * ClickEffectListener, and the login and register clicks send an event to Tracker before acting.
 */
package com.renriren.book.parent;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renriren.book.network.dto.LoginDTO;
import com.renriren.dance.user.AnimalUserRepository;
import com.renriren.dance.user.RestResponse;
import com.renriren.book.network.dto.UserVO;

import com.renriren.track.Tracker;

import com.renriren.book.foundation.ApiClient;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;
import kotlin.Unit;

/**
 * 家长登录页：登录并保存会话
 */
public class ParentLoginActivity extends BaseActivity {

    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView registerLink;
    public TextView forgetPasswordLink;
    public TextView cancelView;
    /**
     * Created in onCreate; login writes the server's user into it only when the reply counts as a
     * success.
     */
    public ParentCenterPrefs userSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_login);

        userSession = new ParentCenterPrefs(this);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.btn_login);
        registerLink = findViewById(R.id.tv_go_register);
        forgetPasswordLink = findViewById(R.id.tv_forget_password);
        cancelView = findViewById(R.id.tv_cancel);

        loginButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0007", "家长中心", "立即登录");
                login();
            }
        });
        registerLink.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0007", "家长中心", "去注册");
                // This screen is finished after the register screen starts, so pressing back from
                // registration does not return here.
                ParentLoginActivity.this.startActivity(new Intent(v.getContext(), ParentRegisterActivity.class));
                ParentLoginActivity.this.finish();
            }
        });
        forgetPasswordLink.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                showForgetPasswordDialog();
            }
        });
        cancelView.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                ParentLoginActivity.this.finish();
            }
        });

    }

    /**
     * The username is trimmed but the password is not, so spaces around the password are sent.
     * uuid and openId are set to empty strings rather than left unset, because this path signs in
     * with only the username and password.
     */
    public final void login() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginDTO loginDTO = new LoginDTO();
        loginDTO.setUsername(username);
        loginDTO.setPassword(password);
        loginDTO.setUuid("");
        loginDTO.setOpenId("");

        // Disabling the button before enqueue blocks repeat taps while the request is pending;
        // both callbacks re-enable it before doing anything else.
        loginButton.setEnabled(false);
        ApiClient.getService().login(loginDTO).enqueue(new Callback<RestResponse<UserVO>>() {
            @Override
            public void onResponse(Call<RestResponse<UserVO>> call, Response<RestResponse<UserVO>> response) {
                loginButton.setEnabled(true);
                // All three conditions must hold: an HTTP 2xx reply, a non-null body, and the
                // server's success flag inside it.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    UserVO user = response.body().getResult();
                    userSession.saveUser(user);
                    // The same account's animal academy session, which the VIP page's orders read.
                    new AnimalUserRepository(ParentLoginActivity.this).login(username, password, result -> Unit.INSTANCE);
                    Toast.makeText(ParentLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    ParentLoginActivity.this.finish();
                } else {
                    // For a non-2xx HTTP reply Retrofit returns a null body, so the fixed failure
                    // text is shown. A 2xx reply whose flag reports failure shows the server's own
                    // message.
                    String msg = (response.body() != null) ? response.body().getMsg() : "登录失败";
                    Toast.makeText(ParentLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RestResponse<UserVO>> call, Throwable t) {
                // Called for transport failures only; HTTP errors come through onResponse.
                loginButton.setEnabled(true);
                Toast.makeText(ParentLoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Click handler for the contact id in the forgot-password dialog. It puts a fixed id on the
     * clipboard as plain text and confirms with a toast. If the clipboard service is unavailable,
     * nothing is copied and no toast appears.
     */
    public final void copyWechatId(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("wechat", "helpdesk01");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "微信号已复制：helpdesk01", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All dialog texts are set in code after inflating. The dismiss handler is attached after
     * createCenteredDialog returns, because its lambda needs the dialog instance.
     */
    public final void showForgetPasswordDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_parent_forget_password, null);
        TextView title = dialogView.findViewById(R.id.tvDialogTitle);
        TextView desc = dialogView.findViewById(R.id.tvDialogDesc);
        TextView wechat = dialogView.findViewById(R.id.tvWechatId);
        TextView copyTips = dialogView.findViewById(R.id.tvCopyTips);
        Button btnKnow = dialogView.findViewById(R.id.btnIKnow);
        title.setText("忘记密码");
        desc.setText("如果您忘记了家长登录密码，请添加微信客服：helpdesk01。\n\n" +
                "添加时请备注“家长登录问题”，我们会尽快协助您找回或重置账号。");
        wechat.setText("helpdesk01");
        copyTips.setText("点击微信号可复制，方便到微信中粘贴搜索～");

        Dialog dialog = createCenteredDialog(dialogView);
        wechat.setOnClickListener(v -> copyWechatId(v));
        btnKnow.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Builds a title-less, cancelable dialog in the full-screen immersive style. FEATURE_NO_TITLE
     * has to be requested before setContentView, so these two calls must stay in this order. The
     * immersive flags are applied to the window before the caller shows it.
     */
    private Dialog createCenteredDialog(View contentView) {
        Dialog dialog = new Dialog(this, R.style.FullScreenImmersiveDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        WindowUtils.applyImmersiveFlags(dialog.getWindow());
        return dialog;
    }
}
