/*
 * Follows a visitor from the exhibition home to the hall and into a work's detail, where a vote
 * raises the count and a share preview opens. onScreen() picks the copy of a title that lies
 * inside the window, because the hall keeps its neighbouring pages laid out beside it. tapView()
 * then taps that view's centre. A second vote from the hall card on the same day is refused with a
 * toast. A re-created hall is checked to still apply its album filter.
 */
package com.galratia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galratia.ui.exhibition.KaArtworkDetailActivity;
import com.galratia.ui.exhibition.KaExhibitionHallActivity;
import com.galratia.ui.exhibition.KaExhibitionHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

/**
 * The exhibition home lists the current exhibition from the server; its hall lists the works; a work's detail takes
 * one flower a day (the count rises), the server refuses a second one from the hall; the work is shared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionVoteTest extends ServerTest {

    /** The visible text view with the text that lies on the screen (the hall keeps its other pages beside it). */
    private static View onScreen(View view, String text) {
        // An invisible view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A match counts only when its left edge lies within the root's width and its bottom
            // within the root's height; a page laid out to the right starts at x at or beyond the
            // width and is rejected.
            if (at[0] >= 0 && at[0] < view.getRootView().getWidth() && at[1] + view.getHeight() <= view.getRootView().getHeight()) {
                return view;
            }
        }
        // Children are searched depth-first in order, and the first on-screen match is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapView(AppRunner runner, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2));
    }

    @Test
    public void hallWorkDetailVoteOnceThenRefusedAndShare() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(KaExhibitionHomeActivity.class.getName(), List.of(), 1500);
        List<String> home = runner.texts();
        assertTrue(home.toString(), home.contains("冬天的小世界"));
        assertTrue(home.contains("雪人一家"));
        assertTrue(home.contains("冬天的小熊"));

        runner.tap("id:btnHall");
        runner.run(1000);
        assertTrue(runner.current() instanceof KaExhibitionHallActivity);
        assertTrue(runner.texts().toString(), runner.texts().contains("下雪啦"));

        View decor = runner.current().getWindow().getDecorView();
        // Finds the on-screen 冰灯 title rather than a copy on a side page, and opens its detail.
        tapView(runner, onScreen(decor, "冰灯"));
        runner.run(1000);
        assertTrue(runner.current() instanceof KaArtworkDetailActivity);
        assertTrue(runner.texts().toString(), runner.texts().contains("6 朵小红花"));
        runner.tap("id:btnVote");
        runner.run(500);
        assertTrue(runner.texts().toString(), runner.texts().contains("7 朵小红花"));
        // After one vote the toast reports 4 left, which is 5 a day minus the one just sent.
        assertEquals("送出一朵小红花啦，今天还可以送 4 朵", ShadowToast.getTextOfLatestToast());
        assertTrue(runner.texts().contains("今天已送小红花"));

        runner.tap("id:btnShare");
        runner.run(1500);
        // Sharing opens a dialog, whose texts are then read from the runner.
        assertNotNull("share preview", runner.dialog());
        assertTrue(runner.texts().toString(), runner.texts().contains("7号"));
        runner.dialog().dismiss();

        // Back returns to the hall, which is searched again for the work's title.
        runner.current().onBackPressed();
        runner.run(500);
        assertTrue(runner.current() instanceof KaExhibitionHallActivity);
        // The title's parent is taken as the card, so the vote button is looked up only within
        // that card.
        View card = (View) onScreen(runner.current().getWindow().getDecorView(), "冰灯").getParent();
        tapView(runner, AppRunner.lastWithText(card, "送小红花"));
        runner.run(500);
        // The second flower for the same work on the same day is refused with a toast.
        assertEquals("今天已经给这幅作品送过小红花啦，明天再来吧", ShadowToast.getTextOfLatestToast());
    }

    /** The hall re-created (the device turned) still filters its pages: 画册 leaves only the album's works. */
    @Test
    public void aRecreatedHallStillFiltersItsWorks() {
        AppRunner runner = new AppRunner();
        runner.start(KaExhibitionHomeActivity.class.getName(), List.of(), 1500);
        runner.tap("id:btnHall");
        runner.run(1000);
        ActivityController<KaExhibitionHallActivity> hall =
                Robolectric.buildActivity(KaExhibitionHallActivity.class, runner.current().getIntent()).setup();
        runner.run(1000);
        hall.recreate();
        runner.run(1000);
        View decor = hall.get().getWindow().getDecorView();
        assertNotNull(AppRunner.lastWithText(decor, "冰灯"));
        // Clicking 画册 filters the list, keeping 下雪啦 and dropping 冰灯.
        AppRunner.lastWithText(decor, "画册").performClick();
        runner.run(1000);
        assertNotNull(AppRunner.lastWithText(decor, "下雪啦"));
        assertNull(AppRunner.lastWithText(decor, "冰灯"));
    }
}
