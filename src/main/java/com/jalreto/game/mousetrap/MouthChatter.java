/*
 * A mouse piece that animates between two frames, chatters when double-tapped, and starts the
 * level stats when it hits a FixedPiece. Double taps are throttled to one every 500 ms. Each
 * accepted tap plays one of two sounds and may show a random line through StageGame.hud. After 21
 * accepted taps it only answers "STOP IT!". The frames come from MouseImageCache and can be
 * replaced with reloadFrames.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.jalreto.game.engine.Formatting;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;

public final class MouthChatter extends MovablePiece {

    private Bitmap[] frames = MouseImageCache.loadAll();
    /**
     * Index into frames for the current animation step; it toggles between 0 and 1.
     */
    private int frame3;
    /**
     * Elapsed-realtime timestamp before which further double taps are ignored.
     */
    private long nextSpeechTime;
    /**
     * Counts accepted double taps; nothing in this class lowers it.
     */
    private int speechCount;

    private static final String[] FACES          = { ":-)", ";-)", ":-[", ":-<", ":-/", ":-O", ":-$", ":-D" };
    private static final String[] CRITTERS       = { "(>'-')>", "<('-'<)", "^('-')^" };
    private static final String[] EXCLAMATIONS   = { "!", "?", "?!", "...", "#!#", "Zzz", "Grr", "Bhh" };
    private static final String[] DIGITS         = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
    private static final String[] PHRASES        = { "Sqweek", "Cheeze", "Help !", "Well..", "Let's go", "Come on", "What's up", "Yeah !" };

    private static final String[] OPERATORS      = { " + ", " - ", " * ", " / " };


    private static final String randomFace() {
        return FACES[MathUtils.randomInt(FACES.length)];
    }
    private static final String randomCritter(){
        return CRITTERS[MathUtils.randomInt(CRITTERS.length)];
    }
    private static final String randomExclamation() {
        return EXCLAMATIONS[MathUtils.randomInt(EXCLAMATIONS.length)];
    }
    private static final String randomPhrase() {
        return PHRASES[MathUtils.randomInt(PHRASES.length)];
    }
    private static final String randomSum(){
        StringBuilder sb = new StringBuilder();

        // Builds an expression from randomRange(2, 4) operands joined by random operators and
        // ending in " = ?", for example "3 * 7 = ?". Each operand is a digit from DIGITS, picked
        // with an index range that starts at 1.
        int operations = MathUtils.randomRange(2, 4);
        for (int i = 0; i < operations; i++) {
            sb.append(DIGITS[MathUtils.randomRange(1, DIGITS.length)]);
            if (i<operations-1)
                sb.append(OPERATORS[MathUtils.randomInt(OPERATORS.length)]);
        }
        sb.append(" = ?");

        return sb.toString();
    }


    @Override
    public void onDoubleTap() {
        long ms = SystemClock.elapsedRealtime();

        // SystemClock.elapsedRealtime keeps counting through deep sleep and ignores wall-clock
        // changes, so the 500 ms gap holds.
        if (nextSpeechTime < ms){
            if(MathUtils.randomBoolean())
                MouseApp.sfxRun.play();
            else
                MouseApp.sfxClick.play();


            speechCount++;
            nextSpeechTime = ms + 500;

            // Once the count passes 20, the random switch below is skipped for every later tap.
            if (speechCount>20){
                say("STOP IT!");
                return;
            }


            // The cases weight the picks: exclamations three ways, phrases three, faces two and
            // critters two. Values with no case, such as 14 and above, still play the sound but
            // say nothing.
            int action = MathUtils.randomInt(20);
            switch (action) {
                case 0:  say("Hello Bart"); break;
                case 1:  say(randomExclamation()); break;
                case 2:  say(randomFace()); break;
                case 3:  say(randomExclamation()); break;
                case 4:  say(randomPhrase()); break;
                case 5:  say(randomCritter()); break;
                case 6:  say(randomPhrase()); break;
                case 7:  say(randomExclamation()); break;
                case 8:  say(randomPhrase()); break;
                case 9:  say(randomFace()); break;
                case 10: say(randomCritter()); break;
                case 11: say(Formatting.getCurrentDate()); break;
                case 12: say(Formatting.getCurrentTime()); break;
                case 13: say(randomSum()); break;
            }

        }
    }

    @Override
    public void onCollide(MovablePiece piece) {
        // Compares exact classes, so a subclass of FixedPiece does not trigger the vibration or
        // the level stats.
        if (piece.getClass() == FixedPiece.class) {
            GameEngine.vibrate(100L);
            StageGame.startLevelStats();
        }
    }

    @Override
    public void playSound() {
        MouseApp.sfxTrap.play();
    }

    @Override
    public void onAction() {
        super.onAction();
        // Advancing only on every eighth engine frame slows the two-frame animation. Keeping
        // frame3 at 0 or 1 means only the first two bitmaps are used.
        if ((GameEngine.frameCount % 8) == 0) {
            frame3 = (frame3 + 1) % 2;
        }
    }

    @Override
    public void onRender() {
        GameEngine.drawBitmapAt(frames[frame3], x, y);
    }

    public void say(String message){
        StageGame.hud.show(this, message);
    }

    public void reloadFrames() {
        frames = MouseImageCache.loadAll();
    }
}
