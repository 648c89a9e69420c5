package com.renriren.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.AnimalDanceDrawView;
import com.renriren.dance.base.BodyPart;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.stage.BrachiosaurusStageDrawer;
import com.renriren.dance.stage.CatStageDrawer;
import com.renriren.dance.stage.CowStageDrawer;
import com.renriren.dance.stage.DogStageDrawer;
import com.renriren.dance.stage.FoxStageDrawer;
import com.renriren.dance.stage.GoldfishStageDrawer;
import com.renriren.dance.stage.LamaStageDrawer;
import com.renriren.dance.stage.ParasaurolophusStageDrawer;
import com.renriren.dance.stage.RabbitStageDrawer;
import com.renriren.dance.stage.RoosterStageDrawer;
import com.renriren.dance.stage.WolfStageDrawer;
import com.renriren.dance.voice.VoicePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The dance model as the screens use it: an animal's stage loaded from the asset JSON, drawn on
 * the dance view, coloured step by step, then dancing through its poses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanceStageTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // VoicePlayer is a process singleton; each test runs a fresh application.
        java.lang.reflect.Field instance = VoicePlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private GenericAnimalDanceDrawView showAnimal(int animalType) {
        GenericAnimalDanceDrawView view = new GenericAnimalDanceDrawView(activity, animalType);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(720, 1080));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1080);
        return view;
    }

    private static Bitmap draw(View view, String png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start/" + png);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    private static void moveOver(View view, RectF bounds, int moves) {
        long t = SystemClock.uptimeMillis();
        float y = bounds.centerY();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bounds.left + 2, y, 0));
        for (int i = 0; i < moves; i++) {
            float x = bounds.left + bounds.width() * ((i % 10) + 1) / 11f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + moves, MotionEvent.ACTION_UP, bounds.right, y, 0));
    }

    /** Job 3: the goldfish (Home tile and entry card animal) loads its stage and draws it. */
    @Test
    public void stageLoaderBuildsTheGoldfishStageAndItDraws() throws Exception {
        GenericAnimalDanceDrawView view = showAnimal(4);
        AnimalAssets assets = StageLoader.loadStage(4);

        assertEquals("goldfish", assets.animalKey);
        assertTrue(assets.stageDrawer instanceof GoldfishStageDrawer);
        assertEquals(3, assets.danceSpec.getStepCount());
        StageLayout layout = assets.layoutProvider.create(360f, 540f, 1f);
        assertEquals(6, layout.parts.size());
        // The template maps around the given center: the body oval spans x -170..170.
        assertEquals(190f, layout.parts.get(3).bounds.left, 0.01f);
        assertNotNull(layout.leftEye);

        Bitmap bitmap = draw(view, "dance-stage-goldfish.png");
        // The stage background covers the whole view.
        assertNotEquals(0, bitmap.getPixel(10, 10));
        assertNotEquals(0, bitmap.getPixel(710, 1070));
    }

    /** Job 3: each animal's stage base looks the same on every frame, not only on the first. */
    @Test
    public void stageBaseDrawsTheSameOnItsSecondFrame() {
        showAnimal(1);
        for (int type = 1; type <= 4; type++) {
            AnimalAssets assets = StageLoader.loadStage(type);
            StageLayout layout = assets.layoutProvider.create(360f, 540f, 1f);
            Bitmap[] frames = new Bitmap[2];
            for (int i = 0; i < 2; i++) {
                frames[i] = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888);
                Canvas background = new Canvas(Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888));
                assets.stageDrawer.drawBackground(background, 720, 1080, 0f, 0f, 1f, 0f);
                assets.stageDrawer.drawStageBase(new Canvas(frames[i]), layout, new StagePulse(),
                        360f, 540f, 0f, 0f, 0f, 1f, 0f);
            }
            assertTrue("animal " + type, frames[0].sameAs(frames[1]));
        }
    }

    /** Job 3: the goldfish's sand is drawn solid over the water. */
    @Test
    public void goldfishSandIsOpaque() throws Exception {
        int sand = draw(showAnimal(4), "dance-stage-goldfish.png").getPixel(700, 1000);
        assertTrue(Integer.toHexString(sand), Color.red(sand) > 0xC0 && Color.blue(sand) < 0x80);
    }

    /** Job 3: what stands on a stage's ground is drawn over it, not hidden under it. */
    @Test
    public void propsOnTheGroundShowOverIt() {
        Object[][] props = {
                {new FoxStageDrawer(), 134, 688, 0x523B30},        // the den's hollow
                {new WolfStageDrawer(), 592, 800, 0x152E2C},       // a near pine
                {new LamaStageDrawer(), 618, 776, 0x649234},       // a cactus
                {new CowStageDrawer(), 680, 692, 0xC8B272},        // the fence
                {new RoosterStageDrawer(), 594, 770, 0x86583B},    // the coop's door
                {new BrachiosaurusStageDrawer(), 129, 860, 0x96BE79}, // a tall fern
                {new ParasaurolophusStageDrawer(), 582, 798, 0x726033}, // a reed
                {new CatStageDrawer(), 144, 628, 0xAF9B8C},        // the house's door
                {new DogStageDrawer(), 156, 638, 0x9A7F6D},        // the house's door
                {new RabbitStageDrawer(), 576, 658, 0xB78643},     // a fence post
        };
        StringBuilder hidden = new StringBuilder();
        for (Object[] prop : props) {
            Bitmap bitmap = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888);
            ((StageRenderer) prop[0]).drawBackground(new Canvas(bitmap), 720, 1080, 0f, 0f, 1f, 0f);
            int got = bitmap.getPixel((int) prop[1], (int) prop[2]);
            int want = (int) prop[3];
            if (Math.abs(Color.red(got) - Color.red(want)) + Math.abs(Color.green(got) - Color.green(want))
                    + Math.abs(Color.blue(got) - Color.blue(want)) > 12) {
                hidden.append(prop[0].getClass().getSimpleName()).append(' ');
            }
        }
        assertEquals("", hidden.toString());
    }

    /**
     * Job 2 (rules): a step is done after its moves inside the part; the last step saves the work
     * and starts the dance, and the dance changes pose each interval of the profile.
     */
    @Test
    public void colouringEveryStepStartsTheDanceThroughItsPoses() throws Exception {
        GenericAnimalDanceDrawView view = showAnimal(2);
        final int[] started = {0};
        view.setOnDanceStateListener(new AnimalDanceDrawView.AutoDanceListener() {
            @Override
            public void onAutoDanceStart() {
                started[0]++;
            }

            @Override
            public void onAutoDanceStop() {
            }
        });
        StageLayout layout = StageLoader.loadStage(2).layoutProvider.create(360f, 1080 * 0.52f, 720f / 720f);
        int steps = view.getStepCount();
        assertEquals(layout.parts.size(), steps);

        // Moves outside the current part do not count.
        BodyPart first = layout.parts.get(0);
        RectF outside = new RectF(0, 0, 40, 40);
        moveOver(view, outside, 50);
        assertEquals(0, view.getCurrentStepIndex());
        // One move short of the step's minimum leaves it open.
        moveOver(view, first.bounds, first.minMoveCount - 1);
        assertEquals(0, view.getCurrentStepIndex());
        moveOver(view, first.bounds, 1);
        assertEquals(1, view.getCurrentStepIndex());

        for (int i = 1; i < steps; i++) {
            moveOver(view, layout.parts.get(i).bounds, layout.parts.get(i).minMoveCount);
        }
        assertTrue(view.isCompleted());
        assertEquals(1, started[0]);
        AnimalWork saved = AnimalWorkStore.findWorkByType(activity, 2);
        assertNotNull(saved);
        assertEquals(steps, saved.completedStepCount);
        assertFalse(saved.strokes.isEmpty());

        // Poses follow the profile's autoPoseSequence [1,2,3], 2500 ms each.
        assertEquals(1, view.getCurrentPoseId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        draw(view, "dance-stage-cow.png");
        assertEquals(2, view.getCurrentPoseId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        draw(view, "dance-stage-cow.png");
        assertEquals(1, view.getCurrentPoseId());

        // Each part gets its own transform from the motion file while dancing.
        DanceTimer timer = new DanceTimer();
        timer.partId = 8;
        timer.lateral = 1f;
        timer.swing = 0.5f;
        timer.scale = 1f;
        timer.progress = 0.25f;
        timer.requestedPoseId = 1;
        PartTransform tail = StageLoader.loadStage(2).partAnimator.frameFor(timer);
        assertTrue(tail.rotation != 0f || tail.offsetX != 0f || tail.offsetY != 0f);
    }

    /** A locked trial stops after its step limit, saves the trial work and reports the limit. */
    @Test
    public void lockedTrialStopsAtItsStepLimit() {
        GenericAnimalDanceDrawView view = showAnimal(1);
        // Voice cues go to TTS only here, so the spoken text shows which cue played.
        view.setForceTtsOnly(true);
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINESE);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        final int[] limit = {0};
        view.setLockedTrialMode(true, 3);
        view.setOnTrialLimitReachedListener(() -> limit[0]++);
        StageLayout layout = StageLoader.loadStage(1).layoutProvider.create(360f, 1080 * 0.52f, 1f);

        moveOver(view, layout.parts.get(0).bounds, layout.parts.get(0).minMoveCount);
        // Finishing a step speaks the next step's cue from the animal's voice file.
        assertEquals("给小猫的腿涂上颜色", shadowOf(tts).getLastSpokenText());
        for (int i = 1; i < 4; i++) {
            moveOver(view, layout.parts.get(i).bounds, layout.parts.get(i).minMoveCount);
        }
        assertEquals(3, view.getCurrentStepIndex());
        assertEquals(1, limit[0]);
        assertFalse(view.isCompleted());
        AnimalWork trial = AnimalWorkStore.findTrialWork(activity, 1);
        assertNotNull(trial);
        assertEquals(3, trial.completedStepCount);
        // Small animals join only a finished animal.
        assertFalse(view.canAddSmallAnimal());
    }
}
