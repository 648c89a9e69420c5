/*
 * Opens the drum kit from the mini-game menu through an AppRunner and checks which sample each
 * tapped pad plays. A Robolectric shadow replaces SoundPool's load and play. load records each
 * asset's start offset and returns the list position as the sample id; play records the id it is
 * given. lastPlayed turns the most recent id back into a file name by matching its offset against
 * the .wav assets under pcm.
 */
package com.rallanix;

import static org.junit.Assert.assertEquals;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.view.View;

import fennelor.kidspaint.business.recommend.MoreGameActivity;
import fennelor.kidspaint.start.AppRunner;
import fennelor.kidspaint.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 打鼓: the drum kit opens from the mini-game menu, and a tap on a pad plays that pad's sample. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DrumGameTest.LoadingSoundPool.class)
public class DrumGameTest extends ServerTest {

    /** A SoundPool that, like a device's, gives each loaded sample its own id (from 1) and records what plays. */
    @Implements(SoundPool.class)
    public static class LoadingSoundPool {
        /**
         * These static lists are shared by every shadow instance and are never cleared in the
         * shown code, so the play count asserted below holds only while this class has a single
         * test.
         */
        static final List<Long> loadedAt = new ArrayList<>();   // asset offset of sample id i + 1
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            loadedAt.add(afd.getStartOffset());
            // The list size after add is the id, so the first sample loaded gets 1 and the second
            // gets 2; sample id n is found at loadedAt index n - 1.
            return loadedAt.size();
        }

        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            played.add(soundId);
            return played.size();
        }
    }

    private static String lastPlayed(AppRunner runner) throws Exception {
        // Throws if nothing has been played yet, since get(size - 1) on an empty list is out of
        // range.
        int id = LoadingSoundPool.played.get(LoadingSoundPool.played.size() - 1);
        long at = LoadingSoundPool.loadedAt.get(id - 1);
        for (String name : runner.current().getAssets().list("pcm")) {
            // Samples are told apart by their start offset; if no .wav under pcm has the recorded
            // offset, null is returned.
            if (name.endsWith(".wav") && runner.current().getAssets().openFd("pcm/" + name).getStartOffset() == at) {
                return name;
            }
        }
        return null;
    }

    private static void tapPad(AppRunner runner, View pad) {
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        runner.tap("xy:" + (at[0] + pad.getWidth() / 2) + "," + (at[1] + pad.getHeight() / 2));
    }

    @Test
    public void drumOpensFromTheMenuAndEachPadPlaysItsSound() throws Exception {
        AppRunner runner = new AppRunner();
        runner.start(MoreGameActivity.class.getName(), Collections.emptyList(), 500);
        runner.tap("id:daguLayout");
        runner.run(1500);
        assertEquals(MainActivity.class, runner.current().getClass());
        runner.screenshot(new File("target/start/drum.png"));

        // layoutDrums adds bass, snare, floor tom, low tom, snare top, hi-hat, crash, ride
        DrumSet kit = AppRunner.find(runner.current().getWindow().getDecorView(), DrumSet.class);
        // The eight pads are children in layoutDrums order, so child 1 is the snare and child 5
        // the hi-hat.
        assertEquals(8, kit.getChildCount());
        tapPad(runner, kit.getChildAt(1));
        assertEquals("ds.wav", lastPlayed(runner));
        tapPad(runner, kit.getChildAt(5));
        assertEquals("dh.wav", lastPlayed(runner));
        // Exactly two plays were recorded: opening the menu and the kit played nothing through
        // SoundPool, and each tap played once.
        assertEquals(2, LoadingSoundPool.played.size());
    }
}
