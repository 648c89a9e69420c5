/*
 * Checks Home's coin dialog by driving it through AppRunner as a user would. Each test starts Home
 * with privacy accepted, sets the coin count and flags through MainRoute on the Home activity,
 * then opens a new CoinDialog and runs the looper before it reads texts or taps. The asserts read
 * the same MainRoute values back, so they see what the dialog's buttons stored.
 */
package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.CoinDialog;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.start.AppRunner;

/** The coin dialog over Home: the daily sign-in gives 10 coins once a day; 50 coins unlock all pens, fewer don't. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinDialogTest {

    @Test
    public void signInGivesTenCoinsOnceADay() throws Exception {
        AppRunner runner = home();
        Activity home = runner.current();
        // Zero coins and no sign-in yet today, so the balance starts at 0 and the button carries
        // its not-yet-signed label.
        MainRoute.INSTANCE.setCoinCount(home, 0);
        MainRoute.INSTANCE.setQianDaoFlag(home, false);
        show(runner);
        assertTrue(runner.texts().toString(), runner.texts().contains("我的资产:0个金币"));
        runner.screenshot(new File("target/start/test-coin-dialog.png"));

        // The tap finds the button by that not-yet-signed label; the dialog is gone after the
        // reward, which is why a new one is shown below.
        runner.tap("text:今日签到 +10个金币");
        assertEquals("奖励10个金币", ShadowToast.getTextOfLatestToast());
        assertEquals(10, MainRoute.INSTANCE.getCoinCount(home));
        assertNull(runner.dialog());

        show(runner);
        assertTrue(runner.texts().toString(), runner.texts().contains("我的资产:10个金币"));
        // A second sign-in on the same day only toasts, and the count stays 10.
        runner.tap("text:今日已签到 +10个金币");
        assertEquals("今日已签到，明天再来哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, MainRoute.INSTANCE.getCoinCount(home));
    }

    @Test
    public void fiftyCoinsUnlockAllPens() {
        AppRunner runner = home();
        Activity home = runner.current();
        // Pens locked and 40 coins, below the 50 that the unlock costs.
        MainRoute.INSTANCE.setPenReleaseFlag(home, false);
        MainRoute.INSTANCE.setCoinCount(home, 40);
        show(runner);
        runner.tap("id:penBtn");
        assertEquals("金币不够，明天再来赚金币哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(40, MainRoute.INSTANCE.getCoinCount(home));
        assertFalse(MainRoute.INSTANCE.getPenReleaseFlag(home));
        // When coins fall short the dialog stays open, so it is closed with cancel before the next
        // one opens.
        runner.tap("id:cancel");

        // With 60 coins, confirming spends 50 and leaves 60 - 50 = 10.
        MainRoute.INSTANCE.setCoinCount(home, 60);
        show(runner);
        runner.tap("id:penBtn");
        assertTrue(runner.texts().toString(), runner.texts().contains("确定要花50个金币，解锁所有画笔？"));
        runner.tap("text:确定");
        assertEquals(10, MainRoute.INSTANCE.getCoinCount(home));
        assertTrue(MainRoute.INSTANCE.getPenReleaseFlag(home));

        // Once pens are unlocked, a reopened dialog hides its pen button.
        show(runner);
        assertEquals(View.GONE, runner.find("id:penBtn").getVisibility());
    }

    /**
     * Marks privacy as accepted before Home starts, then gives the looper 500 ms so current()
     * returns Home.
     */
    private static AppRunner home() {
        MainRoute.INSTANCE.setPrivacyStatus(RuntimeEnvironment.getApplication(), true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        return runner;
    }

    /**
     * Opens a new coin dialog over the current activity in the app's dialog style and runs the
     * looper 300 ms before any texts or taps are read.
     */
    private static void show(AppRunner runner) {
        new CoinDialog(runner.current(), R.style.CustomDialog).show();
        runner.run(300);
    }
}
