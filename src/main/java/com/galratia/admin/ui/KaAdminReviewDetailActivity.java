/*
 * Shows one submitted work for review and lets the operator approve it, reject it with a reason,
 * or switch its featured state. onCreate reads the work id from the launching intent, looks up the
 * views and wires the buttons, then loadWorkDetail fetches the detail into workItem and bindWork
 * renders it. Each action sends one request with an ActionCallback, which on success shows a toast
 * and calls loadWorkDetail again, so the screen reflects the server's new state. A loading dialog
 * is shown before every request and dismissed in its callback.
 */
package com.galratia.admin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import network.ServiceFactory;

import util.LoadingDialog;
import util.ToastUtils;

import com.bumptech.glide.Glide;
import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminReviewDetailActivity extends BaseActivity {
    /**
     * Id of the work under review, read from the "id" extra; it is 0 when the extra is absent, and
     * every request on this screen is sent with it.
     */
    public long workId;
    public KaAdminGalraTiaService service;
    public LoadingDialog loader;
    public ImageView previewView;
    public TextView nameView;
    public TextView statusView;
    public TextView metaView;
    public TextView introView;
    public TextView voteView;
    public TextView remarkView;
    public TextView featureButton;
    /**
     * Last detail returned by the server; null until the first load succeeds, and replaced on each
     * successful reload after an action.
     */
    public KaCommonModels.WorkDetail workItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_review_detail);
        workId = getIntent().getLongExtra("id", 0L);
        service = ServiceFactory.createAdminService(this);
        loader = new LoadingDialog(this);
        previewView = findViewById(R.id.ivPreview);
        nameView = findViewById(R.id.tvName);
        statusView = findViewById(R.id.tvStatus);
        metaView = findViewById(R.id.tvMeta);
        introView = findViewById(R.id.tvIntro);
        voteView = findViewById(R.id.tvVote);
        remarkView = findViewById(R.id.tvRemark);
        featureButton = findViewById(R.id.btnFeature);
        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        UiHelper.bindClick(this, findViewById(R.id.btnApprove), this::approve);
        UiHelper.bindClick(this, findViewById(R.id.btnReject), this::promptRejectReason);
        UiHelper.bindClick(this, featureButton, this::toggleFeature);
        // The first fetch starts only after every view has been looked up, because bindWork writes
        // to those views when the answer arrives.
        loadWorkDetail();
    }

    private void loadWorkDetail() {
        loader.show("正在打开作品大图...", "");
        service.getReviewDetail(workId).enqueue(new Callback<BaseResponse<KaCommonModels.WorkDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.WorkDetail>> call, Response<BaseResponse<KaCommonModels.WorkDetail>> response) {
                // An answer that comes after the screen is gone has nothing left to show.
                if (isDestroyed()) {
                    return;
                }
                loader.dismiss();
                BaseResponse<KaCommonModels.WorkDetail> body = response.body();
                // A missing body, a failed flag or empty data all count as failure; workItem keeps
                // its previous value, so a failed reload after an action leaves the old details on
                // screen.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminReviewDetailActivity.this, "作品详情加载失败");
                    return;
                }
                workItem = body.getData();
                bindWork();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.WorkDetail>> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                loader.dismiss();
                ToastUtils.show(KaAdminReviewDetailActivity.this, "作品详情加载失败：" + t.getMessage());
            }
        });
    }

    /**
     * ActionCallback dismisses the loader, shows the result and reloads, so the status tag
     * afterwards comes from the server.
     */
    public final void approve() {
        loader.show("正在盖上通过印章...", "");
        service.approveWork(workId).enqueue(new ActionCallback("作品已通过"));
    }

    /**
     * Copies workItem into the views; empty text fields get fixed fallback wording, and sourceType
     * 1 shows one source label while every other value shows the other.
     */
    public final void bindWork() {
        if (workItem == null) {
            return;
        }
        nameView.setText(TextUtils.isEmpty(workItem.workName) ? "未命名作品" : workItem.workName);
        statusView.setText(UiHelper.reviewStatusText(workItem.reviewStatus));
        statusView.setBackgroundResource(UiHelper.reviewStatusBackground(workItem.reviewStatus));
        String source = workItem.sourceType == 1 ? "App画册" : "拍照上传";
        metaView.setText("年龄组：" + UiHelper.orPlaceholder(workItem.ageGroupName) + " · 系列："
                + UiHelper.orPlaceholder(workItem.categoryName) + "\n来源：" + source + " · 设备："
                + UiHelper.formatDeviceId(workItem.ownerDeviceId) + "\n分享码：" + UiHelper.orPlaceholder(workItem.shareCode));
        introView.setText(TextUtils.isEmpty(workItem.introText) ? "这幅作品没有填写介绍。" : workItem.introText);
        voteView.setText("小红花 " + workItem.validVoteCount
                + " · 可疑票 " + workItem.suspiciousVoteCount
                + " · 分享 " + workItem.shareCount
                + " · 浏览 " + workItem.viewCount);
        remarkView.setText(TextUtils.isEmpty(workItem.reviewRemark) ? "审核备注：暂无" : "审核备注：" + workItem.reviewRemark);
        // The label offers the opposite of the current state: featuredStatus 1 offers to cancel,
        // any other value offers to feature.
        featureButton.setText(workItem.featuredStatus == 1 ? "取消精选" : "推荐精选");

        // Prefer the full-size image, fall back to the thumbnail
        String url = !TextUtils.isEmpty(workItem.detailUrl)
                ? workItem.detailUrl
                : workItem.thumbUrl;
        // With neither URL set, a card background drawable stands in as the preview.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).fitCenter().dontAnimate().into(previewView);
        } else {
            previewView.setImageResource(R.drawable.ka_admin_bg_card);
        }
    }

    /**
     * Picks the request with the same featuredStatus test as the button label: status 1 sends
     * unfeatureWork, while any other value, or a workItem not loaded yet, sends featureWork with
     * FeatureReq(1, 100). The test is repeated for the loader text and the toast text, so all
     * three agree.
     */
    public final void toggleFeature() {
        loader.show(workItem != null && workItem.featuredStatus == 1 ? "正在取消精选..." : "正在推荐精选...", "");
        (workItem != null && workItem.featuredStatus == 1
                ? service.unfeatureWork(workId)
                : service.featureWork(workId, new KaAdminModels.FeatureReq(1, 100)))
                .enqueue(new ActionCallback(workItem != null && workItem.featuredStatus == 1 ? "已取消精选" : "已推荐精选"));
    }

    public final void promptRejectReason() {
        // The text entered in the dialog is handed to reject.
        UiHelper.showInputDialog(this, "填写驳回原因", "例如：边缘没有拍全，请重新拍一张更完整的作品", "", this::reject);
    }

    public final void reject(String remark) {
        loader.show("正在写驳回备注...", "");
        // The remark goes into RejectReq exactly as entered.
        service.rejectWork(workId, new KaAdminModels.RejectReq(remark)).enqueue(new ActionCallback("作品已驳回"));
    }

    // Shows the given message on success and reloads the work detail
    public class ActionCallback implements Callback<BaseResponse<Object>> {
        /**
         * Toast text shown only when the server reports success.
         */
        public final String message;

        public ActionCallback(String message) {
            this.message = message;
        }

        @Override
        public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
            loader.dismiss();
            BaseResponse<Object> body = response.body();
            // Every unsuccessful body gets the same generic failure toast, and only success
            // triggers the reload.
            if (body == null || !body.isSuccess()) {
                ToastUtils.show(KaAdminReviewDetailActivity.this, "操作失败");
                return;
            }
            ToastUtils.show(KaAdminReviewDetailActivity.this, message);
            loadWorkDetail();
        }

        @Override
        public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
            loader.dismiss();
            ToastUtils.show(KaAdminReviewDetailActivity.this, "操作失败：" + t.getMessage());
        }
    }
}
