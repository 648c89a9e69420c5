/*
 * Shows a scrolling grid of animal colouring cards, each with a live preview of its saved
 * colouring, and routes a tap to a watch-or-recolour choice, a VIP unlock preview, or a voice-pack
 * download before starting MelreVexMainActivity. Enabled configs come from AnimalConfigRepository
 * and are turned into DanceEntry rows in pages on a single-thread executor. Results return through
 * mainHandler and are applied only while their requestToken, and for search pages their
 * loadGeneration, still matches. A finder panel groups the configs into fixed categories, and
 * picking one loads pages until that card exists, then scrolls to it and bounces it. A delayed
 * hideRunnable loop re-reads saved works in the background and rebuilds cards whose artwork
 * changed.
 */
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
import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.StageLoader;
import app.coloring.AnimalLoader;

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
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import app.coloring.AnimalColoring;
import app.coloring.ColoringWorkStore;
import app.melrevex.prefs.ColoringAnimalPrefs;
import com.renriren.dance.ParticleRenderer;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.vip.ParentGate;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.widgets.CardFacePainter;
import java.util.Locale;
import kotlin.Unit;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private static final String PREF_SCROLL_Y_KEY = "melreVexFinderScrollY";
    private static final int COLOR_HOME = 0xFF594536;
    private static final int COLOR_WILD = 0xFF6B4D29;
    private static final int COLOR_BIRDS = 0xFFBECBEA;
    /**
     * Each Category pairs exact animal keys, compared after normalizeKey, with name words used as
     * a fallback score, and the array order is the section order in the finder panel. A key may
     * sit in several categories: "duck" is listed under home, birds and water, so buildFinderPanel
     * shows that animal in all three sections. Index 1 is the section that receives configs no
     * category recognises at all.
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
    /**
     * Only randomInRange draws from this generator; SparkleView uses its own seeded Random.
     */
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
    /**
     * Full enabled config list in repository order; foundSoFar counts how many of these have been
     * scanned into entries.
     */
    private final List<AnimalConfig> configs = new ArrayList<>();
    /**
     * Built rows for the scanned configs, in config order. Configs with animalId of 0 or less
     * produce no row, so an index here can differ from the same animal's index in configs.
     */
    private final List<DanceEntry> entries = new ArrayList<>();
    /**
     * One EntryView preview per grid card, kept at the same index as its card so replaceEntry and
     * the frame loops can address both by position.
     */
    private final List<EntryView> cards = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();
    /**
     * Cells of the finder panel, rebuilt whenever buildFinderPanel runs and restyled by
     * refreshEntryCards.
     */
    private final List<EntryCard> cachedViews = new ArrayList<>();
    private ValueAnimator scaleAnimator;
    // Cycles the trailing dots of the "preparing" label while more items load.
    private final Runnable dotRunnable = new Runnable() {
        @Override public void run() {
            if (loadingMore && actionButton != null) {
                // dotCount runs 0, 1, 2, 3, 0, so the label shows from zero to three dots; the
                // next step is posted every 360 ms and stops once loadingMore turns false.
                dotCount = (dotCount + 1) % 4;
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    dots.append("\u00b7");
                }
                actionButton.setText("\ud83c\udfa8 \u6d82\u8272\u7d20\u6750\u51c6\u5907\u4e2d " + dots);
                if (rootLayout != null) {
                    rootLayout.postDelayed(this, 360L);
                }
            }
        }
    };
    /**
     * The refresh loop: each scheduleRefresh removes any pending copy before posting again, so at
     * most one pass is queued at a time.
     */
    private final Runnable hideRunnable = () -> startBuild();
    private boolean animating = false;
    private boolean ready = false;
    private boolean entered = false;
    /**
     * Stays false until the first load finishes, so layoutGrid animates cards in only on that
     * first layout.
     */
    private boolean dirty;
    private boolean loadingMore = false;
    /**
     * Holds the animal id of the card the finder is looking for, not an index; a value of 0 or
     * below means no search is pending.
     */
    private int lastIndex = -1;
    /**
     * Set when the create screen is opened, so onResume can refresh just that animal's card with
     * startLoad.
     */
    private int lastOpenedAnimal = -1;
    private int pendingIndex = -1;
    private int columnCount = 2;
    private int cellWidth = 0;
    private int cellHeight = 0;
    private int cellGap = 0;
    /**
     * Position of the search target in configs, used as the finish line for the search progress
     * bar and to stop paging just past the target.
     */
    private int focusedIndex = -1;
    private int shownPercent = -1;
    /**
     * Configs already scanned when the search overlay opened; updateFinderProgress counts it as
     * progress already made.
     */
    private int foundTotal = -1;
    /**
     * Number of configs scanned so far, not the number of cards; an empty page still advances it.
     */
    private int foundSoFar = 0;
    private final Rect tempRect = new Rect();
    private int dotCount = 0;
    private int activeTab = -1;
    private int savedScrollY = 0;
    /**
     * Bumped whenever a search is cancelled or the screen pauses. Worker threads read it inside
     * buildEntriesChecked, so it is volatile and a newer value aborts the page being built.
     */
    private volatile int loadGeneration = 0;
    /**
     * True while a voice-pack download dialog is in progress; card and dialog taps are ignored
     * while it is set.
     */
    private boolean closing = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so loads and refreshes run strictly one after another and never build
     * entries in parallel.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bumped by reloadEntries and onDestroy; every background result carries the token it started
     * with and is dropped on arrival if the value has moved on.
     */
    private long requestToken = 0L;

    /**
     * One finder-panel cell. selected stores the last style applied, so refreshEntryCards restyles
     * and rebinds only cells whose entered state changed.
     */
    private static final class EntryCard {
        final int animalId;

        final FrameLayout container;

        final TextView titleView;

        final TextView badge;

        boolean selected;

        EntryCard(int animalId, FrameLayout container, TextView titleView, TextView badge) {
            this.animalId = animalId;
            this.container = container;
            this.titleView = titleView;
            this.badge = badge;
        }
    }

    /**
     * One grid row built from an AnimalConfig: key is the normalizeKey form used for VIP and voice
     * lookups, unlocked is read once at build time, and artwork is the completed work found in
     * ColoringWorkStore, or null.
     */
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
         * Counts as finished only when progress has reached 1 and at least one step colour was
         * saved; the watch button and downloadVoiceForWork both depend on this.
         */
        boolean isReady() {
            return artwork != null && artwork.progress >= 1f && artwork.stepColors != null && !artwork.stepColors.isEmpty();
        }
    }

    /**
     * Linear search by animal id; returns -1 when the id is not among the enabled configs.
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
     * Returns the grid position as well, because cards are added in entries order and the action
     * button is always re-appended after the last card.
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
     * Stops the loading pulse of the action button and the moving preview shown inside the VIP
     * unlock overlay.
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

    private void updateFinderProgress() {
        // The overlay's bar and label are the only targets, so with no search overlay open this
        // does nothing.
        if (activeItemLayer == null || emptyView == null || statusText == null) {
            return;
        }
        if (focusedIndex < 0) {
            statusText.setText("\u6b63\u5728\u5bfb\u627e\u2026");
            return;
        }
        // Worked example: target at config index 49 gives total 50; with foundSoFar 12 the bar
        // reads round(1200 / 50) = 24% and the fill is scaled to 0.24 over 230 ms.
        int total = Math.max(1, focusedIndex + 1);
        int found = Math.max(0, Math.min(total, Math.max(foundSoFar, foundTotal)));
        int progress = Math.max(0, Math.min(100, Math.round(found * 100f / total)));
        // shownPercent is the last percentage shown, so an unchanged value skips the relabel
        // and the restarted animation. resetFinder sets it to -1, so the first update after a
        // reset always draws.
        if (progress == shownPercent) {
            return;
        }
        shownPercent = progress;
        statusText.setText("\u5bfb\u627e\u4e2d \u00b7 " + progress + "%");
        emptyView.animate().cancel();
        emptyView.animate().scaleX(progress / 100f).setDuration(230L).start();
    }

    /**
     * Only acts while the panel is attached to rootLayout, so a second close tap is a no-op.
     */
    private void removeFinderOverlay() {
        if (rootLayout == null || finderLayer == null || finderLayer.getParent() != rootLayout) {
            return;
        }
        if (finderScroll != null) {
            // Remembered so the next showPanel and onSaveInstanceState can return the list to the
            // same place.
            savedScrollY = Math.max(0, finderScroll.getScrollY());
        }
        if (contentLayout != null) {
            contentLayout.animate().cancel();
            // Clears any translation left by a slide-in that was still running when the panel
            // closed.
            contentLayout.setTranslationY(0f);
        }
        rootLayout.removeView(finderLayer);
    }

    private void releaseLayer(FrameLayout layout, View view) {
        removeViewSafely(rootLayout, layout);
    }

    /**
     * Tears down the search overlay state. With overlay true and the layer still attached, the
     * layer fades out over 200 ms before removal; otherwise it is removed at once.
     */
    private void resetFinder(boolean overlay) {
        FrameLayout previous = activeItemLayer;
        activeItemLayer = null;
        focusedIndex = -1;
        shownPercent = -1;
        foundTotal = -1;
        if (gridLayout != null) {
            // showSearchOverlay hides the grid with alpha 0 while searching; this brings it back.
            gridLayout.setAlpha(1f);
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        // The overlay's text and fill references are cleared first, so later updateFinderProgress
        // calls stop touching views that are going away.
        hintText = null;
        statusText = null;
        if (emptyView != null) {
            emptyView.animate().cancel();
            emptyView = null;
        }
        if (previous == null) {
            return;
        }
        previous.animate().cancel();
        if (overlay && previous.getParent() == rootLayout) {
            previous.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction(() -> detachFromRoot(previous))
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
     * With the REVERSE repeat of startHintAnimation the button rises up to dpToPx(2) and brightens
     * from alpha 0.92 to 1 on each swing, then sinks back.
     */
    private void applyButtonPulse(ValueAnimator animator) {
        if (actionButton == null) {
            return;
        }
        float value = (float) animator.getAnimatedValue();
        actionButton.setScaleX(1f);
        actionButton.setScaleY(1f);
        actionButton.setTranslationY(-dpToPx(2f) * value);
        actionButton.setAlpha(0.92f + 0.08f * value);
    }

    /**
     * Rebuilds the bottom "more" button. It is removed and re-added each time so it stays the last
     * grid child after new cards are appended, and it is dropped entirely once every config has
     * been scanned.
     */
    private void refreshActionButton() {
        if (gridLayout == null) {
            return;
        }
        detachHintView();
        removeViewSafely(gridLayout, actionButton);
        boolean available = hasMoreConfigs();
        if (!available) {
            stopHintAnimation();
            actionButton = null;
            return;
        }
        if (actionButton == null) {
            actionButton = createActionButton();
        }
        // Example: 100 configs with 24 scanned leaves 76 to show on the button label.
        int remaining = Math.max(0, configs.size() - foundSoFar);
        // While a page loads, one label is shown with no animation while the search overlay is up;
        // otherwise the dot cycle and pulse run.
        if (loadingMore) {
            actionButton.setText(activeItemLayer != null ? "\ud83d\udc3e \u6b63\u5728\u627e\u5c0f\u52a8\u7269\u2026"
                    : "\ud83c\udfa8 \u6d82\u8272\u7d20\u6750\u51c6\u5907\u4e2d \u00b7");
            actionButton.setEnabled(true);
            actionButton.setAlpha(1f);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setBackground(buildButtonBackground(true));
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
            actionButton.setScaleX(1f);
            actionButton.setScaleY(1f);
            actionButton.setTranslationY(0f);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setBackground(buildButtonBackground(false));
        }
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Spanning columnCount columns puts the button on its own full-width row below the cards.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnCount);
        params.width = GridLayout.LayoutParams.MATCH_PARENT;
        params.height = dpToPx(isTablet() ? 58f : 54f);
        params.setMargins(0, dpToPx(12f), 0, dpToPx(24f));
        gridLayout.addView(actionButton, params);
    }
    private ScrollView finderScroll;
    private TextView hint;
    private EntryView activeEntryView;
    private ValueAnimator activeEntryAnimator;
    private VoiceLoader voiceController;
    private boolean started;
    private TextView pulseLabel;
    private ValueAnimator focusAnimator;
    private View focusedTile;
    private TextView headerTitle;
    private boolean dataLoaded = false;
    private int revealCount = 0;
    private final Rect visibleRect = new Rect();

    /**
     * Searches a given list rather than the live configs, so refreshMaterials can use the copy it
     * took on the main thread.
     */
    private AnimalConfig findConfigIn(List<AnimalConfig> list, int animalType) {
        if (list != null && !list.isEmpty()) {
            for (AnimalConfig config : list) {
                if (config != null && config.animalId == animalType) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Scales pulseLabel between 1 and 1.035 as the animated value goes from 0 to 1.
     */
    private void onPulseUpdate(ValueAnimator animator) {
        if (pulseLabel == null) {
            return;
        }
        float value = (Float) animator.getAnimatedValue();
        View label = pulseLabel;
        float scale = value * 0.035F + 1.0F;
        label.setScaleX(scale);
        pulseLabel.setScaleY(scale);
    }

    /**
     * Swaps one card in place after its artwork changed. Any mismatch between entries and grid
     * children falls back to a delayed full refresh pass instead of editing the grid.
     */
    private void replaceEntry(DanceEntry entry) {
        if (entry != null && gridLayout != null) {
            int index = indexOfPaintItem(entry.id);
            if (index < 0) {
                scheduleRefresh(80L);
                return;
            }
            entries.set(index, entry);
            if (index >= gridLayout.getChildCount()) {
                scheduleRefresh(80L);
                return;
            }
            View childAt = gridLayout.getChildAt(index);
            // The hint view sitting at this index means the grid does not line up with entries, so
            // the swap is left to the next refresh.
            if (childAt == hint) {
                scheduleRefresh(80L);
                return;
            }
            // The old preview must leave cards before createEntryCard runs, because that call
            // inserts the new preview at the same index.
            if (index >= 0 && index < cards.size()) {
                EntryView removed = cards.remove(index);
                if (removed != null) {
                    removed.stop();
                }
            }
            if (index >= 0 && index < cardViews.size()) {
                View removedView = cardViews.remove(index);
                if (removedView != null) {
                    removedView.animate().setListener(null);
                    removedView.animate().cancel();
                }
            }
            View card = createEntryCard(entry, index, false);
            GridLayout.LayoutParams params = createCellParams(index);
            // If the replaced card is the one being bounced, the sweep is stopped first so its
            // transforms reset and no frame targets the removed view.
            if (childAt == focusView) {
                stopSwapAnimation();
            }
            gridLayout.removeViewAt(index);
            gridLayout.addView(card, index, params);
            scheduleRefresh(80L);
        }
    }

    /**
     * Main-thread lookup in the live configs list; loadAndDeliver falls back to the repository
     * when it returns null.
     */
    private AnimalConfig findConfig(int animalType) {
        for (AnimalConfig config : configs) {
            if (config != null && config.animalId == animalType) {
                return config;
            }
        }
        return null;
    }

    // Bounces the focused tile and wiggles its icon, fading out over the last tenth of the animation.
    private void onFocusBounceUpdate(ValueAnimator animator, View tile, View icon, ValueAnimator update) {
        if (sweepAnimator == animator && focusView == tile) {
            float value = (Float) update.getAnimatedValue();
            // phase runs from 0 to 10π across the 5000 ms sweep, giving five bounces. fade stays 1
            // until value 0.9, then falls linearly, e.g. value 0.95 gives 0.5. At full strength
            // the tile scales to 1.035, the icon to 1.19, tilts up to 4.5 degrees and rises up to
            // dpToPx(8).
            double phase = value * 10.0 * 3.141592653589793;
            float wave = (float) (0.5 - Math.cos(phase) * 0.5);
            float fade = Math.min(1.0F, Math.max(0.0F, (1.0F - value) / 0.1F));
            float tileScale = 0.035F * wave * fade + 1.0F;
            tile.setScaleX(tileScale);
            tile.setScaleY(tileScale);
            if (icon != null) {
                float iconScale = wave * 0.19F * fade + 1.0F;
                icon.setScaleX(iconScale);
                icon.setScaleY(iconScale);
                icon.setRotation((float) (Math.sin(phase) * 4.5) * fade);
                icon.setTranslationY(-dpToPx(8.0F) * Math.max(0.0F, (float) Math.sin(phase)) * fade);
            }
        }
    }

    /**
     * Returns the direct child whose own child is an EntryView; in cards built by createEntryCard
     * that is the cover frame, which the sweep then wiggles.
     */
    private View findEntryViewHolder(View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup inner = (ViewGroup) childAt;
                for (int j = 0; j < inner.getChildCount(); j++) {
                    if (inner.getChildAt(j) instanceof EntryView) {
                        return childAt;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Cards that scroll into view are started on first sight; detached or off-screen cards are
     * neither started nor advanced.
     */
    private void onBreathUpdate(ValueAnimator animator) {
        long now = SystemClock.uptimeMillis();
        for (EntryView card : cards) {
            if (card != null && card.getWindowToken() != null && isViewVisible(card)) {
                if (!card.running) {
                    card.start();
                }
                card.advanceFrame(now);
            }
        }
    }

    /**
     * Search paging reads up to 36 configs, but never past the target. Example: start 12, 100
     * configs, target at index 20 gives min(48, 21) = 21, so the page ends right after the target.
     */
    private int clampBatchEnd(int start) {
        int end = Math.min(configs.size(), start + 36);
        int focused = this.focusedIndex;
        if (focused >= 0) {
            focused++;
            end = Math.min(end, focused);
        }
        // Never returns less than start, so an empty range signals loadMore to stop.
        return Math.max(start, end);
    }

    /**
     * Only the current breatheAnimator may advance the view. Frames from an older animator are
     * dropped.
     */
    private void onActiveEntryUpdate(ValueAnimator animator, ValueAnimator update) {
        if (breatheAnimator == animator) {
            EntryView view = activeCard;
            if (view != null) {
                view.advanceFrame(SystemClock.uptimeMillis());
            }
        }
    }

    /**
     * Size of the first page that loadDances builds: 24 on tablets, 12 otherwise.
     */
    private int getPageBatchSize() {
        return isTablet() ? 24 : 12;
    }

    /**
     * Adds 28 to each colour channel, capped at 255, and keeps alpha. Example: 0xFF42A5F5 becomes
     * 0xFF5EC1FF, with blue 245 + 28 capped to 255.
     */
    private int lightenColor(int color) {
        int red = Math.min(255, (color >> 16 & 0xff) + 28);
        int green = Math.min(255, (color >> 8 & 0xff) + 28);
        return Math.min(255, (color & 0xff) + 28) | (~0xffffff & color | red << 16 | green << 8);
    }

    /**
     * Page size used by loadMore when no search target is pending.
     */
    private int getDefaultBatchSize() {
        return 12;
    }

    /**
     * Clamps the range to the list, e.g. start -3 and end 100 on a 40-item list reads items 0 to
     * 39; a null or empty list yields an empty result.
     */
    private List<DanceEntry> buildEntries(Context context, List<AnimalConfig> list, int start, int end) {
        ArrayList<DanceEntry> built = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            int index = Math.max(0, start);
            int safeEnd = Math.min(list.size(), Math.max(index, end));
            for (; index < safeEnd; index++) {
                addEntry(context, built, list.get(index));
            }
        }
        return built;
    }

    /**
     * Resolves the theme's selectableItemBackground so each card gets the platform press feedback
     * as its foreground.
     */
    private Drawable getSelectableBackground() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return getResources().getDrawable(value.resourceId, getTheme());
    }

    // Returns null as soon as a newer load has started or the worker is interrupted.
    private List<DanceEntry> buildEntriesChecked(Context context, List<AnimalConfig> list, int start, int end, int generation) {
        ArrayList<DanceEntry> built = new ArrayList<>();
        for (; start < end; start++) {
            if (generation != loadGeneration || Thread.currentThread().isInterrupted()) {
                return null;
            }
            addEntry(context, built, list.get(start));
        }
        return built;
    }

    /**
     * Compares scanned configs, not cards, so configs that built no entry still count as done.
     */
    private boolean hasMoreConfigs() {
        return foundSoFar < configs.size();
    }

    private void maybeLoadMoreOnScroll() {
        // While a search target is pending, scrollToPending drives paging, so scroll-triggered
        // loads are skipped.
        if (lastIndex > 0) {
            return;
        }
        if (listScroll != null && gridLayout != null && hasMoreConfigs() && !loadingMore) {
            int scrollY = listScroll.getScrollY();
            int height = listScroll.getHeight();
            int contentHeight = gridLayout.getHeight();
            // Loads early: with a 1600 px viewport at scrollY 2000 and dpToPx(260) below 800, the
            // margin is 800, so a page starts once the grid is 4400 px tall or less.
            if (scrollY + height + Math.max(dpToPx(260.0F), height / 2) >= contentHeight) {
                loadMore(true);
            }
        }
    }

    /**
     * Fades the loading cover out over 180 ms, then hides it with hideOverlay.
     */
    private void fadeOutLoading() {
        View view = overlayView;
        if (view == null) {
            return;
        }
        view.animate().alpha(0.0F).setDuration(180L).setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> hideOverlay()).start();
    }

    /**
     * Starts a finder search. The loadGeneration bump aborts any checked page still being built,
     * and the overlay is shown only when the animal has no card yet.
     */
    private void focusAnimal(int animalType, String name) {
        if (animalType > 0 && rootLayout != null) {
            loadGeneration++;
            resetFinder(false);
            stopSwapAnimation();
            // From here lastIndex means the target's animal id, which scrollToPending and loadMore
            // read.
            this.lastIndex = animalType;
            focusedIndex = indexOfConfig(animalType);
            if (indexOfPaintItem(animalType) < 0) {
                showSearchOverlay(name);
                resetCanvasViews();
            }
            scrollToPending();
        }
    }

    /**
     * Hides the cover at once, cancelling any fade still in flight.
     */
    private void hideLoadingNow() {
        View view = overlayView;
        if (view == null) {
            return;
        }
        view.animate().cancel();
        overlayView.setAlpha(0.0F);
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Trims, lowercases and drops underscores, hyphens and spaces, so " Sea_Lion " and "sea lion"
     * both become "sealion"; null becomes an empty string.
     */
    private static String normalizeKey(String key) {
        return key != null ? key.trim().toLowerCase(Locale.ROOT).replace("_", "").replace("-", "").replace(" ", "") : "";
    }

    /**
     * True once the activity is finishing or destroyed; every delayed callback checks this before
     * touching views.
     */
    private boolean isActivityGone() {
        if (isFinishing()) {
            return true;
        }
        return isDestroyed();
    }

    /**
     * Fetches the voice pack for an animal, showing DanceVoiceDownloadDialog, before opening the
     * create screen. With no pack key the screen opens straight away.
     */
    private void startVoiceDownloadForEntry(DanceEntry entry, boolean freshStart) {
        if (entry == null) {
            return;
        }
        if (closing) {
            return;
        }
        int animalType = entry.id;
        String dancePackKey = normalizeKey2(entry.key);
        if (dancePackKey.length() <= 0) {
            openCreateForAnimal(animalType, freshStart);
            return;
        }
        closing = true;
        DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
        dismissVoiceDialog();
        // dismissVoiceDialog clears closing, so the flag is set again after it to keep taps
        // blocked during the download.
        closing = true;
        voiceController = new VoiceLoader(this);
        // If the dialog cannot be shown, the download is skipped and the create screen opens
        // anyway.
        try {
            dialog.show();
        } catch (Exception e) {
            dismissVoiceDialog();
            openCreateForAnimal(animalType, freshStart);
            return;
        }
        voiceController.loadPack(dancePackKey, new VoiceLoader.VoiceLoadCallback() {
            private void deliver(DanceVoiceDownloadDialog shown, int type, boolean fresh) {
                MelreVexEnterActivity.this.dismissDialogSafely(shown);
                MelreVexEnterActivity.this.dismissVoiceDialog();
                MelreVexEnterActivity.this.openCreateForAnimal(type, fresh);
            }

            @Override
            public void onProgress(int done, int total) {
                if (MelreVexEnterActivity.this.isActivityGone()) {
                    return;
                }
                dialog.updateProgress(done, total);
            }

            @Override
            public void onDone(boolean ok) {
                if (MelreVexEnterActivity.this.isActivityGone()) {
                    MelreVexEnterActivity.this.dismissDialogSafely(dialog);
                    MelreVexEnterActivity.this.dismissVoiceDialog();
                    return;
                }
                if (ok) {
                    dialog.markSuccess();
                } else {
                    dialog.markFailedButContinue();
                }
                // A failed download still continues. The 450 ms delay leaves the success or
                // failure state visible, posted on the dialog window when it exists, else on
                // rootLayout, else run at once.
                Runnable go = () -> deliver(dialog, animalType, freshStart);
                View decorView;
                if (dialog.getWindow() == null) {
                    decorView = null;
                } else {
                    decorView = dialog.getWindow().getDecorView();
                }
                if (decorView != null) {
                    decorView.postDelayed(go, 450L);
                } else if (MelreVexEnterActivity.this.rootLayout != null) {
                    MelreVexEnterActivity.this.rootLayout.postDelayed(go, 450L);
                } else {
                    go.run();
                }
            }
        });
    }

    /**
     * Delegates to AnimalVipGate using the normalised key; a null entry is treated as unlocked.
     */
    private boolean isVipLocked(DanceEntry entry) {
        if (entry == null) {
            return false;
        }
        return AnimalVipGate.isLockedByKey(this, entry.key);
    }

    /**
     * Same download-then-open flow as startVoiceDownloadForEntry, but it opens the finished work
     * in watch mode. It does nothing unless the entry has a finished work.
     */
    private void downloadVoiceForWork(DanceEntry entry) {
        if (entry != null && entry.isReady()) {
            if (closing) {
                return;
            }
            ColoringWork artwork = entry.artwork;
            String dancePackKey = normalizeKey2(entry.key);
            if (dancePackKey.length() <= 0) {
                openPaintWatch(artwork);
                return;
            }
            closing = true;
            DanceVoiceDownloadDialog dialog = new DanceVoiceDownloadDialog(this);
            dismissVoiceDialog();
            closing = true;
            voiceController = new VoiceLoader(this);
            try {
                dialog.show();
            } catch (Exception e) {
                dismissVoiceDialog();
                openPaintWatch(artwork);
                return;
            }
            voiceController.loadPack(dancePackKey, new VoiceLoader.VoiceLoadCallback() {
                private void deliver(DanceVoiceDownloadDialog shown, ColoringWork work) {
                    MelreVexEnterActivity.this.dismissDialogSafely(shown);
                    MelreVexEnterActivity.this.dismissVoiceDialog();
                    MelreVexEnterActivity.this.openPaintWatch(work);
                }

                @Override
                public void onProgress(int done, int total) {
                    if (MelreVexEnterActivity.this.isActivityGone()) {
                        return;
                    }
                    dialog.updateProgress(done, total);
                }

                @Override
                public void onDone(boolean ok) {
                    if (MelreVexEnterActivity.this.isActivityGone()) {
                        MelreVexEnterActivity.this.dismissDialogSafely(dialog);
                        MelreVexEnterActivity.this.dismissVoiceDialog();
                        return;
                    }
                    if (ok) {
                        dialog.markSuccess();
                    } else {
                        dialog.markFailedButContinue();
                    }
                    Runnable go = () -> deliver(dialog, artwork);
                    View decorView;
                    if (dialog.getWindow() == null) {
                        decorView = null;
                    } else {
                        decorView = dialog.getWindow().getDecorView();
                    }
                    if (decorView != null) {
                        decorView.postDelayed(go, 450L);
                    } else if (MelreVexEnterActivity.this.rootLayout != null) {
                        MelreVexEnterActivity.this.rootLayout.postDelayed(go, 450L);
                    } else {
                        go.run();
                    }
                }
            });
        }
    }

    /**
     * Two works match when their ids are equal, with null read as empty, and their createTime is
     * equal. Both null also matches, while exactly one null does not.
     */
    private boolean isSameWork(ColoringWork first, ColoringWork second) {
        boolean same = true;
        if (first == null && second == null) {
            return true;
        }
        if (first != null && second != null) {
            String firstId = first.id;
            String left = firstId == null ? "" : firstId;
            String secondId = second.id;
            if (!left.equals(secondId != null ? secondId : "")) {
                return false;
            }
            return first.createTime != second.createTime ? false : same;
        }
        return false;
    }

    /**
     * Records the animal before leaving, so the onResume that follows refreshes only that card
     * through startLoad.
     */
    private void openCreateForAnimal(int animalType, boolean forceNew) {
        lastOpenedAnimal = animalType;
        Intent intent = new Intent(this, MelreVexMainActivity.class);
        intent.putExtra("extra_mode", "create");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", animalType);
        intent.putExtra("extra_force_new_coloring", forceNew);
        startActivity(intent);
    }

    /**
     * Visible means attached, VISIBLE, and having an on-screen rectangle of non-zero width and
     * height; a card scrolled fully out of the ScrollView fails the getGlobalVisibleRect check.
     */
    private boolean isViewVisible(View view) {
        boolean visible = false;
        if (view != null && view.getWindowToken() != null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (!view.getGlobalVisibleRect(visibleRect)) {
                return false;
            }
            if (visibleRect.width() > 0 && visibleRect.height() > 0) {
                visible = true;
            }
        }
        return visible;
    }

    /**
     * Opens MelreVexMainActivity in watch mode for a saved work, identified by animal type and
     * work id.
     */
    private void openPaintWatch(ColoringWork artwork) {
        if (artwork == null) {
            return;
        }
        Intent intent = new Intent(this, MelreVexMainActivity.class);
        intent.putExtra("extra_mode", "watch");
        intent.putExtra("extra_play_mode", "coloring");
        intent.putExtra("extra_animal_type", artwork.animalType);
        intent.putExtra("extra_work_id", artwork.id);
        startActivity(intent);
    }

    private void onRenderChunk(int start, int end, int generation, long now) {
        renderChunk(start, end, generation, now);
    }

    private void openFreshCreate(int animalType) {
        openCreateForAnimal(animalType, true);
    }

    private void onOverlayClick(View view) {
        removeFinderOverlay();
    }

    /**
     * Uniform float in [min, max), e.g. min 2 and max 6 with nextFloat 0.25 gives 3.
     */
    private float randomInRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void onRetryClick(View view) {
        removeFinderOverlay();
    }

    /**
     * Replaces every card with the given rows and restarts the refresh loop 80 ms later; a null or
     * empty list leaves the grid as it was.
     */
    private void setEntries(List<DanceEntry> list) {
        if (gridLayout != null && list != null && !list.isEmpty()) {
            resetCanvasViews();
            entries.clear();
            entries.addAll(list);
            stopSwapAnimation();
            gridLayout.removeAllViews();
            cards.clear();
            cardViews.clear();
            addEntriesRange(0, entries.size(), false);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 80L);
            }
        }
    }

    private static void ignoreClick(View view) {
    }

    /**
     * Restyles finder cells after the entered state may have changed, for example on return from
     * the create screen. Needs clickEffects, since each changed cell is rebound with a sound
     * matching its state.
     */
    private void refreshEntryCards() {
        if (clickEffects == null) {
            return;
        }
        for (EntryCard card : cachedViews) {
            if (card == null) {
                continue;
            }
            boolean highlighted = ColoringAnimalPrefs.isAnimalEntered(this, card.animalId);
            if (card.selected == highlighted) {
                continue;
            }
            card.selected = highlighted;
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    highlighted ? new int[]{-2130, -11680, -19364} : new int[]{-11839348, -13616279});
            background.setCornerRadius(dpToPx(15.0F));
            background.setStroke(dpToPx(highlighted ? 1.8F : 1.2F), highlighted ? -2361 : -8943677);
            card.container.setBackground(background);
            card.container.setElevation(dpToPx(highlighted ? 4.0F : 2.0F));
            card.titleView.setTextColor(highlighted ? -9420023 : -789249);
            card.badge.setVisibility(highlighted ? View.VISIBLE : View.GONE);
            DanceEntryClickEffects effects = clickEffects;
            FrameLayout container = card.container;
            DanceEntryClickEffects.Sound sound = highlighted ? DanceEntryClickEffects.Sound.SPARK
                    : DanceEntryClickEffects.Sound.ANIMAL;
            effects.bindClick(container, sound, view -> onFinderCardClick(card, view));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Cancels an active voice download and clears closing, so card taps work again.
     */
    private void dismissVoiceDialog() {
        VoiceLoader loader = voiceController;
        if (loader != null) {
            loader.cancel();
            voiceController = null;
        }
        closing = false;
    }

    private void onHintClick(View view) {
        showPanel();
    }

    /**
     * Takes the hint view out of the grid, so cards appended next are not placed after it.
     */
    private void detachHintView() {
        if (gridLayout != null) {
            View view = hint;
            if (view != null) {
                try {
                    ViewParent parent = view.getParent();
                    ViewGroup grid = gridLayout;
                    if (parent == grid) {
                        grid.removeView(hint);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void finishScrollTo(int generation, View target) {
        // A search cancelled or replaced during the scroll delay changes loadGeneration, so the
        // bounce is skipped for a stale target.
        if (generation == loadGeneration && !isActivityGone() && target.getParent() == gridLayout && listScroll != null) {
            startFocusSweep(target);
        }
    }

    /**
     * Starts a fresh first-page load. The new token makes all earlier in-flight results stale; a
     * full refresh shows the loading cover, otherwise the cover is hidden at once.
     */
    private void reloadEntries(boolean fullRefresh) {
        long token = ++requestToken;
        resetCanvasViews();
        if (fullRefresh) {
            resetCover();
        } else {
            hideLoadingNow();
        }
        ioExecutor.execute(() -> loadDances(token, fullRefresh));
    }

    private void addEntry(Context context, List<DanceEntry> out, AnimalConfig config) {
        DanceEntry entry = createEntry(context, config);
        if (entry != null) {
            out.add(entry);
        }
    }

    private void scrollToEntry(int generation, View target, boolean immediate) {
        if (generation == loadGeneration && !isActivityGone() && listScroll != null && target.getParent() == gridLayout) {
            // Puts the card a third of the way down the viewport, e.g. card top 2400 in a 1500 px
            // viewport gives scrollY 1900.
            int scrollY = Math.max(0, target.getTop() - listScroll.getHeight() / 3);
            // A jump of more than two viewport heights is done instantly rather than animated.
            boolean farAway = Math.abs(listScroll.getScrollY() - scrollY) > listScroll.getHeight() * 2;
            if (!immediate && !farAway) {
                listScroll.smoothScrollTo(0, scrollY);
            } else {
                listScroll.scrollTo(0, scrollY);
                // With the search overlay up the jump is instant, and the overlay is then closed
                // and the refresh loop restarted.
                if (immediate) {
                    updateFinderProgress();
                    resetFinder(true);
                    scheduleRefresh(100L);
                }
            }
            // The bounce starts after the scroll settles: 260 ms after an overlay jump, 150 ms
            // after a far jump, 360 ms after a smooth scroll.
            target.postDelayed(() -> finishScrollTo(generation, target), immediate ? 260L : farAway ? 150L : 360L);
        }
    }

    /**
     * Reads the next range of configs on the executor. During a search the range is capped by
     * clampBatchEnd, otherwise it is 12 configs; with nothing left, only the button is refreshed.
     */
    private void loadMore(boolean playPop) {
        if (!loadingMore && hasMoreConfigs()) {
            long expectToken = requestToken;
            int start = foundSoFar;
            boolean locked = lastIndex > 0 && focusedIndex >= 0;
            int generation = this.loadGeneration;
            int end = locked ? clampBatchEnd(start) : Math.min(configs.size(), getDefaultBatchSize() + start);
            if (end <= start) {
                return;
            }
            // Set before the task is queued, so scroll events and button taps cannot start a
            // second page meanwhile.
            loadingMore = true;
            refreshActionButton();
            // locked is passed as loadPage's refresh flag and playPop as its immediate flag.
            ioExecutor.execute(() -> loadPage(locked, start, end, generation, expectToken, playPop));
            return;
        }
        refreshActionButton();
    }

    /**
     * Added first in buildHeader, so the animated backdrop lies under every later child of
     * rootLayout.
     */
    private void addSparkleLayer() {
        SparkleView sparkle = new SparkleView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        rootLayout.addView(sparkle, params);
    }

    /**
     * Locked entries go to onEntryClick, which opens the VIP preview; unlocked ones go straight to
     * the watch-or-recolour dialog.
     */
    private void onEntryTileClick(DanceEntry entry, View view) {
        if (closing) {
            return;
        }
        if (isVipLocked(entry)) {
            onEntryClick(entry);
            return;
        }
        showWorkDialog(entry);
    }

    private void rebuildEntries() {
        if (gridLayout != null && !entries.isEmpty()) {
            resetCanvasViews();
            stopSwapAnimation();
            gridLayout.removeAllViews();
            cards.clear();
            cardViews.clear();
            addEntriesRange(0, entries.size(), false);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 100L);
            }
        }
    }

    /**
     * Appends cards for entries[start, end), clamped to the list, then re-adds the action button
     * after them. If the frame loop is running, new visible previews start at once rather than
     * waiting for a frame.
     */
    private void addEntriesRange(int start, int end, boolean animate) {
        if (gridLayout == null) {
            return;
        }
        detachHintView();
        int index = Math.max(0, start);
        int safeEnd = Math.min(entries.size(), Math.max(index, end));
        int beforeCardCount = cards.size();
        for (; index < safeEnd; index++) {
            View card = createEntryCard(entries.get(index), index, animate);
            gridLayout.addView(card, createCellParams(index));
        }
        refreshActionButton();
        ValueAnimator animator = breathAnimator;
        if (animator != null && animator.isRunning()) {
            for (; beforeCardCount < cards.size(); beforeCardCount++) {
                EntryView card = cards.get(beforeCardCount);
                if (card != null && isViewVisible(card)) {
                    card.start();
                }
            }
        }
    }

    /**
     * Click handler of the "more" button; it only pages when nothing is loading and configs
     * remain.
     */
    private void onScrollBottom(View view) {
        if (loadingMore) {
            return;
        }
        if (!hasMoreConfigs()) {
            return;
        }
        loadMore(true);
    }
    private boolean isVip;
    private TextView searchButton;
    private int panelWidth = -1;
    private int panelHeight = -1;
    private int renderedCount = -1;



    private void startBuild() {
        if (ready && gridLayout != null && !entries.isEmpty()) {
            // animating keeps one background refresh in flight at a time; onResultsLoaded and
            // onMaterialResolved clear it.
            if (animating) {
                return;
            }
            animating = true;
            long token = requestToken;
            // The lists are copied so the executor thread reads a fixed set while the UI thread
            // keeps changing entries and configs.
            List<DanceEntry> snapshot = new ArrayList<>(entries);
            List<AnimalConfig> configSnapshot = new ArrayList<>(configs);
            ioExecutor.execute(() -> refreshMaterials(snapshot, configSnapshot, token));
            return;
        }
        // Not ready yet, or nothing to refresh: try again in 120 ms.
        View root = rootLayout;
        if (root != null) {
            root.removeCallbacks(hideRunnable);
            rootLayout.postDelayed(hideRunnable, 120L);
        }
    }

    private void renderChunk(int start, int end, int generation, long token) {
        // Stale chunks, from an older token or a closed screen, stop the whole chain.
        if (token == requestToken && !isActivityGone() && gridLayout != null) {
            detachHintView();
            // Cards are added in batches of eight per frame to keep the UI responsive.
            int stop = Math.min(end, start + 8);
            // Example: 20 new entries from index 24 are added as 24-31, 32-39 and 40-43, three
            // frames 16 ms apart.
            for (int i = start; i < stop; i++) {
                View card = createEntryCard(entries.get(i), i, false);
                gridLayout.addView(card, createCellParams(i));
            }
            renderedCount = Math.max(renderedCount, stop);
            updateFinderProgress();
            if (stop < end) {
                mainHandler.postDelayed(() -> renderChunk(stop, end, generation, token), 16L);
            } else {
                // The generation argument is stored as foundSoFar, as applyConfigs also does.
                foundSoFar = generation;
                loadingMore = false;
                refreshActionButton();
                // With a search target pending, the freshly added cards may contain it, so the
                // scroll is retried.
                if (lastIndex > 0) {
                    scrollToPending();
                } else {
                    scheduleRefresh(100L);
                }
            }
        }
    }

    private void detachFromRoot(FrameLayout layout) {
        removeViewSafely(rootLayout, layout);
    }

    /**
     * tab is an animal id here. It shares the animating flag with startBuild, so a single-card
     * refresh and a full refresh never overlap.
     */
    private void startLoad(int tab) {
        if (tab <= 0) {
            scheduleRefresh(80L);
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        long token = requestToken;
        ioExecutor.execute(() -> loadAndDeliver(tab, token));
    }

    /**
     * Adds one titled section to the finder panel: a header showing the animal count, then a grid
     * of fixed-width name cells. A config without a displayName gets a default label.
     */
    private void addCategorySection(LinearLayout parent, String title, List<AnimalConfig> configs, int columns,
            int cellWidth, int margin, int color) {
        TextView header = new TextView(this);
        header.setText(title + "  \u00b7  " + configs.size());
        header.setTextSize(isTablet() ? 16.0F : 14.0F);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextColor(-9876682);
        header.setGravity(8388627);
        header.setIncludeFontPadding(false);
        header.setPadding(dpToPx(11.0F), 0, dpToPx(8.0F), 0);
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setColor(color);
        headerBg.setCornerRadius(dpToPx(12.0F));
        header.setBackground(headerBg);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, dpToPx(isTablet() ? 34.0F : 30.0F));
        headerParams.topMargin = dpToPx(8.0F);
        headerParams.bottomMargin = dpToPx(2.0F);
        parent.addView(header, headerParams);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(columns);
        grid.setAlignmentMode(0);
        grid.setUseDefaultMargins(false);
        grid.setClipChildren(false);
        grid.setClipToPadding(false);
        parent.addView(grid, new LinearLayout.LayoutParams(-1, -2));
        for (AnimalConfig config : configs) {
            if (config != null && config.animalId > 0) {
                FrameLayout card = new FrameLayout(this);
                card.setClipChildren(false);
                card.setClipToPadding(false);
                card.setClickable(true);
                TextView badge = new TextView(this);
                badge.setText("\u2726");
                badge.setTextColor(-1);
                badge.setTextSize(13.0F);
                badge.setGravity(17);
                badge.setShadowLayer(dpToPx(3.0F), 0.0F, 0.0F, -22784);
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(21.0F), dpToPx(21.0F), 53);
                badgeParams.topMargin = dpToPx(2.0F);
                badgeParams.rightMargin = dpToPx(2.0F);
                card.addView(badge, badgeParams);
                TextView name = new TextView(this);
                String text = config.displayName;
                if (text == null) {
                    text = "\u5c0f\u52a8\u7269";
                }
                name.setText(text);
                name.setTextSize(isTablet() ? 16.0F : 15.0F);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setGravity(17);
                name.setIncludeFontPadding(false);
                name.setMaxLines(2);
                name.setPadding(dpToPx(8.0F), dpToPx(2.0F), dpToPx(8.0F), dpToPx(2.0F));
                card.addView(name, new FrameLayout.LayoutParams(-1, -1));
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
                cellParams.width = cellWidth;
                cellParams.height = dpToPx(isTablet() ? 58.0F : 50.0F);
                cellParams.setMargins(margin, dpToPx(3.0F), margin, dpToPx(3.0F));
                grid.addView(card, cellParams);
                EntryCard entryCard = new EntryCard(config.animalId, card, name, badge);
                // Stored inverted on purpose, so the first refreshEntryCards call sees every cell
                // as changed and styles and binds each one.
                entryCard.selected = !ColoringAnimalPrefs.isAnimalEntered(this, config.animalId);
                cachedViews.add(entryCard);
            }
        }
    }

    private void hideOverlay() {
        View overlay = overlayView;
        if (overlay != null) {
            overlay.setVisibility(8);
        }
    }

    /**
     * Puts the bounced tile and its icon back to their resting scale, rotation and offset; either
     * may be null.
     */
    private void resetViewTransforms(View scaled, View moved) {
        if (scaled != null) {
            scaled.setScaleX(1.0F);
            scaled.setScaleY(1.0F);
        }
        if (moved != null) {
            moved.setScaleX(1.0F);
            moved.setScaleY(1.0F);
            moved.setRotation(0.0F);
            moved.setTranslationY(0.0F);
        }
    }

    /**
     * Runs on the worker thread for each config: it reads the VIP lock and looks up the latest
     * completed work, and returns null for configs without a positive animalId.
     */
    private DanceEntry createEntry(Context context, AnimalConfig config) {
        if (config != null && config.animalId > 0) {
            DanceEntry entry = new DanceEntry();
            entry.id = config.animalId;
            entry.key = normalizeKey(config.animalKey);
            entry.title = config.displayName;
            entry.description = config.idleStatus;
            entry.coverName = config.animalKey;
            entry.description2 = config.savedStatus;
            entry.unlocked = !AnimalVipGate.isLockedByKey(context, config.animalKey);
            entry.artwork = ColoringWorkStore.findCompletedWork(context, config.animalId, config.animalKey);
            return entry;
        }
        return null;
    }

    /**
     * Reloads with the cover only when the logged-in VIP state or VIP access differs from what was
     * known, and only after the first load has finished.
     */
    private void onVipStateChanged(boolean member) {
        if (isActivityGone()) {
            return;
        }
        boolean memberNow = AnimalVipGate.isLoggedInVip(this);
        boolean vipNow = AnimalVipGate.hasVipAccess(this);
        boolean changed = memberNow != member || isVip != vipNow;
        isVip = vipNow;
        if (ready && changed) {
            reloadEntries(true);
        }
    }

    /**
     * Trimmed name, or a default label when the name is null or blank.
     */
    private static String safeName(String name) {
        return name != null && !name.trim().isEmpty() ? name.trim() : "\u5c0f\u52a8\u7269";
    }

    /**
     * Builds the category panel as a bottom sheet. It falls back to the repository's enabled items
     * when no page has loaded yet, and returns false with nothing shown when there are no configs
     * at all.
     */
    private boolean buildFinderPanel(int width, int height) {
        List<AnimalConfig> configs = new ArrayList<>(this.configs);
        if (configs.isEmpty()) {
            List<AnimalConfig> stored = AnimalConfigRepository.getEnabledItems();
            if (stored != null) {
                configs.addAll(stored);
            }
        }
        if (configs.isEmpty()) {
            return false;
        }
        panelWidth = width;
        panelHeight = height;
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(-1341847520);
        layer.setClickable(true);
        finderLayer = layer;
        FrameLayout sheet = new FrameLayout(this);
        contentLayout = sheet;
        GradientDrawable sheetBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-14273179, -15458494, -15722189});
        // Only the top-left and top-right corners are rounded by dpToPx(30); the bottom corners
        // stay square.
        sheetBg.setCornerRadii(new float[]{dpToPx(30.0F), dpToPx(30.0F), dpToPx(30.0F), dpToPx(30.0F), 0.0F, 0.0F, 0.0F, 0.0F});
        sheet.setBackground(sheetBg);
        sheet.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Extend below the view so only the top corners are rounded.
                int radius = MelreVexEnterActivity.this.dpToPx(30.0F);
                outline.setRoundRect(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()) + radius, radius);
            }
        });
        sheet.setClipToOutline(true);
        sheet.setClipChildren(true);
        sheet.setClipToPadding(true);
        sheet.setClickable(true);
        sheet.setElevation(dpToPx(16.0F));
        // Gravity 80 is Gravity.BOTTOM, so the sheet of the given height sits at the bottom of the
        // dimmed layer.
        layer.addView(sheet, new FrameLayout.LayoutParams(-1, height, 80));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(1);
        column.setClipChildren(true);
        sheet.addView(column, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setClickable(true);
        column.addView(titleBar, new LinearLayout.LayoutParams(-1, dpToPx(58.0F)));
        TextView title = new TextView(this);
        title.setText("\u2726 \u70b9\u4eae\u6211\u7684\u52a8\u7269\u56ed");
        title.setTextSize(isTablet() ? 22.0F : 18.0F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(-658689);
        title.setGravity(16);
        title.setPadding(dpToPx(22.0F), 0, 0, 0);
        title.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(54.0F), 48);
        titleParams.rightMargin = dpToPx(62.0F);
        titleBar.addView(title, titleParams);
        TextView closeButton = createCloseButton();
        closeButton.setTextSize(27.0F);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(44.0F), dpToPx(44.0F), 53);
        closeParams.rightMargin = dpToPx(14.0F);
        closeParams.topMargin = dpToPx(7.0F);
        titleBar.addView(closeButton, closeParams);
        DanceEntryClickEffects effects = clickEffects;
        DanceEntryClickEffects.Sound sound = DanceEntryClickEffects.Sound.CLOSE;
        // The close button and a tap on the dimmed area both close the panel.
        effects.bindClick(closeButton, sound, v -> removeFinderOverlay());
        clickEffects.bindClick(layer, sound, v -> removeFinderOverlay());
        // The sheet takes its own clicks so taps inside it never reach the dimmed layer and close
        // it.
        sheet.setOnClickListener(v -> ignoreView(v));
        View divider = new View(this);
        divider.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{6980057, 1147830745, 6980057}));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dpToPx(1.0F));
        dividerParams.leftMargin = dpToPx(24.0F);
        dividerParams.rightMargin = dpToPx(24.0F);
        column.addView(divider, dividerParams);
        ScrollView scroll = new ScrollView(this);
        finderScroll = scroll;
        scroll.setFillViewport(false);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.setOverScrollMode(2);
        scroll.setClipToPadding(true);
        scroll.setClipChildren(true);
        column.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        content.setClipChildren(false);
        content.setClipToPadding(false);
        int sidePadding = dpToPx(isTablet() ? 24.0F : 16.0F);
        content.setPadding(sidePadding, dpToPx(3.0F), sidePadding, dpToPx(20.0F));
        scroll.addView(content, new FrameLayout.LayoutParams(-1, -2));
        int margin = dpToPx(isTablet() ? 6.0F : 5.0F);
        // Width left for cells after side padding, never below dpToPx(180).
        int available = Math.max(dpToPx(180.0F), width - sidePadding * 2);
        int columns;
        if (isTablet()) {
            // Tablets fit one column per dpToPx(138), held between 2 and 3; for example 1000 px of
            // space at 2 px per dp gives 1000 / 276 = 3 columns.
            columns = Math.max(2, Math.min(3, available / dpToPx(138.0F)));
        } else {
            columns = 2;
        }
        // Each cell loses its left and right margins, e.g. 600 px with 2 columns and a 10 px
        // margin gives (600 - 40) / 2 = 280 px.
        int cellWidth = Math.max(1, (available - columns * margin * 2) / columns);
        cachedViews.clear();
        List<List<AnimalConfig>> sections = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            sections.add(new ArrayList<>());
        }
        // A config is placed in every category whose key list holds it; only unmatched configs
        // fall back to keyword scoring.
        for (AnimalConfig config : configs) {
            if (config != null && config.animalId > 0) {
                boolean matched = false;
                for (int i = 0; i < CATEGORIES.length; i++) {
                    if (CATEGORIES[i].matches(config)) {
                        sections.get(i).add(config);
                        matched = true;
                    }
                }
                if (!matched) {
                    // No direct match: place the config in every category sharing the best score.
                    int count = CATEGORIES.length;
                    int[] scores = new int[count];
                    int best = 0;
                    for (int i = 0; i < CATEGORIES.length; i++) {
                        scores[i] = CATEGORIES[i].matchScore(config);
                        best = Math.max(best, scores[i]);
                    }
                    if (best > 0) {
                        for (int i = 0; i < count; i++) {
                            if (scores[i] == best) {
                                sections.get(i).add(config);
                            }
                        }
                        continue;
                    }
                    // No keyword matched either, so the config goes to the second category.
                    sections.get(1).add(config);
                }
            }
        }
        for (int i = 0; i < CATEGORIES.length; i++) {
            List<AnimalConfig> section = sections.get(i);
            if (!section.isEmpty()) {
                Category category = CATEGORIES[i];
                addCategorySection(content, category.title, section, columns, cellWidth, margin, category.color);
            }
        }
        return true;
    }

    /**
     * Callback from the VIP sync; it moves the work onto the UI thread and returns Unit to satisfy
     * the Kotlin function type.
     */
    private Unit onVipChanged(boolean member) {
        runOnUiThread(() -> onVipStateChanged(member));
        return Unit.INSTANCE;
    }

    /**
     * Dismissal errors are swallowed, since the dialog's window may already be gone.
     */
    private void dismissDialogSafely(DanceVoiceDownloadDialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {}
    }

    /**
     * Rebuilds the whole grid for its measured width; it does nothing until the grid has been laid
     * out.
     */
    private void layoutGrid() {
        View grid = gridLayout;
        if (grid != null && grid.getWidth() > 0) {
            resetCanvasViews();
            stopSwapAnimation();
            gridLayout.removeAllViews();
            cards.clear();
            cardViews.clear();
            int width = gridLayout.getWidth();
            if (isTablet()) {
                columnCount = 3;
            } else {
                columnCount = 2;
            }
            gridLayout.setColumnCount(columnCount);
            gridLayout.setClipChildren(false);
            gridLayout.setClipToPadding(false);
            cellGap = dpToPx(isTablet() ? 14.0F : 12.0F);
            int gridTotal = width - dpToPx(36.0F);
            // Example: 720 px width, dpToPx(36) = 72 and a 24 px gap on 2 columns gives (648 - 24)
            // / 2 = 312 px, raised to dpToPx(132) if smaller.
            cellWidth = (gridTotal - cellGap * (columnCount - 1)) / columnCount;
            if (cellWidth < dpToPx(132.0F)) {
                cellWidth = dpToPx(132.0F);
            }
            cellHeight = dpToPx(isTablet() ? 190.0F : 178.0F);
            addEntriesRange(0, entries.size(), !dirty);
            refreshActionButton();
            View root = rootLayout;
            if (root != null) {
                root.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 120L);
            }
        }
    }

    /**
     * Closes the panel, then searches for the tapped animal, using the cell's text as the overlay
     * name.
     */
    private void onFinderCardClick(EntryCard card, View view) {
        removeFinderOverlay();
        focusAnimal(card.animalId, card.titleView.getText() == null ? "\u5c0f\u52a8\u7269" : card.titleView.getText().toString());
    }

    /**
     * Removes the child only if it is still under that parent; exceptions from removal are
     * swallowed.
     */
    private void removeViewSafely(ViewGroup parent, View child) {
        try {
            if (parent != null && child != null && child.getParent() == parent) {
                parent.removeView(child);
            }
        } catch (Exception e) {}
    }

    /**
     * Builds the fixed chrome in z-order: backdrop, title, subtitle, back and finder buttons, then
     * the scrolling grid 95 dp down, and last the loading cover, which therefore sits over the
     * grid.
     */
    private void buildHeader() {
        addSparkleLayer();
        TextView title = new TextView(this);
        title.setText("\u4f1a\u52a8\u7684\u6d82\u8272\u4e66");
        title.setTextSize(isTablet() ? 26.0F : 22.0F);
        title.setTextColor(-658689);
        title.setShadowLayer(dpToPx(5.0F), 0.0F, dpToPx(1.5F), -1435732993);
        title.setGravity(17);
        title.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(58.0F));
        titleParams.gravity = 48;
        titleParams.topMargin = dpToPx(20.0F);
        titleParams.leftMargin = dpToPx(60.0F);
        titleParams.rightMargin = dpToPx(isTablet() ? 136.0F : 112.0F);
        rootLayout.addView(title, titleParams);
        TextView subtitle = new TextView(this);
        subtitle.setText("\u9009\u4e00\u4e2a\u56fe\u6848\uff0c\u6d82\u4e0a\u989c\u8272\uff0c\u8ba9\u4f5c\u54c1\u52a8\u8d77\u6765");
        subtitle.setTextSize(13.0F);
        subtitle.setTextColor(-993470987);
        subtitle.setGravity(17);
        subtitle.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(-1, dpToPx(24.0F));
        subtitleParams.gravity = 48;
        subtitleParams.topMargin = dpToPx(66.0F);
        subtitleParams.leftMargin = dpToPx(32.0F);
        subtitleParams.rightMargin = dpToPx(32.0F);
        rootLayout.addView(subtitle, subtitleParams);
        TextView backButton = createCloseButton();
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(dpToPx(46.0F), dpToPx(46.0F));
        backParams.gravity = 51;
        backParams.leftMargin = dpToPx(14.0F);
        backParams.topMargin = dpToPx(18.0F);
        rootLayout.addView(backButton, backParams);
        clickEffects.bindClick(backButton, DanceEntryClickEffects.Sound.CLOSE, v -> onBackClick(v));
        searchButton = createFinderHint();
        FrameLayout.LayoutParams searchParams = new FrameLayout.LayoutParams(dpToPx(isTablet() ? 126.0F : 106.0F), dpToPx(46.0F));
        searchParams.gravity = 53;
        searchParams.rightMargin = dpToPx(12.0F);
        searchParams.topMargin = dpToPx(18.0F);
        rootLayout.addView(searchButton, searchParams);
        clickEffects.bindClick(searchButton, DanceEntryClickEffects.Sound.SEARCH, v -> onHintClick(v));
        // Hidden until the repository reports enabled animals, so onCreate must initialise the
        // repository before this runs.
        refreshSearchButton();
        listScroll = new ScrollView(this);
        listScroll.setFillViewport(false);
        listScroll.setOverScrollMode(2);
        listScroll.setClipToPadding(false);
        listScroll.setVerticalScrollBarEnabled(false);
        listScroll.setBackgroundColor(0);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(-1, -1);
        scrollParams.topMargin = dpToPx(95.0F);
        rootLayout.addView(listScroll, scrollParams);
        gridLayout = new GridLayout(this);
        gridLayout.setUseDefaultMargins(false);
        gridLayout.setAlignmentMode(0);
        gridLayout.setPadding(dpToPx(18.0F), dpToPx(10.0F), dpToPx(18.0F), dpToPx(34.0F));
        gridLayout.setBackgroundColor(0);
        listScroll.addView(gridLayout, new FrameLayout.LayoutParams(-1, -2));
        overlayView = createLoadingView();
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, -1);
        overlayParams.topMargin = dpToPx(100.0F);
        rootLayout.addView(overlayView, overlayParams);
    }

    /**
     * Lays out the first page once results and the grid's size are both ready, then marks the
     * screen ready and starts scroll paging. Tablets load a second page straight away.
     */
    private void onLoadFinished(long token, boolean fade) {
        if (token == requestToken && !isActivityGone()) {
            layoutGrid();
            // Set after layoutGrid, so only this first layout animated its cards.
            dirty = true;
            ready = true;
            scrollToPending();
            if (fade) {
                fadeOutLoading();
            } else {
                hideLoadingNow();
            }
            attachScrollListener();
            if (isTablet()) {
                loadMore(false);
            }
        }
    }

    /**
     * Debounces the refresh loop: a newer call replaces the pending run with the new delay.
     */
    private void scheduleRefresh(long delay) {
        View root = rootLayout;
        if (root == null) {
            return;
        }
        root.removeCallbacks(hideRunnable);
        rootLayout.postDelayed(hideRunnable, delay);
    }

    /**
     * Cancels the current search: in-flight search pages become stale, the target is cleared and
     * the overlay is removed without a fade.
     */
    private void resetAndReload() {
        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        scheduleRefresh(90L);
    }

    /**
     * Installs the first page. generation carries the number of configs scanned, stored into
     * foundSoFar; without a grid the data is kept and the screen marked ready.
     */
    private void applyConfigs(long token, List configs, List entries, int generation, boolean fade) {
        if (token == requestToken && !isActivityGone()) {
            this.configs.clear();
            this.configs.addAll(configs);
            this.entries.clear();
            this.entries.addAll(entries);
            foundSoFar = generation;
            loadingMore = false;
            if (gridLayout == null) {
                if (fade) {
                    fadeOutLoading();
                }
                ready = true;
                return;
            }
            Runnable commit = () -> onLoadFinished(token, fade);
            // The grid has not been measured yet, so the layout waits for its next layout pass.
            if (gridLayout.getWidth() <= 0) {
                gridLayout.post(commit);
            } else {
                commit.run();
            }
        }
    }

    /**
     * Registered once; it triggers maybeLoadMoreOnScroll on every scroll change of the card list.
     */
    private void attachScrollListener() {
        if (listScroll != null && scrollListener == null) {
            scrollListener = () -> maybeLoadMoreOnScroll();
            listScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }
    private VipUnlockTransitionView vipTransitionView;
    private ValueAnimator animator;

    /**
     * Shrinks a pressed card to 96.5% and springs it back on release or cancel. It returns false
     * so the click listener still receives the tap.
     */
    private class PressScaleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == null || closing) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.965f).scaleY(0.965f).setDuration(90).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).setInterpolator(new DecelerateInterpolator()).start();
                    break;
            }
            return false;
        }
    }

    /**
     * Trims and lowercases only, so "Sea_Lion" stays "sea_lion" here, unlike normalizeKey; an
     * empty result means no voice pack to fetch.
     */
    private static String normalizeKey2(String key) {
        return key == null ? "" : key.trim().toLowerCase(Locale.US);
    }

    /**
     * Runs on the worker thread. Example: 40 enabled configs on a phone build entries for configs
     * 0 to 11 and report 12 as scanned.
     */
    private void loadDances(final long token, final boolean immediate) {
        final List<AnimalConfig> source = AnimalConfigRepository.getEnabledItems();
        final List<AnimalConfig> dances = source == null ? new ArrayList<AnimalConfig>() : new ArrayList<>(source);
        final int count = Math.min(getPageBatchSize(), dances.size());
        final List<DanceEntry> loaded = buildEntries(getApplicationContext(), dances, 0, count);
        mainHandler.post(() -> applyConfigs(token, dances, loaded, count, immediate));
    }

    /**
     * Modal choice over a dark scrim: watch the finished work, or colour again from scratch. Watch
     * is drawn disabled and left unbound when the entry has no finished work.
     */
    private void showWorkDialog(final DanceEntry work) {
        if (work == null) return;
        final boolean hasWork = work.isReady();

        final FrameLayout scrim = new FrameLayout(this);
        scrim.setBackgroundColor(0x66000000);
        scrim.setClickable(true);
        rootLayout.addView(scrim, new FrameLayout.LayoutParams(-1, -1));

        final FrameLayout panel = new FrameLayout(this);
        panel.setBackground(createDialogBackground());
        panel.setClickable(true);
        panel.setScaleX(0.92f);
        panel.setScaleY(0.92f);
        panel.setAlpha(0f);
        panel.setElevation(dpToPx(8));

        int width = Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(360));
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(width, -2);
        panelParams.gravity = Gravity.CENTER;
        scrim.addView(panel, panelParams);

        TextView title = new TextView(this);
        title.setText(work.title == null ? "涂色作品" : work.title);
        title.setTextSize(26);
        title.setTextColor(0xFF6B3E00);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x66FFFFFF);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        titleParams.topMargin = dpToPx(24);
        titleParams.leftMargin = dpToPx(22);
        titleParams.rightMargin = dpToPx(22);
        panel.addView(title, titleParams);

        TextView subtitle = new TextView(this);
        subtitle.setText(hasWork ? "可以看表演，也可以重新涂色" : "还没有涂色作品，先涂一个吧");
        subtitle.setTextSize(15);
        subtitle.setTextColor(0xAA7A4A12);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(-1, dpToPx(28));
        subParams.topMargin = dpToPx(70);
        subParams.leftMargin = dpToPx(22);
        subParams.rightMargin = dpToPx(22);
        panel.addView(subtitle, subParams);

        TextView watchButton = createOptionButton(hasWork ? "▶" : "—", hasWork ? "看表演" : "还没有作品", hasWork, 0xFF42A5F5);
        TextView recolorButton = createOptionButton("🎨", hasWork ? "重新涂色" : "开始涂色", true, 0xFFFFB300);

        FrameLayout.LayoutParams watchParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        watchParams.topMargin = dpToPx(116);
        watchParams.leftMargin = dpToPx(28);
        watchParams.rightMargin = dpToPx(28);
        panel.addView(watchButton, watchParams);

        FrameLayout.LayoutParams recolorParams = new FrameLayout.LayoutParams(-1, dpToPx(62));
        recolorParams.topMargin = dpToPx(190);
        recolorParams.leftMargin = dpToPx(28);
        recolorParams.rightMargin = dpToPx(28);
        panel.addView(recolorButton, recolorParams);

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(0xFF9A7A45);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);
        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(-1, dpToPx(44));
        cancelParams.topMargin = dpToPx(264);
        cancelParams.leftMargin = dpToPx(28);
        cancelParams.rightMargin = dpToPx(28);
        cancelParams.bottomMargin = dpToPx(18);
        panel.addView(cancel, cancelParams);

        int measured = dpToPx(326);
        // 326 dp is the cancel row's top margin 264 plus its 44 dp height plus its 18 dp bottom
        // margin, so the absolutely placed rows all fit.
        panel.setMinimumHeight(measured);
        panel.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(220).setInterpolator(new DecelerateInterpolator()).start();

        if (hasWork) {
            clickEffects.bindClick(watchButton, DanceEntryClickEffects.Sound.ANIMAL, v -> onSearchFoundClick(scrim, work, v));
        } else {
            watchButton.setOnClickListener(null);
            watchButton.setClickable(false);
            watchButton.setEnabled(false);
        }
        clickEffects.bindClick(recolorButton, DanceEntryClickEffects.Sound.ANIMAL, v -> onSearchRetryClick(scrim, work, v));
        clickEffects.bindClick(cancel, DanceEntryClickEffects.Sound.CLOSE, v -> dismissOverlayOnClick(scrim, v));
        clickEffects.bindClick(scrim, DanceEntryClickEffects.Sound.CLOSE, v -> dismissOverlayOnTap(scrim, v));

        // Swallow taps on the panel so they don't reach the scrim.
        panel.setOnClickListener(v -> ignoreClick(v));
    }

    /**
     * Closes the VIP preview and stops its moving card. Unless forceRemove is set, a refresh pass
     * follows 100 ms later.
     */
    private void dismissVipUnlock(boolean forceRemove) {
        final VipUnlockTransitionView overlay = vipTransitionView;
        if (overlay == null) {
            return;
        }
        // The field is cleared first, so listener callbacks that compare against it ignore this
        // overlay from now on.
        vipTransitionView = null;
        cancelOverlayAnimator();
        activeCard = null;
        overlay.cancelTransition();
        if (rootLayout != null && overlay.getParent() == rootLayout) {
            rootLayout.removeView(overlay);
        }
        if (!forceRemove && !isActivityGone()) {
            scheduleRefresh(100L);
        }
    }

    /**
     * Applies one background page. refresh marks search paging, whose aborted pages arrive as
     * null; processed is the config index reached.
     */
    private void onDancesLoaded(final long token, final boolean refresh, final List<DanceEntry> loaded, final int generation, final int processed, final boolean immediate) {
        if (token != requestToken || isActivityGone()) {
            return;
        }
        // A search page that was aborted or outlived its search is dropped, but paging state is
        // unblocked.
        if (refresh && (loaded == null || generation != loadGeneration)) {
            loadingMore = false;
            resetFinder(false);
            scrollToPending();
            return;
        }
        // An empty page still advances foundSoFar to processed, so configs that produced no
        // entries are not scanned again.
        if (loaded.isEmpty()) {
            loadingMore = false;
            foundSoFar = processed;
            updateFinderProgress();
            resetFinder(false);
            scrollToPending();
            return;
        }
        final int oldSize = entries.size();
        entries.addAll(loaded);
        if (refresh) {
            // Search pages are drawn in chunks; renderChunk updates foundSoFar and loadingMore
            // when the last chunk lands.
            renderChunk(oldSize, entries.size(), processed, token);
        } else {
            foundSoFar = processed;
            loadingMore = false;
            addEntriesRange(oldSize, entries.size(), immediate);
            updateFinderProgress();
            resetFinder(false);
            scrollToPending();
        }
    }

    /**
     * Slides the finder panel up from the bottom. It does nothing while the panel is already
     * attached, and cancels any pending search first.
     */
    private void showPanel() {
        if (rootLayout == null || isActivityGone() || finderLayer != null && finderLayer.getParent() == rootLayout) {
            return;
        }
        final boolean wasShowingSearchResult = lastIndex > 0;
        if (wasShowingSearchResult) {
            resetAndReload();
        }
        int width = rootLayout.getWidth() > 0 ? rootLayout.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = rootLayout.getHeight() > 0 ? rootLayout.getHeight() : getResources().getDisplayMetrics().heightPixels;
        width = Math.max(1, width);
        // Phones cap the sheet at dpToPx(680): a 2000 px tall root with dpToPx(680) of 1785 gives
        // min(1680, 1785) = 1680.
        int panelHeight = isTablet() ? Math.round(height * 0.84f) : Math.min((int) (height * 0.84f), dpToPx(680));
        // The panel was built for another size: drop it so it is rebuilt.
        if (finderLayer != null && (panelWidth != width || panelHeight != panelHeight)) {
            // The scroll position is saved before the old panel is dropped, so the rebuilt panel
            // opens at the same place.
            if (finderScroll != null) {
                savedScrollY = Math.max(0, finderScroll.getScrollY());
            }
            cachedViews.clear();
            finderLayer = null;
            contentLayout = null;
            finderScroll = null;
        }
        if (finderLayer == null && !buildFinderPanel(width, panelHeight)) {
            return;
        }
        refreshEntryCards();
        rootLayout.addView(finderLayer, new FrameLayout.LayoutParams(-1, -1));
        final int restoreY = savedScrollY;
        if (finderScroll != null) {
            finderScroll.post(() -> restoreFinderScroll(restoreY));
        }
        contentLayout.animate().cancel();
        // Starts one full sheet height below and slides up over 280 ms.
        contentLayout.setTranslationY(panelHeight);
        contentLayout.animate().translationY(0f).setDuration(280)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Tries to reach the search target. If its card exists, the scroll is posted; otherwise
     * another page is requested, or the search is ended when no configs remain.
     */
    private void scrollToPending() {
        if (lastIndex <= 0 || !ready || gridLayout == null) {
            return;
        }
        if (focusedIndex < 0) {
            focusedIndex = indexOfConfig(lastIndex);
        }
        updateFinderProgress();
        final int gridIndex = indexOfPaintItem(lastIndex);
        if (gridIndex >= 0 && gridIndex < gridLayout.getChildCount()) {
            final View card = gridLayout.getChildAt(gridIndex);
            if (card != null && card != actionButton) {
                final int generation = loadGeneration;
                final boolean immediate = activeItemLayer != null;
                // Cleared before posting, so later calls cannot queue a second scroll to the same
                // card.
                lastIndex = -1;
                card.post(() -> scrollToEntry(generation, card, immediate));
                return;
            }
        }
        // The target card is not in the grid yet: load more, or give up when nothing is left.
        if (!loadingMore && hasMoreConfigs()) {
            loadMore(false);
        } else if (!hasMoreConfigs()) {
            lastIndex = -1;
            resetFinder(true);
            scheduleRefresh(100L);
        }
    }

    /**
     * Worker-thread page build; search pages use the checked variant so they can stop early when
     * the search changes.
     */
    private void loadPage(final boolean refresh, final int index, final int processed, final int generation, final long token, final boolean immediate) {
        final List<DanceEntry> loaded = refresh
                ? buildEntriesChecked(getApplicationContext(), configs, index, processed, generation)
                : buildEntries(getApplicationContext(), configs, index, processed);
        mainHandler.post(() -> onDancesLoaded(token, refresh, loaded, generation, processed, immediate));
    }

    /**
     * Unlocked animals open the work dialog; locked ones show a VIP preview with a large animated
     * card. Taps are ignored while a preview or parent gate is already up.
     */
    private void onEntryClick(final DanceEntry work) {
        if (work == null || work.id <= 0 || rootLayout == null || isActivityGone() || vipTransitionView != null || overlayShown) {
            return;
        }
        if (!AnimalVipGate.isLockedByKey(this, work.key)) {
            showWorkDialog(work);
            return;
        }
        resetCanvasViews();
        stopSwapAnimation();
        final EntryView clickedCard = new EntryView(this, work.id, work.key, null, true);
        activeCard = clickedCard;
        final FrameLayout cardFrame = new FrameLayout(this);
        cardFrame.setClipChildren(false);
        cardFrame.setClipToPadding(false);
        cardFrame.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
        GradientDrawable clickedCardBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFFFF8EB, 0xFFE7F4FF, 0xFFF0E5FF}
        );
        clickedCardBg.setCornerRadius(dpToPx(27));
        clickedCardBg.setStroke(dpToPx(2), 0xFFFFE4A2);
        cardFrame.setBackground(clickedCardBg);
        cardFrame.setElevation(dpToPx(9));
        final int cardWidth = dpToPx(isTablet() ? 316 : 260);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, cardWidth, Gravity.CENTER);
        cardFrame.addView(clickedCard, cardParams);
        clickedCard.setContentDescription("正在跳舞的" + safeName(work.title));

        // Holds the overlay for its own listener, which is created before the overlay exists; each
        // callback acts only while this overlay is still the current one.
        final VipUnlockTransitionView[] overlayRef = new VipUnlockTransitionView[1];
        VipUnlockTransitionView overlay = new VipUnlockTransitionView(this, new VipUnlockTransitionView.VipUnlockListener() {
            private Unit handleUnlockResult(VipUnlockTransitionView[] views, Boolean unlocked) {
                overlayShown = false;
                if (isActivityGone() || vipTransitionView != views[0]) return Unit.INSTANCE;
                if (unlocked) {
                    dismissVipUnlock(true);
                    AnimalVipGate.openVipPage(MelreVexEnterActivity.this);
                }
                return Unit.INSTANCE;
            }

            @Override
            public void onContinue() {
                // overlayShown blocks a second parent gate while one is open.
                if (vipTransitionView != overlayRef[0] || overlayShown || isActivityGone()) return;
                overlayShown = true;
                ParentGate.INSTANCE.showParentGate(MelreVexEnterActivity.this,
                        unlocked -> handleUnlockResult(overlayRef, unlocked));
            }

            @Override
            public void onCtaShown() {
                if (vipTransitionView != overlayRef[0] || isActivityGone()) return;
                AnimalVipGate.refreshVipState(MelreVexEnterActivity.this);
            }

            @Override
            public void onClose() {
                // Close is ignored while the parent gate is open.
                if (vipTransitionView != overlayRef[0] || overlayShown) return;
                dismissVipUnlock(false);
            }
        });
        overlayRef[0] = overlay;
        overlay.setDefaultSoundEffectsEnabled(true);
        overlay.setEyebrowText("自由配色 · 探索奇妙舞台");
        overlay.setTitleText(safeName(work.title) + "的专属舞台");
        overlay.setCloseContentDescription("返回动物世界");
        overlay.setCardFrame(cardFrame);
        vipTransitionView = overlay;
        overlay.setElevation(dpToPx(45));
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        // startBreathing needs vipTransitionView set, so the field is assigned before this call.
        startBreathing();
        overlay.startTransition();
    }

    /**
     * Every column except the first gets a left gap, e.g. with 2 columns index 3 sits in column 1
     * and gets left margin cellGap.
     */
    private GridLayout.LayoutParams createCellParams(int index) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = cellWidth;
        params.height = cellHeight;
        int indexInRow = index % columnCount;
        int left = indexInRow == 0 ? 0 : cellGap;
        int right = 0;
        params.setMargins(left, dpToPx(10), right, dpToPx(10));
        return params;
    }

    /**
     * The flag named cancelled carries whether any artwork changed. animating is cleared before
     * the token check, so even a stale result frees the next refresh.
     */
    private void onResultsLoaded(final long token, final boolean cancelled, final List<DanceEntry> works) {
        animating = false;
        if (token != requestToken || isActivityGone()) return;
        if (!cancelled) {
            if (rootLayout != null) {
                rootLayout.removeCallbacks(hideRunnable);
                rootLayout.postDelayed(hideRunnable, 120L);
            }
            return;
        }
        setEntries(works);
    }

    private void resetCover() {
        if (overlayView == null) return;
        overlayView.animate().cancel();
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setAlpha(1f);
    }

    /**
     * Builds one grid card: a halo corner, an animated preview, the title, a status line, and a
     * free badge for entries unlocked without VIP. A finished work switches the colour set.
     */
    private View createEntryCard(final DanceEntry entry, final int index, final boolean animate) {
        final FrameLayout card = new FrameLayout(this);
        card.setClipChildren(false);
        card.setClipToPadding(false);
        card.setClickable(true);
        card.setForeground(getSelectableBackground());

        final boolean hasWork = entry != null && entry.isReady();
        isVipLocked(entry);

        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                hasWork
                        ? new int[]{0xE6213558, 0xE611213E}
                        : new int[]{0xE61D274A, 0xE60C152D});
        bg.setCornerRadius(dpToPx(26));
        bg.setStroke(dpToPx(1.2f), hasWork ? 0x8874D8FF : 0x667C88C8);
        card.setBackground(bg);
        card.setElevation(dpToPx(3));

        final View halo = new View(this);
        halo.setBackground(createCornerBackground(hasWork));
        FrameLayout.LayoutParams haloParams = new FrameLayout.LayoutParams(dpToPx(82), dpToPx(82));
        haloParams.gravity = Gravity.TOP | Gravity.RIGHT;
        card.addView(halo, haloParams);

        final FrameLayout cover = new FrameLayout(this);
        cover.setClipChildren(false);
        cover.setClipToPadding(false);
        final EntryView preview = new EntryView(this, entry.id, entry.key, entry.artwork);
        cover.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        // Clamped so the preview can be inserted even when index is past the current list end.
        cards.add(Math.min(Math.max(index, 0), cards.size()), preview);
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(-1, dpToPx(isTablet() ? 118 : 106));
        coverParams.leftMargin = dpToPx(12);
        coverParams.rightMargin = dpToPx(12);
        coverParams.topMargin = dpToPx(12);
        card.addView(cover, coverParams);

        TextView title = new TextView(this);
        title.setText(entry.title);
        title.setTextSize(17);
        title.setTextColor(0xFFF7F3FF);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        title.setShadowLayer(dpToPx(1), 0, dpToPx(1), 0x88000000);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, dpToPx(28));
        titleParams.gravity = Gravity.BOTTOM;
        titleParams.bottomMargin = dpToPx(35);
        titleParams.leftMargin = dpToPx(8);
        titleParams.rightMargin = dpToPx(8);
        card.addView(title, titleParams);

        TextView status = new TextView(this);
        status.setText(entry.description2);
        status.setTextSize(12);
        status.setTextColor(hasWork ? 0xFF7EDAFF : 0xB8C8CEE9);
        status.setGravity(Gravity.CENTER);
        status.setIncludeFontPadding(false);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(-1, dpToPx(24));
        statusParams.gravity = Gravity.BOTTOM;
        statusParams.bottomMargin = dpToPx(12);
        statusParams.leftMargin = dpToPx(8);
        statusParams.rightMargin = dpToPx(8);
        card.addView(status, statusParams);

        // Free badge for entries unlocked without VIP.
        if (!AnimalVipGate.hasVipAccess(this) && AnimalVipGate.isUnlockedFor(this, entry.key)) {
            TextView unlocked = new TextView(this);
            unlocked.setText("✦ 免费");
            unlocked.setTextColor(0xFFFFFFFF);
            unlocked.setTypeface(Typeface.DEFAULT_BOLD);
            unlocked.setTextSize(11);
            unlocked.setGravity(Gravity.CENTER);
            unlocked.setIncludeFontPadding(false);
            GradientDrawable badgeBg = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{0xFF38D6BD, 0xFF47AEE3}
            );
            badgeBg.setCornerRadius(dpToPx(13));
            badgeBg.setStroke(dpToPx(1), 0xFFE6FFFF);
            unlocked.setBackground(badgeBg);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dpToPx(56), dpToPx(26), Gravity.TOP | Gravity.RIGHT);
            badgeParams.rightMargin = dpToPx(10);
            badgeParams.topMargin = dpToPx(10);
            card.addView(unlocked, badgeParams);
        }

        card.setOnTouchListener(new PressScaleListener());
        clickEffects.bindClick(card, DanceEntryClickEffects.Sound.ANIMAL, v -> onEntryTileClick(entry, v));

        if (animate) {
            card.setAlpha(0f);
            card.setTranslationY(dpToPx(14));
            // Staggered fade-in: index 5 waits 90 ms, and from index 9 on (9 × 18 = 162) the delay
            // is capped at 160 ms.
            card.animate().alpha(1f).translationY(0f).setStartDelay(Math.min(160L, index * 18L)).setDuration(180).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            card.setAlpha(1f);
            card.setTranslationY(0f);
        }
        return card;
    }
    private View searchProgressFill;
    private TextView searchIconText;
    private TextView searchProgressText;

    /**
     * Worker-thread refresh of every current row: each is rebuilt from its config, or kept as is
     * when no config or entry can be made, and changed marks whether any work differs by
     * isSameWork.
     */
    private void refreshMaterials(List<DanceEntry> currentEntries, List<AnimalConfig> configs, long token) {
        List<DanceEntry> updatedEntries = new ArrayList<>();
        boolean hasChanged = false;
        for (DanceEntry current : currentEntries) {
            if (current == null) {
                continue;
            }
            AnimalConfig config = findConfigIn(configs, current.id);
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
            if (!isSameWork(current.artwork, refreshed.artwork)) {
                hasChanged = true;
            }
            updatedEntries.add(refreshed);
        }
        boolean changed = hasChanged;
        mainHandler.post(() -> onResultsLoaded(token, changed, updatedEntries));
    }

    /**
     * Covers the screen with a search card while pages load. Its fill and label become emptyView
     * and statusText, the targets of updateFinderProgress, and the grid is hidden until the search
     * ends.
     */
    private void showSearchOverlay(String animalName) {
        if (rootLayout == null || activeItemLayer != null) {
            return;
        }
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(0xC40A1633);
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
        layer.addView(card, new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(48),
                        dpToPx(isTablet() ? 390f : 332f)),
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
        title.setTextSize(isTablet() ? 22f : 20f);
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
        progressFill.setPivotX(0f);
        progressFill.setScaleX(0f);
        progressTrack.addView(progressFill, new FrameLayout.LayoutParams(-1, -1));
        searchProgressFill = progressFill;
        emptyView = progressFill;

        TextView progressLabel = new TextView(this);
        progressLabel.setGravity(Gravity.CENTER);
        progressLabel.setTextSize(13);
        progressLabel.setTextColor(0xFF7A85AE);
        progressLabel.setIncludeFontPadding(false);
        searchProgressText = progressLabel;
        statusText = progressLabel;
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
        // The stop button cancels the search through resetAndReload.
        stopButton.setOnClickListener(v -> resetAndReload());
        card.setOnClickListener(MelreVexEnterActivity::ignoreClick);

        layer.setAlpha(0f);
        layer.animate().alpha(1f).setDuration(170L).start();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator = animator;
        animator.setDuration(1400L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        // Drives only the paw rotation; the listener ignores frames once fadeAnimator points to
        // another animator.
        animator.addUpdateListener(updated -> animateSearchProgress(animator, updated));
        animator.start();

        shownPercent = -1;
        // Counts configs already scanned as found, so the bar starts from current progress instead
        // of zero.
        foundTotal = foundSoFar;
        updateFinderProgress();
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

    /**
     * Result of a single-card refresh. The card is swapped only when its work really changed;
     * otherwise the refresh loop simply continues.
     */
    private void onMaterialResolved(long token, DanceEntry entry) {
        animating = false;
        if (token != requestToken || isActivityGone()) {
            return;
        }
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
        replaceEntry(entry);
    }

    /**
     * Locked-material dialog. Both the watch and colour buttons go through applyFinderEntry, and
     * its minimum height of 352 is 290 + 44 + 18 for the cancel row.
     */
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
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                Math.min(getResources().getDisplayMetrics().widthPixels - dpToPx(42), dpToPx(360)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        layer.addView(dialog, dialogParams);

        TextView title = new TextView(this);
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
        dialog.setMinimumHeight(dpToPx(352));

        dialog.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        View.OnClickListener go = v -> applyFinderEntry(layer, entry, v);
        clickEffects.bindClick(watchButton, DanceEntryClickEffects.Sound.ANIMAL, go);
        clickEffects.bindClick(colorButton, DanceEntryClickEffects.Sound.ANIMAL, go);
        clickEffects.bindClick(cancel, DanceEntryClickEffects.Sound.CLOSE, v -> releaseLayer(layer, v));
        clickEffects.bindClick(layer, DanceEntryClickEffects.Sound.CLOSE, v -> releaseLayerView(layer, v));
        dialog.setOnClickListener(MelreVexEnterActivity::ignoreView);
    }

    /**
     * Left-to-right gradient from a lighter tint to the given colour, with a pill radius of
     * dpToPx(31).
     */
    private Drawable makeGradientButtonBackground(int mainColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{lightenColor(mainColor), mainColor});
        drawable.setCornerRadius(dpToPx(31));
        return drawable;
    }

    /**
     * Worker-thread rebuild of one animal's row, looked up in the live configs first and then in
     * the repository; a null result is still posted so animating gets cleared.
     */
    private void loadAndDeliver(int id, long token) {
        AnimalConfig config = findConfig(id);
        if (config == null) {
            config = AnimalConfigRepository.findById(id);
        }
        DanceEntry entry = config == null ? null : createEntry(getApplicationContext(), config);
        DanceEntry result = entry;
        mainHandler.post(() -> onMaterialResolved(token, result));
    }

    /**
     * Starts visible previews and the title pulse, then replays each reveal mask's pop-in; nothing
     * runs while the search overlay is open.
     */
    private void animateCards() {
        if (activeItemLayer != null) {
            return;
        }
        for (EntryView card : cards) {
            if (card != null && isViewVisible(card)) {
                card.start();
            }
        }

        startBreathAnimation();
        for (int i = 0; i < cardViews.size(); i++) {
            View revealMask = cardViews.get(i);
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
        // Radii go in top-left, top-right, bottom-right, bottom-left order, so only the top-right
        // (26 dp) and bottom-left (74 dp) corners are rounded.
        drawable.setCornerRadii(new float[]{0f, 0f, smallRadius, smallRadius, 0f, 0f, largeRadius, largeRadius});
        return drawable;
    }

    /**
     * Removes the dialog, then downloads the voice pack before opening watch mode; ignored while a
     * download is running.
     */
    private void onSearchFoundClick(FrameLayout layer, DanceEntry entry, View view) {
        if (closing) {
            return;
        }
        removeViewSafely(rootLayout, layer);
        downloadVoiceForWork(entry);
    }

    /**
     * Restarts a mask's pop: scale to 1.14 and alpha to 0.82 over 620 ms, delayed 120 ms plus 90
     * ms per index, e.g. index 3 starts after 390 ms.
     */
    final void startPulse(View revealMask, int itemIndex) {
        if (revealMask == null) {
            return;
        }
        Object marker = new Object();
        // A fresh marker is stored as the tag and passed to the listener; resetCanvasViews clears
        // the tag.
        revealMask.setTag(marker);
        revealMask.animate().setListener(null);
        revealMask.animate().cancel();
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
                .setListener(new PopInAnimatorListener(this, revealMask, marker, itemIndex))
                .start();
    }

    /**
     * A non-primary button is drawn grey, flat, disabled and unclickable.
     */
    private TextView createOptionButton(String icon, String label, boolean primary, int mainColor) {
        TextView button = new TextView(this);
        button.setText(icon + "  " + label);
        button.setTextSize(21);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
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

    /**
     * Starts the dot cycle and the 760 ms back-and-forth bob; if the pulse is already running it
     * is left alone.
     */
    private void startHintAnimation() {
        if (actionButton == null) {
            return;
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            return;
        }
        dotCount = 1;
        if (rootLayout != null) {
            rootLayout.removeCallbacks(dotRunnable);
            rootLayout.post(dotRunnable);
        }
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(760L);
        pulseAnimator.setRepeatCount(-1);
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

    /**
     * Needs titleText and runs at most once, pulsing pulseLabel with a 1650 ms back-and-forth
     * cycle.
     */
    private void startBreathAnimation() {
        if (titleText == null || scaleAnimator != null) {
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        scaleAnimator.setDuration(1650L);
        scaleAnimator.setRepeatCount(-1);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addUpdateListener(this::onPulseUpdate);
        scaleAnimator.start();
    }

    /**
     * Cover shown during the first load: an animated figure and a label. It is not clickable, so
     * it does not take taps itself.
     */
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

    /**
     * Bounces the found card for 5 s around its centre; a card with no size yet is skipped.
     */
    private void startFocusSweep(View targetView) {
        stopSwapAnimation();
        if (targetView == null || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return;
        }

        focusView = targetView;
        View badgeView = findEntryViewHolder(targetView);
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
        animator.addUpdateListener(updated -> onFocusBounceUpdate(animator, targetView, badgeView, updated));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An older sweep that ends after a newer one started must not clear the newer
                // sweep's state.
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
    private ValueAnimator actionButtonAnimator;

    private TextView promptText;
    private ValueAnimator promptPulseAnimator;
    private ValueAnimator titleBounceAnimator;
    private ValueAnimator breatheAnimator;
    private ValueAnimator loadingAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the finder scroll position, never negative.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            savedScrollY = Math.max(0, savedInstanceState.getInt("melreVexFinderScrollY", 0));
        }

        // Config, template, animator, face, dance and voice setup all run before any view is
        // built, since building the header already queries the repository.
        DanceAppMode.useMelreVex();
        AnimalConfigRepository.init(getApplicationContext());
        AnimalTemplateFactory.init(getApplicationContext());
        ConfigPartAnimator.init(getApplicationContext());
        ConfigFaceDrawer.init(getApplicationContext());
        DanceSpecFactory.init(getApplicationContext());
        AnimalVoiceConfig.init(getApplicationContext());
        AnimalConfigRepository.ensureLoaded();

        rootLayout = new FrameLayout(this);
        rootLayout.setBackground(buildBackground());
        setContentView(rootLayout);

        // Created before buildHeader, which binds every button through it.
        clickEffects = new DanceEntryClickEffects(this, rootLayout);

        isVip = AnimalVipGate.isLoggedInVip(this);
        buildHeader();

        AnimalVipGate.syncVipStatusThen(this, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ScrollView scroll = finderScroll;
        // With the panel closed, the position saved when it last closed is kept instead.
        outState.putInt("melreVexFinderScrollY", scroll != null ? Math.max(0, scroll.getScrollY()) : savedScrollY);
        super.onSaveInstanceState(outState);
    }

    /**
     * While the VIP preview is up, back closes it rather than the screen, and does nothing while
     * the parent gate is showing.
     */
    @Override
    public void onBackPressed() {
        if (vipTransitionView != null) {
            if (!overlayShown) dismissVipUnlock(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * On each return: refreshes finder cells and VIP state, then does a first load if none
     * finished, refreshes only the animal just opened if there is one, or otherwise restarts the
     * refresh loop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DanceAppMode.useMelreVex();
        AnimalConfigRepository.ensureLoaded();
        if (vipTransitionView != null) startBreathing();
        refreshEntryCards();

        startBreathAnimation();

        boolean prevVip = AnimalVipGate.hasVipAccess(this);
        // The access level before the sync is passed along, so onVipStateChanged can tell whether
        // it changed.
        AnimalVipGate.syncVipStatusThen(this, () -> onVipChanged(prevVip));

        if (!ready) {
            reloadEntries(true);
            return;
        }
        int pending = lastOpenedAnimal;
        if (pending > 0) {
            lastOpenedAnimal = -1;
            startLoad(pending);
            return;
        }
        scheduleRefresh(100L);
    }

    @Override
    protected void onPause() {
        // Stops animations, downloads and any search; the loadGeneration bump voids search pages
        // still being built.
        cancelOverlayAnimator();
        if (rootLayout != null) rootLayout.removeCallbacks(hideRunnable);
        if (overlayView != null) overlayView.animate().cancel();

        resetCanvasViews();
        dismissVoiceDialog();
        resetHighlight();
        resetPulse();
        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        stopSwapAnimation();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forced so no refresh is scheduled while the activity is going away.
        dismissVipUnlock(true);
        if (rootLayout != null) rootLayout.removeCallbacks(hideRunnable);

        resetCanvasViews();
        dismissVoiceDialog();
        resetHighlight();
        resetPulse();

        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        stopSwapAnimation();

        if (clickEffects != null) {
            clickEffects.release();
        }

        cachedViews.clear();
        finderLayer = null;
        contentLayout = null;
        listScroll = null;

        // Any result still queued on mainHandler now fails its token check.
        requestToken++;
        // Interrupts the worker; buildEntriesChecked checks the interrupt flag and stops.
        ioExecutor.shutdownNow();
        if (listScroll != null && scrollListener != null) {
            try {
                if (listScroll.getViewTreeObserver().isAlive()) {
                    listScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            } catch (Exception ignored) {
            }
            scrollListener = null;
        }

        super.onDestroy();
    }

    /**
     * Overload for views: opens the finder panel.
     */
    private void onEntryClick(View v) {
        showPanel();
    }

    /**
     * One-second repeating clock that advances every visible preview through onBreathUpdate; a
     * running clock is left alone.
     */
    private void startLoadingAnimation() {
        ValueAnimator running = loadingAnimator;
        if (running != null && running.isRunning()) {
            return;
        }
        loadingAnimator = ValueAnimator.ofFloat(0f, 1f);
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(this::onBreathUpdate);
        loadingAnimator.start();
    }

    /**
     * The grid's "more" button: it pages on tap, shrinks on press and takes its text from
     * refreshActionButton.
     */
    private TextView createActionButton() {
        TextView button = new TextView(this);
        button.setTextSize(isTablet() ? 17f : 16f);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setClickable(true);
        button.setEnabled(true);
        button.setElevation(dp(3f));
        button.setBackground(buildButtonBackground(false));
        button.setOnTouchListener(new PressScaleListener());
        clickEffects.bindClick(button, DanceEntryClickEffects.Sound.TAP, this::onScrollBottom);
        return button;
    }

    /**
     * highlighted selects the colours shown while a page is loading.
     */
    private Drawable buildButtonBackground(boolean highlighted) {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                highlighted ? new int[]{-11309106, -9022536} : new int[]{-13145892, -9285432});
        bg.setCornerRadius(dp(28f));
        bg.setStroke(dp(1.5f), highlighted ? -1427443201 : -2004895489);
        return bg;
    }

    private void restoreFinderScroll(int scrollY) {
        FrameLayout layer = finderLayer;
        // Scrolls only while the finder layer is attached to the root; finderScroll is expected to
        // be set then.
        if (layer != null && layer.getParent() == rootLayout) {
            finderScroll.scrollTo(0, scrollY);
        }
    }

    /**
     * Animates the VIP preview card. Only one loop runs, and advanceFrame reads the clock, so the
     * animator just paces the frames.
     */
    private void startBreathing() {
        EntryView card = activeCard;
        if (card != null && vipTransitionView != null && breatheAnimator == null) {
            card.start();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            breatheAnimator = animator;
            animator.setDuration(1080L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(update -> onActiveEntryUpdate(animator, update));
            animator.start();
        }
    }

    /**
     * Stops every preview and the VIP preview loop, and puts reveal masks back to full size, full
     * alpha and no tag.
     */
    private void resetCanvasViews() {
        stopBreathing();
        for (EntryView card : cards) {
            if (card != null) {
                card.stop();
            }
        }
        for (View view : cardViews) {
            if (view == null) continue;
            view.animate().setListener(null);
            view.animate().cancel();
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
            view.setTag(null);
        }
    }

    private TextView createFamilyButton() {
        TextView button = new TextView(this);
        button.setText("\ud83d\udc6a");
        button.setTextSize(22f);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-788993);
        button.setBackground(new RoundedRectDrawable(-2145375408, dp(23f)));
        button.setIncludeFontPadding(false);
        button.setElevation(dp(3f));
        button.setClickable(true);
        return button;
    }

    /**
     * Stops the dot cycle and the button's animations, and restores its resting transform.
     */
    private void resetHighlight() {
        if (rootLayout != null) rootLayout.removeCallbacks(dotRunnable);
        ValueAnimator animator = actionButtonAnimator;
        if (animator != null) {
            animator.cancel();
            actionButtonAnimator = null;
        }
        if (actionButton != null) {
            actionButton.animate().cancel();
            actionButton.setScaleX(1f);
            actionButton.setScaleY(1f);
            actionButton.setTranslationY(0f);
            actionButton.setAlpha(1f);
        }
        dotCount = 0;
    }

    /**
     * Builds the header's finder button; its click opens the panel.
     */
    private TextView createFinderHint() {
        TextView tv = new TextView(this);
        tv.setText("\u2726 \u627e\u52a8\u7269");
        tv.setTextSize(isTablet() ? 17f : 15f);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                -10583056,
                -7903513,
                -5541674
        });
        gd.setCornerRadius(dp(24f));
        gd.setStroke(dp(1.5f), -3220993);
        tv.setBackground(gd);
        tv.setElevation(dp(5f));
        tv.setContentDescription("\u5feb\u901f\u627e\u5230\u60f3\u6d82\u8272\u7684\u5c0f\u52a8\u7269");
        return tv;
    }

    /**
     * Rises up to dp(4) during the first half of each cycle and tilts up to 5 degrees either way;
     * frames from a replaced animator are ignored.
     */
    private void onTitleBounceFrame(ValueAnimator animator, ValueAnimator update) {
        if (titleBounceAnimator == animator && titleText != null) {
            float wave = (float) Math.sin((Float) update.getAnimatedValue() * Math.PI * 2.0);
            titleText.setTranslationY(-dp(4f) * Math.max(0f, wave));
            titleText.setRotation(wave * 5f);
        }
    }

    /**
     * Stops the prompt pulse and resets its scale.
     */
    private void resetPulse() {
        ValueAnimator animator = promptPulseAnimator;
        if (animator != null) {
            animator.cancel();
            promptPulseAnimator = null;
        }
        if (promptText != null) {
            promptText.setScaleX(1f);
            promptText.setScaleY(1f);
        }
    }

    /**
     * Closes the dialog before routing the entry through onEntryClick, whose VIP checks decide
     * what opens.
     */
    private void applyFinderEntry(FrameLayout layer, DanceEntry item, View view) {
        removeViewSafely(rootLayout, layer);
        onEntryClick(item);
    }

    private Drawable buildBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                -16710902, -16446691, -16182225,
                -15722437, -16315616, -16711160
        });
    }

    /**
     * The fields are cleared before cancel, so the end listener's identity check exits early and
     * the reset done here is the only one.
     */
    private void stopSwapAnimation() {
        ValueAnimator anim = sweepAnimator;
        sweepAnimator = null;
        View focusedCard = focusView;
        View focusedSubView = focusSubView;
        focusView = null;
        focusSubView = null;
        if (anim != null) anim.cancel();
        resetViewTransforms(focusedCard, focusedSubView);
    }

    /**
     * Live preview of one animal drawn from its colouring template; the frame loops call start,
     * stop and advanceFrame.
     */
    private class EntryView extends View {
        private final int entryId;
        private final String entryKey;
        private final ColoringWork coloringWork;
        private final boolean isLarge;
        private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint backdropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final DrawParams renderParams = new DrawParams();
        private final DanceTimer shaderParams = new DanceTimer();
        private final SparseArray<ColoringWork.StepColor> shapeCache = new SparseArray<>();
        private boolean running = false;
        private float phase = 0f;
        private int widthSnap = -1;
        private int heightSnap = -1;
        private float centerX = 0f;
        private float centerY = 0f;
        private float scale = 1f;
        private int poseIndex = 0;
        private AnimalColoring paintTemplate;
        private AnimalConfig animalConfig;
        private AnimalAssets animalAssets;
        private ParticleRenderer sceneEffect;
        private final int[] palette;
        private final SparkleView sparkleOverlay;

        EntryView(Context context, int id, String key, ColoringWork work) {
            this(context, id, key, work, false);
        }

        /**
         * A card preview of one animal's colouring template, drawn with the saved work's colours
         * (or white before it is coloured) and moving in the current pose while running. Large
         * cards (the unlock preview) use the palette and add sparkles.
         */
        EntryView(Context context, int id, String key, ColoringWork work, boolean large) {
            super(context);
            entryId = id;
            entryKey = key;
            coloringWork = work;
            isLarge = large;
            // Six fallback colours; defaultColorFor and the large preview pick from them by part
            // type.
            palette = new int[]{0xFFFFB74D, 0xFF8D6E63, 0xFF4FC3F7, 0xFFFFD54F, 0xFFF06292, 0xFF81C784};
            sparkleOverlay = null;
            setWillNotDraw(false);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            outlinePaint.setColor(0xCC3A2A1A);
            highlightPaint.setStyle(Paint.Style.FILL);
            backdropPaint.setStyle(Paint.Style.FILL);
            // shapeCache is built once, because the work is final for this view.
            indexRegions();
        }

        void start() {
            running = true;
            invalidate();
        }

        void stop() {
            running = false;
            phase = 0f;
            invalidate();
        }

        /** One pose cycle per pose duration; a stopped card keeps its still frame. */
        void advanceFrame(long now) {
            if (!running) return;
            AnimalPose pose = currentPose();
            long cycle = pose == null ? 1050L : Math.max(300L, pose.durationMs);
            // Example: a 1000 ms pose at now = 10500 gives phase 0.5; a pose shorter than 300 ms
            // is treated as 300, and a missing pose uses 1050.
            phase = (now % cycle) / (float) cycle;
            invalidate();
        }

        private DanceSpec getDanceSpec() {
            return animalAssets == null ? null : animalAssets.danceSpec;
        }

        private StagePulse getPulse() {
            AnimalPose pose = currentPose();
            // A missing pose or pulse yields a fresh StagePulse, so the transform code needs no
            // null checks.
            return pose == null || pose.pulse == null ? new StagePulse() : pose.pulse;
        }

        /**
         * Step colours are keyed by a part's position among required parts, not by its part type.
         */
        private ColoringWork.StepColor findStepColor(AnimalColoring.AnimalPart part) {
            int index = indexOfPart(part);
            return index < 0 ? null : shapeCache.get(index);
        }

        private float clampUnit(float value) {
            return value < 0f ? 0f : (value > 1f ? 1f : value);
        }

        private int defaultColorFor(int partType) {
            // Masking the sign bit keeps the index non-negative, e.g. -1 becomes 2147483647 and
            // 2147483647 % 6 = 1.
            return palette[(partType & 0x7FFFFFFF) % palette.length];
        }

        /** Lighter, plain and darker stops of one colour, all at the given alpha. */
        private int[] makeGradientColors(int color, float alpha) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // The light stop cuts saturation to 80% and raises value by 15%; the dark stop raises
            // saturation by 10% and cuts value by 15%, both capped at 1.
            int light = hsvToColor(hsv[0], hsv[1] * 0.8f, Math.min(1f, hsv[2] * 1.15f));
            int dark = hsvToColor(hsv[0], Math.min(1f, hsv[1] * 1.1f), hsv[2] * 0.85f);
            return new int[]{withAlpha(light, alpha), withAlpha(color, alpha), withAlpha(dark, alpha)};
        }

        /** Loads the template and dance profile for the current size; returns false without one. */
        private boolean ensureTemplate() {
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0) return false;
            // The template is reloaded only when the view's size changes, since its paths are
            // built for one centre and scale.
            if (paintTemplate != null && w == widthSnap && h == heightSnap) return true;
            widthSnap = w;
            heightSnap = h;
            if (animalAssets == null) {
                animalAssets = StageLoader.loadStage(entryId);
                animalConfig = AnimalConfigRepository.findById(entryId);
                DanceSpec spec = animalAssets.danceSpec;
                poseIndex = spec == null ? 0 : pickPoseId();
            }
            centerX = w * 0.5f;
            centerY = h * 0.55f;
            // Example: a 310 × 200 px view gives centre (155, 110) and scale max(0.12, 200 / 620)
            // ≈ 0.32.
            scale = Math.max(0.12f, Math.min(w, h) / 620f);
            String key = animalConfig != null && animalConfig.animalKey != null ? animalConfig.animalKey : entryKey;
            paintTemplate = AnimalLoader.loadTemplate(getContext(), key, entryId, centerX, centerY, scale);
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn until the view has a size and the template has parts.
            if (!ensureTemplate() || paintTemplate.parts.isEmpty()) return;
            canvas.save();
            if (running) {
                applyBreathTransform(canvas);
            }
            // The outline thins with the scale but never below 1.5 px, e.g. scale 0.32 gives 1.6
            // px.
            outlinePaint.setStrokeWidth(Math.max(1.5f, 5f * scale));
            for (AnimalColoring.AnimalPart part : paintTemplate.parts) {
                if (part == null || part.screenFillPath == null) continue;
                applyPartPaint(bodyPaint, part, 1f);
                canvas.drawPath(part.screenFillPath, bodyPaint);
                if (part.screenLinePath != null) {
                    canvas.drawPath(part.screenLinePath, outlinePaint);
                }
                if (isHighlightKey(part.partType) && canShade(part.partType)) {
                    highlightPaint.setColor(0x66FFFFFF);
                    canvas.drawCircle(part.screenPivotX - 2f * scale, part.screenPivotY - 3f * scale,
                            Math.max(1f, 4f * scale), highlightPaint);
                }
            }
            canvas.restore();
        }

        private AnimalPose currentPose() {
            DanceSpec layout = getDanceSpec();
            return layout == null ? null : layout.poseAt(poseIndex);
        }

        /**
         * Counts only non-null required parts, so optional parts never shift the step numbering.
         */
        private int indexOfPart(AnimalColoring.AnimalPart target) {
            if (paintTemplate == null || paintTemplate.parts == null || target == null) return -1;
            int visibleIndex = 0;
            for (AnimalColoring.AnimalPart part : paintTemplate.parts) {
                if (part == null || !part.required) continue;
                if (part == target) return visibleIndex;
                visibleIndex++;
            }
            return -1;
        }

        private boolean hasColorRegions() {
            return coloringWork != null && coloringWork.progress >= 1f
                    && coloringWork.stepColors != null && !coloringWork.stepColors.isEmpty();
        }

        /**
         * HSV-to-RGB conversion with hue wrapped into [0, 360). Example: hue 30, full saturation
         * and value gives c 1, x 0.5, so 0xFFFF8000.
         */
        private int hsvToColor(float h, float s, float v) {
            while (h < 0f) h += 360f;
            while (h >= 360f) h -= 360f;
            float sat = clampUnit(s), val = clampUnit(v);
            float c = val * sat;
            float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));
            float m = val - c;
            float r, g, b;
            if (h < 60f) { r = c; g = x; b = 0f; }
            else if (h < 120f) { r = x; g = c; b = 0f; }
            else if (h < 180f) { r = 0f; g = c; b = x; }
            else if (h < 240f) { r = 0f; g = x; b = c; }
            else if (h < 300f) { r = x; g = 0f; b = c; }
            else { r = c; g = 0f; b = x; }
            int rr = Math.max(0, Math.min(255, (int) ((r + m) * 255 + 0.5f)));
            int gg = Math.max(0, Math.min(255, (int) ((g + m) * 255 + 0.5f)));
            int bb = Math.max(0, Math.min(255, (int) ((b + m) * 255 + 0.5f)));
            return 0xFF000000 | rr << 16 | gg << 8 | bb;
        }

        /**
         * Maps each saved step index to its colour entry; a later duplicate step index replaces
         * the earlier one.
         */
        private void indexRegions() {
            shapeCache.clear();
            if (coloringWork == null || coloringWork.stepColors == null) return;
            for (ColoringWork.StepColor item : coloringWork.stepColors) {
                if (item != null) shapeCache.put(item.stepIndex, item);
            }
        }

        private int pickPoseId() {
            DanceSpec layout = getDanceSpec();
            if (layout == null) return 0;
            int[] presets = layout.getPoseIds();
            // The first listed pose is used when the spec has it; otherwise the spec's default
            // pose.
            return (presets != null && presets.length > 0 && layout.hasPose(presets[0])) ? presets[0] : layout.defaultPose();
        }

        /**
         * Once the work is coloured, part types 1, 2 and 41 get no highlight dot.
         */
        private boolean canShade(int id) {
            return !hasColorRegions()
                    || (id != 1
                    && id != 2
                    && id != 41);
        }

        /**
         * Dots apply only to part types 21 to 23, and only when the assets include a face drawer.
         */
        private boolean isHighlightKey(int id) {
            return animalAssets != null
                    && animalAssets.faceDrawer != null
                    && (id == 21
                    || id == 22
                    || id == 23);
        }

        private void applyPartPaint(Paint paint, AnimalColoring.AnimalPart role, float depth) {
            if (paint == null || role == null) return;
            ColoringWork.StepColor cached = findStepColor(role);
            int color;
            // Colour priority: fixed palette slots for the large preview of an uncoloured animal,
            // then the saved step colour, then white for uncoloured cards, then the part's own
            // default or the palette.
            if (isLarge && !hasColorRegions()) {
                int id = role.partType;
                // Example: part type 7 matches none of the listed groups and takes palette[7 % 6]
                // = palette[1].
                color = palette[(id == 1 || id == 2 || id == 41)
                        ? 0
                        : (id == 5 || id == 6 || id == 27 || id == 28)
                        ? 1
                        : (id == 20 || id == 48)
                        ? 3
                        : (id & 0x7FFFFFFF) % palette.length];
            } else if (cached != null && cached.color != 0) {
                color = cached.color;
            } else if (!hasColorRegions()) {
                color = 0xFFFFFFFF;
            } else {
                color = role.defaultColor != 0 ? role.defaultColor : defaultColorFor(role.partType);
            }
            float alpha = hasColorRegions()
                    ? (cached == null || cached.alpha <= 0f ? 1f : cached.alpha)
                    : 1f;
            // Saved alpha is clamped to [0.25, 1] before depth scales it, so a coloured part is
            // never fainter than a quarter unless depth lowers it.
            alpha = alpha < 0.25f ? 0.25f : alpha;
            alpha = alpha > 1f ? 1f : alpha;
            alpha *= clampUnit(depth);
            boolean wantGradient = isLarge || (hasColorRegions() && cached != null && cached.gradient);
            paint.setStyle(Paint.Style.FILL);
            if (wantGradient && role.bounds != null) {
                LinearGradient shader = new LinearGradient(
                        role.bounds.left, role.bounds.top, role.bounds.right, role.bounds.bottom,
                        makeGradientColors(color, alpha),
                        new float[]{0f, 0.45f, 1f},
                        Shader.TileMode.CLAMP);
                paint.setShader(shader);
                paint.setAlpha(255);
                return;
            }
            paint.setShader(null);
            paint.setColor(withAlpha(color, alpha));
            paint.setAlpha(255);
        }

        /**
         * Replaces the alpha byte, e.g. a = 0.5 gives round(127.5) = 128, so 0x80 in the top byte.
         */
        private int withAlpha(int color, float a) {
            int alpha = Math.round(clampUnit(a) * 255f);
            alpha = Math.max(0, Math.min(255, alpha));
            return (color & 0x00FFFFFF) | (alpha << 24);
        }

        // Moves, tilts and squashes the canvas around the figure's center for the current dance phase.
        private void applyBreathTransform(Canvas canvas) {
            AnimalPose layout = currentPose();
            StagePulse pulse = getPulse();
            float s = (float) Math.sin(phase * Math.PI * 2f);
            float c = (float) Math.cos(phase * Math.PI * 2f);
            float s2 = (float) Math.sin(phase * Math.PI * 4f);
            float dx = 0f;
            float dy = 0f;
            float rot = 0f;
            float sx = 1f;
            float sy = 1f;
            // Mode 1: the figure rises only in the half cycle where the sine is positive, and
            // squashes wider in the other half.
            if (layout != null && layout.motionMode == 1) {
                dx = -Math.max(0f, s) * pulse.liftAmount * scale * 0.72f;
                float raise = Math.max(0f, -s);
                dy = c * pulse.swayAmount * scale * 0.35f;
                rot = s * pulse.tiltAmount * 0.68f;
                sx = 1f + raise * pulse.bulgeAmount * 0.70f;
                sy = 1f - raise * pulse.squashAmount * 0.70f + Math.max(0f, s) * pulse.stretchAmount * 0.70f;
            } else if (layout != null && layout.motionMode == 3) {
                float kick = Math.abs(s2);
                dx = -Math.abs(s) * pulse.liftAmount * scale * 0.36f;
                dy = s2 * pulse.swayAmount * scale * 0.30f;
                rot = s2 * pulse.tiltAmount * 0.68f;
                sx = 1f + kick * pulse.bulgeAmount * 0.68f;
                sy = 1f - kick * pulse.squashAmount * 0.68f;
            } else if (layout != null && layout.motionMode == 2) {
                dx = -Math.abs(s2) * pulse.liftAmount * scale * 0.22f;
                dy = s * pulse.swayAmount * scale * 0.18f;
            } else {
                // Default mode: lift runs from 0 at phase 0 to 1 at phase 0.5 and back, giving one
                // smooth bob per cycle.
                float lift = (1f - c) * 0.5f;
                dx = -lift * pulse.liftAmount * scale * 0.68f;
                dy = s * pulse.swayAmount * scale * 0.32f;
                rot = s * pulse.tiltAmount * 0.68f;
                sx = 1f + lift * pulse.bulgeAmount * 0.68f;
                sy = 1f - lift * pulse.squashAmount * 0.68f;
            }
            // The value named dx is applied to y (negative moves up) and dy to x; the transform
            // pivots around the figure's centre.
            canvas.translate(centerX + dy, centerY + dx);
            canvas.rotate(rot);
            canvas.scale(sx, sy);
            canvas.translate(-centerX, -centerY);
        }
    }
    private ValueAnimator hintAnimator;
    private GridLayout animalGrid;
    private ScrollView gridScroll;
    private ValueAnimator statusAnimator;
    private View rootView;
    private FrameLayout stageFrame;
    private ValueAnimator titleAnimator;
    private FrameLayout contentFrame;
    private FrameLayout overlayFrame;
    private ValueAnimator tickAnimator;
    private View headerView;
    private View footerView;
    private FrameLayout previewFrame;
    private View previewView;
    private TextView previewLabel;
    private boolean launching = false;
    private boolean paused = false;
    private boolean transitioning = false;
    private int page = 0;
    private final List<CardEntry> cardEntries = new ArrayList<>();
    private int previewAnimalId = -1;
    private int lastTappedIndex = -1;
    private int lastShownIndex = -1;
    private int scrollOffset = 0;
    private final List<AnimalConfig> animalConfigs = new ArrayList<>();

    /** Stops the "preparing" label's dots and the chip pulse. */
    private void stopHintAnimation() {
        if (rootLayout != null) rootLayout.removeCallbacks(dotRunnable);
        ValueAnimator animator = pulseAnimator;
        pulseAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        dotCount = 0;
    }

    /** Ends the unlock preview's breathing loop started by startBreathing. */
    private void stopBreathing() {
        ValueAnimator animator = breatheAnimator;
        breatheAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    /** The finder button is offered once there are animals to find. */
    private void refreshSearchButton() {
        if (searchButton != null) {
            boolean any = !configs.isEmpty() || AnimalConfigRepository.getEnabledCount() > 0;
            searchButton.setVisibility(any ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns the search paw a little each frame while the search overlay waits for pages. */
    private void animateSearchProgress(ValueAnimator animator, ValueAnimator update) {
        if (fadeAnimator == animator && searchIconText != null) {
            float value = (float) update.getAnimatedValue();
            searchIconText.setRotation((float) Math.sin(value * Math.PI * 2.0) * 12f);
        }
    }

    /**
     * One finder section: a title, a header colour, exact keys, and fallback name words.
     */
    private static final class Category {
        final String key;
        final String title;
        final int color;
        /** Animal keys (ids) that belong to this category. */
        final String[] names;
        /** Name words; an animal whose name holds one scores by the word's length. */
        final String[] keywords;

        Category(String key, String title, int color, String[] names, String[] keywords) {
            this.key = key;
            this.title = title;
            this.color = color;
            this.names = names;
            this.keywords = keywords;
        }

        /**
         * Exact match after normalizeKey on both sides, e.g. key "Sea_Lion" matches the listed
         * "sealion"; a blank key matches nothing.
         */
        boolean matches(AnimalConfig config) {
            if (config != null) {
                String name = config.animalKey;
                if (name != null) {
                    String normalized = MelreVexEnterActivity.normalizeKey(name);
                    if (normalized.length() == 0) {
                        return false;
                    }
                    String[] candidates = names;
                    for (String candidate : candidates) {
                        if (normalized.equals(MelreVexEnterActivity.normalizeKey(candidate))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /** Length of the longest keyword found in the animal's tags, 0 if none. */
        int matchScore(AnimalConfig config) {
            int index = 0;
            if (config != null) {
                String tags = config.displayName;
                if (tags != null) {
                    String lowered = tags.toLowerCase(Locale.ROOT);
                    String[] words = keywords;
                    int length = words.length;
                    int best = 0;
                    for (; index < length; index++) {
                        String word = words[index];
                        // Example: a name holding one 2-character word and one 3-character word
                        // from the list scores 3, the longer word.
                        if (lowered.contains(word.toLowerCase(Locale.ROOT))) {
                            best = Math.max(best, word.length());
                        }
                    }
                    return best;
                }
            }
            return 0;
        }
    }

    private static final class CardEntry {
        boolean selected;
        final int index;
        final FrameLayout frame;
        final TextView title;
        final TextView subtitle;

        CardEntry(int index, FrameLayout frame, TextView title, TextView subtitle) {
            this.index = index;
            this.frame = frame;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
    private ValueAnimator entryAnimator;

    /**
     * Full-screen starry backdrop that redraws on a 13-second loop while attached to a window.
     */
    private class SparkleView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final List<Particle> particles = new ArrayList<>();
        private ValueAnimator animator;
        private float progress;

        SparkleView(Context context) {
            super(context);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            initParticles();
        }

        private void initParticles() {
            particles.clear();
            // Fixed seed keeps the star field identical between launches
            Random random = new Random(20260728L);
            int particleCount = isTablet() ? 110 : 76;
            int[] colors = new int[]{
                    0xFFFFFFFF,
                    0xFFBDD7FF,
                    0xFFD7C8FF,
                    0xFFFFDDAA,
                    0xFFFFBCD9
            };
            // Particles get radius 0.45–1.8 dp, alpha 70–219 and speed 0.55–1.7, with colours
            // cycling through five; every 13th also draws a cross, which is 6 of 76 on phones.
            for (int i = 0; i < particleCount; i++) {
                particles.add(new Particle(
                        random.nextFloat(),
                        random.nextFloat(),
                        0.45f + random.nextFloat() * 1.35f,
                        70 + random.nextInt(150),
                        random.nextFloat(),
                        0.55f + random.nextFloat() * 1.15f,
                        colors[i % colors.length],
                        i % 13 == 0
                ));
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            stopAnimation();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            drawBackgroundGradient(canvas, width, height);
            drawGlows(canvas, width, height);
            drawSwirls(canvas, width, height);
            drawParticles(canvas, width, height);
            drawStreaks(canvas, width, height);
            drawBottomGradient(canvas, width, height);
        }

        private void drawBackgroundGradient(Canvas canvas, int w, int h) {
            LinearGradient gradient = new LinearGradient(
                    0,
                    0,
                    0,
                    h,
                    new int[]{
                            0xFF01030A,
                            0xFF050A1A,
                            0xFF09142E,
                            0xFF11183A,
                            0xFF070B20,
                            0xFF010208
                    },
                    new float[]{0f, 0.16f, 0.38f, 0.66f, 0.86f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, fillPaint);
            fillPaint.setShader(null);
        }

        // Fades from the center color to a fully transparent edge
        private void drawRadialGlow(Canvas canvas, float cx, float cy, float radius, int centerColor) {
            // The centre colour drops to alpha 0x0A by 52% of the radius and to fully transparent
            // at the edge.
            RadialGradient gradient = new RadialGradient(
                    cx,
                    cy,
                    radius,
                    new int[]{
                            centerColor,
                            centerColor & 0x00FFFFFF | 0x0A000000,
                            centerColor & 0x00FFFFFF
                    },
                    new float[]{0f, 0.52f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            fillPaint.setShader(null);
        }

        private void drawGlows(Canvas canvas, int w, int h) {
            drawRadialGlow(canvas, w * 0.08f, h * 0.16f, w * 0.62f, 0x26376CC8);
            drawRadialGlow(canvas, w * 0.94f, h * 0.31f, w * 0.52f, 0x244D318D);
            drawRadialGlow(canvas, w * 0.24f, h * 0.68f, w * 0.60f, 0x1D154D72);
            drawRadialGlow(canvas, w * 0.90f, h * 0.84f, w * 0.46f, 0x1C763F78);

            // The top glow's radius breathes between 84% and 100% once per loop.
            float pulse = 0.92f + 0.08f * (float) Math.sin(progress * Math.PI * 2);
            drawRadialGlow(canvas, w * 0.5f, dpToPx(56), w * 0.48f * pulse, 0x204D63C8);
        }

        private void drawSwirls(Canvas canvas, int w, int h) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(dpToPx(0.8f));
            strokePaint.setColor(0x185F82C8);

            path.reset();
            path.moveTo(w * 0.08f, h * 0.24f);
            path.lineTo(w * 0.20f, h * 0.19f);
            path.lineTo(w * 0.31f, h * 0.27f);
            path.lineTo(w * 0.42f, h * 0.21f);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(w * 0.70f, h * 0.60f);
            path.lineTo(w * 0.80f, h * 0.54f);
            path.lineTo(w * 0.91f, h * 0.62f);
            path.lineTo(w * 0.84f, h * 0.71f);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(w * 0.14f, h * 0.80f);
            path.lineTo(w * 0.23f, h * 0.75f);
            path.lineTo(w * 0.34f, h * 0.83f);
            canvas.drawPath(path, strokePaint);
        }

        private void drawParticles(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            for (Particle particle : particles) {
                float twinkle = (float) Math.sin((progress * particle.speed + particle.phase) * Math.PI * 2);
                float alphaFactor = 0.58f + twinkle * 0.42f;
                // Example: base alpha 200 at the trough (twinkle -1) gives 200 × 0.16 = 32; the
                // floor of 28 keeps faint stars visible.
                int alpha = Math.max(28, Math.min(255, Math.round(particle.alpha * alphaFactor)));
                float x = particle.fractionX * w;
                float y = particle.fractionY * h;
                float radius = dpToPx(particle.radiusDp);
                fillPaint.setColor((alpha << 24) | (particle.color & 0x00FFFFFF));
                canvas.drawCircle(x, y, radius, fillPaint);

                if (particle.hasCross) {
                    strokePaint.setStrokeWidth(dpToPx(0.8f));
                    strokePaint.setColor(((Math.min(180, alpha)) << 24) | (particle.color & 0x00FFFFFF));
                    float crossSize = radius * 3.2f;
                    canvas.drawLine(x - crossSize, y, x + crossSize, y, strokePaint);
                    canvas.drawLine(x, y - crossSize, x, y + crossSize, strokePaint);
                }
            }
        }

        private void drawStreaks(Canvas canvas, int w, int h) {
            // The first streak crosses 1.35 times per loop, moving from -0.25 w to 1.30 w while
            // sinking slightly.
            float cycle = (progress * 1.35f) % 1f;
            float x1 = -w * 0.25f + (w * 1.55f) * cycle;
            float y1 = h * 0.20f + (h * 0.16f) * cycle;
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x1 - dpToPx(74), y1 - dpToPx(34));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(0x88C9E5FF);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(x1 - dpToPx(8), y1 + dpToPx(4));
            path.lineTo(x1 - dpToPx(54), y1 - dpToPx(17));
            strokePaint.setStrokeWidth(dpToPx(1.1f));
            strokePaint.setColor(0x447D9EFF);
            canvas.drawPath(path, strokePaint);

            // The second streak runs right to left, starting at 48% of its slower cycle.
            float slowCycle = (progress * 0.84f + 0.48f) % 1f;
            float x2 = w * 1.18f - (w * 1.46f) * slowCycle;
            float y2 = h * 0.72f + h * 0.10f * slowCycle;
            path.reset();
            path.moveTo(x2, y2);
            path.lineTo(x2 + dpToPx(54), y2 - dpToPx(24));
            strokePaint.setStrokeWidth(dpToPx(1.3f));
            strokePaint.setColor(0x557D6FE8);
            canvas.drawPath(path, strokePaint);
        }

        private void drawBottomGradient(Canvas canvas, int w, int h) {
            // A dark fade over the bottom 210 dp on tablets and 150 dp otherwise.
            float height = isTablet() ? dpToPx(210) : dpToPx(150);
            LinearGradient gradient = new LinearGradient(
                    0,
                    h - height,
                    0,
                    h,
                    new int[]{
                            0x00000000,
                            0x55010614,
                            0xB8000108
                    },
                    new float[]{0f, 0.58f, 1f},
                    Shader.TileMode.CLAMP
            );
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            canvas.drawRect(0, h - height, w, h, fillPaint);
            fillPaint.setShader(null);
        }
        private void updateProgress(ValueAnimator animation) {
            // Stores the loop position and asks for a redraw on the next animation frame.
            progress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        private void startAnimation() {
            if (animator != null && animator.isRunning()) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(13000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> updateProgress(animation));
            animator.start();
        }

        private void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            progress = 0f;
        }
        /**
         * Star settings, with position stored as a fraction of the view size so stars keep their
         * place on resize.
         */
        private final class Particle {
            final float fractionX;
            final float fractionY;
            final float radiusDp;
            final int alpha;
            final float phase;
            final float speed;
            final int color;
            final boolean hasCross;

            Particle(
                    float fractionX,
                    float fractionY,
                    float radiusDp,
                    int alpha,
                    float phase,
                    float speed,
                    int color,
                    boolean hasCross
            ) {
                this.fractionX = fractionX;
                this.fractionY = fractionY;
                this.radiusDp = radiusDp;
                this.alpha = alpha;
                this.phase = phase;
                this.speed = speed;
                this.color = color;
                this.hasCross = hasCross;
            }
        }
    }

    /**
     * Looping figure shown on the loading cover, animated only while attached to a window.
     */
    private class LoadingFigureView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private ValueAnimator animator;
        private float progress = 0;

        public LoadingFigureView(Context context) {
            super(context);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeWidth(dpToPx(3));
            strokePaint.setColor(0xAA8A5A1A);
        }

        private void drawBackdropBlobs(Canvas canvas, float cx, float cy) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xAAFFFFFF);
            canvas.drawCircle(cx - dpToPx(48), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawCircle(cx - dpToPx(20), cy - dpToPx(8), dpToPx(38), fillPaint);
            canvas.drawCircle(cx + dpToPx(20), cy - dpToPx(12), dpToPx(42), fillPaint);
            canvas.drawCircle(cx + dpToPx(56), cy + dpToPx(8), dpToPx(30), fillPaint);
            canvas.drawRoundRect(
                    new RectF(cx - dpToPx(72), cy - dpToPx(12), cx + dpToPx(78), cy + dpToPx(42)),
                    dpToPx(28),
                    dpToPx(28),
                    fillPaint
            );
        }

        private void drawCharacterFace(Canvas canvas, float cx, float cy) {
            // The head bobs up to dpToPx(5) either way once per 1.1 s loop.
            float bounce = (float) Math.sin(progress * Math.PI * 2) * dpToPx(5);
            float headY = cy - dpToPx(10) + bounce;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xFFFFD36A);
            canvas.drawCircle(cx, headY, dpToPx(34), fillPaint);

            fillPaint.setColor(0xFFFFC14A);
            path.reset();
            path.moveTo(cx - dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx - dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx - dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);
            path.reset();
            path.moveTo(cx + dpToPx(25), headY - dpToPx(26));
            path.lineTo(cx + dpToPx(42), headY - dpToPx(50));
            path.lineTo(cx + dpToPx(12), headY - dpToPx(38));
            path.close();
            canvas.drawPath(path, fillPaint);

            fillPaint.setColor(0xFFFF9E9E);
            canvas.drawCircle(cx - dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(27), headY - dpToPx(33), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF6B3E00);
            canvas.drawCircle(cx - dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);
            canvas.drawCircle(cx + dpToPx(12), headY - dpToPx(4), dpToPx(3.8f), fillPaint);
            fillPaint.setColor(0x33FF6B8A);
            canvas.drawCircle(cx - dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);
            canvas.drawCircle(cx + dpToPx(22), headY + dpToPx(8), dpToPx(7), fillPaint);

            fillPaint.setColor(0xFF8A5A1A);
            canvas.drawCircle(cx, headY + dpToPx(7), dpToPx(3.5f), fillPaint);

            strokePaint.setColor(0xAA8A5A1A);
            strokePaint.setStrokeWidth(dpToPx(2));
            canvas.drawArc(
                    new RectF(cx - dpToPx(10), headY + dpToPx(6), cx, headY + dpToPx(18)),
                    10,
                    95,
                    false,
                    strokePaint
            );
            canvas.drawArc(
                    new RectF(cx, headY + dpToPx(6), cx + dpToPx(10), headY + dpToPx(18)),
                    75,
                    95,
                    false,
                    strokePaint
            );

            // The pencil swings up to 8 degrees around a point beside the head.
            float pencilWobble = (float) Math.sin(progress * Math.PI * 2) * 8;
            canvas.save();
            canvas.rotate(pencilWobble, cx + dpToPx(48), headY - dpToPx(20));
            strokePaint.setStrokeWidth(dpToPx(5));
            strokePaint.setColor(0xFFFF8A1C);
            canvas.drawLine(
                    cx + dpToPx(38),
                    headY - dpToPx(38),
                    cx + dpToPx(68),
                    headY - dpToPx(8),
                    strokePaint
            );
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawLine(
                    cx + dpToPx(43),
                    headY - dpToPx(34),
                    cx + dpToPx(63),
                    headY - dpToPx(14),
                    strokePaint
            );
            fillPaint.setColor(0xFF42A5F5);
            canvas.drawCircle(cx + dpToPx(70), headY - dpToPx(6), dpToPx(4), fillPaint);
            canvas.restore();
        }

        private void drawFloatingDots(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            int[] colors = new int[]{0xFFFFB300, 0xFFFF7043, 0xFF42A5F5, 0xFF66BB6A, 0xFFFF8AB3};
            for (int i = 0; i < 8; i++) {
                // Eight dots are spread 0.13 of a loop apart and orbit an ellipse; each fades in
                // and out over its own lap, with alpha kept at 40 or above.
                float local = (progress + i * 0.13f) % 1f;
                float angle = (float) (local * Math.PI * 2 + i);
                float radius = dpToPx(54 + (i % 3) * 8);
                float x = w * 0.5f + (float) Math.cos(angle) * radius;
                float y = h * 0.52f + (float) Math.sin(angle) * dpToPx(28);
                float alpha = 0.35f + 0.65f * (float) Math.sin(local * Math.PI);
                int clampedAlpha = Math.max(40, Math.min(255, (int) (alpha * 255)));
                fillPaint.setColor(clampedAlpha << 24 | colors[i % colors.length] & 0x00FFFFFF);
                canvas.drawCircle(x, y, dpToPx(3 + (i % 3)), fillPaint);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            stopAnimation();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            float cx = w * 0.5f;
            float cy = h * 0.56f;

            drawBackdropBlobs(canvas, cx, cy);
            drawCharacterFace(canvas, cx, cy);
            drawFloatingDots(canvas, w, h);
        }

        private void updateProgress(ValueAnimator animation) {
            progress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        }

        private void startAnimation() {
            if (animator != null && animator.isRunning()) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> updateProgress(a));
            animator.start();
        }

        private void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    private class GlowFooterView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GlowFooterView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            LinearGradient gradient = new LinearGradient(
                    0, 0, 0, h,
                    0x0034C759,
                    0x5534C759,
                    android.graphics.Shader.TileMode.CLAMP
            );
            paint.setShader(gradient);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            paint.setColor(0x3352C46B);
            // 24 circles from x = 0 to x = w, because i / 23 reaches 1 at the last index.
            for (int i = 0; i < 24; i++) {
                float x = w * i / 23f;
                float y = h * 0.72f - dpToPx(10 + (i % 5) * 4);
                canvas.drawCircle(x, y, dpToPx(18 + (i % 3) * 4), paint);
            }
        }
    }}
