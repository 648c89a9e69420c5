/*
 * A menu of four matching games, each opening PlayActivity with a type, image prefix and size. The
 * back key and the exit button both try to show an interstitial cover through
 * InterstitialCoverManager and then open the exit dialog through MainRoute. The cover is prepared
 * in onCreate. onResume tries to show it on each resume after the first, such as when returning
 * from a game.
 */
package fennelor.kidspaint.business.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentalor.memory.activity.PlayActivity;

import org.jetbrains.annotations.Nullable;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

public class SmallGameActivity extends BaseActivity {
    /**
     * Counts onResume calls, not clicks; the resume right after onCreate makes it 1.
     */
    private int clickCount = 0;

    @Override
    public void onBackPressed() {
        // The cover attempt comes before the exit dialog, matching the exit button.
        InterstitialCoverManager.tryShowCoverOnClick(this, true);
        MainRoute.INSTANCE.exitDialog(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setPreCreateFlag(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallgame);

        bindGameClicks();

        findViewById(R.id.texit).setOnClickListener(new NullSafeClickEffectListener(SmallGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                InterstitialCoverManager.tryShowCoverOnClick(SmallGameActivity.this, true);
                MainRoute.INSTANCE.exitDialog(SmallGameActivity.this);
            }
        });

        // Prepared once here so later tryShowCoverOnClick calls have a cover to show.
        InterstitialCoverManager.prepareCover(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        clickCount++;
        // Skips the first resume, which follows onCreate; the second and every later resume try
        // the cover.
        if (clickCount < 2) {
            return;
        }
        InterstitialCoverManager.tryShowCoverOnClick(this, true);
    }

    private void bindGameClicks() {
        findViewById(R.id.tanimal).setOnClickListener(new NullSafeClickEffectListener(SmallGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                startGame(0, "dw_p", 23);
            }
        });
        findViewById(R.id.tcar).setOnClickListener(new NullSafeClickEffectListener(SmallGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                startGame(1, "qc_p", 21);
            }
        });
        findViewById(R.id.tfruit).setOnClickListener(new NullSafeClickEffectListener(SmallGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                startGame(2, "sg_p", 25);
            }
        });
        findViewById(R.id.tprincess).setOnClickListener(new NullSafeClickEffectListener(SmallGameActivity.this) {
            @Override
            public void onEffectClick(View v) {
                startGame(3, "gz_p", 29);
            }
        });
    }

    /**
     * Same extras and keys as MoreGameActivity.startPlay, so both menus launch PlayActivity with
     * identical data.
     */
    private void startGame(int type, String prefix, int size) {
        Intent it = new Intent();
        it.putExtra("PREFIX", prefix);
        it.putExtra("SIZE", size);
        it.putExtra("TYPE", type);
        it.setClass(this, PlayActivity.class);
        startActivity(it);
    }
}
