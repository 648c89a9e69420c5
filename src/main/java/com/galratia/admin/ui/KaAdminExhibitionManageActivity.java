/*
 * Lists exhibitions for admins, filters them by publish status, and publishes or unpublishes
 * entries. The statusFilter field is the shared state: the three filter buttons set it,
 * updateFilterButtons highlights from it, and loadExhibitions sends it to the server, with null
 * meaning no filter. The list reloads on every onResume, so returning from the create or edit
 * screen shows fresh data. It also reloads after each successful publish toggle.
 */
package com.galratia.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminExhibitionManageActivity extends BaseActivity {
    /**
     * Sent as the status argument when the draft filter is active, alongside 1 for published.
     */
    private static final int STATUS_DRAFT = -1;

    private KaAdminGalraTiaService service;
    private LoadingDialog loadingDialog;
    private ExhibitionAdapter adapter;
    /**
     * null means all, 1 means published, and STATUS_DRAFT means draft.
     */
    private Integer statusFilter;
    private TextView allButton;
    private TextView publishedButton;
    private TextView draftButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_exhibition_manage);
        service = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);
        allButton = findViewById(R.id.btnAll);
        publishedButton = findViewById(R.id.btnPublished);
        draftButton = findViewById(R.id.btnDraft);
        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        UiHelper.bindClick(this, findViewById(R.id.btnCreate), this::openCreatePage);
        UiHelper.bindClick(this, allButton, this::filterAll);
        UiHelper.bindClick(this, publishedButton, this::filterPublished);
        UiHelper.bindClick(this, draftButton, this::filterDraft);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExhibitionAdapter(this);
        // Edit and preview both open the editor with the item's id. Toggle goes to togglePublish.
        adapter.setItemListener(new ExhibitionAdapter.ItemListener() {
            @Override
            public void onEdit(KaCommonModels.ExhibitionItem item) {
                openEditor(item.id);
            }

            @Override
            public void onPreview(KaCommonModels.ExhibitionItem item) {
                openEditor(item.id);
            }

            @Override
            public void onTogglePublish(KaCommonModels.ExhibitionItem item) {
                togglePublish(item);
            }
        });
        recyclerView.setAdapter(adapter);
        // The filter starts null, so "all" is highlighted first.
        updateFilterButtons();
        loadExhibitions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate also calls loadExhibitions, so a first launch sends two list requests.
        loadExhibitions();
    }

    private void openCreatePage() {
        startActivity(new Intent(this, KaAdminExhibitionEditActivity.class));
    }

    private void filterAll() {
        statusFilter = null;
        updateFilterButtons();
        loadExhibitions();
    }

    private void filterPublished() {
        statusFilter = 1;
        updateFilterButtons();
        loadExhibitions();
    }

    private void filterDraft() {
        statusFilter = STATUS_DRAFT;
        updateFilterButtons();
        loadExhibitions();
    }

    private void loadExhibitions() {
        // Requests page 1 with size 50, so only the first 50 matching exhibitions appear. No
        // loading dialog is shown here.
        service.getExhibitions(1, 50, statusFilter).enqueue(new Callback<BaseResponse<KaAdminModels.ExhibitionPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Response<BaseResponse<KaAdminModels.ExhibitionPageRes>> response) {
                BaseResponse<KaAdminModels.ExhibitionPageRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminExhibitionManageActivity.this, "活动列表加载失败");
                    return;
                }
                // Replaces the adapter's items with the returned page's list.
                adapter.setItems(body.getData().list);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Throwable t) {
                ToastUtils.show(KaAdminExhibitionManageActivity.this, "活动列表加载失败：" + t.getMessage());
            }
        });
    }

    private void openEditor(long exhibitionId) {
        Intent intent = new Intent(this, KaAdminExhibitionEditActivity.class);
        // Passes the id as a long extra named "id". The create page is opened without it.
        intent.putExtra("id", exhibitionId);
        startActivity(intent);
    }

    private void updateFilterButtons() {
        UiHelper.setSelected(allButton, statusFilter == null);
        // The null check comes first because comparing a null Integer with an int unboxes it and
        // throws NullPointerException.
        UiHelper.setSelected(publishedButton, statusFilter != null && statusFilter == 1);
        UiHelper.setSelected(draftButton, statusFilter != null && statusFilter == STATUS_DRAFT);
        draftButton.setText("草稿/下架");
    }

    private void togglePublish(KaCommonModels.ExhibitionItem item) {
        // publishStatus 1 means the exhibition is currently published, so the action is unpublish.
        // Any other value publishes.
        loadingDialog.show(item.publishStatus == 1 ? "正在下架活动..." : "正在上架活动...");
        Call<BaseResponse<Boolean>> call = item.publishStatus == 1
                ? service.unpublishExhibition(item.id)
                : service.publishExhibition(item.id);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                loadingDialog.dismiss();
                BaseResponse<Boolean> body = response.body();
                // Success needs data equal to true, so false or null data counts as failure. The
                // body's error message is shown when a body exists.
                if (body == null || !body.isSuccess() || body.getData() == null || !body.getData()) {
                    ToastUtils.show(KaAdminExhibitionManageActivity.this, body == null ? "操作失败" : body.getErrorMessage());
                    return;
                }
                // Reads publishStatus from the item passed in. With status 1 the toast reports the
                // unpublish just made, and the reload then fetches the new state.
                ToastUtils.show(KaAdminExhibitionManageActivity.this, item.publishStatus == 1 ? "已下架" : "已上架");
                loadExhibitions();
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminExhibitionManageActivity.this, "操作失败：" + t.getMessage());
            }
        });
    }
}
