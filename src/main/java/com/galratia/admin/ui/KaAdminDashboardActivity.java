/*
 * Loads and shows the statistics dashboard for one exhibition. onCreate resolves the exhibition
 * code, finds every stat view, then calls loadDashboard, which shows a loading dialog and sends
 * one asynchronous request. A successful body with data goes to bindDashboard, which writes the
 * name, phase and counts into the views. A missing body, a false success flag, null data or a
 * network failure dismisses the dialog and shows a failure toast instead, leaving the views as
 * inflated.
 */
package com.galratia.admin.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import network.ServiceFactory;

import util.LoadingDialog;
import util.ToastUtils;

import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminDashboardActivity extends BaseActivity{

    private KaAdminGalraTiaService service;
    private LoadingDialog loadingDialog;
    private String exhibitionCode = "";
    private TextView titleView;
    private TextView phaseView;
    private TextView totalWorksView;
    private TextView approvedWorksView;
    private TextView rejectedWorksView;
    private TextView pendingWorksView;
    private TextView hiddenWorksView;
    private TextView approveRateView;
    private TextView totalVotesView;
    private TextView validVotesView;
    private TextView suspiciousVotesView;
    private TextView blockedVotesView;
    private TextView shareCountView;
    private TextView rewardCountView;
    private TextView grantedRewardCountView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_dashboard);
        service = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);
        exhibitionCode = getIntent().getStringExtra("exhibitionCode");
        // A missing intent extra becomes the empty string, so the request always receives a
        // non-null code.
        if (exhibitionCode == null) {
            exhibitionCode = "";
        }
        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        titleView = findViewById(R.id.tvTitle);
        phaseView = findViewById(R.id.tvPhase);
        totalWorksView = findViewById(R.id.tvTotalWorks);
        approvedWorksView = findViewById(R.id.tvApprovedWorks);
        rejectedWorksView = findViewById(R.id.tvRejectedWorks);
        pendingWorksView = findViewById(R.id.tvPendingWorks);
        hiddenWorksView = findViewById(R.id.tvHiddenWorks);
        approveRateView = findViewById(R.id.tvApproveRate);
        totalVotesView = findViewById(R.id.tvTotalVotes);
        validVotesView = findViewById(R.id.tvValidVotes);
        suspiciousVotesView = findViewById(R.id.tvSuspiciousVotes);
        blockedVotesView = findViewById(R.id.tvBlockedVotes);
        shareCountView = findViewById(R.id.tvShareCount);
        rewardCountView = findViewById(R.id.tvRewardCount);
        grantedRewardCountView = findViewById(R.id.tvGrantedRewardCount);
        // Runs last because bindDashboard writes into the views assigned above.
        loadDashboard();
    }

    private void loadDashboard() {
        loadingDialog.show("正在打开数据看板...");
        service.getDashboard(exhibitionCode).enqueue(new Callback<BaseResponse<KaCommonModels.DashboardData>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.DashboardData>> call, Response<BaseResponse<KaCommonModels.DashboardData>> response) {
                // Dismissed first in both callbacks so the dialog closes whether or not binding
                // follows.
                loadingDialog.dismiss();
                BaseResponse<KaCommonModels.DashboardData> body = response.body();
                // Three separate failure cases share one toast: no body, a body not marked
                // successful, or success without data.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminDashboardActivity.this, "数据看板加载失败");
                    return;
                }
                bindDashboard(body.getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.DashboardData>> call, Throwable t) {
                loadingDialog.dismiss();
                // The throwable's message is appended so network errors show their cause.
                ToastUtils.show(KaAdminDashboardActivity.this, "数据看板加载失败：" + t.getMessage());
            }
        });
    }

    private void bindDashboard(KaCommonModels.DashboardData data) {
        String shownExhibitionName = data.exhibitionName;
        // A name of only spaces trims to empty and also gets the fallback title.
        if (shownExhibitionName == null || shownExhibitionName.trim().isEmpty()) {
            shownExhibitionName = "本期数据看板";
        } else {
            // Uses the untrimmed name, so surrounding spaces stay in the title.
            shownExhibitionName = data.exhibitionName + " 数据看板";
        }
        titleView.setText(shownExhibitionName);
        String phase = data.phase;
        if (phase == null || phase.trim().isEmpty()) {
            phase = "-";
        }
        phaseView.setText("当前阶段：" + phase);
        // Counts are shown exactly as received, with no grouping or formatting.
        totalWorksView.setText(String.valueOf(data.totalWorks));
        approvedWorksView.setText(String.valueOf(data.approvedWorks));
        rejectedWorksView.setText(String.valueOf(data.rejectedWorks));
        pendingWorksView.setText(String.valueOf(data.pendingWorks));
        hiddenWorksView.setText(String.valueOf(data.hiddenWorks));
        approveRateView.setText(formatApproveRate(data.approvalRate));
        totalVotesView.setText(String.valueOf(data.totalVotes));
        validVotesView.setText(String.valueOf(data.validVotes));
        suspiciousVotesView.setText(String.valueOf(data.suspiciousVotes));
        blockedVotesView.setText(String.valueOf(data.blockedVotes));
        shareCountView.setText(String.valueOf(data.shareCount));
        rewardCountView.setText(String.valueOf(data.rewardCount));
        grantedRewardCountView.setText(String.valueOf(data.grantedRewardCount));
    }

    /**
     * Passes a non-blank rate through unchanged, for example "85.5%" stays "85.5%". Null or blank
     * becomes "0.00%".
     */
    private String formatApproveRate(String approvalRate) {
        if (approvalRate == null || approvalRate.trim().isEmpty()) {
            return "0.00%";
        }
        return approvalRate;
    }
}
