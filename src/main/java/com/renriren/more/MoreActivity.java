/*
 * Lists promotion cards for other apps. onCreate wires the close button, then populateCards builds
 * each card from createPromos, skipping any whose package matches the running app. addPromoCard
 * sizes each card from the screen width, starts looping pulse animations and logs an exposure
 * event. The animators are kept in a shared list that onDestroy cancels. Tapping a card launches
 * the app when it has a launch intent. Otherwise a store intent is tried, then the card's web
 * link, with each successful path logged.
 */
package com.renriren.more;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

public class MoreActivity extends BaseActivity {
    /**
     * Collects every animator startPulse starts; they repeat forever, so this list is what lets
     * onDestroy stop them.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private LinearLayout cardContainer;
    private View closeButton;

    /**
     * index counts only cards actually shown and sets both the top margin and the stagger of the
     * pulse delays.
     */
    private void addPromoCard(final PromoCard promo, int index) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_more_promo_card, cardContainer, false);
        View glowRoot = item.findViewById(R.id.glowRoot);
        ImageView iconView = item.findViewById(R.id.ivHero);
        TextView titleView = item.findViewById(R.id.tvTitle);
        TextView descView = item.findViewById(R.id.tvDesc);
        TextView playView = item.findViewById(R.id.tvPlay);
        ImageView game1Icon = item.findViewById(R.id.ivGame1);
        ImageView game2Icon = item.findViewById(R.id.ivGame2);
        ImageView game3Icon = item.findViewById(R.id.ivGame3);
        TextView game1Title = item.findViewById(R.id.tvGame1);
        TextView game2Title = item.findViewById(R.id.tvGame2);
        TextView game3Title = item.findViewById(R.id.tvGame3);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example at 1080 px wide and density 3: card min(972, 1290) = 972, hero width 738, hero
        // height max(336, 369) = 369, game box clamp(172, 168, 216) = 172, game icon 130.
        int cardWidth = Math.min((int) (screenWidth * 0.90f), dpToPx(430));
        int iconWidth = (int) (cardWidth * 0.76f);
        int iconHeight = Math.max(dpToPx(112), (int) (iconWidth * 0.50f));
        int gameBoxSize = clamp((int) (screenWidth * 0.16f), dpToPx(56), dpToPx(72));
        int gameIconSize = (int) (gameBoxSize * 0.76f);

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                cardWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The first card gets a smaller top margin than the gaps between later cards.
        cardParams.topMargin = dpToPx(index == 0 ? 8 : 14);
        cardParams.bottomMargin = dpToPx(10);
        item.setLayoutParams(cardParams);

        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        iconParams.width = iconWidth;
        iconParams.height = iconHeight;
        iconView.setLayoutParams(iconParams);

        // Each game box and its icon become squares, with the icon at 76% of the box.
        setViewSizes(item.findViewById(R.id.gameBox1), game1Icon, gameBoxSize, gameIconSize);
        setViewSizes(item.findViewById(R.id.gameBox2), game2Icon, gameBoxSize, gameIconSize);
        setViewSizes(item.findViewById(R.id.gameBox3), game3Icon, gameBoxSize, gameIconSize);

        iconView.setImageResource(promo.imageRes);
        titleView.setText(promo.title);
        descView.setText(promo.description);
        playView.setText(promo.buttonText);
        // Indexes 0 to 2 are read, so every promo must supply at least three games or this throws.
        game1Icon.setImageResource(promo.games[0].iconRes);
        game2Icon.setImageResource(promo.games[1].iconRes);
        game3Icon.setImageResource(promo.games[2].iconRes);
        game1Title.setText(promo.games[0].title);
        game2Title.setText(promo.games[1].title);
        game3Title.setText(promo.games[2].title);

        // One listener serves the card root and the play label, so both open the same promo.
        NullSafeClickEffectListener clickEffectListener = new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                openPromo(promo);
            }
        };

        glowRoot.setOnClickListener(clickEffectListener);
        playView.setOnClickListener(clickEffectListener);
        // Delays step 140 ms per card and 80 ms per icon within it, e.g. card 1 pulses its hero at
        // 140 ms and its game icons at 220, 300 and 380 ms.
        startPulse(iconView, index * 140L);
        startPulse(game1Icon, index * 140L + 80);
        startPulse(game2Icon, index * 140L + 160);
        startPulse(game3Icon, index * 140L + 240);
        // Exposure is logged once per card when it is built, not when it scrolls into view.
        Tracker.track("0000", "更多推广页", promo.title + "/曝光");
        cardContainer.addView(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        configureWindow(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        cardContainer = findViewById(R.id.cardContainer);
        closeButton = findViewById(R.id.btnClose);
        setupCloseButton();
        // Cards are built after cardContainer is looked up, since populateCards returns early
        // while it is null.
        populateCards();
    }

    @Override
    protected void onDestroy() {
        // Cancelling is needed because the pulses repeat forever and would otherwise keep running
        // after the screen closes.
        for (ObjectAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        animators.clear();
        super.onDestroy();
    }

    /**
     * Rebuilt on each call in a fixed order, each promo with exactly three game entries.
     */
    private List<PromoCard> createPromos() {
        List<PromoCard> promos = new ArrayList<>();
        promos.add(new PromoCard(
                "孩子画画",
                "画画之外，还有切切切、老鼠迷宫、推箱子这些惊喜小游戏。进入首页设置，连续点击 APPID 十次，就能开启隐藏玩法。",
                "去解锁惊喜",
                "fennelor.kidspaint",
                "https://m.malink.cn/s/RnuqQn",
                R.drawable.zx_kidspaint,
                new GameEntry[]{
                        new GameEntry("老鼠迷宫", R.drawable.zx_mouse),
                        new GameEntry("推箱子", R.drawable.zx_box),
                        new GameEntry("切切切", R.drawable.zx_slice)
                }
        ));
        promos.add(new PromoCard(
                "魔术画画",
                "不止会画画，还藏着汽车迷宫、一笔画、找单词。进入首页后，连续点击 APPID 十次，就能开启更多好玩关卡。",
                "去玩魔法关卡",
                "com.zentalor",
                "https://m.malink.cn/s/F7fAZb",
                R.drawable.zx_zentalor,
                new GameEntry[]{
                        new GameEntry("汽车迷宫", R.drawable.zx_car),
                        new GameEntry("一笔画", R.drawable.zx_galaxy),
                        new GameEntry("找单词", R.drawable.zx_words)
                }
        ));
        promos.add(new PromoCard(
                "数学达人",
                "边玩边动脑，里面还有爱心泡泡、水管工人、七巧板。进入首页设置，连续点击 APPID 十次，就能发现更多有趣挑战。",
                "马上动脑开玩",
                "com.renriren.studymath",
                "https://m.malink.cn/s/7nAfE3",
                R.drawable.zx_math,
                new GameEntry[]{
                        new GameEntry("爱心泡泡", R.drawable.zx_bubble),
                        new GameEntry("水管工人", R.drawable.zx_plumber),
                        new GameEntry("七巧板", R.drawable.zx_tangram)
                }
        ));
        return promos;
    }

    /**
     * Bounds value to [min, max], e.g. clamp(50, 56, 72) gives 56 and clamp(80, 56, 72) gives 72.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.625 is
     * 26.25 + 0.5, giving 26.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setupCloseButton() {
        closeButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
    }

    /**
     * The click is logged first; the store or browser fallback runs only if the launch fails.
     */
    private void openPromo(PromoCard promo) {
        Tracker.track("0000", "更多推广页", promo.title + "/点击");

        if (launchPackage(promo.packageName)) {
            Tracker.track("0000", "更多推广页", promo.title + "/启动");
            return;
        }

        openMarketOrBrowser(promo.packageName, promo.url, promo.title);
    }

    private boolean launchPackage(String packageName) {
        try {
            // This returns null when the package is not installed or has no launcher activity,
            // which this method reports as false.
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK starts the other app in its own task rather than on top of this
                // screen's.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void openMarketOrBrowser(String packageName, String url, String title) {
        try {
            // A store intent is tried first; if no app handles the market scheme, startActivity
            // throws and control falls through to the web link.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(marketIntent);
            // Tracking follows startActivity, so only a successful start is logged.
            Tracker.track("0000", "更多推广页", title + "/市场");
            return;
        } catch (Exception ignored) {
        }

        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
            Tracker.track("0000", "更多推广页", title + "/浏览器");
        } catch (Exception ignored) {
        }
    }

    private void populateCards() {
        // Without the container there is nowhere to add cards, so nothing is built.
        if (cardContainer == null) {
            return;
        }
        // Clearing first keeps a repeated call from duplicating cards.
        cardContainer.removeAllViews();
        List<PromoCard> promos = createPromos();
        String currentPackageName = getPackageName();
        int visibleIndex = 0;
        for (PromoCard promo : promos) {
            // 不推广当前应用自身
            if (promo.packageName.equals(currentPackageName)) {
                continue;
            }
            // The post-increment advances visibleIndex only for cards shown, so a skipped promo
            // leaves no gap in margins or delays.
            addPromoCard(promo, visibleIndex++);
        }
    }

    private void setViewSizes(View frame, ImageView icon, int frameSize, int iconSize) {
        ViewGroup.LayoutParams frameParams = frame.getLayoutParams();
        frameParams.width = frameSize;
        frameParams.height = frameSize;
        frame.setLayoutParams(frameParams);

        ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
        iconParams.width = iconSize;
        iconParams.height = iconSize;
        icon.setLayoutParams(iconParams);
    }

    /**
     * Scales from 1.0 to 1.06 over 1800 ms and back, so one grow-and-shrink cycle takes 3.6 s and
     * repeats forever.
     */
    private void startPulse(View target, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.06f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.06f)
        );
        animator.setDuration(1800);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animators.add(animator);
    }

    /**
     * Immutable data for one card: texts, target package, fallback link, hero image and its listed
     * games.
     */
    private static class PromoCard {
        final String title;
        final String description;
        final String buttonText;
        final String packageName;
        final String url;
        @DrawableRes
        final int imageRes;
        final GameEntry[] games;

        PromoCard(String title,
                  String description,
                  String buttonText,
                  String packageName,
                  String url,
                  @DrawableRes int imageRes,
                  GameEntry[] games) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.packageName = packageName;
            this.url = url;
            this.imageRes = imageRes;
            this.games = games;
        }
    }

    /**
     * Title and icon resource for one game shown inside a card.
     */
    private static class GameEntry {
        final String title;
        @DrawableRes
        final int iconRes;

        GameEntry(String title, @DrawableRes int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }
}
