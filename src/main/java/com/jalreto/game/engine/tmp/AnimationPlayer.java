package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;

/**
 * Plays animations from a {@link AnimationBank}.
 * <p/>
 * This class plays animations from an {@link AnimationBank}. It can be used
 * to control the animations, for example:
 * <pre><code>
 * AnimationBank bank = AnimationBank.load(R.raw.anims);
 * AnimationPlayer player = new AnimationPlayer(bank);
 * player.play("Walking");
 *
 * ...
 *
 * // update all animations before rendering the game
 * player.advance();
 *
 * // draw current bitmap on screen
 * Bitmap bitmap = player.getCurrentBitmap();
 * GameEngine.drawBitmap(bitmap, x, y);
 * </code></pre>
 */
public class AnimationPlayer {

    private AnimationBank bank;
    private Animation2 animation;
    private int animationIndex;
    private int frameIndex;
    private long nextFrameTime;
    private boolean playing;
    private boolean looping;
    private Bitmap currentBitmap;

    public AnimationPlayer(AnimationBank bank) {
        this.bank = bank;
    }

    /**
     * Advances to the next frame in the current animation when it is due.
     */
    public void advance() {
        // At most one frame step per call. If updates run late, frames are shown late rather than
        // skipped.
        if (!playing || nextFrameTime > GameEngine.tickTime)
            return;

        frameIndex += 1;
        // Past the last frame a looping animation wraps to 0. Otherwise it stays on the last frame
        // and stops playing.
        if (frameIndex >= animation.frames.length) {
            if (looping)
                frameIndex = 0;
            else {
                frameIndex = animation.frames.length - 1;
                playing = false;
            }
        }

        AnimationFrame frame = animation.frames[frameIndex];
        // The deadline counts from the current tick, not the previous deadline, so lateness is
        // never caught up.
        nextFrameTime = GameEngine.tickTime + frame.duration;
        currentBitmap = frame.bitmap;
    }

    /**
     * Starts playing the named animation, looping indefinitely.
     *
     * @param name The name of the animation to play.
     */
    public void play(String name) {
        // Always restarts from frame 0, even when this animation is already playing.
        frameIndex = 0;
        looping = true;
        playing = true;

        animationIndex = bank.findAnimationIndex(name);
        animation = bank.getAnimation(animationIndex);
        AnimationFrame frame = animation.frames[frameIndex];
        nextFrameTime = GameEngine.tickTime + frame.duration;
        currentBitmap = frame.bitmap;
    }

    /**
     * Smoothly switches to the named animation.
     * <p/>
     * If the named animation is not currently playing, it will start at the
     * current position.
     * <p/>
     * If nothing is playing, playback will be restarted at position 0 and
     * looping will be enabled.
     *
     * @param name The name of the animation to switch to.
     */
    public void switchTo(String name) {
        // if not playing, starts playing the new animation
        if (!playing) {
            frameIndex = 0;
            looping = true;
            playing = true;
        }

        int newIndex = bank.findAnimationIndex(name);
        // Switching to the animation already selected changes nothing, keeping position and
        // timing.
        if (animation == null || animationIndex != newIndex) {
            animationIndex = newIndex;
            animation = bank.getAnimation(newIndex);

            // The frame position carries over. If the new animation is shorter it restarts at 0:
            // frame 5 switching to a 4-frame animation gives frame 0.
            if (frameIndex >= animation.frames.length)
                frameIndex = 0;

            AnimationFrame frame = animation.frames[frameIndex];
            nextFrameTime = GameEngine.tickTime + frame.duration;
            currentBitmap = frame.bitmap;
        }
    }

    /**
     * Starts playing the named animation, only playing it once.
     *
     * @param name The name of the animation to play.
     */
    public void playOnce(String name) {
        // Same as play() but non-looping, so playback ends on the last frame.
        frameIndex = 0;
        looping = false;
        playing = true;

        animationIndex = bank.findAnimationIndex(name);
        animation = bank.getAnimation(animationIndex);
        AnimationFrame frame = animation.frames[frameIndex];
        nextFrameTime = GameEngine.tickTime + frame.duration;
        currentBitmap = frame.bitmap;
    }

    /**
     * Gets the index of the current frame.
     */
    public int getFrameIndex() {
        return frameIndex;
    }

    /**
     * Gets the number of frames in the current animation.
     */
    public int getFrameCount() {
        return animation.frames.length;
    }

    /**
     * Gets the current bitmap.
     */
    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /**
     * Indicates if the animation is currently looping.
     */
    public boolean isLooping() {
        return looping;
    }

    /**
     * Indicates if the animation is playing.
     * <p/>
     * This will be false for a non-looped animation after it has played.
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Sets the looping flag for the current animation.
     *
     * @param loop Whether the animation should now be looping.
     */
    public void setLooping(boolean loop) {
        looping = loop;
    }

    /**
     * Stops the player and shows the first frame.
     */
    public void reset() {
        frameIndex = 0;
        playing = false;
        // Needs an animation chosen first; shows frame 0 of the current one.
        currentBitmap = animation.frames[0].bitmap;
    }

    /**
     * Sets the currently playing animation to play from a random frame.
     */
    public void startRandomFrame() {
        // Only position and timing change. The playing and looping flags stay as they are.
        frameIndex = MathUtils.random(animation.frames.length);

        AnimationFrame frame = animation.frames[frameIndex];
        nextFrameTime = GameEngine.tickTime + frame.duration;
        currentBitmap = frame.bitmap;
    }
}
