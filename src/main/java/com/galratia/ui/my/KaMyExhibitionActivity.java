/*
 * Runs the "my exhibition" screen: a three-page pager (current exhibition, history, badges) with
 * matching tab buttons and a tip line that follows the selected page. On creation it fetches the
 * current exhibition's code and then asks every page to refresh, whether or not the fetch
 * succeeds. Pages call back into the activity to open a work, rename it, show a certificate or
 * claim an ad-free reward. Each successful network action then triggers a non-forced refresh of
 * all pages. The exhibition code and the in-flight claim flag are the state shared between these
 * paths.
 */
package com.galratia.ui.my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import network.ServiceFactory;

import utils.AdFreeStore;
import util.LoadingDialog;
import util.ToastUtils;

import com.galratia.app.model.KaAppModels;
import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.exhibition.KaArtworkDetailActivity;
import com.galratia.ui.exhibition.KaExhibitionHomeActivity;
import com.galratia.ui.submit.KaSubmitArtworkActivity;

import pages.CertificateUtils;
import pages.ExhibitionPage;
import pages.ExhibitionPagerAdapter;
import pages.Refreshable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaMyExhibitionActivity extends BaseActivity {
    /**
     * Starts empty and is overwritten only by a successful loadCurrentExhibition; onEditResult
     * checks for emptiness to decide between fetching the code and just refreshing.
     */
    public String exhibitionCode = "";
    public TextView currentTabButton;
    public TextView historyTabButton;
    public TextView badgeTabButton;
    public ImageButton goCenterButton;
    public ImageButton backButton;
    public TextView tipText;
    public ViewPager2 viewPager;
    public ExhibitionPagerAdapter pagerAdapter;
    public ActivityResultLauncher<Intent> resultLauncher;
    public KaAppGalraTiaService galraTiaService;
    public LoadingDialog loadingHelper;
    /**
     * Set just before the claim request and cleared in both callbacks; while true,
     * tryClaimAdFreeReward refuses a second request.
     */
    public boolean claimingReward = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_my_exhibition);
        loadingHelper = new LoadingDialog(this);
        galraTiaService = ServiceFactory.create(this);
        // Views are bound first because setupPager and updateTabs use viewPager and the tab views.
        bindViews();
        // The launcher is registered during onCreate, because the Activity Result API requires
        // registration before the activity is started.
        registerResultLauncher();
        setupPager();
        // Runs last because its callbacks call refreshFragments, which needs pagerAdapter from
        // setupPager.
        loadCurrentExhibition();
    }

    private void bindViews() {
        backButton = findViewById(R.id.btnBack);
        goCenterButton = findViewById(R.id.btnGoCenter);
        currentTabButton = findViewById(R.id.btnCurrent);
        historyTabButton = findViewById(R.id.btnHistory);
        badgeTabButton = findViewById(R.id.btnBadgeTab);
        tipText = findViewById(R.id.tvTitleTip);
        viewPager = findViewById(R.id.viewPager);
        backButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        goCenterButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(KaMyExhibitionActivity.this, KaExhibitionHomeActivity.class));
            }
        });
        currentTabButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                // Page indices 0, 1 and 2 must stay in step with updateTabs, refreshFragments and
                // the adapter's page order.
                viewPager.setCurrentItem(0, true);
            }
        });
        historyTabButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                viewPager.setCurrentItem(1, true);
            }
        });
        badgeTabButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                viewPager.setCurrentItem(2, true);
            }
        });
    }

    private void setupPager() {
        pagerAdapter = new ExhibitionPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 lets every page stay alive once created, so
        // refreshFragments can reach all of them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                // A selected ExhibitionPage gets onShown(false), while a Refreshable page gets a
                // plain refresh; a null fragment, or one matching neither type, fails both
                // instanceof checks and is skipped.
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment instanceof ExhibitionPage) {
                    ((ExhibitionPage) fragment).onShown(false);
                } else if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
            }
        });
        // Styles the tabs and sets the tip for page 0 directly, without depending on a selection
        // callback.
        updateTabs(0);
    }

    public final void registerResultLauncher() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEditResult(result));
    }

    /**
     * Handles the result of the resubmit screen. It acts only on RESULT_OK with a non-null Intent
     * whose "extra_refresh_my_exhibition" flag is true, so a cancelled resubmit changes nothing.
     */
    public final void onEditResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        boolean shouldRefresh = result.getData().getBooleanExtra("extra_refresh_my_exhibition", false);
        if (!shouldRefresh) {
            return;
        }
        // Jumps back to the current-exhibition page without animation.
        viewPager.setCurrentItem(0, false);
        // Called directly so the tabs match page 0 whether or not the pager reports a selection.
        updateTabs(0);
        // Without a known exhibition code, fetch it first; the fetch refreshes the pages itself
        if (TextUtils.isEmpty(exhibitionCode)) {
            loadCurrentExhibition();
        } else {
            refreshFragments(true);
        }
    }

    /**
     * Asks the service for the current exhibition. The stored code changes only when the body is
     * present, successful and carries data; otherwise the previous value is kept.
     */
    public final void loadCurrentExhibition() {
        galraTiaService.getCurrentExhibition().enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                if (body != null && body.isSuccess() && body.getData() != null) {
                    exhibitionCode = body.getData().exhibitionCode;
                }
                // Pages are force-refreshed even when no code was obtained.
                refreshFragments(true);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                // A network failure still refreshes the pages, so they load with whatever code is
                // already stored.
                refreshFragments(true);
            }
        });
    }

    /**
     * Walks the three fixed indices. Only ExhibitionPage receives the force flag; a Refreshable
     * page refreshes the same way either way. The flag is true after loading or resubmitting, and
     * false after a rename or claim.
     */
    private void refreshFragments(boolean force) {
        for (int i = 0; i < 3; i++) {
            Fragment fragment = pagerAdapter.getFragment(i);
            if (fragment instanceof ExhibitionPage) {
                ((ExhibitionPage) fragment).refresh(force);
            } else if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

    private void updateTabs(int position) {
        setTabSelected(currentTabButton, position == 0);
        setTabSelected(historyTabButton, position == 1);
        setTabSelected(badgeTabButton, position == 2);
        // Any position other than 0 or 1 shows the badge-page tip.
        if (position == 0) {
            tipText.setText("看看这期作品收到了多少鼓励和小红花");
        } else if (position == 1) {
            tipText.setText("翻一翻以前参加过的画展足迹");
        } else {
            tipText.setText("把勋章、证书和无广告奖励都收进这里");
        }
    }

    public final void setTabSelected(TextView textView, boolean selected) {
        textView.setBackgroundResource(selected ? R.drawable.ka_bg_sort_selected : R.drawable.ka_bg_sort_normal);
        // ARGB colours: opaque white text when selected, an opaque dark colour otherwise.
        textView.setTextColor(selected ? 0xFFFFFFFF : 0xFF43354A);
    }

    public void showBadgePage() {
        viewPager.setCurrentItem(2, true);
    }

    /**
     * Both arguments are ignored; the call only switches to the badge page.
     */
    public void openBadgePage(KaCommonModels.WorkItem item, KaCommonModels.RewardItem reward) {
        showBadgePage();
    }

    public void showCertificate(KaCommonModels.WorkItem item, KaCommonModels.RewardItem reward) {
        // Both the work and the reward are required; if either is missing, a toast appears instead
        // of the certificate.
        if (item == null || reward == null) {
            ToastUtils.show(this, "证书内容还没有准备好");
            return;
        }
        CertificateUtils.show(this, item, reward);
    }

    /**
     * Checks run in this order: missing reward, non-positive id, already claimed (claimStatus 1),
     * then a claim already in flight. For example, a reward with id 0 stops at the second check
     * with an "abnormal reward" toast. The item argument is not used.
     */
    public void tryClaimAdFreeReward(KaCommonModels.WorkItem item, KaCommonModels.RewardItem reward) {
        if (reward == null) {
            ToastUtils.show(this, "无广告奖励还没有准备好");
            return;
        }
        if (reward.id <= 0) {
            ToastUtils.show(this, "奖励信息异常，暂时无法领取");
            return;
        }
        if (reward.claimStatus == 1) {
            ToastUtils.show(this, "该无广告奖励已经领取过啦");
            return;
        }
        if (claimingReward) {
            ToastUtils.show(this, "正在领取中，请稍等");
            return;
        }
        claimAdFreeReward(reward);
    }

    public final void claimAdFreeReward(KaCommonModels.RewardItem reward) {
        // The id check is repeated because this public method can be called without going through
        // tryClaimAdFreeReward.
        if (reward == null || reward.id <= 0L) {
            ToastUtils.show(this, "奖励信息异常，暂时无法领取");
            return;
        }
        claimingReward = true;
        loadingHelper.show("正在领取无广告奖励...");
        galraTiaService.claimRewardVip(reward.id).enqueue(new Callback<BaseResponse<KaAppModels.AdFreeBenefitRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.AdFreeBenefitRes>> call, Response<BaseResponse<KaAppModels.AdFreeBenefitRes>> response) {
                // The flag and loading dialog are reset first in both callbacks, so every outcome
                // unlocks further claims.
                claimingReward = false;
                loadingHelper.dismiss();
                BaseResponse<KaAppModels.AdFreeBenefitRes> body = response.body();
                if (body == null || !body.isSuccess()) {
                    // A missing body gets a generic failure text; otherwise the server's own error
                    // message is shown.
                    String message = body == null ? "领取无广告奖励失败" : body.getErrorMessage();
                    ToastUtils.show(KaMyExhibitionActivity.this, message);
                    return;
                }
                KaAppModels.AdFreeBenefitRes data = body.getData();
                // data may be null here; buildAdFreeMessage falls back to the plain success text
                // in that case.
                AdFreeStore.store.save(KaMyExhibitionActivity.this, data);
                // The shared reward object is marked claimed in place, so a repeat tap hits the
                // claimStatus check before the pages have refreshed.
                reward.claimStatus = 1;
                ToastUtils.show(KaMyExhibitionActivity.this, buildAdFreeMessage(data));
                refreshFragments(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.AdFreeBenefitRes>> call, Throwable t) {
                claimingReward = false;
                loadingHelper.dismiss();
                ToastUtils.show(KaMyExhibitionActivity.this, "领取无广告奖励失败：" + (t == null ? "网络异常" : t.getMessage()));
            }
        });
    }

    /**
     * Routes by review status: 0 opens the pending-review dialog, 2 opens resubmission, and any
     * other value opens the detail screen for the work's share code.
     */
    public void openWork(KaCommonModels.WorkItem item) {
        if (item == null) {
            return;
        }
        if (item.reviewStatus == 0) {
            showPendingReviewDialog();
            return;
        }
        if (item.reviewStatus == 2) {
            openSubmitArtwork(item);
            return;
        }
        Intent intent = new Intent(this, KaArtworkDetailActivity.class);
        intent.putExtra("extra_share_code", item.shareCode);
        startActivity(intent);
    }

    public final void openSubmitArtwork(KaCommonModels.WorkItem item) {
        // Launching through resultLauncher routes the outcome to onEditResult; the plain
        // startActivity fallback returns no result, so the pages would not refresh afterwards.
        Intent intent = KaSubmitArtworkActivity.createResubmitIntent(this, item);
        if (resultLauncher != null) {
            resultLauncher.launch(intent);
        } else {
            startActivity(intent);
        }
    }

    public void showRenameDialog(KaCommonModels.WorkItem item) {
        if (item == null) {
            return;
        }
        // Renaming needs reviewStatus 1 and a resultPublished value other than 1; any other case
        // only shows a toast.
        if (item.reviewStatus != 1) {
            ToastUtils.show(this, "只有审核通过的作品才能修改名称");
            return;
        }
        if (item.resultPublished == 1) {
            ToastUtils.show(this, "结果公布后不支持修改作品名称");
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ka_dialog_rename_work, null, false);
        EditText nameInput = dialogView.findViewById(R.id.etWorkName);
        TextView countText = dialogView.findViewById(R.id.tvNameCount);
        TextView cancelButton = dialogView.findViewById(R.id.btnCancelRename);
        TextView confirmButton = dialogView.findViewById(R.id.btnConfirmRename);
        String originValue = item.workName == null ? "" : item.workName;
        nameInput.setText(originValue);
        // The name is capped at 64 characters, and the counter shows the live length against that
        // cap; for example, "Sun" reads "3/64".
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        // Places the cursor after the pre-filled name.
        nameInput.setSelection(nameInput.getText() == null ? 0 : nameInput.getText().length());
        countText.setText(originValue.length() + "/64");
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s == null ? 0 : s.length();
                countText.setText(length + "/64");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        if (dialog.getWindow() != null) {
            // A fully transparent window background (colour 0) leaves only the inflated layout's
            // own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        cancelButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                // The input is trimmed, so a whitespace-only name counts as empty. An empty or
                // unchanged name only shows a toast and keeps the dialog open.
                String newName = nameInput.getText() == null ? "" : nameInput.getText().toString().trim();
                if (newName.isEmpty()) {
                    ToastUtils.show(KaMyExhibitionActivity.this, "作品名称不能为空");
                    return;
                }
                if (TextUtils.equals(newName, item.workName)) {
                    ToastUtils.show(KaMyExhibitionActivity.this, "名字还没有变化哦");
                    return;
                }
                renameWork(item, newName, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Sends the rename for the work's share code. The dialog is closed only on success, so after a
     * failure the typed name is still there to retry.
     */
    public final void renameWork(KaCommonModels.WorkItem item, String newName, AlertDialog dialog) {
        loadingHelper.show("正在更新作品名称...");
        galraTiaService.renameMyWork(item.shareCode, new KaAppModels.RenameWorkReq(newName)).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                loadingHelper.dismiss();
                BaseResponse<Boolean> body = response.body();
                if (body == null || !body.isSuccess()) {
                    String message = body == null ? "更新作品名称失败" : body.getErrorMessage();
                    ToastUtils.show(KaMyExhibitionActivity.this, message);
                    return;
                }
                // Updates the item in place, so a later unchanged-name check compares against the
                // new name.
                item.workName = newName;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.show(KaMyExhibitionActivity.this, "作品名称更新成功");
                refreshFragments(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                loadingHelper.dismiss();
                ToastUtils.show(KaMyExhibitionActivity.this, "更新作品名称失败：" + t.getMessage());
            }
        });
    }

    public final void showPendingReviewDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ka_dialog_pending_review, null, false);
        TextView knowButton = dialogView.findViewById(R.id.btnKnow);
        // This local variable shadows the activity's goCenterButton field and refers to the
        // dialog's own button.
        TextView goCenterButton = dialogView.findViewById(R.id.btnGoCenter);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // The dialog can be dismissed with back or with a tap outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        knowButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        goCenterButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                // Dismisses the dialog before opening the exhibition home screen.
                startActivity(new Intent(KaMyExhibitionActivity.this, KaExhibitionHomeActivity.class));
            }
        });
        dialog.show();
    }

    public String getExhibitionCode() {
        // Never returns null; a null code comes back as an empty string.
        return exhibitionCode == null ? "" : exhibitionCode;
    }

    public KaAppGalraTiaService getGalraTiaService() {
        return galraTiaService;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CertificateUtils gets the first chance at the result; when it reports the request as
        // handled, the superclass is not called.
        if (CertificateUtils.handlePermissionResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the success toast text. A non-empty activeEndTime takes priority; otherwise a
     * positive totalGrantDays is used; otherwise plain success text. For example, a null end time
     * with 7 days yields the accumulated-days message with 7.
     */
    public final String buildAdFreeMessage(KaAppModels.AdFreeBenefitRes data) {
        if (data == null) {
            return "无广告奖励领取成功";
        }
        String activeEndTime = data.activeEndTime == null ? "" : data.activeEndTime;
        Integer totalGrantDays = data.totalGrantDays == null ? 0 : data.totalGrantDays;
        if (!TextUtils.isEmpty(activeEndTime)) {
            return "已开启无广告体验，当前有效期到 " + activeEndTime;
        }
        if (totalGrantDays > 0) {
            return "无广告奖励领取成功，累计已获得 " + totalGrantDays + " 天";
        }
        return "无广告奖励领取成功";
    }
}
