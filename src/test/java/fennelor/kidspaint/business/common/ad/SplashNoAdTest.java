package fennelor.kidspaint.business.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.ad.v3.AdManagerHolder;
import fennelor.kidspaint.start.AppRunner;

/** With consent given and ads on, the splash finds no ad at any provider and goes Home at its 1.2 s minimum. */
@RunWith(RobolectricTestRunner.class)
public class SplashNoAdTest {
    @Test
    public void splashWithNoAdReachesHomeWellBeforeTheLoadTimeout() {
        MainRoute.INSTANCE.setPrivacyStatus(RuntimeEnvironment.getApplication(), true);
        AppRunner runner = new AppRunner();
        runner.start("fennelor.kidspaint.SplashActivity", List.of(), 2000);
        // the load timeout is 6 s: Home at 2 s means the "no ad" answers came through
        assertEquals(HomeActivity.class, runner.current().getClass());
        assertNotNull("the splash went through the ad engine (initSdks ran on consent)", AdManagerHolder.get());
    }
}
