package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.renriren.dance.DanceEntryClassesActivity;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.PrivacyEnterActivity;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.ad.v3.AdManagerHolder;
import fennelor.kidspaint.business.common.ad.v3.AdRouteDispatcher;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.GdtAdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.GromoreAdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.PangleAdProvider;
import fennelor.kidspaint.foundation.BaseUrl;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/** From the launcher: the privacy gate, the splash and Home, and a Home tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest extends ServerTest {
    /**
     * Frames only as the test runs the clock on: the dance picker's badges pulse in a loop that restarts itself, and
     * with frames that move the clock on by themselves the main looper never goes idle (the run hung there).
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void consentLeadsThroughTheSplashToHomeAndIsNotAskedAgain() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start("", List.of(), 500);
        assertEquals(PrivacyEnterActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("用户协议与隐私政策"));

        runner.tap("id:privacy_confirm");
        runner.run(2000);
        assertEquals(HomeActivity.class, runner.current().getClass());
        assertTrue(MainRoute.INSTANCE.getPrivacyStatus(runner.current()));
        runner.screenshot(new File("target/start/test-home.png"));

        AppRunner second = new AppRunner();
        second.start("", List.of(), 2000);
        assertEquals(HomeActivity.class, second.current().getClass());
    }

    /** Consent fetches the server's ad config (channel and app type the app holds); the splash tries its routes. */
    @Test
    public void consentFetchesTheAdConfigAndTheSplashTriesItsRoutes() throws Exception {
        // as in a new process, initSdks has not run yet (an earlier test in this JVM may have run it)
        java.lang.reflect.Field initialized = KidsApplication.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(null)).set(false);
        AppRunner runner = new AppRunner();
        runner.start("", List.of(), 500);
        runner.tap("id:privacy_confirm");
        runner.run(2000);
        assertEquals(HomeActivity.class, runner.current().getClass());
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ad_all_config_prefs", Context.MODE_PRIVATE).getAll().toString();
        assertTrue(stored, stored.contains("local-splash-pangle"));

        // the next start: the splash goes through the server's routes in their order (no ad comes)
        List<String> tried = new ArrayList<>();
        AdRouteDispatcher dispatcher = AdManagerHolder.get();
        for (AdProvider real : new AdProvider[] {new GromoreAdProvider(), new PangleAdProvider(), new GdtAdProvider()}) {
            dispatcher.registerEngine(new AdProvider() {
                public String getPlatformName() {
                    return real.getPlatformName();
                }

                public void showSplash(Activity a, ViewGroup c, View v, String codeId, AdShowListener l) {
                    tried.add(real.getPlatformName() + ":" + codeId);
                    real.showSplash(a, c, v, codeId, l);
                }

                public void showBanner(Activity a, ViewGroup c, String codeId, AdLoadCallback cb) {
                    real.showBanner(a, c, codeId, cb);
                }

                public void loadInterstitial(Activity a, String codeId, AdLoadCallback cb) {
                    real.loadInterstitial(a, codeId, cb);
                }
            });
        }
        AppRunner second = new AppRunner();
        second.start("", List.of(), 2000);
        assertEquals(HomeActivity.class, second.current().getClass());
        assertEquals(List.of("pangle:local-splash-pangle", "gdt:local-splash-gdt"), tried);
    }

    @Test
    public void refusingConsentClosesTheAppAndStoresNothing() {
        AppRunner runner = new AppRunner();
        Activity gate = runner.start("", List.of(), 500);
        runner.tap("id:privacy_exit");
        assertTrue(gate.isFinishing());
        assertFalse(MainRoute.INSTANCE.getPrivacyStatus(gate));
    }

    @Test
    public void homeTileOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.tap("text:动物跳舞");
        assertEquals(DanceEntryClassesActivity.class, runner.current().getClass());
    }
}
