/*
 * Fetches the stored user's book VIP status from the backend and mirrors it into both
 * ParentCenterPrefs and the animal session store. A missing user id or any failed request reports
 * false through the optional callback and leaves local state as it was. A successful request saves
 * the new flags, toasts if asked and the VIP state flipped, then reports true with the response
 * data.
 */
package com.renriren.book.parent;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.BookVipStatusOut;
import com.renriren.dance.user.AnimalAcademySessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.business.pay.PayManager;

/**
 * VIP 状态检查工具。
 */
public class ParentVipChecker {

    public interface VipStatusCallback {
        void onVipStatusResult(boolean success, @Nullable BookVipStatusOut status);
    }

    public static void refreshBookVipStatus(@NonNull Context context,
                                            boolean showToast,
                                            @Nullable VipStatusCallback callback) {
        ParentCenterPrefs prefs = new ParentCenterPrefs(context);
        long userId = prefs.getUserId();
        // With no user id stored, no request is made and the callback fires at once on the calling
        // thread.
        if (userId <= 0) {
            if (callback != null) {
                callback.onVipStatusResult(false, null);
            }
            return;
        }

        String deviceId = PayManager.INSTANCE.getDeviceId2(context);
        // Captured before the request, so the toast below compares the server result with the
        // state before this refresh.
        boolean oldLocalVip = prefs.isVip();
        prefs.getVipExpire();
        ApiClient.getService().getBookVipStatus(userId, deviceId).enqueue(new Callback<ApiResponse<BookVipStatusOut>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<BookVipStatusOut>> call,
                                   @NonNull Response<ApiResponse<BookVipStatusOut>> response) {
                // HTTP errors, an empty body and a body flagged unsuccessful are all treated as
                // failure, without touching the stored flags.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    if (callback != null) {
                        callback.onVipStatusResult(false, null);
                    }
                    return;
                }
                BookVipStatusOut data = response.body().getData();
                // A successful reply with no data saves non-VIP, non-admin and a null expiry,
                // clearing any earlier VIP.
                boolean isVip = data != null && data.isVip();
                boolean isAdmin = data != null && data.isAdmin();
                String expireAt = data == null ? null : data.getExpireAt();
                prefs.saveVipStatus(isVip, expireAt, isAdmin);
                new AnimalAcademySessionManager(context.getApplicationContext())
                        .saveBookVipStatus(isVip, expireAt, isAdmin);
                // Toasts only on a change: false to true shows the opened message, true to false
                // shows the expired message, and an unchanged state shows nothing.
                if (showToast && !oldLocalVip && isVip) {
                    Toast.makeText(context.getApplicationContext(), "绘本 VIP 已为您开通", Toast.LENGTH_LONG).show();
                } else if (showToast && oldLocalVip && !isVip) {
                    Toast.makeText(context.getApplicationContext(), "您的绘本 VIP 已到期", Toast.LENGTH_LONG).show();
                }
                if (callback != null) {
                    callback.onVipStatusResult(true, data);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<BookVipStatusOut>> call, @NonNull Throwable t) {
                // 失败时不改动本地缓存状态。
                if (callback != null) {
                    callback.onVipStatusResult(false, null);
                }
            }
        });
    }
}
