/*
 * Shows a full-screen overlay that starts hidden and, on show, slides up a bottom panel listing
 * catalog stories as cards grouped into one section per category, over a dimmed backdrop. The
 * content is built on the first show and rebuilt only when the parent width changes. The scroll
 * position is saved on hide or rebuild and restored after the next show. Card looks come from the
 * ProgressStore and are refreshed on every show. Taps are only reported through Callback2, as a
 * stage index plus a position inside that stage, or as a dismiss. Hiding is left to the caller's
 * hide.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renriren.story.StoryShelfCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * 找故事弹层：
 * 1. 从底部滑出的深色面板；
 * 2. 顶部标题和关闭按钮；
 * 3. 中间按分类分区显示故事卡片；
 * 4. 已点亮的故事用金色凸起卡片标注；
 * 5. 点击卡片或关闭时通知回调。
 */
public final class StoryPlusStoryFinder extends FrameLayout {

    /**
     * onStoryPicked gets an index into StoryPlusConfig.stages and the story's index in that
     * stage's stories list; onDismiss fires for a tap on the dim backdrop or on the close button.
     */
    public interface Callback2 {
        void onStoryPicked(int stageNo, int storyIndexInStage);
        void onDismiss();
    }

    /**
     * One per built card. configIndex is the stage index, position is the story's index within
     * that stage, and titleView carries its card as its tag so refreshEntryStyles can reach the
     * card.
     */
    private static final class Entry {
        final int configIndex;
        final int position;
        final String storyId;
        final String title;
        final TextView titleView;
        final TextView badgeView;

        Entry(int configIndex, int position, String storyId, String title,
              TextView titleView, TextView badgeView) {
            this.configIndex = configIndex;
            this.position = position;
            this.storyId = storyId;
            this.title = title;
            this.titleView = titleView;
            this.badgeView = badgeView;
        }
    }

    /** 面板背景装饰：渐变、星点和底部的云朵形状。 */
    private static final class BackdropView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackdropView(Context c) {
            super(c);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float w = getWidth();
            float h = getHeight();
            // Before layout the size is zero, and nothing is drawn then.
            if (w <= 0 || h <= 0) return;

            // A new diagonal gradient is made on each draw. Passing null positions spreads the
            // three colors evenly. The shader is cleared afterwards so the dots and the cloud draw
            // in flat colors.
            paint.setShader(new LinearGradient(
                    0, 0, w, h,
                    new int[]{0x1FFFF3DB, 0x00FFFFFF, 0x1156A8BC},
                    null,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);

            // Dot positions depend only on i, so the pattern is the same on every draw. For
            // example, i=2 gives x=(171%100)/100=0.71 of the width and y=0.14+(65%77)/100=0.79 of
            // the height. Every third dot uses the warm color with radius 1.5px; the others have
            // radius 2.5 or 3.5px.
            for (int i = 0; i < 18; i++) {
                float x = ((i * 71 + 29) % 100) / 100f * w;
                float y = (0.14f + ((i * 29 + 7) % 77) / 100f) * h;
                paint.setColor(i % 3 == 0 ? 0x35FFE3AC : 0x23DAE8FF);
                canvas.drawCircle(x, y, 1.5f + (i % 3), paint);
            }

            // Draws a symmetric cloud spanning 0.40 of the width on each side of center, in raw
            // pixels above the bottom edge. The top edge bulges up to about 31px above topY, and
            // the lower edge dips to topY+1 at the center.
            float centerX = w * 0.5f;
            float topY = h - 6f;
            paint.setColor(0x20FFF5D1);
            path.reset();
            path.moveTo(centerX, topY - 7f);
            path.cubicTo(centerX - w * 0.13f, topY - 31f,
                    centerX - w * 0.26f, topY - 27f,
                    centerX - w * 0.40f, topY - 14f);
            path.lineTo(centerX - w * 0.40f, topY);
            path.quadTo(centerX - w * 0.14f, topY - 12f, centerX, topY + 1f);
            path.quadTo(centerX + w * 0.14f, topY - 12f, centerX + w * 0.40f, topY);
            path.lineTo(centerX + w * 0.40f, topY - 14f);
            path.cubicTo(centerX + w * 0.26f, topY - 27f,
                    centerX + w * 0.13f, topY - 31f,
                    centerX, topY - 7f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Supplies the completion state used to style each card by story id.
     */
    private final ProgressStore gate;
    private final Callback2 listener;
    /**
     * Fixed at construction, so a configuration change takes effect only on a new instance.
     */
    private final boolean tablet;
    private final List<Entry> entries = new ArrayList<>();

    /**
     * panel and scroller stay null until the first show builds the content.
     */
    private FrameLayout panel;
    private ScrollView scroller;
    /**
     * The width the current content was built for; show compares it to decide whether to rebuild.
     */
    private int panelWidth;
    private int scrollOffset;
    /**
     * True only while the slide-down animation runs; it lets show interrupt a hide in progress.
     */
    private boolean hiding;
    private Runnable hideCallback;

    /**
     * Chosen by section order, not by category, so a seventh non-empty section reuses the first
     * color.
     */
    private static final int[] categoryColors = new int[] {
            0xFFFFEBCB, 0xFFDEF3EF, 0xFFDFEDFF, 0xFFFFE3F6, 0xFFE7E6FF, 0xFFD9F4EB
    };

    public StoryPlusStoryFinder(Context context, ProgressStore gate, Callback2 listener) {
        super(context);
        this.gate = gate;
        this.listener = listener;
        // A tablet is a device whose smallest width is at least 600dp or whose screen size class
        // is large or bigger.
        this.tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        setVisibility(GONE);
        // Clickable so touches on the overlay are consumed and do not reach views underneath.
        setClickable(true);
        setFocusable(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show(int parentWidth, int parentHeight) {
        // Already-visible calls are ignored unless a hide is animating. In that case the panel is
        // slid in again from off-screen, and cancelling the animation also keeps finishHide from
        // running.
        if (getVisibility() == VISIBLE && !hiding) return;
        hiding = false;
        // Clamped to at least 1 so zero or negative parent sizes still give usable layout values.
        int w = Math.max(1, parentWidth);
        int h = Math.max(1, parentHeight);

        if (panel == null || panelWidth != w) {
            // The scroll is saved before the old views are removed, so restoreScroll can return to
            // it in the rebuilt list.
            if (scroller != null) scrollOffset = scroller.getScrollY();
            removeAllViews();
            buildContent(w);
        }

        // 84% of the parent height, capped at 680dp on phones. For example, a 2400px-tall parent
        // at density 2.75 gives min(2016, 1870) = 1870px.
        int targetHeight;
        if (tablet) {
            targetHeight = Math.round(h * 0.84f);
        } else {
            targetHeight = Math.min(Math.round(h * 0.84f), dp(680));
        }
        FrameLayout.LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.height = targetHeight;
        panel.setLayoutParams(lp);
        // Runs on every show so stories completed since the last open appear lit.
        refreshEntryStyles();

        setVisibility(VISIBLE);
        bringToFront();
        panel.animate().cancel();
        // The panel starts one full panel height below its resting place and eases up to 0 over
        // 280ms.
        panel.setTranslationY(targetHeight);
        panel.animate()
                .translationY(0)
                .setDuration(280)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        // Posted so the scroll happens after layout, when the content has a height; scrolling
        // earlier would be held at 0.
        if (scroller != null) scroller.post(this::restoreScroll);
    }

    public void hide(boolean animate, Runnable onHidden) {
        // When nothing is visible, the callback runs at once, synchronously.
        if (!isShowing()) {
            if (onHidden != null) onHidden.run();
            return;
        }
        if (scroller != null) scrollOffset = scroller.getScrollY();
        panel.animate().cancel();
        // A second hide during the animation replaces this callback, so the earlier one never
        // runs.
        hideCallback = onHidden;
        hiding = true;
        if (!animate) {
            finishHide();
            return;
        }
        // Slides down by the panel's current height over 230ms, then finishHide makes the overlay
        // GONE.
        panel.animate()
                .translationY(panel.getHeight())
                .setDuration(230)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(this::finishHide)
                .start();
    }

    /**
     * Does nothing before the first build. Otherwise, for each entry: a complete story gets a gold
     * gradient, a 2dp light stroke, 4dp elevation and dark text; other stories get a slate
     * gradient, a 1.2dp stroke, 2dp elevation and pale text. The ripple is masked by a rounded
     * shape with the same 15dp radius, so it stays inside the card corners. The badge text is
     * always cleared.
     */
    public void refreshEntryStyles() {
        if (entries.isEmpty()) return;
        for (Entry e : entries) {
            boolean complete = gate.isStoryComplete(e.storyId);
            GradientDrawable bg = roundedBackground(complete
                    ? new int[]{0xFFFFF6CA, 0xFFFFD986, 0xFFFFBD75}
                    : new int[]{0xFF535B81, 0xFF41496C}, 15);
            bg.setStroke(dp(complete ? 2f : 1.2f), complete ? 0xFFFFF5C5 : 0xFF818CB9);
            View card = (View) e.titleView.getTag();
            card.setBackground(bg);
            card.setForeground(new RippleDrawable(ColorStateList.valueOf(0x557B81DE), null,
                    roundedBackground(new int[]{0xFFFFFFFF, 0xFFFFFFFF}, 15)));
            card.setElevation(dp(complete ? 4f : 2f));
            e.titleView.setTextColor(complete ? 0xFF805024 : 0xFFD7DDF3);
            e.badgeView.setText("");
            card.setContentDescription(e.title + (complete ? "，已点亮" : "，尚未点亮"));
        }
    }

    /**
     * Order matters. The dim backdrop is added first, so the panel sits above it. The panel is
     * clickable so taps inside it never fall through to the backdrop's dismiss.
     */
    private void buildContent(int width) {
        panelWidth = width;
        entries.clear();

        View dim = new View(getContext());
        dim.setBackgroundColor(0xB80A102B);
        dim.setOnClickListener(this::onBackdropClick);
        addView(dim, new LayoutParams(-1, -1));

        panel = new FrameLayout(getContext());
        GradientDrawable panelBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF59467E, 0xFF2E3E71, 0xFF192B51, 0xFF152545});
        // Radii run in pairs from top-left clockwise, so only the two top corners are rounded.
        panelBg.setCornerRadii(new float[]{dp(30), dp(30), dp(30), dp(30), 0, 0, 0, 0});
        panel.setBackground(panelBg);
        panel.setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                int radius = dp(30);
                // The outline extends one radius below the view, so its lower rounded corners fall
                // outside and only the top corners clip.
                outline.setRoundRect(0, 0, Math.max(1, view.getWidth()),
                        Math.max(1, view.getHeight()) + radius, radius);
            }
        });
        panel.setClipToOutline(true);
        panel.setClickable(true);
        panel.setElevation(dp(16));
        // The match-parent height is a placeholder; show replaces it with the target height.
        addView(panel, new LayoutParams(-1, -1, Gravity.BOTTOM));

        panel.addView(new BackdropView(getContext()), new LayoutParams(-1, -1));

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        panel.addView(content, new LayoutParams(-1, -1));

        FrameLayout header = new FrameLayout(getContext());
        header.setClickable(true);
        content.addView(header, new LinearLayout.LayoutParams(-1, dp(tablet ? 66 : 60)));

        TextView title = new TextView(getContext());
        title.setText("✦ 点亮我的故事书");
        title.setTextColor(0xFFFFF6E9);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setTextSize(tablet ? 23 : 19);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setIncludeFontPadding(false);
        title.setPadding(dp(tablet ? 28 : 22), 0, 0, 0);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(-1, -1);
        // Keeps the title clear of the 44dp close button and its 14dp right margin.
        titleLp.rightMargin = dp(65);
        header.addView(title, titleLp);

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(0xFFFFFAF3);
        close.setGravity(Gravity.CENTER);
        close.setIncludeFontPadding(false);
        close.setBackground(roundedBackground(new int[]{0x997D719D, 0x9960708E}, 24));
        close.setContentDescription("关闭故事目录");
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.RIGHT | Gravity.TOP);
        closeLp.rightMargin = dp(14);
        closeLp.topMargin = dp(tablet ? 11 : 8);
        header.addView(close, closeLp);
        close.setOnClickListener(this::onCloseClick);

        View lineBlue = new View(getContext());
        lineBlue.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x00F9DCA9, 0xA6F9DCA9, 0x00F9DCA9}));
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(-1, dp(1));
        lineLp.leftMargin = dp(24);
        lineLp.rightMargin = dp(24);
        content.addView(lineBlue, lineLp);

        scroller = new ScrollView(getContext());
        scroller.setFillViewport(false);
        scroller.setClipToPadding(true);
        scroller.setVerticalScrollBarEnabled(false);
        scroller.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Zero height with weight 1 makes the scroller fill whatever the header and divider leave.
        content.addView(scroller, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout scrollContent = new LinearLayout(getContext());
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(tablet ? 24 : 16);
        scrollContent.setPadding(pad, dp(4), pad, dp(26));
        scrollContent.setClipChildren(false);
        scrollContent.setClipToPadding(false);
        scroller.addView(scrollContent, new FrameLayout.LayoutParams(-1, -2));

        // gap is the margin on each side of a card. For example, a phone 1080px wide at density 3
        // gives pad 48, scrollWidth 984, gap 15, 2 columns and cellW=(984-60)/2=462px. On a
        // tablet, the column count is scrollWidth divided by 138dp, clamped to 2 or 3.
        int gap = dp(tablet ? 6 : 5);
        int scrollWidth = Math.max(dp(160), width - pad * 2);
        int columns = tablet ? Math.max(2, Math.min(3, scrollWidth / dp(138))) : 2;
        int cellW = Math.max(dp(70), (scrollWidth - gap * columns * 2) / columns);

        // sectionIndex grows only when a section is added, so skipped empty categories do not use
        // up a color.
        int sectionIndex = 0;
        for (StoryShelfCatalog.StoryCategory category : StoryShelfCatalog.StoryCategory.values()) {
            List<StoryShelfCatalog.StoryEntry> catalogEntries = new ArrayList<>();
            for (StoryShelfCatalog.StoryEntry se : StoryShelfCatalog.stories) {
                if (se.category != category) continue;
                // A story is listed only if it maps to a stage and appears in that stage's stories
                // list; a negative result skips it.
                int pos = StoryPlusConfig.stageIndexOf(se.id);
                if (pos < 0) continue;
                StoryPlusConfig.Stage st = StoryPlusConfig.stages.get(pos);
                int stIdx = st.stories.indexOf(se.id);
                if (stIdx < 0) continue;
                catalogEntries.add(se);
            }
            if (catalogEntries.isEmpty()) continue;
            addCategorySection(scrollContent, category, catalogEntries, sectionIndex++, columns, cellW, gap);
        }
    }

    private void addCategorySection(LinearLayout host, StoryShelfCatalog.StoryCategory category,
                                    List<StoryShelfCatalog.StoryEntry> catalog,
                                    int index, int columns, int cellW, int gap) {
        // The header shows the category title and the number of cards in this section.
        int color = categoryColors[index % categoryColors.length];
        TextView head = new TextView(getContext());
        head.setText("✧ " + category.title + "  ·  " + catalog.size());
        head.setTextSize(tablet ? 17 : 15);
        head.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        head.setTextColor(0xFF67466B);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setIncludeFontPadding(false);
        head.setPadding(dp(12), 0, dp(8), 0);
        head.setBackground(roundedBackground(new int[]{color, color}, 13));
        LinearLayout.LayoutParams headLp = new LinearLayout.LayoutParams(-1, dp(tablet ? 37 : 33));
        headLp.topMargin = dp(11);
        headLp.bottomMargin = dp(4);
        host.addView(head, headLp);

        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(columns);
        grid.setUseDefaultMargins(false);
        grid.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        grid.setClipChildren(false);
        grid.setClipToPadding(false);
        host.addView(grid, new LinearLayout.LayoutParams(-1, -2));

        for (StoryShelfCatalog.StoryEntry se : catalog) {
            // Repeats the lookup from buildContent to get the indices stored in Entry and passed
            // to onStoryPicked.
            int stageNo = StoryPlusConfig.stageIndexOf(se.id);
            if (stageNo < 0) continue;
            StoryPlusConfig.Stage stage = StoryPlusConfig.stages.get(stageNo);
            int storyIdx = stage.stories.indexOf(se.id);
            if (storyIdx < 0) continue;

            FrameLayout card = new FrameLayout(getContext());
            GridLayout.LayoutParams cardLp = new GridLayout.LayoutParams();
            cardLp.width = cellW;
            cardLp.height = dp(tablet ? 64 : 56);
            cardLp.setMargins(gap, dp(4), gap, dp(4));
            grid.addView(card, cardLp);

            TextView title = new TextView(getContext());
            title.setText(se.title);
            title.setTextSize(tablet ? 17 : 15);
            title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            title.setGravity(Gravity.CENTER);
            title.setIncludeFontPadding(false);
            title.setSingleLine(false);
            title.setMaxLines(2);
            title.setPadding(dp(17), 0, dp(17), 0);
            card.addView(title, new FrameLayout.LayoutParams(-1, -1));

            TextView badge = new TextView(getContext());
            badge.setTextSize(13);
            badge.setGravity(Gravity.CENTER);
            badge.setIncludeFontPadding(false);
            FrameLayout.LayoutParams badgeLp =
                    new FrameLayout.LayoutParams(dp(25), dp(25), Gravity.RIGHT | Gravity.TOP);
            badgeLp.rightMargin = dp(2);
            badgeLp.topMargin = dp(1);
            card.addView(badge, badgeLp);

            // Cards are not styled here; show calls refreshEntryStyles right after the build.
            Entry entry = new Entry(stageNo, storyIdx, se.id, se.title, title, badge);
            entries.add(entry);
            card.setOnClickListener(v -> onEntryClick(entry, v));
            card.setFocusable(true);
            card.setContentDescription(se.title + "，故事卡片");
            title.setTag(card);
        }
    }

    /**
     * The translation is reset so the panel is back in place when it becomes visible again.
     */
    private void finishHide() {
        panel.animate().cancel();
        panel.setTranslationY(0);
        setVisibility(GONE);
        hiding = false;
        // The field is cleared before the callback runs, so a hide started from inside the
        // callback keeps its own callback.
        Runnable callback = hideCallback;
        hideCallback = null;
        if (callback != null) callback.run();
    }

    private void restoreScroll() {
        scroller.scrollTo(0, scrollOffset);
    }

    private GradientDrawable roundedBackground(int[] colors, int radiusDp) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        d.setCornerRadius(dp(radiusDp));
        return d;
    }

    private void onBackdropClick(View v) {
        // Only reports the tap; the overlay stays visible until the caller hides it.
        listener.onDismiss();
    }

    private void onCloseClick(View v) {
        listener.onDismiss();
    }

    private void onEntryClick(Entry e, View v) {
        listener.onStoryPicked(e.configIndex, e.position);
    }

    /**
     * Rounds to the nearest pixel; for example, 1.2dp at density 2.625 is 3.15, which becomes 3px.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
