/*
 * A game menu screen that shows game tiles in a three-column grid. Each click is logged with
 * Tracker, then opens a game through LoadingActivity with a type extra, through MainRoute, through
 * the chess activity, or through PlayActivity with prefix, size and type extras. Tile sizes are
 * worked out from the screen width and applied to each visible grid child, whose card, icon and
 * label are found by tag. This sizing runs once after onCreate through a posted task and again
 * each time the window gains focus. The posted task also starts looping scale animations on the
 * cards, which are stored so onDestroy can cancel them.
 */
package fennelor.kidspaint.business.recommend;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zentalor.memory.activity.PlayActivity;
import com.renriren.track.Tracker;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.LoadingActivity;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.MelneVelNSDMainActivity;
import fennelor.kidspaint.chess.MainActivity;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

public class MoreGameActivity extends BaseActivity {

    /**
     * May be null if the layout lacks the grid; sizing and animation both check before using it.
     */
    private GridLayout gridMenu;
    /**
     * Holds every running card animator so it can be cancelled; filled by startCardAnimations and
     * emptied by cancelAnimators.
     */
    private final List<ObjectAnimator> cardAnimators = new ArrayList<>();
    /**
     * Guards the posted task so animations are started at most once per activity instance.
     */
    private boolean animationsStarted = false;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setPreCreateFlag(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moregame);

        gridMenu = findViewById(R.id.gridMenu);
        bindExitButton();
        bindMenuItems();

        // Click binding above still happens without a grid; only sizing and animation are skipped.
        if (gridMenu == null) {
            return;
        }

        // Posted so sizing and the first animation start run on the UI thread after onCreate has
        // returned and the content view is in place.
        gridMenu.post(new Runnable() {
            @Override
            public void run() {
                layoutMenuItems();
                if (!animationsStarted) {
                    startCardAnimations();
                    animationsStarted = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The animators repeat forever, so they are cancelled here or they would keep running
        // against the destroyed views.
        cancelAnimators();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sizing is applied again with the current display metrics whenever the window regains
        // focus.
        if (hasFocus) {
            layoutMenuItems();
        }
    }

    private void bindExitButton() {
        findViewById(R.id.mexit).setOnClickListener(new NullSafeClickEffectListener(MoreGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
    }

    private void bindMenuItems() {
        bindMenuClick(R.id.tqieqie, "切切切", new ClickAction() {
            @Override
            public void run() {
                openLoading(0);
            }
        });
        bindMenuClick(R.id.tmouse, "仓鼠迷宫", new ClickAction() {
            @Override
            public void run() {
                openLoading(2);
            }
        });
        // Same launch as openLoading(1), built with setClass instead of the Intent constructor.
        bindMenuClick(R.id.tpaopao, "3D泡泡", new ClickAction() {
            @Override
            public void run() {
                Intent it = new Intent();
                it.putExtra("type", 1);
                it.setClass(MoreGameActivity.this, LoadingActivity.class);
                startActivity(it);
            }
        });
        bindMenuClick(R.id.daguLayout, "打鼓", new ClickAction() {
            @Override
            public void run() {
                MainRoute.INSTANCE.goToDrum(MoreGameActivity.this);
            }
        });
        bindMenuClick(R.id.tchess, "象棋", new ClickAction() {
            @Override
            public void run() {
                startActivity(new Intent(MoreGameActivity.this, MainActivity.class));
            }
        });
        bindMenuClick(R.id.tbox, "推箱子", new ClickAction() {
            @Override
            public void run() {
                Intent it = new Intent();
                it.putExtra("type", 3);
                it.setClass(MoreGameActivity.this, LoadingActivity.class);
                startActivity(it);
            }
        });
        bindMenuClick(R.id.zhaochashengdanLayout, "找茬1", new ClickAction() {
            @Override
            public void run() {
                MainRoute.INSTANCE.gozhaochaShengdan(MoreGameActivity.this);
            }
        });
        bindMenuClick(R.id.zhaochaLayout, "找茬2", new ClickAction() {
            @Override
            public void run() {
                MainRoute.INSTANCE.gozhaocha(MoreGameActivity.this);
            }
        });
        bindMenuClick(R.id.tmaincansai, "绘画作品", new ClickAction() {
            @Override
            public void run() {
                MelneVelNSDMainActivity.start(MoreGameActivity.this, 1, 2);
            }
        });
        bindMenuClick(R.id.tprincess, "公主配对", new ClickAction() {
            @Override
            public void run() {
                startPlay(3, "gz_p", 29);
            }
        });
        bindMenuClick(R.id.tanimal, "动物配对", new ClickAction() {
            @Override
            public void run() {
                startPlay(0, "dw_p", 23);
            }
        });
        bindMenuClick(R.id.tcar, "汽车配对", new ClickAction() {
            @Override
            public void run() {
                startPlay(1, "qc_p", 21);
            }
        });
        bindMenuClick(R.id.tfruit, "水果配对", new ClickAction() {
            @Override
            public void run() {
                startPlay(2, "sg_p", 25);
            }
        });
    }

    /**
     * A missing view is skipped silently. A click logs the name to Tracker with fixed first two
     * arguments and then runs the action; a null action only logs.
     */
    private void bindMenuClick(@IdRes int resId, final String name, final ClickAction action) {
        View view = findViewById(resId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new NullSafeClickEffectListener(MoreGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0000", "首页", name);
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    /**
     * Worked example at density 2 and 720 px width: padding 32, margin 12, available 656,
     * preferred clamp(180,144,216)=180, spacing 72, even width 584/3=194, max card 186, card
     * clamp(min(216,186),176,244)=186, grid (186+8)*3+72=654, icon
     * clamp(min(180,154),120,216)=154, radius 36, width 360dp so 13sp text.
     */
    private void layoutMenuItems() {
        if (gridMenu == null) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int paddingHorizontal = dpToPx(16f);
        int itemMargin = dpToPx(6f);
        int availableWidth = screenWidth - paddingHorizontal * 2;
        // Preferred card is a quarter of the screen width, held between 72dp and 108dp.
        int preferredCard = clamp((int) (screenWidth * 0.25f), dpToPx(72f), dpToPx(108f));
        int columns = 3;
        // Each of the three columns has a margin on both sides, giving six margins.
        int totalSpacing = itemMargin * (columns * 2);
        int evenCardWidth = (availableWidth - totalSpacing) / columns;
        // The 4dp matches the extra width each child cell gets beyond its card.
        int maxCard = evenCardWidth - dpToPx(4f);
        // The card grows 18dp past the preferred size unless the even column width caps it, then
        // is held between 88dp and 122dp.
        int cardSize = clamp(Math.min(preferredCard + dpToPx(18f), maxCard), dpToPx(88f), dpToPx(122f));
        int gridWidth = (cardSize + dpToPx(4f)) * columns + totalSpacing;
        // The icon aims to stay 16dp narrower than the card, but the 60dp floor on the next line
        // can override that.
        int iconMax = Math.min(preferredCard, cardSize - dpToPx(16f));
        int iconSize = clamp(iconMax, dpToPx(60f), dpToPx(108f));
        int radius = dpToPx(18f);

        // Screen width in dp; screens 360dp wide or less get 13sp labels, wider ones 14sp.
        int densityDp = (int) (screenWidth / displayMetrics.density);
        float textSizeSp = densityDp <= 360 ? 13f : 14f;

        ViewGroup.LayoutParams gridParams = gridMenu.getLayoutParams();
        gridParams.width = gridWidth;
        gridMenu.setLayoutParams(gridParams);

        for (int i = 0; i < gridMenu.getChildCount(); i++) {
            View child = gridMenu.getChildAt(i);
            if (child == null || child.getVisibility() != View.VISIBLE) {
                continue;
            }

            // Assumes every grid child carries GridLayout params; other params would throw
            // ClassCastException.
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) child.getLayoutParams();
            params.width = cardSize + dpToPx(4f);
            // Height wraps so the label under the card still fits.
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            child.setLayoutParams(params);

            // findViewWithTag also matches the child itself if it carries the tag.
            CardView card = child.findViewWithTag("menu_card");
            if (card != null) {
                // Assumes the card sits in a LinearLayout.
                LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) card.getLayoutParams();
                cardParams.width = cardSize;
                cardParams.height = cardSize;
                card.setLayoutParams(cardParams);
                card.setRadius(radius);
            }

            ImageView icon = child.findViewWithTag("menu_icon");
            if (icon != null) {
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                iconParams.width = iconSize;
                iconParams.height = iconSize;
                icon.setLayoutParams(iconParams);
            }

            TextView label = child.findViewWithTag("menu_text");
            if (label != null) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }

        gridMenu.requestLayout();
    }

    private void startCardAnimations() {
        // Cancelling first keeps repeated calls from stacking animators on the same card.
        cancelAnimators();
        if (gridMenu == null) {
            return;
        }

        for (int i = 0; i < gridMenu.getChildCount(); i++) {
            View child = gridMenu.getChildAt(i);
            if (child == null || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            CardView card = child.findViewWithTag("menu_card");
            if (card == null) {
                continue;
            }

            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.04f);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.04f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(card, holderX, holderY);
            // Duration is 1800, 1920 or 2040 ms for i%3 of 0, 1 or 2; i counts hidden children
            // too.
            animator.setDuration(1800 + (i % 3) * 120L);
            // With REVERSE each card scales 1 to 1.04 and back again until cancelled.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Start is staggered by child index, so the child at index 9 waits 810 ms.
            animator.setStartDelay(90L * i);
            animator.start();
            cardAnimators.add(animator);
        }
    }

    private void cancelAnimators() {
        for (ObjectAnimator animator : cardAnimators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        // Cleared so cancelled animators are not cancelled again or kept alive by the list.
        cardAnimators.clear();
    }

    /**
     * Used here with types 0 and 2; types 1 and 3 are built inline in bindMenuClick.
     */
    private void openLoading(int type) {
        Intent it = new Intent(this, LoadingActivity.class);
        it.putExtra("type", type);
        startActivity(it);
    }

    /**
     * Extras are PREFIX, SIZE and TYPE; the four pairings match those in SmallGameActivity.
     */
    private void startPlay(int type, String prefix, int size) {
        Intent it = new Intent();
        it.putExtra("PREFIX", prefix);
        it.putExtra("SIZE", size);
        it.putExtra("TYPE", type);
        it.setClass(this, PlayActivity.class);
        startActivity(it);
    }

    /**
     * Rounds half up: 6dp at density 2.75 is 16.5, plus 0.5 gives 17.
     */
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * If min exceeds max the result is min.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private interface ClickAction {
        void run();
    }
}
