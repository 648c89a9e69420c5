/*
 * Drives the VIP page through AppRunner against the local backend that ServerTest provides as
 * server, with addParent to seed accounts. Each purchase check reads the backend's order count
 * before the tap and compares it afterwards, so a purchase is judged by exactly one new order and
 * the userId it carries. Logged-out purchases go through ParentLoginActivity's login or register
 * form, and on success the flow returns to the VIP page. In every test no payment completes: this
 * is asserted through the toast text and AnimalVipGate.hasVipAccess.
 */
package com.renriren.dance.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.renriren.book.parent.ParentLoginActivity;

import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The VIP page against the local backend stand-in: plans listed best first, unpaid status, payment not made. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimalVipActivityTest extends ServerTest {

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
        // year >= 0 is needed because indexOf returns -1 for a missing 年卡, and -1 would otherwise
        // pass as coming before 月卡. A missing 月卡 (-1) fails through year < month.
        assertTrue(texts.toString(), year >= 0 && year < month);
        assertTrue(texts.contains("¥98.00"));
    }

    @Test
    public void buyingWithoutLoginAsksToLogInAndPaysNothing() throws Exception {
        AppRunner runner = new AppRunner();
        // The count is taken before the page starts, so an order created during launch or by the
        // tap would also be caught.
        int orders = server.array("orders").size();
        runner.start(AnimalVipActivity.class.getName(), Collections.emptyList(), 3000);
        runner.tap("text:月卡");
        runner.run(1000);

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.array("orders").size());
    }

    /**
     * From a locked animal: 月卡 logged out leads to the parent login; a wrong password is refused, the right one logs
     * in, and 月卡 then creates the order, which nothing pays: VIP stays off.
     */
    @Test
    public void lockedAnimalsMonthCardLogsInFirstThenOrdersUnpaid() throws Exception {
        ShadowChoreographer.setPaused(true);      // the dance picker's badges pulse in a loop
        // The parent's id 8 is the userId later expected on the new order, and pw2 is the password
        // that logs in.
        addParent(8, "mama", "pw2", "t0");

        AppRunner runner = new AppRunner();
        runner.start("com.renriren.dance.DanceEntryClassesActivity", Collections.emptyList(), 1500);
        runner.tap("text:小猫");
        // The two taps run with no wait between them: the cat's card is opened and its unlock
        // button pressed at once.
        runner.tap("text:✨  解锁完整创作");
        runner.run(2000);
        assertEquals(AnimalVipActivity.class, runner.current().getClass());
        runner.tap("text:月卡");
        runner.run(1000);
        assertEquals(ParentLoginActivity.class, runner.current().getClass());

        ((EditText) runner.find("id:et_username")).setText("mama");
        ((EditText) runner.find("id:et_password")).setText("pw1");
        runner.tap("id:btn_login");
        runner.run(1000);
        // pw1 differs from the seeded pw2, so the backend refuses the login and the form stays
        // open.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) runner.find("id:et_password")).setText("pw2");
        runner.tap("id:btn_login");
        runner.run(1500);
        assertEquals(AnimalVipActivity.class, runner.current().getClass());

        // Recounts after login, so only the order made by the next tap is measured.
        int orders = server.array("orders").size();
        runner.tap("text:月卡");
        runner.run(1500);
        assertEquals(orders + 1, server.array("orders").size());
        // The new order is read at the old size as its index, since it is appended at the end of
        // the list.
        assertEquals("8", server.array("orders").get(orders).getAsJsonObject().get("userId").getAsString());
        // the local backend's order carries no payment parameters: nothing is paid
        assertEquals("支付宝支付参数为空", ShadowToast.getTextOfLatestToast());
        // The current VIP activity serves as the context for the access check.
        assertFalse(AnimalVipGate.hasVipAccess(runner.current()));
        assertTrue(runner.texts().contains("当前未开通会员"));
    }

    /** A new parent registers from the VIP flow's login ("注册并登录成功"): 月卡 then orders (unpaid), no second login. */
    @Test
    public void registeringFromTheVipLoginLetsTheMonthCardOrder() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(AnimalVipActivity.class.getName(), Collections.emptyList(), 2000);
        runner.tap("text:月卡");
        runner.run(1000);
        // Leaves the login form for the registration form.
        runner.tap("id:tv_go_register");
        runner.run(500);
        ((EditText) runner.find("id:et_username")).setText("newmama");
        ((EditText) runner.find("id:et_password")).setText("pw9");
        ((EditText) runner.find("id:et_password_confirm")).setText("pw9");
        ((android.widget.CheckBox) runner.find("id:cb_agree")).setChecked(true);
        runner.tap("id:btn_register");
        runner.run(2000);
        // The return to the VIP page without a further login shows that registering also signed
        // the parent in.
        assertEquals(AnimalVipActivity.class, runner.current().getClass());

        int orders = server.array("orders").size();
        runner.tap("text:月卡");
        runner.run(1500);
        // Staying on the VIP page, rather than going to the login page, shows the session from
        // registration is used.
        assertEquals(AnimalVipActivity.class, runner.current().getClass());
        assertEquals(orders + 1, server.array("orders").size());
        assertEquals("支付宝支付参数为空", ShadowToast.getTextOfLatestToast());
        assertFalse(AnimalVipGate.hasVipAccess(runner.current()));
    }
}
