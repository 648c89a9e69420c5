/*
 * Opens the exhibition admin home by activity class and drives its cards, checking each screen's
 * text against the exhibition JSON. The three static helpers, home(), text() and byId(), are
 * shared with AdminRewardTest. Each test taps a card from a fresh home, waits, and asserts the
 * activity class. Edits and deletions are then confirmed by reading the JSON back with byId, where
 * a null result means the entry is gone.
 */
package com.galratia.admin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * The exhibition admin (started by intent): from its home, the dashboard's figures, editing an exhibition, media
 * cleanup and the vote monitor, against the local server's exhibition data (current exhibition 202612).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionAdminTest extends ServerTest {

    /**
     * Each call builds a new runner and starts the home with no extras, waiting 1000 ms for it to
     * load.
     */
    static AppRunner home() {
        AppRunner runner = new AppRunner();
        runner.start(KaAdminHomeActivity.class.getName(), List.of(), 1000);
        return runner;
    }

    /**
     * Finds the view by id in the current activity; the cast fails for a view that is not a
     * TextView.
     */
    static String text(AppRunner runner, String id) {
        return ((TextView) runner.find("id:" + id)).getText().toString();
    }

    /**
     * Scans the named list in order and returns the first object with the given id, or null when
     * no object has it.
     */
    static JsonObject byId(String list, long id) {
        for (JsonElement e : server.object("exhibition").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTheCurrentExhibitionsFigures() throws Exception {
        AppRunner runner = home();
        runner.tap("id:cardDashboard");
        runner.run(1000);
        assertEquals(KaAdminDashboardActivity.class, runner.current().getClass());
        assertTrue(text(runner, "tvPhase").startsWith("当前阶段："));
        assertEquals("12月小画家画展 数据看板", text(runner, "tvTitle"));
        // The total of 8 works is 6 approved, 1 pending and 1 rejected.
        assertEquals("8", text(runner, "tvTotalWorks"));
        assertEquals("6", text(runner, "tvApprovedWorks"));
        assertEquals("1", text(runner, "tvPendingWorks"));
        assertEquals("1", text(runner, "tvRejectedWorks"));
        // The rate counts only decided works: 6 approved out of 6 + 1 rejected is 6/7, shown as
        // 85.71%, whereas 6/8 would show 75%.
        assertEquals("85.71%", text(runner, "tvApproveRate"));
        assertEquals("64", text(runner, "tvValidVotes"));
        assertEquals("1", text(runner, "tvSuspiciousVotes"));
        assertEquals("1", text(runner, "tvBlockedVotes"));
        runner.screenshot(new File("target/start/test-admin-dashboard.png"));
    }

    @Test
    public void editingAnExhibitionRefusesAnEmptyNameThenSaves() throws Exception {
        AppRunner runner = home();
        runner.tap("id:cardExhibition");
        runner.run(800);
        assertEquals(KaAdminExhibitionManageActivity.class, runner.current().getClass());
        RecyclerView list = (RecyclerView) runner.find("id:recyclerView");
        // Both exhibitions are listed, with the current one first.
        assertEquals(2, list.getAdapter().getItemCount());
        // the newest first: 202612
        list.getChildAt(0).findViewById(fennelor.kidspaint.R.id.btnEdit).performClick();
        runner.run(800);
        assertEquals(KaAdminExhibitionEditActivity.class, runner.current().getClass());
        EditText name = (EditText) runner.find("id:etName");
        assertEquals("12月小画家画展", name.getText().toString());

        // voting may start only after submitting ends: pick 2026-12-21 (its time stays 00:00)
        ScrollView form = AppRunner.find(runner.current().getWindow().getDecorView(), ScrollView.class);
        // Scrolls the form so the vote-start field lies inside the window before it is tapped by
        // id.
        form.scrollTo(0, runner.find("id:etVoteStart").getTop());
        runner.run(300);
        runner.tap("id:etVoteStart");
        runner.run(500);
        ((DatePickerDialog) runner.dialog()).updateDate(2026, 11, 21);
        ((DatePickerDialog) runner.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.run(300);
        ((TimePickerDialog) runner.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.run(300);
        assertEquals("2026-12-21 00:00:00", ((EditText) runner.find("id:etVoteStart")).getText().toString());

        // A name of only spaces is refused like an empty one.
        name.setText("  ");
        // the save button is at the foot of the form
        form.scrollTo(0, 10000);
        runner.run(300);
        runner.tap("id:btnSave");
        runner.run(500);
        assertEquals("请先填写期数、活动名称和主题", ShadowToast.getTextOfLatestToast());
        assertEquals(KaAdminExhibitionEditActivity.class, runner.current().getClass());
        // The refused save leaves the user on the edit screen and the stored name unchanged.
        assertEquals("12月小画家画展", byId("exhibitions", 2).get("exhibitionName").getAsString());

        // The form is still scrolled to its foot, so the save button can be tapped without
        // scrolling again.
        name.setText("12月冬日画展");
        runner.tap("id:btnSave");
        runner.run(1000);
        assertEquals("活动已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(KaAdminExhibitionManageActivity.class, runner.current().getClass());
        JsonObject saved = byId("exhibitions", 2);
        assertEquals("12月冬日画展", saved.get("exhibitionName").getAsString());
        assertEquals("2026-12-21 00:00:00", saved.get("voteStartTime").getAsString());
        // After saving, the list row shows the new name followed by the exhibition code.
        assertTrue(runner.texts().contains("12月冬日画展（202612）"));
    }

    @Test
    public void mediaCleanupDeletesUnusedMediaAndOldRejectedWorks() throws Exception {
        AppRunner runner = home();
        runner.tap("id:cardMediaCleanup");
        runner.run(500);
        assertEquals(KaAdminMediaCleanupActivity.class, runner.current().getClass());

        runner.tap("id:btnCleanupManual");
        // With no media ids entered, manual cleanup is refused at once with a toast.
        assertEquals("请输入要清理的媒体ID，多个用逗号隔开", ShadowToast.getTextOfLatestToast());

        runner.tap("id:btnCleanupAuto");
        runner.run(800);
        // Of 4 media checked, 2 are deleted (ids 1 and 2) and 2 are skipped.
        assertEquals("本次检查 4 条，已删除 2 条，跳过 2 条，失败 0 条", text(runner, "tvSummary"));
        assertEquals(null, byId("media", 1));
        assertEquals(null, byId("media", 2));

        // rejected works: the old exhibition's goes with its pictures, the current one's stays
        runner.tap("id:tabRejectedWork");
        runner.tap("id:btnCleanupAuto");
        runner.run(800);
        // Of 2 rejected works, work 14 is deleted along with its 2 media (id 3 among them), while
        // work 8 of the current exhibition is skipped and keeps review status 2.
        assertEquals("本次检查 2 条，已删作品 1 条，顺带删媒体 2 条，跳过 1 条，失败 0 条", text(runner, "tvSummary"));
        assertEquals(null, byId("works", 14));
        assertEquals(null, byId("media", 3));
        assertEquals(2, byId("works", 8).get("reviewStatus").getAsInt());
        assertEquals(2, ((RecyclerView) runner.find("id:recyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void voteMonitorListsSuspiciousThenBlockedVotes() throws Exception {
        AppRunner runner = home();
        runner.tap("id:cardVote");
        runner.run(800);
        assertEquals(KaAdminVoteMonitorActivity.class, runner.current().getClass());
        // The single suspicious vote matches the dashboard's suspicious figure.
        assertTrue(text(runner, "tvSummary").startsWith("可疑票 1 条"));
        assertTrue(String.join("\n", runner.texts()).contains("同一IP短时间内大量投票"));

        // Switches the list to blocked votes, whose summary and reason then replace the suspicious
        // ones.
        runner.tap("id:btnBlocked");
        runner.run(800);
        assertTrue(text(runner, "tvSummary").startsWith("拦截票 1 条"));
        assertTrue(String.join("\n", runner.texts()).contains("同一作品当天已投过票"));
        runner.screenshot(new File("target/start/test-admin-votes.png"));
    }
}
