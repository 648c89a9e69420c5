/*
 * Builds one recommend card by hand on the more page. Gson parses a RecommendData from lenient
 * JSON, and RecommendAdapter creates and binds a holder against a throwaway RecyclerView. Clicking
 * the card's second picture opens ImageSliderActivity. The static WeChatShareHelper.registered
 * flag is switched on partway through so that tapping share shows the sheet.
 */
package com.renriren.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renriren.more.data.RecommendData;
import com.renriren.more.utils.WeChatShareHelper;

import fennelor.kidspaint.start.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's recommend card (nothing in the app creates RecommendAdapter, so the card is bound over the more page):
 * its second picture opens the picture slider at that picture, and the slider's share opens the share sheet, which
 * the app shows when WeChat registered (the WeChat stand-in never registers, so the test sets it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendCardTest {

    /**
     * Runs after each test even when an assertion fails, so the static flag never stays true for
     * later tests.
     */
    @After
    public void unregister() {
        WeChatShareHelper.registered = false;
    }

    @Test
    public void aCardPictureOpensTheSliderAndItsShareOpensTheSheet() {
        AppRunner runner = new AppRunner();
        AppCompatActivity more = (AppCompatActivity) runner.start(MoreActivity.class.getName(), List.of(), 500);
        // Gson's fromJson reads leniently, which accepts the unquoted keys and single-quoted
        // strings used here. The two image URLs give the card two pictures.
        RecommendData game = new Gson().fromJson("{title:'仓鼠迷宫',name:'mouse',description:'走出迷宫',"
                + "logo2PackageName:'none.installed',imageUrlsList:['http://127.0.0.1:9/a.png','http://127.0.0.1:9/b.png'],"
                + "likeCount:12}", RecommendData.class);
        RecommendAdapter adapter = new RecommendAdapter(more, new ArrayList<>(List.of(game)));
        RecyclerView list = new RecyclerView(more);
        list.setLayoutManager(new LinearLayoutManager(more));
        // The holder is created with view type 0 and bound at position 0, the only item in the
        // adapter's list.
        RecommendAdapter.CardViewHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 0);
        assertEquals("仓鼠迷宫", ((TextView) card.itemView.findViewById(R.id.game_title)).getText().toString());
        // The 12 comes from likeCount in the JSON above.
        assertEquals("已玩：12 次", ((TextView) card.itemView.findViewById(R.id.like_count)).getText().toString());
        assertEquals("立即下载", ((TextView) card.itemView.findViewById(R.id.download_button)).getText().toString());

        ((android.view.ViewGroup) card.itemView.findViewById(R.id.image_list)).getChildAt(1).performClick();
        runner.run(1000);
        assertEquals(ImageSliderActivity.class, runner.current().getClass());
        assertTrue(runner.texts().containsAll(List.of("仓鼠迷宫", "2/2", "分享", "立即下载")));

        // Set only now, so everything bound and opened above ran with the flag false.
        WeChatShareHelper.registered = true;
        runner.tap("id:share_button");
        runner.run(500);
        assertTrue(runner.texts().containsAll(List.of("微信好友", "朋友圈", "更多")));
        runner.tap("id:btn_close");
        // Closing the sheet leaves no dialog and keeps the slider on top.
        assertNull(runner.dialog());
        assertEquals(ImageSliderActivity.class, runner.current().getClass());
    }
}
