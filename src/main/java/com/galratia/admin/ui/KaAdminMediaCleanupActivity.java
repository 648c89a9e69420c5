/*
 * Runs two admin cleanup jobs, one for unused media and one for old rejected works, and shows the
 * server's per-item results in a list. The tabs set `mode`, and both run buttons read it to choose
 * the request type, the service endpoint and the callback. Automatic runs send an empty id list
 * with the limit, while manual runs send the ids parsed from the input box. Each callback closes
 * the shared loading dialog, then fills the summary, the tip and the adapter from the response.
 * The callback is fixed when the request is sent, so a late response is drawn as the kind that was
 * requested, whichever tab is showing by then.
 */
package com.galratia.admin.ui;

import a5.DisplayItemAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminMediaCleanupActivity extends BaseActivity {

    /**
     * Only `MODE_MEDIA` is ever tested for equality, so any other value of `mode` takes the
     * rejected-work branch everywhere.
     */
    public static final int MODE_MEDIA = 1;
    public static final int MODE_REJECTED_WORK = 2;

    /**
     * Each view and service field is assigned in onCreate before the click bindings and the first
     * switchMode call, which use them.
     */
    public KaAdminGalraTiaService galraTiaService;
    public RecyclerView recyclerView;
    public DisplayItemAdapter adapter;
    public LoadingDialog progressDialog;
    public EditText targetIdsInput;
    public EditText limitInput;
    public TextView tipView;
    public TextView summaryView;
    public TextView inputLabelView;
    public TextView cardTitleView;
    public TextView mediaTab;
    public TextView rejectedWorkTab;
    /**
     * Read when a run starts, both to build the request and to pick the toast text when manual
     * input is empty.
     */
    public int mode = MODE_MEDIA;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_media_cleanup);
        galraTiaService = ServiceFactory.createAdminService(this);
        progressDialog = new LoadingDialog(this);

        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        mediaTab = findViewById(R.id.tabMedia);
        rejectedWorkTab = findViewById(R.id.tabRejectedWork);
        cardTitleView = findViewById(R.id.tvCardTitle);
        tipView = findViewById(R.id.tvTip);
        inputLabelView = findViewById(R.id.tvInputLabel);
        summaryView = findViewById(R.id.tvSummary);
        targetIdsInput = findViewById(R.id.etTargetIds);
        limitInput = findViewById(R.id.etLimit);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the switchMode call at the end of onCreate, because
        // switchMode clears it.
        adapter = new DisplayItemAdapter();
        recyclerView.setAdapter(adapter);

        UiHelper.bindClick(this, mediaTab, this::selectMediaMode);
        UiHelper.bindClick(this, rejectedWorkTab, this::selectRejectedWorkMode);
        UiHelper.bindClick(this, findViewById(R.id.btnCleanupAuto), this::runAutoCleanup);
        UiHelper.bindClick(this, findViewById(R.id.btnCleanupManual), this::runManualCleanup);

        // Starts the limit at the same value that parseLimit falls back to.
        limitInput.setText("100");
        summaryView.setText("还没有开始处理");
        // The field already holds MODE_MEDIA, but this call is still needed to paint the tab
        // backgrounds and set the mode-specific labels.
        switchMode(MODE_MEDIA);
    }

    private void selectMediaMode() {
        switchMode(MODE_MEDIA);
    }

    private void selectRejectedWorkMode() {
        switchMode(MODE_REJECTED_WORK);
    }

    /**
     * Swaps the two chip backgrounds, rewrites the title, tip, label, hint and summary, and
     * empties the result list. The typed ids and the limit are left in place for the next run.
     */
    public final void switchMode(int targetMode) {
        mode = targetMode;
        boolean selectedMedia = mode == MODE_MEDIA;
        mediaTab.setBackgroundResource(selectedMedia ? R.drawable.ka_bg_chip_selected : R.drawable.ka_bg_chip_normal);
        rejectedWorkTab.setBackgroundResource(selectedMedia ? R.drawable.ka_bg_chip_normal : R.drawable.ka_bg_chip_selected);
        if (selectedMedia) {
            cardTitleView.setText("处理没有引用的媒体资源");
            tipView.setText("支持自动扫描无用媒体，也支持按媒体ID定向清理");
            inputLabelView.setText("媒体ID（可选，多个用英文逗号分隔）");
            targetIdsInput.setHint("例如：12,18,25");
            summaryView.setText("还没有开始清理无用媒体");
        } else {
            cardTitleView.setText("清理历史驳回作品");
            tipView.setText("只处理非当期且已驳回的作品，并自动解除图片引用");
            inputLabelView.setText("作品ID（可选，多个用英文逗号分隔）");
            targetIdsInput.setHint("例如：101,102,103");
            summaryView.setText("还没有开始清理历史驳回作品");
        }
        // Clears the list so rows of one cleanup kind are not left under the other kind's heading.
        adapter.setItems(new ArrayList<>());
    }

    /**
     * Needs no ids, so it always sends a request, carrying an empty id list and the parsed limit.
     */
    public final void runAutoCleanup() {
        int limit = parseLimit(limitInput.getText().toString());
        if (mode == MODE_MEDIA) {
            KaAdminModels.MediaCleanupReq req = new KaAdminModels.MediaCleanupReq(new ArrayList<>(), limit);
            progressDialog.show("正在整理运营资源", "准备自动扫描无用媒体");
            // The request is asynchronous, and the dialog shown just above stays open until the
            // callback's onResponse or onFailure dismisses it.
            galraTiaService.cleanupUnusedMedia(req).enqueue(new MediaCleanupCallback());
            return;
        }
        KaAdminModels.RejectedWorkCleanupReq req = new KaAdminModels.RejectedWorkCleanupReq(new ArrayList<>(), limit);
        progressDialog.show("正在整理历史作品", "准备自动扫描历史驳回作品");
        galraTiaService.cleanupOldRejectedWorks(req).enqueue(new RejectedWorkCleanupCallback());
    }

    /**
     * Parses the ids first and stops with a toast when none are valid, so no dialog is shown and
     * no request is sent.
     */
    public final void runManualCleanup() {
        List<Long> targetIds = parseIdList(targetIdsInput.getText().toString());
        // For example, input such as "abc, -3" yields no ids: the letters fail to parse and the
        // negative number is dropped.
        if (targetIds.isEmpty()) {
            ToastUtils.show(this, mode == MODE_MEDIA ? "请输入要清理的媒体ID，多个用逗号隔开" : "请输入要清理的作品ID，多个用逗号隔开");
            return;
        }
        int limit = parseLimit(limitInput.getText().toString());
        if (mode == MODE_MEDIA) {
            KaAdminModels.MediaCleanupReq req = new KaAdminModels.MediaCleanupReq(targetIds, limit);
            progressDialog.show("正在整理运营资源", "准备按指定媒体ID检查并清理");
            galraTiaService.cleanupUnusedMedia(req).enqueue(new MediaCleanupCallback());
            return;
        }
        KaAdminModels.RejectedWorkCleanupReq req = new KaAdminModels.RejectedWorkCleanupReq(targetIds, limit);
        progressDialog.show("正在整理历史作品", "准备按指定作品ID清理历史驳回作品");
        galraTiaService.cleanupOldRejectedWorks(req).enqueue(new RejectedWorkCleanupCallback());
    }

    // Accepts ASCII or full-width commas and newlines as separators; keeps positive ids, de-duplicated in input order.
    public final List<Long> parseIdList(String raw) {
        // A LinkedHashSet keeps the first occurrence of each id in input order.
        Set<Long> ids = new LinkedHashSet<>();
        if (TextUtils.isEmpty(raw)) {
            return new ArrayList<>();
        }
        // Spaces are removed rather than used as separators, so "1 2" becomes id 12. As an
        // example, "12，18\n18, 25" becomes "12,18,18,25" and then [12, 18, 25].
        String normalized = raw.replace("，", ",").replace("\n", ",").replace(" ", "");
        String[] items = normalized.split(",");
        for (String item : items) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // A piece that is not a number or is too large for a long throws, and the catch below
            // drops it without notice.
            try {
                long id = Long.parseLong(item.trim());
                if (id > 0) {
                    ids.add(id);
                }
            } catch (Exception ignored) {
            }
        }
        // Copies the set into a list in the same order for the request constructors.
        return new ArrayList<>(ids);
    }

    // Defaults to 100 for empty, invalid or non-positive input; capped at 500.
    public final int parseLimit(String raw) {
        try {
            // Worked cases: "" gives 100, " 800 " gives 500, "0" or "-5" gives 100, and "abc"
            // throws and gives 100.
            int limit = Integer.parseInt(TextUtils.isEmpty(raw) ? "100" : raw.trim());
            if (limit <= 0) {
                return 100;
            }
            return Math.min(limit, 500);
        } catch (Exception e) {
            return 100;
        }
    }

    /**
     * Turns each media result into a title, a detail text, an action and a message. A null source
     * gives an empty list. Numeric fields are joined as they are, and only the string fields pass
     * through orDash.
     */
    public final List<KaAdminModels.CleanupDisplayItem> buildMediaDisplayItems(List<KaAdminModels.MediaCleanupItem> source) {
        List<KaAdminModels.CleanupDisplayItem> items = new ArrayList<>();
        if (source == null) {
            return items;
        }
        for (KaAdminModels.MediaCleanupItem mediaCleanupItem : source) {
            String title = "媒体ID：" + mediaCleanupItem.mediaId + "    有效引用：" + mediaCleanupItem.activeRefCount;
            String secondary = "vodFileId：" + orDash(mediaCleanupItem.vodFileId)
                    + "\nrefCount：" + mediaCleanupItem.refCount
                    + "    status：" + mediaCleanupItem.status
                    + "\n" + orDash(mediaCleanupItem.mediaUrl);
            items.add(new KaAdminModels.CleanupDisplayItem(title, secondary, orDash(mediaCleanupItem.action), orDash(mediaCleanupItem.message)));
        }
        return items;
    }

    /**
     * Same mapping as for media, applied to rejected-work rows: the work id and exhibition code go
     * in the title, and the name, review status and the two media ids go in the details.
     */
    public final List<KaAdminModels.CleanupDisplayItem> buildRejectedWorkDisplayItems(List<KaAdminModels.RejectedWorkCleanupItem> source) {
        List<KaAdminModels.CleanupDisplayItem> items = new ArrayList<>();
        if (source == null) {
            return items;
        }
        for (KaAdminModels.RejectedWorkCleanupItem rejectedWorkCleanupItem : source) {
            String title = "作品ID：" + rejectedWorkCleanupItem.workId + "    活动：" + orDash(rejectedWorkCleanupItem.exhibitionCode);
            String secondary = "作品名：" + orDash(rejectedWorkCleanupItem.workName)
                    + "\n审核状态：" + rejectedWorkCleanupItem.reviewStatus
                    + "    缩略图：" + rejectedWorkCleanupItem.thumbMediaId
                    + "    大图：" + rejectedWorkCleanupItem.detailMediaId;
            items.add(new KaAdminModels.CleanupDisplayItem(title, secondary, orDash(rejectedWorkCleanupItem.action), orDash(rejectedWorkCleanupItem.message)));
        }
        return items;
    }

    /**
     * Null or empty strings become "-", so the list never shows a blank field.
     */
    public final String orDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Retrofit callback for the unused-media endpoint. It is an inner class so it can reach the
     * activity's views and dialog.
     */
    public class MediaCleanupCallback implements Callback<BaseResponse<KaAdminModels.MediaCleanupRes>> {
        public MediaCleanupCallback() {
        }

        @Override
        public void onResponse(Call<BaseResponse<KaAdminModels.MediaCleanupRes>> call, Response<BaseResponse<KaAdminModels.MediaCleanupRes>> response) {
            // Dismissed before any other check, so the dialog closes on the success, error and
            // empty-body paths alike.
            progressDialog.dismiss();
            BaseResponse<KaAdminModels.MediaCleanupRes> body = response.body();
            // A run counts as successful only with a non-null body, a success flag and non-null
            // data. Otherwise only a toast is shown, and the summary and list keep their earlier
            // contents.
            if (body != null && body.isSuccess() && body.getData() != null) {
                KaAdminModels.MediaCleanupRes data = body.getData();
                summaryView.setText("本次检查 " + data.scannedCount + " 条，已删除 " + data.deletedCount + " 条，跳过 " + data.skippedCount + " 条，失败 " + data.failedCount + " 条");
                // The tip depends only on whether anything was deleted. For example, 5 scanned and
                // 0 deleted gives the "nothing deleted" text.
                tipView.setText(data.deletedCount > 0 ? "已经帮你清理了一部分无用媒体，结果明细在下面哦" : "这次没有清理出可删除的媒体，先看看下面的说明吧");
                adapter.setItems(buildMediaDisplayItems(data.list));
                // Moves to the top so the new results start at their first row rather than at an
                // old scroll offset.
                recyclerView.scrollToPosition(0);
                ToastUtils.show(KaAdminMediaCleanupActivity.this, "无用媒体处理完成");
                return;
            }
            // Uses a fixed message when there is no body, and the server's error message
            // otherwise.
            ToastUtils.show(KaAdminMediaCleanupActivity.this, body == null ? "无用媒体清理失败" : body.getErrorMessage());
        }

        @Override
        public void onFailure(Call<BaseResponse<KaAdminModels.MediaCleanupRes>> call, Throwable t) {
            progressDialog.dismiss();
            // Transport failures add the throwable's message to the fixed text.
            ToastUtils.show(KaAdminMediaCleanupActivity.this, "无用媒体清理失败：" + t.getMessage());
        }
    }

    /**
     * Same flow as the media callback, but the summary reports deleted works and deleted media
     * separately, and the tip depends on the deleted-work count.
     */
    public class RejectedWorkCleanupCallback implements Callback<BaseResponse<KaAdminModels.RejectedWorkCleanupRes>> {
        public RejectedWorkCleanupCallback() {
        }

        @Override
        public void onResponse(Call<BaseResponse<KaAdminModels.RejectedWorkCleanupRes>> call, Response<BaseResponse<KaAdminModels.RejectedWorkCleanupRes>> response) {
            progressDialog.dismiss();
            BaseResponse<KaAdminModels.RejectedWorkCleanupRes> body = response.body();
            if (body != null && body.isSuccess() && body.getData() != null) {
                KaAdminModels.RejectedWorkCleanupRes data = body.getData();
                summaryView.setText("本次检查 " + data.scannedCount + " 条，已删作品 " + data.deletedWorkCount + " 条，顺带删媒体 " + data.deletedMediaCount + " 条，跳过 " + data.skippedCount + " 条，失败 " + data.failedCount + " 条");
                tipView.setText(data.deletedWorkCount > 0 ? "已经帮你清理了一部分历史驳回作品，并解除相关图片引用" : "这次没有清理出可删除的历史驳回作品，先看看下面的说明吧");
                adapter.setItems(buildRejectedWorkDisplayItems(data.list));
                recyclerView.scrollToPosition(0);
                ToastUtils.show(KaAdminMediaCleanupActivity.this, "历史驳回作品处理完成");
                return;
            }
            // Same fallback as for media: fixed text when there is no body, otherwise the server's
            // error message.
            ToastUtils.show(KaAdminMediaCleanupActivity.this, body == null ? "历史驳回作品清理失败" : body.getErrorMessage());
        }

        @Override
        public void onFailure(Call<BaseResponse<KaAdminModels.RejectedWorkCleanupRes>> call, Throwable t) {
            progressDialog.dismiss();
            // The dialog is closed here too, so a failed request never leaves it on screen.
            ToastUtils.show(KaAdminMediaCleanupActivity.this, "历史驳回作品清理失败：" + t.getMessage());
        }
    }
}
