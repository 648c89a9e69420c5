/*
 * Opens screens the app itself never starts, by class name through AppRunner, and checks what each
 * shows or leads to. One test taps a matching-game entry in the small-game menu and checks the
 * game screen it reaches. One lets the dance interlude hand over to the Unity player and then
 * opens the simple paint screen. One builds a horizontal colour list item by hand and binds a
 * single colour into it; each test makes its own AppRunner.
 */
package fennelor.kidspaint.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.player.UnityPlayerActivity;
import com.zentalor.memory.activity.PlayActivity;

import fennelor.kidspaint.business.babydraw.drawpen.ColorAdapter;
import fennelor.kidspaint.business.colorpaint.ColorsBean;
import fennelor.kidspaint.business.melnevel.KidsPaint;
import fennelor.kidspaint.business.recommend.SmallGameActivity;
import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that nothing in the app starts, opened by intent as the start command's --activity does: the small-game
 * menu, the dance interlude and the simple paint screen; and the horizontal colour item, which no caller asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnopenedScreensTest {

    @Test
    public void theSmallGameMenuOpensAMatchingGame() {
        AppRunner runner = new AppRunner();
        runner.start(SmallGameActivity.class.getName(), List.of(), 500);
        // The four entries are animal, car, fruit and princess matching, and all must be on screen
        // before one is tapped.
        assertTrue(runner.texts().containsAll(List.of("动物配对", "汽车配对", "水果配对", "公主配对")));
        runner.tap("text:水果配对");
        runner.run(500);
        assertEquals(PlayActivity.class, runner.current().getClass());
        // The fruit entry is told apart from the others only by the PREFIX extra handed to the
        // game screen.
        assertEquals("sg_p", runner.current().getIntent().getStringExtra("PREFIX"));
    }

    @Test
    public void theDanceInterludeGoesOnToThePlayerAndThePaintScreenShowsItsTools() {
        AppRunner runner = new AppRunner();
        runner.start(InterDanceActivity.class.getName(), List.of(), 500);
        assertNotNull(runner.find("id:danceImg"));
        // No tap comes before this check, so within 2000 ms of run time the interlude must move on
        // to the Unity player by itself.
        runner.run(2000);
        assertEquals(UnityPlayerActivity.class, runner.current().getClass());

        // Starting a second screen on the same runner makes it the current one, which the next
        // assertion checks.
        runner.start(KidsPaint.class.getName(), List.of(), 500);
        assertEquals(KidsPaint.class, runner.current().getClass());
        assertTrue(runner.texts().containsAll(List.of("撤销", "画布", "相册", "清空", "分享", "退出")));
    }

    @Test
    public void theHorizontalColourItemHoldsItsButtonAndMark() {
        AppRunner runner = new AppRunner();
        runner.start(KidsPaint.class.getName(), List.of(), 300);
        // The paint screen is opened only to supply an Activity context, and the colour callback
        // does nothing.
        ColorAdapter adapter = new ColorAdapter(runner.current(), color -> { });
        ArrayList<ColorsBean> colors = new ArrayList<>(List.of(new ColorsBean(Color.RED, 0, null)));
        adapter.setColors(colors, true, true);
        RecyclerView list = new RecyclerView(runner.current());
        list.setLayoutManager(new LinearLayoutManager(runner.current(), LinearLayoutManager.HORIZONTAL, false));
        // The holder is made with view type 0, with a list that has a horizontal layout manager as
        // its parent.
        ColorAdapter.ColorViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        // With the one red colour bound, the check mark stays hidden while the button gets a
        // background.
        assertEquals(View.GONE, holder.getCheckIcon().getVisibility());
        assertNotNull(holder.getColorButton().getBackground());
    }
}
