/*
 * Drives a hand-built AdRouteDispatcher through splash, banner and reward requests in which every
 * provider yields no ad, and checks the fallback order and the end states. The gromore, pangle and
 * gdt providers are registered in that order. Each provider is wrapped so that splash, banner and
 * reward-load calls are first appended to the shared tried list and then forwarded. setUp resets
 * AdAllConfigManager's static cached config and channel by reflection, because static fields
 * outlive a single test. The last test loads remote routes from shared preferences and checks
 * sorting, daily caps and the local fallback.
 */
package fennelor.kidspaint.business.common.ad.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.AdLauncher;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.v3.core.AdRoute;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.impl.GdtAdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.GromoreAdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.PangleAdProvider;

/**
 * The ad engine as initSdks wires it (GroMore, Pangle and GDT registered on one dispatcher), running
 * on the SDK stand-ins, which answer every load with "no ad".
 */
@RunWith(RobolectricTestRunner.class)
public class AdRouteDispatcherNoAdTest {
    /**
     * The activity and container are rebuilt for every test in setUp; the container is the parent
     * whose children are counted after a failed splash.
     */
    private Activity activity;
    private FrameLayout container;
    /**
     * Filled by the wrappers in call order as kind:platform; loadInterstitial and showRewardAd are
     * forwarded without being noted.
     */
    private final List<String> tried = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The field is static, so set receives a null target; clearing it makes the next config
        // read start over instead of reusing one loaded by an earlier test.
        Field cached = AdAllConfigManager.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        cached.set(null, null);
        // as in a new process: the default channel (an earlier test's consent configured the app's own)
        Field channel = AdAllConfigManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        // This must match the channel part of the preference key written in the last test,
        // json_kidsdraw_0.
        channel.set(null, "kidsdraw");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Registers the real provider, noting each splash/banner attempt that reaches it. */
    private AdProvider noting(AdProvider real) {
        return new AdProvider() {
            @Override
            public String getPlatformName() {
                return real.getPlatformName();
            }

            @Override
            public void showSplash(Activity a, ViewGroup c, View v, String codeId, AdShowListener l) {
                tried.add("splash:" + real.getPlatformName());
                real.showSplash(a, c, v, codeId, l);
            }

            @Override
            public void showBanner(Activity a, ViewGroup c, String codeId, AdLoadCallback cb) {
                tried.add("banner:" + real.getPlatformName());
                real.showBanner(a, c, codeId, cb);
            }

            @Override
            public void loadInterstitial(Activity a, String codeId, AdLoadCallback cb) {
                real.loadInterstitial(a, codeId, cb);
            }

            @Override
            public void loadRewardAd(Activity a, String codeId, AdCompleteCallback done, AdLoadCallback cb) {
                tried.add("reward:" + real.getPlatformName());
                real.loadRewardAd(a, codeId, done, cb);
            }

            @Override
            public void showRewardAd(Activity a, String codeId, AdCompleteCallback done, AdLoadCallback cb) {
                real.showRewardAd(a, codeId, done, cb);
            }
        };
    }

    /**
     * A new dispatcher per test, so no session or refresh state carries over; the expected attempt
     * order in the assertions matches this registration order.
     */
    private AdRouteDispatcher dispatcher() {
        AdRouteDispatcher d = new AdRouteDispatcher();
        d.registerEngine(noting(new GromoreAdProvider()));
        d.registerEngine(noting(new PangleAdProvider()));
        d.registerEngine(noting(new GdtAdProvider()));
        return d;
    }

    /**
     * Advances the paused main looper by simulated time, running every callback posted to it that
     * falls due within that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void splashWithNoAdTriesEveryProviderInRouteOrderAndEndsInError() {
        AdRouteDispatcher d = dispatcher();
        // A one-element array lets the anonymous listener store the outcome; the last callback to
        // fire wins.
        final String[] result = new String[1];
        d.showSplash(activity, container, null, new AdProvider.AdShowListener() {
            @Override
            public void onShow() {
                result[0] = "shown";
            }

            @Override
            public void onClose() {
                result[0] = "closed";
            }

            @Override
            public void onError(String error) {
                result[0] = "error:" + error;
            }
        });
        // One simulated second is enough for all three providers to fail in turn.
        idle(1000);

        assertEquals(List.of("splash:gromore", "splash:pangle", "splash:gdt"), tried);
        assertEquals("error:all failed", result[0]);
        assertEquals("the failed splash leaves nothing in the container", 0, container.getChildCount());
        // the session has ended, so a new splash may start
        final String[] second = new String[1];
        d.showSplash(activity, container, null, new AdProvider.AdShowListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(String error) {
                second[0] = error;
            }
        });
        idle(1000);
        assertEquals("all failed", second[0]);
    }

    @Test
    public void bannerWithNoAdFallsThroughAllProvidersAndSchedulesNoRefresh() {
        AdRouteDispatcher d = dispatcher();
        // The true result only means a load was started; no provider has answered yet.
        assertTrue("a load was started", d.showBanner(activity, container));
        idle(1000);
        assertEquals(List.of("banner:gromore", "banner:pangle", "banner:gdt"), tried);
        tried.clear();
        // Forty simulated seconds are advanced so that any refresh timer would fire; an empty
        // tried list shows that none ran after the failures.
        idle(40_000);
        assertTrue("no refresh follows failed banners: " + tried, tried.isEmpty());
    }

    @Test
    public void rewardVideoWithNoAdIsNotRewarded() {
        AdRouteDispatcher d = dispatcher();
        // The launcher reaches the dispatcher through this static platform, so the preload goes
        // through the same wrapped providers.
        AdLauncher.setPlatform(new AdDelegate(d));
        AdLauncher launcher = new AdLauncher(activity);
        final boolean[] rewarded = {false};
        final String[] failure = new String[1];
        launcher.preload();
        idle(40_000);
        d.showRewardWithCallback(activity, () -> rewarded[0] = true, new AdProvider.AdLoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String error) {
                failure[0] = error;
            }
        });
        idle(40_000);
        // containsAll is used rather than equality because both the preload and the show can add
        // reward attempts to the list.
        assertTrue("every provider was asked for a reward video: " + tried,
                tried.containsAll(List.of("reward:gromore", "reward:pangle", "reward:gdt")));
        assertFalse(rewarded[0]);
        assertTrue("the show reports a failure", failure[0] != null && !failure[0].isEmpty());
    }

    @Test
    public void remoteRoutesFollowSortAndDropProvidersAtTheirDailyCap() {
        Context app = RuntimeEnvironment.getApplication();
        // Sort values are gromore 0, gdt 1, pangle 2. Gromore has only a banner id, so only gdt
        // and pangle qualify for SPLASH, in ascending sort order: gdt then pangle.
        String json = "{\"list\":["
                + "{\"adKey\":\"pangle\",\"sort\":2,\"splashId\":\"s-p\",\"splashMaxDaily\":5},"
                + "{\"adKey\":\"gdt\",\"sort\":1,\"splashId\":\"s-g\",\"splashMaxDaily\":1},"
                + "{\"adKey\":\"gromore\",\"sort\":0,\"bannerId\":\"b-m\",\"bannerMaxDaily\":3}]}";
        // The config lives in ad_all_config_prefs under json_<channel>_0; commit writes
        // synchronously, so init on the next line sees it.
        app.getSharedPreferences("ad_all_config_prefs", Context.MODE_PRIVATE).edit()
                .putString("json_kidsdraw_0", json).commit();
        AdAllConfigManager.init();

        List<AdRoute> routes = AdAllConfigManager.getRoutes(AdType.SPLASH);
        assertEquals(2, routes.size());
        assertEquals("gdt", routes.get(0).adKey);
        assertEquals("s-g", routes.get(0).codeId);
        assertEquals("pangle", routes.get(1).adKey);

        // gdt's splashMaxDaily is 1, so a single impression reaches its cap and drops it from the
        // splash routes.
        AdAllConfigManager.recordImpression("gdt", AdType.SPLASH);
        routes = AdAllConfigManager.getRoutes(AdType.SPLASH);
        assertEquals(1, routes.size());
        assertEquals("pangle", routes.get(0).adKey);

        // Five impressions bring pangle to its splashMaxDaily of 5.
        for (int i = 0; i < 5; i++) {
            AdAllConfigManager.recordImpression("pangle", AdType.SPLASH);
        }
        assertTrue("all remote splash routes capped: no local fallback either",
                AdAllConfigManager.getRoutes(AdType.SPLASH).isEmpty());
        // The splash impressions leave banner counts at zero, so gromore's banner route, with a
        // cap of 3, remains.
        assertEquals("the banner caps are counted apart", 1, AdAllConfigManager.getRoutes(AdType.BANNER).size());
        // a type with no code id in the remote config falls back to the local three
        List<AdRoute> reward = AdAllConfigManager.getRoutes(AdType.REWARDED);
        assertEquals("gromore", reward.get(0).adKey);
        assertEquals(3, reward.size());
    }
}
