/*
 * Exercises the parent centre against the local test server, whose recorded orders and feedback
 * arrays the tests read back. Before each test, frames are paused and ParentCenterPrefs is
 * cleared, so every test starts logged out. A test logs in either through the login screen, with a
 * parent added to the server by addParent, or by writing a user straight into the prefs with
 * loggedIn. The flows cover buying VIP after login, a stale VIP flag being reset, a complaint that
 * needs the login, and a password change; tapOnScreen scrolls a row into view before tapping it.
 */
package fennelor.kidspaint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import com.renriren.book.network.dto.UserVO;
import com.renriren.book.parent.ParentAccountSecurityActivity;
import com.renriren.book.parent.ParentCenterActivity;
import com.renriren.book.parent.ParentCenterPrefs;
import com.renriren.book.parent.ParentLoginActivity;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.setting.ComplaintActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Home -> parent centre: the VIP card offers the server's plans; buying while logged out asks the login first and
 * then opens the pay sheet for the chosen plan; the order is created but nothing pays it, so VIP stays off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParentCenterTest extends ServerTest {
    @Before
    public void loggedOut() {
        ShadowChoreographer.setPaused(true);
        // Clearing the stored user and VIP state is what makes each test begin logged out.
        new ParentCenterPrefs(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void buyingVipLogsInFirstThenOrdersTheChosenPlanAndStaysUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainRoute.INSTANCE.setPrivacyStatus(app, true);
        // The id 7 given here comes back later as the order's userId.
        addParent(7, "baba", "pw1", "t0");

        AppRunner runner = new AppRunner();
        runner.start(HomeActivity.class.getName(), List.of(), 500);
        runner.tap("id:mcenter");
        // The 1500 lets the centre load its plans from the server before the checks.
        runner.run(1500);
        assertEquals(ParentCenterActivity.class, runner.current().getClass());
        assertEquals("未登录", text(runner, "tv_vip_status"));
        RecyclerView plans = (RecyclerView) runner.find("id:rv_vip_plans");
        // The two plan cards come from the server's answer.
        assertEquals(2, plans.getAdapter().getItemCount());
        // The screenshot is only written out for inspection under target/start and affects no
        // assertion.
        runner.screenshot(new File("target/start/test-parent-center.png"));

        // the second plan card, then buy: logged out, so the login comes first
        runner.tap("text:绘本年卡");
        // The selected card is the one the pay sheet must show later, under the same title.
        runner.tap("id:btn_open_vip");
        runner.run(700);
        // Being logged out, the buy button leads to the login screen instead of the pay sheet.
        assertEquals(ParentLoginActivity.class, runner.current().getClass());
        ((EditText) runner.find("id:et_username")).setText("baba");
        ((EditText) runner.find("id:et_password")).setText("pw1");
        runner.tap("id:btn_login");
        // The 2000 covers the login request and the return to the centre, which then opens the
        // sheet.
        runner.run(2000);

        // back in the parent centre, logged in, not VIP: the pay sheet of the chosen plan
        assertEquals(ParentCenterActivity.class, runner.current().getClass());
        assertEquals("未开通 VIP", text(runner, "tv_vip_status"));
        // The sheet is kept so the test can check afterwards that paying closed it.
        Dialog sheet = runner.dialog();
        assertNotNull("the pay sheet", sheet);
        assertEquals("绘本年卡", text(runner, "tv_plan_title"));
        runner.screenshot(new File("target/start/test-parent-center-pay.png"));

        // no payment before the member terms are accepted
        assertFalse(runner.find("id:layout_pay_alipay").isEnabled());
        ((CheckBox) runner.find("id:cb_member_protocol")).setChecked(true);
        // Once the terms box is checked, the pay option is enabled and tapping it sends the order
        // request.
        runner.tap("id:layout_pay_alipay");
        runner.run(1500);
        assertFalse(sheet.isShowing());
        assertEquals(1, server.array("orders").size());
        // Exactly one order was created, for the logged-in parent; the id is compared as a string.
        assertEquals("7", server.array("orders").get(0).getAsJsonObject().get("userId").getAsString());
        // the local backend creates the order with no payment parameters: nothing is paid
        assertEquals("缺少支付参数", ShadowToast.getTextOfLatestToast());
        assertEquals("未开通 VIP", text(runner, "tv_vip_status"));
        // The stored VIP flag stays off while the login is kept.
        assertFalse(new ParentCenterPrefs(app).isVip());
        assertTrue(new ParentCenterPrefs(app).isLoggedIn());
    }

    /** A VIP flag left on the device does not outlast the server's answer: the parent centre shows "not VIP". */
    @Test
    public void aStaleLocalVipFlagIsTurnedOffByTheServersAnswer() {
        // This writes the user with id 9 straight into the prefs and never contacts the server, so
        // the server's status for that user decides VIP.
        ParentCenterPrefs prefs = loggedIn();
        // VIP is marked on locally with an expiry far ahead, so only the server's answer can turn
        // it off.
        prefs.saveVipStatus(true, "2099-01-01", false);

        AppRunner runner = new AppRunner();
        // The centre is started directly, and the 1500 covers the status request.
        runner.start(ParentCenterActivity.class.getName(), List.of(), 1500);
        assertEquals("未开通 VIP", text(runner, "tv_vip_status"));
        assertEquals("为孩子开通 VIP", text(runner, "tv_vip_selling_title"));
        assertFalse(prefs.isVip());
        // Both the instance flag and the static check read false, so the server's answer was
        // written back into the prefs.
        assertFalse(ParentCenterPrefs.isVipUser(RuntimeEnvironment.getApplication()));
        // The hide-games row is gone for a user who is not VIP.
        assertEquals(View.GONE, runner.find("id:layout_hide_games").getVisibility());
    }

    /** The complaint entry asks for the parent's login; logged in, a complaint is sent as feedback. */
    @Test
    public void aComplaintNeedsTheLoginAndIsSentAsFeedback() {
        AppRunner runner = new AppRunner();
        runner.start(ParentCenterActivity.class.getName(), List.of(), 1000);
        // Still logged out, tapping the complaint entry shows a toast and opens the login screen.
        tapOnScreen(runner, "layout_complaint");
        assertEquals("请先登录家长账号", ShadowToast.getTextOfLatestToast());
        assertEquals(ParentLoginActivity.class, runner.current().getClass());
        // Finishing the login screen and running the looper brings the centre back on top.
        runner.current().finish();
        runner.run(300);

        // The login is written into the prefs while the centre is already open; the next tap reads
        // the new state.
        loggedIn();
        tapOnScreen(runner, "layout_complaint");
        assertEquals(ComplaintActivity.class, runner.current().getClass());
        // An empty submit is refused with a toast and sends nothing.
        runner.tap("text:提交");
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        // The count is taken first, so the check does not depend on feedback already held by the
        // server.
        int before = server.array("feedback").size();
        // The form has no ids: the content root's first child is the form, and its second child is
        // the text field. A change in the layout order breaks this lookup.
        ViewGroup form = (ViewGroup) ((ViewGroup) runner.current().findViewById(android.R.id.content)).getChildAt(0);
        EditText input = (EditText) form.getChildAt(1);
        input.setText("绘本打不开");
        runner.tap("text:提交");
        runner.run(1000);
        // Exactly one entry was added, at index before, and it holds the typed text.
        assertEquals(before + 1, server.array("feedback").size());
        assertEquals("绘本打不开",
                server.array("feedback").get(before).getAsJsonObject().get("content").getAsString());
        // The complaint screen closes after sending.
        assertEquals(ParentCenterActivity.class, runner.current().getClass());
    }

    /** 修改密码, logged in: a wrong old password is refused; the right one changes it, and the new one logs in. */
    @Test
    public void changingThePasswordNeedsTheOldOneAndTheNewOneLogsIn() throws Exception {
        // The server parent gets the same id and name as the user that loggedIn writes, so the
        // old-password check runs against this account.
        addParent(9, "mama9", "old1", "t9");
        loggedIn();
        AppRunner runner = new AppRunner();
        runner.start(ParentCenterActivity.class.getName(), List.of(), 1000);
        // The header row is tapped first to reach the change-password row.
        tapOnScreen(runner, "layout_account_header");
        tapOnScreen(runner, "layout_change_password");
        assertEquals(ParentAccountSecurityActivity.class, runner.current().getClass());
        runner.screenshot(new File("target/start/test-parent-password.png"));

        ((EditText) runner.find("id:et_old_password")).setText("nope");
        ((EditText) runner.find("id:et_new_password")).setText("new2");
        runner.tap("id:btn_submit_password");
        // The wrong old password is refused, and the screen stays open with its fields kept.
        runner.run(1000);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ParentAccountSecurityActivity.class, runner.current().getClass());

        ((EditText) runner.find("id:et_old_password")).setText("old1");
        // Only the old password is retyped; the new field still holds new2.
        runner.tap("id:btn_submit_password");
        runner.run(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ParentCenterActivity.class, runner.current().getClass());

        // The prefs are cleared so that the login below really goes through the server with the
        // new password.
        new ParentCenterPrefs(RuntimeEnvironment.getApplication()).clear();
        runner.start(ParentLoginActivity.class.getName(), List.of(), 1000);
        ((EditText) runner.find("id:et_username")).setText("mama9");
        ((EditText) runner.find("id:et_password")).setText("new2");
        runner.tap("id:btn_login");
        runner.run(2000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new ParentCenterPrefs(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    /**
     * This returns the prefs so a caller can add VIP state on top of the stored user.
     */
    private static ParentCenterPrefs loggedIn() {
        UserVO user = new UserVO();
        user.setId(9);
        user.setUsername("mama9");
        ParentCenterPrefs prefs = new ParentCenterPrefs(RuntimeEnvironment.getApplication());
        prefs.saveUser(user);
        return prefs;
    }

    /** The parent centre scrolls: brings the row on screen, then taps it (its click waits for the bounce). */
    private static void tapOnScreen(AppRunner runner, String id) {
        View view = runner.find("id:" + id);
        // Asking for the view's own bounds to be shown immediately makes its scrolling parents
        // bring it on screen. The 100 lets the scroll settle before the tap, and the 700
        // afterwards covers the delayed click.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        runner.run(100);
        runner.tap("id:" + id);
        runner.run(700);
    }

    private static String text(AppRunner runner, String id) {
        return ((TextView) runner.find("id:" + id)).getText().toString();
    }
}
