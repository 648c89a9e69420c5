/*
 * Monitors the flagged votes of one published exhibition. On create it wires the two tabs and then
 * asks for a single published exhibition; its code is kept and used to load up to 50 vote records
 * of the selected status. Switching tabs changes voteStatus and reloads, but loading waits until
 * an exhibition code is known. Results fill the nested VoteRiskAdapter and a summary line that
 * uses the server's total.
 */
package com.galratia.admin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ServiceFactory;
import util.LoadingDialog;
import util.ToastUtils;

import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

/**
 * Vote monitor for the current exhibition: the votes the server flagged as suspicious or blocked, newest first,
 * each with its work, voter device, IP and reason.
 */
public class KaAdminVoteMonitorActivity extends BaseActivity {
    /**
     * Sent as voteStatus to getVoteRisks; each tab selects one of the two values.
     */
    public static final int VOTE_SUSPICIOUS = 2;
    public static final int VOTE_BLOCKED = 3;

    private KaAdminGalraTiaService service;
    private LoadingDialog loadingDialog;
    private TextView exhibitionLabel;
    private TextView summaryView;
    private TextView suspiciousTab;
    private TextView blockedTab;
    private final VoteRiskAdapter adapter = new VoteRiskAdapter();
    /**
     * Stays empty until loadExhibition finds a published exhibition; loadVotes does nothing while
     * it is empty.
     */
    private String exhibitionCode = "";
    /**
     * The suspicious tab is selected first.
     */
    private int voteStatus = VOTE_SUSPICIOUS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_vote_monitor);
        service = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);
        exhibitionLabel = findViewById(R.id.tvCurrentExhibition);
        summaryView = findViewById(R.id.tvSummary);
        suspiciousTab = findViewById(R.id.btnSuspicious);
        blockedTab = findViewById(R.id.btnBlocked);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        UiHelper.bindClick(this, suspiciousTab, () -> selectStatus(VOTE_SUSPICIOUS));
        UiHelper.bindClick(this, blockedTab, () -> selectStatus(VOTE_BLOCKED));
        // Marks the default tab before loading, so the selection shows while the exhibition
        // request is running.
        updateTabs();
        loadExhibition();
    }

    private void loadExhibition() {
        // Page 1 of size 1 with publishStatus 1 asks for just one published exhibition, and its
        // code scopes every vote query here.
        service.getExhibitions(1, 1, 1).enqueue(new Callback<BaseResponse<KaAdminModels.ExhibitionPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Response<BaseResponse<KaAdminModels.ExhibitionPageRes>> response) {
                BaseResponse<KaAdminModels.ExhibitionPageRes> body = response.body();
                // A missing body, a failed result, missing data or an empty list all show the
                // no-exhibition message, and no votes are loaded.
                if (body == null || !body.isSuccess() || body.getData() == null || body.getData().list == null || body.getData().list.isEmpty()) {
                    exhibitionLabel.setText("还没有上架中的画展");
                    summaryView.setText("上架画展后才有投票可以监控");
                    return;
                }
                KaCommonModels.ExhibitionItem item = body.getData().list.get(0);
                // A null code becomes "", which keeps loadVotes idle.
                exhibitionCode = item.exhibitionCode == null ? "" : item.exhibitionCode;
                exhibitionLabel.setText("投票监控：" + item.exhibitionName + "（" + exhibitionCode + "）");
                loadVotes();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Throwable t) {
                // The failure leaves exhibitionCode empty, so later tab taps only change the
                // selection.
                ToastUtils.show(KaAdminVoteMonitorActivity.this, "加载活动失败：" + t.getMessage());
            }
        });
    }

    private void selectStatus(int status) {
        // Tapping the tab that is already selected does not reload.
        if (voteStatus == status) {
            return;
        }
        voteStatus = status;
        updateTabs();
        loadVotes();
    }

    private void updateTabs() {
        UiHelper.setSelected(suspiciousTab, voteStatus == VOTE_SUSPICIOUS);
        UiHelper.setSelected(blockedTab, voteStatus == VOTE_BLOCKED);
    }

    private void loadVotes() {
        if (TextUtils.isEmpty(exhibitionCode)) {
            return;
        }
        loadingDialog.show("正在查看投票记录...");
        // Asks for the first page of 50 only; the summary shows the server's total, so with a
        // total of 120 it reads 120 while 50 rows are listed.
        service.getVoteRisks(exhibitionCode, voteStatus, 1, 50).enqueue(new Callback<BaseResponse<KaAdminModels.VoteRiskPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.VoteRiskPageRes>> call, Response<BaseResponse<KaAdminModels.VoteRiskPageRes>> response) {
                // The dialog is dismissed first in both callbacks, so it closes on every outcome.
                loadingDialog.dismiss();
                BaseResponse<KaAdminModels.VoteRiskPageRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminVoteMonitorActivity.this, "投票记录加载失败");
                    return;
                }
                // A null list clears the rows, since setItems skips null.
                adapter.setItems(body.getData().list);
                // The label follows the tab that is selected when the answer arrives; a total of 0
                // adds the all-normal note, and anything else adds the warning.
                summaryView.setText((voteStatus == VOTE_SUSPICIOUS ? "可疑票 " : "拦截票 ") + body.getData().total + " 条"
                        + (body.getData().total == 0 ? "，一切正常" : "，请留意下面的作品和设备"));
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.VoteRiskPageRes>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminVoteMonitorActivity.this, "投票记录加载失败：" + t.getMessage());
            }
        });
    }

    static class VoteRiskAdapter extends RecyclerView.Adapter<VoteRiskAdapter.Holder> {
        private final List<KaCommonModels.VoteRiskItem> items = new ArrayList<>();

        /**
         * Copies the rows into the adapter's own list and redraws them all.
         */
        void setItems(List<KaCommonModels.VoteRiskItem> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ka_admin_item_vote_risk, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            KaCommonModels.VoteRiskItem item = items.get(position);
            holder.name.setText(UiHelper.orPlaceholder(item.workName) + "（" + UiHelper.orPlaceholder(item.shareCode) + "）");
            holder.meta.setText("设备：" + UiHelper.formatDeviceId(item.voterDeviceId) + " · IP：" + UiHelper.orPlaceholder(item.voterIp)
                    + "\n时间：" + UiHelper.orPlaceholder(item.createdAt));
            // Shows the risk reason and then the valid, suspicious and blocked vote counts of the
            // record.
            holder.status.setText(UiHelper.orPlaceholder(item.riskReason) + " · 有效 " + item.validVoteCount
                    + " / 可疑 " + item.suspiciousVoteCount + " / 拦截 " + item.blockedVoteCount);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView meta;
            final TextView status;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tvName);
                meta = view.findViewById(R.id.tvMeta);
                status = view.findViewById(R.id.tvStatus);
            }
        }
    }
}
