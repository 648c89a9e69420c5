package com.renriren.story.hualongdianjing;

import java.util.ArrayDeque;

/**
 * Story flow of 画龙点睛: colour the dragon, it goes onto the temple wall without eyes, the people
 * talk, two eyes are dotted, the dragon wakes, breaks out in the thunder, gathers rain clouds in
 * the sky and returns. Taps move the story on in their own stage; the other stages move on by
 * themselves once their time has passed and their lines are over.
 */
public final class HuaLongStoryEngine {
    public enum Stage {
        COLORING, COLOR_TO_WALL, MISSING_EYES, PEOPLE_TALK, BRUSH_PREPARE, DOT_FIRST, SECOND_DOT,
        DOT_SECOND, AWAKEN, THUNDER, BREAKOUT, TAKEOFF, SKY, FREE_SKY, SKY_RETURN, TEMPLE_END, COMPLETE
    }

    /** Clips audio/hualong_bgm_&lt;name&gt;. */
    public enum Music { COLORING, TEMPLE, SKY, ENDING }

    /** Clips audio/hualong_sfx_&lt;name&gt;. */
    public enum Fx {
        BRUSH_INK, BRUSH_MOVE, CELEBRATE, CLOUD_DRAW, CLOUD_MERGE, CLOUD_PASS, DRAGON_AWAKEN,
        DRAGON_BREAKOUT, DRAGON_FLY, EYE_AWAKEN, EYE_FIRST, PAINT, RAIN, RAINBOW, SOFT_THUNDER, WALL_CRACK
    }

    public interface StoryHost {
        /** Persists the engine state (the view saves it to its store). */
        void saveProgress();
        void showLine(HuaLongCopy.Line line);
        boolean canAdvance(HuaLongCopy.Line line);
        void playFx(Fx effect);
        void playMusic(Music track);
    }

    /** Dragon parts as DragonRenderer.regionOf numbers them: head .. legs. */
    public static final int REGION_COUNT = 8;
    /** Slots 0-7 are the parts; slot 9 is the ink outline of the tail. */
    public static final int PALETTE_SIZE = 10;
    private static final int INK = 0xFF6B5868;
    public static final int MAX_POINTS = 80;
    /** Clouds the dragon gathers before the sky may end. */
    public static final int CLOUD_GOAL = 6;
    private static final int BLANK = 0xFFF6F1E7;

    private final StoryHost host;
    private final ArrayDeque<HuaLongCopy.Line> queue = new ArrayDeque<>();
    private HuaLongCopy.Line currentLine;

    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float totalTime;
    public final int[] palette = new int[PALETTE_SIZE];
    public int paintedMask;
    public int selectedColor;
    /** Brush dots on the body: x, y, colour index per dot. */
    public final float[] points = new float[MAX_POINTS * 3];
    public int pointCount;
    public int eyeCount;
    public boolean flying;
    public int cloudCount;

    public HuaLongStoryEngine(StoryHost host) {
        this.host = host;
        blankPalette();
    }

    public void update(float delta) {
        float dt = clamp(delta, 0f, 0.05f);
        totalTime += dt;
        stageTime += dt;
        if (!queue.isEmpty() && (currentLine == null || host.canAdvance(currentLine))) {
            currentLine = queue.removeFirst();
            host.showLine(currentLine);
        }
        switch (stage) {
            case COLOR_TO_WALL: advanceAfter(2.45f, Stage.MISSING_EYES); break;
            case PEOPLE_TALK: advanceAfter(2.1f, Stage.BRUSH_PREPARE); break;
            case SECOND_DOT: advanceAfter(2.4f, Stage.DOT_SECOND); break;
            case AWAKEN: advanceAfter(3.05f, Stage.THUNDER); break;
            case THUNDER: advanceAfter(2.1f, Stage.BREAKOUT); break;
            case BREAKOUT: advanceAfter(3.3f, Stage.TAKEOFF); break;
            case TAKEOFF: advanceAfter(3.1f, Stage.SKY); break;
            case SKY: advanceAfter(2.1f, Stage.FREE_SKY); break;
            case SKY_RETURN: advanceAfter(2.35f, Stage.TEMPLE_END); break;
            case TEMPLE_END: advanceAfter(2.0f, Stage.COMPLETE); break;
            default: break;
        }
    }

    private void advanceAfter(float seconds, Stage next) {
        if (stageTime >= seconds && isIdle()) setStage(next);
    }

    /** No line is waiting and the current one has been heard to its end. */
    public boolean isIdle() {
        return queue.isEmpty() && (currentLine == null || host.canAdvance(currentLine));
    }

    public void setColorIndex(int index) {
        if (index < 0 || index >= HuaLongCopy.PALETTE_COLORS.length) return;
        selectedColor = index;
    }

    public void paintCell(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= REGION_COUNT) return;
        palette[region] = HuaLongCopy.PALETTE_COLORS[selectedColor];
        paintedMask |= 1 << region;
        host.playFx(Fx.PAINT);
    }

    /** A brush dot on the body or tail while colouring; kept until the dots run out. */
    public void addPoint(float x, float y) {
        if (stage != Stage.COLORING || pointCount >= MAX_POINTS) return;
        int offset = pointCount * 3;
        if (pointCount > 0 && Math.hypot(x - points[offset - 3], y - points[offset - 2]) < 6f) return;
        points[offset] = x;
        points[offset + 1] = y;
        points[offset + 2] = selectedColor;
        pointCount++;
    }

    public void onColorFinished() {
        if (stage == Stage.COLORING && paintedMask != 0) setStage(Stage.COLOR_TO_WALL);
    }

    public void talkToPeople() {
        if (stage == Stage.MISSING_EYES && isIdle()) setStage(Stage.PEOPLE_TALK);
    }

    public void onBrushReady() {
        if (stage != Stage.BRUSH_PREPARE || stageTime < 1.35f) return;
        host.playFx(Fx.BRUSH_INK);
        setStage(Stage.DOT_FIRST);
    }

    public void tapEye() {
        if (stage == Stage.DOT_FIRST) {
            eyeCount = 1;
            host.playFx(Fx.EYE_FIRST);
            setStage(Stage.SECOND_DOT);
        } else if (stage == Stage.DOT_SECOND) {
            eyeCount = 2;
            host.playFx(Fx.EYE_AWAKEN);
            setStage(Stage.AWAKEN);
        }
    }

    public void onCloudPass(int caught) {
        if (stage != Stage.FREE_SKY || caught <= 0) return;
        cloudCount += caught;
        host.playFx(Fx.CLOUD_PASS);
    }

    public boolean tryFinishSky() {
        if (stage != Stage.FREE_SKY || cloudCount < CLOUD_GOAL) return false;
        host.playFx(Fx.RAINBOW);
        setStage(Stage.SKY_RETURN);
        return true;
    }

    /** Starts the story over from colouring with a blank dragon. */
    public void reset() {
        blankPalette();
        paintedMask = 0;
        selectedColor = 0;
        pointCount = 0;
        eyeCount = 0;
        cloudCount = 0;
        flying = false;
        stage = Stage.COLORING;
        stageTime = 0f;
        queue.clear();
        currentLine = null;
    }

    private void blankPalette() {
        java.util.Arrays.fill(palette, BLANK);
        palette[9] = INK;
    }

    /** Plays the current stage's music and lines again (after a restore or a resume stage). */
    public void refreshStage() {
        enter(stage);
    }

    public void setStage(Stage next) {
        stage = next;
        stageTime = 0f;
        enter(next);
        host.saveProgress();
    }

    private void enter(Stage next) {
        queue.clear();
        currentLine = null;
        switch (next) {
            case COLORING: host.playMusic(Music.COLORING); say(HuaLongCopy.Line.COLORING); break;
            case COLOR_TO_WALL: host.playMusic(Music.TEMPLE); host.playFx(Fx.BRUSH_MOVE); say(HuaLongCopy.Line.COLOR_TO_WALL); break;
            case MISSING_EYES: host.playMusic(Music.TEMPLE); say(HuaLongCopy.Line.TEMPLE); say(HuaLongCopy.Line.MISSING_EYES); break;
            case PEOPLE_TALK: say(HuaLongCopy.Line.PEOPLE_TALK); break;
            case BRUSH_PREPARE: say(HuaLongCopy.Line.BRUSH_PREPARE); break;
            case DOT_FIRST: say(HuaLongCopy.Line.DOT_FIRST); break;
            case SECOND_DOT: say(HuaLongCopy.Line.SECOND_DOT); break;
            case DOT_SECOND: say(HuaLongCopy.Line.DOT_SECOND); break;
            case AWAKEN: eyeCount = 2; host.playFx(Fx.DRAGON_AWAKEN); say(HuaLongCopy.Line.AWAKEN); break;
            case THUNDER: host.playFx(Fx.SOFT_THUNDER); say(HuaLongCopy.Line.THUNDER); break;
            case BREAKOUT: host.playFx(Fx.WALL_CRACK); host.playFx(Fx.DRAGON_BREAKOUT); say(HuaLongCopy.Line.BREAKOUT); break;
            case TAKEOFF: host.playFx(Fx.DRAGON_FLY); say(HuaLongCopy.Line.TAKEOFF); break;
            case SKY: flying = true; host.playMusic(Music.SKY); say(HuaLongCopy.Line.SKY); break;
            case FREE_SKY: flying = true; host.playMusic(Music.SKY); say(HuaLongCopy.Line.FREE_SKY); break;
            case SKY_RETURN: say(HuaLongCopy.Line.SKY_RETURN); break;
            case TEMPLE_END: flying = false; host.playMusic(Music.TEMPLE); say(HuaLongCopy.Line.TEMPLE_END); break;
            case COMPLETE: flying = false; host.playMusic(Music.ENDING); host.playFx(Fx.CELEBRATE); say(HuaLongCopy.Line.COMPLETE); break;
            default: break;
        }
    }

    private void say(HuaLongCopy.Line line) {
        if (currentLine == null) {
            currentLine = line;
            host.showLine(line);
        } else {
            queue.addLast(line);
        }
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp01(float value) {
        return clamp(value, 0f, 1f);
    }

    public static float smoothstep(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }
}
