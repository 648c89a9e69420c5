/*
 * Runs the admin review screens against the ServerTest server. It checks what the server stored
 * through ExhibitionAdminTest.byId. The first test approves the one waiting work, then opens the
 * approved tab. There, a rejection with no reason is refused and one with a reason is accepted.
 * The second test opens the detail screen and closes it at once, then lets the pending answer
 * arrive.
 */
package com.galratia.admin.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Admin review: the waiting work is approved from the 待审核 tab; an approved one is rejected from the 已通过 tab, where
 * the server refuses a rejection without a reason.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminReviewTest extends ServerTest {

    /**
     * Reads the server's current record for this id from its works collection.
     */
    private static JsonObject work(long id) {
        return ExhibitionAdminTest.byId("works", id);
    }

    @Test
    public void approvesTheWaitingWorkAndRejectsAnApprovedOneWithAReason() throws Exception {
        AppRunner runner = ExhibitionAdminTest.home();
        runner.tap("id:cardReview");
        runner.run(1000);
        assertEquals(KaAdminReviewManageActivity.class, runner.current().getClass());
        RecyclerView list = (RecyclerView) runner.find("id:recyclerView");
        // The seeded data holds one waiting work, id 5.
        assertEquals(1, list.getAdapter().getItemCount());
        runner.screenshot(new File("target/start/test-admin-review.png"));

        runner.tap("id:btnApprove");
        runner.run(1000);
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
        // Approval must set status 1 on the server and remove the row from the waiting list.
        assertEquals(1, work(5).get("reviewStatus").getAsInt());
        assertEquals(0, list.getAdapter().getItemCount());

        runner.tap("id:btnApproved");
        runner.run(1000);
        // the newest first: 7 冰灯, then 6 雪地里的小狗
        assertEquals(7, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.btnReject).performClick();
        runner.run(300);
        // Confirming with the reason left empty must fail: the toast reads 操作失败 and work 6 stays
        // at status 1.
        runner.tap("text:确定");
        runner.run(800);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, work(6).get("reviewStatus").getAsInt());

        list.getChildAt(1).findViewById(R.id.btnReject).performClick();
        runner.run(300);
        // The reason is typed into the dialog's only EditText before confirming.
        AppRunner.find(runner.dialog().getWindow().getDecorView(), EditText.class).setText("画面没有拍完整");
        runner.tap("text:确定");
        runner.run(1000);
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        assertEquals(2, work(6).get("reviewStatus").getAsInt());
        assertEquals("画面没有拍完整", work(6).get("reviewRemark").getAsString());
        // The rejected work leaves the approved list, so the count goes from 7 to 6.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheDetailBeforeItsAnswerComesDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaAdminReviewDetailActivity.class).putExtra("id", 5L);
        // The detail screen for work 5 is created and destroyed at once. The test passes if the
        // answer delivered during run does not throw.
        Robolectric.buildActivity(KaAdminReviewDetailActivity.class, intent).create().destroy();
        new AppRunner().run(1000); // the answer comes after the screen is gone
    }
}
