package fennelor.kidspaint.startpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.pay.PayManager;
import fennelor.kidspaint.foundation.BaseUrl;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;
import fennelor.kidspaint.wxapi.WXPayActivity;
import fennelor.kidspaint.wxapi.WXPayMDialog;

/**
 * The pay gate on Home: once the free play time is used up the pay dialog opens; a plan asks the parent gate,
 * a wrong sum closes the gate, the right one opens the pay page, and a payment there ends "not paid". The page
 * orders under the tag that the gate's pay check reads, so once the server holds that order paid, the gate lets go.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayGateTest extends ServerTest {
    @Test
    public void usedUpPlayTimeOpensThePayDialogBehindTheParentGateAndNothingGetsPaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        // five minutes already played
        app.getSharedPreferences("sp_pay_gate_total", Context.MODE_PRIVATE).edit()
                .putLong("total_play_ms", 300_000L).commit();

        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.focus();
        runner.run(9500);
        Dialog pay = runner.dialog();
        assertTrue("the pay dialog after the first check: " + pay, pay instanceof WXPayMDialog);
        runner.screenshot(new File("target/start/test-pay-dialog.png"));

        // a wrong sum closes the parent gate and goes nowhere
        runner.tap("id:onceLy");
        Dialog gate = ShadowDialog.getLatestDialog();
        int sum = number(gate, R.id.firstNum) + number(gate, R.id.secondNum);
        for (int id : new int[]{R.id.first_answer, R.id.second_answer, R.id.third_anwser}) {
            if (number(gate, id) != sum) {
                runner.tap("id:" + gate.getContext().getResources().getResourceEntryName(id));
                break;
            }
        }
        assertFalse(gate.isShowing());
        assertTrue(pay.isShowing());
        assertEquals(HomeActivity.class, runner.current().getClass());

        // the right sum opens the pay page for the plan
        pay.findViewById(R.id.onceLy).performClick();
        runner.run(500);
        gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        sum = number(gate, R.id.firstNum) + number(gate, R.id.secondNum);
        for (int id : new int[]{R.id.first_answer, R.id.second_answer, R.id.third_anwser}) {
            if (number(gate, id) == sum) {
                runner.tap("id:" + gate.getContext().getResources().getResourceEntryName(id));
                break;
            }
        }
        runner.run(1000);
        assertEquals(WXPayActivity.class, runner.current().getClass());
        assertFalse(pay.isShowing());

        // the payment stand-in answers "not paid": the order is made, nothing is unlocked
        runner.tap("id:select_zhifubao");
        runner.tap("id:payBtn");
        runner.run(3000);
        assertEquals(1, server.array("orders").size());
        assertEquals(WXPayActivity.class, runner.current().getClass());
        assertFalse(PayManager.INSTANCE.getVipActive());
        assertFalse(PayManager.INSTANCE.isDancePaid(app));

        // once the server holds that order as paid, the gate's own pay check finds it: no pay dialog
        String tag = server.array("orders").get(0).getAsJsonObject().get("pagTag").getAsString();
        server.object("paylog").add(tag, JsonParser.parseString("{\"status\": \"1\", \"remark\": \"vip\"}"));
        runner.current().finish();
        runner.run(300);
        MainRoute.INSTANCE.checkDanceStatus(runner.current(), true, 0L);
        runner.run(1500);
        assertFalse("no pay dialog for the paid tag " + tag, runner.dialog() instanceof WXPayMDialog);
    }

    private static int number(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertNotNull(view);
        return Integer.parseInt(view.getText().toString().trim());
    }
}
