/*
 * Creates a parent account and signs it in. register checks the fields and the agreement box, then
 * posts an AddUserDTO through ApiClient. On success it stores the returned UserVO in
 * ParentCenterPrefs, starts a matching AnimalUserRepository sign-in with the same credentials, and
 * closes the screen. onCreate wires submit and cancel, plus two links that open the user agreement
 * and the privacy policy in WebPageActivity. Tracker records the start of registration and the
 * server's accept or reject outcome.
 */
package com.renriren.book.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renriren.book.network.dto.AddUserDTO;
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
import fennelor.kidspaint.web.WebPageActivity;
import kotlin.Unit;

/**
 * 家长注册页
 */
public class ParentRegisterActivity extends BaseActivity {

    public EditText usernameInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public EditText emailInput;
    public Button registerButton;
    public CheckBox agreeCheckBox;
    public TextView userAgreementLink;
    public TextView privacyPolicyLink;
    public TextView cancelView;
    /**
     * Created in onCreate; register stores the server's user here after a successful reply.
     */
    public ParentCenterPrefs userSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_register);

        userSession = new ParentCenterPrefs(this);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        confirmPasswordInput = findViewById(R.id.et_password_confirm);
        emailInput = findViewById(R.id.et_email);
        registerButton = findViewById(R.id.btn_register);
        agreeCheckBox = findViewById(R.id.cb_agree);
        userAgreementLink = findViewById(R.id.tv_user_agreement);
        privacyPolicyLink = findViewById(R.id.tv_privacy_policy);
        cancelView = findViewById(R.id.tv_cancel);

        registerButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0007", "家长中心", "开始注册");
                register();
            }
        });
        cancelView.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                ParentRegisterActivity.this.finish();
            }
        });
        userAgreementLink.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.openWebPage(ParentRegisterActivity.this, "用户协议", "https://www.app.example/fuwu.html");
            }
        });
        privacyPolicyLink.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.openWebPage(ParentRegisterActivity.this, "隐私协议", "https://www.app.example/privacy.html");
            }
        });
    }

    /**
     * Checks run in this order: empty username or password, password mismatch, then the agreement
     * box; only the first failure is shown. Username and email are trimmed, but the passwords are
     * compared exactly as typed, so "abc" and "abc " do not match. Email may be empty.
     */
    public final void register() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        String email = emailInput.getText().toString().trim();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            Toast.makeText(this, "两次输入的登录密码不一致，请重新确认", Toast.LENGTH_SHORT).show();
            return;
        }
        // Because of the null check, a missing checkbox blocks registration instead of throwing.
        if (agreeCheckBox == null || !agreeCheckBox.isChecked()) {
            Toast.makeText(this, "请先阅读并勾选同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
            return;
        }

        AddUserDTO dto = new AddUserDTO();
        dto.setUsername(username);
        dto.setPassword(password);
        dto.setEmail(email);
        // Fields this form has no input for are sent as empty strings.
        dto.setTelephone("");
        dto.setIntro("");
        dto.setUuid("");
        dto.setOpenId("");

        // Stays disabled until one of the callbacks runs, so repeated taps cannot send duplicate
        // sign-up requests.
        registerButton.setEnabled(false);
        ApiClient.getService().register(dto).enqueue(new Callback<RestResponse<UserVO>>() {
            @Override
            public void onResponse(Call<RestResponse<UserVO>> call, Response<RestResponse<UserVO>> response) {
                registerButton.setEnabled(true);
                // A reply counts as success only when it is HTTP 2xx, the body is parsed, and the
                // body's flag says success.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    UserVO user = response.body().getResult();
                    userSession.saveUser(user);
                    // Registering logs in: the same account's animal academy session, which the VIP page's orders read.
                    new AnimalUserRepository(ParentRegisterActivity.this).login(username, password, result -> Unit.INSTANCE);
                    Tracker.track("0007", "家长中心", "注册成功");
                    Toast.makeText(ParentRegisterActivity.this, "注册并登录成功", Toast.LENGTH_SHORT).show();
                    ParentRegisterActivity.this.finish();
                } else {
                    // A non-2xx reply has a null body in Retrofit and falls back to the local
                    // failure text; otherwise the server's message is shown.
                    String msg = (response.body() != null) ? response.body().getMsg() : "注册失败";
                    Toast.makeText(ParentRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    Tracker.track("0007", "家长中心", "注册失败");
                }
            }

            @Override
            public void onFailure(Call<RestResponse<UserVO>> call, Throwable t) {
                // Unlike a server rejection, a transport failure sends no Tracker event, so failed
                // registrations counted by Tracker leave out dropped connections.
                registerButton.setEnabled(true);
                Toast.makeText(ParentRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
