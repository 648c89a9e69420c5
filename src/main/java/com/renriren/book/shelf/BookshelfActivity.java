/*
 * Shows a book shelf screen that either pages through a remote book list or pages through locally
 * stored read history, depending on the history switch. In list mode, `loadBooks` fetches pages
 * from `ApiClient` using the confirmed keyword and the tag choices in `selectedTags`. Responses
 * are accepted only if their captured `requestSeq` still matches. In history mode,
 * `startHistoryLoad` reads the history on a background thread into `allHistory`, and
 * `appendHistoryPage` copies slices of it into `visibleHistory` as the user scrolls. Both modes
 * feed the same `ShelfAdapter` through `setBooks`. The filter dialog, the skin picker (persisted
 * via `ShelfSkinStore`) and the VIP unlock overlay all change state that these loads and renders
 * read.
 */
package com.renriren.book.shelf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.renriren.base.VipUnlockTransitionView;
import com.renriren.book.foundation.ApiClient;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookListItem;
import com.renriren.book.network.dto.AppBookListResp;
import com.renriren.book.network.dto.AppTagNode;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.vip.ParentGate;
import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;

public class BookshelfActivity extends BaseActivity {
    private ShelfAdapter shelfAdapter;
    private ImageButton filterButton;
    private ImageButton skinButton;
    private ImageButton parentCenterButton;
    private ImageButton closeButton;
    private ShelfSkin currentSkin;
    private TextView titleView;
    private TextView bookCountView;
    private TextView historyAllView;
    private TextView historyLabelView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwitchCompat historySwitch;
    private ImageView navBg;
    private ImageView footerBg;
    /**
     * Full read history as loaded from storage. Only the prefix `allHistory[0, loadedCount)` is
     * copied into `visibleHistory`, which is the list actually given to the adapter in history
     * mode.
     */
    private final List<AppBookListItem> allHistory = new ArrayList<>();
    private final List<AppBookListItem> visibleHistory = new ArrayList<>();
    /**
     * Number of history entries revealed per `appendHistoryPage` call. History is paged in memory
     * only; storage is read once per `startHistoryLoad`.
     */
    private int pageSize = 20;
    /**
     * Count of `allHistory` entries already copied into `visibleHistory`. `appendHistoryPage`
     * resumes from here, and the delete dialog recomputes it after a removal.
     */
    private int loadedCount = 0;
    /**
     * True from `startHistoryLoad` until the background read posts back, and during a deferred
     * `loadMoreHistory`. The scroll listener uses it to avoid stacking appends.
     */
    private boolean isLoadingHistory = false;
    private boolean hasMoreHistory = false;
    /**
     * Last keyword confirmed in the filter dialog. It is trimmed again in `loadBooks`, where a
     * blank value is sent as null.
     */
    private String keyword = "";
    /**
     * Text built on filter confirm from the selected child tag names and the keyword. It is
     * appended to the count label only when page 1 arrives.
     */
    private String filterSummary = "";
    /**
     * Server books accumulated across pages. It is cleared when page 1 succeeds or fails, and
     * appended to for later pages.
     */
    private final List<AppBookListItem> bookItems = new ArrayList<>();
    /**
     * Last page number applied from a successful response. The scroll listener requests `page +
     * 1`, and refresh, filter confirm and leaving history mode reset it to 1.
     */
    private int page = 1;
    private final int pageLimit = 20;
    private boolean isLoadingBooks = false;
    /**
     * Starts true so the first scroll to the end may request page 2 before any response has
     * decided otherwise.
     */
    private boolean hasMoreBooks = true;
    private boolean historyMode = false;
    private List<AppTagNode> tagTree;
    /**
     * Top-level tag nodes that have at least one child, filled by `collectTagGroups` once the tag
     * tree arrives. The filter dialog renders one chip row per entry.
     */
    private final List<AppTagNode> tagGroups = new ArrayList<>();
    /**
     * Maps a tag group's id to the id of its selected child. A missing key means the group's "all"
     * chip is active, so each group contributes at most one id to the request filter.
     */
    private final Map<Long, Long> selectedTags = new HashMap<Long, Long>();
    /**
     * Most recent book list request. Page-1 loads and `cancelPendingLoad` cancel it, and a
     * callback clears it only when it is still the call that finished.
     */
    private Call<ApiResponse<AppBookListResp>> bookListCall;
    // Incremented to make responses of superseded book list requests be ignored.
    private int requestSeq = 0;
    /**
     * These three fields are non-null only while an unlock overlay is shown.
     * `dismissUnlockOverlay` clears them, and callbacks compare `unlockView` against their own
     * overlay to detect that they are stale.
     */
    private FrameLayout contentLayout;
    private FrameLayout cardLayout;
    private VipUnlockTransitionView unlockView;
    /**
     * Set while the parent gate from `onContinue` is open. It blocks close, back and repeated
     * continue until the gate reports a result.
     */
    private boolean isUnlocking = false;

    /**
     * Maps each skin constant to a fixed display string for the skin picker. Any constant not
     * listed falls back to its `key` field.
     */
    private String skinName(ShelfSkin skin) {
        switch (skin) {
            case GREEN:
                return "\u68ee\u6797\u5c0f\u4e66\u67b6";
            case YELLOW:
                return "\u9633\u5149\u65e9\u6668";
            case RED:
                return "\u7ea2\u8272\u5c0f\u57ce\u5821";
            case GOLD:
                return "\u91d1\u8272\u5c0f\u4e66\u67b6";
            case SILVER:
                return "\u94f6\u8272\u661f\u7a7a";
        }
        return skin.key;
    }

    /**
     * Counts a device as a tablet when its smallest screen width is at least 600dp, so 600
     * qualifies and 599 does not. Chip, dialog, bar sizes and the column count all branch on this.
     */
    private boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Fixed description text per skin for the picker rows; an unlisted constant gets an empty
     * string.
     */
    private String skinDescription(ShelfSkin skin) {
        switch (skin) {
            case GREEN:
                return "\u6709\u6811\u53f6\u548c\u8349\u5730\u7684\u611f\u89c9\uff0c\u9002\u5408\u81ea\u7136\u63a2\u9669\u3002";
            case YELLOW:
                return "\u50cf\u65e9\u6668\u7684\u7b2c\u4e00\u7f15\u9633\u5149\u3002";
            case RED:
                return "\u50cf\u7ae5\u8bdd\u91cc\u7684\u5c0f\u57ce\u5821\uff0c\u9002\u5408\u52c7\u6562\u7684\u5b69\u5b50\u3002";
            case GOLD:
                return "\u6696\u6696\u7684\u91d1\u8272\u706f\u5149\uff0c\u50cf\u7761\u524d\u7684\u5c0f\u6545\u4e8b\u3002";
            case SILVER:
                return "\u95ea\u95ea\u7684\u661f\u661f\u966a\u4f60\u770b\u4e66\u3002";
        }
        return "";
    }

    /**
     * A null id removes the group's entry, so `buildTagIdFilter` and the confirm summary treat the
     * group as unfiltered. A non-null id replaces any earlier choice in the same group.
     */
    private void selectTag(AppTagNode parent, Long selectedId) {
        if (selectedId == null) {
            this.selectedTags.remove(parent.getId());
        } else {
            this.selectedTags.put(parent.getId(), selectedId);
        }
    }

    /**
     * Runs on the thread started by `startHistoryLoad`, so the storage read stays off the UI
     * thread. All field and view updates are posted to the UI thread. A null or empty result
     * leaves `allHistory` empty, and `appendHistoryPage` then shows an empty shelf.
     */
    private void loadHistory() {
        final List<AppBookListItem> list = BookReadHistory.loadReadHistory(this);
        runOnUiThread(() -> {
            BookshelfActivity.this.isLoadingHistory = false;
            if (list != null && !list.isEmpty()) {
                BookshelfActivity.this.allHistory.addAll(list);
            }
            BookshelfActivity.this.appendHistoryPage();
            // The count label reports every stored history entry, not just the revealed page.
            BookshelfActivity.this.bookCountView.setText("\u6700\u8fd1\u770b\u8fc7 " + BookshelfActivity.this.allHistory.size() + " \u672c");
        });
    }

    /**
     * Resets the paging state before starting the read, so the posted `appendHistoryPage` begins
     * at entry 0. Setting `isLoadingHistory` first keeps the scroll listener from appending while
     * `allHistory` is still empty.
     */
    private void startHistoryLoad() {
        this.refreshLayout.setRefreshing(false);
        this.isLoadingHistory = true;
        this.hasMoreHistory = false;
        this.loadedCount = 0;
        this.allHistory.clear();
        this.visibleHistory.clear();
        new Thread(() -> BookshelfActivity.this.loadHistory()).start();
    }

    private static void dismissDeleteDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissFilterDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Covers the screen with an unlock overlay for a locked book, showing the book's cover card,
     * unless the activity is closing, an overlay is already up, or the user already has VIP
     * access. The overlay's listener drives the parent gate, and only a gate approval opens the
     * VIP page.
     */
    public void showUnlockTransition(@NonNull final AppBookListItem bookItem, @Nullable Drawable bitmap) {
        if (this.isFinishing() || this.isDestroyed() || this.unlockView != null) {
            return;
        }
        if (AnimalVipGate.hasVipAccess(this)) {
            return;
        }
        // The overlay is added to the window's root content frame rather than to the list, so it
        // sits over the whole shelf layout.
        final FrameLayout content = this.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        String title = bookItem.getTitle();
        String imageUrl = bookItem.getCoverImageUrl();
        final FrameLayout cardFrame = ShelfViewFactory.createCoverFrame(this, title, imageUrl, bitmap);
        // The anonymous listener is built before `overlay` is assigned, so this one-slot array
        // lets its callbacks later compare `unlockView` with the overlay they belong to. A
        // callback from an overlay that has since been dismissed or replaced then does nothing.
        final VipUnlockTransitionView[] holder = new VipUnlockTransitionView[1];
        VipUnlockTransitionView overlay = new VipUnlockTransitionView(this, new VipUnlockTransitionView.VipUnlockListener() {

            // Always clears `isUnlocking`, even for a stale overlay, so later overlays are not
            // stuck. It acts only if this overlay is still the current one. On approval, the
            // overlay is removed before the VIP page opens. It returns `Unit` because the gate
            // expects a Kotlin function.
            private Unit onParentGateResult(VipUnlockTransitionView[] viewArray, Boolean agreed) {
                BookshelfActivity.this.isUnlocking = false;
                if (BookshelfActivity.this.isFinishing() || BookshelfActivity.this.isDestroyed() || BookshelfActivity.this.unlockView != viewArray[0]) {
                    return Unit.INSTANCE;
                }
                if (agreed) {
                    BookshelfActivity.this.dismissUnlockOverlay();
                    AnimalVipGate.openVipPage(BookshelfActivity.this);
                }
                return Unit.INSTANCE;
            }

            @Override
            public void onClose() {
                // A close request is ignored while the parent gate is pending, so the gate result
                // still finds its overlay in place.
                if (BookshelfActivity.this.isUnlocking || BookshelfActivity.this.unlockView != holder[0]) {
                    return;
                }
                BookshelfActivity.this.dismissUnlockOverlay();
            }

            @Override
            public void onCtaShown() {
                // Asks the gate to refresh VIP status each time the call-to-action appears, but
                // only while an overlay is shown and the activity is alive.
                if (BookshelfActivity.this.unlockView == null || BookshelfActivity.this.isFinishing() || BookshelfActivity.this.isDestroyed()) {
                    return;
                }
                AnimalVipGate.refreshVipState(BookshelfActivity.this);
            }

            @Override
            public void onContinue() {
                // Setting `isUnlocking` before opening the gate makes repeated continue taps,
                // close and back no-ops until `onParentGateResult` runs.
                if (BookshelfActivity.this.isUnlocking || BookshelfActivity.this.unlockView != holder[0] || BookshelfActivity.this.isFinishing() || BookshelfActivity.this.isDestroyed()) {
                    return;
                }
                BookshelfActivity.this.isUnlocking = true;
                ParentGate.showParentGate(BookshelfActivity.this, agreed -> onParentGateResult(holder, agreed));
            }
        });
        holder[0] = overlay;
        overlay.setEyebrowText("\u6709\u58f0\u7ed8\u672c\u542f\u8499\u9605\u8bfb");
        // A null title falls back to a fixed string for the overlay heading.
        overlay.setTitleText(bookItem.getTitle() == null ? "\u5947\u5999\u7ed8\u672c" : bookItem.getTitle());
        overlay.setCloseContentDescription("\u8fd4\u56de\u7ed8\u672c\u4e66\u67b6");
        overlay.setCardFrame(cardFrame);
        overlay.setDefaultSoundEffectsEnabled(true);
        overlay.setElevation(this.dp(this, 40.0f));
        overlay.setClickable(true);
        overlay.setFocusable(true);
        // Recording the frame, card and overlay here is what lets `dismissUnlockOverlay`,
        // `onResume` and `onDestroy` tear this overlay down later.
        this.contentLayout = content;
        this.cardLayout = cardFrame;
        this.unlockView = overlay;
        content.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        // `bringToFront` after adding keeps the overlay above any other child of the content
        // frame.
        overlay.bringToFront();
        overlay.startTransition();
        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u7ed8\u672c\u9b54\u6cd5\u4f1a\u5458\u89e3\u9501");
    }

    /**
     * While an overlay is shown, back removes it instead of leaving the screen. While the parent
     * gate is pending, back is swallowed entirely.
     */
    @Override
    public void onBackPressed() {
        if (this.unlockView != null) {
            if (!this.isUnlocking) {
                this.dismissUnlockOverlay();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * View lookups come first because `applyTabletLayout` reads `refreshLayout`, the text views,
     * the switch and the buttons. The adapter is created before `applySkin` so the restored skin
     * also reaches the adapter. The initial `loadBooks(1)` runs last, after the scroll and refresh
     * listeners exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bookshelf);
        this.navBg = this.findViewById(R.id.ivNavBg);
        this.footerBg = this.findViewById(R.id.ivFooter);
        this.skinButton = this.findViewById(R.id.btnSkin);
        this.filterButton = this.findViewById(R.id.btnFilter);
        this.parentCenterButton = this.findViewById(R.id.btnParentCenter);
        // The parent-center button stays in the layout and still receives a skin tint in
        // `applySkin`, but it is hidden, disabled and has no click handler here.
        if (this.parentCenterButton != null) {
            this.parentCenterButton.setVisibility(4);
            this.parentCenterButton.setEnabled(false);
            this.parentCenterButton.setOnClickListener(null);
            this.parentCenterButton.setContentDescription(null);
        }
        this.closeButton = this.findViewById(R.id.btnClose);
        this.titleView = this.findViewById(R.id.tvTitle);
        this.bookCountView = this.findViewById(R.id.tvBookCount);
        this.refreshLayout = this.findViewById(R.id.swipeRefresh);
        this.recyclerView = this.findViewById(R.id.recyclerBooks);
        this.historySwitch = this.findViewById(R.id.switchHistory);
        this.historyAllView = this.findViewById(R.id.tvHistoryAll);
        this.historyLabelView = this.findViewById(R.id.tvHistoryLabel);
        this.applyTabletLayout();
        this.titleView.setText("\u6211\u7684\u4e66\u67b6");
        this.bookCountView.setText("\u5171 0 \u672c");
        ShelfSkin skin = ShelfSkinStore.loadSkin(this);
        this.currentSkin = skin;
        // The switch is reset to off before its listener is attached, so this initial state does
        // not trigger `onHistoryToggled`.
        if (this.historySwitch != null) {
            this.historySwitch.setChecked(false);
            this.historyMode = false;
            this.historySwitch.setOnCheckedChangeListener((button, z) -> this.onHistoryToggled(button, z));
        }
        this.refreshLayout = this.findViewById(R.id.swipeRefresh);
        this.recyclerView = this.findViewById(R.id.recyclerBooks);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Item animations are off and the view cache is larger on tablets. Since `setBooks` may
        // replace many rows at once, this avoids animating each swap.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setItemViewCacheSize(this.isTablet() ? 8 : 5);
        this.shelfAdapter = new ShelfAdapter(this, skin);
        // Long press goes through `onBookClicked`, which only opens the delete dialog in history
        // mode.
        this.shelfAdapter.setLongPressListener(item -> this.onBookClicked(item));
        this.recyclerView.setAdapter(this.shelfAdapter);
        // The adapter starts with the same `bookItems` instance that `loadBooks` later refills.
        // `columnCount` decides how the adapter lays out rows.
        this.shelfAdapter.setBooks(this.bookItems, this.columnCount());
        this.applySkin(skin);
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        this.refreshLayout.setOnRefreshListener(() -> this.onRefresh());
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0) {
                    return;
                }
                int vis = BookshelfActivity.this.layoutManager.getChildCount();
                int total = BookshelfActivity.this.layoutManager.getItemCount();
                int first = BookshelfActivity.this.layoutManager.findFirstVisibleItemPosition();
                if (vis + first + 4 < total) {
                    return;
                }
                // The same trigger serves both modes. History mode reveals the next in-memory
                // slice, while list mode requests the next server page; each is guarded by its own
                // loading and has-more flags.
                if (BookshelfActivity.this.historyMode) {
                    if (BookshelfActivity.this.isLoadingHistory || !BookshelfActivity.this.hasMoreHistory) {
                        return;
                    }
                    BookshelfActivity.this.loadMoreHistory();
                } else {
                    if (BookshelfActivity.this.isLoadingBooks || !BookshelfActivity.this.hasMoreBooks) {
                        return;
                    }
                    BookshelfActivity.this.loadBooks(BookshelfActivity.this.page + 1);
                }
            }
        });
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(new ClickEffectListener(this) {

                @Override
                public void onEffectClick(View v) {
                    BookshelfActivity.this.finish();
                }
            });
        }
        this.skinButton.setOnClickListener(new ClickEffectListener(this) {

            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u76ae\u80a4");
                BookshelfActivity.this.showSkinPicker();
            }
        });
        this.filterButton.setOnClickListener(new ClickEffectListener(this) {

            @Override
            public void onEffectClick(View v) {
                Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u8fc7\u6ee4");
                BookshelfActivity.this.showFilterDialog();
            }
        });
        // The count label shows a loading message until page 1 answers. The tag tree and page 1
        // are requested in parallel, and the filter dialog shows no tag groups until the tree has
        // arrived.
        this.refreshLayout.setRefreshing(false);
        this.bookCountView.setText("\u6b63\u5728\u628a\u7ed8\u672c\u653e\u4e0a\u4e66\u67b6\u2026");
        this.loadTagTree();
        this.loadBooks(this.page);
        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u6211\u7684\u4e66\u67b6");
        InterstitialCoverManager.prepareCover(this);
    }

    /**
     * Removing the overlay and cancelling the request before the activity is torn down keeps late
     * callbacks from touching its views. `cancelPendingLoad` also bumps `requestSeq`, so a
     * response already queued is dropped.
     */
    @Override
    protected void onDestroy() {
        this.dismissUnlockOverlay();
        this.cancelPendingLoad();
        super.onDestroy();
    }

    /**
     * If VIP access has been granted while an overlay is up, the overlay is removed as soon as the
     * screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InterstitialCoverManager.tryShowCoverOnClick(this, true);
        if (this.unlockView != null && AnimalVipGate.hasVipAccess(this)) {
            this.dismissUnlockOverlay();
        }
    }

    /**
     * Reveals up to `pageSize` more history entries by copying `allHistory[loadedCount, end)` into
     * `visibleHistory`, then hands the whole visible list to the adapter. For example, with 45
     * entries and 40 loaded, `end` is 45, so 5 are added and `hasMoreHistory` becomes false. With
     * 0 entries, the empty visible list is still set so the shelf clears.
     */
    private void appendHistoryPage() {
        int total = this.allHistory.size();
        if (total <= 0) {
            this.hasMoreHistory = false;
            int columns = this.columnCount();
            this.shelfAdapter.setBooks(this.visibleHistory, columns);
            return;
        }
        int end = Math.min(total, this.loadedCount + this.pageSize);
        // Reached when everything is already revealed. It stops paging without re-rendering.
        if (end <= this.loadedCount) {
            this.hasMoreHistory = false;
            return;
        }
        // `subList` is a view over `allHistory`, but `addAll` copies its elements, so later
        // removals from `allHistory` do not alter `visibleHistory` directly.
        List<AppBookListItem> pageItems = this.allHistory.subList(this.loadedCount, end);
        this.visibleHistory.addAll(pageItems);
        this.loadedCount = end;
        this.hasMoreHistory = this.loadedCount < total;
        int columns = this.columnCount();
        this.shelfAdapter.setBooks(this.visibleHistory, columns);
    }

    /**
     * Enlarges padding, text and touch targets in the filter dialog on tablets only. Each view is
     * looked up by id and skipped if absent, except that the title row is expected to be the
     * title's parent.
     */
    private void scaleFilterDialog(View view) {
        if (!this.isTablet() || view == null) {
            return;
        }
        view.setPadding(this.dp(this, 28.0f), this.dp(this, 18.0f), this.dp(this, 28.0f), this.dp(this, 24.0f));
        TextView tvFilterTitle = view.findViewById(R.id.tvFilterTitle);
        if (tvFilterTitle != null) {
            tvFilterTitle.setTextSize(26.0f);
            View titleRow = (View) tvFilterTitle.getParent();
            ViewGroup.LayoutParams rowLp = titleRow.getLayoutParams();
            rowLp.height = this.dp(this, 70.0f);
            titleRow.setLayoutParams(rowLp);
        }
        View ivClose = view.findViewById(R.id.btnClose);
        this.setSquareSize(ivClose, 48);
        if (ivClose != null) {
            ivClose.setPadding(this.dp(this, 11.0f), this.dp(this, 11.0f), this.dp(this, 11.0f), this.dp(this, 11.0f));
        }
        TextView tvKeywordTitle = view.findViewById(R.id.tvKeywordTitle);
        if (tvKeywordTitle != null) {
            tvKeywordTitle.setTextSize(18.0f);
        }
        EditText etKeyword = view.findViewById(R.id.etKeyword);
        if (etKeyword != null) {
            etKeyword.setTextSize(17.0f);
            ViewGroup.LayoutParams lp = etKeyword.getLayoutParams();
            lp.height = this.dp(this, 54.0f);
            etKeyword.setLayoutParams(lp);
            etKeyword.setPadding(this.dp(this, 17.0f), 0, this.dp(this, 17.0f), 0);
        }
        TextView tvReset = view.findViewById(R.id.btnReset);
        TextView tvConfirm = view.findViewById(R.id.btnConfirm);
        this.styleButton(tvReset, 112);
        this.styleButton(tvConfirm, 124);
    }

    /**
     * Tablet-only sizing: the bars get fixed heights, and the refresh area's margins (72dp top,
     * 68dp bottom) match them so the list sits between the bars. The list is padded to center a
     * 920dp-wide column. For example, at density 1 on a 1280px screen the side padding is
     * (1280-920)/2 = 180px. On a 900px screen the result would be negative, so the 14dp floor
     * applies.
     */
    private void applyTabletLayout() {
        if (!this.isTablet()) {
            return;
        }
        View topBar = this.findViewById(R.id.topBar);
        View footerBar = this.findViewById(R.id.footerBar);
        if (topBar != null) {
            ViewGroup.LayoutParams topLp = topBar.getLayoutParams();
            topLp.height = this.dp(this, 72.0f);
            topBar.setLayoutParams(topLp);
        }
        if (footerBar != null) {
            ViewGroup.LayoutParams footerLp = footerBar.getLayoutParams();
            footerLp.height = this.dp(this, 68.0f);
            footerBar.setLayoutParams(footerLp);
        }
        View refresh = this.refreshLayout;
        if (refresh != null) {
            ViewGroup.MarginLayoutParams refreshLp = (ViewGroup.MarginLayoutParams) refresh.getLayoutParams();
            refreshLp.topMargin = this.dp(this, 72.0f);
            refreshLp.bottomMargin = this.dp(this, 68.0f);
            this.refreshLayout.setLayoutParams(refreshLp);
        }
        this.titleView.setTextSize(32.0f);
        this.bookCountView.setTextSize(17.0f);
        this.historyAllView.setTextSize(16.0f);
        this.historyLabelView.setTextSize(16.0f);
        this.historySwitch.setScaleX(1.2f);
        this.historySwitch.setScaleY(1.2f);
        this.setSquareSize(this.closeButton, 56);
        this.setSquareSize(this.filterButton, 54);
        this.setSquareSize(this.skinButton, 54);
        int contentWidth = this.dp(this, 920.0f);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int sidePadding = Math.max(this.dp(this, 14.0f), (screenWidth - contentWidth) / 2);
        this.recyclerView.setPadding(sidePadding, this.dp(this, 8.0f), sidePadding, this.dp(this, 16.0f));
    }

    /**
     * Persists the skin on every call, including the restore in `onCreate`. The nav and footer
     * backgrounds are replaced only when their images load. The title, count and history labels
     * take the skin's title color, and the icon buttons get that color at half alpha.
     */
    private void applySkin(ShelfSkin skin) {
        int iconTint;
        this.currentSkin = skin;
        ShelfSkinStore.saveSkin(this, skin);
        Drawable nav = ShelfImages.loadDrawable(this, skin.navFile);
        Drawable footer = ShelfImages.loadDrawable(this, skin.footerFile);
        if (nav != null) {
            this.navBg.setBackground(nav);
        }
        if (footer != null) {
            this.footerBg.setBackground(footer);
        }
        if (this.titleView != null) {
            this.titleView.setTextColor(skin.titleTextColor);
        }
        if (this.bookCountView != null) {
            this.bookCountView.setTextColor(skin.titleTextColor);
        }
        if (this.skinButton != null) {
            iconTint = this.withAlpha(skin.titleTextColor, 0.5f);
            ViewCompat.setBackgroundTintList(this.skinButton, ColorStateList.valueOf(iconTint));
        }
        if (this.filterButton != null) {
            iconTint = this.withAlpha(skin.titleTextColor, 0.5f);
            ViewCompat.setBackgroundTintList(this.filterButton, ColorStateList.valueOf(iconTint));
        }
        if (this.parentCenterButton != null) {
            iconTint = this.withAlpha(skin.titleTextColor, 0.5f);
            ViewCompat.setBackgroundTintList(this.parentCenterButton, ColorStateList.valueOf(iconTint));
        }
        if (this.closeButton != null) {
            iconTint = this.withAlpha(skin.titleTextColor, 0.5f);
            ViewCompat.setBackgroundTintList(this.closeButton, ColorStateList.valueOf(iconTint));
        }
        if (this.historySwitch != null) {
            iconTint = skin.titleTextColor;
            int offColor = -2039584;
            // The switch's checked state uses the skin color (track at 60% alpha), and the
            // unchecked state uses fixed colors. The empty state array makes the second entry
            // match every other state.
            ColorStateList thumb = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{iconTint, offColor});
            ColorStateList track = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{this.withAlpha(iconTint, 0.6f), -4342339});
            this.historySwitch.setThumbTintList(thumb);
            this.historySwitch.setTrackTintList(track);
            if (this.historyAllView != null) {
                this.historyAllView.setTextColor(skin.titleTextColor);
            }
            if (this.historyLabelView != null) {
                this.historyLabelView.setTextColor(skin.titleTextColor);
            }
        }
        if (this.shelfAdapter != null) {
            this.shelfAdapter.setSkin(skin);
        }
    }

    /**
     * Scales the color's existing alpha rather than replacing it. An opaque color at 0.5 gives
     * round(255×0.5) = round(127.5) = 128, with RGB unchanged.
     */
    private int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    /**
     * Runs after `show` and after `applyFullWindow`, so these window attributes override that
     * sizing. On a tablet the width is min(720dp, screen − 64dp) and the height is min(780dp,
     * screen − 96dp). On a 1080×2340px phone it is 92% × 85% = 993×1989px.
     */
    private void applyFilterDialogLayout(AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 17;
        if (this.isTablet()) {
            int maxWidth = Math.min(this.dp(this, 720.0f), screenWidth - this.dp(this, 64.0f));
            int maxHeight = Math.min(this.dp(this, 780.0f), screenHeight - this.dp(this, 96.0f));
            lp.width = maxWidth;
            lp.height = maxHeight;
        } else {
            lp.width = (int) (screenWidth * 0.92f);
            lp.height = (int) (screenHeight * 0.85f);
        }
        window.setAttributes(lp);
        // A transparent window background leaves the dialog layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Sizes the delete dialog to 86% of screen width; for example, 1080px gives 928px.
     */
    private void applyDeleteDialogLayout(AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 17;
        lp.width = (int) (screenWidth * 0.86f);
        lp.height = -2;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Rebuilds every group row from scratch, one per `tagGroups` entry, marking chips from
     * `selectedTags`. Tapping a chip writes into `selectedTags` at once through `selectTag`, not
     * on confirm. With no tag tree yet, the container is left empty.
     */
    private void renderTagDims(LinearLayout container) {
        container.removeAllViews();
        if (this.tagGroups.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (AppTagNode parent : this.tagGroups) {
            if (parent.getChildren() == null || parent.getChildren().isEmpty()) continue;
            View dimView = inflater.inflate(R.layout.view_filter_dim_group, container, false);
            TextView titleView = dimView.findViewById(R.id.tvDimTitle);
            ViewGroup flow = dimView.findViewById(R.id.layoutDimTags);
            titleView.setText(parent.getName());
            if (this.isTablet()) {
                titleView.setTextSize(18.0f);
                dimView.setPadding(0, this.dp(this, 12.0f), 0, this.dp(this, 8.0f));
            }
            this.renderTagChips(flow, parent, this.selectedTags.get(parent.getId()), selectedId -> this.selectTag(parent, selectedId));
            container.addView(dimView);
        }
    }

    /**
     * Clears first so a second tree replaces rather than duplicates. Only top-level nodes with
     * children are kept, since only their children can be chosen.
     */
    private void collectTagGroups(List<AppTagNode> tree) {
        this.tagGroups.clear();
        if (tree == null) {
            return;
        }
        for (AppTagNode parent : tree) {
            if (parent.getChildren() == null || parent.getChildren().isEmpty()) continue;
            this.tagGroups.add(parent);
        }
    }

    /**
     * Returns null when no group has a selection, so the request carries no tag filter. Otherwise
     * it returns one child id per selected group, in `HashMap` iteration order.
     */
    @Nullable
    private List<Long> buildTagIdFilter() {
        if (this.selectedTags.isEmpty()) {
            return null;
        }
        ArrayList<Long> ids = new ArrayList<Long>(this.selectedTags.values());
        return ids;
    }

    /**
     * Sets both sides of the view's existing layout params to the same dp size. A null view is
     * skipped, but a view without layout params is not.
     */
    private void setSquareSize(View view, int sizeDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = this.dp(this, sizeDp);
        lp.height = this.dp(this, sizeDp);
        view.setLayoutParams(lp);
    }

    /**
     * Lists every skin constant in declaration order, with its name, description and nav image as
     * a preview. The dialog is created before the rows so each row's click can apply the skin
     * (which also persists it) and then dismiss the dialog.
     */
    private void showSkinPicker() {
        final ShelfSkin[] skins = ShelfSkin.values();
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_skin_picker, null);
        LinearLayout listContainer = dialogView.findViewById(R.id.layoutSkinList);
        TextView tvTitle = dialogView.findViewById(R.id.tvSkinTitle);
        tvTitle.setText("\u9009\u4e00\u4e2a\u4f60\u559c\u6b22\u7684\u4e66\u67b6\u5427");
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogView).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final ShelfSkin skin : skins) {
            View itemView = inflater.inflate(R.layout.item_skin_option, listContainer, false);
            ImageView ivPreview = itemView.findViewById(R.id.ivSkinPreview);
            TextView tvName = itemView.findViewById(R.id.tvSkinName);
            TextView tvDesc = itemView.findViewById(R.id.tvSkinDesc);
            tvName.setText(this.skinName(skin));
            tvDesc.setText(this.skinDescription(skin));
            Drawable drawable = ShelfImages.loadDrawable(this, skin.navFile);
            if (drawable != null) {
                ivPreview.setImageDrawable(drawable);
            }
            itemView.setBackgroundResource(R.drawable.bg_filter_tag_normal);
            itemView.setOnClickListener(new ClickEffectListener(this) {

                @Override
                public void onEffectClick(View v) {
                    BookshelfActivity.this.applySkin(skin);
                    dialog.dismiss();
                }
            });
            listContainer.addView(itemView);
        }
        dialog.show();
        WindowUtils.applyFullWindow(dialog.getWindow());
    }

    /**
     * Prefills the keyword with the cursor at its end and renders the tag groups from the current
     * `selectedTags`. Reset clears the keyword and every tag choice immediately, without
     * reloading. Confirm rebuilds the summary, stores the trimmed keyword and reloads from page 1.
     * The custom size is applied after `show`, once the window exists.
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_book_filter, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        View view = dialogView.findViewById(R.id.btnClose);
        if (view != null) {
            view.setOnClickListener(v -> BookshelfActivity.dismissFilterDialog(dialog, v));
        }
        EditText etKeyword = dialogView.findViewById(R.id.etKeyword);
        if (etKeyword != null) {
            String keywordText = this.keyword == null ? "" : this.keyword;
            etKeyword.setText(keywordText);
            int pos = etKeyword.getText() == null ? 0 : etKeyword.getText().length();
            etKeyword.setSelection(pos);
        }
        LinearLayout layoutTagDims = dialogView.findViewById(R.id.layoutTagDims);
        TextView btnReset = dialogView.findViewById(R.id.btnReset);
        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        this.scaleFilterDialog(dialogView);
        this.renderTagDims(layoutTagDims);
        btnReset.setOnClickListener(new ClickEffectListener(this) {

            @Override
            public void onEffectClick(View v) {
                BookshelfActivity.this.keyword = "";
                if (etKeyword != null) {
                    etKeyword.setText("");
                }
                BookshelfActivity.this.selectedTags.clear();
                BookshelfActivity.this.renderTagDims(layoutTagDims);
            }
        });
        btnConfirm.setOnClickListener(new ClickEffectListener(this) {

            @Override
            public void onEffectClick(View v) {
                // The summary joins the names of the selected children in `tagGroups` order, with
                // a separator between them, then appends a fixed prefix and the keyword if one is
                // set. A selected id that matches no child adds nothing.
                StringBuilder summaryBuilder = new StringBuilder();
                for (AppTagNode parent : BookshelfActivity.this.tagGroups) {
                    Long tid = BookshelfActivity.this.selectedTags.get(parent.getId());
                    if (tid == null || parent.getChildren() == null) continue;
                    for (AppTagNode child : parent.getChildren()) {
                        if (!tid.equals(child.getId())) continue;
                        if (summaryBuilder.length() > 0) {
                            summaryBuilder.append(" \u00b7 ");
                        }
                        summaryBuilder.append(child.getName());
                        break;
                    }
                }
                String keywordText = etKeyword == null || etKeyword.getText() == null ? "" : etKeyword.getText().toString().trim();
                BookshelfActivity.this.keyword = keywordText;
                if (BookshelfActivity.this.keyword != null && BookshelfActivity.this.keyword.length() > 0) {
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(" \u00b7 ");
                    }
                    summaryBuilder.append("\u641c\u7d22\uff1a").append(BookshelfActivity.this.keyword);
                }
                BookshelfActivity.this.filterSummary = summaryBuilder.length() == 0 ? "" : summaryBuilder.toString().trim();
                // Restarting at page 1 makes `loadBooks` bump `requestSeq` and cancel the old
                // call, so pages from the previous filter are dropped. In history mode `loadBooks`
                // returns at once, and the new filter takes effect when the switch is turned off.
                BookshelfActivity.this.refreshLayout.setRefreshing(true);
                BookshelfActivity.this.page = 1;
                BookshelfActivity.this.hasMoreBooks = true;
                BookshelfActivity.this.loadBooks(BookshelfActivity.this.page);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowUtils.applyFullWindow(dialog.getWindow());
        this.applyFilterDialogLayout(dialog);
    }

    /**
     * Gives a dialog button tablet-sized text, a minimum width in dp, a fixed 52dp height and
     * horizontal padding; a null button is skipped.
     */
    private void styleButton(TextView button, int minWidth) {
        if (button == null) {
            return;
        }
        button.setTextSize(18.0f);
        button.setMinWidth(this.dp(this, minWidth));
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        lp.height = this.dp(this, 52.0f);
        button.setLayoutParams(lp);
        button.setPadding(this.dp(this, 22.0f), 0, this.dp(this, 22.0f), 0);
    }

    /**
     * Draws one chip row for a tag group: a leading "all" chip selected when `selectedId` is null,
     * then one chip per child. A tap reports the choice through `picker` and redraws the whole row
     * with the new selection instead of restyling single chips. The container's context must be an
     * Activity, because it is cast for the click listeners.
     */
    private void renderTagChips(ViewGroup container, AppTagNode parentNode, Long selectedId, TagPicker picker) {
        container.removeAllViews();
        if (parentNode == null || parentNode.getChildren() == null || parentNode.getChildren().isEmpty()) {
            return;
        }
        Context context = container.getContext();
        TextView chipAll = this.createTagChip(context, container, "\u5168\u90e8", selectedId == null);
        Activity activity = (Activity) context;
        chipAll.setOnClickListener(new ClickEffectListener(activity) {

            @Override
            public void onEffectClick(View v) {
                picker.pick(null);
                BookshelfActivity.this.renderTagChips(container, parentNode, null, picker);
            }
        });
        container.addView(chipAll);
        for (AppTagNode node : parentNode.getChildren()) {
            boolean selected = selectedId != null && selectedId.equals(node.getId());
            TextView chip = this.createTagChip(context, container, node.getName(), selected);
            final Long tagId = node.getId();
            chip.setOnClickListener(new ClickEffectListener(activity) {

                @Override
                public void onEffectClick(View v) {
                    picker.pick(tagId);
                    BookshelfActivity.this.renderTagChips(container, parentNode, tagId, picker);
                }
            });
            container.addView(chip);
        }
    }

    /**
     * Builds a chip with padding, margins and text size that grow on tablets, and with a selected
     * or normal background and text color.
     */
    private TextView createTagChip(Context context, ViewGroup container, String text, boolean selected) {
        TextView chip = new TextView(context);
        chip.setText(text);
        float chipTextSize = this.isTablet() ? 18.0f : 14.0f;
        chip.setTextSize(chipTextSize);
        chip.setGravity(17);
        int horizontal = this.dp(context, this.isTablet() ? 20.0f : 14.0f);
        int vertical = this.dp(context, this.isTablet() ? 10.0f : 6.0f);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        if (this.isTablet()) {
            chip.setMinHeight(this.dp(context, 52.0f));
        }
        int margin = this.dp(context, this.isTablet() ? 6.0f : 4.0f);
        // The layout params class follows the container type, so the margins are those the parent
        // understands; `FlexboxLayout` and `LinearLayout` each get their own params.
        ViewGroup.MarginLayoutParams lp = container instanceof FlexboxLayout ? new FlexboxLayout.LayoutParams(-2, -2) : (container instanceof LinearLayout ? new LinearLayout.LayoutParams(-2, -2) : new ViewGroup.MarginLayoutParams(-2, -2));
        lp.setMargins(margin, margin, margin, margin);
        chip.setLayoutParams(lp);
        if (selected) {
            chip.setBackgroundResource(R.drawable.bg_filter_tag_selected);
            chip.setTextColor(-1);
        } else {
            chip.setBackgroundResource(R.drawable.bg_filter_tag_normal);
            chip.setTextColor(-12303292);
        }
        return chip;
    }

    /**
     * Tablets always use 3 columns. Phones use screen width / 160dp, clamped to 2..4. For example,
     * 411dp gives 2 (411/160 = 2.57 → 2), and 800dp gives 5, capped to 4.
     */
    private int columnCount() {
        int squareDp = 160;
        float screenWidthDp = this.getResources().getConfiguration().screenWidthDp;
        if (this.isTablet()) {
            return 3;
        }
        int columns = (int) (screenWidthDp / squareDp);
        if (columns < 2) {
            columns = 2;
        }
        if (columns > 4) {
            columns = 4;
        }
        return columns;
    }

    /**
     * Confirms removal of one book from the read history. On OK, the entry is removed from storage
     * and from every matching position in `allHistory`. The same number of entries stays revealed,
     * capped to what remains. For example, with 20 of 25 revealed, deleting one leaves 20 of 24
     * with more to load, while with 24 of 24 revealed it leaves 23 of 23.
     */
    private void showDeleteHistoryDialog(@NonNull final AppBookListItem bookItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_delete_history, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvDesc = dialogView.findViewById(R.id.tv_desc);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        tvTitle.setText("\u5220\u9664\u8bb0\u5f55");
        tvDesc.setText("\u786e\u5b9a\u4ece\u6700\u8fd1\u9605\u8bfb\u91cc\u79fb\u9664\u300a" + bookItem.getTitle() + "\u300b\u5417\uff1f");
        btnCancel.setOnClickListener(v -> BookshelfActivity.dismissDeleteDialog(dialog, v));
        btnOk.setOnClickListener(new ClickEffectListener(this) {

            @Override
            public void onEffectClick(View v) {
                long bookId = bookItem.getId();
                BookReadHistory.removeFromReadHistory(BookshelfActivity.this, bookId);
                int visibleCount = BookshelfActivity.this.loadedCount;
                int total = BookshelfActivity.this.allHistory.size();
                // Iterating backwards keeps the remaining indices valid as matches are removed, so
                // duplicate entries for the same id are all dropped.
                for (int i = total - 1; i >= 0; --i) {
                    AppBookListItem item = BookshelfActivity.this.allHistory.get(i);
                    if (item.getId() != bookId) continue;
                    BookshelfActivity.this.allHistory.remove(i);
                }
                if (visibleCount > BookshelfActivity.this.allHistory.size()) {
                    visibleCount = BookshelfActivity.this.allHistory.size();
                }
                // `visibleHistory` is rebuilt as a fresh prefix of `allHistory` rather than edited
                // in place, so it always matches the first `loadedCount` entries.
                BookshelfActivity.this.visibleHistory.clear();
                if (visibleCount > 0) {
                    BookshelfActivity.this.visibleHistory.addAll(BookshelfActivity.this.allHistory.subList(0, visibleCount));
                }
                BookshelfActivity.this.loadedCount = visibleCount;
                BookshelfActivity.this.hasMoreHistory = BookshelfActivity.this.loadedCount < BookshelfActivity.this.allHistory.size();
                int columns = BookshelfActivity.this.columnCount();
                BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.visibleHistory, columns);
                BookshelfActivity.this.bookCountView.setText("\u6700\u8fd1\u770b\u8fc7 " + BookshelfActivity.this.allHistory.size() + " \u672c");
                Toast.makeText(BookshelfActivity.this, "\u5df2\u5220\u9664", 0).show();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowUtils.applyFullWindow(dialog.getWindow());
        this.applyDeleteDialogLayout(dialog);
    }

    /**
     * Clears `unlockView` and `isUnlocking` first, so any callback still holding the old overlay
     * sees it as stale. The transition is then cancelled, the overlay detached from its parent and
     * the cover card cleared. Calling it with no overlay shown just clears the fields.
     */
    private void dismissUnlockOverlay() {
        ViewGroup overlayParent;
        VipUnlockTransitionView overlay = this.unlockView;
        this.unlockView = null;
        this.isUnlocking = false;
        if (overlay != null) {
            overlay.cancelTransition();
            overlayParent = (ViewGroup) overlay.getParent();
            if (overlayParent != null) {
                overlayParent.removeView(overlay);
            }
        }
        this.contentLayout = null;
        if (this.cardLayout != null) {
            ShelfViewFactory.clearCover(this.cardLayout);
            this.cardLayout = null;
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, 14dp at density 2.75 is
     * 38.5 + 0.5 = 39px.
     */
    private int dp(Context context, float value) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Turning history mode on disables pull-to-refresh, cancels any in-flight server load and
     * reloads history from storage. Turning it off re-enables refresh and reloads server page 1,
     * which replaces the adapter's list with `bookItems` when it arrives.
     */
    private void onHistoryToggled(CompoundButton compoundButton, boolean checked) {
        this.historyMode = checked;
        if (checked) {
            this.refreshLayout.setEnabled(false);
            this.cancelPendingLoad();
            this.startHistoryLoad();
        } else {
            this.refreshLayout.setEnabled(true);
            this.refreshLayout.setRefreshing(true);
            this.page = 1;
            this.hasMoreBooks = true;
            this.loadBooks(this.page);
        }
        Tracker.track("0002", "\u7ed8\u672c\u6545\u4e8b", "\u5168\u90e8\u5386\u53f2");
    }

    /**
     * Wired to the adapter's long press; outside history mode it does nothing.
     */
    private void onBookClicked(AppBookListItem bookItem) {
        if (!this.historyMode) {
            return;
        }
        this.showDeleteHistoryDialog(bookItem);
    }

    /**
     * A pull while a load is running only stops the spinner. Otherwise paging restarts at page 1
     * with the current filter.
     */
    private void onRefresh() {
        if (this.isLoadingBooks) {
            this.refreshLayout.setRefreshing(false);
            return;
        }
        this.page = 1;
        this.hasMoreBooks = true;
        this.loadBooks(this.page);
    }

    /**
     * Bumping `requestSeq` drops any response already delivered but not yet handled. Cancelling
     * the call stops the one still in flight, and its `onFailure` returns early because the call
     * is cancelled.
     */
    private void cancelPendingLoad() {
        ++this.requestSeq;
        this.isLoadingBooks = false;
        if (this.bookListCall != null) {
            this.bookListCall.cancel();
            this.bookListCall = null;
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fetches the tag tree once, from `onCreate`. An unsuccessful response or a failure leaves
     * `tagGroups` empty, so the filter dialog then offers only the keyword.
     */
    private void loadTagTree() {
        Call<ApiResponse<List<AppTagNode>>> call = ApiClient.service().getBookTagTree(1);
        call.enqueue(new Callback<ApiResponse<List<AppTagNode>>>() {

            @Override
            public void onResponse(Call<ApiResponse<List<AppTagNode>>> c, Response<ApiResponse<List<AppTagNode>>> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                ApiResponse<List<AppTagNode>> body = response.body();
                if (body != null && body.isSuccess() && body.getData() != null) {
                    BookshelfActivity.this.tagTree = body.getData();
                    BookshelfActivity.this.collectTagGroups(BookshelfActivity.this.tagTree);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AppTagNode>>> c, Throwable t) {
            }
        });
    }

    /**
     * Defers the append to a later message on the UI thread, so the adapter is not changed inside
     * the scroll callback. `isLoadingHistory` blocks further appends until it runs.
     */
    private void loadMoreHistory() {
        this.isLoadingHistory = true;
        this.recyclerView.post(() -> {
            this.appendHistoryPage();
            this.isLoadingHistory = false;
        });
    }

    /**
     * Requests one server page using the confirmed keyword and tag filter, sorted by a fixed
     * order. Page 1 starts a new request generation and replaces `bookItems`; later pages append.
     * Error responses empty the shelf only on page 1, so already loaded pages stay visible when a
     * later page fails.
     */
    private void loadBooks(final int pageNo) {
        if (this.historyMode) {
            this.refreshLayout.setRefreshing(false);
            this.isLoadingBooks = false;
            return;
        }
        this.isLoadingBooks = true;
        // Only page 1 opens a new generation. Later pages reuse the current one, so a refresh or
        // filter change invalidates next-page requests still in flight.
        final int myRequestSeq = pageNo == 1 ? ++this.requestSeq : this.requestSeq;
        // Later pages do not cancel anything; the scroll and refresh guards on `isLoadingBooks`
        // keep them from overlapping.
        if (pageNo == 1 && this.bookListCall != null) {
            this.bookListCall.cancel();
        }
        String trimmedKeyword = this.keyword == null ? null : this.keyword.trim();
        String requestKeyword = trimmedKeyword == null || trimmedKeyword.isEmpty() ? null : trimmedKeyword;
        List<Long> tagFilter = this.buildTagIdFilter();
        String sort = "hot";
        this.bookListCall = ApiClient.service().getBookList(pageNo, this.pageLimit, null, null, tagFilter, requestKeyword, sort);
        this.bookListCall.enqueue(new Callback<ApiResponse<AppBookListResp>>() {

            @Override
            public void onResponse(Call<ApiResponse<AppBookListResp>> call, Response<ApiResponse<AppBookListResp>> response) {
                // Drops responses from an older generation, and any response arriving after
                // switching to history mode, without touching the loading flag or views.
                if (myRequestSeq != BookshelfActivity.this.requestSeq || BookshelfActivity.this.historyMode) {
                    return;
                }
                // Clears the reference only if it still points to this call, so a newer request's
                // handle is kept.
                if (BookshelfActivity.this.bookListCall == call) {
                    BookshelfActivity.this.bookListCall = null;
                }
                BookshelfActivity.this.isLoadingBooks = false;
                BookshelfActivity.this.refreshLayout.setRefreshing(false);
                if (!response.isSuccessful()) {
                    if (pageNo == 1) {
                        BookshelfActivity.this.bookItems.clear();
                        BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.bookItems, BookshelfActivity.this.columnCount());
                        BookshelfActivity.this.bookCountView.setText("\u5171 0 \u672c");
                    }
                    Toast.makeText(BookshelfActivity.this, "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                    return;
                }
                ApiResponse<AppBookListResp> body = response.body();
                if (body == null || !body.isSuccess()) {
                    if (pageNo == 1) {
                        BookshelfActivity.this.bookItems.clear();
                        BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.bookItems, BookshelfActivity.this.columnCount());
                        BookshelfActivity.this.bookCountView.setText("\u5171 0 \u672c");
                    }
                    Toast.makeText(BookshelfActivity.this, "\u670d\u52a1\u5668\u8fd4\u56de\u5f02\u5e38", 0).show();
                    return;
                }
                AppBookListResp data = body.getData();
                if (data == null) {
                    if (pageNo == 1) {
                        BookshelfActivity.this.bookItems.clear();
                        BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.bookItems, BookshelfActivity.this.columnCount());
                        BookshelfActivity.this.bookCountView.setText("\u5171 0 \u672c");
                    }
                    Toast.makeText(BookshelfActivity.this, "\u6570\u636e\u4e3a\u7a7a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", 0).show();
                    return;
                }
                // On success, page 1 clears the list first, even when the new page has no items,
                // so an empty result empties the shelf.
                List<AppBookListItem> newItems = data.getItems();
                if (pageNo == 1) {
                    BookshelfActivity.this.bookItems.clear();
                }
                if (newItems != null && !newItems.isEmpty()) {
                    BookshelfActivity.this.bookItems.addAll(newItems);
                }
                int columns = BookshelfActivity.this.columnCount();
                BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.bookItems, columns);
                BookshelfActivity.this.page = pageNo;
                // Paging stops on an empty page or once the loaded count reaches the server total.
                // For example, with a total of 45 and a limit of 20, pages bring 20, 40, then 45;
                // after page 3, 45 < 45 is false.
                BookshelfActivity.this.hasMoreBooks = newItems != null && !newItems.isEmpty() && BookshelfActivity.this.bookItems.size() < data.getTotal();
                if (pageNo == 1) {
                    // The count label, with the filter summary, is updated only when page 1
                    // arrives; later pages leave it unchanged.
                    long totalCount = data.getTotal() == 0L ? 0L : data.getTotal();
                    BookshelfActivity.this.bookCountView.setText("\u5171 " + totalCount + " \u672c " + BookshelfActivity.this.filterSummary);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AppBookListResp>> call, Throwable t) {
                // Calls cancelled by `cancelPendingLoad` or by a page-1 restart end here and show
                // nothing.
                if (call.isCanceled()) {
                    return;
                }
                if (myRequestSeq != BookshelfActivity.this.requestSeq || BookshelfActivity.this.historyMode) {
                    return;
                }
                if (BookshelfActivity.this.bookListCall == call) {
                    BookshelfActivity.this.bookListCall = null;
                }
                BookshelfActivity.this.isLoadingBooks = false;
                BookshelfActivity.this.refreshLayout.setRefreshing(false);
                if (pageNo == 1) {
                    BookshelfActivity.this.bookItems.clear();
                    BookshelfActivity.this.shelfAdapter.setBooks(BookshelfActivity.this.bookItems, BookshelfActivity.this.columnCount());
                    BookshelfActivity.this.bookCountView.setText("\u5171 0 \u672c");
                }
                Toast.makeText(BookshelfActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", 0).show();
            }
        });
    }

    /**
     * Receives the chosen child tag id, or null when the group's "all" chip is tapped.
     */
    private interface TagPicker {
        void pick(Long tagId);
    }
}
