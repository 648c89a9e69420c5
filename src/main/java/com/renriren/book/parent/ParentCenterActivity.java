/*
 * Runs the parent center screen: two collapsible sections, usage minutes for today, in total and
 * per day for the last week, the parent account rows, and a VIP card that lists plans and takes a
 * chosen plan through a pay dialog, a server order and then a WeChat or Alipay payment. Login,
 * VIP, expiry and hide-games state all live in the ParentCenterPrefs session, and onResume
 * rebuilds the account, VIP card, usage and cache views from it each time the screen comes back.
 * Cache sizing and clearing run on plain worker threads and return their results through
 * runOnUiThread. onCreate must create the session and bind the views before it wires listeners or
 * loads plans, because later code uses those fields without null checks.
 */
package com.renriren.book.parent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.BookVipCreateOrderIn;
import com.renriren.book.network.dto.BookVipCreateOrderOut;
import com.renriren.book.network.dto.BookVipPlanOut;
import com.renriren.book.network.dto.BookVipStatusOut;
import com.renriren.book.network.dto.LogoutDTO;
import com.renriren.dance.user.RestResponse;
import com.renriren.dance.user.WxPayResultVO;
import com.renriren.dance.vip.AnimalVipAccess;
import com.renriren.dance.vip.AnimalVipActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.renriren.track.Tracker;

import fennelor.kidspaint.business.pay.AlipayResult;
import ne.VipOrderHelper;

import com.renriren.book.foundation.ApiClient;


import app.usage.UsageTracker;
import com.bumptech.glide.Glide;
import com.renriren.book.video.VideoCacheManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import fennelor.kidspaint.R;
import fennelor.kidspaint.business.setting.ComplaintActivity;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.usage.UsageDimension;
import fennelor.kidspaint.web.WebPageActivity;

public class ParentCenterActivity extends BaseActivity {

    /**
     * Log tag used when the Glide disk-cache clear throws in clearCacheInBackground.
     */
    public static final String TAG = "ParentCenter";

    // 代码设置开关状态时忽略回调
    private boolean ignoreSwitchChange = false;

    /**
     * Starts hidden in bindViews, and toggleSection flips it together with usageArrow, which sits
     * at 0 degrees when closed and 180 when open.
     */
    @Nullable
    private View usageContent;
    @Nullable
    private ImageView usageArrow;

    /**
     * Same collapsed/open pairing as the usage section, driven by accountArrow.
     */
    @Nullable
    private View accountContent;
    @Nullable
    private ImageView accountArrow;
    @Nullable
    private LinearLayout memberAgreementLayout;
    @Nullable
    private LinearLayout hideGamesLayout;
    @Nullable
    private SwitchCompat hideGamesSwitch;

    /**
     * Its background drawable and icon tint change with VIP state in updateVipCardUi.
     */
    @Nullable
    private View vipCard;
    @Nullable
    private ImageView vipIcon;
    @Nullable
    private TextView vipSellingTitle;
    @Nullable
    private TextView vipSellingDesc;
    /**
     * The plan the open-VIP button acts on. loadVipPlans sets it to the first plan, a tap on a
     * plan replaces it, and it is reset to null when loading fails or returns no plans, or when
     * the user is already VIP. While it is null the button stays disabled, or shows a please-wait
     * toast.
     */
    @Nullable
    private BookVipPlanOut selectedPlan;
    /**
     * Not marked nullable: bindClickListeners, onPlanSelected and the plan callbacks use it
     * without a null check, so the layout has to contain btn_open_vip.
     */
    private Button btnOpenVip;

    /**
     * Created in onCreate before any refresh runs. It supplies login state, user id, username,
     * phone, VIP flag, expiry date and the hide-games flag.
     */
    private ParentCenterPrefs session;

    /**
     * Source of every minute count and weekly series that refreshUsageStats shows.
     */
    private UsageTracker usageStats;
    private TextView tvVipStatus,tvAccountName,tvVipExpire;
    private RecyclerView rvVipPlans;
    private ProgressBar pbVipLoading;
    /**
     * Holds the plan list and the highlighted plan id; its click listener is set in
     * bindClickListeners and its data arrives in loadVipPlans.
     */
    private AquariumStore planAdapter;

    private TextView tvTodayDraw,tvTodayColor,tvTodayRead,tvTodayRelax;
    private TextView tvTotalDraw,tvTotalColor,tvTotalRead,tvTotalRelax;
    private ParentUsageChartView usageChart;
    private LinearLayout layoutChangePassword,layoutLogout;
    private LinearLayout layoutAgreement,layoutPrivacy,layoutComplaint;

    //清理缓存
    @Nullable private LinearLayout layoutClearCache;
    /**
     * Shows the combined image and video cache size, or a placeholder while recalcCache is
     * measuring.
     */
    @Nullable private TextView tvCacheSize;

    /**
     * Static entry for opening the VIP page from anywhere. A null context does nothing, and an
     * Activity context goes through AnimalVipAccess. Any other context starts AnimalVipActivity
     * directly with FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started
     * outside an activity context.
     */
    public static void openAnimalVip(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            AnimalVipAccess.openVipActivity((Activity) context);
            return;
        }
        Intent intent = new Intent(context, AnimalVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Looks up every view once. It must run before bindClickListeners and loadVipPlans, because
     * both use the fields and the adapter created here.
     */
    private void bindViews() {
        // 今日使用
        usageContent = findViewById(R.id.layout_usage_content);
        usageArrow = findViewById(R.id.iv_usage_arrow);

        // 家长账号
        accountContent = findViewById(R.id.layout_account_content);
        accountArrow = findViewById(R.id.iv_account_arrow);

        // Both sections start collapsed with their arrows reset, because toggleSection decides the
        // direction from the current visibility: the first tap opens the section and turns the
        // arrow to 180.
        if (usageContent != null) usageContent.setVisibility(View.GONE);
        if (accountContent != null) accountContent.setVisibility(View.GONE);

        if (usageArrow != null) usageArrow.setRotation(0f);
        if (accountArrow != null) accountArrow.setRotation(0f);

        memberAgreementLayout = findViewById(R.id.layout_member_service_agreement);
        //隐藏游戏
        hideGamesLayout = findViewById(R.id.layout_hide_games);
        hideGamesSwitch = findViewById(R.id.sw_hide_games);
        //会员卡片
        vipCard = findViewById(R.id.layout_vip_card);
        vipIcon = findViewById(R.id.iv_vip_icon);
        vipSellingTitle = findViewById(R.id.tv_vip_selling_title);
        vipSellingDesc = findViewById(R.id.tv_vip_selling_desc);
        layoutClearCache = findViewById(R.id.layout_clear_cache);
        tvCacheSize = findViewById(R.id.tv_cache_size);
        // The clear-cache row stays hidden until computeCacheSize finds a video cache large enough
        // to offer clearing.
        if (layoutClearCache != null){
            layoutClearCache.setVisibility(View.GONE);
        }
        btnOpenVip = findViewById(R.id.btn_open_vip);
        tvVipStatus = findViewById(R.id.tv_vip_status);
        tvVipExpire = findViewById(R.id.tv_vip_expire);
        tvAccountName = findViewById(R.id.tv_account_name);

        rvVipPlans = findViewById(R.id.rv_vip_plans);
        pbVipLoading = findViewById(R.id.pb_vip_loading);

        //会员套餐，横向列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // Plan cards scroll sideways in a single row.
        rvVipPlans.setLayoutManager(layoutManager);
        // The adapter is created before bindClickListeners sets its plan-click listener and before
        // loadVipPlans fills it.
        planAdapter = new AquariumStore();
        rvVipPlans.setAdapter(planAdapter);

        // 跟随滚动吸附到中心
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // With the snap helper, a fling settles with one plan card centered.
        linearSnapHelper.attachToRecyclerView(rvVipPlans);

        tvTodayDraw = findViewById(R.id.tv_today_draw);
        tvTodayColor = findViewById(R.id.tv_today_color);
        tvTodayRead = findViewById(R.id.tv_today_read);
        tvTodayRelax = findViewById(R.id.tv_today_relax);

        tvTotalDraw = findViewById(R.id.tv_total_draw);
        tvTotalColor = findViewById(R.id.tv_total_color);
        tvTotalRead = findViewById(R.id.tv_total_read);
        tvTotalRelax = findViewById(R.id.tv_total_relax);

        usageChart = findViewById(R.id.view_usage_chart);

        layoutChangePassword = findViewById(R.id.layout_change_password);
        layoutLogout = findViewById(R.id.layout_logout);
        layoutAgreement = findViewById(R.id.layout_agreement);
        layoutPrivacy = findViewById(R.id.layout_privacy);
        layoutComplaint = findViewById(R.id.layout_complaint);

    }

    /**
     * Signs the parent out. Without a stored username it only clears the local session. Otherwise
     * it sends a LogoutDTO, and both the response and the failure path clear the session, redraw
     * the account UI and show the same toast, so the local sign-out happens whatever the server
     * replies.
     */
    private void logout() {
        String username = session.getUsername();

        if (username == null || username.isEmpty()) {
            session.clear();
            refreshAccountUi();
            return;
        }

        LogoutDTO dto = new LogoutDTO();
        dto.setUsername(username);

        ApiClient.instance()
                .logout(dto)
                .enqueue(new Callback<RestResponse<Object>>() {

                    @Override
                    public void onResponse(
                            Call<RestResponse<Object>> call,
                            Response<RestResponse<Object>> response
                    ) {
                        // The HTTP status and body are not checked here; any reply counts as a
                        // completed logout.
                        session.clear();
                        refreshAccountUi();
                        Toast.makeText(
                                ParentCenterActivity.this,
                                "已退出登录",
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onFailure(
                            Call<RestResponse<Object>> call,
                            Throwable t
                    ) {
                        // A network failure ends the same way as a reply, so the user is signed
                        // out locally even when offline.
                        session.clear();
                        refreshAccountUi();
                        Toast.makeText(
                                ParentCenterActivity.this,
                                "已退出登录",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                });
    }

    /**
     * Wires every tap on the screen. Most handlers check session.isLoggedIn at tap time rather
     * than at bind time, so they follow login changes that happen after onCreate.
     */
    private void bindClickListeners() {

        // ================= 今日使用（折叠 / 展开） =================
        findViewById(R.id.layout_usage_header).setOnClickListener(
                v -> toggleUsageSection(v)
        );

        // ================= 家长账号（折叠 / 展开） =================
        findViewById(R.id.layout_account_header).setOnClickListener(
                v -> toggleAccountSection(v)
        );

        // This row is optional in the layout, so its listener is only attached when the view
        // exists.
        if (memberAgreementLayout != null) {
            memberAgreementLayout.setOnClickListener(new ClickEffectListener(this) {
                @Override
                public void onEffectClick(View v) {
                    WebPageActivity.open(ParentCenterActivity.this,
                            "会员服务协议",
                            "https://www.kidsbooks.example/member.html");
                }
            });
        }

        // Switch changes go through onHideGamesToggled, which drops the changes the code makes
        // while ignoreSwitchChange is raised.
        if (hideGamesSwitch != null) {
            hideGamesSwitch.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> onHideGamesToggled(buttonView, isChecked)
            );
        }

        // Tracks the exit before finish() closes the screen.
        findViewById(R.id.cancel).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0007","家长中心", "退出");
                finish();
            }
        });

        //开通VIP
        btnOpenVip.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {

                // A logged-out parent first goes through FigurePart.showLogin. Its success
                // callback repeats the VIP and plan checks, because the session may now say the
                // account is already VIP. The return keeps the checks below for parents who were
                // logged in before the tap.
                if(!session.isLoggedIn()) {

                    Tracker.track("0007","家长中心", "登录注册");

                    FigurePart.showLogin(ParentCenterActivity.this, session,new FigurePart.OnLoginSuccess(){
                        @Override
                        public void onSuccess() {

                            // After login the fresh session may already be VIP, so a second
                            // purchase is not offered.
                            if (session.isVip()) {
                                Toast.makeText(ParentCenterActivity.this, "你已开通 VIP", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The plan can still be null if loadVipPlans has not answered yet or
                            // has failed.
                            if (selectedPlan == null) {
                                Toast.makeText(ParentCenterActivity.this, "正在加载套餐，请稍后", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            showVipPayDialog(selectedPlan);
                        }
                    });

                    return;
                }

                // Same guard for an already logged-in parent: the pay dialog needs a concrete
                // plan.
                if (selectedPlan == null) {
                    Toast.makeText(ParentCenterActivity.this, "正在加载套餐，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }

                showVipPayDialog(selectedPlan);
            }
        });

        // 点击套餐
        planAdapter.setOnPlanClickListener(
                plan -> onPlanSelected(plan)
        );

        // Logged-out taps are sent to ParentLoginActivity instead of the security page.
        layoutChangePassword.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                if (!session.isLoggedIn()) {
                    Toast.makeText(v.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(v.getContext(), ParentLoginActivity.class));
                    return;
                }
                // 已登录 -> 跳转修改密码页
                startActivity(new Intent(v.getContext(), ParentAccountSecurityActivity.class));
            }
        });

        //删除账号
        layoutLogout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Despite the field name, this row starts the two-step account deletion:
                // showFirstDeleteDialog leads to showSecondDeleteDialog, which ends in
                // logoutAndExit.
                if (!session.isLoggedIn()) {
                    Toast.makeText(v.getContext(), "当前未登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                showFirstDeleteDialog();
            }
        });

        //服务协议
        layoutAgreement.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.open(ParentCenterActivity.this, "用户协议", "https://www.kidsbooks.example/fuwu.html");
            }
        });

        //隐私政策
        layoutPrivacy.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.open(ParentCenterActivity.this, "隐私协议", "https://www.kidsbooks.example/privacy.html");
            }
        });

        //家长中心-投诉
        layoutComplaint.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Complaints need a logged-in parent; otherwise the tap goes to the login screen.
                if (!session.isLoggedIn()) {
                    Toast.makeText(v.getContext(), "请先登录家长账号", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(v.getContext(), ParentLoginActivity.class));
                } else {
                    Intent intent = new Intent(v.getContext(), ComplaintActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The listener is attached only when the row exists; the row itself becomes visible only
        // through showCacheSize.
        if (layoutClearCache != null) {
            layoutClearCache.setOnClickListener(new ClickEffectListener(this) {
                @Override
                public void onEffectClick(View v) {
                    startCacheClearing();
                }
            });
        }
    }

    /**
     * Scans the installed package list for the WeChat package name. A null list or any exception
     * from PackageManager gives false, so launchWeChatPay treats the app as missing.
     */
    private boolean isWeChatInstalled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            if (packages == null) return false;
            for (PackageInfo pkg : packages) {
                if ("com.tencent.mm".equals(pkg.packageName)) {
                    return true;
                }
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Last step of the clearing chain, run on the UI thread: Glide needs clearMemory on the main
     * thread, while the disk work has already happened on the worker. recalcCache then measures
     * the emptied directories again.
     */
    private void showCacheCleared() {
        try {
            Glide.get(this.getApplicationContext()).clearMemory();
        } catch (Throwable ignored) {
        }

        Toast.makeText(ParentCenterActivity.this, "缓存已清理", Toast.LENGTH_SHORT).show();
        recalcCache();
    }

    /**
     * Maps the usage header tap to its own content and arrow pair.
     */
    private void toggleUsageSection(View v) {
        toggleSection(usageContent, usageArrow);
    }

    /**
     * Maps the account header tap to its own content and arrow pair.
     */
    private void toggleAccountSection(View v) {
        toggleSection(accountContent, accountArrow);
    }

    /**
     * Only a logged-in VIP can store the hide-games choice. For anyone else the switch is put back
     * to off with the flag raised, so the reversal does not come back here and show a second toast
     * or write the session.
     */
    private void onHideGamesToggled(CompoundButton buttonView, boolean isChecked) {
        if (ignoreSwitchChange) return;

        if (session != null && session.isLoggedIn() && session.isVip()) {
            session.setHideAllGames(isChecked);
            Toast.makeText(this, isChecked ? "已开启：隐藏所有游戏" : "已关闭：显示所有游戏", Toast.LENGTH_SHORT).show();
        } else {
            ignoreSwitchChange = true;
            buttonView.setChecked(false);
            ignoreSwitchChange = false;
            Toast.makeText(this, "仅 VIP 可使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    //点击套餐
    private void onPlanSelected(BookVipPlanOut plan) {
        selectedPlan = plan;
        planAdapter.setSelectedPlanId(plan.getId());
        btnOpenVip.setEnabled(true);
    }

    /**
     * Callback from ParentVipChecker. It redraws through refreshAccountUi, which reads VIP state
     * back from the session rather than from the status object.
     */
    private void onVipStatusLoaded(boolean isVip, BookVipStatusOut status) {
        refreshAccountUi();
    }

    /**
     * Runs on the UI thread after a background measurement, which may finish after the activity is
     * closing, so it checks isFinishing and isDestroyed before touching views.
     */
    private void showCacheSize(String sizeStr, boolean showClear) {
        if (isFinishing() || isDestroyed()) return;
        if (tvCacheSize != null) tvCacheSize.setText(sizeStr);
        if (layoutClearCache != null) layoutClearCache.setVisibility(showClear ? View.VISIBLE : View.GONE);
    }

    /**
     * Worker-thread body started by recalcCache. Each directory is measured in its own try, so a
     * failure counts that part as 0 without losing the other. The shown total adds images and
     * video, but only the video size decides whether the clear row appears, so a large image cache
     * alone never shows it.
     */
    private void computeCacheSize() {
        long totalImg = 0L;
        long totalVideo = 0L;

        try {
            totalImg = CacheFileUtils.sizeOf(Glide.getPhotoCacheDir(this));
        } catch (Throwable ignored) {}

        try {
            totalVideo = CacheFileUtils.sizeOf(VideoCacheManager.getCacheDir(this));
        } catch (Throwable ignored) {}

        long total = totalImg + totalVideo;

        // 视频缓存大小决定是否显示清理入口
        boolean showClear = CacheFileUtils.isOverTwoGb(totalVideo);

        String sizeStr = CacheFileUtils.formatSize(total);

        // Views are changed only on the UI thread; the computed values go in through the lambda.
        runOnUiThread(() -> showCacheSize(sizeStr, showClear));
    }

    /**
     * First confirmation of the clearing chain. The right button passes the measured sizes on to
     * clearCacheWithSizes, which opens a second confirmation, and nothing is deleted yet.
     */
    private void showClearCacheDialog(
            String msg,
            long imageBytes,
            long videoBytes,
            long totalBytes
    ) {
        if (isFinishing() || isDestroyed()) return;

        showConfirmDialog(
                "清理缓存",
                msg,
                "暂不清理",
                "继续",
                () -> clearCacheWithSizes(imageBytes, videoBytes, totalBytes)
        );
    }

    /**
     * Worker-thread body started by startCacheClearing; it measures again at tap time instead of
     * reusing the shown figure. videoBytes is assigned last inside the single try, so any throw
     * leaves it at 0, and that leads to the nothing-to-clear toast.
     */
    private void computeCacheForClear() {
        long imageBytes = 0L;
        long videoBytes = 0L;

        try {
            File imgDir = Glide.getPhotoCacheDir(this);
            File vidDir = VideoCacheManager.getCacheDir(this);

            imageBytes = CacheFileUtils.sizeOf(imgDir);
            videoBytes = CacheFileUtils.sizeOf(vidDir);
        } catch (Throwable ignored) {}

        // Uses the same video-only threshold as computeCacheSize, so clearing is offered only in
        // the cases where the row was visible.
        if (!CacheFileUtils.isOverTwoGb(videoBytes)) {
            runOnUiThread(this::showNoCacheToClear);
            return;
        }

        long totalBytes = imageBytes + videoBytes;

        String msg =
                "当前缓存占用：\n"
                        + "图片缓存：" + CacheFileUtils.formatSize(imageBytes) + "\n"
                        + "视频缓存：" + CacheFileUtils.formatSize(videoBytes) + "\n"
                        + "合计：" + CacheFileUtils.formatSize(totalBytes) + "\n\n"
                        + "说明：缓存能明显提升加载与播放速度。\n"
                        + "不建议频繁清理，清理后首次加载/播放会变慢，并会重新占用流量。";
        // imageBytes and videoBytes are reassigned inside the try, so the lambda needs these final
        // copies.
        long img = imageBytes;
        long vid = videoBytes;
        long total = totalBytes;

        runOnUiThread(() -> showClearCacheDialog(msg, img, vid, total));
    }

    /**
     * Used when the fresh measurement is under the threshold. recalcCache then updates the row,
     * which hides it again.
     */
    private void showNoCacheToClear() {
        if (isFinishing() || isDestroyed()) return;
        Toast.makeText(this, "缓存占用不大，无需清理", Toast.LENGTH_SHORT).show();
        recalcCache();
    }

    /**
     * Passes the sizes measured at the first confirmation straight to the second one, without
     * measuring again.
     */
    private void clearCacheWithSizes(long imageBytes, long videoBytes, long totalBytes) {
        showClearConfirmDialog(imageBytes, videoBytes, totalBytes);
    }

    // ===============================
// 弹框样式：清理缓存确认弹框
// 用法 showConfirmDialog(title, msg, "暂不清理", "继续", () -> 执行动作)
// ===============================
    private void showConfirmDialog(
            String title,
            String msg,
            String leftText,
            String rightText,
            @Nullable Runnable onRight
    ) {
        // Builds a Dialog from dialog_cache_confirm. The left button only dismisses. The right
        // button dismisses and then runs onRight when one is given. Back and outside taps cancel
        // without running onRight.
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_cache_confirm, null);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        TextView btnLeft = dialogView.findViewById(R.id.btnLeft);
        TextView btnRight = dialogView.findViewById(R.id.btnRight);

        tvTitle.setText(title);
        tvMessage.setText(msg);
        btnLeft.setText(leftText);
        btnRight.setText(rightText);

        Dialog dialog = new Dialog(this, R.style.CacheConfirmDialogTheme);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        btnLeft.setOnClickListener(v -> dialog.dismiss());

        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (onRight != null) onRight.run();
        });

        // The window is sized after show(). Example: a 1080 px wide screen gives (int)(1080 ×
        // 0.86) = 928 px, with height left to wrap the content.
        dialog.show();

        // 弹框宽度为屏幕的 86%
        android.view.Window w = dialog.getWindow();
        if (w != null) {
            WindowUtils.applyImmersive(w);

            int screenW = getResources().getDisplayMetrics().widthPixels;
            int targetW = (int) (screenW * 0.86f);
            w.setLayout(targetW, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Start of the clearing chain. Measuring directories can be slow, so it runs off the main
     * thread; each following step is posted back to the UI thread.
     */
    private void startCacheClearing() {
        new Thread(this::computeCacheForClear).start();
    }

    /**
     * Builds the second-confirmation text from the sizes measured earlier. It is called from a
     * dialog button on the UI thread, where runOnUiThread runs the action at once.
     */
    private void showClearConfirmDialog(long imageBytes, long videoBytes, long totalBytes) {
        String sub =
                "你确定要清理缓存吗？\n\n"
                        + "将清理：\n"
                        + "图片缓存 " + CacheFileUtils.formatSize(imageBytes) + "\n"
                        + "视频缓存 " + CacheFileUtils.formatSize(videoBytes) + "\n"
                        + "合计 " + CacheFileUtils.formatSize(totalBytes) + "\n\n"
                        + "清理后体验会受影响：首次进入绘本/播放视频会更慢。";

        runOnUiThread(() -> confirmClearCache(sub));
    }

    /**
     * Only the right button of this second dialog starts deletion through startClearCache; the
     * close guard covers the activity going away between the two dialogs.
     */
    private void confirmClearCache(String message) {
        if (isFinishing() || isDestroyed()) return;

        showConfirmDialog(
                "再次确认",
                message,
                "取消",
                "确定清理",
                this::startClearCache
        );
    }

    /**
     * Shared by both delete-account dialogs. requestWindowFeature has to come before
     * setContentView, or Android throws.
     */
    private Dialog createFullScreenDialog(View dialogView) {
        Dialog d = new Dialog(this, R.style.FullScreenImmersiveDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(dialogView);
        d.setCancelable(true);
        WindowUtils.applyFullScreen(d.getWindow());
        return d;
    }

    /**
     * First of two delete-account confirmations. Confirming only dismisses this dialog and opens
     * the second one.
     */
    private void showFirstDeleteDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_parent_delete_account, null);

        TextView tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvDialogDesc = dialogView.findViewById(R.id.tvDialogDesc);
        TextView tvDialogTips = dialogView.findViewById(R.id.tvDialogTips);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);

        tvDialogTitle.setText("确认要注销账号吗？");
        tvDialogDesc.setText("注销后，该家长账号将无法继续使用。");
        tvDialogTips.setText(
                "包括：\n" +
                        "• 已开通的绘本会员权益将一并失效\n" +
                        "• 家长中心中记录的使用数据会被清除\n" +
                        "• 账号信息删除后无法恢复\n\n" +
                        "如果只是暂时不用，建议先选择“退出登录”即可。"
        );

        Dialog dialog = createFullScreenDialog(dialogView);

        btnCancel.setText("暂不注销");
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setText("继续注销");
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            showSecondDeleteDialog();
        });

        dialog.show();
    }

    /**
     * Second confirmation, using the same layout with stronger wording. Only its confirm button
     * reaches logoutAndExit.
     */
    private void showSecondDeleteDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_parent_delete_account, null);

        TextView tvDialogTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvDialogDesc = dialogView.findViewById(R.id.tvDialogDesc);
        TextView tvDialogTips = dialogView.findViewById(R.id.tvDialogTips);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);

        tvDialogTitle.setText("再次确认要注销吗？");
        tvDialogDesc.setText("账号注销完成后，将立即退出登录并清除相关数据。");
        tvDialogTips.setText("此操作一旦完成将无法撤销，请确认您已经备份好需要保留的信息。");

        Dialog dialog = createFullScreenDialog(dialogView);

        btnCancel.setText("我再想想");
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setText("仍然要注销");
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            logoutAndExit();
        });

        dialog.show();
    }

    /**
     * The order matters: the session exists before any callback can read it, and bindViews runs
     * before bindClickListeners and before loadVipPlans, whose callbacks use planAdapter and
     * btnOpenVip.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_center);

        session = new ParentCenterPrefs(this);

        usageStats = UsageTracker.getInstance(this);

        bindViews();
        bindClickListeners();
        loadVipPlans();

        Tracker.track("0007","家长中心", "开始");
    }

    /**
     * Runs on first show and on every return, for example after login, the security page or a
     * payment app. That way the account text, usage numbers, server VIP status and cache size
     * follow changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshAccountUi();
        refreshUsageStats();
        checkVipStatus();
        recalcCache();
    }

    /**
     * The pay rows are already disabled until the box is ticked, but the box is checked again
     * here. Channel 1 selects WeChat in createOrderAndPay.
     */
    private void onWeChatPayClicked(
            AppCompatCheckBox cb,
            AlertDialog dialog,
            BookVipPlanOut plan,
            View v
    ) {
        if (!cb.isChecked()) {
            Toast.makeText(
                    ParentCenterActivity.this,
                    "请先阅读并同意会员服务协议",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        dialog.dismiss();
        createOrderAndPay(plan, 1); // 1 = 微信
    }

    /**
     * Same agreement check as WeChat; channel 2 selects Alipay in createOrderAndPay.
     */
    private void onAlipayClicked(
            AppCompatCheckBox cb,
            AlertDialog dialog,
            BookVipPlanOut plan,
            View v
    ) {
        if (!cb.isChecked()) {
            Toast.makeText(
                    ParentCenterActivity.this,
                    "请先阅读并同意会员服务协议",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        dialog.dismiss();
        createOrderAndPay(plan, 2); // 2 = 支付宝
    }

    /**
     * Turns both pay rows on and off together, dimmed to 40% opacity while disabled.
     */
    private static void setPayButtonsEnabled(
            View wechat,
            View alipay,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        wechat.setEnabled(isChecked);
        alipay.setEnabled(isChecked);

        wechat.setAlpha(isChecked ? 1f : 0.4f);
        alipay.setAlpha(isChecked ? 1f : 0.4f);
    }

    /**
     * Builds the pay dialog for one plan. Both pay rows stay unusable until the agreement box is
     * ticked; the agreement link opens the member terms page; the prices come from the plan in
     * fen. Choosing a channel dismisses the dialog and creates the order.
     */
    private void showVipPayDialog(BookVipPlanOut plan) {
        // 1. inflate 弹窗布局
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_book_vip_pay, null);

        TextView tvPlanTitle = view.findViewById(R.id.tv_plan_title);
        TextView tvPlanDesc = view.findViewById(R.id.tv_plan_desc);
        TextView tvPlanPrice = view.findViewById(R.id.tv_plan_price);
        TextView tvPlanPriceOri = view.findViewById(R.id.tv_plan_price_ori);

        View btnWechat = view.findViewById(R.id.layout_pay_wechat);
        View btnAlipay = view.findViewById(R.id.layout_pay_alipay);

        AppCompatCheckBox cbProtocol = view.findViewById(R.id.cb_member_protocol);
        TextView tvProtocol = view.findViewById(R.id.tv_member_protocol);

        //协议校验
        btnWechat.setEnabled(false);
        btnAlipay.setEnabled(false);
        btnWechat.setAlpha(0.4f);
        btnAlipay.setAlpha(0.4f);

        // 2. checkbox 控制按钮可用
        cbProtocol.setOnCheckedChangeListener(
                (buttonView, isChecked) -> setPayButtonsEnabled(btnWechat, btnAlipay, buttonView, isChecked)
        );

        CompoundButtonCompat.setButtonTintList(
                cbProtocol,
                ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.parent_orange)
                )
        );

        // 3. 会员服务协议文字高亮点击
        String protocolText = "我已阅读并同意《会员服务协议》";
        SpannableString protocolSpan = new SpannableString(protocolText);
        // Span bounds cover the bracketed title including both marks: the opening mark is at index
        // 7 and the closing one at 14, so end = 15, which is the whole text length.
        int start = protocolText.indexOf("《");
        int end = protocolText.indexOf("》") + 1;

        protocolSpan.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebPageActivity.open(
                                ParentCenterActivity.this,
                                "会员服务协议",
                                "https://www.kidsbooks.example/member.html"
                        );
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(ParentCenterActivity.this, R.color.parent_orange));
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the press background.
        tvProtocol.setText(protocolSpan);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);

        // 4. 设置套餐文案
        tvPlanTitle.setText(plan.getName());
        tvPlanDesc.setText(plan.getDiscountDesc());

        // A null price counts as 0 fen.
        int salePrice = (plan.getSalePrice() != null) ? plan.getSalePrice() : 0;
        int originalPrice = (plan.getOriginalPrice() != null) ? plan.getOriginalPrice() : 0;

        // 5. 设置价格（分 → 元）
        tvPlanPrice.setText(
                String.format("订单金额：￥%.2f", salePrice / 100.0)
        );

        // The original price is shown only when it is above a non-zero sale price. For example
        // 2990 against 1990 shows it, while equal prices or a sale price of 0 hide the line.
        if (originalPrice > salePrice && salePrice > 0) {
            tvPlanPriceOri.setText(
                    String.format("原价：￥%.2f", originalPrice / 100.0)
            );
            tvPlanPriceOri.setVisibility(View.VISIBLE);
        } else {
            tvPlanPriceOri.setVisibility(View.GONE);
        }

        // 6. 创建 Dialog
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        // 7. 关闭按钮
        ImageView btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> dismissAlert(dialog, v));

        // 8. 微信支付
        btnWechat.setOnClickListener(
                v -> onWeChatPayClicked(cbProtocol, dialog, plan, v)
        );

        // 9. 支付宝
        btnAlipay.setOnClickListener(
                v -> onAlipayClicked(cbProtocol, dialog, plan, v)
        );

        dialog.show();
        // Immersive flags are applied to the dialog window after show().
        WindowUtils.applyImmersive(dialog.getWindow());
        Tracker.track("0007","家长中心", "开通VIP");
    }

    private static void dismissAlert(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Called once from onCreate. On success the list goes to the adapter and the first plan is
     * preselected. The error-body branch only shows a toast and redraws the card, leaving
     * selectedPlan as it was. The network-failure branch clears the plan and disables the button.
     */
    private void loadVipPlans() {
        ApiClient.instance().getBookVipPlans().enqueue(new Callback<ApiResponse<List<BookVipPlanOut>>>() {
                    @Override
                    public void onResponse(
                            Call<ApiResponse<List<BookVipPlanOut>>> call,
                            Response<ApiResponse<List<BookVipPlanOut>>> response
                    ) {
                        if (!response.isSuccessful()
                                || response.body() == null
                                || !response.body().isSuccess()) {
                            Toast.makeText(
                                    ParentCenterActivity.this,
                                    "加载会员套餐失败",
                                    Toast.LENGTH_SHORT
                            ).show();
                            updateVipCardUi();
                            return;
                        }

                        List<BookVipPlanOut> plans = response.body().getData();

                        // The adapter receives the list before the null and empty check, so it may
                        // be handed null.
                        planAdapter.setPlans(plans);

                        if (plans == null || plans.isEmpty()) {
                            selectedPlan = null;
                            btnOpenVip.setEnabled(false);
                            updateVipCardUi();
                            return;
                        }

                        // 默认选中第一个
                        selectedPlan = plans.get(0);
                        planAdapter.setSelectedPlanId(selectedPlan.getId());
                        btnOpenVip.setEnabled(true);
                        updateVipCardUi();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<BookVipPlanOut>>> call, Throwable t) {
                        Toast.makeText(
                                ParentCenterActivity.this,
                                "网络异常",
                                Toast.LENGTH_SHORT
                        ).show();
                        selectedPlan = null;
                        btnOpenVip.setEnabled(false);
                        updateVipCardUi();
                    }

        });
    }

    /**
     * A user id of 0 or less means no logged-in parent, so no request is made. Otherwise
     * ParentVipChecker refreshes the status and calls onVipStatusLoaded.
     */
    private void checkVipStatus() {
        if (session.getUserId() <= 0) return;

        ParentVipChecker.refreshBookVipStatus(this, false, this::onVipStatusLoaded);
    }

    /**
     * Shows the placeholder text and hides the clear row right away, then measures on a new
     * thread; computeCacheSize posts the result back.
     */
    private void recalcCache() {
        if (tvCacheSize != null) tvCacheSize.setText("计算中...");
        if (layoutClearCache != null) layoutClearCache.setVisibility(View.GONE);
        new Thread(this::computeCacheSize).start();
    }

    /**
     * Rebuilds the account area from the session. When logged in it shows the VIP status line, the
     * expiry date (only for a VIP with a non-empty date) and the account name; when logged out it
     * blanks and hides them. It always ends by updating the VIP card, the account rows and the
     * hide-games switch.
     */
    private void refreshAccountUi() {
        boolean isLogin = session.isLoggedIn();

        if (isLogin) {
            String vipStatus = "";
            boolean isVip = false;

            isVip = session.isVip();

            vipStatus = isVip ? "已开通 VIP" : "未开通 VIP";

            tvVipStatus.setText(vipStatus);

            String expireDate = session.getVipExpire();
            tvVipExpire.setVisibility(View.VISIBLE);

            // A non-VIP, or a VIP without a stored date, gets the expiry line hidden rather than
            // left empty.
            if (isVip && expireDate != null && !expireDate.isEmpty()) {
                tvVipExpire.setText("到期时间：" + expireDate);
            } else {
                tvVipExpire.setText("VIP 到期时间：无");
                tvVipExpire.setVisibility(View.GONE);
            }

            String username = session.getUsername();
            String phone = session.getTelephone();

            String accountDisplay = "";

            // The username wins over the phone number. A phone of 11 or more characters keeps its
            // first 3 and last 4, so 12345678901 becomes 123****8901; shorter numbers are shown as
            // they are.
            if (username != null && !username.isEmpty()) {
                accountDisplay = username;
            } else if (phone != null && !phone.isEmpty()) {
                if (phone.length() >= 11) {
                    accountDisplay = phone.substring(0, 3)
                            + "****"
                            + phone.substring(phone.length() - 4);
                } else {
                    accountDisplay = phone;
                }
            }

            if (tvAccountName != null) {
                tvAccountName.setText(!accountDisplay.isEmpty()
                        ? "当前账号：" + accountDisplay
                        : "当前账号：-");
                tvAccountName.setVisibility(View.VISIBLE);
            }

        } else {
            tvVipExpire.setText("");
            tvVipExpire.setVisibility(View.GONE);
            if (tvAccountName != null) {
                tvAccountName.setText("");
                tvAccountName.setVisibility(View.GONE);
            }
        }

        // Each of these reads the session itself, so they stay correct when called on their own.
        updateVipCardUi();
        updateAccountActions();
        updateHideGamesUi();
    }

    /**
     * Password and delete-account rows appear only while logged in.
     */
    private void updateAccountActions() {
        boolean isLogin = session != null && session.isLoggedIn();
        if (layoutChangePassword != null) layoutChangePassword.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (layoutLogout != null) layoutLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * The hide-games row is shown and enabled only for a logged-in VIP. When that no longer holds,
     * a stored true flag is reset to false so games reappear after logout or lapse. The switch is
     * then synced with ignoreSwitchChange raised, so the sync does not count as a user toggle.
     */
    private void updateHideGamesUi() {
        boolean canUse = session != null && session.isLoggedIn() && session.isVip();
        if (hideGamesLayout != null) hideGamesLayout.setVisibility(canUse ? View.VISIBLE : View.GONE);

        // 非 VIP 强制关闭隐藏开关
        if (!canUse && session != null && session.isHideAllGames()) {
            session.setHideAllGames(false);
        }

        if (hideGamesSwitch != null) {
            boolean enabled = canUse && session != null && session.isHideAllGames();
            ignoreSwitchChange = true;
            hideGamesSwitch.setChecked(enabled);
            ignoreSwitchChange = false;
            hideGamesSwitch.setEnabled(canUse);
        }
    }
    /**
     * VIP state here requires both login and the VIP flag. A VIP sees no plan list or open button,
     * and the selection is cleared. A non-VIP sees both, with the button enabled only when a plan
     * is selected.
     */
    private void updateVipCardUi() {
        boolean isVip = session != null && session.isLoggedIn() && session.isVip();

        // 背景
        if (vipCard != null) {
            vipCard.setBackgroundResource(isVip ? R.drawable.bg_parent_vip_card_vip : R.drawable.bg_parent_vip_card);
        }

        if (vipIcon != null) {
            // Gold tint for VIP and white otherwise, both given as opaque ARGB strings.
            int tint = Color.parseColor(isVip ? "#FFFFD54A" : "#FFFFFFFF");
            vipIcon.setColorFilter(tint);
        }

        if (isVip) {
            if (rvVipPlans != null) rvVipPlans.setVisibility(View.GONE);

            //VIP 时隐藏开通按钮
            if (btnOpenVip != null) {
                btnOpenVip.setVisibility(View.GONE);
            }
            selectedPlan = null;
            if (planAdapter != null) {
                planAdapter.setSelectedPlanId(null);
            }

            if (vipSellingTitle != null) {
                vipSellingTitle.setText("VIP 已生效");
            }
            if (vipSellingDesc != null) {
                vipSellingDesc.setText("• 已解锁所有绘本，畅听无阻\n• 绘本已自动连播\n• 内部广告已移除");
            }

        } else {
            if (rvVipPlans != null) rvVipPlans.setVisibility(View.VISIBLE);

            if (btnOpenVip != null) {
                btnOpenVip.setVisibility(View.VISIBLE);
                btnOpenVip.setText("开通 VIP");
                btnOpenVip.setEnabled(selectedPlan != null);
            }

            if (vipSellingTitle != null) {
                vipSellingTitle.setText("为孩子开通 VIP");
            }
            if (vipSellingDesc != null) {
                vipSellingDesc.setText("• 解锁1000+绘本，畅听所有完整绘本\n• 绘本自动连播，省心省力\n• 移除APP内部广告");
            }
        }
    }

    /**
     * Reads minutes per dimension from UsageTracker and shows them as plain numbers. The chart
     * gets four weekly series plus their date labels in one setMultiData call.
     */
    private void refreshUsageStats() {
        // 今日
        int jd = usageStats.todayMinutes(UsageDimension.DRAW);
        int jc = usageStats.todayMinutes(UsageDimension.COLOR);
        int jread = usageStats.todayMinutes(UsageDimension.BOOK);
        int jr = usageStats.todayMinutes(UsageDimension.RELAX);

        tvTodayDraw.setText(String.valueOf(jd));
        tvTodayColor.setText(String.valueOf(jc));
        tvTodayRead.setText(String.valueOf(jread));
        tvTodayRelax.setText(String.valueOf(jr));

        // 累计
        int td = usageStats.totalMinutes(UsageDimension.DRAW);
        int tc = usageStats.totalMinutes(UsageDimension.COLOR);
        int tread = usageStats.totalMinutes(UsageDimension.BOOK);
        int tr = usageStats.totalMinutes(UsageDimension.RELAX);

        tvTotalDraw.setText(String.valueOf(td));
        tvTotalColor.setText(String.valueOf(tc));
        tvTotalRead.setText(String.valueOf(tread));
        tvTotalRelax.setText(String.valueOf(tr));

        if (usageChart != null) {
            List<Integer> drawList = usageStats.dailyMinutesForWeek(UsageDimension.DRAW);
            List<Integer> colorList = usageStats.dailyMinutesForWeek(UsageDimension.COLOR);
            List<Integer> readList = usageStats.dailyMinutesForWeek(UsageDimension.BOOK);
            List<Integer> relaxList = usageStats.dailyMinutesForWeek(UsageDimension.RELAX);
            List<String> dates = usageStats.lastSevenDayLabels();

            // 设置多数据折线图
            usageChart.setMultiData(drawList, colorList, readList, relaxList, dates);
        }
    }

    /**
     * Needs a user id above 0. It sends the plan id and channel to the server and shows the
     * progress bar until the reply. A successful order is passed to the payment app matching the
     * channel, and only when that channel's payload is present.
     */
    private void createOrderAndPay(BookVipPlanOut plan, int channel) {
        long userId = session.getUserId();
        if (userId <= 0) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        BookVipCreateOrderIn in = new BookVipCreateOrderIn();
        in.setPlanId(plan.getId());
        in.setPayChannel(channel);

        // 创建订单前标记下单
        VipOrderHelper.Tracker.markOrderStart("BOOK_VIP");

        pbVipLoading.setVisibility(View.VISIBLE);

        ApiClient.instance()
                .createBookVipOrder(userId, in)
                .enqueue(new Callback<ApiResponse<BookVipCreateOrderOut>>() {
                    @Override
                    public void onResponse(
                            Call<ApiResponse<BookVipCreateOrderOut>> call,
                            Response<ApiResponse<BookVipCreateOrderOut>> response
                    ) {
                        // The progress bar is hidden first on every response path, including
                        // failures.
                        pbVipLoading.setVisibility(View.GONE);

                        if (!response.isSuccessful()
                                || response.body() == null
                                || !response.body().isSuccess()
                                || response.body().getData() == null) {
                            Toast.makeText(
                                    ParentCenterActivity.this,
                                    "创建订单失败",
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        Tracker.track("0007","家长中心", "开通VIP/创建订单");
                        BookVipCreateOrderOut data = response.body().getData();

                        Toast.makeText(
                                ParentCenterActivity.this,
                                "订单已创建：" + data.getOrderNo(),
                                Toast.LENGTH_SHORT
                        ).show();

                        // ========= 微信支付 =========
                        if (channel == 1 && data.getWxPay() != null) {
                            Tracker.track("0007","家长中心", "开通VIP/微信");
                            launchWeChatPay(data);
                        }
                        // ========= 支付宝 =========
                        else if (channel == 2 && data.getAliPay() != null) {
                            Tracker.track("0007","家长中心", "开通VIP/支付宝");
                            payWithAlipay(data);
                        } else {
                            Toast.makeText(
                                    ParentCenterActivity.this,
                                    "缺少支付参数",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<ApiResponse<BookVipCreateOrderOut>> call,
                            Throwable t
                    ) {
                        pbVipLoading.setVisibility(View.GONE);
                        Toast.makeText(
                                ParentCenterActivity.this,
                                "网络异常，创建订单失败",
                                Toast.LENGTH_SHORT
                        ).show();
                    }

        });
    }

    /**
     * Last user step of the clearing chain; the deletion itself runs on a new thread.
     */
    private void startClearCache() {
        Toast.makeText(this, "正在清理缓存...", Toast.LENGTH_SHORT).show();
        new Thread(this::clearCacheInBackground).start();
    }

    /**
     * Worker-thread body. Glide requires clearDiskCache off the main thread, and a throw is logged
     * so the directory deletes still run. After both cache directories are removed,
     * showCacheCleared runs on the UI thread.
     */
    private void clearCacheInBackground() {
        try {
            Glide.get(this.getApplicationContext()).clearDiskCache();
        } catch (Throwable e) {
            Log.e(TAG, "clearDiskCache error", e);
        }

        CacheFileUtils.deleteRecursively(Glide.getPhotoCacheDir(this));
        CacheFileUtils.deleteRecursively(VideoCacheManager.getCacheDir(this));

        runOnUiThread(this::showCacheCleared);
    }

    /**
     * Stops early when WeChat is not found. Otherwise it copies the server-signed fields into a
     * PayReq with the fixed package value the WeChat SDK uses for app payments. sendReq returning
     * true only means the request reached WeChat; it does not mean the payment succeeded.
     */
    private void launchWeChatPay(BookVipCreateOrderOut order) {
        if (!isWeChatInstalled(this)) {
            Toast.makeText(this, R.string.please_install_weixin, Toast.LENGTH_SHORT).show();
            return;
        }

        WxPayResultVO wxPay = order.getWxPay();
        String appId = wxPay.getAppId();
        String partnerId = wxPay.getPartnerId();
        String prepayId = wxPay.getPrepayId();
        String nonceStr = wxPay.getNonceStr();
        String timestamp = wxPay.getTimestamp();
        String extData = wxPay.getExtData();
        String sign     = wxPay.getSign();

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.extData = extData;
        req.sign = sign;

        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        boolean reqResult = api.sendReq(req);

        if (!reqResult) {
            Toast.makeText(this, getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    this,
                    "已拉起微信支付，请在微信中完成支付",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Takes the signed order string from the Alipay payload and shows an error toast when it is
     * null or empty. PayTask.payV2 blocks while the payment runs, so it is called on a new thread.
     */
    private void payWithAlipay(BookVipCreateOrderOut order) {
        String orderInfo = order.getAliPay().getBody();
        if (orderInfo == null || orderInfo.isEmpty()) {
            Toast.makeText(this, "支付宝参数错误", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(() -> payWithAlipay(orderInfo)).start();
    }

    /**
     * Runs on the worker thread and blocks until the Alipay flow returns, then passes the result
     * map to the UI thread.
     */
    private void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        runOnUiThread(() -> handleAlipayResult(result));
    }

    /**
     * The code treats result status 9000 as success: it tracks the payment, notifies
     * VipOrderHelper (its exceptions are swallowed so the status refresh still runs) and calls
     * checkVipStatus to redraw from the server. Status 6001 shows a cancel toast, and any other
     * status is shown raw in a failure toast.
     */
    private void handleAlipayResult(Map<String, String> result) {
        AlipayResult payResult = new AlipayResult(result);
        String resultStatus = payResult.getResultStatus();

        if ("9000".equals(resultStatus)) {
            Tracker.track("0007","家长中心", "开通VIP/支付宝/成功");
            Toast.makeText(
                    this,
                    "支付成功，正在为您开通会员",
                    Toast.LENGTH_SHORT
            ).show();
            try {
                VipOrderHelper.Tracker.onPaySuccess(this, "BOOK_VIP");
            } catch (Exception ignored) {}
            checkVipStatus();
        } else if ("6001".equals(resultStatus)) {
            Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败：" + resultStatus, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null content view does nothing. The section opens or closes based on its current
     * visibility, and the arrow animates over 180 ms to 180 degrees when opening and 0 when
     * closing.
     */
    private void toggleSection(@Nullable View content, @Nullable ImageView arrow) {
        if (content == null) return;

        boolean isVisible = content.getVisibility() == View.VISIBLE;
        content.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        if (arrow != null) {
            arrow.animate()
                    .rotation(isVisible ? 0f : 180f)
                    .setDuration(180)
                    .start();
        }
    }

    /**
     * Final step of the delete-account dialogs: it shows the toast first and then runs logout(),
     * which clears the local session whatever the server replies.
     */
    private void logoutAndExit() {
        Toast.makeText(this, "账号已注销，并退出登录", Toast.LENGTH_SHORT).show();


        logout();
    }
}
