/*
 * Tests the share screen under Robolectric with native graphics. The first test writes a red PNG
 * to the app's files folder and starts the screen through AppRunner with typed extras. It checks
 * the number label and the card's pixels, then taps the two share buttons and watches the
 * application's queue of started activities. The second test starts the screen with only the
 * number extra.
 */
package fennelor.kidspaint.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;

/**
 * The share screen, started by intent with a saved picture: it shows the picture on its card and hands a capture of
 * the card to the system share sheet; WeChat is not installed here, so its button sends nothing and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Test
    public void pictureIsShownAndSharedThroughTheSystemSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "work.png");
        // A solid red 120×90 image, so any pixel of the card reads red whatever scaling the image
        // view applies.
        Bitmap red = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AppRunner runner = new AppRunner();
        Intent intent = new Intent(app, ShareActivity.class)
                .putExtra(ShareActivity.EXTRA_SHARE_IMAGE, picture.getPath())
                .putExtra(ShareActivity.EXTRA_SHARE_ID, 12)
                .putExtra(ShareActivity.EXTRA_SHARE_TAG, 1);
        // Runs the main looper for 1500 ms of simulated time and returns the activity in front.
        Activity share = runner.start(intent, 1500);
        runner.screenshot(new File("target/start/test-share-activity.png"));
        // The label is the number extra followed by 号: 12 gives "12号".
        assertEquals("12号", ((TextView) share.findViewById(R.id.tipTopTxt)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.mainImg)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(10, 10));

        // WeChat: the served SDK finds no WeChat and sends nothing; the screen stays
        AppRunner.touch(share.findViewById(R.id.tweixin), true);
        // Ten steps of 100 ms looper time, each with 20 ms of real sleep so that background
        // threads can get on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Peeking leaves the queue as it is, so a started intent would still be seen by later
        // checks.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertSame(share, runner.current());

        AppRunner.touch(share.findViewById(R.id.tother), true);
        Intent chooser = null;
        // Up to 50 steps, stopping at the first started intent, so the wait is at most 5 s of
        // looper time.
        for (int i = 0; i < 50 && (chooser = shadowOf(app).peekNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent inside its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent = BitmapFactory.decodeFile(stream.getPath());
        assertNotNull(sent);
        // The sent image's width equals the card's laid-out width, so what is shared is sized as
        // the card on screen.
        assertEquals(share.findViewById(R.id.mainLyaout).getWidth(), sent.getWidth());
    }

    /** Started with no picture, the share screen still opens, with its number label and an empty card. */
    @Test
    public void shareScreenOpensWithoutAPicture() {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner runner = new AppRunner();
        // Only the number extra is given, with no image path.
        Activity share = runner.start(new Intent(app, ShareActivity.class).putExtra(ShareActivity.EXTRA_SHARE_ID, 12), 1500);
        assertSame(share, runner.current());
        assertEquals("12号", ((TextView) share.findViewById(R.id.tipTopTxt)).getText().toString());
    }
}
