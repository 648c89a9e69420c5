package fennelor.kidspaint.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import fennelor.kidspaint.business.pay.PayManager;
import fennelor.kidspaint.foundation.BaseUrl;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The pay page after the parent gate: an Alipay and a WeChat attempt are ordered and end unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXPayActivityTest extends ServerTest {
    @Test
    public void paymentAttemptsEndNotPaid() throws Exception {
        AppRunner runner = new AppRunner();
        Activity page = runner.start(WXPayActivity.class.getName(),
                Arrays.asList("subject_detail=pay_year", "pay_mount=98.00"), 1500);
        runner.screenshot(new File("target/start/pay-page.png"));
        assertTrue(runner.texts().toString(), runner.texts().contains("¥98.00"));
        assertEquals("pay_year", PayManager.INSTANCE.getDefaultPayType());

        // Alipay: the order is made, the pay SDK answers "not paid", the page stays and can try again
        runner.tap("id:select_zhifubao");
        runner.tap("id:payBtn");
        runner.run(3000);
        assertEquals(1, server.array("orders").size());
        assertEquals(page, runner.current());
        assertTrue(((Button) runner.find("id:payBtn")).isEnabled());

        // WeChat: ordered too; WeChat is not installed here, so the request is not sent and nothing is paid
        runner.tap("id:select_weixin");
        runner.tap("id:payBtn");
        runner.run(3000);
        assertEquals(2, server.array("orders").size());
        assertEquals(page, runner.current());
        assertTrue(((Button) runner.find("id:payBtn")).isEnabled());
        assertFalse(PayManager.INSTANCE.getVipActive());
    }
}
