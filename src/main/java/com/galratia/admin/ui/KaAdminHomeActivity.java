/*
 * Runs the operations home screen. It loads one exhibition from the admin service and shows it as
 * the current target. Taps on cards and buttons open the management screens. A batch vote tool
 * sends a request that adds a checked number of votes to that exhibition's works. The fields
 * exhibitionCode, exhibitionName and granting are shared state: loadCurrentExhibition sets the
 * first two, grantVotes sets and clears granting, and refreshBatchVoteUi redraws the target text,
 * tip and button from all three after each change. A grant always runs onBatchGrantClick, then a
 * confirmation dialog, then grantVotes.
 */
package com.galratia.admin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import network.ServiceFactory;
import util.ToastUtils;

import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminHomeActivity extends BaseActivity {

    public KaAdminGalraTiaService galraTiaService;
    public TextView currentExhibitionText;
    public TextView summaryText;
    public TextView quickTipText;
    /**
     * An empty string means there is no current exhibition; the code in this class only ever sets
     * it to a string, never null, so the TextUtils.isEmpty checks decide whether the batch tool is
     * usable.
     */
    public String exhibitionCode = "";
    public String exhibitionName = "";

    public TextView batchVoteTargetText;
    public EditText batchVoteCountInput;
    public TextView batchVoteButton;
    public TextView batchVoteTipText;

    /**
     * True while a batch grant request is in flight; it is set before the call is enqueued and
     * cleared in both callbacks, so the button comes back after success or failure.
     */
    public boolean granting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_home);

        // Every network call on this screen goes through this service instance, so it must exist
        // before loadCurrentExhibition runs at the end of onCreate.
        galraTiaService = ServiceFactory.createAdminService(this);
        currentExhibitionText = findViewById(R.id.tvCurrentExhibition);
        summaryText = findViewById(R.id.tvCurrentSummary);
        quickTipText = findViewById(R.id.tvQuickTip);

        batchVoteTargetText = findViewById(R.id.tvBatchVoteTarget);
        batchVoteCountInput = findViewById(R.id.etBatchVoteCount);
        batchVoteButton = findViewById(R.id.btnBatchVoteGrant);
        batchVoteTipText = findViewById(R.id.tvBatchVoteTip);

        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        UiHelper.bindClick(this, findViewById(R.id.cardExhibition), this::openExhibitionManage);
        UiHelper.bindClick(this, findViewById(R.id.cardReview), this::openReviewManage);
        UiHelper.bindClick(this, findViewById(R.id.cardVote), this::openVoteMonitor);
        UiHelper.bindClick(this, findViewById(R.id.cardReward), this::openRewardManage);
        UiHelper.bindClick(this, findViewById(R.id.cardDashboard), this::openDashboard);
        UiHelper.bindClick(this, findViewById(R.id.cardMediaCleanup), this::openMediaCleanup);
        UiHelper.bindClick(this, findViewById(R.id.btnOpenReview), this::openReviewManageFromButton);
        UiHelper.bindClick(this, findViewById(R.id.btnOpenReward), this::openRewardManageFromButton);
        UiHelper.bindClick(this, batchVoteButton, this::onBatchGrantClick);

        // Runs before the load, while exhibitionCode is still empty, so the target shows no
        // exhibition and the grant button starts disabled until a response fills the fields.
        refreshBatchVoteUi();
        loadCurrentExhibition();
    }

    private void openExhibitionManage() {
        startActivity(new Intent(this, KaAdminExhibitionManageActivity.class));
    }

    private void openReviewManage() {
        startActivity(new Intent(this, KaAdminReviewManageActivity.class));
    }

    private void openVoteMonitor() {
        startActivity(new Intent(this, KaAdminVoteMonitorActivity.class));
    }

    private void openRewardManage() {
        startActivity(new Intent(this, KaAdminRewardManageActivity.class));
    }

    public final void openDashboard() {
        startActivity(new Intent(this, KaAdminDashboardActivity.class));
    }

    public final void openMediaCleanup() {
        startActivity(new Intent(this, KaAdminMediaCleanupActivity.class));
    }

    public final void openReviewManageFromButton() {
        startActivity(new Intent(this, KaAdminReviewManageActivity.class));
    }

    public final void openRewardManageFromButton() {
        startActivity(new Intent(this, KaAdminRewardManageActivity.class));
    }

    /**
     * Checks run in this order: no request in flight, an exhibition is loaded, the input is not
     * empty, it parses as an integer, and it lies from 1 to 10. Each failed check returns early,
     * and all but the first show a toast. For example, input " 12 " trims to "12", parses to 12
     * and then fails the range check.
     */
    public final void onBatchGrantClick() {
        if (granting) {
            return;
        }
        if (TextUtils.isEmpty(exhibitionCode)) {
            ToastUtils.show(this, "当前没有可操作的画展");
            return;
        }
        // Guards against a null Editable before trimming, so a missing text counts as empty input.
        String countText = batchVoteCountInput.getText() == null ? "" : batchVoteCountInput.getText().toString().trim();
        if (TextUtils.isEmpty(countText)) {
            ToastUtils.show(this, "请输入要统一增加的票数");
            return;
        }

        int count;
        try {
            // Text such as "3.5", or digits beyond int range such as "99999999999", throws here
            // and is reported as an invalid number.
            count = Integer.parseInt(countText);
        } catch (Exception e) {
            ToastUtils.show(this, "请输入正确的数字");
            return;
        }
        if (count < 1 || count > 10) {
            ToastUtils.show(this, "加票数量必须在1到10之间");
            return;
        }

        // Nothing is sent until the positive button is pressed; the cancel button has a null
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
            .setTitle("确认统一加票")
            .setMessage("确认给“" + exhibitionName + "”中所有审核通过的作品统一增加 " + count + " 票吗？\n\n此操作不记录投票日志，请谨慎操作。")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认", (dialog, which) -> grantVotes(count))
            .show();
    }

    /**
     * Builds the request from exhibitionCode as it is when the user confirms, not when the dialog
     * opened, then disables the button through granting before the call is enqueued.
     */
    public final void grantVotes(int count) {
        KaAdminModels.BatchGrantVotesReq request = new KaAdminModels.BatchGrantVotesReq();
        request.exhibitionCode = exhibitionCode;
        request.voteCount = count;

        granting = true;
        refreshBatchVoteUi();
        galraTiaService.batchGrantValidVotes(request).enqueue(new Callback<BaseResponse<KaAdminModels.BatchGrantVotesRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.BatchGrantVotesRes>> call, Response<BaseResponse<KaAdminModels.BatchGrantVotesRes>> response) {
                granting = false;
                refreshBatchVoteUi();
                BaseResponse<KaAdminModels.BatchGrantVotesRes> body = response.body();
                // Success needs a body, a success flag and data. The input is then cleared, and
                // null counts in the result are shown as 0 through intOrZero.
                if (body != null && body.isSuccess() && body.getData() != null) {
                    KaAdminModels.BatchGrantVotesRes data = body.getData();
                    batchVoteCountInput.setText("");
                    ToastUtils.show(
                        KaAdminHomeActivity.this,
                        "已处理 " + intOrZero(data.affectedWorkCount) + " 幅作品，共增加 " + intOrZero(data.totalAddedVotes) + " 票"
                    );
                    return;
                }
                // A null body or an empty server error message falls back to the generic failure
                // text.
                ToastUtils.show(KaAdminHomeActivity.this, body == null ? "统一加票失败" : pickNonEmpty(body.getErrorMessage(), "统一加票失败"));
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.BatchGrantVotesRes>> call, Throwable t) {
                granting = false;
                refreshBatchVoteUi();
                ToastUtils.show(KaAdminHomeActivity.this, "统一加票失败，请稍后再试");
            }
        });
    }

    /**
     * Takes the first entry of the returned exhibition list as the current exhibition.
     */
    public final void loadCurrentExhibition() {
        galraTiaService.getExhibitions(1, 1, 1).enqueue(new Callback<BaseResponse<KaAdminModels.ExhibitionPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Response<BaseResponse<KaAdminModels.ExhibitionPageRes>> response) {
                BaseResponse<KaAdminModels.ExhibitionPageRes> body = response.body();
                // A failed, empty or malformed response resets code and name to empty strings, so
                // refreshBatchVoteUi disables the batch tool and shows the no-exhibition tip.
                if (body == null || !body.isSuccess() || body.getData() == null
                    || body.getData().list == null || body.getData().list.isEmpty()) {
                    exhibitionCode = "";
                    exhibitionName = "";
                    currentExhibitionText.setText("还没有上架中的画展");
                    summaryText.setText("先去创建一个可爱的月度画展吧");
                    quickTipText.setText("建议操作顺序：创建活动 → 审核作品 → 发放奖励 → 资源清理");
                    refreshBatchVoteUi();
                    return;
                }

                KaCommonModels.ExhibitionItem item = body.getData().list.get(0);
                // Null code or name becomes "", which keeps the non-null rule on these fields.
                exhibitionCode = item.exhibitionCode == null ? "" : item.exhibitionCode;
                exhibitionName = item.exhibitionName == null ? "" : item.exhibitionName;
                currentExhibitionText.setText(item.exhibitionName);
                summaryText.setText(UiHelper.buildExhibitionSummary(item));
                quickTipText.setText("优先处理：待审核作品、推荐精选、批量发奖、无用资源清理");
                refreshBatchVoteUi();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Throwable t) {
                // On a network failure only a toast appears; the fields and texts keep whatever
                // they held before.
                ToastUtils.show(KaAdminHomeActivity.this, "加载运营首页失败");
            }
        });
    }

    public final int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    public final String pickNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public final void refreshBatchVoteUi() {
        // Returns early if the views are not bound yet, so a call made before findViewById has run
        // does nothing.
        if (batchVoteTargetText == null || batchVoteButton == null) {
            return;
        }
        boolean hasExhibition = !TextUtils.isEmpty(exhibitionCode);
        batchVoteTargetText.setText(hasExhibition
            ? "当前目标：" + exhibitionName + "（" + exhibitionCode + "）"
            : "当前目标：暂无上架中的画展");
        // The grant button only works with an active exhibition and no request in flight
        batchVoteButton.setEnabled(hasExhibition && !granting);
        // Reads the enabled state just set, so a disabled button is dimmed to 0.55 alpha and an
        // enabled one is fully opaque.
        batchVoteButton.setAlpha(batchVoteButton.isEnabled() ? 1f : 0.55f);
        if (batchVoteTipText != null) {
            batchVoteTipText.setText(hasExhibition
                ? "仅给当前画展中审核通过的作品统一加票，不记录投票日志。单次最多加10票。"
                : "请先上架一个当前画展，再使用统一加票工具。");
        }
    }
}
