/*
 * Checks that ad SDK setup waits for privacy consent, runs only once, and points event tracking at
 * a local backend. Each test starts a LocalServer that the app reports to. Without consent,
 * initSdks must leave AdManagerHolder empty. After consent, the test reads the dispatcher's
 * private registry by reflection. It then polls the backend, advancing the main looper, until ten
 * tracked events have arrived.
 */
package fennelor.kidspaint.business.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.renriren.track.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.TreeSet;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.common.ad.v3.AdManagerHolder;
import fennelor.kidspaint.business.common.ad.v3.AdRouteDispatcher;
import fennelor.kidspaint.foundation.BaseUrl;
import localserver.LocalServer;

/** initSdks after privacy consent: one dispatcher with the three ad providers, and tracking to the backend. */
@RunWith(RobolectricTestRunner.class)
public class InitSdksTest {
    private LocalServer backend;

    @Before
    public void start() throws Exception {
        backend = LocalServer.start().useForApp();
    }

    @After
    public void stop() {
        // Order matters: the tracker is shut down while the server it reports to is still up.
        Tracker.shutdown();
        backend.stop();
    }

    @Test
    public void initSdksRunsOnceAfterConsentRegistersTheProvidersAndConfiguresTracking() throws Exception {
        KidsApplication app = (KidsApplication) RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, false);
        KidsApplication.Companion.initSdks(true);
        assertNull("nothing before consent", AdManagerHolder.get());

        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        // setPrivacyAgreed is what triggers the SDK setup here, since no initSdks call comes
        // between it and the read of the holder on the next line.
        KidsApplication.Companion.setPrivacyAgreed(true);
        AdRouteDispatcher dispatcher = AdManagerHolder.get();
        Field registry = AdRouteDispatcher.class.getDeclaredField("engineRegistry");
        registry.setAccessible(true);
        // Copying the keys into a TreeSet sorts them, so the check does not depend on the map's
        // iteration order; only the keys are compared.
        assertEquals("[gdt, gromore, pangle]", new TreeSet<>(((Map<?, ?>) registry.get(dispatcher)).keySet()).toString());
        KidsApplication.Companion.initSdks(true);
        assertSame("a second call changes nothing", dispatcher, AdManagerHolder.get());

        // initSdks flushes tracking at 10 points
        for (int i = 0; i < 10; i++) {
            Tracker.track("0001", "首页", "点" + i);
        }
        JsonObject track = backend.object("track");
        long end = System.currentTimeMillis() + 10_000;
        // Tracking arrives asynchronously. The loop advances the main looper 50 ms at a time and
        // sleeps 20 ms so other threads can run, giving up after 10 s; the assert below then
        // reports the count reached.
        while (track.size() < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(10, track.size());
        // Each distinct event is a key of the form id|label whose value is its count, so the first
        // event tracked once reads back as 1.
        assertEquals(1, track.get("0001|点0").getAsLong());
    }
}
