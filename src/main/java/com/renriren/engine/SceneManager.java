/*
 * Tracks one current sound id, looked up through Graphics.getSound, and plays, pauses, stops and
 * resumes it. A volume value named speed, default 2.0, is applied on each switch and on setSpeed.
 * currentSceneId -1 means nothing is selected. running is set when switchTo starts a sound and
 * cleared by pauseCurrent or reset, and resumeCurrent uses it to choose between resume and play.
 */
package com.renriren.engine;

public final class SceneManager {
    private static int currentSceneId;
    private static boolean running;
    private static float speed;

    static {
        speed = 2.0f;
        currentSceneId = -1;
    }

    public static SoundClip getCurrentScene() {
        if (currentSceneId >= 0) {
            return Graphics.getSound(currentSceneId);
        }

        return null;
    }

    public static float getSpeed() {
        return speed;
    }

    public static void stepCurrent() {
        if (currentSceneId != -1) {
            Graphics.getSound(currentSceneId).pause();
        }
    }

    public static void restartCurrent() {
        switchTo(currentSceneId);
    }

    /**
     * Switch to the specified sound ID, stopping the previous one if the new
     * one is not already playing.
     *
     * @param sceneId The new sound ID to play.
     */
    public static void switchTo(int sceneId) {
        // -1 is the no-sound id, so passing it leaves the current selection unchanged.
        if (sceneId == -1) {
            return;
        }

        SoundClip sound = Graphics.getSound(sceneId);
        if (sound != null) {
            int lastSceneId = currentSceneId;
            currentSceneId = sceneId;

            // If the requested sound is already playing, only the id changes: the old sound is not
            // stopped and play is not called again.
            if (!sound.isPlaying()) {
                if (lastSceneId != -1) {
                    SoundClip oldSceneSound = Graphics.getSound(lastSceneId);
                    if (oldSceneSound != null) {
                        oldSceneSound.stop();
                    }
                }

                running = true;

                sound.setVolume(speed);
                sound.play();
            }
        }
    }

    protected static void reset() {
        currentSceneId = -1;
        running = false;
    }

    public static void resumeCurrent() {
        if (currentSceneId == -1) {
            return;
        }

        // After pauseCurrent has stopped the sound, running is false, so play starts it again
        // instead of resume.
        if (running) {
            Graphics.getSound(currentSceneId).resume();
        } else {
            Graphics.getSound(currentSceneId).play();
        }
    }

    public static void setSpeed(float speed) {
        SceneManager.speed = speed;

        SoundClip track = getCurrentScene();
        if (track != null) {
            track.setVolume(speed);
        }
    }

    public static void pauseCurrent() {
        if (currentSceneId != -1) {
            Graphics.getSound(currentSceneId).stop();
            running = false;
        }
    }
}
