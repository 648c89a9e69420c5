package com.renriren.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renriren.book.reader.BookReaderActivity;
import com.renriren.book.shelf.BookshelfActivity;

import fennelor.kidspaint.foundation.BaseUrl;
import fennelor.kidspaint.start.AppRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The picture-book shelf against the backend stand-in: books listed, a VIP book stays locked, a free one opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookshelfTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start().useForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(BaseUrl.PROPERTY);
    }

    @Test
    public void listsBooksAndAVipBookStaysLockedUnpaid() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(BookshelfActivity.class.getName(), Collections.emptyList(), 3000);
        runner.screenshot(new File("target/start/book-shelf.png"));
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("共 6 本"));
        assertTrue(texts.toString(), texts.contains("小兔子找妈妈") && texts.contains("大象的鼻子"));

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
    }
}
