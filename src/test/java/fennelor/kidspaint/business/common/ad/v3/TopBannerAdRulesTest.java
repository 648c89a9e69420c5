/*
 * Checks that each ad switch stops banners and full-screen ads before any provider is reached.
 * setUp makes a TopBannerAd over a dispatcher holding one provider named gdt, and installs it as
 * AdScheduler's static provider. That provider forwards to a GdtAdProvider and notes each banner
 * request in asked. The second test applies three switches in turn: the ad-free flag, a purchase
 * file and a VIP user. It resets all three before each case.
 */
package fennelor.kidspaint.business.common.ad.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.renriren.book.network.dto.UserVO;
import com.renriren.book.parent.ParentCenterPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.business.common.ad.AdRemoval;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.GdtAdProvider;

/** Ad-free, purchase and VIP switch the banner and the full-screen ads off before any provider is asked. */
@RunWith(RobolectricTestRunner.class)
public class TopBannerAdRulesTest {
    private Activity activity;
    /**
     * Written by the anonymous provider; cleared in the loop so that only requests made after a
     * switch count.
     */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRouteDispatcher dispatcher = new AdRouteDispatcher();
        GdtAdProvider gdt = new GdtAdProvider();
        // The reward methods are not overridden, so their interface defaults apply.
        dispatcher.registerEngine(new AdProvider() {
            @Override
            public String getPlatformName() {
                return "gdt";
            }

            @Override
            public void showSplash(Activity a, ViewGroup c, View v, String codeId, AdShowListener l) {
                gdt.showSplash(a, c, v, codeId, l);
            }

            @Override
            public void showBanner(Activity a, ViewGroup c, String codeId, AdLoadCallback cb) {
                asked.add("banner");
                gdt.showBanner(a, c, codeId, cb);
            }

            @Override
            public void loadInterstitial(Activity a, String codeId, AdLoadCallback cb) {
                gdt.loadInterstitial(a, codeId, cb);
            }
        });
        // AdScheduler holds the provider statically, so each setUp replaces the one from the
        // previous test.
        AdScheduler.setProvider(new TopBannerAd(dispatcher));
    }

    private String fullScreenResult() {
        final String[] result = new String[1];
        // The callback stores "shown" or the failure text, which is read after one simulated
        // second of main-looper time.
        AdScheduler.requestAd(activity, true, new AdProvider.AdLoadCallback() {
            @Override
            public void onSuccess() {
                result[0] = "shown";
            }

            @Override
            public void onFailure(String error) {
                result[0] = error;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return result[0];
    }

    private int bannerFrames() {
        // Counts the children of the activity's content frame, where the top banner adds its
        // frame, as the first test's count of 1 shows.
        FrameLayout content = activity.findViewById(android.R.id.content);
        return content.getChildCount();
    }

    @Test
    public void withAdsOnTheBannerIsRequestedFromTheProviders() {
        assertTrue(AdScheduler.showTopBanner(activity));
        assertEquals(1, bannerFrames());
        assertEquals(List.of("banner"), asked);
        // With ads on but no full-screen ad loaded, the request fails with this message rather
        // than the channel-policy one.
        assertEquals("no prepared engine", fullScreenResult());
    }

    @Test
    public void adFreeVipAndPurchaseEachTurnAdsOff() {
        Runnable[] switches = {
                () -> AdRemoval.INSTANCE.saveAdStatus(activity, true),
                () -> AdRemoval.INSTANCE.createPurchaseFile(activity),
                () -> {
                    ParentCenterPrefs prefs = new ParentCenterPrefs(activity);
                    prefs.saveUser(new Gson().fromJson("{\"id\":42}", UserVO.class));
                    prefs.setVipStatus(true, "2099-12-31");
                },
        };
        for (Runnable off : switches) {
            // undo the previous case
            AdRemoval.INSTANCE.saveAdStatus(activity, false);
            // The purchase case is undone by deleting the .payad file in the ad cache directory.
            new java.io.File(fennelor.kidspaint.business.common.ad.AdCacheFiles.getCacheDirPath(activity) + ".payad").delete();
            new ParentCenterPrefs(activity).clear();
            // A successful banner here also proves the reset worked, so a switch left on by the
            // previous case cannot make this case pass.
            assertTrue("ads are on before the switch", AdScheduler.showBanner(activity, new FrameLayout(activity)));
            asked.clear();

            off.run();
            assertFalse(AdScheduler.showTopBanner(activity));
            assertFalse(AdScheduler.showBanner(activity, new FrameLayout(activity)));
            assertEquals("no banner frame is left on the screen", 0, bannerFrames());
            assertTrue("no provider was asked: " + asked, asked.isEmpty());
            assertEquals("full screen ad disabled by channel policy", fullScreenResult());
        }
    }
}
