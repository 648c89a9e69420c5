package com.renriren.dance.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import fennelor.kidspaint.start.AppRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The VIP page against the local backend stand-in: plans listed best first, unpaid status, payment not made. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimalVipActivityTest {
    // One server for the class: the app's Retrofit clients keep the base URL of their first call.
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().useForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsPlansBestFirstAndShowsUnpaidStatus() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(AnimalVipActivity.class.getName(), Collections.emptyList(), 3000);
        runner.screenshot(new File("target/start/vip-page.png"));

        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("当前未开通会员"));
        // the best plan first
        int year = texts.indexOf("年卡");
        int month = texts.indexOf("月卡");
        assertTrue(texts.toString(), year >= 0 && year < month);
        assertTrue(texts.contains("¥98.00"));
    }

    @Test
    public void buyingWithoutLoginAsksToLogInAndPaysNothing() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(AnimalVipActivity.class.getName(), Collections.emptyList(), 3000);
        runner.tap("text:月卡");
        runner.run(1000);

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.array("orders").size());
    }
}
