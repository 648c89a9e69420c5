/*
 * Checks the click gate of InterstitialCoverManager. A click starts a cover attempt, and a second
 * click while it is pending is refused. Once the looper has run and the attempt ends without an
 * ad, a new click is accepted. After the ad-free flag is saved, both canShowInterstitial and the
 * click return false.
 */
package fennelor.kidspaint.business.common.ad.v3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fennelor.kidspaint.business.common.ad.AdRemoval;

/** Cover ads on click: a cover that finds no ad leaves the next click free to try; ad-free blocks them. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCoverRulesTest {
    @Test
    public void aFailedCoverDoesNotLockOutTheNextClickAndAdFreeBlocksIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(InterstitialCoverManager.tryShowCoverOnClick(activity, true));
        assertFalse("a second click while the first is pending is refused",
                InterstitialCoverManager.tryShowCoverOnClick(activity, true));
        // Advancing the main looper lets the pending attempt finish; without it, the next click
        // would still be refused as above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue("no ad was shown, so the next click tries again",
                InterstitialCoverManager.tryShowCoverOnClick(activity, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AdRemoval.INSTANCE.saveAdStatus(activity, true);
        assertFalse(InterstitialCoverManager.canShowInterstitial(activity));
        assertFalse(InterstitialCoverManager.tryShowCoverOnClick(activity, true));
    }
}
