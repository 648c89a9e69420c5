package fennelor.kidspaint.business.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A finished drawing shared as a card (title, picture, intro) through the system share sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareUtilsTest {

    @Test
    public void cardGoesToSystemShareSheetAsPng() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap drawing = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        drawing.eraseColor(Color.rgb(240, 120, 40));

        ShareView card = new ShareView(activity);
        card.setTitleInfo("家庭绘画艺术平台");
        card.setInfo("小猫涂色");
        card.setImageBitmap(drawing);
        Bitmap shared = card.toBitmap();
        File png = new File("target/start/share-card.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shared.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the card is wider than the drawing and taller than it (title and intro around it)
        assertEquals(720, shared.getWidth());
        assertTrue(shared.getHeight() > 200);

        ShareUtils.shareBitmap(activity, shared);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent = BitmapFactory.decodeFile(stream.getPath());
        assertNotNull(sent);
        assertEquals(shared.getWidth(), sent.getWidth());
        assertEquals(shared.getHeight(), sent.getHeight());
    }
}
