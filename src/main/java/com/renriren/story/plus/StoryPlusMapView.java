/*
 * Builds a dimmed full-screen overlay holding a rounded panel: a header with a close button, a
 * scrolling list of rows and an enter button. show rebuilds the list from StoryPlusConfig.stages,
 * reading completion counts and flags from the ProgressStore, and records each row in storyViews
 * so refresh and refreshStory can restyle rows later without rebuilding them. Every tap goes
 * through the MapListener, and a tap with no listener set does nothing. open only fades the view
 * in and does not build anything, so show must run first.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renriren.story.StoryShelfCatalog;

import java.util.HashMap;
import java.util.Map;

/**
 * The story map overlay of the hub: every world of chapters.json as a row of its stories, done
 * ones marked, the current one highlighted. A story tap picks that world and page; "继续探险"
 * enters the next unfinished scene; the backdrop or "×" dismisses the map.
 */
public final class StoryPlusMapView extends FrameLayout {
    public interface MapListener {
        void onEnter();
        void onPick(int world, int page);
        void onDismiss();
    }

    private final ProgressStore progress;
    private final LinearLayout list;
    /**
     * Keyed by story id. If a story id is listed in two stages, only its last row stays here, so
     * refresh and refreshStory restyle only that row.
     */
    private final Map<String, TextView> storyViews = new HashMap<>();
    private MapListener listener;
    /**
     * -1 marks no current scene until show runs, so no row gets the current highlight before then.
     */
    private int currentWorld = -1;
    private int currentPage = -1;

    public StoryPlusMapView(Context context, ProgressStore progress) {
        super(context);
        this.progress = progress;
        setBackgroundColor(0x99000000);
        // The dimmed backdrop is clickable, so a tap outside the panel dismisses the map.
        setClickable(true);
        setOnClickListener(v -> { if (listener != null) listener.onDismiss(); });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(16), dp(12), dp(16), dp(14));
        panel.setBackground(rounded(0xFFFFF8EE, dp(22)));
        // The panel consumes its own taps, so a tap on empty panel space does not reach the
        // backdrop's dismiss listener.
        panel.setClickable(true);
        // -1 is MATCH_PARENT; the margins inset the panel from the screen edges.
        LayoutParams panelLp = new LayoutParams(-1, -1);
        panelLp.setMargins(dp(18), dp(40), dp(18), dp(40));
        addView(panel, panelLp);

        FrameLayout header = new FrameLayout(context);
        TextView title = label(context, "故事地图", 22, 0xFF704D38, true);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(-1, dp(44)));
        TextView close = label(context, "×", 28, 0xFF87678A, false);
        close.setGravity(Gravity.CENTER);
        close.setBackground(rounded(0xFFF4EBE8, dp(20)));
        close.setOnClickListener(v -> { if (listener != null) listener.onDismiss(); });
        header.addView(close, new LayoutParams(dp(40), dp(40), Gravity.END | Gravity.CENTER_VERTICAL));
        panel.addView(header);

        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // A height of 0 with weight 1 gives the scroll view all the height left between the header
        // and the enter button.
        panel.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));

        TextView enter = label(context, "继续探险", 19, 0xFFFFFFFF, true);
        enter.setGravity(Gravity.CENTER);
        enter.setBackground(rounded(0xFF4EADBD, dp(24)));
        enter.setOnClickListener(v -> { if (listener != null) listener.onEnter(); });
        LinearLayout.LayoutParams enterLp = new LinearLayout.LayoutParams(-1, dp(50));
        enterLp.topMargin = dp(10);
        panel.addView(enter, enterLp);
    }

    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    /** Builds the rows for the configured worlds and marks (world, page) as the current scene. */
    public void show(int world, int page) {
        currentWorld = world;
        currentPage = page;
        // Old rows and their map entries are dropped first, so no stale row is restyled later.
        list.removeAllViews();
        storyViews.clear();
        Context context = getContext();
        for (int w = 0; w < StoryPlusConfig.stages.size(); w++) {
            StoryPlusConfig.Stage stage = StoryPlusConfig.stages.get(w);
            // The heading shows completed over total, for example a title followed by "3/5".
            TextView worldTitle = label(context, stage.title + "  " + progress.countCompleted(stage) + "/" + stage.stories.size(),
                    16, 0xFF7C5B45, true);
            worldTitle.setPadding(0, dp(10), 0, dp(4));
            list.addView(worldTitle);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            for (int p = 0; p < stage.stories.size(); p++) {
                String storyId = stage.stories.get(p);
                StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
                TextView item = label(context, entry != null ? entry.title : storyId, 15, 0xFF655080, false);
                item.setPadding(dp(12), dp(8), dp(12), dp(8));
                // The tag stores (world, page), so refresh can restyle a row from the map alone.
                item.setTag(new int[]{w, p});
                final int pickWorld = w, pickPage = p;
                item.setOnClickListener(v -> { if (listener != null) listener.onPick(pickWorld, pickPage); });
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(-1, -2);
                itemLp.bottomMargin = dp(4);
                row.addView(item, itemLp);
                storyViews.put(storyId, item);
                // Styled after the text is set, so the first pass adds the mark to the plain
                // title.
                style(item, storyId, w, p);
            }
            list.addView(row);
        }
    }

    public void open() {
        setVisibility(View.VISIBLE);
        // Fades in from fully transparent over 180 ms.
        setAlpha(0f);
        animate().alpha(1f).setDuration(180).start();
    }

    /** Restyles every row, for example after progress changed. */
    public void refresh() {
        for (Map.Entry<String, TextView> item : storyViews.entrySet()) {
            int[] at = (int[]) item.getValue().getTag();
            style(item.getValue(), item.getKey(), at[0], at[1]);
        }
    }

    public void refreshStory(String storyId) {
        TextView item = storyViews.get(storyId);
        if (item == null) return;
        int[] at = (int[]) item.getTag();
        style(item, storyId, at[0], at[1]);
    }

    private void style(TextView item, String storyId, int world, int page) {
        boolean done = progress.isStoryComplete(storyId);
        boolean current = world == currentWorld && page == currentPage;
        // Strips any earlier "✓ " or "▶ " prefix, so restyling never stacks marks. A story that is
        // both done and current gets the ✓ text mark but the current (orange) background.
        String title = item.getText().toString().replaceFirst("^[✓▶] ", "");
        item.setText((done ? "✓ " : current ? "▶ " : "") + title);
        item.setBackground(rounded(current ? 0xFFFFE0B2 : done ? 0xFFDCEFE3 : 0xFFFFFFFF, dp(12)));
    }

    private TextView label(Context context, String text, int size, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        // Only bold labels get the rounded typeface; other labels keep the default.
        if (bold) view.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        return view;
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 + 0.5, which truncates to
        // 44.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
