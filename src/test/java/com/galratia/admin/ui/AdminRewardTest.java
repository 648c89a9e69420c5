/*
 * Drives the admin reward screens with AppRunner taps and waits, then checks both the toasts and
 * the exhibition JSON that the test edits and reads back. Before each test, exhibition 2 is put in
 * REVIEWING and its rewards are removed, so every test starts with no awards. phase() writes the
 * phaseCode through ExhibitionAdminTest.byId, a helper shared with the other admin test. award()
 * looks up a reward by work and award type. Each step taps, then runs the runner long enough for
 * the screen's request to finish before a toast or the data is read.
 */
package com.galratia.admin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * Admin rewards for the current exhibition (202612): issuing waits for the review phase; then participation goes to
 * every approved work, a creative award to a work picked among an age group's candidates, and revoking an issued
 * award gives the participation award back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminRewardTest extends ServerTest {

    /** The exhibition in review, with no awards yet. */
    @Before
    public void inReviewWithoutAwards() {
        phase("REVIEWING");
        JsonArray rewards = server.object("exhibition").getAsJsonArray("rewards");
        // The loop walks backwards so that removing an element does not shift the indexes still to
        // be visited; a forward walk would skip the element that follows each removal.
        for (int i = rewards.size() - 1; i >= 0; i--) {
            // Only exhibition 2's rewards are dropped, and rewards of other exhibitions stay in
            // the list.
            if (rewards.get(i).getAsJsonObject().get("exhibitionId").getAsLong() == 2) {
                rewards.remove(i);
            }
        }
    }

    /**
     * Changes the phase in place in the shared exhibitions list, so only screens that load after
     * the call see the new phase.
     */
    private static void phase(String code) {
        ExhibitionAdminTest.byId("exhibitions", 2).addProperty("phaseCode", code);
    }

    /**
     * Returns the first reward whose work id and award type both match, or null when none does;
     * the first test expects award(3, 3) and award(3, 1) to both exist for the same work after the
     * creative award.
     */
    private static JsonObject award(long workId, int awardType) {
        for (JsonElement e : server.object("exhibition").getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            if (reward.get("workId").getAsLong() == workId && reward.get("awardType").getAsInt() == awardType) {
                return reward;
            }
        }
        return null;
    }

    @Test
    public void participationForAllThenACreativeAwardToAPickedCandidate() throws Exception {
        // Overrides the REVIEWING phase set before the test, so issuing is seen to be refused
        // before review starts.
        phase("SUBMITTING");
        AppRunner runner = ExhibitionAdminTest.home();
        runner.tap("id:cardReward");
        runner.run(1000);
        assertEquals(KaAdminRewardManageActivity.class, runner.current().getClass());
        runner.tap("id:btnParticipation");
        assertEquals("还没到评审期（2026-12-26 00:00:00 开始），暂时不能发奖", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the rewards list untouched, so work 1 still has no participation
        // award.
        assertEquals(null, award(1, 1));

        phase("REVIEWING");
        // Finishing the reward screen lets the card be tapped again, and the reopened screen loads
        // with the REVIEWING phase.
        runner.current().finish();
        runner.run(300);
        runner.tap("id:cardReward");
        runner.run(1000);
        assertEquals("已审核通过作品：6 幅", ExhibitionAdminTest.text(runner, "tvApprovedCount"));
        runner.tap("id:btnParticipation");
        runner.run(1000);
        // All 6 approved works get the participation award: 6 succeed, and none are ignored or
        // overwritten.
        assertEquals("参与奖 发放完成：成功6，忽略0，覆盖0", ShadowToast.getTextOfLatestToast());
        assertTrue(ExhibitionAdminTest.text(runner, "btnParticipation").contains("已发 6 / 6"));

        // creative award, 0-3 age group: its one approved work, 下雪啦
        runner.tap("id:btnCreative");
        runner.run(1500);
        assertEquals(KaAdminAwardCandidateActivity.class, runner.current().getClass());
        RecyclerView candidates = (RecyclerView) runner.find("id:recyclerView");
        assertEquals(1, candidates.getAdapter().getItemCount());
        // The toast is read with no wait after the tap, because issuing with nothing picked is
        // refused on the spot.
        runner.tap("id:btnIssue");
        assertEquals("请先选择要发奖的作品", ShadowToast.getTextOfLatestToast());
        runner.tap("text:下雪啦");
        assertEquals("候选 1 幅，已选 1 幅", ExhibitionAdminTest.text(runner, "tvTip"));
        runner.screenshot(new File("target/start/test-admin-candidates.png"));
        runner.tap("id:btnIssue");
        runner.run(1000);
        assertEquals("创意奖 发放完成：成功1，忽略0，覆盖0", ShadowToast.getTextOfLatestToast());
        assertNotNull(award(3, 3));
        // The creative award on work 3 sits beside its participation award rather than replacing
        // it.
        assertNotNull(award(3, 1));
    }

    @Test
    public void aPickedCandidateStaysPickedAfterAnotherAgeGroupIsShown() throws Exception {
        // This test relies only on the REVIEWING phase set before the test and issues nothing
        // first.
        AppRunner runner = ExhibitionAdminTest.home();
        runner.tap("id:cardReward");
        runner.run(1000);
        runner.tap("id:btnCreative");
        runner.run(1500);
        runner.tap("text:下雪啦");
        assertTrue(runner.texts().contains("☑ 已选"));
        runner.tap("id:btnTab4_5");
        runner.run(1000);
        runner.tap("id:btnTab0_3");
        runner.run(1000);
        // The texts are passed as the failure message, so a lost pick shows what the tab displayed
        // instead.
        assertTrue(runner.texts().toString(), runner.texts().contains("☑ 已选"));
    }

    @Test
    public void revokingAnIssuedAwardGivesParticipationBack() throws Exception {
        AppRunner runner = ExhibitionAdminTest.home();
        runner.tap("id:cardReward");
        runner.run(1000);
        // popular: the three most voted works of each age group
        runner.tap("id:btnPopular");
        runner.run(1000);
        // Popular awards go to 6 works, which is three for each of the two age groups counted
        // here.
        assertEquals("人气奖 发放完成：成功6，忽略0，覆盖0", ShadowToast.getTextOfLatestToast());

        runner.tap("id:btnIssuedRewards");
        runner.run(1000);
        assertEquals(KaAdminIssuedRewardListActivity.class, runner.current().getClass());
        RecyclerView list = (RecyclerView) runner.find("id:recyclerView");
        assertEquals(6, list.getAdapter().getItemCount());
        View bear = null;
        // Only rows currently laid out are searched, and the last row carrying the bear's
        // popular-award text is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.lastWithText(list.getChildAt(i), "人气奖 · 冬天的小熊") != null) {
                bear = list.getChildAt(i);
            }
        }
        // Every row has its own btnRevoke, so the click goes through the found row's view rather
        // than a tap by id.
        bear.findViewById(R.id.btnRevoke).performClick();
        runner.run(300);
        runner.tap("text:确定回收");
        runner.run(1000);
        assertEquals("已回收“人气奖”，并补回参与奖", ShadowToast.getTextOfLatestToast());
        // Work 2 loses its popular award (type 2) and gets its participation award (type 1) back.
        assertEquals(null, award(2, 2));
        assertNotNull(award(2, 1));
        // the restored participation award is listed last
        assertEquals(6, list.getAdapter().getItemCount());
        // Scrolling to position 5 lays out the last row before the screen texts are read.
        list.scrollToPosition(5);
        runner.run(300);
        assertTrue(runner.texts().contains("参与奖 · 冬天的小熊"));
    }
}
