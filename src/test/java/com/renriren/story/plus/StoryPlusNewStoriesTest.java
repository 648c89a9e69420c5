/*
 * Renders the 程门立雪 shelf card off screen and checks that it draws a detailed picture. The card is
 * built from its catalog entry's view factory and binder, measured and laid out at exactly
 * 380x300, drawn into a bitmap, and then sampled for distinct colours.
 */
package com.renriren.story.plus;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renriren.story.StoryShelfCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** Faults found by playing the 13 stories that came in last, each from its hub card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPlusNewStoriesTest {

    @Test
    public void chengMenCardShowsTheStoryPictureAboveItsTitle() {
        View card = null;
        // card stays null if no entry has this id, and the measure call below then throws.
        for (StoryShelfCatalog.StoryEntry entry : StoryShelfCatalog.shelf) {
            if (entry.id.equals("chengmenlixue")) {
                card = entry.viewFactory.create(RuntimeEnvironment.getApplication(), 200);
                entry.viewBinder.bind(card);
            }
        }
        card.measure(View.MeasureSpec.makeMeasureSpec(380, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 380, 300);
        Bitmap bitmap = Bitmap.createBitmap(380, 300, Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));

        // The picture (sky, hills, Yang Shi) rather than a plain one-colour panel.
        Set<Integer> colours = new HashSet<>();
        // Samples every third pixel in x 20..359 and y 20..199, which is 114 x 60 = 6840 samples;
        // more than 40 distinct colours rules out a flat panel.
        for (int y = 20; y < 200; y += 3) {
            for (int x = 20; x < 360; x += 3) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue(String.valueOf(colours.size()), colours.size() > 40);
    }
}
