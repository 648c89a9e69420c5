/*
 * Checks two parts of the older code. First, BuKeH5Activity loads a page from the local server and
 * hides its loading bar at full progress. Second, a connectivity broadcast posts the drawing
 * reminder only in the evening and only with a network. The reminder tests move the default time
 * zone so that the current local time falls in the wanted hour, and the After method puts the zone
 * back because the default is shared by the whole JVM.
 */
package fennelor.kidspaint.oldroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import fennelor.kidspaint.BuKeH5Activity;
import fennelor.kidspaint.business.babydraw.DrawActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The older web page screen shows its page from the local server; the connectivity receiver's evening reminder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectAndWebPageTest extends ServerTest {

    /**
     * The zone is captured when the instance is built, before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theWebPageScreenLoadsItsLocalHomePageAndHidesTheLoadingBarWhenDone() throws Exception {
        AppRunner runner = new AppRunner();
        BuKeH5Activity screen = (BuKeH5Activity) runner.start(BuKeH5Activity.class.getName(), List.of(), 300);
        WebView web = (WebView) runner.find("id:mainView");
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the start of the URL is fixed: the server address, then the home path and a query.
        assertTrue(url, url.startsWith(server.address() + "/h5.example/home?"));
        assertEquals(View.VISIBLE, screen.loadingBar.getVisibility());
        // Progress is pushed to 100 through the page's own chrome client, with no real page load.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
    }

    /** Puts the default time zone where the local time now is the given hour. */
    private static void localHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is kept in the range -12 to 11. For example, hour 19 at 23 UTC gives
        // floorMod(8, 24) - 12 = -4, so GMT-4; hour 10 at 2 UTC gives 20 - 12 = 8, so GMT+8.
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        // %+d always prints a sign, which gives zone ids such as GMT+8 or GMT-4.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    private static void connect(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With true, the active network is a connected Wi-Fi network; with false it is null,
        // meaning there is no network.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static Notification broadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is sent by its action string, and idling the looper runs the receiver
        // before the notification is read.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This returns null when the receiver posted nothing under id 10000.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10000);
    }

    @Test
    public void goingOnlineInTheEveningRemindsToDrawAndOpensTheDrawingPage() {
        localHour(19);
        connect(true);
        Notification reminder = broadcast();
        assertEquals("今天画画了吗？快来画一幅吧！", shadowOf(reminder).getContentText().toString());
        // The content intent's saved intent shows which screen tapping the reminder would open.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(DrawActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void noReminderOutsideTheEveningOrWithoutANetwork() {
        localHour(10);
        connect(true);
        // At 10 o'clock, even with a network, nothing is posted.
        assertNull(broadcast());
        localHour(19);
        connect(false);
        assertNull(broadcast());
    }
}
