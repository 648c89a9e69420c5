/*
 * A color editor for a two-color mouse sprite: two checkboxes pick which color is edited, three
 * sliders set its red, green and blue, and each sprite layer is drawn through one of two paints
 * whose multiply color filter tints it. The colors start from the "color1" and "color2"
 * preferences and live in six static channel fields shared by every instance. The sliders are
 * reloaded from those fields whenever the selection changes. Saving stores both packed colors and
 * bakes two 100x50 frames into MouseImageCache. Restoring clears that cache and resets fixed
 * colors, and both then send engine action 2.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.TextBox;

import widgets.CheckBox2;
import widgets.SeekBar2;

import fennelor.kidspaint.R;

public final class StageCustom extends BaseScene
{
    /**
     * Positions and sizes handed to the two Button2 constructors below.
     */
    static final int BUTTON_SAVE_X = 30;
    static final int BUTTON_SAVE_Y = 360;
    static final int BUTTON_SAVE_WIDTH = 260;
    static final int BUTTON_SAVE_HEIGHT = 50;
    static final int BUTTON_RESTORE_X = 150;
    static final int BUTTON_RESTORE_Y = 75;
    static final int BUTTON_RESTORE_WIDTH = 150;
    static final int BUTTON_RESTORE_HEIGHT = 50;
    private static Button2 restoreButton = new Button2(BUTTON_RESTORE_X, BUTTON_RESTORE_Y,
            BUTTON_RESTORE_WIDTH, BUTTON_RESTORE_HEIGHT, false, GameEngine.getResString(R.string.res_restore), null,
            GameEngine.getBitmap(356), GameEngine.getBitmap(355), null);
    private static Button2 saveButton = new Button2(BUTTON_SAVE_X, BUTTON_SAVE_Y, BUTTON_SAVE_WIDTH,
            BUTTON_SAVE_HEIGHT, false, GameEngine.getResString(R.string.res_save), null,
            GameEngine.getBitmap(356), GameEngine.getBitmap(355), null);
    /**
     * paint1 tints the body, head, arms and legs layers with color 0, and paint2 tints the back,
     * eyes2 and onTop layers with color 1; onRender and buildSkins both draw through these shared
     * paints.
     */
    private static Paint paint1 = new Paint();
    private static Paint paint2 = new Paint();
    private static Paint titlePaint = TextBox.createPaint(20, 0xFFFFF600, true, true, true);
    private static Paint labelPaint = TextBox.createPaint(20, 0xFFFFF600, true, false, true);
    /**
     * selectorFirst selects color 0 and selectorSecond color 1; onAction unchecks the other box on
     * each press, so the sliders edit whichever box is checked.
     */
    private static CheckBox2 selectorFirst = new CheckBox2();
    private static CheckBox2 selectorSecond = new CheckBox2();
    private static String blueLabel = GameEngine.getResString(R.string.res_blue);
    private static String bodyLabel = GameEngine.getResString(R.string.res_body);
    private static String greenLabel = GameEngine.getResString(R.string.res_green);
    private static String redLabel = GameEngine.getResString(R.string.res_red);
    private static String tailLabel = GameEngine.getResString(R.string.res_tail);
    private static String selectorLabel = GameEngine.getResString(R.string.res_mouseselector);
    private static SeekBar2 blueSlider = new SeekBar2();
    private static SeekBar2 greenSlider = new SeekBar2();
    private static SeekBar2 redSlider = new SeekBar2();
    /**
     * Channel values in 0..255; the fields ending in 1 belong to color 0 and those ending in 2 to
     * color 1, and packColor turns them back into ARGB.
     */
    private static int red1;
    private static int green1;
    private static int blue1;
    private static int red2;
    private static int green2;
    private static int blue2;

    @Override
    public boolean isVisible() {
        return false;
    }

    static {
        // The defaults apply only when no preference is stored; 0xFFD5ACAC unpacks to 213, 172,
        // 172 and 0xFF797979 to 121, 121, 121, the same values the restore button sets.
        int initialColor1 = GameEngine.getPrefInt("color1", 0xFFD5ACAC);
        int initialColor2 = GameEngine.getPrefInt("color2", 0xFF797979);

        // Each shift and mask keeps one 8-bit channel; the alpha byte is dropped, and packColor
        // always puts 0xFF back.
        red1 = (initialColor1 >> 16) & 0xFF;
        green1 = (initialColor1 >> 8) & 0xFF;
        blue1 = initialColor1 & 0xFF;
        red2 = (initialColor2 >> 16) & 0xFF;
        green2 = (initialColor2 >> 8) & 0xFF;
        blue2 = initialColor2 & 0xFF;

        // The first selector starts checked so slider edits go to color 0 until the second box is
        // pressed.
        selectorFirst.setChecked(true);
        selectorFirst.setWidth(50);
        selectorFirst.setHeight(50);
        selectorFirst.setX(90);
        selectorFirst.setY(50);
        selectorSecond.setWidth(50);
        selectorSecond.setHeight(50);
        selectorSecond.setX(90);
        selectorSecond.setY(100);

        redSlider.setWidth(240);
        redSlider.setHeight(40);
        redSlider.setX(80);
        redSlider.setY(150);
        greenSlider.setWidth(240);
        greenSlider.setHeight(40);
        greenSlider.setX(80);
        greenSlider.setY(190);
        blueSlider.setWidth(240);
        blueSlider.setHeight(40);
        blueSlider.setX(80);
        blueSlider.setY(230);

        // The filters are built from the loaded colors so the preview is already tinted before any
        // slider moves; MULTIPLY scales each pixel channel by color channel / 255, so white areas
        // take the color exactly and darker areas darken it.
        paint1.setAntiAlias(true);
        paint1.setFilterBitmap(true);
        paint1.setColorFilter(new PorterDuffColorFilter(packColor(0), PorterDuff.Mode.MULTIPLY));
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        paint2.setColorFilter(new PorterDuffColorFilter(packColor(1), PorterDuff.Mode.MULTIPLY));
    }

    /**
     * Turns stored channels into 0..1 slider progress; red1 = 213 gives about 0.835. Index 0 loads
     * color 0 and any other value loads color 1.
     */
    private static void loadSliders(int index)
    {
        if (index == 0) {
            redSlider.setProgress(red1 / 255f);
            greenSlider.setProgress(green1 / 255f);
            blueSlider.setProgress(blue1 / 255f);
        }
        else {
            redSlider.setProgress(red2 / 255f);
            greenSlider.setProgress(green2 / 255f);
            blueSlider.setProgress(blue2 / 255f);
        }
    }

    /**
     * Builds an opaque ARGB int, e.g. 121, 121, 121 gives 0xFF797979. The channels are not masked,
     * so each must stay within 0..255 or it spills into the next byte.
     */
    private static int packColor(int index)
    {
        if (index == 0) {
            return (red1 << 16) | 0xFF000000 | (green1 << 8) | blue1;
        }
        else {
            return (red2 << 16) | 0xFF000000 | (green2 << 8) | blue2;
        }
    }

    /**
     * Stores both colors first, then renders the two animation frames off-screen in the same layer
     * order as onRender: frame 0 uses back and frame 1 uses eyes2.
     */
    private static void buildSkins()
    {
        Bitmap body = GameEngine.getBitmap(353);
        Bitmap back = GameEngine.getBitmap(342);
        Bitmap eyes2 = GameEngine.getBitmap(343);
        Bitmap onTop = GameEngine.getBitmap(346);
        Bitmap head = GameEngine.getBitmap(344);
        Bitmap arms = GameEngine.getBitmap(345);
        Bitmap legs = GameEngine.getBitmap(347);

        GameEngine.setPrefInt("color1", packColor(0));
        GameEngine.setPrefInt("color2", packColor(1));
        // Skin frame 0
        try {
            Bitmap bm = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            // SRC on the first draw copies the body pixels into the new bitmap as they are. Both
            // modes are cleared before the overlay layers so those blend with normal alpha.
            // Leaving SRC set would also change onRender, which draws through the same static
            // paints.
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            c.drawBitmap(body, 0, 0, paint1);
            paint1.setXfermode(null);
            paint2.setXfermode(null);
            c.drawBitmap(back, 0, 0, paint2);
            c.drawBitmap(onTop, 0, 0, paint2);
            c.drawBitmap(head, 0, 0, paint1);
            c.drawBitmap(arms, 0, 0, paint1);
            c.drawBitmap(legs, 0, 0, paint1);
            // Each frame has its own try, so a failure building frame 0 still lets frame 1 be
            // saved and action 2 be sent.
            MouseImageCache.save(0, bm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skin frame 1
        try {
            Bitmap bm = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            c.drawBitmap(body, 0, 0, paint1);
            paint1.setXfermode(null);
            paint2.setXfermode(null);
            c.drawBitmap(eyes2, 0, 0, paint2);
            c.drawBitmap(onTop, 0, 0, paint2);
            c.drawBitmap(head, 0, 0, paint1);
            c.drawBitmap(arms, 0, 0, paint1);
            c.drawBitmap(legs, 0, 0, paint1);
            MouseImageCache.save(1, bm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameEngine.sendAction(2);
    }

    @Override
    public void onAction()
    {
        // Only one control is handled per call: once a slider reports a change, the later sliders,
        // selectors and buttons are not polled that call. Each change writes the checked color's
        // channel and rebuilds that paint's filter so the preview updates at once.
        redSlider.onAction();
        if (redSlider.consumeChanged()) {
            if (selectorFirst.isChecked()) {
                // Progress is scaled and truncated, so 0.5 becomes 127 and 1.0 becomes 255.
                red1 = (int)(redSlider.getProgress() * 255);
                paint1.setColorFilter(new PorterDuffColorFilter(packColor(0), PorterDuff.Mode.MULTIPLY));
            }
            else {
                red2 = (int)(redSlider.getProgress() * 255);
                paint2.setColorFilter(new PorterDuffColorFilter(packColor(1), PorterDuff.Mode.MULTIPLY));
            }
        }
        else {
            greenSlider.onAction();
            if (greenSlider.consumeChanged()) {
                if (selectorFirst.isChecked()) {
                    green1 = (int)(greenSlider.getProgress() * 255);
                    paint1.setColorFilter(new PorterDuffColorFilter(packColor(0), PorterDuff.Mode.MULTIPLY));
                }
                else {
                    green2 = (int)(greenSlider.getProgress() * 255);
                    paint2.setColorFilter(new PorterDuffColorFilter(packColor(1), PorterDuff.Mode.MULTIPLY));
                }
            }
            else {
                blueSlider.onAction();
                if (blueSlider.consumeChanged()) {
                    if (selectorFirst.isChecked()) {
                        blue1 = (int)(blueSlider.getProgress() * 255);
                        paint1.setColorFilter(new PorterDuffColorFilter(packColor(0), PorterDuff.Mode.MULTIPLY));
                    }
                    else {
                        blue2 = (int)(blueSlider.getProgress() * 255);
                        paint2.setColorFilter(new PorterDuffColorFilter(packColor(1), PorterDuff.Mode.MULTIPLY));
                    }
                }
                else {
                    selectorFirst.onAction();
                    if (selectorFirst.consumePressed()) {
                        selectorSecond.setChecked(false);
                        // The sliders are reloaded so they show the newly selected color's current
                        // values instead of the previous color's.
                        loadSliders(0);
                        return;
                    }
                    selectorSecond.onAction();
                    if (selectorSecond.consumePressed()) {
                        selectorFirst.setChecked(false);
                        loadSliders(1);
                        return;
                    }
                    saveButton.onAction();
                    if (saveButton.clicked) {
                        buildSkins();
                        return;
                    }
                    restoreButton.onAction();
                    if (restoreButton.clicked) {
                        // The channels are reset to the same values as the preference defaults and
                        // stored, so the next class load or save starts from them.
                        MouseImageCache.clearSaved();
                        red1 = 213;
                        green1 = 172;
                        blue1 = 172;
                        red2 = 121;
                        green2 = 121;
                        blue2 = 121;
                        GameEngine.setPrefInt("color1", packColor(0));
                        GameEngine.setPrefInt("color2", packColor(1));
                        GameEngine.sendAction(2);
                    }
                }
            }
        }
    }

    @Override
    public void onEnter()
    {
        // Each entry resets the selection to color 0 and rebuilds both filters from the current
        // channel values.
        super.onEnter();
        MouseApp.setMode(0);
        loadSliders(0);
        selectorFirst.setChecked(true);
        selectorSecond.setChecked(false);
        paint1.setColorFilter(new PorterDuffColorFilter(packColor(0), PorterDuff.Mode.MULTIPLY));
        paint2.setColorFilter(new PorterDuffColorFilter(packColor(1), PorterDuff.Mode.MULTIPLY));
    }

    @Override
    public void onResume()
    {
        GameEngine.sendAction(2);
    }

    @Override
    public void onRender()
    {
        GameEngine.drawBackground(GameEngine.getBitmap(13));
        GameEngine.drawText(selectorLabel, GameEngine.centerX(0), 30, titlePaint);
        Bitmap body = GameEngine.getBitmap(353);
        Bitmap back = GameEngine.getBitmap(342);
        Bitmap eyes2 = GameEngine.getBitmap(343);
        Bitmap onTop = GameEngine.getBitmap(346);
        Bitmap head = GameEngine.getBitmap(344);
        Bitmap arms = GameEngine.getBitmap(345);
        Bitmap legs = GameEngine.getBitmap(347);
        // Centers the 100-pixel-wide sprite; a buffer width of 320 gives x = 110.
        int x = (GameEngine.getBufferWidth() / 2) - (100 / 2);
        GameEngine.drawBitmap(body, x, 280, paint1);
        // alternate between the two frames every 8 ticks
        if (((GameEngine.tickCount / 8) % 2) != 0) {
            // Ticks 8..15 give an odd quotient and show eyes2; ticks 0..7 and 16..23 show back,
            // matching saved frames 1 and 0.
            GameEngine.drawBitmap(eyes2, x, 280, paint2);
        }
        else {
            GameEngine.drawBitmap(back, x, 280, paint2);
        }
        GameEngine.drawBitmap(onTop, x, 280, paint2);
        GameEngine.drawBitmap(head, x, 280, paint1);
        GameEngine.drawBitmap(arms, x, 280, paint1);
        GameEngine.drawBitmap(legs, x, 280, paint1);
        // The controls and labels are drawn after the sprite so they sit on top; each label's y is
        // 30 below the top of its slider row or selector box.
        redSlider.onRender();
        greenSlider.onRender();
        blueSlider.onRender();
        selectorFirst.onRender();
        selectorSecond.onRender();
        GameEngine.drawText(redLabel, 12, 180, labelPaint);
        GameEngine.drawText(greenLabel, 12, 220, labelPaint);
        GameEngine.drawText(blueLabel, 12, 260, labelPaint);
        GameEngine.drawText(tailLabel, 12, 80, labelPaint);
        GameEngine.drawText(bodyLabel, 12, 130, labelPaint);
        saveButton.onRender();
        restoreButton.onRender();
    }

}
