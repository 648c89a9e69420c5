/*
 * Lets a logged-in parent change their password by sending the username stored in
 * ParentCenterPrefs and the two typed passwords through ApiClient's updatePassword call. onCreate
 * must run first, because it builds the prefs object and finds the views that changePassword
 * reads. The submit button stays disabled while the request is pending. Success closes the screen;
 * any other outcome keeps it open and shows a toast.
 */
package com.renriren.book.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renriren.dance.user.RestResponse;
import com.renriren.book.network.dto.UpdatePasswordDTO;

import com.renriren.book.foundation.ApiClient;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

/**
 * 账号安全 - 修改密码
 */
public class ParentAccountSecurityActivity extends BaseActivity {

    /**
     * Created in onCreate; supplies the username saved at login, which this screen never asks the
     * user to type.
     */
    public ParentCenterPrefs userSession;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public Button submitButton;
    public TextView cancelView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_account_security);

        userSession = new ParentCenterPrefs(this);
        oldPasswordInput = findViewById(R.id.et_old_password);
        newPasswordInput = findViewById(R.id.et_new_password);
        submitButton = findViewById(R.id.btn_submit_password);
        cancelView = findViewById(R.id.tv_cancel);

        submitButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                changePassword();
            }
        });
        cancelView.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                ParentAccountSecurityActivity.this.finish();
            }
        });
    }

    /**
     * Checks run in a fixed order: a missing session is reported before empty fields, so a
     * logged-out user is told to log in again rather than to fill in the form. Passwords are not
     * trimmed, so a space-only entry passes the emptiness check and is sent as typed.
     */
    public final void changePassword() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String username = userSession.getUsername();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "未获取到用户名，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, "请输入原密码和新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        UpdatePasswordDTO dto = new UpdatePasswordDTO();
        dto.setUsername(username);
        dto.setOldPassword(oldPassword);
        dto.setNewPassword(newPassword);

        // Disabled before enqueue so a second tap cannot send a duplicate request; both callbacks
        // turn it back on.
        submitButton.setEnabled(false);
        ApiClient.getService().updatePassword(dto).enqueue(new Callback<RestResponse<Object>>() {
            @Override
            public void onResponse(Call<RestResponse<Object>> call, Response<RestResponse<Object>> response) {
                submitButton.setEnabled(true);
                // Success needs an HTTP 2xx reply, a parsed body and the body's own success flag.
                // For a non-2xx reply Retrofit leaves body() null, so the local failure text is
                // shown; a 2xx reply with a failure flag shows the server's message instead.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(ParentAccountSecurityActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                    ParentAccountSecurityActivity.this.finish();
                } else {
                    String msg = (response.body() != null) ? response.body().getMsg() : "修改失败";
                    Toast.makeText(ParentAccountSecurityActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RestResponse<Object>> call, Throwable t) {
                // Reached on transport errors such as a lost connection; HTTP error codes arrive
                // through onResponse instead.
                submitButton.setEnabled(true);
                Toast.makeText(ParentAccountSecurityActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
