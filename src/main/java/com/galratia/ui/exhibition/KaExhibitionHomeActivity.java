/*
 * Shows the current monthly painting exhibition: its theme, phase, schedule, rules, totals, age
 * and category filter chips, and two short grids of works. onCreate binds the views, builds both
 * grids and starts one request for the exhibition. When that request succeeds, the result is
 * stored in the exhibition field and the page fans out into detail binding, chip rendering and
 * three more requests: totals, featured works and hot works. A missing or failed result shows the
 * empty page instead. Click handlers, chip listeners and the open methods all read the shared
 * exhibition field and do nothing while it is null. Its phase code decides the button labels and
 * where the hall button leads.
 */
package com.galratia.ui.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ToastUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.galratia.app.model.KaAppModels;
import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.submit.KaSubmitArtworkActivity;

import fennelor.kidspaint.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ServiceFactory;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaExhibitionHomeActivity extends BaseActivity {

    public ImageButton backButton;

    public View themeCard;
    public NestedScrollView scrollView;
    public View ruleCard;

    public TextView themeTitleView;
    public TextView themeSubtitleView;
    public TextView phaseView;
    public TextView phaseDescView;
    public TextView submitTimeView;
    public TextView voteTimeView;
    public TextView reviewTimeView;
    public TextView resultTimeView;

    public TextView workCountView;
    public TextView childCountView;
    public TextView flowerCountView;

    public TextView joinNowButton;
    public TextView hallButton;
    public TextView awardButton;

    public FlexboxLayout ageGroupContainer;
    public FlexboxLayout categoryContainer;

    public TextView featuredTitleView;
    public TextView hotTitleView;

    public RecyclerView featuredRecycler;
    public RecyclerView hotRecycler;

    public TextView ruleView;

    public LinearLayout pageContentLayout;
    public LinearLayout emptyPageLayout;
    public TextView emptyTitleView;
    public TextView emptyDescView;

    public KaAppGalraTiaService service;
    /**
     * Null until the exhibition request returns a usable body. Every handler that reads it checks
     * for null first, because clicks can arrive before the load finishes.
     */
    public KaCommonModels.ExhibitionDetail exhibition;
    /**
     * Created in setupRecyclers and later filled by the featured-works and hot-works callbacks, so
     * both must exist before loadExhibition sends any request.
     */
    public WorkListAdapter featuredAdapter;
    public WorkListAdapter hotAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_exhibition_home);

        service = ServiceFactory.create(this);

        // The order matters: initViews fills the recycler fields that setupRecyclers configures,
        // and loadExhibition runs last because its callbacks use the adapters and views set up by
        // the first two calls.
        initViews();
        setupRecyclers();
        loadExhibition();
    }

    private void initViews() {
        backButton = findViewById(R.id.btnBack);

        themeCard = findViewById(R.id.cardTheme);
        scrollView = findViewById(R.id.scrollView);
        ruleCard = findViewById(R.id.cardRule);

        themeTitleView = findViewById(R.id.tvTheme);
        themeSubtitleView = findViewById(R.id.tvThemeSub);
        phaseView = findViewById(R.id.tvPhase);
        phaseDescView = findViewById(R.id.tvPhaseDesc);
        submitTimeView = findViewById(R.id.tvSubmitTime);
        voteTimeView = findViewById(R.id.tvVoteTime);
        reviewTimeView = findViewById(R.id.tvReviewTime);
        resultTimeView = findViewById(R.id.tvResultTime);

        workCountView = findViewById(R.id.tvWorkCount);
        childCountView = findViewById(R.id.tvChildCount);
        flowerCountView = findViewById(R.id.tvFlowerCount);

        joinNowButton = findViewById(R.id.btnJoinNow);
        hallButton = findViewById(R.id.btnHall);
        awardButton = findViewById(R.id.btnAward);

        ageGroupContainer = findViewById(R.id.ageGroupContainer);
        categoryContainer = findViewById(R.id.categoryContainer);

        featuredTitleView = findViewById(R.id.tvFeaturedTitle);
        hotTitleView = findViewById(R.id.tvHotTitle);

        featuredRecycler = findViewById(R.id.recyclerFeatured);
        hotRecycler = findViewById(R.id.recyclerHot);

        ruleView = findViewById(R.id.tvRule);

        pageContentLayout = findViewById(R.id.layoutPageContent);
        emptyPageLayout = findViewById(R.id.layoutEmptyPage);
        emptyTitleView = findViewById(R.id.tvEmptyTitle);
        emptyDescView = findViewById(R.id.tvEmptyDesc);

        backButton.setOnClickListener(
                new ClickListener(this) {
                    @Override
                    public void onViewClick(View v) {
                        finish();
                    }
                }
        );
        joinNowButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                // A tap that comes before the exhibition has loaded is ignored.
                if (exhibition == null) return;

                // Submitting is allowed only in the SUBMITTING phase. In any other phase the user
                // gets a toast from getPhaseMessage explaining why instead of the submit screen.
                if (!"SUBMITTING".equals(exhibition.phaseCode)) {
                    ToastUtils.show(KaExhibitionHomeActivity.this, getPhaseMessage(exhibition.phaseCode));
                    return;
                }

                startActivity(new Intent(KaExhibitionHomeActivity.this, KaSubmitArtworkActivity.class));
            }
        });
        hallButton.setOnClickListener(
                new ClickListener(this) {
                    @Override
                    public void onViewClick(View v) {
                        if (exhibition == null) return;

                        // Once results are published, the hall button opens the history screen. In
                        // every other phase it opens the hall with no age or category filter,
                        // sorted by latest.
                        if ("RESULT_PUBLISHED".equals(exhibition.phaseCode)) {
                            openHistory();
                        } else {
                            openHall(null, null, "latest");
                        }
                    }
                }
        );
        awardButton.setOnClickListener(
                new ClickListener(this) {
                    @Override
                    public void onViewClick(View v) {
                        // Scrolls the page down to the rules card; it does not open another
                        // screen.
                        scrollToRuleCard();
                    }
                }
        );
    }

    /**
     * Builds two identical two-column vertical staggered grids. With
     * GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, items can move between columns to close gaps left by
     * cards of uneven height.
     */
    public final void setupRecyclers() {
        StaggeredGridLayoutManager featuredLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        featuredLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        StaggeredGridLayoutManager hotLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        hotLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        featuredRecycler.setLayoutManager(featuredLayoutManager);
        hotRecycler.setLayoutManager(hotLayoutManager);

        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page,
        // grids included, and the grids do not scroll on their own.
        featuredRecycler.setNestedScrollingEnabled(false);
        hotRecycler.setNestedScrollingEnabled(false);

        // With no item animator, item updates such as a refreshed card after a vote are applied
        // without a change animation.
        featuredRecycler.setItemAnimator(null);
        hotRecycler.setItemAnimator(null);

        featuredAdapter = new WorkListAdapter(this);
        hotAdapter = new WorkListAdapter(this);

        // Both adapters get the same detail, vote and share handlers, so featured and hot cards
        // behave alike.
        setupWorkAdapter(featuredAdapter);
        setupWorkAdapter(hotAdapter);

        featuredRecycler.setAdapter(featuredAdapter);
        hotRecycler.setAdapter(hotAdapter);
    }

    private void loadExhibition() {
        // The page is reset to content before the request; only the two failure paths below switch
        // it to the empty page.
        showContent();

        service.getCurrentExhibition().enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call,
                                   Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();

                // A null body, an unsuccessful body and a body without data are all treated the
                // same way, as an exhibition that is not ready yet.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    showEmpty("月度画展正在准备中", "等会再来看看吧，小朋友们的新画作很快就会出现");
                    return;
                }

                // The field is assigned before the binding, rendering and fetching calls that
                // follow, because every one of them reads it.
                exhibition = body.getData();
                bindExhibitionDetail();
                renderAgeChips();
                renderCategoryChips();
                fetchWorkStats();
                fetchFeaturedWorks();
                fetchHotWorks();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                showEmpty("加载失败啦", "网络有点慢，等会再来看看月度画展吧");
            }
        });
    }

    /**
     * Switches the page between its content layout and its empty layout. Exactly one of the two is
     * visible after either call.
     */
    public final void showContent() {
        pageContentLayout.setVisibility(View.VISIBLE);
        emptyPageLayout.setVisibility(View.GONE);
    }

    public final void showEmpty(String title, String desc) {
        pageContentLayout.setVisibility(View.GONE);
        emptyPageLayout.setVisibility(View.VISIBLE);
        emptyTitleView.setText(title);
        emptyDescView.setText(desc);
    }
    // Drops a trailing ".0" before the 万/亿 unit
    public final String trimWanSuffix(String content) {
        // Only a trailing ".0" before the unit is dropped. For example, "2.0万" becomes "2万", while
        // "1.5万" is returned unchanged.
        if (content.endsWith(".0万")) {
            return content.replace(".0万", "万");
        }
        if (content.endsWith(".0亿")) {
            return content.replace(".0亿", "亿");
        }
        return content;
    }
    /**
     * Picks the theme card background from the month encoded in the exhibition code. Month 3 is
     * used when the code is null, shorter than six characters or not numeric; in the last case
     * parseInt throws and the catch handles it.
     */
    public final void applyMonthBackground(String exhibitionCode) {
        int month = 3;
        try {
            // Characters 4-6 of the exhibition code hold the month
            if (exhibitionCode != null && exhibitionCode.length() >= 6) {
                month = Integer.parseInt(exhibitionCode.substring(4, 6));
            }
        } catch (Exception e) {
            month = 3;
        }

        int backgroundRes;
        // Months 4 to 12 each have their own drawable. Any other value, such as 1, 2 or 13, falls
        // through to the month-3 background. For example, a code whose fifth and sixth characters
        // are "07" selects ka_bg_card_month_07.
        switch (month) {
            case 4:
                backgroundRes = R.drawable.ka_bg_card_month_04;
                break;
            case 5:
                backgroundRes = R.drawable.ka_bg_card_month_05;
                break;
            case 6:
                backgroundRes = R.drawable.ka_bg_card_month_06;
                break;
            case 7:
                backgroundRes = R.drawable.ka_bg_card_month_07;
                break;
            case 8:
                backgroundRes = R.drawable.ka_bg_card_month_08;
                break;
            case 9:
                backgroundRes = R.drawable.ka_bg_card_month_09;
                break;
            case 10:
                backgroundRes = R.drawable.ka_bg_card_month_10;
                break;
            case 11:
                backgroundRes = R.drawable.ka_bg_card_month_11;
                break;
            case 12:
                backgroundRes = R.drawable.ka_bg_card_month_12;
                break;
            case 3:
            default:
                backgroundRes = R.drawable.ka_bg_card_month_03;
                break;
        }

        themeCard.setBackgroundResource(backgroundRes);
    }
    /**
     * Fills the theme card from the loaded exhibition. Each empty text field falls back to a fixed
     * default, so the card never shows blank labels. It also applies the phase-dependent button
     * state and the monthly background.
     */
    public final void bindExhibitionDetail() {
        if (exhibition == null) return;

        themeTitleView.setText(
                TextUtils.isEmpty(exhibition.themeTitle) ? "春天里的小世界" : exhibition.themeTitle
        );
        themeSubtitleView.setText(
                TextUtils.isEmpty(exhibition.themeSubtitle) ? "让孩子的画被更多人看见" : exhibition.themeSubtitle
        );
        phaseView.setText(TextUtils.isEmpty(exhibition.phase) ? "作品征集中" : exhibition.phase);
        phaseDescView.setText(
                TextUtils.isEmpty(exhibition.phaseDesc) ? "快来参加本期月度画展，投稿或送小红花吧" : exhibition.phaseDesc
        );

        submitTimeView.setText("征集时间：" + formatDateRange(exhibition.submitStartTime, exhibition.submitEndTime));
        voteTimeView.setText("助力时间：" + formatDateRange(exhibition.voteStartTime, exhibition.voteEndTime));
        ruleView.setText(
                TextUtils.isEmpty(exhibition.ruleText)
                        ? "每个孩子本期最多投稿3幅作品，审核通过后可进入展厅展示。作品征集期内可以投稿，审核通过并展示的作品也可获得小红花助力；人气助力期内投稿关闭，但仍可继续为喜欢的作品送小红花。评审期和结果公布后，不再支持投稿和助力。"
                        : exhibition.ruleText
        );

        reviewTimeView.setText("评审时间：" + formatDateRange(exhibition.reviewStartTime, exhibition.reviewEndTime));
        // Uses trimTime rather than formatDateRange, because the result has a single time and not
        // a range.
        resultTimeView.setText("结果公布：" + trimTime(exhibition.resultPublishTime));
        applyPhaseState(exhibition.phaseCode);
        applyMonthBackground(exhibition.exhibitionCode);
    }

    /**
     * Maps the phase code to button text and state. Only SUBMITTING leaves the join button enabled
     * at full opacity; every other phase disables it and dims it to 0.7. Unknown or null codes,
     * including NOT_STARTED and ENDED, take the last branch.
     */
    public final void applyPhaseState(String phaseCode) {
        if ("SUBMITTING".equals(phaseCode)) {
            joinNowButton.setText("我要投稿");
            joinNowButton.setEnabled(true);
            joinNowButton.setAlpha(1f);
            hallButton.setText("去送小红花");
        } else if ("VOTING".equals(phaseCode)) {
            joinNowButton.setText("投稿已截止");
            joinNowButton.setEnabled(false);
            joinNowButton.setAlpha(0.7f);
            hallButton.setText("去送小红花");
        } else if ("REVIEWING".equals(phaseCode)) {
            joinNowButton.setText("评审中");
            joinNowButton.setEnabled(false);
            joinNowButton.setAlpha(0.7f);
            hallButton.setText("查看展厅");
        } else if ("RESULT_PUBLISHED".equals(phaseCode)) {
            joinNowButton.setText("结果已公布");
            joinNowButton.setEnabled(false);
            joinNowButton.setAlpha(0.7f);
            hallButton.setText("查看结果");
        } else {
            joinNowButton.setText("查看活动");
            joinNowButton.setEnabled(false);
            joinNowButton.setAlpha(0.7f);
            hallButton.setText("查看展厅");
        }
    }

    private void renderAgeChips() {
        // Old chips are removed before the early return, so an exhibition with no age groups ends
        // up with an empty container rather than stale chips.
        ageGroupContainer.removeAllViews();
        if (exhibition == null || exhibition.ageGroups == null || exhibition.ageGroups.isEmpty()) return;

        for (KaCommonModels.AgeGroupItem group : exhibition.ageGroups) {
            TextView chip = createChip(group.groupName);
            chip.setOnClickListener(new ClickListener(this) {
                @Override
                public void onViewClick(View v) {
                    // Each chip keeps its own group from the loop and opens the hall filtered by
                    // that group's id only.
                    openHall(group.id, null, "latest");
                }
            });
            ageGroupContainer.addView(chip);
        }
    }

    private void renderCategoryChips() {
        // Same pattern as the age chips: clear first, then build one chip per category that opens
        // the hall filtered by that category's id.
        categoryContainer.removeAllViews();
        if (exhibition == null || exhibition.categories == null || exhibition.categories.isEmpty()) return;

        for (KaCommonModels.CategoryItem category : exhibition.categories) {
            TextView chip = createChip(category.categoryName);
            chip.setOnClickListener(new ClickListener(this) {
                @Override
                public void onViewClick(View v) {
                    openHall(null, category.id, "latest");
                }
            });
            categoryContainer.addView(chip);
        }
    }

    /**
     * Shows zero for all three totals when there is no exhibition code, when the body is missing
     * or unsuccessful, or when the request fails. It is also called again after a successful vote
     * so the flower total refreshes.
     */
    public final void fetchWorkStats() {
        if (exhibition == null || TextUtils.isEmpty(exhibition.exhibitionCode)) {
            showWorkStats(0, 0, 0);
            return;
        }

        service.getWorkStats(exhibition.exhibitionCode).enqueue(new Callback<BaseResponse<KaAppModels.WorkStatsRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.WorkStatsRes>> call,
                                   Response<BaseResponse<KaAppModels.WorkStatsRes>> response) {
                BaseResponse<KaAppModels.WorkStatsRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    showWorkStats(0, 0, 0);
                    return;
                }

                KaAppModels.WorkStatsRes data = body.getData();
                showWorkStats(data.totalWorkCount, data.totalChildCount, data.totalFlowerCount);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.WorkStatsRes>> call, Throwable t) {
                showWorkStats(0, 0, 0);
            }
        });
    }

    /**
     * Each total goes through formatCount, so large values appear with a unit suffix rather than
     * as full digit strings.
     */
    public final void showWorkStats(long totalWorkCount, long totalChildCount, long totalFlowerCount) {
        workCountView.setText(formatCount(totalWorkCount));
        childCountView.setText(formatCount(totalChildCount));
        flowerCountView.setText(formatCount(totalFlowerCount));
    }

    /**
     * Requests the first page of at most six works sorted as featured, with the three filter
     * arguments left null.
     */
    public final void fetchFeaturedWorks() {
        if (exhibition == null) return;

        service.getWorks(exhibition.exhibitionCode, null, null, null, "featured", 1, 6)
                .enqueue(new Callback<BaseResponse<KaAppModels.WorksPageRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAppModels.WorksPageRes>> call,
                                           Response<BaseResponse<KaAppModels.WorksPageRes>> response) {
                        BaseResponse<KaAppModels.WorksPageRes> body = response.body();
                        // Starts with an empty list so that any unusable response ends up as an
                        // empty adapter rather than keeping the old items.
                        List<KaCommonModels.WorkItem> list = new ArrayList<>();

                        if (body != null && body.isSuccess()
                                && body.getData() != null
                                && body.getData().list != null) {
                            list.addAll(body.getData().list);
                        }

                        featuredAdapter.setItems(list);
                        // The section title and the grid are shown only when at least one work
                        // came back; otherwise both are hidden.
                        boolean hasData = !list.isEmpty();
                        featuredTitleView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        featuredRecycler.setVisibility(hasData ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAppModels.WorksPageRes>> call, Throwable t) {
                        // On a network failure the adapter is cleared and the whole section is
                        // hidden, the same as an empty result.
                        featuredAdapter.setItems(new ArrayList<KaCommonModels.WorkItem>());
                        featuredTitleView.setVisibility(View.GONE);
                        featuredRecycler.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as fetchFeaturedWorks, but with the hot sort; it fills hotAdapter and toggles the
     * hot section.
     */
    public final void fetchHotWorks() {
        if (exhibition == null) return;

        service.getWorks(exhibition.exhibitionCode, null, null, null, "hot", 1, 6)
                .enqueue(new Callback<BaseResponse<KaAppModels.WorksPageRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAppModels.WorksPageRes>> call,
                                           Response<BaseResponse<KaAppModels.WorksPageRes>> response) {
                        BaseResponse<KaAppModels.WorksPageRes> body = response.body();
                        List<KaCommonModels.WorkItem> list = new ArrayList<>();

                        if (body != null && body.isSuccess()
                                && body.getData() != null
                                && body.getData().list != null) {
                            list.addAll(body.getData().list);
                        }

                        hotAdapter.setItems(list);
                        boolean hasData = !list.isEmpty();
                        hotTitleView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        hotRecycler.setVisibility(hasData ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAppModels.WorksPageRes>> call, Throwable t) {
                        hotAdapter.setItems(new ArrayList<KaCommonModels.WorkItem>());
                        hotTitleView.setVisibility(View.GONE);
                        hotRecycler.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Wires card actions for one adapter. The vote callback refreshes only the tapped card
     * position, using the position passed in when it was tapped, and then reloads the page totals.
     */
    public final void setupWorkAdapter(WorkListAdapter adapter) {
        adapter.setWorkClickListener(new WorkListAdapter.WorkClickListener() {
            @Override
            public void onDetail(KaCommonModels.WorkItem item) {
                openWorkDetail(item);
            }

            @Override
            public void onVote(KaCommonModels.WorkItem item, int position) {
                // A work without a share code cannot be voted on, so the tap is ignored.
                if (item == null || TextUtils.isEmpty(item.shareCode)) return;

                service.voteWork(item.shareCode).enqueue(new Callback<BaseResponse<KaAppModels.VoteRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAppModels.VoteRes>> call,
                                           Response<BaseResponse<KaAppModels.VoteRes>> response) {
                        BaseResponse<KaAppModels.VoteRes> body = response.body();

                        // On success the server's tip is shown when present, otherwise a default
                        // message. If the body is missing, a generic failure text is shown;
                        // otherwise the server's error message is used.
                        if (body != null && body.isSuccess() && body.getData() != null) {
                            adapter.updateItem(position);
                            fetchWorkStats();
                            ToastUtils.show(
                                    KaExhibitionHomeActivity.this,
                                    TextUtils.isEmpty(body.getData().tip) ? "送出一朵小红花啦" : body.getData().tip
                            );
                        } else {
                            ToastUtils.show(
                                    KaExhibitionHomeActivity.this,
                                    body == null ? "送小红花失败" : body.getErrorMessage()
                            );
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAppModels.VoteRes>> call, Throwable t) {
                        ToastUtils.show(KaExhibitionHomeActivity.this, "网络有点忙，等会再试试");
                    }
                });
            }

            @Override
            public void onShare(KaCommonModels.WorkItem item) {
                // The share log is sent with no handling of its result, and the share sheet opens
                // right away without waiting for it. A failed log therefore never blocks sharing.
                if (exhibition == null || item == null || TextUtils.isEmpty(item.shareCode)) return;

                service.shareLog(new KaAppModels.ShareLogReq(
                        exhibition.exhibitionCode,
                        2,
                        item.shareCode,
                        4
                )).enqueue(new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                    }
                });

                ShareHelper.shareWork(KaExhibitionHomeActivity.this, exhibition.exhibitionCode, item);
            }
        });
    }

    /**
     * The detail screen receives only the work's share code under extra_share_code; works without
     * one are not opened.
     */
    public final void openWorkDetail(KaCommonModels.WorkItem item) {
        if (item == null || TextUtils.isEmpty(item.shareCode)) return;

        Intent intent = new Intent(this, KaArtworkDetailActivity.class);
        intent.putExtra("extra_share_code", item.shareCode);
        startActivity(intent);
    }

    /**
     * Each filter extra is added only when it is non-null or non-empty, so the hall can tell an
     * unset filter from a set one. The exhibition code and a fixed title are always passed.
     */
    public final void openHall(Long ageGroupId, Long categoryId, String initialSort) {
        if (exhibition == null) return;

        Intent intent = new Intent(this, KaExhibitionHallActivity.class);
        intent.putExtra("extra_exhibition_code", exhibition.exhibitionCode);
        intent.putExtra("extra_title", "小画家展厅");

        if (ageGroupId != null) {
            intent.putExtra("extra_age_group_id", ageGroupId);
        }
        if (categoryId != null) {
            intent.putExtra("extra_category_id", categoryId);
        }
        if (!TextUtils.isEmpty(initialSort)) {
            intent.putExtra("extra_initial_sort", initialSort);
        }

        startActivity(intent);
    }

    public final void openHistory() {
        if (exhibition == null) return;

        Intent intent = new Intent(this, KaExhibitionHistoryActivity.class);
        // This extra uses the key exhibitionCode, not the extra_ prefix used by the other screens,
        // so the history screen must read this exact key.
        intent.putExtra("exhibitionCode", exhibition.exhibitionCode);
        startActivity(intent);
    }

    /**
     * The scroll is posted to the view's message queue so it runs after pending layout, when the
     * rules card's getTop reflects its laid-out position.
     */
    public final void scrollToRuleCard() {
        scrollView.post(() -> smoothScrollToRuleCard());
    }

    public final void smoothScrollToRuleCard() {
        scrollView.smoothScrollTo(0, ruleCard.getTop());
    }

    /**
     * Builds a single-line chip with 14dp horizontal and 8dp vertical padding. The 8dp right and
     * bottom margins space chips apart both within a row and between wrapped rows of the
     * FlexboxLayout.
     */
    public final TextView createChip(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setBackgroundResource(R.drawable.ka_bg_chip_normal);
        textView.setTextColor(0xFF43354A);
        textView.setPadding(
                ToastUtils.dpToPx(this, 14),
                ToastUtils.dpToPx(this, 8),
                ToastUtils.dpToPx(this, 14),
                ToastUtils.dpToPx(this, 8)
        );

        FlexboxLayout.LayoutParams params =
                new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
        params.setMargins(
                0,
                0,
                ToastUtils.dpToPx(this, 8),
                ToastUtils.dpToPx(this, 8)
        );
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Trims both ends to their date part, then joins them. If both are empty it shows a pending
     * label; if only one is present it shows that one alone; otherwise it shows start, separator,
     * end.
     */
    public final String formatDateRange(String start, String end) {
        String startValue = trimDate(start);
        String endValue = trimDate(end);

        if (TextUtils.isEmpty(startValue) && TextUtils.isEmpty(endValue)) return "待公布";
        if (TextUtils.isEmpty(startValue)) return endValue;
        if (TextUtils.isEmpty(endValue)) return startValue;
        return startValue + " 至 " + endValue;
    }

    /**
     * Keeps the first 10 characters of a trimmed value, enough for a year-month-day part. For
     * example, a 19-character date-time keeps only its date. Shorter values are returned whole,
     * and null becomes empty.
     */
    public final String trimDate(String value) {
        if (value == null) return "";
        value = value.trim();
        return value.length() >= 10 ? value.substring(0, 10) : value;
    }

    /**
     * Keeps the first 16 characters, down to minutes. Only null gives the pending label; a blank
     * string trims to empty and stays empty.
     */
    public final String trimTime(String value) {
        if (value == null) return "待公布";
        value = value.trim();
        return value.length() >= 16 ? value.substring(0, 16) : value;
    }

    /**
     * Values below 10000 are printed as they are. For example, 9999 gives "9999". Up to 100000000
     * the value is divided by 10000 with one decimal, so 15000 gives "1.5万" and 20000 gives
     * "2.0万", trimmed to "2万". Larger values use 亿, so 250000000 gives "2.5亿".
     */
    public final String formatCount(long value) {
        if (value < 10000) {
            return String.valueOf(value);
        }
        if (value < 100000000L) {
            return trimWanSuffix(String.format(Locale.getDefault(), "%.1f万", value / 10000D));
        }
        return trimWanSuffix(String.format(Locale.getDefault(), "%.1f亿", value / 100000000D));
    }

    /**
     * Used only for the toast the join button shows outside SUBMITTING. Each known phase gets its
     * own reason, and any other code gets a generic message.
     */
    public final String getPhaseMessage(String phaseCode) {
        if ("NOT_STARTED".equals(phaseCode)) {
            return "活动还没开始，暂时不能投稿";
        }
        if ("VOTING".equals(phaseCode)) {
            return "当前为人气助力期，投稿已截止";
        }
        if ("REVIEWING".equals(phaseCode)) {
            return "当前已进入评审期，不能投稿";
        }
        if ("RESULT_PUBLISHED".equals(phaseCode)) {
            return "获奖名单已公布，不能投稿";
        }
        if ("ENDED".equals(phaseCode)) {
            return "活动已结束，不能投稿";
        }
        return "当前阶段不能投稿";
    }

}
