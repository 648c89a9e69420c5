package com.renriren.melrevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;

import app.coloring.ColoringWork;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private ValueAnimator pulseAnimator;
    private ValueAnimator scaleAnimator;
    private ValueAnimator fadeAnimator;
    private ValueAnimator sweepAnimator;

    private FrameLayout activeItemLayer;
    private View focusView;
    private View focusSubView;

    private View overlayView;
    private View searchProgressFill;
    private TextView statusText;
    private TextView searchIconText;
    private TextView titleText;
    private TextView searchProgressText;
    private FrameLayout rootLayout;
    private GridLayout gridLayout;
    private DanceEntryClickEffects clickEffects;

    private final List<DanceEntry> entries = new ArrayList<>();
    private final List<EntryView> cards = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long requestToken = 0L;
    private int selectedIndex = -1;
    private int foundTotal = -1;
    private int dotCount = 0;
    private int savedScrollY = 0;
    private int foundSoFar = 0;
    private boolean closing = false;
    private boolean isVip;
    private boolean animating = false;

    private static class DanceEntry {
        int id;
        String coverName;
        String title;
        String description;
        String description2;
        String key;
        boolean unlocked;
        ColoringWork artwork;

        /**
         * Ready only once the artwork is fully done (progress at least 1) and has at least one
         * step colour.
         */
        boolean isReady() {
            return artwork != null
                    && artwork.progress >= 1f
                    && artwork.stepColors != null
                    && !artwork.stepColors.isEmpty();
        }
    }

    private void refreshMaterials(List<DanceEntry> currentEntries, List<AnimalConfig> configs, long token) {
        List<DanceEntry> updatedEntries = new ArrayList<>();
        boolean hasChanged = false;
        for (DanceEntry current : currentEntries) {
            // Null entries are dropped from the result list.
            if (current == null) {
                continue;
            }
            // The config is looked up in the passed list first and in the repository only as a
            // fallback; if neither has it, or no entry can be built, the current entry is kept
            // unchanged.
            AnimalConfig config = findConfigInList(configs, current.id);
            if (config == null) {
                config = AnimalConfigRepository.findById(current.id);
            }
            if (config == null) {
                updatedEntries.add(current);
                continue;
            }
            DanceEntry refreshed = createEntry(getApplicationContext(), config);
            if (refreshed == null) {
                updatedEntries.add(current);
                continue;
            }
            // Only a change of artwork marks the list as changed; other refreshed fields do not.
            if (!isSameWork(current.artwork, refreshed.artwork)) {
                hasChanged = true;
            }
            updatedEntries.add(refreshed);
        }
        // Copied into a final local because the lambda below can only capture effectively final
        // variables.
        boolean changed = hasChanged;
        // Results are handed to the main thread through mainHandler; the token travels along so
        // onResultsLoaded can match them to the request that started them.
        mainHandler.post(() -> onResultsLoaded(token, changed, updatedEntries));
    }

    private void showSearchOverlay(String animalName) {
        // Only one overlay at a time: while activeItemLayer is set, further calls do nothing.
        if (rootLayout == null || activeItemLayer != null) {
            return;
        }
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(0xC40A1633);
        // The clickable full-screen layer absorbs touches so the hidden grid underneath cannot be
        // tapped.
        layer.setClickable(true);
        layer.setElevation(dpToPx(20));
        activeItemLayer = layer;
        if (gridLayout != null) {
            gridLayout.setAlpha(0f);
        }
        rootLayout.addView(layer, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dpToPx(22), dpToPx(22), dpToPx(22), dpToPx(20));
        GradientDrawable cardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.WHITE, 0xFFE9F5FF, 0xFFF2EBFF});
        cardBackground.setCornerRadius(dpToPx(30));
        cardBackground.setStroke(dpToPx(2), 0xFFFDFAFF);
        card.setBackground(cardBackground);
        card.setElevation(dpToPx(10));
        // Card width is the screen width minus 48 dp, capped at 390 dp on large screens or 332 dp
        // otherwise; at density 2 on a 360 dp screen that is min(720 - 96, 664) = 624 px.
        layer.addView(card, new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(48),
                        dpToPx(isLargeScreen() ? 390f : 332f)),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout iconFrame = new FrameLayout(this);
        GradientDrawable iconBackground = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFFF5C2, 0xFFE5F5FF, 0xFFE8DFFF});
        iconBackground.setCornerRadius(dpToPx(46));
        iconBackground.setStroke(dpToPx(1.5f), Color.WHITE);
        iconFrame.setBackground(iconBackground);
        LinearLayout.LayoutParams iconFrameParams = new LinearLayout.LayoutParams(dpToPx(90), dpToPx(90));
        iconFrameParams.bottomMargin = dpToPx(10);
        card.addView(iconFrame, iconFrameParams);

        TextView icon = new TextView(this);
        icon.setText("🐾");
        icon.setTextSize(43);
        icon.setGravity(Gravity.CENTER);
        icon.setIncludeFontPadding(false);
        searchIconText = icon;
        iconFrame.addView(icon, new FrameLayout.LayoutParams(-1, -1));

        TextView sparkle = new TextView(this);
        sparkle.setText("✦");
        sparkle.setTextColor(0xFFFFB84B);
        sparkle.setTextSize(24);
        sparkle.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams sparkleParams = new FrameLayout.LayoutParams(dpToPx(29), dpToPx(29),
                Gravity.TOP | Gravity.RIGHT);
        sparkleParams.rightMargin = dpToPx(2);
        iconFrame.addView(sparkle, sparkleParams);

        TextView title = new TextView(this);
        title.setText("正在找" + (animalName != null && !animalName.trim().isEmpty() ? animalName.trim() : "小动物"));
        title.setTextColor(0xFF344775);
        Typeface bold = Typeface.DEFAULT_BOLD;
        title.setTypeface(bold);
        title.setTextSize(isLargeScreen() ? 22f : 20f);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setMaxLines(2);
        card.addView(title, new LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(this);
        hint.setText("跟着小脚印，马上找到啦！");
        hint.setTextSize(14);
        hint.setTextColor(0xFF7385AA);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(false);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, dpToPx(32));
        hintParams.bottomMargin = dpToPx(7);
        card.addView(hint, hintParams);

        FrameLayout progressTrack = new FrameLayout(this);
        GradientDrawable trackBackground = new GradientDrawable();
        trackBackground.setColor(0xFFD7E3FB);
        trackBackground.setCornerRadius(dpToPx(8));
        progressTrack.setBackground(trackBackground);
        progressTrack.setClipToOutline(true);
        LinearLayout.LayoutParams trackParams = new LinearLayout.LayoutParams(-1, dpToPx(14));
        trackParams.leftMargin = dpToPx(8);
        trackParams.rightMargin = dpToPx(8);
        card.addView(progressTrack, trackParams);

        View progressFill = new View(this);
        GradientDrawable fillBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF65CFEA, 0xFF729DF3, 0xFFAA89F4});
        fillBackground.setCornerRadius(dpToPx(8));
        progressFill.setBackground(fillBackground);
        // Pivot at the left edge so scaling X from 0 to 1 fills the bar left to right.
        progressFill.setPivotX(0f);
        progressFill.setScaleX(0f);
        progressTrack.addView(progressFill, new FrameLayout.LayoutParams(-1, -1));
        searchProgressFill = progressFill;

        TextView progressLabel = new TextView(this);
        progressLabel.setGravity(Gravity.CENTER);
        progressLabel.setTextSize(13);
        progressLabel.setTextColor(0xFF7A85AE);
        progressLabel.setIncludeFontPadding(false);
        searchProgressText = progressLabel;
        LinearLayout.LayoutParams progressLabelParams = new LinearLayout.LayoutParams(-1, dpToPx(32));
        progressLabelParams.bottomMargin = dpToPx(5);
        card.addView(progressLabel, progressLabelParams);

        TextView stopButton = new TextView(this);
        stopButton.setText("先不找了");
        stopButton.setGravity(Gravity.CENTER);
        stopButton.setTextSize(15);
        stopButton.setTextColor(0xFF6577A3);
        stopButton.setTypeface(bold);
        stopButton.setIncludeFontPadding(false);
        GradientDrawable stopBackground = new GradientDrawable();
        stopBackground.setColor(Color.WHITE);
        stopBackground.setCornerRadius(dpToPx(22));
        stopBackground.setStroke(dpToPx(1.5f), 0xFFD2DDFC);
        stopButton.setBackground(stopBackground);
        card.addView(stopButton, new LinearLayout.LayoutParams(dpToPx(145), dpToPx(43)));
        stopButton.setOnClickListener(v -> onStopSearchClick(v));
        // Taps on the card itself are consumed here and do not reach the layer behind it.
        card.setOnClickListener(MelreVexEnterActivity::ignoreSearchCardClick);

        layer.setAlpha(0f);
        layer.animate().alpha(1f).setDuration(170L).start();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator = animator;
        animator.setDuration(1400L);
        // -1 repeats without end; the animator is kept in fadeAnimator so it can be stopped later.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updated -> animateSearchProgress(animator, updated));
        animator.start();

        selectedIndex = -1;
        // The search starts counting from the number already found.
        foundTotal = foundSoFar;
        refreshSearchProgress();
    }

    private TextView createCloseButton() {
        TextView button = new TextView(this);
        button.setText("×");
        button.setTextSize(30);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFFF3F5FF);
        button.setBackground(new RoundedRectDrawable(0x80202B50, dpToPx(23)));
        button.setIncludeFontPadding(false);
        button.setElevation(dpToPx(3));
        return button;
    }

    private void onMaterialResolved(long token, DanceEntry entry) {
        animating = false;
        // The flag is cleared before the token check, so even a stale result ends the in-flight
        // state; results from a superseded request are then dropped.
        if (token != requestToken || isActivityGone()) {
            return;
        }
        // A missing entry, an id no longer in the list, or artwork equal to what is shown all lead
        // to a retry after 80 ms instead of a card update.
        if (entry == null) {
            scheduleRefresh(80L);
            return;
        }
        int index = indexOfPaintItem(entry.id);
        if (index < 0 || index >= entries.size()) {
            scheduleRefresh(80L);
            return;
        }
        DanceEntry oldEntry = entries.get(index);
        if (oldEntry != null && isSameWork(oldEntry.artwork, entry.artwork)) {
            scheduleRefresh(80L);
            return;
        }
        refreshEntry(entry);
    }

    private void showDetailDialog(DanceEntry entry) {
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(0x66000000);
        layer.setClickable(true);
        rootLayout.addView(layer, new FrameLayout.LayoutParams(-1, -1));

        FrameLayout dialog = new FrameLayout(this);
        dialog.setBackground(createDialogBackground());
        dialog.setClickable(true);
        dialog.setScaleX(0.92f);
        dialog.setScaleY(0.92f);
        dialog.setAlpha(0f);
        dialog.setElevation(dpToPx(8));
        // Dialog width is the screen width minus 42 dp, capped at 360 dp.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(360)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        layer.addView(dialog, dialogParams);

        TextView title = new TextView(this);
        // Falls back to a generic title when no entry is given.
        title.setText(entry == null ? "涂色素材" : entry.title);
        title.setTextSize(25);
        title.setTextColor(0xFF6B3E00);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x66ffffff);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        titleParams.topMargin = dpToPx(24);
        titleParams.leftMargin = dpToPx(22);
        titleParams.rightMargin = dpToPx(22);
        dialog.addView(title, titleParams);

        TextView hint = new TextView(this);
        hint.setText("这个涂色素材还没解锁哦\n请爸爸妈妈来帮忙吧");
        hint.setTextSize(15);
        hint.setTextColor(0xAA7A4A12);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(true);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-1, dpToPx(54));
        hintParams.topMargin = dpToPx(70);
        hintParams.leftMargin = dpToPx(22);
        hintParams.rightMargin = dpToPx(22);
        dialog.addView(hint, hintParams);

        TextView watchButton = createOptionButton("▶", "看表演", true, 0xFF42A5F5);
        TextView colorButton = createOptionButton("🎨", "去涂色", true, 0xffffb300);
        FrameLayout.LayoutParams watchParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        // Children are stacked by top margin inside a FrameLayout: hint at 70 dp, buttons at 142
        // and 216 dp, cancel at 290 dp.
        watchParams.topMargin = dpToPx(142);
        watchParams.leftMargin = dpToPx(28);
        watchParams.rightMargin = dpToPx(28);
        dialog.addView(watchButton, watchParams);

        FrameLayout.LayoutParams colorParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        colorParams.topMargin = dpToPx(216);
        colorParams.leftMargin = dpToPx(28);
        colorParams.rightMargin = dpToPx(28);
        dialog.addView(colorButton, colorParams);

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(0xFF9A7A45);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);
        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        cancelParams.topMargin = dpToPx(290);
        cancelParams.leftMargin = dpToPx(28);
        cancelParams.rightMargin = dpToPx(28);
        cancelParams.bottomMargin = dpToPx(18);
        dialog.addView(cancel, cancelParams);
        // 352 dp is the cancel row's 290 dp top plus its 44 dp height and 18 dp bottom margin, so
        // the last row fits.
        dialog.setMinimumHeight(dpToPx(352));

        dialog.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Both option buttons share one handler, so they act the same.
        View.OnClickListener go = v -> applyFinderEntry(layer, entry, v);
        clickEffects.bindClick(watchButton, DanceEntryClickEffects.Sound.ANIMAL, go);
        clickEffects.bindClick(colorButton, DanceEntryClickEffects.Sound.ANIMAL, go);
        clickEffects.bindClick(cancel, DanceEntryClickEffects.Sound.CLOSE, v -> releaseLayer(layer, v));
        // Tapping the dimmed area closes the dialog; the dialog's own listener below consumes taps
        // so they do not fall through to the layer.
        clickEffects.bindClick(layer, DanceEntryClickEffects.Sound.CLOSE, v -> releaseLayerView(layer, v));
        dialog.setOnClickListener(MelreVexEnterActivity::ignoreView);
    }

    private Drawable makeGradientButtonBackground(int mainColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{lightenColor(mainColor), mainColor});
        // 31 dp is half the 62 dp button height used in the detail dialog, giving pill-shaped
        // ends.
        drawable.setCornerRadius(dpToPx(31));
        return drawable;
    }

    private void loadAndDeliver(int id, long token) {
        // Same lookup order as refreshMaterials; a null entry is still delivered so
        // onMaterialResolved can schedule a retry.
        AnimalConfig config = findConfigById(id);
        if (config == null) {
            config = AnimalConfigRepository.findById(id);
        }
        DanceEntry entry = config == null ? null : createEntry(getApplicationContext(), config);
        DanceEntry result = entry;
        mainHandler.post(() -> onMaterialResolved(token, result));
    }

    private void animateCards() {
        // Idle animations are not started while a search overlay is shown.
        if (activeItemLayer != null) {
            return;
        }
        for (EntryView card : cards) {
            if (card != null && isViewVisible(card)) {
                card.startIdleAnimation();
            }
        }

        startShimmer();
        for (int i = 0; i < cardViews.size(); i++) {
            View revealMask = cardViews.get(i);
            // A null window token means the view is not attached, so no pulse is started for it.
            if (revealMask != null && revealMask.getWindowToken() != null) {
                startPulse(revealMask, i);
            }
        }
    }

    private Drawable createCornerBackground(boolean highlighted) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(highlighted ? 0x334EB9FF : 0x337B68DC);
        float smallRadius = dpToPx(26);
        float largeRadius = dpToPx(74);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left: square top-left and
        // bottom-right, 26 dp top-right, 74 dp bottom-left.
        drawable.setCornerRadii(new float[]{0f, 0f, smallRadius, smallRadius, 0f, 0f, largeRadius, largeRadius});
        return drawable;
    }

    private void onSearchFoundClick(FrameLayout layer, DanceEntry entry, View view) {
        // Ignored while the screen is closing, so no new download starts during teardown.
        if (closing) {
            return;
        }
        removeViewSafely(rootLayout, layer);
        downloadVoiceForWork(entry);
    }

    final void startPulse(View revealMask, int itemIndex) {
        if (revealMask == null) {
            return;
        }
        // A fresh marker is set as the view's tag and handed to the listener, so the two can be
        // compared to tell whether this run is still the latest pulse on the view.
        Object marker = new Object();
        revealMask.setTag(marker);
        // The old listener is detached before cancel(), because cancelling fires its end callbacks
        // and the previous loop would otherwise react to this restart.
        revealMask.animate().setListener(null);
        revealMask.animate().cancel();
        // Scale and alpha are reset so every pulse starts from rest, whatever point the cancelled
        // one reached.
        revealMask.setScaleX(1f);
        revealMask.setScaleY(1f);
        revealMask.setAlpha(1f);
        revealMask.animate()
                .scaleX(1.14f)
                .scaleY(1.14f)
                .alpha(0.82f)
                .setStartDelay(120L + itemIndex * 90L)
                .setDuration(620L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new PulseLoopListener(this, revealMask, marker, itemIndex))
                .start();
    }

    private TextView createOptionButton(String icon, String label, boolean primary, int mainColor) {
        TextView button = new TextView(this);
        button.setText(icon + "  " + label);
        button.setTextSize(21);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        // A non-primary button is disabled and not clickable; only its colours show the
        // difference, since alpha stays 1 either way.
        button.setEnabled(primary);
        button.setClickable(primary);
        if (primary) {
            button.setTextColor(Color.WHITE);
            button.setBackground(makeGradientButtonBackground(mainColor));
            button.setElevation(dpToPx(3));
            button.setAlpha(1f);
        } else {
            button.setTextColor(0xFFB7A98F);
            button.setBackground(createGrayButtonBackground());
            button.setElevation(0f);
            button.setAlpha(1f);
        }
        return button;
    }

    private void onSearchRetryClick(FrameLayout layer, DanceEntry entry, View view) {
        if (closing) {
            return;
        }
        removeViewSafely(rootLayout, layer);
        startVoiceDownloadForEntry(entry, true);
    }

    private void startHintAnimation() {
        if (statusText == null) {
            return;
        }
        // Returns while a pulse is running so two animators never drive the same button.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            return;
        }
        dotCount = 1;
        if (rootLayout != null) {
            // Any queued dot update is removed before posting, so only one dot loop runs at a
            // time.
            rootLayout.removeCallbacks(dotRunnable);
            rootLayout.post(dotRunnable);
        }
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(760L);
        pulseAnimator.setRepeatCount(-1);
        // REVERSE makes the pulse swing back and forth instead of jumping back to the start.
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new DecelerateInterpolator());
        pulseAnimator.addUpdateListener(this::applyButtonPulse);
        pulseAnimator.start();
    }

    private Drawable createDialogBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.WHITE, 0xFFFFF4D2});
        drawable.setCornerRadius(dpToPx(32));
        drawable.setStroke(dpToPx(2), 0x66FFFFFF);
        return drawable;
    }

    private void dismissOverlayOnClick(FrameLayout layer, View view) {
        if (!closing) {
            removeViewSafely(rootLayout, layer);
        }
    }

    private void startBreathAnimation() {
        // Starts only when no animator is held, whether or not the previous one is still running.
        if (titleText == null || scaleAnimator != null) {
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        scaleAnimator.setDuration(1650L);
        scaleAnimator.setRepeatCount(-1);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addUpdateListener(this::animateBadgePulse);
        scaleAnimator.start();
    }

    private View createLoadingView() {
        FrameLayout loadingView = new FrameLayout(this);
        loadingView.setClickable(false);
        LoadingFigureView figureView = new LoadingFigureView(this);
        FrameLayout.LayoutParams figureParams = new FrameLayout.LayoutParams(dpToPx(190), dpToPx(150));
        figureParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        figureParams.topMargin = dpToPx(38);
        loadingView.addView(figureView, figureParams);
        TextView label = new TextView(this);
        label.setText("涂色作品正在登场...");
        label.setTextSize(16);
        label.setTextColor(0xFFE2E8FF);
        label.setShadowLayer(dpToPx(2), 0, dpToPx(1), 0xAA334D9B);
        label.setGravity(Gravity.CENTER);
        label.setIncludeFontPadding(false);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, dpToPx(34));
        labelParams.gravity = Gravity.TOP;
        labelParams.topMargin = dpToPx(188);
        labelParams.leftMargin = dpToPx(32);
        labelParams.rightMargin = dpToPx(32);
        loadingView.addView(label, labelParams);
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    private void dismissOverlayOnTap(FrameLayout layer, View view) {
        if (!closing) {
            removeViewSafely(rootLayout, layer);
        }
    }

    private void startFocusSweep(View targetView) {
        // Any running swap animation is stopped before a new sweep takes over the focus views.
        stopSwapAnimation();
        // Pivots need real sizes, so nothing is animated on a view that has not been laid out yet.
        if (targetView == null || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return;
        }

        focusView = targetView;
        View badgeView = findEntryGroup(targetView);
        focusSubView = badgeView;
        targetView.animate().cancel();
        targetView.setPivotX(targetView.getWidth() / 2f);
        targetView.setPivotY(targetView.getHeight() / 2f);
        if (badgeView != null) {
            badgeView.animate().cancel();
            badgeView.setPivotX(badgeView.getWidth() / 2f);
            badgeView.setPivotY(badgeView.getHeight() / 2f);
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator = animator;
        animator.setDuration(5000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updated -> applyBounceAnimation(animator, targetView, badgeView, updated));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the current sweep may clear the shared focus state; an older animator that
                // ends after a newer sweep has started must leave the newer one's fields alone.
                if (sweepAnimator != animation) {
                    return;
                }
                sweepAnimator = null;
                focusView = null;
                focusSubView = null;
                resetViewTransforms(targetView, badgeView);
            }
        });
        animator.start();
    }

    private Drawable createGrayButtonBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFEFE8D8, 0xFFE2D7C2});
        drawable.setCornerRadius(dpToPx(31));
        drawable.setStroke(dpToPx(1), 0x88FFFFFF);
        return drawable;
    }

    // Consumes a click without acting on it.
    private static void ignoreClick(View view) {
    }
}
