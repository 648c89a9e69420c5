/*
 * Runs a gallery screen that shows one exhibition's artworks on three swipeable sort pages
 * (latest, hot, featured), with rows of chips that filter by age group, category and source.
 * Intent extras set the starting exhibition code, filters and sort page. loadExhibition then
 * fetches either that exhibition or the current one and, if the newest request succeeds, rebuilds
 * the header and chip rows. Chip clicks write the shared filter fields, which the public getters
 * expose, and then call setActive(true) on each pager page. onNewIntent resets the screen and
 * reloads, and a generation counter makes responses from older requests do nothing.
 */
package com.galratia.ui.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import network.ServiceFactory;

import util.ThemeColors;
import util.ToastUtils;

import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import d5.ExhibitionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaExhibitionHallActivity extends BaseActivity {

    /**
     * Intent extra keys read by readIntentExtras; EXTRA_TITLE is also read through getIntent()
     * each time the header title is set.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_EXHIBITION_CODE = "extra_exhibition_code";
    public static final String EXTRA_INITIAL_SORT = "extra_initial_sort";
    public static final String EXTRA_AGE_GROUP_ID = "extra_age_group_id";
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_SOURCE_TYPE = "extra_source_type";

    public ImageButton btnBack;
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView btnHistoryExhibition;
    public LinearLayout ageGroupContainer;
    public LinearLayout categoryContainer;
    public LinearLayout sourceContainer;
    public TextView btnSortLatest;
    public TextView btnSortHot;
    public TextView btnSortFeatured;
    public ViewPager2 viewPager;
    public HorizontalScrollView ageScrollView;
    public HorizontalScrollView categoryScrollView;
    public HorizontalScrollView sourceScrollView;

    public ExhibitionPagerAdapter pagerAdapter;
    public KaAppGalraTiaService apiService;
    public KaCommonModels.ExhibitionDetail exhibitionDetail;
    /**
     * Empty means "no exhibition chosen", so loadExhibition asks for the current exhibition; after
     * a successful load it holds the trimmed code from the response.
     */
    public String exhibitionCode = "";
    /**
     * Active filters; null means the matching "all" chip is selected and no filter applies.
     */
    public Long ageGroupId;
    public Long categoryId;
    public Integer sourceType;
    /**
     * Only "hot" and "featured" map to pages 1 and 2; any other value, including this default,
     * starts on page 0.
     */
    public String initialSort = "latest";
    /**
     * Increased by each loadExhibition call; a callback whose captured value no longer matches
     * belongs to an older request and is dropped.
     */
    private int loadGeneration;

    /**
     * Chips in display order: index 0 is always the "all" chip, so the update methods rely on
     * entry i + 1 matching item i of the detail list.
     */
    public final List<TextView> ageGroupChips = new ArrayList<TextView>();
    public final List<TextView> categoryChips = new ArrayList<TextView>();
    public final List<TextView> sourceChips = new ArrayList<TextView>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_exhibition_hall);
        apiService = ServiceFactory.create(this);
        // Extras must be read before setupPager, which picks the start page from initialSort, and
        // views must be bound before the pager is set up; the load runs last, once every view it
        // fills exists.
        readIntentExtras(getIntent());
        bindViews();
        setupPager();
        loadExhibition();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Replacing the stored intent matters because bindHeader and resetForNewIntent take the
        // title from getIntent(), not from the intent argument.
        setIntent(intent);
        readIntentExtras(intent);
        resetForNewIntent();
        loadExhibition();
    }

    private void bindViews() {
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) findViewById(R.id.tvSub);
        ageGroupContainer = (LinearLayout) findViewById(R.id.ageGroupContainer);
        categoryContainer = (LinearLayout) findViewById(R.id.categoryContainer);
        sourceContainer = (LinearLayout) findViewById(R.id.sourceContainer);
        btnSortLatest = (TextView) findViewById(R.id.btnSortLatest);
        btnSortHot = (TextView) findViewById(R.id.btnSortHot);
        btnSortFeatured = (TextView) findViewById(R.id.btnSortFeatured);
        viewPager = (ViewPager2) findViewById(R.id.viewPager);
        ageScrollView = (HorizontalScrollView) findViewById(R.id.ageScrollView);
        categoryScrollView = (HorizontalScrollView) findViewById(R.id.categoryScrollView);
        sourceScrollView = (HorizontalScrollView) findViewById(R.id.sourceScrollView);
        btnHistoryExhibition = (TextView) findViewById(R.id.btnHistoryExhibition);

        bindHeaderActions();

        // The three sort tabs map to fixed pager indexes 0, 1 and 2, matching updateSortTabs and
        // the initialSort mapping.
        btnSortLatest.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                selectPage(0);
            }
        });
        btnSortHot.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                selectPage(1);
            }
        });
        btnSortFeatured.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                selectPage(2);
            }
        });
    }

    public final void bindHeaderActions() {
        btnBack.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        // findViewById returns null when the layout has no view with that id, so the history entry
        // is wired only if the button exists.
        if (btnHistoryExhibition != null) {
            btnHistoryExhibition.setOnClickListener(new ClickListener(this) {
                @Override
                public void onViewClick(View v) {
                    startActivity(new Intent(KaExhibitionHallActivity.this, KaExhibitionHistoryActivity.class));
                }
            });
        }
    }

    private void setupPager() {
        pagerAdapter = new ExhibitionPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // With three pages in use, a limit of 3 keeps every other page within the offscreen range,
        // so getPage can return all of them once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateSortTabs(position);
                // getPage may return null for a page not yet created, so each caller checks before
                // calling setActive.
                DanceTypes currentPage = pagerAdapter.getPage(position);
                if (currentPage != null) {
                    currentPage.setActive(false);
                }
            }
        });

        // For example initialSort "featured" gives 2 and "latest" or "abc" gives 0.
        int startIndex = "hot".equals(initialSort) ? 1 : "featured".equals(initialSort) ? 2 : 0;
        viewPager.setCurrentItem(startIndex, false);
        // Called directly because setCurrentItem to the item already shown (index 0 here) does not
        // trigger onPageSelected, so the tabs would stay unstyled.
        updateSortTabs(startIndex);
    }

    public final void bindHeader() {
        String title = trimText(getIntent().getStringExtra(EXTRA_TITLE));
        tvTitle.setText(TextUtils.isEmpty(title) ? "小画家展厅" : title);
        // Blank or whitespace-only theme titles fall back to the generic subtitle.
        if (exhibitionDetail != null && !TextUtils.isEmpty(trimText(exhibitionDetail.themeTitle))) {
            tvSubtitle.setText("本月主题：" + exhibitionDetail.themeTitle);
        } else {
            tvSubtitle.setText("看看大家的作品吧");
        }
        buildAgeGroupChips();
        buildCategoryChips();
        buildSourceChips();
    }

    public final void buildAgeGroupChips() {
        // Rebuilding clears old views and the index list together so chip positions keep matching
        // detail list positions.
        ageGroupContainer.removeAllViews();
        ageGroupChips.clear();

        // Created already selected when no age filter is set; group chips below start unselected
        // and updateAgeGroupSelection marks the right one afterwards.
        TextView allAgeChip = createChip("全部年龄", ageGroupId == null);
        allAgeChip.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                ageGroupId = null;
                updateAgeGroupSelection();
                // Only the "all" chip scrolls its row back to the left; picking a specific chip
                // leaves the scroll position alone.
                postScrollToStart(ageScrollView);
                setAllPagesActive(true);
            }
        });
        ageGroupChips.add(allAgeChip);
        ageGroupContainer.addView(allAgeChip);

        if (exhibitionDetail != null && exhibitionDetail.ageGroups != null) {
            for (final KaCommonModels.AgeGroupItem ageGroup : exhibitionDetail.ageGroups) {
                TextView chip = createChip(ageGroup.groupName, false);
                chip.setOnClickListener(new ClickListener(this) {
                    @Override
                    public void onViewClick(View v) {
                        ageGroupId = ageGroup.id;
                        updateAgeGroupSelection();
                        setAllPagesActive(true);
                    }
                });
                ageGroupChips.add(chip);
                ageGroupContainer.addView(chip);
            }
            // This pass highlights a group chip matching an ageGroupId that came from the intent,
            // since each chip was built with selected false.
            updateAgeGroupSelection();
        }
    }

    /**
     * Same layout as buildAgeGroupChips: an "all" chip at index 0, then one chip per category in
     * list order.
     */
    public final void buildCategoryChips() {
        categoryContainer.removeAllViews();
        categoryChips.clear();

        TextView allCategoryChip = createChip("全部系列", categoryId == null);
        allCategoryChip.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                categoryId = null;
                updateCategorySelection();
                postScrollToStart(categoryScrollView);
                setAllPagesActive(true);
            }
        });
        categoryChips.add(allCategoryChip);
        categoryContainer.addView(allCategoryChip);

        if (exhibitionDetail != null && exhibitionDetail.categories != null) {
            for (final KaCommonModels.CategoryItem category : exhibitionDetail.categories) {
                TextView chip = createChip(category.categoryName, false);
                chip.setOnClickListener(new ClickListener(this) {
                    @Override
                    public void onViewClick(View v) {
                        categoryId = category.id;
                        updateCategorySelection();
                        setAllPagesActive(true);
                    }
                });
                categoryChips.add(chip);
                categoryContainer.addView(chip);
            }
            updateCategorySelection();
        }
    }

    /**
     * Source chips are fixed rather than server-driven: index 0 is "all", 1 is sourceType 1 and 2
     * is sourceType 2, the only values readIntentExtras accepts.
     */
    public final void buildSourceChips() {
        sourceContainer.removeAllViews();
        sourceChips.clear();

        TextView allSourceChip = createChip("全部来源", sourceType == null);
        allSourceChip.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                sourceType = null;
                updateSourceSelection();
                postScrollToStart(sourceScrollView);
                setAllPagesActive(true);
            }
        });
        sourceChips.add(allSourceChip);
        sourceContainer.addView(allSourceChip);

        // The null check comes first because comparing a null Integer with == 1 would unbox it and
        // throw.
        TextView paintingChip = createChip("画册", sourceType != null && sourceType == 1);
        paintingChip.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                sourceType = 1;
                updateSourceSelection();
                setAllPagesActive(true);
            }
        });
        sourceChips.add(paintingChip);
        sourceContainer.addView(paintingChip);

        TextView cameraChip = createChip("拍照上传", sourceType != null && sourceType == 2);
        cameraChip.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                sourceType = 2;
                updateSourceSelection();
                setAllPagesActive(true);
            }
        });
        sourceChips.add(cameraChip);
        sourceContainer.addView(cameraChip);

        updateSourceSelection();
    }

    public final TextView createChip(String text, boolean selected) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTextSize(14);
        chip.setSingleLine(true);
        // Sizes are given in dp and converted to pixels, so chips keep the same physical size
        // across screen densities.
        chip.setPadding(ToastUtils.dpToPx(this, 14), ToastUtils.dpToPx(this, 8), ToastUtils.dpToPx(this, 14), ToastUtils.dpToPx(this, 8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ToastUtils.dpToPx(this, 8);
        chip.setLayoutParams(params);
        applyChipState(chip, selected);
        return chip;
    }

    /**
     * Getters expose the current code and filters; a null filter means none is applied.
     */
    public String getExhibitionCode() {
        return exhibitionCode;
    }

    public Long getAgeGroupId() {
        return ageGroupId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public final void updateAgeGroupSelection() {
        // Empty lists mean the chips have not been built yet, for example after resetForNewIntent
        // and before a load succeeds, so there is nothing to restyle.
        if (ageGroupChips.isEmpty()) {
            return;
        }
        applyChipState(ageGroupChips.get(0), ageGroupId == null);
        if (exhibitionDetail == null || exhibitionDetail.ageGroups == null) {
            return;
        }
        // Chip 0 is the "all" chip, so group chips start at index 1
        for (int i = 0; i < exhibitionDetail.ageGroups.size(); i++) {
            // Long.equals compares values, so two different Long objects with the same id still
            // match.
            boolean selected = ageGroupId != null && ageGroupId.equals(exhibitionDetail.ageGroups.get(i).id);
            applyChipState(ageGroupChips.get(i + 1), selected);
        }
    }

    public final void updateCategorySelection() {
        if (categoryChips.isEmpty()) {
            return;
        }
        applyChipState(categoryChips.get(0), categoryId == null);
        if (exhibitionDetail == null || exhibitionDetail.categories == null) {
            return;
        }
        for (int i = 0; i < exhibitionDetail.categories.size(); i++) {
            boolean selected = categoryId != null && categoryId.equals(exhibitionDetail.categories.get(i).id);
            applyChipState(categoryChips.get(i + 1), selected);
        }
    }

    public final void updateSourceSelection() {
        if (sourceChips.isEmpty()) {
            return;
        }
        applyChipState(sourceChips.get(0), sourceType == null);
        // Assumes exactly three chips, which buildSourceChips always adds once the list is
        // non-empty.
        applyChipState(sourceChips.get(1), sourceType != null && sourceType == 1);
        applyChipState(sourceChips.get(2), sourceType != null && sourceType == 2);
    }

    /**
     * Exactly one tab matches any index from 0 to 2; any other index leaves all three unselected.
     */
    public final void updateSortTabs(int currentPage) {
        applySortTabState(btnSortLatest, currentPage == 0);
        applySortTabState(btnSortHot, currentPage == 1);
        applySortTabState(btnSortFeatured, currentPage == 2);
    }

    /**
     * Every chip is styled through this method, so the drawable and colour pairs stay consistent
     * between build and reselect.
     */
    public final void applyChipState(TextView chip, boolean selected) {
        chip.setBackgroundResource(selected ? R.drawable.ka_bg_chip_selected : R.drawable.ka_bg_chip_normal);
        chip.setTextColor(selected ? ThemeColors.selectedTextColor : ThemeColors.normalTextColor);
    }

    public final void applySortTabState(TextView tab, boolean selected) {
        tab.setBackgroundResource(selected ? R.drawable.ka_bg_sort_selected : R.drawable.ka_bg_sort_normal);
        // 0xFFFFFFFF is opaque white, used for the selected tab text in place of a theme colour.
        tab.setTextColor(selected ? 0xFFFFFFFF : ThemeColors.normalTextColor);
    }

    private String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    public final void postScrollToStart(final HorizontalScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        // Posting defers the scroll until queued UI work has run, so the row is already laid out
        // with its new selection state.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToStart(scrollView);
            }
        });
    }

    public static void smoothScrollToStart(HorizontalScrollView scrollView) {
        scrollView.smoothScrollTo(0, 0);
    }

    public final void selectPage(int index) {
        // A new index scrolls with animation and the page callback updates the tabs; the same
        // index fires no callback, so the else branch does that work by hand.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, true);
        } else {
            updateSortTabs(index);
            DanceTypes currentPage = pagerAdapter.getPage(index);
            if (currentPage != null) {
                currentPage.setActive(false);
            }
        }
    }

    public final void loadExhibition() {
        // Captured in the final local so each callback can tell whether a newer load started after
        // it was sent.
        final int generation = ++loadGeneration;
        if (!TextUtils.isEmpty(exhibitionCode)) {
            apiService.getExhibitionDetail(exhibitionCode).enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
                @Override
                public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                    // Without this check, a slow response from before onNewIntent could overwrite
                    // the detail and chips of the newer exhibition.
                    if (generation != loadGeneration) {
                        return;
                    }
                    BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                    if (body != null && body.isSuccess() && body.getData() != null) {
                        exhibitionDetail = body.getData();
                        // The code is replaced by the one the server returns, trimmed, so a later
                        // request uses the server's code.
                        exhibitionCode = trimText(exhibitionDetail.exhibitionCode);
                        bindHeader();
                        setAllPagesActive(true);
                    } else {
                        ToastUtils.show(KaExhibitionHallActivity.this, "加载活动失败");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    ToastUtils.show(KaExhibitionHallActivity.this, "加载活动失败");
                }
            });
            // Returns so a chosen exhibition code never also triggers the current-exhibition
            // request.
            return;
        }

        // With no code, the current exhibition is fetched; an unsuccessful body here shows a "hall
        // being prepared" message, while a transport failure shows a load error.
        apiService.getCurrentExhibition().enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                if (generation != loadGeneration) {
                    return;
                }
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                if (body != null && body.isSuccess() && body.getData() != null) {
                    exhibitionDetail = body.getData();
                    exhibitionCode = trimText(exhibitionDetail.exhibitionCode);
                    bindHeader();
                    setAllPagesActive(true);
                } else {
                    ToastUtils.show(KaExhibitionHallActivity.this, "画展展厅准备中");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                if (generation != loadGeneration) {
                    return;
                }
                ToastUtils.show(KaExhibitionHallActivity.this, "加载展厅失败");
            }
        });
    }

    public final void setAllPagesActive(boolean active) {
        // Indexes 0 to 2 match the three sort pages; pages not yet created are skipped.
        for (int i = 0; i < 3; i++) {
            DanceTypes page = pagerAdapter.getPage(i);
            if (page != null) {
                page.setActive(active);
            }
        }
    }

    public final void readIntentExtras(Intent intent) {
        // A null intent resets every field to its default, the same state as an intent with no
        // extras.
        if (intent == null) {
            exhibitionCode = "";
            ageGroupId = null;
            categoryId = null;
            sourceType = null;
            initialSort = "latest";
            return;
        }
        exhibitionCode = trimText(intent.getStringExtra(EXTRA_EXHIBITION_CODE));
        if (intent.hasExtra(EXTRA_AGE_GROUP_ID)) {
            long ageGroupExtra = intent.getLongExtra(EXTRA_AGE_GROUP_ID, 0L);
            // Zero and negative ids count as "no filter", so an extra of 0 or -5 leaves ageGroupId
            // null, while 7 becomes 7L.
            ageGroupId = ageGroupExtra > 0L ? Long.valueOf(ageGroupExtra) : null;
        } else {
            ageGroupId = null;
        }
        if (intent.hasExtra(EXTRA_CATEGORY_ID)) {
            long categoryExtra = intent.getLongExtra(EXTRA_CATEGORY_ID, 0L);
            categoryId = categoryExtra > 0L ? Long.valueOf(categoryExtra) : null;
        } else {
            categoryId = null;
        }
        if (intent.hasExtra(EXTRA_SOURCE_TYPE)) {
            int sourceExtra = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0);
            // Only 1 and 2 are accepted; an extra of 3 or 0 leaves sourceType null, so
            // updateSourceSelection selects the "all" chip.
            sourceType = sourceExtra == 1 || sourceExtra == 2 ? Integer.valueOf(sourceExtra) : null;
        } else {
            sourceType = null;
        }
        initialSort = trimText(intent.getStringExtra(EXTRA_INITIAL_SORT));
        // Whitespace is trimmed first, so an extra of "  " also falls back to "latest".
        if (TextUtils.isEmpty(initialSort)) {
            initialSort = "latest";
        }
    }

    public final void resetForNewIntent() {
        // Dropping the old detail means the chip rows stay empty until the new load succeeds and
        // bindHeader rebuilds them.
        exhibitionDetail = null;
        String title = trimText(getIntent().getStringExtra(EXTRA_TITLE));
        tvTitle.setText(TextUtils.isEmpty(title) ? "小画家展厅" : title);
        tvSubtitle.setText("看看大家的作品吧");
        ageGroupContainer.removeAllViews();
        categoryContainer.removeAllViews();
        sourceContainer.removeAllViews();
        // Clearing the lists together with the views makes the update methods return early instead
        // of styling detached chips.
        ageGroupChips.clear();
        categoryChips.clear();
        sourceChips.clear();
        postScrollToStart(ageScrollView);
        postScrollToStart(categoryScrollView);
        postScrollToStart(sourceScrollView);
        // Same mapping as setupPager; tabs are updated directly because the pager may already be
        // on that index and would fire no page callback.
        int startIndex = "hot".equals(initialSort) ? 1 : "featured".equals(initialSort) ? 2 : 0;
        viewPager.setCurrentItem(startIndex, false);
        updateSortTabs(startIndex);
    }
}
