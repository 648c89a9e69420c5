package com.renriren.story.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Top icon bar that the story views draw on their own canvas, in design units: exit at the left,
 * sound toggle and replay-line at the right. A press is tracked from beginPress to endPress and
 * counts only when it is released on the icon it started on.
 */
public final class StoryIconBar {
    public static final int NONE = 0;
    public static final int EXIT = 1;
    public static final int SOUND = 2;
    public static final int REPLAY = 3;

    private static final float RADIUS = 24f;
    private static final float MARGIN = 14f;
    private static final float TOP = 16f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pressedIcon = NONE;
    private boolean pressInside;

    public void draw(Canvas canvas, float width, boolean soundOn) {
        drawIcon(canvas, EXIT, width, 0xFFE57373, "退出");
        drawIcon(canvas, SOUND, width, soundOn ? 0xFF66BB6A : 0xFF9E9E9E, soundOn ? "声音" : "静音");
        drawIcon(canvas, REPLAY, width, 0xFF42A5F5, "重播");
    }

    /** Returns true when the press starts on an icon; the caller then owns the gesture. */
    public boolean beginPress(float x, float y, float width) {
        pressedIcon = iconAt(x, y, width);
        pressInside = pressedIcon != NONE;
        return pressedIcon != NONE;
    }

    public void updatePressTarget(float x, float y, float width) {
        if (pressedIcon != NONE) pressInside = iconAt(x, y, width) == pressedIcon;
    }

    /** 1 = exit, 2 = toggle sound, 3 = replay line, 0 = released elsewhere. */
    public int endPress(float x, float y, float width) {
        int action = pressedIcon != NONE && iconAt(x, y, width) == pressedIcon ? pressedIcon : NONE;
        reset();
        return action;
    }

    public boolean isPressed() {
        return pressedIcon != NONE;
    }

    public void reset() {
        pressedIcon = NONE;
        pressInside = false;
    }

    private float centerX(int icon, float width) {
        if (icon == EXIT) return MARGIN + RADIUS;
        if (icon == SOUND) return width - MARGIN - RADIUS * 3f - 10f;
        return width - MARGIN - RADIUS;
    }

    private int iconAt(float x, float y, float width) {
        for (int icon = EXIT; icon <= REPLAY; icon++) {
            float dx = x - centerX(icon, width);
            float dy = y - (TOP + RADIUS);
            if (dx * dx + dy * dy <= (RADIUS + 6f) * (RADIUS + 6f)) return icon;
        }
        return NONE;
    }

    private void drawIcon(Canvas canvas, int icon, float width, int color, String label) {
        float cx = centerX(icon, width);
        float cy = TOP + RADIUS;
        boolean down = pressedIcon == icon && pressInside;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(down ? 0xFF5D4037 : color);
        canvas.drawCircle(cx, cy, down ? RADIUS * 0.92f : RADIUS, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(15f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, cx, cy + 5f, paint);
    }
}
