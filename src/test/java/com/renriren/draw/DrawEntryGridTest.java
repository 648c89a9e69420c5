package com.renriren.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renriren.draw.vip.FeatureTrials;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** Job 1: the draw-academy grid shows the manifest's cards; a locked card opens the VIP overlay and stays locked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawEntryGridTest {
    @Test
    public void gridShowsCardsAndLockedCardOpensVipOverlay() throws Exception {
        AppRunner runner = new AppRunner();
        Activity shown = runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        assertEquals(DrawEntryActivity.class, shown.getClass());
        assertTrue(runner.texts().toString(), runner.texts().containsAll(java.util.Arrays.asList("太阳", "月亮", "♛ VIP")));

        // The free card opens the start choice; the locked one (moon) the VIP overlay instead.
        runner.tap("text:太阳");
        assertTrue(runner.texts().toString(), runner.texts().contains("✎  开始创作"));
        runner.tap("text:取消");

        View moon = runner.find("text:月亮");
        View card = (View) moon.getParent();
        int[] at = new int[2];
        card.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + card.getWidth() / 2) + "," + (at[1] + card.getHeight() / 4));
        assertNotNull("VIP overlay shown", runner.find("text:学简笔 · 作品动起来"));
        assertTrue("stays locked unpaid", FeatureTrials.isLocked(shown, "moon"));
        runner.screenshot(new File("target/start/test-draw-entry-grid.png"));
        shown.onBackPressed();
        runner.run(500);

        // The category sheet filters the grid to the chosen category.
        runner.tap("text:🧩 分类");
        runner.tap("text:动物");
        assertTrue(runner.texts().toString(), runner.texts().contains("金鱼") && !runner.texts().contains("太阳"));
    }
}
