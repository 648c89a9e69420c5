/*
 * Checks the learning stats page reached from the academy grid, the pages it opens, and how
 * records feed its character report. openStats taps the centre of the grid's private
 * studyStatsView, and back finishes the top activity to return. scrollToMiddle brings a report
 * card into view before it is tapped. Report rows are cut from the flat list of visible texts
 * between two labels, so the assertions depend on the order in which texts appear on screen. The
 * first test seeds one recognition of 日 before the page opens; the second only traces a word.
 */
package com.renriren.draw.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renriren.draw.DrawEntryActivity;
import com.renriren.draw.practise.DrawPractiseRecordsActivity;
import com.renriren.draw.practise.DrawPractiseStatsActivity;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Grid stats button -> learning stats page, and each page it opens (collection, character report, intro, records, word report); a traced word's characters count as practised. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawStudyStatsTest {

    /**
     * Finishes the current activity instead of pressing back, then returns whichever activity is
     * on top after 300 ms.
     */
    private static Activity back(AppRunner runner) {
        runner.current().finish();
        runner.run(300);
        return runner.current();
    }

    /**
     * Scrolls down by half the list's height at most 10 times until the text is found. It then
     * scrolls by the text's window y minus half the list height: a list 1000 high with the text at
     * y 900 scrolls by 400. If the text never appears, runner.find returns null and
     * getLocationInWindow throws.
     */
    private static void scrollToMiddle(AppRunner runner, String text) throws Exception {
        Field list = DrawStudyStatsActivity.class.getDeclaredField("recyclerView");
        list.setAccessible(true);
        View recycler = (View) list.get(runner.current());
        for (int i = 0; i < 10 && runner.find("text:" + text) == null; i++) {
            recycler.scrollBy(0, recycler.getHeight() / 2);
            runner.run(100);
        }
        int[] at = new int[2];
        runner.find("text:" + text).getLocationInWindow(at);
        recycler.scrollBy(0, at[1] - recycler.getHeight() / 2);
        runner.run(300);
    }

    /** The academy grid's stats button, tapped where a finger would. */
    private static AppRunner openStats() throws Exception {
        AppRunner runner = new AppRunner();
        Activity grid = runner.start("com.renriren.draw.DrawEntryActivity", Collections.emptyList(), 1500);
        Field field = DrawEntryActivity.class.getDeclaredField("studyStatsView");
        field.setAccessible(true);
        View stats = (View) field.get(grid);
        int[] at = new int[2];
        stats.getLocationInWindow(at);
        // Taps the view's centre in window coordinates; a view at 20,30 sized 100 by 60 is tapped
        // at 70,60.
        runner.tap("xy:" + (at[0] + stats.getWidth() / 2) + "," + (at[1] + stats.getHeight() / 2));
        runner.run(1000);
        assertEquals(DrawStudyStatsActivity.class, runner.current().getClass());
        return runner;
    }

    /** The rows of the character report from label to label, e.g. [还没认过, 日, 1 个]. */
    private static List<String> row(AppRunner runner, String label, String next) {
        List<String> texts = runner.texts();
        // The sublist runs from the first occurrence of label, inclusive, to the first occurrence
        // of next, exclusive. A missing label gives indexOf -1, and subList then throws.
        return texts.subList(texts.indexOf(label), texts.indexOf(next));
    }

    @Test
    public void gridStatsButtonOpensStatsAndItsPages() throws Exception {
        // Recorded on the application context before the stats page is opened, so the page already
        // has this recognition when it first shows.
        new CharacterPracticeRecords(RuntimeEnvironment.getApplication()).recordRecognition("日", true);
        AppRunner runner = openStats();
        runner.screenshot(new File("target/start/test-draw-study-stats.png"));

        runner.tap("text:查看已认汉字  ›");
        assertEquals(DrawStudyCharacterCollectionActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().containsAll(java.util.Arrays.asList("我认识的汉字  1", "日")));
        back(runner);

        runner.tap("text:✦ 学院介绍");
        assertEquals(DrawAcademyIntroActivity.class, runner.current().getClass());
        back(runner);

        runner.tap("text:查看掌握单词  ›");
        assertEquals(DrawPractiseRecordsActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("已掌握单词  0"));
        back(runner);

        // The report cards sit below the fold: scroll the list as a finger would.
        scrollToMiddle(runner, "汉字学习统计报告");
        runner.tap("text:汉字学习统计报告");
        assertEquals(DrawStudyCharacterStatsActivity.class, runner.current().getClass());
        // 日 (the study word sun) is recognised, today.
        assertEquals(Arrays.asList("已认识", "日", "1 个"), row(runner, "已认识", "已掌握"));
        assertEquals(Arrays.asList("今天新认识", "日", "1 个"), row(runner, "今天新认识", "最近7天认识的汉字"));
        // The 7-day trend is the StudyProgressView line chart of the recognised totals (it draws nothing without points).
        StudyProgressView trend = AppRunner.find(runner.current().getWindow().getDecorView(), StudyProgressView.class);
        assertTrue(trend != null && trend.isShown() && trend.getHeight() > 0);
        // The fresh bitmap of the same size is fully transparent, so any pixel the chart draws
        // makes sameAs false.
        Bitmap drawn = Bitmap.createBitmap(trend.getWidth(), trend.getHeight(), Bitmap.Config.ARGB_8888);
        trend.draw(new Canvas(drawn));
        assertFalse(drawn.sameAs(Bitmap.createBitmap(trend.getWidth(), trend.getHeight(), Bitmap.Config.ARGB_8888)));
        back(runner);

        scrollToMiddle(runner, "单词学习统计报告");
        runner.tap("text:单词学习统计报告");
        assertEquals(DrawPractiseStatsActivity.class, runner.current().getClass());
    }

    @Test
    public void tracedChineseWordCountsAsPractice() throws Exception {
        AppRunner runner = openStats();
        runner.tap("text:去选字  ›");
        runner.tap("text:○ 日");
        runner.tap("text:开始练习");
        Activity study = runner.current();
        assertEquals(DrawStudyActivity.class, study.getClass());
        DrawStudyTraceView view = AppRunner.find(study.getWindow().getDecorView(), DrawStudyTraceView.class);
        // The word traced after picking 日 is loaded by the id sun.
        DrawStudyWord word = StudyContentLoader.getInstance(study).getTrajectory("sun");
        CharacterPracticeRecords records = new CharacterPracticeRecords(study);
        // Chinese, then English: only the finished Chinese tracing is practice of 日.
        for (DrawStudyWord.WritingStep step : word.getChineseSteps().getSteps()) {
            DrawStudyScreensTest.trace(runner, view, step);
        }
        assertEquals(1, records.getPracticeCount("日"));
        for (DrawStudyWord.WritingStep step : word.getEnglishSteps().getSteps()) {
            DrawStudyScreensTest.trace(runner, view, step);
        }
        assertEquals(1, records.getPracticeCount("日"));
        assertTrue(runner.texts().contains("写好啦！"));
        // Two finishes close the study page and the page opened by the 去选字 tap, returning to the
        // stats page.
        back(runner);
        back(runner);

        scrollToMiddle(runner, "汉字学习统计报告");
        runner.tap("text:汉字学习统计报告");
        // Written is not recognised: 日 stays among the untouched, nothing is new today.
        assertEquals(Arrays.asList("还没认过", "日", "1 个"), row(runner, "还没认过", "今天新认识"));
        // With nothing new today, the row holds only its label and 0 个.
        assertEquals(Arrays.asList("今天新认识", "0 个"), row(runner, "今天新认识", "最近7天认识的汉字"));
    }
}
