package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.coloring.ColoringWork;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private static final String PREF_SCROLL_Y_KEY = "melreVexFinderScrollY";
    private static final int COLOR_HOME = 0xFF594536;
    private static final int COLOR_WILD = 0xFF6B4D29;
    private static final int COLOR_BIRDS = 0xFFBECBEA;
    /**
     * Each category holds a key, a label, a background color, id tokens and alternate name tokens.
     * Ids such as duck, hedgehog and yak appear in several categories, so the categories overlap
     * rather than split the animals into groups.
     */
    private static final Category[] CATEGORIES = new Category[] {
        new Category("home", "\ud83d\udc3e \u5bb6\u517b\u52a8\u7269", 0xFFFFE8CF,
            new String[] {"dog", "dogpuppy", "cat", "rabbit", "hamster", "guineapig", "ferret", "hedgehog", "cow",
            "cowcalf", "horse", "sheep", "goat", "yak", "babyyak", "youngyak", "yakcalf", "domesticyak", "tibetanyak",
            "pig", "peppapig", "peppa", "chicken", "rooster", "henchick", "duck", "geese", "donkey", "lama",
            "guineafowl", "quail", "japanesequail", "domesticquail", "babyquail", "quailchick"},
            new String[] {"\u5c0f\u72d7", "\u72d7", "\u5c0f\u732b", "\u732b", "\u5154", "\u4ed3\u9f20", "\u8c5a\u9f20",
            "\u96ea\u8c82", "\u5976\u725b", "\u7ef5\u7f8a", "\u5c71\u7f8a", "\u5c0f\u7f8a", "\u5c0f\u9a6c",
            "\u5c0f\u732a", "\u516c\u9e21", "\u6bcd\u9e21", "\u7266\u725b", "\u5c0f\u7266\u725b", "\u85cf\u7266\u725b",
            "\u9ad8\u539f\u7266\u725b", "\u5c0f\u9e21", "\u9e2d", "\u9e45", "\u9a74", "\u7f8a\u9a7c", "\u9e4c\u9e51",
            "\u5c0f\u9e4c\u9e51"}),
        new Category("wild", "\ud83e\udd81 \u9646\u5730\u91ce\u751f\u52a8\u7269", 0xFFE7F0D5,
            new String[] {"giantpanda", "panda", "fox", "deer", "koala", "monkey", "gorilla", "gibbon", "wolf", "boar",
            "lion", "tiger", "blackjaguar", "elephant", "giraffe", "kangaroo", "bison", "zebra", "camel", "bear",
            "squirrel", "hedgehog", "lama", "hippo", "beaver", "yak", "wildyak", "tibetanyak", "himalayanyak",
            "qinghaiyak", "xerus", "babyxerus", "xerusbaby", "africanxerus", "africangroundsquirrel",
            "capegroundsquirrel", "stripedgroundsquirrel", "unstripedgroundsquirrel", "groundsquirrel",
            "africansquirrel", "xerusinauris", "xeruserythropus", "raccoon", "badger", "otter", "pangolin", "meerkat",
            "sloth", "rhinoceros", "rhino", "cheetah", "leopard", "antelope", "elk"},
            new String[] {"\u718a\u732b", "\u72d0\u72f8", "\u6885\u82b1\u9e7f", "\u9e8b\u9e7f", "\u8003\u62c9", "\u7334",
            "\u7329\u7329", "\u72fc", "\u91ce\u732a", "\u72ee", "\u864e", "\u8c79", "\u5927\u8c61",
            "\u957f\u9888\u9e7f", "\u888b\u9f20", "\u91ce\u725b", "\u6591\u9a6c", "\u9a86\u9a7c", "\u68d5\u718a",
            "\u5317\u6781\u718a", "\u677e\u9f20", "\u523a\u732c", "\u7266\u725b", "\u91ce\u7266\u725b",
            "\u85cf\u7266\u725b", "\u9ad8\u539f\u7266\u725b", "yak", "\u975e\u6d32\u677e\u9f20",
            "\u975e\u6d32\u975e\u6d32\u677e\u9f20", "\u5f00\u666e\u975e\u6d32\u677e\u9f20",
            "\u6761\u7eb9\u975e\u6d32\u677e\u9f20", "\u975e\u6d32\u677e\u9f20", "\u5730\u6816\u677e\u9f20", "xerus",
            "ground squirrel", "\u6cb3\u9a6c", "\u6cb3\u72f8", "\u6d63\u718a", "\u737e", "\u6c34\u736d",
            "\u7a7f\u5c71\u7532", "\u72d0\u7374", "\u6811\u61d2", "\u7280\u725b", "\u7f9a\u7f8a"}),
        new Category("birds", "\ud83e\udd9c \u9e1f\u7c7b", 0xFFE3F1FF,
            new String[] {"bluejay", "blackbird", "dove", "hoopoe", "eagle", "pelican", "swan", "duck", "geese",
            "flamingo", "penquin", "penguin", "chicken", "rooster", "henchick", "guineafowl", "ostrich", "seagull",
            "sea_gull", "owl", "parrot", "peacock", "emu", "crane", "quail", "japanesequail", "domesticquail",
            "commonquail", "coturnixquail", "chinesequail", "buttonquail", "kingquail", "californiaquail",
            "bobwhitequail", "babyquail", "quailchick", "vulture", "babyvulture", "vulturechick", "griffonvulture",
            "eurasiangriffon", "himalayangriffonvulture", "cinereousvulture", "blackvulture", "turkeyvulture",
            "egyptianvulture", "beardedvulture", "lammergeier", "kingvulture", "whitebackedvulture", "redheadedvulture",
            "hoodedvulture", "condor", "andeancondor", "californiacondor"},
            new String[] {"\u9e1f", "\u9e70", "\u9e66\u9e49", "\u9e2d", "\u9e45", "\u5929\u9e45", "\u9e35\u9e1f",
            "\u4f01\u9e45", "\u6d77\u9e25", "\u7fe0\u9e1f", "\u706b\u70c8\u9e1f", "\u9e3d", "\u9e21", "\u96c0",
            "\u5b54\u96c0", "\u9e64", "\u67ad", "\u732b\u5934\u9e70", "\u9e48\u9e55", "\u9e4c\u9e51",
            "\u5c0f\u9e4c\u9e51", "quail", "\u79c3\u9e6b", "\u5140\u9e6b", "\u80e1\u5140\u9e6b", "\u9ed1\u5140\u9e6b",
            "\u57c3\u53ca\u79c3\u9e6b", "\u767d\u80cc\u5140\u9e6b", "\u5b89\u7b2c\u65af\u795e\u9e6b",
            "\u52a0\u5dde\u795e\u9e6b", "vulture", "condor"}),
        new Category("water", "\ud83d\udc2c \u6c34\u751f\u52a8\u7269", 0xFFDDF4F6,
            new String[] {"goldfish", "crab", "dolphin", "beaver", "pelican", "swan", "duck", "geese", "flamingo",
            "hippo", "penquin", "penguin", "turtle", "frog", "tadpole", "seal", "sea_lion", "sealion", "shark", "whale",
            "starfish", "octopus", "urchin", "seaurchin", "babyurchin", "urchinbaby", "purpleseaurchin", "purpleurchin",
            "greenseaurchin", "redseaurchin", "pencilurchin", "pencilseaurchin", "hearturchin", "sanddollar",
            "longspinedseaurchin", "giantoctopus", "giantpacificoctopus", "pacificoctopus", "commonoctopus",
            "redoctopus", "blueoctopus", "blueringedoctopus", "mimicoctopus", "coconutoctopus", "dumbooctopus",
            "veinedoctopus", "babyoctopus", "octopusbaby", "octopi", "jellyfish", "moonjellyfish", "crystaljellyfish",
            "boxjellyfish", "lionmanejellyfish", "babyjellyfish", "jellyfishbaby", "jelly", "seajelly", "shrimp",
            "otter", "pufferfish", "clownfish", "sea_horse", "seahorse", "newt", "babynewt", "newtbaby", "easternnewt",
            "firebellynewt", "firebelliednewt", "crestednewt", "smoothnewt", "alpinenewt", "axolotl", "babyaxolotl",
            "mantaray", "ray", "crocodile", "orca"},
            new String[] {"\u9c7c", "\u9ca8", "\u9cb8", "\u6d77\u8c5a", "\u6d77\u8c79", "\u6d77\u72ee", "\u6d77\u9a6c",
            "\u6c34\u6bcd", "\u6d77\u6708\u6c34\u6bcd", "\u6708\u4eae\u6c34\u6bcd", "\u706f\u5854\u6c34\u6bcd",
            "\u7bb1\u6c34\u6bcd", "jellyfish", "\u7ae0\u9c7c", "\u5c0f\u7ae0\u9c7c", "\u5de8\u578b\u7ae0\u9c7c",
            "\u62df\u6001\u7ae0\u9c7c", "\u6930\u5b50\u7ae0\u9c7c", "\u84dd\u73af\u7ae0\u9c7c",
            "\u5c0f\u98de\u8c61\u7ae0\u9c7c", "octopus", "\u9c7f\u9c7c", "\u8783\u87f9", "\u9f99\u867e", "\u867e",
            "\u6d77\u661f", "\u6d77\u80c6", "\u5c0f\u6d77\u80c6", "\u7d2b\u6d77\u80c6", "\u7eff\u6d77\u80c6",
            "\u7ea2\u6d77\u80c6", "\u94c5\u7b14\u6d77\u80c6", "\u957f\u523a\u6d77\u80c6", "\u9a6c\u7caa\u6d77\u80c6",
            "urchin", "sea urchin", "\u6d77\u9f9f", "\u4f01\u9e45", "\u6cb3\u9a6c", "\u6cb3\u72f8", "\u6c34\u736d",
            "\u874c\u86aa", "\u877e\u8788", "\u5c0f\u877e\u8788", "\u6c34\u8788", "\u706b\u8179\u877e\u8788",
            "\u4e1c\u65b9\u877e\u8788", "\u516d\u89d2\u6050\u9f99", "\u58a8\u897f\u54e5\u949d\u53e3\u8788", "axolotl",
            "newt", "\u9752\u86d9", "\u9e2d", "\u9e45", "\u5929\u9e45", "\u706b\u70c8\u9e1f", "\u9e48\u9e55", "\u9cc4"}),
        new Category("reptiles", "\ud83e\udd8e \u722c\u884c\u4e0e\u4e24\u6816", 0xFFE4E9D5,
            new String[] {"crocodile", "turtle", "frog", "tadpole", "snake", "lizard", "chameleon", "alligator",
            "tortoise", "gecko", "salamander", "iguana", "greeniguana", "iguanagreen", "marineiguana", "babyiguana",
            "iguanaadult", "newt", "babynewt", "newtbaby", "easternnewt", "firebellynewt", "firebelliednewt",
            "crestednewt", "smoothnewt", "alpinenewt", "axolotl", "babyaxolotl"},
            new String[] {"\u9cc4", "\u9f9f", "\u86c7", "\u8725\u8734", "\u58c1\u864e", "\u9752\u86d9", "\u874c\u86aa",
            "\u87fe\u870d", "\u53d8\u8272\u9f99", "\u877e\u8788", "\u5c0f\u877e\u8788", "\u706b\u8179\u877e\u8788",
            "\u4e1c\u65b9\u877e\u8788", "\u6c34\u8788", "\u58a8\u897f\u54e5\u949d\u53e3\u8788",
            "\u516d\u89d2\u6050\u9f99", "newt", "axolotl", "\u9b23\u8725", "\u7eff\u9b23\u8725", "\u6d77\u9b23\u8725",
            "iguana"}),
        new Category("tiny", "\ud83d\udc1d \u6606\u866b\u4e0e\u5c0f\u751f\u7269", 0xFFEDE5FA,
            new String[] {"ant", "bees", "bee", "crickets", "caterpillars", "snail", "spider", "butterfly", "dragonfly",
            "ladybug", "mantis", "earthworm", "grasshopper", "beetle", "moth", "firefly", "centipede", "scorpion"},
            new String[] {"\u8682\u8681", "\u871c\u8702", "\u8774\u8776", "\u8717\u725b", "\u8718\u86db", "\u86af\u8693",
            "\u87cb\u87c0", "\u6bdb\u6bdb\u866b", "\u87b3\u8782", "\u8424\u706b\u866b", "\u873b\u8713", "\u74e2\u866b",
            "\u7532\u866b", "\u86b1\u8722", "\u8757\u866b", "\u86fe", "\u874e\u5b50", "\u8708\u86a3"}),
        new Category("prehistoric", "\ud83e\udd95 \u6050\u9f99\u4e0e\u53f2\u524d\u52a8\u7269", 0xFFF4E9D9,
            new String[] {"tyrannosaurus", "brachiosaurus", "compsognathus", "parasaurolophus", "triceratops",
            "stegosaurus", "pterodactyl", "ankylosaurus", "velociraptor", "diplodocus", "iguanodon"},
            new String[] {"\u6050\u9f99", "\u9738\u738b\u9f99", "\u8155\u9f99", "\u4e09\u89d2\u9f99", "\u5251\u9f99",
            "\u7ffc\u9f99", "\u526f\u6809\u9f99", "\u4f36\u76d7\u9f99", "\u8fc5\u731b\u9f99", "\u7532\u9f99",
            "\u6881\u9f99", "\u79bd\u9f99", "\u7ec6\u989a\u9f99"}),
    };
    private final Random random = new Random();
    private FrameLayout rootLayout;
    private FrameLayout contentLayout;
    private FrameLayout finderLayer;
    private ScrollView listScroll;
    private ScrollView mainScroll;
    private GridLayout gridLayout;
    private DanceEntryClickEffects clickEffects;
    private FrameLayout activeItemLayer;
    private TextView statusText;
    private View emptyView;
    private View focusView;
    private View focusSubView;
    private ValueAnimator breathAnimator;
    private ValueAnimator sweepAnimator;
    private ValueAnimator fadeAnimator;
    private ValueAnimator enterAnimator;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private VoiceLoader voiceLoader;
    private VipUnlockTransitionView unlockTransitionView;
    private TextView titleText;
    private TextView hintText;
    private View overlayView;
    private TextView actionButton;
    private EntryView activeCard;
    private ValueAnimator pulseAnimator;
    private boolean overlayShown;
    private final List<AnimalConfig> configs = new ArrayList<>();
    private final List<DanceEntry> entries = new ArrayList<>();
    private final List<EntryView> cards = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();
    private final List<EntryCard> cachedViews = new ArrayList<>();
    private ValueAnimator scaleAnimator;
    // Cycles the trailing dots of the "preparing" label while more items load.
    private final Runnable dotRunnable = new Runnable() {
        @Override public void run() {
            // The loop ends on its own once loadingMore is false or actionButton is null. Nothing
            // else needs to remove it in those cases.
            if (loadingMore && actionButton != null) {
                // dotCount runs 0, 1, 2, 3, 0, …, so the label shows zero to three trailing dots.
                dotCount = (dotCount + 1) % 4;
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    dots.append("\u00b7");
                }
                actionButton.setText("\ud83c\udfa8 \u6d82\u8272\u7d20\u6750\u51c6\u5907\u4e2d " + dots);
                // The runnable reposts itself on rootLayout every 360 ms. A pending tick has to be
                // removed from rootLayout's queue to stop it early.
                if (rootLayout != null) {
                    rootLayout.postDelayed(this, 360L);
                }
            }
        }
    };
    /**
     * Kept as a single instance so a pending post can be cancelled by reference with
     * removeCallbacks.
     */
    private final Runnable hideRunnable = () -> hidePanel();
    private boolean animating = false;
    private boolean ready = false;
    private boolean entered = false;
    private boolean dirty;
    private boolean loadingMore = false;
    private int lastIndex = -1;
    private int lastOpenedAnimal = -1;
    private int pendingIndex = -1;
    private int columnCount = 2;
    private int cellWidth = 0;
    private int cellHeight = 0;
    private int cellGap = 0;
    /**
     * -1 in these three fields means "none yet": no focused target, no percentage shown, and no
     * known found count.
     */
    private int focusedIndex = -1;
    private int selectedIndex = -1;
    private int foundTotal = -1;
    private int foundSoFar = 0;
    private final Rect tempRect = new Rect();
    private int dotCount = 0;
    private int activeTab = -1;
    private int savedScrollY = 0;
    /**
     * volatile so a write on one thread is seen by reads on another without locking.
     */
    private volatile int loadGeneration = 0;
    private boolean closing = false;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker runs submitted tasks one at a time in submission order.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private long requestToken = 0L;

    private static final class EntryCard {
        final int index;

        final FrameLayout container;

        final TextView titleView;

        final TextView badge;

        boolean selected;

        EntryCard(int index, FrameLayout container, TextView titleView, TextView badge) {
            this.index = index;
            this.container = container;
            this.titleView = titleView;
            this.badge = badge;
        }
    }

    private static class DanceEntry {
        int id;
        String key;
        String title;
        String description;
        String description2;
        String coverName;
        boolean unlocked;
        ColoringWork artwork;

        /**
         * An entry counts as ready only when its artwork exists, has progress of at least 1 and
         * has a non-empty stepColors list. Complete progress alone is not enough.
         */
        boolean isReady() {
            return artwork != null && artwork.progress >= 1f && artwork.stepColors != null && !artwork.stepColors.isEmpty();
        }
    }

    /**
     * Linear search that skips null configs. It returns the first index with that animalId, or -1.
     */
    private int indexOfConfig(int animalId) {
        for (int i = 0; i < configs.size(); i++) {
            AnimalConfig config = configs.get(i);
            if (config != null && config.animalId == animalId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over entries by id; -1 when absent.
     */
    private int indexOfPaintItem(int itemId) {
        for (int i = 0; i < entries.size(); i++) {
            DanceEntry entry = entries.get(i);
            if (entry != null && entry.id == itemId) {
                return i;
            }
        }
        return -1;
    }

    private void cancelLoadingAnimator() {
        if (breathAnimator != null) {
            breathAnimator.cancel();
            breathAnimator = null;
        }
    }

    /**
     * The field is cleared before cancel() because cancelling a ValueAnimator calls its cancel and
     * end listeners right away; any listener that checks pulseAnimator then already sees null and
     * won't act on the stopped animator.
     */
    private void cancelOverlayAnimator() {
        ValueAnimator animator = pulseAnimator;
        pulseAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        EntryView focused = activeCard;
        if (focused != null) {
            focused.stop();
        }
    }

    /**
     * Shows the finder's progress as a percentage label and as a horizontal bar. Nothing happens
     * unless the layer, bar and label all exist.
     */
    private void updateFinderProgress() {
        if (activeItemLayer == null || emptyView == null || statusText == null) {
            return;
        }
        // A negative focusedIndex means no target has been set yet, so only the indeterminate
        // label is shown.
        if (focusedIndex < 0) {
            statusText.setText("\u6b63\u5728\u5bfb\u627e\u2026");
            return;
        }
        // total is at least 1, so the division below can't be by zero. found is the larger of
        // foundSoFar and foundTotal, clamped to 0..total. For example, focusedIndex 3 gives total
        // 4. With foundSoFar 1 and foundTotal -1, found is 1 and progress is 25.
        int total = Math.max(1, focusedIndex + 1);
        int found = Math.max(0, Math.min(total, Math.max(foundSoFar, foundTotal)));
        int progress = Math.max(0, Math.min(100, Math.round(found * 100f / total)));
        // selectedIndex holds the last percentage shown, so an unchanged value skips the relabel
        // and the restarted animation. resetFinder sets it to -1, so the first update after a
        // reset always draws.
        if (progress == selectedIndex) {
            return;
        }
        selectedIndex = progress;
        statusText.setText("\u5bfb\u627e\u4e2d \u00b7 " + progress + "%");
        emptyView.animate().cancel();
        // The bar's scaleX runs from 0 to 1 for 0 to 100 percent.
        emptyView.animate().scaleX(progress / 100f).setDuration(230L).start();
    }

    /**
     * Acts only while finderLayer is attached directly to rootLayout. It records the list's scroll
     * offset, clamped to zero or more, before removing the layer. It also clears any leftover
     * content slide.
     */
    private void removeFinderOverlay() {
        if (rootLayout == null || finderLayer == null || finderLayer.getParent() != rootLayout) {
            return;
        }
        if (listScroll != null) {
            savedScrollY = Math.max(0, listScroll.getScrollY());
        }
        if (contentLayout != null) {
            contentLayout.animate().cancel();
            contentLayout.setTranslationY(0f);
        }
        rootLayout.removeView(finderLayer);
    }

    private void releaseLayer(FrameLayout layout, View view) {
        removeViewSafely(rootLayout, layout);
    }

    /**
     * Clears the finder state first and then takes down the old layer. If overlay is true and the
     * layer is still attached to rootLayout, it fades out over 200 ms before it is detached.
     * Otherwise it is removed at once.
     */
    private void resetFinder(boolean overlay) {
        // The layer is kept in a local because the field is nulled straight away. The fade's end
        // action still needs the old layer after a new finder may have taken the field.
        FrameLayout previous = activeItemLayer;
        activeItemLayer = null;
        focusedIndex = -1;
        selectedIndex = -1;
        foundTotal = -1;
        if (gridLayout != null) {
            gridLayout.setAlpha(1f);
        }
        // The animator is cancelled and dropped so a later reset does not cancel it twice.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        hintText = null;
        statusText = null;
        if (emptyView != null) {
            emptyView.animate().cancel();
            emptyView = null;
        }
        if (previous == null) {
            return;
        }
        // Cancelling any running view animation first means an earlier animation's end action will
        // not run on top of this fade.
        previous.animate().cancel();
        if (overlay && previous.getParent() == rootLayout) {
            previous.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction(() -> detachOverlay(previous))
                .start();
        } else {
            removeViewSafely(rootLayout, previous);
        }
    }

    private void releaseLayerView(FrameLayout layout, View view) {
        removeViewSafely(rootLayout, layout);
    }

    private static void ignoreView(View view) {
    }

    /**
     * Expects a float animated value; the cast throws for an int-valued animator. For a value v,
     * the button is raised 2 dp times v and its alpha is 0.92 + 0.08·v. So v = 0 gives it flat at
     * 0.92, and v = 1 gives it 2 dp up at full opacity.
     */
    private void applyButtonPulse(ValueAnimator animator) {
        if (actionButton == null) {
            return;
        }
        float value = (float) animator.getAnimatedValue();
        // Scale is pinned to 1 each frame so only lift and fade pulse.
        actionButton.setScaleX(1f);
        actionButton.setScaleY(1f);
        actionButton.setTranslationY(-dpToPx(2f) * value);
        actionButton.setAlpha(0.92f + 0.08f * value);
    }

    /**
     * Rebuilds the "more" chip at the end of the grid. It is dropped when hasMoreConfigs() is
     * false, and it is added again on every call.
     */
    private void refreshActionButton() {
        if (gridLayout == null) {
            return;
        }
        detachHintView();
        boolean available = hasMoreConfigs();
        if (!available) {
            stopHintAnimation();
            // Nulling the button also stops dotRunnable at its next tick.
            actionButton = null;
            return;
        }
        if (actionButton == null) {
            actionButton = createChipView();
        }
        // Clamped so it is never negative. For example, 20 configs with 8 found gives 12.
        int remaining = Math.max(0, configs.size() - foundSoFar);
        // While loading, the label depends on whether a finder layer is open. The hint animation
        // runs only when no finder layer is open.
        if (loadingMore) {
            actionButton.setText(activeItemLayer != null ? "\ud83d\udc3e \u6b63\u5728\u627e\u5c0f\u52a8\u7269\u2026"
                    : "\ud83c\udfa8 \u6d82\u8272\u7d20\u6750\u51c6\u5907\u4e2d \u00b7");
            actionButton.setEnabled(true);
            actionButton.setAlpha(1f);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setBackground(buildChipBackground(true));
            if (activeItemLayer != null) {
                stopHintAnimation();
            } else {
                startHintAnimation();
            }
        } else {
            stopHintAnimation();
            actionButton.setText("\u67e5\u770b\u66f4\u591a\u6d82\u8272\u7d20\u6750  \u00b7  \u8fd8\u5269 " + remaining + " \u4e2a");
            actionButton.setEnabled(true);
            actionButton.setAlpha(1f);
            // Scale and translation are reset here because the pulse may have left the button
            // raised or faded.
            actionButton.setScaleX(1f);
            actionButton.setScaleY(1f);
            actionButton.setTranslationY(0f);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setBackground(buildChipBackground(false));
        }
        // The chip spans all columnCount columns at full width: 58 dp tall on tablets and 54 dp
        // otherwise.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnCount);
        params.width = GridLayout.LayoutParams.MATCH_PARENT;
        params.height = dpToPx(isTablet() ? 58f : 54f);
        params.setMargins(0, dpToPx(12f), 0, dpToPx(24f));
        gridLayout.addView(actionButton, params);
    }
}
