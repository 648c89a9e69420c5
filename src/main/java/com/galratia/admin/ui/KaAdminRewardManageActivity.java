/*
 * Reward panel for one exhibition. loadExhibition requests the exhibition list and takes the first
 * entry's code, then loadDashboard fetches that exhibition's reward dashboard and renderDashboard
 * fills the header, stores whether issuing is open, and labels five award buttons from the
 * per-type action entries. Award types 1 and 2 are issued in a single autoIssueAward request,
 * while types 3 to 5 open the candidate screen. onResume reloads the dashboard whenever a code is
 * known, so counts refresh after returning from the other screens. Every award and navigation path
 * first checks that exhibitionCode is set.
 */
package com.galratia.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import network.ServiceFactory;

import util.LoadingDialog;
import util.ToastUtils;

import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminRewardManageActivity extends BaseActivity {
    public KaAdminGalraTiaService service;
    public LoadingDialog loader;
    /**
     * Code of the exhibition being managed; empty until loadExhibition succeeds, and each load and
     * navigation checks it before using it.
     */
    public String exhibitionCode = "";
    public TextView exhibitionNameView;
    public TextView themeView;
    public TextView timeView;
    public TextView approvedCountView;
    public TextView participationButton;
    public TextView popularButton;
    public TextView creativeButton;
    public TextView themeButton;
    public TextView parentChildButton;
    public TextView issuedRewardsButton;
    public TextView issueTipView;
    /**
     * Per-award entries from the last dashboard, searched by award type when the buttons are
     * labelled.
     */
    public final List<KaAdminModels.RewardActionItem> actionItems = new ArrayList<>();
    /**
     * False until a dashboard reports canIssueReward == 1; while false, openAwardAction refuses
     * every award.
     */
    public boolean canIssueReward;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_reward_manage_new);
        service = ServiceFactory.createAdminService(this);
        loader = new LoadingDialog(this);
        bindViews();
        loadExhibition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start this runs right after onCreate, before loadExhibition has answered, so
        // the code is still empty and nothing loads here; later resumes, such as coming back from
        // the candidate or issued-reward screens, refresh the counts.
        if (!TextUtils.isEmpty(exhibitionCode)) {
            loadDashboard();
        }
    }

    private void bindViews() {
        issueTipView = findViewById(R.id.tvIssueTip);
        ImageButton backButton = findViewById(R.id.btnBack);
        exhibitionNameView = findViewById(R.id.tvExhibitionName);
        themeView = findViewById(R.id.tvThemeTitle);
        timeView = findViewById(R.id.tvTimeInfo);
        approvedCountView = findViewById(R.id.tvApprovedCount);
        participationButton = findViewById(R.id.btnParticipation);
        popularButton = findViewById(R.id.btnPopular);
        creativeButton = findViewById(R.id.btnCreative);
        themeButton = findViewById(R.id.btnTheme);
        parentChildButton = findViewById(R.id.btnParentChild);

        UiHelper.bindClick(this, backButton, this::finish);
        UiHelper.bindClick(this, participationButton, this::openParticipationAward);
        UiHelper.bindClick(this, popularButton, this::openPopularAward);
        UiHelper.bindClick(this, creativeButton, this::openCreativeAward);
        UiHelper.bindClick(this, themeButton, this::openThemeAward);
        UiHelper.bindClick(this, parentChildButton, this::openParentChildAward);
        issuedRewardsButton = findViewById(R.id.btnIssuedRewards);
        UiHelper.bindClick(this, issuedRewardsButton, this::openIssuedRewards);
    }

    public final void loadExhibition() {
        service.getExhibitions(1, 1, 1).enqueue(new Callback<BaseResponse<KaAdminModels.ExhibitionPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call,
                                   Response<BaseResponse<KaAdminModels.ExhibitionPageRes>> response) {
                BaseResponse<KaAdminModels.ExhibitionPageRes> body = response.body();
                // Any missing piece, including an empty list, is read as no exhibition being set
                // up: the operator is told to create and publish one first, and the code stays
                // empty.
                if (body == null || !body.isSuccess() || body.getData() == null || body.getData().list == null || body.getData().list.isEmpty()) {
                    ToastUtils.show(KaAdminRewardManageActivity.this, "请先创建并上架月度画展");
                    return;
                }
                // Only the first returned exhibition is used, and its code drives the dashboard
                // request that follows.
                exhibitionCode = body.getData().list.get(0).exhibitionCode;
                loadDashboard();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Throwable t) {
                ToastUtils.show(KaAdminRewardManageActivity.this, "加载活动失败：" + t.getMessage());
            }
        });
    }

    private void loadDashboard() {
        if (TextUtils.isEmpty(exhibitionCode)) {
            return;
        }
        loader.show("正在加载发奖面板...");
        service.getRewardDashboard(exhibitionCode).enqueue(new Callback<BaseResponse<KaAdminModels.RewardDashboardRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.RewardDashboardRes>> call,
                                   Response<BaseResponse<KaAdminModels.RewardDashboardRes>> response) {
                loader.dismiss();
                BaseResponse<KaAdminModels.RewardDashboardRes> body = response.body();
                // On failure the previous dashboard stays rendered, including its canIssueReward
                // value.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminRewardManageActivity.this, "发奖面板加载失败");
                    return;
                }
                renderDashboard(body.getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.RewardDashboardRes>> call, Throwable t) {
                loader.dismiss();
                ToastUtils.show(KaAdminRewardManageActivity.this, "发奖面板加载失败：" + t.getMessage());
            }
        });
    }

    /**
     * Each award button passes a fixed type from 1 to 5, the same keys that renderDashboard uses
     * with findActionItem.
     */
    private void openParticipationAward() {
        openAwardAction(1);
    }

    private void openPopularAward() {
        openAwardAction(2);
    }

    private void openCreativeAward() {
        openAwardAction(3);
    }

    private void openThemeAward() {
        openAwardAction(4);
    }

    public final void openParentChildAward() {
        openAwardAction(5);
    }

    public final void openIssuedRewards() {
        if (TextUtils.isEmpty(exhibitionCode)) {
            ToastUtils.show(this, "当前没有可用活动");
            return;
        }
        Intent intent = new Intent(this, KaAdminIssuedRewardListActivity.class);
        intent.putExtra("exhibitionCode", exhibitionCode);
        startActivity(intent);
    }

    /**
     * Two guards run before anything is sent: a missing exhibition code, then issuing not being
     * open. In the second case the toast reuses the tip the server supplied, or a default sentence
     * when the tip view is empty.
     */
    public final void openAwardAction(int awardType) {
        if (TextUtils.isEmpty(exhibitionCode)) {
            ToastUtils.show(this, "当前没有可发奖活动");
            return;
        }
        if (!canIssueReward) {
            String tip = TextUtils.isEmpty(issueTipView.getText()) ? "还没到评审期，暂时不能发奖" : issueTipView.getText().toString();
            ToastUtils.show(this, tip);
            return;
        }
        // Award types 1 and 2 are issued automatically; the others open the candidate picker
        if (awardType == 1) {
            autoIssueAward(awardType);
            return;
        }
        if (awardType == 2) {
            autoIssueAward(awardType);
            return;
        }
        // Types 3, 4 and 5, and any other value that reaches this point, hand the exhibition code
        // and type to the candidate screen, which does the picking.
        Intent intent = new Intent(this, KaAdminAwardCandidateActivity.class);
        intent.putExtra("exhibitionCode", exhibitionCode);
        intent.putExtra("selectedAwardType", awardType);
        startActivity(intent);
    }

    /**
     * Asks the server to issue the award across the whole exhibition; the loader shows one message
     * for type 1 and another for every other type.
     */
    public final void autoIssueAward(int awardType) {
        loader.show(awardType == 1
                ? "正在自动发放参与奖..."
                : "正在自动发放人气奖...");
        KaAdminModels.AutoIssueAwardReq req =
                new KaAdminModels.AutoIssueAwardReq(exhibitionCode, awardType, "手机端运营");
        service.autoIssueAward(req).enqueue(new Callback<BaseResponse<KaAdminModels.AutoIssueAwardRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> call,
                                   Response<BaseResponse<KaAdminModels.AutoIssueAwardRes>> response) {
                loader.dismiss();
                BaseResponse<KaAdminModels.AutoIssueAwardRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminRewardManageActivity.this, "自动发奖失败");
                    return;
                }
                KaAdminModels.AutoIssueAwardRes result = body.getData();
                // The toast reports the three counts returned by the server; for example
                // successCount 12, ignoredCount 3 and replacedCount 0 give "…成功12，忽略3，覆盖0". The
                // reload after it updates the counts on the buttons.
                ToastUtils.show(KaAdminRewardManageActivity.this, result.awardName
                        + " 发放完成：成功" + result.successCount
                        + "，忽略" + result.ignoredCount
                        + "，覆盖" + result.replacedCount);
                loadDashboard();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> call, Throwable t) {
                loader.dismiss();
                ToastUtils.show(KaAdminRewardManageActivity.this, "自动发奖失败：" + t.getMessage());
            }
        });
    }

    /**
     * Clears actionItems first, so lookups only see entries from this response, then fills the
     * header and sets canIssueReward before the buttons are styled.
     */
    public final void renderDashboard(KaAdminModels.RewardDashboardRes data) {
        actionItems.clear();
        if (data.actions != null) {
            actionItems.addAll(data.actions);
        }
        exhibitionNameView.setText(data.exhibitionName + "（" + data.exhibitionCode + "）");
        themeView.setText(TextUtils.isEmpty(data.themeTitle) ? "本期主题待补充" : data.themeTitle);
        timeView.setText("评审截止：" + orDash(data.reviewEndTime)
                + "    结果公布：" + orDash(data.resultPublishTime));
        approvedCountView.setText("已审核通过作品：" + data.approvedWorkCount + " 幅");
        canIssueReward = data.canIssueReward == 1;
        // An empty tip leaves the view empty, and openAwardAction then falls back to its default
        // message.
        issueTipView.setText(TextUtils.isEmpty(data.rewardIssueTip) ? "" : data.rewardIssueTip);
        // The tip colour follows the issuing state, with one colour when issuing is open and
        // another when it is closed.
        issueTipView.setTextColor(canIssueReward ? 0xFF2E7D32 : 0xFFE86C5B);
        // The buttons are only dimmed, not disabled; they still take clicks, and the
        // canIssueReward check in openAwardAction is what blocks issuing.
        setButtonEnabled(participationButton, canIssueReward);
        setButtonEnabled(popularButton, canIssueReward);
        setButtonEnabled(creativeButton, canIssueReward);
        setButtonEnabled(themeButton, canIssueReward);
        setButtonEnabled(parentChildButton, canIssueReward);
        // A type with no entry in actions leaves that button's text as it was.
        bindActionItem(participationButton, findActionItem(1));
        bindActionItem(popularButton, findActionItem(2));
        bindActionItem(creativeButton, findActionItem(3));
        bindActionItem(themeButton, findActionItem(4));
        bindActionItem(parentChildButton, findActionItem(5));
    }

    /**
     * Linear scan that returns the first non-null entry with a matching type; among duplicates the
     * earlier entry wins, and no match gives null.
     */
    public final KaAdminModels.RewardActionItem findActionItem(int awardType) {
        for (KaAdminModels.RewardActionItem item : actionItems) {
            if (item != null && item.awardType == awardType) {
                return item;
            }
        }
        return null;
    }

    public final void bindActionItem(TextView button, KaAdminModels.RewardActionItem item) {
        if (button == null || item == null) {
            return;
        }
        // Builds a three-line label; for example awardName "X", grantedCount 3, targetCount 10 and
        // vipDays 30 give "X", "已发 3 / 10" and "30天会员".
        button.setText(item.awardName
                + "\n已发 " + item.grantedCount + " / " + item.targetCount
                + "\n" + item.vipDays + "天会员");
    }

    private String orDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public final void setButtonEnabled(TextView button, boolean enabled) {
        if (button == null) {
            return;
        }
        // Only the alpha changes: fully opaque when enabled, 0.45 when not.
        button.setAlpha(enabled ? 1F : 0.45F);
    }
}
