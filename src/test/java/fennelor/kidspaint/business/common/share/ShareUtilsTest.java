package fennelor.kidspaint.business.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fennelor.kidspaint.start.AppRunner;

/** A finished drawing shared as a card (title, picture, intro) through the system share sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareUtilsTest {

    @Before
    public void newProcess() {
        // Called before every test so that file provider path state from an earlier test does not
        // carry over.
        AppRunner.forgetFileProviderPaths();
    }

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
        // A relative path, resolved against the working directory of the test run.
        File png = new File("target/start/share-card.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shared.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the card is wider than the drawing and taller than it (title and intro around it)
        assertEquals(720, shared.getWidth());
        // Only a lower bound is checked, since the title and intro heights depend on text
        // rendering.
        assertTrue(shared.getHeight() > 200);

        ShareUtils.shareBitmap(activity, shared);

        // Returns the first intent the activity started and removes it from Robolectric's record.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent;
        // Opening the URI through the content resolver checks that it really resolves to the
        // written image, not just that a URI was attached.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            sent = BitmapFactory.decodeStream(in);
        }
        assertNotNull(sent);
        assertEquals(shared.getWidth(), sent.getWidth());
        assertEquals(shared.getHeight(), sent.getHeight());
    }

    /** On Android 7 and later (the app targets 34) a shared file goes out as a content URI, not a file URI. */
    @Test
    public void aDrawingIsSharedUnderAndroid7sFileRules() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap drawing = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // These StrictMode methods are called by reflection because they are not public API; the
        // finally block turns the penalty off again so later tests are not affected.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure"); // as Android does for such an app
        try {
            ShareUtils.shareBitmap(activity, drawing);
        } finally {
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
        // No toast text means sharing raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // 300 is the drawing's own width, because here the bitmap is shared directly, without
            // a card around it.
            assertEquals(300, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
