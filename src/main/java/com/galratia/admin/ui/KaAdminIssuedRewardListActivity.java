/*
 * Lists the awards already issued for one exhibition and lets the operator revoke one after
 * confirming it. The exhibition code arrives as the "exhibitionCode" intent extra. onCreate
 * connects the adapter's revoke callback to confirmRevoke, whose dialog calls revokeAward, and a
 * successful revoke reloads the list. The list loads in onCreate and again in each onResume. Each
 * load shows the loading dialog until a callback dismisses it.
 */
package com.galratia.admin.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ServiceFactory;
import util.LoadingDialog;
import util.ToastUtils;

import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminIssuedRewardListActivity extends BaseActivity {

    public KaAdminGalraTiaService galraTiaService;
    public RewardAdapter rewardAdapter;
    public String exhibitionCode = "";
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_issued_reward_list);

        // getStringExtra gives null when the extra is absent; loadIssuedAwards treats null and
        // empty alike and stops with a toast before any request is made.
        exhibitionCode = getIntent().getStringExtra("exhibitionCode");
        galraTiaService = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);

        ImageButton btnBack = findViewById(R.id.btnBack);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        UiHelper.bindClick(this, btnBack, this::finish);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardAdapter = new RewardAdapter(this);
        rewardAdapter.setOnRevokeListener(this::confirmRevoke);
        recyclerView.setAdapter(rewardAdapter);

        loadIssuedAwards();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIssuedAwards();
    }

    public final void loadIssuedAwards() {
        // With no exhibition code, no request is made and the loading dialog is never shown, so
        // there is nothing to dismiss.
        if (TextUtils.isEmpty(exhibitionCode)) {
            ToastUtils.show(this, "活动信息为空");
            return;
        }
        loadingDialog.show("正在加载已发放奖励...");
        // Only the records of this single request are shown; they go straight to the adapter's
        // setItems on success.
        galraTiaService.getIssuedAwards(exhibitionCode, 1, 100).enqueue(new Callback<BaseResponse<KaAdminModels.IssuedAwardPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.IssuedAwardPageRes>> call, Response<BaseResponse<KaAdminModels.IssuedAwardPageRes>> response) {
                // Dismissing first in both callbacks closes the loading dialog whatever the
                // outcome.
                loadingDialog.dismiss();
                BaseResponse<KaAdminModels.IssuedAwardPageRes> body = response.body();
                if (body != null && body.isSuccess() && body.getData() != null) {
                    rewardAdapter.setItems(body.getData().records);
                    return;
                }
                ToastUtils.show(KaAdminIssuedRewardListActivity.this, "已发放奖励加载失败");
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.IssuedAwardPageRes>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminIssuedRewardListActivity.this, "已发放奖励加载失败：" + t.getMessage());
            }
        });
    }

    /**
     * A null item from the adapter is ignored, so no dialog opens.
     */
    public final void confirmRevoke(KaAdminModels.IssuedAwardItem item) {
        if (item == null) {
            return;
        }
        new AlertDialog.Builder(this)
            .setTitle("回收奖励")
            .setMessage("确定要回收这幅作品的“" + item.awardName + "”吗？\n回收后会自动补回参与奖。")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定回收", (dialog, which) -> revokeAward(item))
            .show();
    }

    public final void revokeAward(KaAdminModels.IssuedAwardItem item) {
        loadingDialog.show("正在回收奖励...");
        // The request pairs this screen's exhibition code with the item's workId and a fixed third
        // argument.
        KaAdminModels.RevokeAwardReq req = new KaAdminModels.RevokeAwardReq(exhibitionCode, item.workId, "手机端运营");
        galraTiaService.revokeAward(req).enqueue(new Callback<BaseResponse<KaAdminModels.RevokeAwardRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.RevokeAwardRes>> call, Response<BaseResponse<KaAdminModels.RevokeAwardRes>> response) {
                loadingDialog.dismiss();
                BaseResponse<KaAdminModels.RevokeAwardRes> body = response.body();
                // On success the server's resultMessage is shown and the list is reloaded, so the
                // revoked entry's new state comes from the server.
                if (body != null && body.isSuccess() && body.getData() != null) {
                    ToastUtils.show(KaAdminIssuedRewardListActivity.this, body.getData().resultMessage);
                    loadIssuedAwards();
                    return;
                }
                // A null body gives the generic failure text; otherwise the server's error message
                // is shown as it is.
                ToastUtils.show(KaAdminIssuedRewardListActivity.this, body == null ? "回收失败" : body.getErrorMessage());
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.RevokeAwardRes>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminIssuedRewardListActivity.this, "回收失败：" + t.getMessage());
            }
        });
    }
}
