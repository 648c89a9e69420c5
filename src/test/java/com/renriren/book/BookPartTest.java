/*
 * Runs the picture-book screens against the backend served by ServerTest's server. Tests read and
 * edit its JSON data through server.object to set up books, pages, users and VIP records. Each
 * test starts its own AppRunner on the shelf, reader, parent centre or register and login screens,
 * taps by text or id, and calls run so network answers can arrive. Results are checked through the
 * visible texts, the current activity, the latest toast, ParentCenterPrefs and the server's stored
 * counts. Changes to server data made before a screen loads are what that screen then receives.
 */
package com.renriren.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import com.renriren.book.parent.ParentCenterPrefs;
import com.renriren.book.parent.ParentLoginActivity;
import com.renriren.book.parent.ParentRegisterActivity;
import com.renriren.book.reader.BookReaderActivity;
import com.renriren.book.shelf.BookshelfActivity;
import com.renriren.book.video.VideoBookPlayerActivity;
import com.renriren.book.video.VideoBookshelfActivity;
import cn.jzvd.JzvdStd;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;
import java.io.File;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture-book part against the backend stand-in (one server for the class: the book client keeps its
 * connections): books listed, a VIP book stays locked, a free one opens; parent register and login, no VIP unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookPartTest extends ServerTest {
    @Test
    public void listsBooksAndAVipBookStaysLockedUnpaid() throws Exception {
        AppRunner runner = new AppRunner();
        // Allows 3000 ms for the shelf to fetch its list before the texts are read.
        runner.start(BookshelfActivity.class.getName(), Collections.emptyList(), 3000);
        runner.screenshot(new File("target/start/book-shelf.png"));
        List<String> texts = runner.texts();
        // The count line and both titles come from the server's book list, so these strings follow
        // its data.
        assertTrue(texts.toString(), texts.contains("共 6 本"));
        assertTrue(texts.toString(), texts.contains("小兔子找妈妈") && texts.contains("大象的鼻子"));

        // Tapping the VIP title keeps the shelf open and shows the parent prompt instead of
        // opening the reader.
        runner.tap("text:大象的鼻子");
        runner.run(1500);
        runner.screenshot(new File("target/start/book-locked.png"));
        assertEquals(BookshelfActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("请爸爸妈妈开启新世界"));
    }

    @Test
    public void aFreeBookOpensInTheReader() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(BookshelfActivity.class.getName(), Collections.emptyList(), 3000);
        runner.tap("text:小兔子找妈妈");
        runner.run(3000);
        runner.screenshot(new File("target/start/book-reader.png"));

        assertEquals(BookReaderActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("小兔子找妈妈"));
        // the tap reported a view of book 1 to the backend
        assertEquals(1, server.object("books").getAsJsonArray("books").get(0).getAsJsonObject().get("viewCount").getAsInt());

        // read to the end: three VIP books are offered; the one picked opens, and past its free pages it locks
        for (com.google.gson.JsonElement book : server.object("books").getAsJsonArray("books")) {
            // Each VIP book's pages are padded to six by copying its first page under the next
            // pageIndex, so page 6 exists past the free pages; this edit is made before the
            // offered books are fetched.
            com.google.gson.JsonArray pages = book.getAsJsonObject().getAsJsonArray("pages");
            while (book.getAsJsonObject().get("isVip").getAsInt() == 1 && pages.size() < 6) {
                com.google.gson.JsonObject page = pages.get(0).getAsJsonObject().deepCopy();
                page.addProperty("pageIndex", pages.size() + 1);
                pages.add(page);
            }
        }
        // Lets looper time run while the reader goes on toward the end of the free book, where the
        // offer of further books appears.
        runner.run(12000);
        for (int i = 0; i < 20 && !runner.texts().contains("更多精彩绘本"); i++) {
            runner.run(1000); // the offered books come from the server: give a slow answer time
        }
        assertTrue(runner.texts().toString(), runner.texts().contains("更多精彩绘本"));
        runner.tap("id:ivBook1");
        runner.run(3000);
        assertEquals(BookReaderActivity.class, runner.current().getClass());
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) runner.find("id:viewPager");
        // Jumps to index 5, the sixth page, without a smooth scroll; the reader shows the
        // membership prompt and puts the pager back to index 4.
        pager.setCurrentItem(5, false);
        runner.run(1000);
        runner.screenshot(new File("target/start/book-vip-locked.png"));
        assertTrue(runner.texts().toString(), runner.texts().contains("开通会员，解锁全部绘本"));
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void exitOnTheVipLockLeavesTheReader() throws Exception {
        // The third book in the server list gets six pages before the reader is started on book id
        // 3.
        com.google.gson.JsonArray pages = server.object("books").getAsJsonArray("books").get(2).getAsJsonObject().getAsJsonArray("pages");
        while (pages.size() < 6) {
            com.google.gson.JsonObject page = pages.get(0).getAsJsonObject().deepCopy();
            page.addProperty("pageIndex", pages.size() + 1);
            pages.add(page);
        }
        AppRunner runner = new AppRunner();
        runner.start(new android.content.Intent(RuntimeEnvironment.getApplication(), BookReaderActivity.class)
                .putExtra(BookReaderActivity.EXTRA_BOOK_ID, 3L), 3000);
        ((androidx.viewpager2.widget.ViewPager2) runner.find("id:viewPager")).setCurrentItem(5, false);
        runner.run(1000);
        assertTrue(runner.texts().toString(), runner.texts().contains("开通会员，解锁全部绘本"));
        // Exit on the lock closes the reader outright, leaving no current activity.
        runner.tap("text:退出");
        runner.run(500);
        assertNull(runner.current());
    }

    /** Exit on the offered books before their batch arrives: the late batch starts no endless pulse on the gone dialog. */
    @Test
    public void exitBeforeTheOfferedBooksArriveLeavesNoPulse() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(new android.content.Intent(RuntimeEnvironment.getApplication(), BookReaderActivity.class)
                .putExtra(BookReaderActivity.EXTRA_BOOK_ID, 1L), 3000);
        // The reader was opened directly on book 1; back brings up the offer dialog, whose exit
        // button is clicked at once, before the offered books can arrive.
        runner.current().onBackPressed();
        android.app.Dialog offer = runner.dialog();
        offer.findViewById(fennelor.kidspaint.R.id.btnExit).performClick();
        // Allows 2000 ms so the late answer arrives after the dialog is gone.
        runner.run(2000);
        assertNull(runner.current());
        // Reads the dialog's private field bookAnimator1 by reflection; it must still be null,
        // meaning the arriving batch started no animation on the dismissed dialog.
        java.lang.reflect.Field pulse = offer.getClass().getDeclaredField("bookAnimator1");
        pulse.setAccessible(true);
        assertNull("a pulse runs on the dismissed dialog", pulse.get(offer));
    }

    /** A VIP parent (the test's own call makes the account VIP on the server) opens the video book and it plays. */
    @Test
    public void aVipUserOpensTheVideoBookAndItPlays() throws Exception {
        com.google.gson.JsonObject parent = new com.google.gson.JsonObject();
        parent.addProperty("id", 21);
        parent.addProperty("username", "vipmama");
        parent.addProperty("loginToken", "t21");
        server.object("users").add("vipmama", parent);
        // The VIP record is keyed by book: plus the user id 21 and has a distant expiry, so the
        // server reports this account as VIP.
        server.object("vip").add("book:21", com.google.gson.JsonParser.parseString("{\"vip\":true,\"expireAt\":\"2099-01-01\"}"));
        com.renriren.book.network.dto.UserVO user = new com.renriren.book.network.dto.UserVO();
        user.setId(21);
        user.setUsername("vipmama");
        // The same user is saved locally, so the parent centre has an account to sync.
        new ParentCenterPrefs(RuntimeEnvironment.getApplication()).saveUser(user);
        AppRunner runner = new AppRunner();
        runner.clips(false);
        // the parent centre syncs the account's VIP from the server
        runner.start(com.renriren.book.parent.ParentCenterActivity.class.getName(), Collections.emptyList(), 1500);
        // VIP is read from ParentCenterPrefs after the parent centre has run, so this shows that
        // the sync stored it locally.
        assertTrue(ParentCenterPrefs.isVipUser(RuntimeEnvironment.getApplication()));

        runner.start(BookshelfActivity.class.getName(), Collections.emptyList(), 3000);
        runner.find("id:recyclerBooks").scrollBy(0, 400); // the book is on the shelf's third row
        runner.run(300);
        runner.tap("text:森林音乐会");
        runner.run(2000);
        // For a VIP user, tapping this title opens the video shelf rather than the reader.
        assertEquals(VideoBookshelfActivity.class, runner.current().getClass());
        assertTrue(runner.texts().toString(), runner.texts().contains("森林音乐会"));
        runner.screenshot(new File("target/start/book-video-shelf.png"));

        runner.tap("text:森林音乐会 第1页");
        runner.run(2000);
        assertEquals(VideoBookPlayerActivity.class, runner.current().getClass());
        JzvdStd player = (JzvdStd) runner.find("id:videoPlayer");
        String url = String.valueOf(player.jzDataSource.getCurrentUrl());
        // The player's source URL must end with the path of book 5's first clip.
        assertTrue(url, url.endsWith("/book/5/1.mp4"));
        // the display makes the video surface as it draws the player (Robolectric draws no hardware layer)
        player.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(false), 320, 180);
        // After the surface is supplied, 1000 ms lets the player start before isPlaying is checked
        // on its media interface.
        runner.run(1000);
        runner.screenshot(new File("target/start/book-video-player.png"));
        assertTrue("the clip plays", player.mediaInterface.isPlaying());
    }

    /**
     * Sets the text directly, so no key events or input method are involved.
     */
    private static void type(AppRunner runner, String id, String text) {
        ((EditText) runner.find("id:" + id)).setText(text);
    }

    @Test
    public void registerThenLogInKeepsTheAccountWithoutVip() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(ParentRegisterActivity.class.getName(), Collections.emptyList(), 1000);
        type(runner, "et_username", "mama");
        type(runner, "et_password", "pw123");
        type(runner, "et_password_confirm", "pw123");
        runner.tap("id:btn_register");
        // This first tap is made with the agreement box unchecked, so registration must be refused
        // with the agreement toast.
        runner.run(1000);
        // not registered before agreeing to the terms
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) runner.find("id:cb_agree")).setChecked(true);
        runner.screenshot(new File("target/start/parent-register.png"));
        runner.tap("id:btn_register");
        runner.run(2000);
        assertEquals("注册并登录成功", ShadowToast.getTextOfLatestToast());
        ParentCenterPrefs prefs = new ParentCenterPrefs(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isLoggedIn());
        assertEquals("mama", prefs.getUsername());

        // Clearing the prefs logs out locally only; the account stays on the server, so the login
        // screen can find it.
        prefs.clear();
        runner.start(ParentLoginActivity.class.getName(), Collections.emptyList(), 1000);
        type(runner, "et_username", "mama");
        type(runner, "et_password", "wrong");
        runner.tap("id:btn_login");
        runner.run(2000);
        // A wrong password shows the error toast and leaves the prefs logged out.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());

        type(runner, "et_password", "pw123");
        runner.screenshot(new File("target/start/parent-login.png"));
        runner.tap("id:btn_login");
        runner.run(2000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isLoggedIn());
        // A plain register and login never grants VIP.
        assertFalse(ParentCenterPrefs.isVipUser(RuntimeEnvironment.getApplication()));
    }
}
