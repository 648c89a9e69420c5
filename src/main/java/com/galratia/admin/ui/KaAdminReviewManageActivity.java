/*
 * Runs an admin screen for reviewing submitted works, split into pending, approved and rejected
 * tabs (status 0, 1 and 2). On start it fetches one exhibition page to choose an exhibition code,
 * then loads up to 50 works for the current status and hands them to the adapter. Per-item
 * approve, reject and feature actions each go through ActionCallback, which reloads the list on
 * success. On the pending tab a batch mode lets cards be ticked into selectedIds, which the batch
 * bar, the adapter and the batch-reject request all read. Tabs change by click or by a quick
 * horizontal swipe over the tab strip or the list, and each change leaves batch mode and reloads.
 */
package com.galratia.admin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

public class KaAdminReviewManageActivity extends BaseActivity {
    /**
     * Longest gesture, in milliseconds from down to up, that handleSwipe still treats as a swipe.
     */
    public static final long SWIPE_MAX_DURATION = 400L;

    public KaAdminGalraTiaService service;
    public LoadingDialog loadingDialog;

    public TextView exhibitionLabel;
    public TextView summaryView;
    public TextView pendingTab;
    public TextView approvedTab;
    public TextView rejectedTab;
    public View tabsLayout;
    public View batchBar;
    public TextView enterBatchButton;
    public TextView selectedCountView;
    public TextView selectAllButton;
    public TextView batchRejectButton;
    public TextView cancelBatchButton;
    public RecyclerView recyclerView;
    public ReviewListAdapter adapter;

    /**
     * Stays empty until loadExhibitions finds a non-empty page; while empty, onResume skips
     * reloading and the review list is requested with the empty code.
     */
    public String exhibitionCode = "";
    /**
     * Status of the current tab: 0 pending, 1 approved, 2 rejected; selectStatus only accepts 0 to
     * 2, but the many null checks keep a null value from throwing.
     */
    public Integer reviewStatus = 0;
    /**
     * Only set by enterBatchMode, which refuses unless the pending tab is shown; any tab change
     * clears it through exitMultiSelect.
     */
    public boolean multiSelect;
    /**
     * Ordered, duplicate-free set of selected work ids; it is copied into the batch-reject request
     * in the order the items were ticked.
     */
    public final Set<Long> selectedIds = new LinkedHashSet<>();

    /**
     * Start point and time of the current gesture, recorded on ACTION_DOWN and zeroed after every
     * up or cancel.
     */
    public float downX;
    public float downY;
    public long downTime;
    public int touchSlop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_review_manage);

        service = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);

        exhibitionLabel = findViewById(R.id.tvCurrentExhibition);
        summaryView = findViewById(R.id.tvQuickSummary);
        pendingTab = findViewById(R.id.btnPending);
        approvedTab = findViewById(R.id.btnApproved);
        rejectedTab = findViewById(R.id.btnRejected);
        tabsLayout = findViewById(R.id.layoutTabs);
        batchBar = findViewById(R.id.layoutBatchBar);
        enterBatchButton = findViewById(R.id.btnEnterBatchReject);
        selectedCountView = findViewById(R.id.tvBatchSelectedCount);
        selectAllButton = findViewById(R.id.btnSelectAllPage);
        batchRejectButton = findViewById(R.id.btnBatchReject);
        cancelBatchButton = findViewById(R.id.btnCancelBatch);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Minimum horizontal travel for a swipe: eight system slops, but at least 120 px, e.g. a
        // slop of 8 gives max(64, 120) = 120, a slop of 16 gives 128.
        touchSlop = Math.max(android.view.ViewConfiguration.get(this).getScaledTouchSlop() * 8, 120);

        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);
        UiHelper.bindClick(this, pendingTab, this::showPendingTab);
        UiHelper.bindClick(this, approvedTab, this::showApprovedTab);
        UiHelper.bindClick(this, rejectedTab, this::showRejectedTab);
        UiHelper.bindClick(this, enterBatchButton, this::enterBatchMode);
        UiHelper.bindClick(this, selectAllButton, this::selectAllOnPage);
        UiHelper.bindClick(this, cancelBatchButton, this::exitMultiSelect);
        UiHelper.bindClick(this, batchRejectButton, this::promptBatchReject);

        adapter = new ReviewListAdapter(this);
        adapter.setStatus(reviewStatus);
        adapter.setItemActionListener(new ReviewListAdapter.SimpleItemActionListener() {
            @Override
            public void onApprove(KaCommonModels.WorkItem item) {
                handleApprove(item.id);
            }

            @Override
            public void onReject(KaCommonModels.WorkItem item) {
                handleReject(item.id);
            }

            @Override
            public void onFeature(KaCommonModels.WorkItem item) {
                // Toggles featuring: an item whose featuredStatus is 1 is unfeatured (0), any
                // other value features it (1).
                handleFeature(item.id, item.featuredStatus == 1 ? 0 : 1);
            }

            @Override
            public void onOpen(KaCommonModels.WorkItem item) {
                // In batch mode on the pending tab a tap ticks or unticks the card instead of
                // opening its detail screen.
                if (multiSelect && reviewStatus != null && reviewStatus == 0) {
                    toggleItemSelection(item);
                    return;
                }
                Intent intent = new Intent(KaAdminReviewManageActivity.this, KaAdminReviewDetailActivity.class);
                intent.putExtra("id", item.id);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        bindTouchListener();

        // The tabs and batch bar are drawn for the initial status before any data arrives; the
        // list itself loads only after the exhibition request completes.
        updateTabs();
        updateBatchBar();
        loadExhibitions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, when the code is still empty, so the first load comes
        // from loadExhibitions; later resumes, such as returning from the detail screen, refresh
        // the list.
        if (!TextUtils.isEmpty(exhibitionCode)) {
            loadReviewList();
        }
    }

    private void showPendingTab() {
        selectStatus(0, false);
    }

    private void showApprovedTab() {
        selectStatus(1, false);
    }

    private void showRejectedTab() {
        selectStatus(2, false);
    }

    private void loadExhibitions() {
        service.getExhibitions(1, 1, 1).enqueue(new Callback<BaseResponse<KaAdminModels.ExhibitionPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Response<BaseResponse<KaAdminModels.ExhibitionPageRes>> response) {
                BaseResponse<KaAdminModels.ExhibitionPageRes> body = response.body();
                // Only the first exhibition in the returned page is used; any missing level in the
                // response falls back to the "all" label with the code left unchanged.
                if (body != null && body.isSuccess() && body.getData() != null && body.getData().list != null && !body.getData().list.isEmpty()) {
                    exhibitionCode = body.getData().list.get(0).exhibitionCode;
                    exhibitionLabel.setText("当前审核期数：" + exhibitionCode);
                } else {
                    exhibitionLabel.setText("当前审核期数：全部");
                }
                loadReviewList();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.ExhibitionPageRes>> call, Throwable t) {
                // A failed exhibition request still loads the review list, using whatever code is
                // held (empty on the first call).
                loadReviewList();
            }
        });
    }

    private void loadReviewList() {
        loadingDialog.show("正在整理投稿小画框...");
        // Captures the status this request is for, so a reply that arrives after the user has
        // switched tabs can be recognised and dropped.
        final Integer requestStatus = reviewStatus;
        service.getReviewList(exhibitionCode, requestStatus, null, null, 1, 50)
                .enqueue(new Callback<BaseResponse<KaAdminModels.ReviewListRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAdminModels.ReviewListRes>> call, Response<BaseResponse<KaAdminModels.ReviewListRes>> response) {
                        // Dismissed before any check so the dialog closes on every outcome.
                        loadingDialog.dismiss();
                        BaseResponse<KaAdminModels.ReviewListRes> body = response.body();
                        if (body == null || !body.isSuccess() || body.getData() == null) {
                            ToastUtils.show(KaAdminReviewManageActivity.this, "审核列表加载失败");
                            return;
                        }
                        // Discards a reply for a tab that is no longer shown; the failure check
                        // above runs first, so a failed stale reply still shows its toast.
                        if (!Objects.equals(requestStatus, reviewStatus)) {
                            return;
                        }
                        List<KaCommonModels.WorkItem> items = body.getData().list == null ? new ArrayList<KaCommonModels.WorkItem>() : body.getData().list;
                        adapter.setStatus(reviewStatus);
                        adapter.setItems(items);
                        // In batch mode, selected ids no longer on the new page are dropped so the
                        // batch request cannot name unseen works; outside batch mode the set is
                        // emptied.
                        if (multiSelect) {
                            retainVisibleSelection(items);
                        } else {
                            selectedIds.clear();
                        }
                        updateBatchBar();
                        summaryView.setText(buildCountSummary(items.size(), multiSelect));
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAdminModels.ReviewListRes>> call, Throwable t) {
                        loadingDialog.dismiss();
                        ToastUtils.show(KaAdminReviewManageActivity.this, "审核列表加载失败：" + t.getMessage());
                    }
                });
    }

    private void updateTabs() {
        // A null status leaves all three tabs unselected.
        UiHelper.setSelected(pendingTab, reviewStatus != null && reviewStatus == 0);
        UiHelper.setSelected(approvedTab, reviewStatus != null && reviewStatus == 1);
        UiHelper.setSelected(rejectedTab, reviewStatus != null && reviewStatus == 2);
        if (adapter != null) {
            adapter.setStatus(reviewStatus);
        }
        updateBatchBar();
    }

    public final void handleApprove(long id) {
        loadingDialog.show("正在盖上通过印章...");
        // On success ActionCallback shows the given message and reloads the current tab, so the
        // approved work leaves the pending list.
        service.approveWork(id).enqueue(new ActionCallback("已通过"));
    }

    public final void handleReject(long id) {
        // The typed reason is sent as entered; this single-item path has no trim or empty check of
        // its own.
        UiHelper.showInputDialog(this, "填写驳回原因", "例如：照片过暗，请重新拍一张更清晰的作品", "", (String reason) -> {
            loadingDialog.show("正在写驳回备注...");
            service.rejectWork(id, new KaAdminModels.RejectReq(reason)).enqueue(new ActionCallback("已驳回"));
        });
    }

    /**
     * Shared reply handler for single-item approve, reject, feature and unfeature; the message is
     * only shown when the server reports success.
     */
    public class ActionCallback implements Callback<BaseResponse<Object>> {
        public final String message;

        public ActionCallback(String message) {
            this.message = message;
        }

        @Override
        public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
            loadingDialog.dismiss();
            BaseResponse<Object> body = response.body();
            if (body != null && body.isSuccess()) {
                ToastUtils.show(KaAdminReviewManageActivity.this, message);
                loadReviewList();
            } else {
                ToastUtils.show(KaAdminReviewManageActivity.this, "操作失败");
            }
        }

        @Override
        public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
            loadingDialog.dismiss();
            ToastUtils.show(KaAdminReviewManageActivity.this, "操作失败：" + t.getMessage());
        }
    }

    public final void promptBatchReject() {
        // The reject button is already disabled with an empty selection; this guard also covers
        // any other path that calls here.
        if (selectedIds.isEmpty()) {
            ToastUtils.show(this, "请先选择要驳回的作品");
            return;
        }
        UiHelper.showInputDialog(this, "批量填写驳回原因", "例如：照片不清晰，请重新拍摄完整作品", "", (String reason) -> submitBatchReject(reason));
    }

    public final void submitBatchReject(String reason) {
        // A null reason counts as empty, and whitespace-only text such as "  " is refused; the
        // trimmed text is what is sent.
        String text = reason == null ? "" : reason.trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this, "请填写驳回原因");
            return;
        }
        KaAdminModels.BatchRejectReq req = new KaAdminModels.BatchRejectReq();
        // Takes the ids selected at submit time; ticks made while the request is running are not
        // included.
        req.ids.addAll(selectedIds);
        req.reviewRemark = text;
        loadingDialog.show("正在批量写驳回备注...");
        service.batchRejectWorks(req).enqueue(new Callback<BaseResponse<KaAdminModels.BatchReviewActionRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.BatchReviewActionRes>> call, Response<BaseResponse<KaAdminModels.BatchReviewActionRes>> response) {
                loadingDialog.dismiss();
                BaseResponse<KaAdminModels.BatchReviewActionRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminReviewManageActivity.this, "批量驳回失败");
                    return;
                }
                KaAdminModels.BatchReviewActionRes data = body.getData();
                // Missing affected or skipped counts are shown as 0.
                ToastUtils.show(KaAdminReviewManageActivity.this, "批量驳回完成：成功 " + countOrZero(data.affectedCount) + " 幅，跳过 " + countOrZero(data.skippedCount) + " 幅");
                // Leaving batch mode first means the following reload sees multiSelect false and
                // starts with an empty selection.
                exitMultiSelect();
                loadReviewList();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.BatchReviewActionRes>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminReviewManageActivity.this, "批量驳回失败：" + t.getMessage());
            }
        });
    }

    public final void handleFeature(long id, int featuredStatus) {
        loadingDialog.show(featuredStatus == 1 ? "正在推荐精选..." : "正在取消精选...");
        // The request body is only sent when featuring; unfeaturing calls a different endpoint
        // with the id alone.
        KaAdminModels.FeatureReq body = new KaAdminModels.FeatureReq(featuredStatus, 100);
        (featuredStatus == 1 ? service.featureWork(id, body) : service.unfeatureWork(id))
                .enqueue(new ActionCallback(featuredStatus == 1 ? "已推荐精选" : "已取消精选"));
    }

    /**
     * The tab strip and the list share one listener, so a swipe over either of them changes the
     * tab.
     */
    public final void bindTouchListener() {
        View.OnTouchListener listener = (view, event) -> handleTouch(view, event);
        if (tabsLayout != null) {
            tabsLayout.setOnTouchListener(listener);
        }
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(listener);
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the list still scrolls and its cards still
     * receive clicks while swipes are being watched.
     */
    public final boolean handleTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                handleSwipe(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;
            default:
                break;
        }
        return false;
    }

    // A quick, mostly horizontal swipe switches to the neighbouring tab.
    public final void handleSwipe(MotionEvent event) {
        // Raw screen coordinates are compared with the raw down point, so the result does not
        // depend on which view received the event.
        float deltaX = event.getRawX() - downX;
        float deltaY = event.getRawY() - downY;
        long duration = event.getEventTime() - downTime;
        // Cleared before any check so the next gesture starts fresh whether or not this one counts
        // as a swipe.
        resetTouchState();

        // If no down was recorded, downTime is 0 and the duration is the event's full uptime,
        // which is rejected unless it is 400 ms or less.
        if (duration <= 0 || duration > SWIPE_MAX_DURATION) {
            return;
        }
        if (Math.abs(deltaX) < touchSlop) {
            return;
        }
        // The gesture must be mostly horizontal: deltaX 150 with deltaY 100 passes (150 > 120),
        // but deltaY 130 fails (150 <= 156).
        if (Math.abs(deltaX) <= Math.abs(deltaY) * 1.2f) {
            return;
        }
        // A leftward swipe moves to the next status (0 to 1), a rightward one to the previous (1
        // to 0).
        if (deltaX < 0) {
            nextTab();
        } else {
            previousTab();
        }
    }

    public final void resetTouchState() {
        downX = 0f;
        downY = 0f;
        downTime = 0L;
    }

    /**
     * Ignores out-of-range or unchanged statuses; a real change leaves batch mode, repaints the
     * tabs and reloads the list.
     */
    public final void selectStatus(int newStatus, boolean fromSwipe) {
        if (newStatus < 0 || newStatus > 2 || (reviewStatus != null && reviewStatus == newStatus)) {
            return;
        }
        reviewStatus = newStatus;
        exitMultiSelect();
        updateTabs();
        loadReviewList();
    }

    public final void nextTab() {
        // A null status is treated as pending; there is no wrap past the rejected tab.
        int currentStatus = reviewStatus == null ? 0 : reviewStatus;
        if (currentStatus >= 2) {
            return;
        }
        selectStatus(currentStatus + 1, true);
    }

    public final void previousTab() {
        // Mirror of nextTab, stopping at the pending tab.
        int currentStatus = reviewStatus == null ? 0 : reviewStatus;
        if (currentStatus <= 0) {
            return;
        }
        selectStatus(currentStatus - 1, true);
    }

    public final void enterBatchMode() {
        // Batch rejection is only offered for pending works.
        if (reviewStatus == null || reviewStatus != 0) {
            ToastUtils.show(this, "只有待审核列表支持多选驳回");
            return;
        }
        multiSelect = true;
        // Each batch session starts with nothing ticked.
        selectedIds.clear();
        updateBatchBar();
        summaryView.setText("已进入多选模式。点击卡片可以勾选作品，再统一填写驳回原因。");
    }

    // Selects every item on the page; if all are already selected, clears them instead.
    public final void selectAllOnPage() {
        List<KaCommonModels.WorkItem> items = adapter.getItems();
        if (items == null || items.isEmpty()) {
            ToastUtils.show(this, "当前页没有可选择的作品");
            return;
        }
        // Nulls and ids of 0 or less are ignored; e.g. page ids 3 and 5 with {3} ticked is not all
        // selected, so 5 is added; pressing again removes both.
        boolean allSelected = true;
        for (KaCommonModels.WorkItem item : items) {
            if (item != null && item.id > 0 && !selectedIds.contains(item.id)) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            for (KaCommonModels.WorkItem item : items) {
                if (item != null && item.id > 0) {
                    selectedIds.remove(item.id);
                }
            }
        } else {
            for (KaCommonModels.WorkItem item : items) {
                if (item != null && item.id > 0) {
                    selectedIds.add(item.id);
                }
            }
        }
        updateBatchBar();
        summaryView.setText("当前页 " + items.size() + " 幅作品，已选 " + selectedIds.size() + " 幅，准备批量驳回。");
    }

    /**
     * The summary uses the adapter's current item count, which still reflects the old tab when
     * called from selectStatus before its reload finishes.
     */
    public final void exitMultiSelect() {
        multiSelect = false;
        selectedIds.clear();
        updateBatchBar();
        if (adapter != null) {
            adapter.setMultiSelect(false);
            adapter.setSelectedIds(null);
        }
        summaryView.setText(buildCountSummary(adapter == null ? 0 : adapter.getItemCount(), false));
    }

    public final void updateBatchBar() {
        // Off the pending tab the bar is hidden and the adapter is told to leave multi-select,
        // although the multiSelect field itself is not changed here.
        boolean pendingStatus = reviewStatus != null && reviewStatus == 0;
        batchBar.setVisibility(pendingStatus ? View.VISIBLE : View.GONE);
        if (!pendingStatus) {
            if (adapter != null) {
                adapter.setMultiSelect(false);
                adapter.setSelectedIds(null);
            }
            return;
        }
        // The enter button and the batch controls swap visibility, so only one of the two sets is
        // shown at a time.
        enterBatchButton.setVisibility(multiSelect ? View.GONE : View.VISIBLE);
        selectedCountView.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        selectAllButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        batchRejectButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        cancelBatchButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        selectedCountView.setText("已选 " + selectedIds.size() + " 幅");
        batchRejectButton.setEnabled(!selectedIds.isEmpty());
        // A disabled reject button is dimmed to 55 percent opacity.
        batchRejectButton.setAlpha(batchRejectButton.isEnabled() ? 1f : 0.55f);
        // The adapter is given the mode and selection again after every change so ticked cards are
        // redrawn.
        adapter.setMultiSelect(multiSelect);
        adapter.setSelectedIds(selectedIds);
    }

    public final void toggleItemSelection(KaCommonModels.WorkItem item) {
        // The same validity filter as select-all and retainVisibleSelection, so invalid ids never
        // enter the set.
        if (item == null || item.id <= 0) {
            return;
        }
        if (selectedIds.contains(item.id)) {
            selectedIds.remove(item.id);
        } else {
            selectedIds.add(item.id);
        }
        updateBatchBar();
        summaryView.setText("当前页 " + adapter.getItemCount() + " 幅作品，已选 " + selectedIds.size() + " 幅，准备批量驳回。");
    }

    public final void retainVisibleSelection(List<KaCommonModels.WorkItem> items) {
        // Keeps only ids still shown, e.g. selected {3, 5, 9} with a new page of {5, 9, 11} leaves
        // {5, 9}.
        Set<Long> visibleIds = new LinkedHashSet<>();
        for (KaCommonModels.WorkItem item : items) {
            if (item != null && item.id > 0) {
                visibleIds.add(item.id);
            }
        }
        selectedIds.retainAll(visibleIds);
    }

    /**
     * The parameter shadows the field; exitMultiSelect passes false to force the plain per-status
     * text. A null or unknown status falls through to the generic count.
     */
    public final String buildCountSummary(int count, boolean multiSelect) {
        if (multiSelect && reviewStatus != null && reviewStatus == 0) {
            return "当前页 " + count + " 幅作品，已选 " + selectedIds.size() + " 幅，准备批量驳回。";
        }
        if (reviewStatus != null && reviewStatus == 0) {
            return "当前待审核 " + count + " 幅作品。建议：先看大图，再快速通过或驳回。";
        }
        if (reviewStatus != null && reviewStatus == 1) {
            return "当前已通过 " + count + " 幅作品。可以继续做精选推荐或重新驳回。";
        }
        if (reviewStatus != null && reviewStatus == 2) {
            return "当前已驳回 " + count + " 幅作品。可以重新通过合适的作品。";
        }
        return "当前有 " + count + " 幅作品。";
    }

    /**
     * Turns a missing count into 0 for display.
     */
    private int countOrZero(Integer value) {
        return value == null ? 0 : value.intValue();
    }
}
