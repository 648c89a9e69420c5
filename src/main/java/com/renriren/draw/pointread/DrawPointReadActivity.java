/*
 * Shows a screen of two to eight drawing cards that read aloud. Tapping a card highlights it,
 * speaks its word with Chinese and English descriptions, and shows a word bubble that opens
 * tracing practice; a card's speaker button plays its own voice segments. onCreate cleans the
 * drawing keys from the intent, builds the views, and hands the keys to a single background thread
 * that turns each key into a PointReadItem. The result is posted back to the main thread, where
 * the cards are created and laid out in a grid once the container has a size. Loads, delayed
 * membership prompts and voice completions each carry a counter value taken when they start, and a
 * callback is dropped if its counter has moved on, so pause, destroy and newer requests cancel
 * older ones.
 */
package com.renriren.draw.pointread;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.config.DrawConfigItem;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.entry.DrawEntry;
import com.renriren.draw.entry.DrawEntryFactory;
import com.renriren.draw.puzzle.PaperBackgroundView;
import com.renriren.draw.study.DrawStudyActivity;
import com.renriren.draw.study.DrawStudyDictionaryActivity;
import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.DrawStudyWordBubbleView;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.TraceSnapshotStore;
import com.renriren.draw.vip.FeatureTrials;
import com.renriren.draw.voicebase.DrawVoiceDownloadController;
import com.renriren.draw.voicebase.DrawVoiceResolver;
import com.renriren.draw.voicebase.VoicePlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds its whole view tree in code and passes the root FrameLayout to setContentView. The frame
 * ticker, the word bubble and the purchase overlay all hang off that root.
 */
public final class DrawPointReadActivity extends DanceImmersiveActivity {
    /**
     * Intent extra holding the list of drawing keys. onCreate trims the list, drops blanks and
     * repeats, keeps at most MAX_WORDS entries, and needs at least two to remain.
     */
    public static final String EXTRA_POINT_READ_KEYS =
            "point_read_drawing_keys";

    /**
     * Cap on the distinct Han characters sent to the character picker as its preselection.
     */
    private static final int MAX_HAN_CHARACTERS = 5;

    /**
     * Cap shared by the drawing keys taken from the intent and by the word ids gathered for the
     * pickers, so no more than eight cards can exist.
     */
    private static final int MAX_WORDS = 8;

    /**
     * Delay between frame ticks; 66 ms gives roughly 15 playback updates per second.
     */
    private static final long FRAME_INTERVAL_MS = 66L;

    /**
     * How long after a resume the first membership check waits before it runs.
     */
    private static final long PROMPT_DELAY_MS = 3000L;

    /**
     * Main-looper handler used for the frame ticker and the delayed prompt. It also carries
     * background load results and voice callbacks back to the UI thread. onDestroy removes every
     * message still queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One worker thread, so drawing loads run one after another. shutdownNow in onDestroy
     * interrupts a load in progress, and any late post from it is still filtered out by loadToken.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Cards in creation order. layoutCards uses this order to assign grid cells and to stagger the
     * entrance animation.
     */
    private final List<PlayableEntryView> cards =
            new ArrayList<>();

    /**
     * Maps each card to the data it was built from. Insertion order follows the cards, so the
     * words gathered for the pickers come out in screen order.
     */
    private final Map<PlayableEntryView, PointReadItem> itemByCard =
            new LinkedHashMap<>();

    /**
     * Turns config items into DrawEntry objects on the loader thread; nulled in onDestroy.
     */
    private DrawEntryFactory entryStore;

    private VoicePlayer speech;

    /**
     * Preloads a word's resources before practice opens; cancelled in onDestroy.
     */
    private DrawVoiceDownloadController voice;

    /**
     * Reads the saved tracing snapshots that decide whether a word counts as completed.
     */
    private TraceSnapshotStore traceRepository;

    private FrameLayout rootLayout;

    private FrameLayout cardContainer;

    /**
     * Full-width strip along the bottom that hosts the word bubble. It is hidden until a card is
     * selected and hidden again whenever the cards are rebuilt.
     */
    private FrameLayout bubbleContainer;

    private DrawStudyWordBubbleView wordBubble;

    private TextView loadingText;

    /**
     * Non-null exactly while the purchase overlay is attached; showVipPrompt checks it so a second
     * overlay is never stacked.
     */
    private FrameLayout vipOverlay;

    /**
     * Last trial status fetched. When consumable is true the screen stays usable and any overlay
     * is removed.
     */
    private FeatureTrials.TrialStatus vipStatus;

    /**
     * Card highlighted by the most recent tap, or null before the first selection or after a
     * rebuild.
     */
    private PlayableEntryView selectedCard;

    /**
     * Card whose speaker voice is playing and pulsing. It is cleared when that playback finishes
     * or is interrupted.
     */
    private PlayableEntryView pendingCard;

    /**
     * Item behind selectedCard; the word bubble and writing practice read from it.
     */
    private PointReadItem selectedItem;

    /**
     * Incremented for each load and in onDestroy. A finished load whose token no longer matches is
     * ignored.
     */
    private long loadToken;

    /**
     * Incremented on every schedule, pause and destroy, so only the latest delayed prompt callback
     * can act.
     */
    private int vipPromptToken;

    /**
     * Identifies the current speaker playback. It is bumped whenever playback is cleared or
     * finishes, so older completion callbacks no longer match.
     */
    private int voiceToken;

    /**
     * Set the first time the delayed check runs. After that no new delay is scheduled, and the
     * check reruns only on membership status changes.
     */
    private boolean vipPromptShown;

    private boolean resumed;

    /**
     * True while the frame ticker should keep rescheduling itself.
     */
    private boolean animating;

    /**
     * Keeps layoutCards to a single positioning and entrance animation per populateCards call.
     */
    private boolean laidOut;

    /**
     * Reschedules itself every FRAME_INTERVAL_MS while animating is true; clearing the flag or
     * removing the callback ends the loop. Only cards currently shown receive the new time, which
     * comes from uptimeMillis, a monotonic clock unaffected by wall-clock changes.
     */
    private final Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            if (!animating || isActivityGone()) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            for (PlayableEntryView card : cards) {
                if (card != null && card.isShown()) {
                    card.setPlaybackTime(now);
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    private void onBackClick(View v) {
        finish();
    }

    private void onDictionaryClick(View v) {
        openCharacterPicker();
    }

    private void onWordChallengeClick(View v) {
        openChallengePicker();
    }

    private void onBubbleClick(View v) {
        startWritingPractice();
    }

    /**
     * Reached through performClick in CardDragListener when a touch stays within the slop.
     */
    private void onCardClick(PlayableEntryView card, View v) {
        selectCard(card);
    }

    /**
     * Listener for the speaker button; it is registered only for items that have a sticker key.
     */
    private void onCardVoiceClick(
            PlayableEntryView card,
            PointReadItem item,
            View button
    ) {
        playCardVoice(card, item);
    }

    /**
     * Runs PROMPT_DELAY_MS after scheduleVipPrompt. A pause, destroy or newer schedule in between
     * changes vipPromptToken and turns this into a no-op.
     */
    private void onVipPromptDelay(int token) {
        if (token != vipPromptToken || !resumed || isActivityGone()) {
            return;
        }
        tryShowVipPrompt();
    }

    /**
     * Both FeatureTrials calls run on the same tap, in this order. The overlay stays attached
     * until removeVipOverlay runs after a consumable status is seen.
     */
    private void onVipPurchaseClick(View v) {
        FeatureTrials.showMembershipPage(this);
        FeatureTrials.openPurchasePage(this);
    }

    /**
     * Closes the whole screen, not just the overlay.
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Runs on the main thread through the handler post. A key can survive cleaning and still
     * produce no item, so the two-card minimum is checked again on the loaded list. For example,
     * three keys with one lacking study content still give two cards, but two keys with one
     * failure finish the activity.
     */
    private void onItemsLoaded(long token, List<PointReadItem> items) {
        if (token != loadToken || isActivityGone()) {
            return;
        }
        if (items.size() < 2) {
            Toast.makeText(
                    this,
                    "这些作品还在准备点读内容，换几幅试试吧",
                    Toast.LENGTH_SHORT
            ).show();
            finish();
            return;
        }
        populateCards(items);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Completion arrives through postVoiceFinished carrying the token captured when playback
     * started. Bumping voiceToken here makes a second completion for the same playback a no-op.
     */
    private void onVoiceFinished(int token) {
        if (token != voiceToken) {
            return;
        }
        PlayableEntryView done = pendingCard;
        pendingCard = null;
        voiceToken++;
        if (done != null) {
            done.setPulsing(false);
        }
    }

    /**
     * The key check comes before any helper is created, so an early finish leaves speech, voice
     * and entryStore null. onPause and onDestroy null-check them for that reason.
     */
    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        ArrayList<String> keys =
                sanitizeWordIds(
                        getIntent().getStringArrayListExtra(
                                EXTRA_POINT_READ_KEYS
                        )
                );
        if (keys.size() < 2) {
            Toast.makeText(this, "至少需要2幅作品才能开始点读", Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        entryStore = new DrawEntryFactory(this);
        speech = new VoicePlayer(this);
        voice = new DrawVoiceDownloadController(this);
        traceRepository = new TraceSnapshotStore(this);
        buildLayout();
        FeatureTrials.refreshMembership(this);
        loadItems(keys);
    }

    /**
     * Bumping vipPromptToken voids a pending delayed prompt. Animations and any voice are stopped
     * so nothing keeps running while the screen is not in front.
     */
    @Override
    protected void onPause() {
        resumed = false;
        vipPromptToken++;
        stopAnimations();
        clearPendingVoice();
        if (speech != null) {
            speech.stopAndReset();
        }
        super.onPause();
    }

    /**
     * The bubble's completed state is read again so that trace snapshots saved while this screen
     * was in the background show up. Each resume registers for membership changes and schedules a
     * delayed check, unless the check has already run once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        startAnimations();
        if (selectedItem != null && wordBubble != null) {
            wordBubble.setCompleted(isWordCompleted(selectedItem.word));
        }
        FeatureTrials.requireMembership(this, this::onVipStatusChanged);
        scheduleVipPrompt();
    }

    /**
     * Tokens are bumped before the executor shuts down, so a load that still posts its result, or
     * a queued prompt delay, is ignored. Cards are reset before the lists are cleared, and the
     * helpers are cancelled, released and nulled last.
     */
    @Override
    protected void onDestroy() {
        stopAnimations();
        clearPendingVoice();
        resumed = false;
        vipPromptToken++;
        loadToken++;
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        for (PlayableEntryView view : cards) {
            view.reset();
        }
        cards.clear();
        itemByCard.clear();
        if (voice != null) {
            voice.cancel();
        }
        if (speech != null) {
            speech.release();
        }
        voice = null;
        speech = null;
        entryStore = null;
        super.onDestroy();
    }

    /**
     * Children are added in drawing order: paper background, card container, top buttons, word
     * bubble strip, then loading text. Elevation lifts the bubble strip, and later the overlay,
     * above views added earlier.
     */
    private void buildLayout() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xFFFFFAED);
        rootLayout.addView(new PaperBackgroundView(this), createMatchParentParams());
        setContentView(rootLayout);

        cardContainer = new FrameLayout(this);
        // Clipping is off so that a selected card scaled up to 1.13, and cards sliding in, can
        // draw past the container's bounds.
        cardContainer.setClipChildren(false);
        cardContainer.setClipToPadding(false);
        rootLayout.addView(cardContainer, createMatchParentParams());

        createTopButtons();
        createWordBubble();

        loadingText = new TextView(this);
        loadingText.setText("✨  正在叫醒会说话的画...");
        loadingText.setTextSize(isTablet() ? 20f : 16f);
        loadingText.setTextColor(0xFF775737);
        loadingText.setTypeface(Typeface.DEFAULT_BOLD);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setIncludeFontPadding(false);
        FrameLayout.LayoutParams loadingParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(100)
                );
        loadingParams.gravity = Gravity.CENTER;
        loadingParams.leftMargin = dpToPx(24);
        loadingParams.rightMargin = dpToPx(24);
        rootLayout.addView(loadingText, loadingParams);
    }

    /**
     * Close sits at the top left and the other two buttons at the top right. The challenge
     * button's right margin leaves room for the dictionary button: on a phone, 14 dp margin plus
     * 46 dp width is 60 dp, so 70 dp leaves a 10 dp gap; on a tablet, 14 plus 56 is 70, so 82 dp
     * leaves 12 dp.
     */
    private void createTopButtons() {
        TextView close = createIconButton(
                "×",
                isTablet() ? 34 : 30,
                "关闭点读学习"
        );
        close.setOnClickListener(this::onBackClick);
        FrameLayout.LayoutParams closeParams =
                new FrameLayout.LayoutParams(
                        dpToPx(isTablet() ? 56 : 46),
                        dpToPx(isTablet() ? 56 : 46)
                );
        closeParams.gravity = Gravity.START | Gravity.TOP;
        closeParams.leftMargin = dpToPx(14);
        closeParams.topMargin = dpToPx(13);
        rootLayout.addView(close, closeParams);

        TextView dictionary = createIconButton(
                "田",
                isTablet() ? 24 : 20,
                "挑选我的汉字贴"
        );
        dictionary.setTypeface(Typeface.DEFAULT_BOLD);
        dictionary.setOnClickListener(this::onDictionaryClick);
        FrameLayout.LayoutParams dictionaryParams =
                new FrameLayout.LayoutParams(
                        dpToPx(isTablet() ? 56 : 46),
                        dpToPx(isTablet() ? 56 : 46)
                );
        dictionaryParams.gravity = Gravity.END | Gravity.TOP;
        dictionaryParams.rightMargin = dpToPx(14);
        dictionaryParams.topMargin = dpToPx(13);
        rootLayout.addView(dictionary, dictionaryParams);

        TextView challenge = createIconButton(
                "Aa",
                isTablet() ? 20 : 16,
                "选择单词达人挑战"
        );
        challenge.setTypeface(Typeface.DEFAULT_BOLD);
        challenge.setOnClickListener(this::onWordChallengeClick);
        FrameLayout.LayoutParams challengeParams =
                new FrameLayout.LayoutParams(
                        dpToPx(isTablet() ? 56 : 46),
                        dpToPx(isTablet() ? 56 : 46)
                );
        challengeParams.gravity = Gravity.END | Gravity.TOP;
        challengeParams.rightMargin = dpToPx(isTablet() ? 82 : 70);
        challengeParams.topMargin = dpToPx(13);
        rootLayout.addView(challenge, challengeParams);
    }

    /**
     * The strip is taller than the bubble it centres, 106 versus 88 dp on phones and 132 versus
     * 112 dp on tablets. With clipping off, this leaves room for the bubble's own elevation
     * shadow.
     */
    private void createWordBubble() {
        bubbleContainer = new FrameLayout(this);
        bubbleContainer.setVisibility(View.GONE);
        bubbleContainer.setClipChildren(false);
        bubbleContainer.setClipToPadding(false);
        bubbleContainer.setElevation(dpToPx(12));

        wordBubble = new DrawStudyWordBubbleView(this);
        wordBubble.setElevation(dpToPx(8));
        wordBubble.setContentDescription("点一下，进入这个单词的描写练习");
        wordBubble.setOnClickListener(this::onBubbleClick);
        int bubbleWidth = dpToPx(isTablet() ? 280 : 210);
        int bubbleHeight = dpToPx(isTablet() ? 112 : 88);
        FrameLayout.LayoutParams bubbleParams =
                new FrameLayout.LayoutParams(bubbleWidth, bubbleHeight);
        bubbleParams.gravity = Gravity.CENTER;
        bubbleContainer.addView(wordBubble, bubbleParams);

        FrameLayout.LayoutParams containerParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(isTablet() ? 132 : 106)
                );
        containerParams.gravity = Gravity.BOTTOM;
        containerParams.leftMargin = dpToPx(12);
        containerParams.rightMargin = dpToPx(12);
        containerParams.bottomMargin = dpToPx(6);
        rootLayout.addView(bubbleContainer, containerParams);
    }

    /**
     * The token is taken on the main thread before the work is queued, so the background result
     * can later be matched against the latest load.
     */
    private void loadItems(ArrayList<String> keys) {
        long token = ++loadToken;
        executor.execute(() -> loadItemsInBackground(keys, token));
    }

    /**
     * Runs on the executor thread and touches no view. Only the collected list goes back to the
     * main thread, through handler.post, together with the token it was started with.
     */
    private void loadItemsInBackground(ArrayList<String> keys, long token) {
        List<PointReadItem> collected = new ArrayList<>();
        DrawConfigRepository repository =
                DrawConfigRepository.getInstance(this);
        StudyContentLoader contentLoader =
                StudyContentLoader.getInstance(this);
        // Each key is tried on its own. A drawing without a template, without a word, or without
        // study content is skipped rather than failing the whole load.
        for (String key : keys) {
            try {
                DrawConfigItem item = repository.getDrawing(key);
                DrawEntry entry = entryStore.createEntry(item);
                if (entry == null || !entry.hasTemplate
                        || entry.template == null) {
                    continue;
                }
                String word = pickWordFromEntry(entry);
                if (word.isEmpty()) {
                    continue;
                }
                DrawStudyWord studyWord = contentLoader.getTrajectory(word);
                if (studyWord == null) {
                    continue;
                }
                PointReadItem point = new PointReadItem();
                point.entry = entry;
                point.word = word;
                point.studyWord = studyWord;
                // The template's voice path becomes the speaker key only when DrawVoiceResolver
                // reports remote keys for it. Otherwise stickerKey stays empty and the card's
                // speaker button is disabled.
                String stickerKey = trimText(
                        entry.template.getVoiceConfig().getPath()
                );
                if (DrawVoiceResolver.hasRemoteKeys(stickerKey)) {
                    point.stickerKey = stickerKey;
                }
                collected.add(point);
            } catch (Throwable ignored) {
                // A drawing that fails to load is skipped.
            }
        }

        handler.post(() -> onItemsLoaded(token, collected));
    }

    /**
     * Clears all selection and bubble state so nothing keeps pointing at old cards. Each card
     * starts with a placeholder size of 120 by 110 dp; its real size and position come from
     * layoutCards, posted so it runs after the container has been measured.
     */
    private void populateCards(List<PointReadItem> items) {
        cardContainer.removeAllViews();
        cards.clear();
        itemByCard.clear();
        selectedCard = null;
        selectedItem = null;
        bubbleContainer.setVisibility(View.GONE);
        laidOut = false;

        for (PointReadItem item : items) {
            PlayableEntryView card = new PlayableEntryView(this);
            card.bind(item.entry);
            card.setHighlighted(false, false);
            card.setOnClickListener(v -> onCardClick(card, v));
            // The touch listener consumes every event, so taps reach onCardClick only through its
            // performClick call.
            card.setOnTouchListener(new CardDragListener(card));
            card.setSpeakerEnabled(
                    !item.stickerKey.isEmpty(),
                    voiceButton -> onCardVoiceClick(card, item, voiceButton)
            );
            cardContainer.addView(
                    card,
                    new FrameLayout.LayoutParams(dpToPx(120), dpToPx(110))
            );
            cards.add(card);
            itemByCard.put(card, item);
        }
        cardContainer.post(this::layoutCards);
        startAnimations();
    }

    /**
     * Returns early until the container has a size, and runs once per populate because of laidOut.
     * Three or fewer cards form one column; more form two. Example at density 1 on a phone, with a
     * 400 by 600 px container and five cards: two columns, three rows, side margin 8, column gap
     * 6, row gap 10. Card width is (400 - 16 - 6) / 2 = 189, available height is 600 - 10 - 20 =
     * 570, card height is 190, total height 590, top offset 5, and the fifth card is centred at x
     * = 105.5.
     */
    private void layoutCards() {
        if (laidOut || cardContainer.getWidth() <= 0
                || cardContainer.getHeight() <= 0 || cards.isEmpty()) {
            return;
        }
        laidOut = true;
        int count = cards.size();
        int columns = count <= 3 ? 1 : 2;
        int rows = (count + columns - 1) / columns;
        // With one column, the side margin grows with container width (5.5 percent on phones, 6.5
        // percent on tablets) but never drops below 18 or 38 dp.
        float sideMargin = columns == 1
                ? Math.max(dpToPx(isTablet() ? 38 : 18), cardContainer.getWidth() * (isTablet() ? 0.065f : 0.055f))
                : dpToPx(isTablet() ? 18 : 8);
        float verticalMargin = dpToPx(isTablet() ? 10 : 5);
        // Despite its name, rowSpacing is the horizontal gap between the two columns; it is zero
        // when there is a single column.
        float rowSpacing = columns == 1 ? 0f : dpToPx(isTablet() ? 12 : 6);
        // cardSpacing is the vertical gap between rows; it shrinks when there are more than three
        // rows.
        float cardSpacing = dpToPx(rows <= 3 ? (isTablet() ? 18 : 10) : (isTablet() ? 10 : 6));
        float cardWidth = Math.max(
                dpToPx(100),
                (cardContainer.getWidth() - sideMargin * 2f - rowSpacing * Math.max(0, columns - 1)) / columns
        );
        float availableHeight = cardContainer.getHeight() - verticalMargin * 2f - cardSpacing * Math.max(0, rows - 1);
        // The floor height keeps cards usable when many rows share a short container.
        float cardHeight = Math.max(dpToPx(isTablet() ? 72 : 54), availableHeight / rows);
        float totalHeight = cardHeight * rows + cardSpacing * Math.max(0, rows - 1);
        float topOffset = (cardContainer.getHeight() - totalHeight) * 0.5f;
        for (int index = 0; index < cards.size(); index++) {
            PlayableEntryView card = cards.get(index);
            int row = index / columns;
            int column = index % columns;
            // A lone card in the last row of a two-column grid is centered.
            float x = columns == 2 && count % 2 == 1 && index == count - 1
                    ? (cardContainer.getWidth() - cardWidth) * 0.5f
                    : sideMargin + column * (cardWidth + rowSpacing);
            float y = topOffset + row * (cardHeight + cardSpacing);
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) card.getLayoutParams();
            layoutParams.width = Math.round(cardWidth);
            layoutParams.height = Math.round(cardHeight);
            card.setLayoutParams(layoutParams);
            card.setX(x);
            card.setY(y);
            // The current translation is kept as the end point, so each card slides up 12 dp into
            // its slot while fading in. Each card starts 45 ms after the one before it.
            float targetY = card.getTranslationY();
            card.setAlpha(0f);
            card.setTranslationY(targetY + dpToPx(12));
            card.animate()
                    .alpha(1f)
                    .translationY(targetY)
                    .setStartDelay(index * 45L)
                    .setDuration(260)
                    .setInterpolator(new DecelerateInterpolator(1.4f))
                    .start();
        }
    }

    /**
     * Ignores cards without study content. The previous card is un-highlighted unless it is the
     * same card. The new card is brought to front before scaling so its enlarged frame draws over
     * its neighbours. The scale and the clamped position keep the enlarged card inside the
     * container. Speaker playback is cleared before the word is spoken with its two descriptions.
     */
    private void selectCard(PlayableEntryView card) {
        PointReadItem item = itemByCard.get(card);
        if (item == null || item.studyWord == null) {
            return;
        }
        try {
            card.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
            // Haptic feedback failures are ignored.
        }
        PlayableEntryView old = selectedCard;
        if (old != null && old != card) {
            old.setHighlighted(false, true);
        }
        selectedCard = card;
        selectedItem = item;
        card.bringToFront();
        float restingScale = computeCardScale(card);
        card.applyState(
                true,
                true,
                restingScale,
                clampX(card, restingScale, card.getX()),
                clampY(card, restingScale, card.getY())
        );
        showWordBubble(item);
        clearPendingVoice();
        speech.stopAndReset();
        speech.playStudyMixed(
                item.word,
                item.studyWord.getChineseDesc(),
                item.studyWord.getEnglishDesc(),
                null
        );
    }

    /**
     * Interrupts any earlier playback first, so only one card pulses at a time. The captured token
     * travels with the completion callback. If another playback or a selection starts before that
     * callback arrives, the token no longer matches, and the earlier pulse has already been
     * switched off by clearPendingVoice.
     */
    private void playCardVoice(PlayableEntryView card, PointReadItem item) {
        if (item == null || item.stickerKey.isEmpty() || speech == null) {
            return;
        }
        try {
            card.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } catch (Throwable ignored) {
            // Haptic feedback failures are ignored.
        }
        card.bringToFront();
        clearPendingVoice();
        speech.stopAndReset();
        pendingCard = card;
        card.setPulsing(true);
        int token = ++voiceToken;
        speech.playWordSegments(
                item.stickerKey,
                () -> postVoiceFinished(token)
        );
    }

    /**
     * Reads the selected item at tap time and silences voice before leaving. The step counts of
     * the Chinese and English sequences serve as version numbers, with 0 when a language has no
     * sequence.
     */
    private void startWritingPractice() {
        PointReadItem item = selectedItem;
        if (item == null || item.studyWord == null || item.word.isEmpty()) {
            return;
        }
        clearPendingVoice();
        speech.stopAndReset();
        DrawStudyWord.StepSequence chinese =
                item.studyWord.getSteps(DrawStudyLanguage.CHINESE);
        DrawStudyWord.StepSequence english =
                item.studyWord.getSteps(DrawStudyLanguage.ENGLISH);
        int chineseVersion = chinese == null ? 0 : chinese.getStepCount();
        int englishVersion = english != null ? english.getStepCount() : 0;
        // Opens the practice screen once the word's resources are ready.
        voice.preloadWord(
                item.word,
                chineseVersion,
                englishVersion,
                () -> openStudyFromItem(item)
        );
    }

    /**
     * Cancelling the running animation lets a quick second tap restart from the current state. The
     * fade-in start values are set only when the strip was hidden, so switching cards while the
     * bubble is visible does not make it flash.
     */
    private void showWordBubble(PointReadItem item) {
        wordBubble.setWord(
                item.studyWord.getChineseDesc(),
                item.studyWord.getEnglishDesc()
        );
        wordBubble.setCompleted(isWordCompleted(item.word));
        bubbleContainer.animate().cancel();
        if (bubbleContainer.getVisibility() != View.VISIBLE) {
            bubbleContainer.setVisibility(View.VISIBLE);
            bubbleContainer.setAlpha(0f);
            bubbleContainer.setTranslationY(dpToPx(24));
        }
        bubbleContainer.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Does nothing before cards exist, so a resume during loading starts nothing, and
     * populateCards calls this again once cards are built. Removing the ticker before posting it
     * keeps a single loop running.
     */
    private void startAnimations() {
        if (animating || cards.isEmpty()) {
            return;
        }
        animating = true;
        for (PlayableEntryView card : cards) {
            card.setPreviewActive(true);
        }
        handler.removeCallbacks(frameTicker);
        handler.post(frameTicker);
    }

    /**
     * Can be called repeatedly. Clearing animating also makes an already queued tick return
     * without rescheduling itself.
     */
    private void stopAnimations() {
        animating = false;
        handler.removeCallbacks(frameTicker);
        for (PlayableEntryView card : cards) {
            card.setPreviewActive(false);
        }
    }

    /**
     * Skipped once the check has run or while the screen is not resumed. Each schedule takes a
     * fresh token, which voids any earlier delay.
     */
    private void scheduleVipPrompt() {
        if (vipPromptShown || rootLayout == null || !resumed
                || isActivityGone()) {
            return;
        }
        int token = ++vipPromptToken;
        handler.postDelayed(() -> onVipPromptDelay(token), PROMPT_DELAY_MS);
    }

    /**
     * The first run uses up a trial through usePointRead and marks the check as done. Later runs
     * fetch the status again only while the stored one is not consumable. A consumable status
     * removes any overlay and leaves reading usable; otherwise voice is stopped and the purchase
     * overlay is shown.
     */
    private void tryShowVipPrompt() {
        if (isActivityGone()) {
            return;
        }
        if (!vipPromptShown) {
            vipPromptShown = true;
            vipStatus = FeatureTrials.usePointRead(this);
        } else if (vipStatus == null || !vipStatus.consumable) {
            vipStatus = FeatureTrials.getPointReadStatus(this);
        }
        if (vipStatus != null && vipStatus.consumable) {
            removeVipOverlay();
            return;
        }
        clearPendingVoice();
        if (speech != null) {
            speech.stopAndReset();
        }
        showVipPrompt();
    }

    /**
     * Only one overlay can exist, because vipOverlay is checked first. The overlay is clickable,
     * so touches stop there instead of reaching the cards, and its 30 dp elevation puts it above
     * the bubble strip. Panel width is the smaller of screen width minus 40 dp and a cap of 365 or
     * 460 dp; a 360 dp phone, for example, gets 320 dp.
     */
    private void showVipPrompt() {
        if (vipOverlay != null || rootLayout == null || isActivityGone()) {
            return;
        }
        FrameLayout overlay = new FrameLayout(this);
        vipOverlay = overlay;
        overlay.setBackgroundColor(0x70000000);
        overlay.setClickable(true);
        overlay.setElevation(dpToPx(30));
        rootLayout.addView(overlay, createMatchParentParams());

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(dpToPx(isTablet() ? 34 : 24), dpToPx(isTablet() ? 29 : 22),
                dpToPx(isTablet() ? 34 : 24), dpToPx(isTablet() ? 22 : 17));
        panel.setClickable(true);
        panel.setElevation(dpToPx(12));
        panel.setAlpha(0f);
        panel.setScaleX(0.90f);
        panel.setScaleY(0.90f);
        panel.setBackground(createCardBackground(0xFFFFFEF8, 0xFFE7F6FF, 30));
        int panelWidth = Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(40), dpToPx(isTablet() ? 460 : 365));
        overlay.addView(panel, new FrameLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = createTextView("♛  点读乐园", isTablet() ? 18f : 14f, 0xFF326B91, true);
        badge.setBackground(createCardBackground(0xFFD9F1FF, 0xFFBEE6FF, 17));
        panel.addView(badge, new LinearLayout.LayoutParams(dpToPx(isTablet() ? 210 : 160), dpToPx(isTablet() ? 42 : 32)));

        TextView title = createTextView("今天的点读体验完成啦", isTablet() ? 28f : 22f, 0xFF4C5662, true);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 58 : 46));
        titleParams.topMargin = dpToPx(8);
        panel.addView(title, titleParams);

        TextView description = createTextView("开通统一会员，继续点读全部简笔画，\n畅享绘画、绘本等四大成长权益。", isTablet() ? 18f : 14f, 0xFF607284, false);
        description.setLineSpacing(dpToPx(4), 1f);
        panel.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 76 : 58)));

        TextView primary = createTextView("✨  开通会员，继续点读", isTablet() ? 19f : 15.5f, Color.WHITE, true);
        primary.setClickable(true);
        primary.setBackground(createCardBackground(0xFF65C6EF, 0xFF777CE3, 27));
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 68 : 58));
        primaryParams.topMargin = dpToPx(8);
        panel.addView(primary, primaryParams);

        TextView secondary = createTextView("返回挑选作品", isTablet() ? 17f : 14f, 0xFF70879A, false);
        secondary.setClickable(true);
        panel.addView(secondary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 50 : 40)));

        primary.setOnClickListener(this::onVipPurchaseClick);
        secondary.setOnClickListener(this::onCloseClick);
        panel.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(230)
                .setInterpolator(new OvershootInterpolator(0.75f))
                .start();
    }

    /**
     * The field is cleared first so showVipPrompt can build a new overlay later. The view is
     * removed only if it is still attached to rootLayout.
     */
    private void removeVipOverlay() {
        View overlay = vipOverlay;
        vipOverlay = null;
        if (overlay != null && overlay.getParent() == rootLayout) {
            rootLayout.removeView(overlay);
        }
    }

    /**
     * Registered in onResume. runOnUiThread moves the check onto the UI thread, whichever thread
     * delivers the callback.
     */
    private void onVipStatusChanged() {
        runOnUiThread(this::showVipPromptIfNeeded);
    }

    /**
     * Acts only after the first delayed check and only while the stored status is not consumable.
     * A status change can then remove the overlay once a trial or membership makes reading
     * consumable.
     */
    private void showVipPromptIfNeeded() {
        if (isActivityGone()) {
            return;
        }
        if (vipPromptShown && (vipStatus == null || !vipStatus.consumable)) {
            tryShowVipPrompt();
        }
    }

    /**
     * Bumps voiceToken even when nothing is pending, so any completion already on its way is
     * discarded.
     */
    private void clearPendingVoice() {
        voiceToken++;
        PlayableEntryView pending = pendingCard;
        pendingCard = null;
        if (pending != null) {
            pending.setPulsing(false);
        }
    }

    /**
     * The player's completion is moved onto the main handler so pendingCard is only changed on the
     * UI thread.
     */
    private void postVoiceFinished(int token) {
        handler.post(() -> onVoiceFinished(token));
    }

    private void openStudyFromItem(PointReadItem item) {
        openStudyActivity(item);
    }

    /**
     * The isActivityGone check matters because this runs from the preload callback, which can
     * arrive after the screen has closed. SINGLE_TOP and NO_ANIMATION make the switch to practice
     * immediate.
     */
    private void openStudyActivity(PointReadItem item) {
        if (item == null || item.entry == null || item.entry.item == null
                || isActivityGone()) {
            return;
        }
        Intent intent = new Intent(this, DrawStudyActivity.class);
        intent.putExtra("study_word_id", item.word);
        intent.putExtra(
                "study_drawing_key",
                item.entry.item.getDrawingKey()
        );
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION
        );
        startActivity(intent);
        try {
            overridePendingTransition(0, 0);
        } catch (Throwable ignored) {
            // Failing to suppress the transition is not fatal.
        }
    }

    /**
     * Opens the dictionary in mode 1 as a character-sticker picker. The preselection extra is
     * added only when at least one Han character was found.
     */
    private void openCharacterPicker() {
        if (isActivityGone()) {
            return;
        }
        Intent intent = new Intent(
                this,
                DrawStudyDictionaryActivity.class
        );
        intent.putExtra(
                "draw_study_dictionary_mode",
                1
        );
        intent.putExtra(
                "draw_character_sticker_picker",
                true
        );
        ArrayList<String> characters = collectPreselectedCharacters();
        if (!characters.isEmpty()) {
            intent.putStringArrayListExtra(
                    "draw_character_preselected_characters",
                    characters
            );
        }
        startActivity(intent);
    }

    /**
     * Opens the dictionary in mode 2 as the word challenge picker, preselecting up to MAX_WORDS
     * word ids from the cards when there are any.
     */
    private void openChallengePicker() {
        if (isActivityGone()) {
            return;
        }
        Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
        intent.putExtra(
                "draw_study_dictionary_mode",
                2
        );
        intent.putExtra(
                "draw_word_master_challenge_picker",
                true
        );
        ArrayList<String> words = collectWordIds();
        if (!words.isEmpty()) {
            intent.putStringArrayListExtra(
                    "draw_word_master_preselected_word_ids",
                    words
            );
        }
        startActivity(intent);
    }

    /**
     * Looks each word up again through StudyContentLoader on the main thread, since it runs from a
     * click, and takes Han characters from its Chinese description in order. A lookup that throws
     * or returns null skips that word. For example, descriptions giving three and then four new
     * characters stop at five in total.
     */
    private ArrayList<String> collectPreselectedCharacters() {
        LinkedHashSet<String> characters = new LinkedHashSet<>();
        ArrayList<String> words = collectWordIds();
        if (words.isEmpty()) {
            return new ArrayList<>();
        }
        StudyContentLoader contentLoader =
                StudyContentLoader.getInstance(this);
        for (String word : words) {
            DrawStudyWord studyWord;
            try {
                studyWord = contentLoader.getTrajectory(word);
            } catch (Throwable ignored) {
                continue;
            }
            if (studyWord == null) {
                continue;
            }
            collectHanCharacters(characters, studyWord.getChineseDesc());
            if (characters.size() >= MAX_HAN_CHARACTERS) {
                break;
            }
        }
        return new ArrayList<>(characters);
    }

    /**
     * Visits items in card order and stops as soon as MAX_WORDS distinct words are gathered; the
     * set drops repeats shared by several drawings.
     */
    private ArrayList<String> collectWordIds() {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        for (PointReadItem item : itemByCard.values()) {
            if (item == null || item.entry == null) {
                continue;
            }
            collectWordsFromEntry(words, item.entry);
            if (words.size() >= MAX_WORDS) {
                break;
            }
        }
        return new ArrayList<>(words);
    }

    /**
     * Prefers the template's study word ids. The drawing's tags are used only when the template
     * gives none, and collection stops once the set reaches MAX_WORDS.
     */
    private void collectWordsFromEntry(
            LinkedHashSet<String> words,
            DrawEntry entry
    ) {
        if (words == null || entry == null || words.size() >= MAX_WORDS) {
            return;
        }
        boolean collectedStudyIds = false;
        if (entry.template != null) {
            List<String> studyWordIds = entry.template.getStudyWordIds();
            if (studyWordIds != null && !studyWordIds.isEmpty()) {
                addWords(words, studyWordIds);
                collectedStudyIds = true;
            }
        }
        // Tags are only a fallback when the template has no study words.
        if (words.size() >= MAX_WORDS || collectedStudyIds
                || entry.item == null) {
            return;
        }
        addWords(words, entry.item.getTags());
    }

    /**
     * Trims each value and skips blanks. A duplicate leaves the set unchanged, and adding stops as
     * soon as the set holds MAX_WORDS entries.
     */
    private void addWords(LinkedHashSet<String> target, List<String> values) {
        if (target == null || values == null || values.isEmpty()) {
            return;
        }
        for (String value : values) {
            String word = trimText(value);
            if (word.isEmpty()) {
                continue;
            }
            target.add(word);
            if (target.size() >= MAX_WORDS) {
                return;
            }
        }
    }

    /**
     * Used for the drawing keys. It trims each value, drops blanks and repeats, keeps first-seen
     * order, and stops at MAX_WORDS; for example, [" a ", "a", "", "b"] becomes ["a", "b"]. A null
     * list gives an empty result.
     */
    private ArrayList<String> sanitizeWordIds(List<String> source) {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        if (source != null) {
            for (String value : source) {
                String word = trimText(value);
                if (!word.isEmpty()) {
                    words.add(word);
                }
                if (words.size() >= MAX_WORDS) {
                    break;
                }
            }
        }
        return new ArrayList<>(words);
    }

    /**
     * Walks the text by code point, so a character needing two chars is tested and added whole.
     * Latin letters, digits, spaces and other non-Han code points are skipped, and repeats are
     * absorbed by the set.
     */
    private void collectHanCharacters(Set<String> target, String text) {
        if (target == null || target.size() >= MAX_HAN_CHARACTERS) {
            return;
        }
        String safe = trimText(text);
        if (safe.isEmpty()) {
            return;
        }
        for (int index = 0; index < safe.length();) {
            int codePoint = safe.codePointAt(index);
            if (Character.UnicodeScript.of(codePoint)
                    == Character.UnicodeScript.HAN) {
                target.add(new String(Character.toChars(codePoint)));
                if (target.size() >= MAX_HAN_CHARACTERS) {
                    return;
                }
            }
            index += Character.charCount(codePoint);
        }
    }

    /**
     * Takes the first study word id, falling back to the first tag, and returns an empty string
     * when neither exists; the loader skips a drawing with an empty word. A blank first entry also
     * yields an empty word instead of falling through to the next entry.
     */
    private String pickWordFromEntry(DrawEntry entry) {
        if (entry != null && entry.template != null
                && !entry.template.getStudyWordIds().isEmpty()) {
            return trimText(entry.template.getStudyWordIds().get(0));
        }
        if (entry != null && entry.item != null
                && !entry.item.getTags().isEmpty()) {
            return trimText(entry.item.getTags().get(0));
        }
        return "";
    }

    /**
     * A word counts as completed only when both the Chinese and English snapshots exist and are
     * non-empty according to isEmpty2. Any failure while loading reports the word as not
     * completed.
     */
    private boolean isWordCompleted(String word) {
        try {
            DrawStudyTraceView.PracticeSnapshot chinese =
                    traceRepository.loadSnapshot(
                            word,
                            DrawStudyLanguage.CHINESE
                    );
            DrawStudyTraceView.PracticeSnapshot english =
                    traceRepository.loadSnapshot(
                            word,
                            DrawStudyLanguage.ENGLISH
                    );
            return chinese != null && !chinese.isEmpty2()
                    && english != null && !english.isEmpty2();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Maps null to an empty string, so callers can test isEmpty without a null check.
     */
    private String trimText(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Two-colour gradient from top left to bottom right with a rounded corner given in dp and a 1
     * dp outline.
     */
    private GradientDrawable createCardBackground(
            int startColor,
            int endColor,
            float radiusDp
    ) {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{startColor, endColor}
        );
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setStroke(dpToPx(1), 0x55FFFFFF);
        return drawable;
    }

    /**
     * Rounded, slightly raised text button used for the top controls. The description is what
     * accessibility services read, since the visible text is a single symbol.
     */
    private TextView createIconButton(
            String text,
            float sizeSp,
            String description
    ) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextSize(sizeSp);
        button.setTextColor(0xFF745338);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setContentDescription(description);
        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFFFFFF, 0xFFFFF5E3}
        );
        background.setCornerRadius(dpToPx(30));
        background.setStroke(dpToPx(1), 0x467A5B3D);
        button.setBackground(background);
        button.setElevation(dpToPx(3));
        return button;
    }

    private TextView createTextView(
            String text,
            float sizeSp,
            int color,
            boolean bold
    ) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    private FrameLayout.LayoutParams createMatchParentParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Rounds to whole pixels; for example, 46 dp at density 2.75 is 126.5, which becomes 127 px.
     */
    @Override
    protected int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Treats any device whose smallest screen width is at least 600 dp as a tablet, whatever its
     * orientation.
     */
    @Override
    protected boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Checks both flags because finish() can already be pending before the activity is destroyed.
     */
    private boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * If minimum exceeds maximum the result is minimum; clampCardPosition handles that case before
     * calling.
     */
    private float clamp(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * Positions are the unscaled left or top edge, so half the extra size a scale above 1 adds is
     * reserved on each side, plus a 2 dp margin. Example at density 1: card 200, container 400,
     * scale 1.13 gives overflowHalf 13, range 15 to 185. When the card cannot fit, it is centred,
     * or placed at 0 if it is larger than the container.
     */
    private float clampCardPosition(
            float desired,
            float cardSize,
            float containerSize,
            float scale
    ) {
        float safeScale = Math.max(1f, scale);
        float overflowHalf = (safeScale - 1f) * cardSize * 0.5f;
        float safety = dpToPx(2);
        float minimum = safety + overflowHalf;
        float maximum = containerSize - safety - cardSize - overflowHalf;
        if (maximum < minimum) {
            return Math.max(0f, (containerSize - cardSize) * 0.5f);
        }
        return clamp(desired, minimum, maximum);
    }

    /**
     * Falls back to the desired value when either view is missing; otherwise it clamps
     * horizontally against the container width.
     */
    private float clampX(
            PlayableEntryView card,
            float scale,
            float desired
    ) {
        if (card == null || cardContainer == null) {
            return desired;
        }
        return clampCardPosition(
                desired,
                card.getWidth(),
                cardContainer.getWidth(),
                scale
        );
    }

    /**
     * Same as clampX, but along the vertical axis.
     */
    private float clampY(
            PlayableEntryView card,
            float scale,
            float desired
    ) {
        if (card == null || cardContainer == null) {
            return desired;
        }
        return clampCardPosition(
                desired,
                card.getHeight(),
                cardContainer.getHeight(),
                scale
        );
    }

    /**
     * Enlarges a selected card up to 13 percent, but never beyond what fits with a 2 dp margin and
     * never below 1. For example, a 189 by 190 card in a 400 by 600 container fits 2.1 times, so
     * the result is 1.13; a 390 px wide card fits 1.015. Returns 1 before layout.
     */
    private float computeCardScale(PlayableEntryView card) {
        if (card == null || card.getWidth() <= 0 || card.getHeight() <= 0
                || cardContainer == null
                || cardContainer.getWidth() <= 0
                || cardContainer.getHeight() <= 0) {
            return 1f;
        }
        float margin = dpToPx(2);
        float fit = Math.min(
                (cardContainer.getWidth() - margin * 2f) / card.getWidth(),
                (cardContainer.getHeight() - margin * 2f) / card.getHeight()
        );
        return Math.max(1f, Math.min(1.13f, fit));
    }

    /**
     * Data for one card. The strings default to empty, so the isEmpty checks elsewhere never meet
     * null.
     */
    private static final class PointReadItem {
        DrawEntry entry;

        String word = "";

        DrawStudyWord studyWord;

        String stickerKey = "";
    }

    /**
     * Lets a card be dragged around its container while still reporting taps, because it consumes
     * every touch event itself.
     */
    private final class CardDragListener implements View.OnTouchListener {
        private final PlayableEntryView card;

        private final int touchSlop;

        private float downRawX;

        private float downRawY;

        private float startViewX;

        private float startViewY;

        private boolean dragging;

        CardDragListener(PlayableEntryView view) {
            card = view;
            // Minimum finger travel, in pixels for this device, before a touch counts as a drag.
            touchSlop =
                    ViewConfiguration.get(DrawPointReadActivity.this)
                            .getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event == null) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are stored because the card moves during the drag,
                    // which would shift view-relative coordinates.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startViewX = card.getX();
                    startViewY = card.getY();
                    dragging = false;
                    card.bringToFront();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = event.getRawX() - downRawX;
                    float deltaY = event.getRawY() - downRawY;
                    // Once the finger has travelled more than the slop from the down point,
                    // dragging stays on for the rest of the gesture.
                    if (!dragging
                            && Math.hypot(deltaX, deltaY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // The current scale, never below 1, is used for clamping, so an enlarged
                        // selected card stays inside the container while dragged.
                        float scale = Math.max(
                                1f,
                                Math.max(card.getScaleX(), card.getScaleY())
                        );
                        card.setX(
                                clampX(card, scale, startViewX + deltaX)
                        );
                        card.setY(
                                clampY(card, scale, startViewY + deltaY)
                        );
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A touch that never passed the slop counts as a tap.
                    if (!dragging) {
                        card.performClick();
                    }
                    return true;
                // Cancel and any other actions are consumed without producing a click.
                default:
                    return true;
            }
        }
    }
}
