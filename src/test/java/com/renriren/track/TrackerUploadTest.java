/*
 * Runs the Tracker against local HTTP servers to check batching by threshold, explicit flush,
 * dropping of a repeated point and resending of a failed batch. A JDK HttpServer on a free port
 * records each posted body and Authorization header and answers with the status field, which a
 * test can switch from 500 to 200 between attempts. Tracker.init comes before any track call, and
 * stop shuts the Tracker down after every test so the next init starts fresh. Waits interleave
 * idling of Robolectric's main looper with real sleeps and give up after ten seconds.
 */
package com.renriren.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import fennelor.kidspaint.foundation.BaseUrl;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Points are batched by the Tracker and posted to the track endpoint (the backend stand-in; a bare server for failures). */
@RunWith(RobolectricTestRunner.class)
public class TrackerUploadTest {
    private HttpServer server;
    /**
     * Copy-on-write lists, because the server's handler thread adds entries while the test thread
     * reads them.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final List<String> auth = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a status change on the test thread is seen by the handler thread on the next
     * request.
     */
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; init reads it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/track/points", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            auth.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        Tracker.shutdown();
        server.stop(0);
    }

    /**
     * threshold and retryMs are passed through as the flush threshold and the retry delay; the
     * token "tok", app id 7 and batch size 30 are fixed.
     */
    private void init(int threshold, long retryMs) {
        TrackConfig config = new TrackConfig.Builder()
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .setAuthToken("tok")
                .setAppId(7)
                .setFlushThreshold(threshold)
                .setBatchSize(30)
                .setRetryDelayMillis(retryMs)
                .build();
        Tracker.init(RuntimeEnvironment.getApplication(), config);
    }

    /**
     * Waits for n bodies or ten seconds, then idles ten more rounds; it asserts at least n, so an
     * extra upload passes here and only the caller's exact count catches it.
     */
    private void awaitBodies(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (bodies.size() < n && System.currentTimeMillis() < end) {
            // advances the clock too, so the worker's delayed retry comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // let the upload callbacks settle
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("expected " + n + " uploads, got " + bodies.size(), bodies.size() >= n);
    }

    @Test
    public void eventsReachingTheThresholdArePostedAsOneBatchToTheBackend() throws Exception {
        // The "track" object of this server keys each point by its id and label joined with "|"
        // and holds its count, e.g. "0006|保存" with 1.
        LocalServer backend = LocalServer.start().useForApp();
        try {
            // the tracker's base URL as initSdks gives it: the draw API, through the base-URL setting
            TrackConfig config = new TrackConfig.Builder()
                    .setBaseUrl(BaseUrl.of("https://files.paint-api.example/drawapi/"))
                    .setAuthToken("")
                    .setFlushThreshold(3)
                    .setBatchSize(30)
                    .build();
            Tracker.init(RuntimeEnvironment.getApplication(), config);
            Tracker.track("0006", "对称画画", "保存");
            Tracker.track("0006", "对称画画", "画笔");
            // Two points under a threshold of 3: after 300 ms nothing has reached the server.
            Thread.sleep(300);
            assertEquals("below the threshold nothing is sent", 0, backend.object("track").size());
            // This third call reaches the threshold and carries a count of 2, which the server
            // reports under its own key.
            Tracker.trackCount("0099", "广告展示", "splash|gdt", 2);

            JsonObject track = backend.object("track");
            long end = System.currentTimeMillis() + 10_000;
            // Waits until all three keys have arrived or ten seconds have passed.
            while (track.size() < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertEquals(1, track.get("0006|保存").getAsLong());
            assertEquals(1, track.get("0006|画笔").getAsLong());
            assertEquals(2, track.get("0099|splash|gdt").getAsLong());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void flushSendsPendingPointsAndAFailedBatchIsSentAgain() throws Exception {
        // The first attempt gets a 500, and a retry follows after 50 ms; with a threshold of 100
        // only the explicit flush sends anything.
        status = 500;
        init(100, 50);
        Tracker.track("0001", "首页", "画画");
        Tracker.track("0001", "首页", "画画");   // within the dedupe interval: dropped
        Tracker.flush();
        awaitBodies(1);
        status = 200;
        awaitBodies(2);

        // Each body holds one item with count 1, so the repeat was dropped rather than added and
        // the retry resent the same point.
        assertEquals("a 500 is retried once more, then the 200 ends it", 2, bodies.size());
        // The token from the config reaches the server as the bare Authorization header value.
        assertEquals("tok", auth.get(0));
        for (String b : bodies) {
            JsonArray items = JsonParser.parseString(b).getAsJsonObject().getAsJsonArray("items");
            assertEquals(1, items.size());
            assertEquals(1, items.get(0).getAsJsonObject().get("count").getAsLong());
        }
    }
}
