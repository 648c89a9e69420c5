/*
 * Draws a shell-shaped hat over a head, but only while the progress store reports "shell_hat" as
 * worn. The hat is built in a design space 205 units across, scaled to headSize around the given
 * centre. The hit test runs the same mapping backwards, so touches line up with the drawn shape.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class ShellHatDrawer {
    private ShellHatDrawer() {
    }

    static void drawShellHat(Canvas canvas, ProgressStore progress, float centerX, float centerY, float headSize) {
        if (!progress.isAccessoryWorn("shell_hat")) {
            return;
        }
        canvas.save();
        canvas.translate(centerX, centerY);
        float s = headSize / 205f;
        canvas.scale(s, s);
        // This shift of 10 design units is undone by the +10f in hitTestShellHat; the two must
        // change together.
        canvas.translate(0, -10f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        path.moveTo(-36, -35);
        path.cubicTo(-44, -67, -25, -76, 0, -75);
        path.cubicTo(27, -78, 47, -58, 36, -35);
        path.close();
        // The fill uses the colour stored for the worn hat, with 0xFFFFD9B6 as the fallback.
        paint.setColor(progress.getWearColor("shell_hat", 0xFFFFD9B6));
        canvas.drawPath(path, paint);
        paint.setColor(0xFFDCAB96);
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(0, -36, i * 14, -64, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xABFFFFFF);
        canvas.drawOval(-23, -70, -4, -61, paint);
        canvas.restore();
    }

    /**
     * Maps a touch back into design units by removing the centre, dividing by the scale and adding
     * 10 to undo the upward shift. It then checks a rectangle that roughly bounds the shell
     * outline, x -43..43 and y -81..-30.
     */
    static boolean hitTestShellHat(float localX, float localY, float centerX, float centerY, float headSize) {
        float s = headSize / 205f;
        float shellX = (localX - centerX) / s;
        float shellY = (localY - centerY) / s + 10f;
        return shellX > -43 && shellX < 43 && shellY > -81 && shellY < -30;
    }
}
