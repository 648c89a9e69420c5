/*
 * Draws an animated character whose body comes from a stroke stored in StoryLetterStore.
 * updateShape turns the stored points into paths and caches the body bounds, fill color and mood.
 * drawCharacter fits the cached bounds into the requested size and paints limbs, body, eyes,
 * mouth, cheeks and an optional count badge, all moved by frame. The constructor calls updateShape
 * once, so callers must call it again after the store changes the points, color or mood. The brush
 * and the revived-letter count are still read from the store on every draw.
 */
package com.renriren.story.letter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class PreviewRenderer {
    private final StoryLetterStore data;
    /**
     * One Paint is shared by every drawing step, and preparePaint resets it before each color so
     * stroke, text and cap settings from an earlier step don't carry over.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final Path highlight = new Path();
    private final Path mouthPath = new Path();
    /**
     * Bounds of the raw stroke, used to place and shrink the highlight when the oval stands in for
     * the body.
     */
    private final RectF shapeBounds = new RectF();
    /**
     * Bounds of the body outline, either the closed stroke or the oval; all body, face and limb
     * positions are measured from it.
     */
    private final RectF bounds = new RectF();
    /**
     * False when the store holds fewer than three points, in which case drawCharacter draws
     * nothing.
     */
    private boolean valid;
    private boolean compact;
    private int fillColor;
    private int mood;

    public PreviewRenderer(StoryLetterStore data) {
        this.data = data;
        updateShape();
    }

    public void draw(Canvas canvas, float centerX, float centerY, float size, float frame, boolean active, boolean pixel) {
        drawCharacter(canvas, centerX, centerY, size, frame, active, pixel, true);
    }

    public void drawCharacter(Canvas canvas, float centerX, float centerY, float size, float frame, boolean active, boolean pixel, boolean showNumber) {
        if (!valid) return;
        float shapeWidth = Math.max(1f, bounds.width());
        float shapeHeight = Math.max(1f, bounds.height());
        // The larger side of the body is fitted to 84% of size. For the 130 by 146 default oval
        // and a size of 100, that gives 100 / 146 * 0.84, about 0.575.
        float fitScale = size / Math.max(shapeWidth, shapeHeight) * 0.84f;
        float floatingY = (float) Math.sin(frame * (active ? 9f : 2.2f)) * (active ? 2.9f : 1.5f);
        canvas.save();
        // The anchor is raised by about half the size and bobs with floatingY. Unless pixel is
        // set, the drawing is mirrored horizontally, and the shape is then scaled and centred on
        // its own bounds.
        canvas.translate(centerX, centerY - size * 0.49f + floatingY);
        if (!pixel) canvas.scale(-1f, 1f);
        canvas.scale(fitScale, fitScale);
        canvas.translate(-bounds.centerX(), -bounds.centerY());
        float left = bounds.left;
        float right = bounds.right;
        float top = bounds.top;
        float bottom = bounds.bottom;
        float shapeCenterX = bounds.centerX();
        float shapeCenterY = bounds.centerY();
        // These minimums are applied only after fitScale is computed, so a very small shape still
        // fits the area but gets limbs and features sized as if it were 35 units across.
        shapeWidth = Math.max(35f, shapeWidth);
        shapeHeight = Math.max(35f, shapeHeight);

        preparePaint(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(4f, shapeWidth * 0.072f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        float walkY = (float) Math.sin(frame * (active ? 11.0 : 2.4));
        float legSwing = walkY * 4f;
        // Legs start 4 units above the bottom edge and reach 17% of the height below it. legSwing
        // moves the two feet in opposite directions to suggest walking.
        canvas.drawLine(shapeCenterX - shapeWidth * 0.2f, bottom - 4f, shapeCenterX - shapeWidth * 0.22f + legSwing, bottom + shapeHeight * 0.17f, paint);
        canvas.drawLine(shapeCenterX + shapeWidth * 0.2f, bottom - 4f, shapeCenterX + shapeWidth * 0.2f - legSwing, bottom + shapeHeight * 0.17f, paint);
        canvas.drawLine(left + 4f, shapeCenterY + shapeHeight * 0.1f, left - shapeWidth * 0.18f, shapeCenterY + shapeHeight * 0.17f + walkY * 2f, paint);
        canvas.drawLine(right - 4f, shapeCenterY + shapeHeight * 0.1f, right + shapeWidth * 0.18f, shapeCenterY + shapeHeight * 0.08f - walkY * 2f, paint);

        // With brush 1, a translucent, wider pink stroke is painted behind the body as a glow.
        if (data.getMonsterBrush() == 1) {
            preparePaint(0x88F8A2DA);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(6f, shapeWidth * 0.11f));
            canvas.drawPath(outline, paint);
        }

        preparePaint(fillColor);
        canvas.drawPath(outline, paint);
        // When the oval replaced the stroke, the stroke itself is drawn inside the body, shrunk so
        // its larger side is at most 32 units. The stroke width is divided by lineScale so it
        // stays about 4.5 units after scaling; an 80 by 20 stroke gives a lineScale of 0.4 and a
        // width of 11.25.
        if (compact && shapeBounds.width() + shapeBounds.height() > 2f) {
            float lineScale = Math.min(1f, 32f / Math.max(1f, Math.max(shapeBounds.width(), shapeBounds.height())));
            canvas.save();
            canvas.translate(shapeCenterX, shapeCenterY + shapeHeight * 0.32f);
            canvas.scale(lineScale, lineScale);
            canvas.translate(-shapeBounds.centerX(), -shapeBounds.centerY());
            preparePaint(0xBFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(Math.max(5f, 4.5f / lineScale));
            canvas.drawPath(highlight, paint);
            canvas.restore();
        }
        preparePaint(fillColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, shapeWidth * 0.025f));
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(outline, paint);
        paint.setStyle(Paint.Style.FILL);

        float eyeY = top + shapeHeight * 0.39f;
        float eyeOffsetX = shapeWidth * 0.17f;
        float eyeWidth = shapeWidth * 0.13f;
        float eyeHeight = Math.min(eyeWidth, shapeHeight * 0.13f);
        // Both eyes drop to 13% height during the last 0.23 of each 4.9 frame period. The right
        // eye also winks between 4.5 and 4.8 of a 6.1 period.
        float baseBlink = (frame % 4.9f) > 4.67f ? 0.13f : 1f;
        for (int side = -1; side <= 1; side += 2) {
            float eyeX = shapeCenterX + side * eyeOffsetX;
            float blink = baseBlink;
            if (side > 0) {
                float winkPhase = frame % 6.1f;
                if (winkPhase > 4.5f && winkPhase < 4.8f) blink = 0.14f;
            }
            preparePaint(0xFFFFFFFF);
            canvas.drawOval(eyeX - eyeHeight, eyeY - eyeHeight * blink, eyeX + eyeHeight, eyeY + eyeHeight * blink, paint);
            // Shifts the iris and pupil sideways by up to 13% of eyeHeight, so the eyes drift
            // slowly.
            float sclera = (float) Math.sin(frame * 0.8f) * eyeHeight * 0.13f;
            preparePaint(0xFF6683B0);
            canvas.drawOval(eyeX - eyeHeight * 0.54f + sclera, eyeY - eyeHeight * 0.72f * blink, eyeX + eyeHeight * 0.54f + sclera, eyeY + eyeHeight * 0.65f * blink, paint);
            preparePaint(0xFF282A43);
            canvas.drawOval(eyeX - eyeHeight * 0.33f + sclera, eyeY - eyeHeight * 0.57f * blink, eyeX + eyeHeight * 0.35f + sclera, eyeY + eyeHeight * 0.52f * blink, paint);
            // The shine dots are skipped while the eye is nearly shut.
            if (blink > 0.3f) {
                preparePaint(0xFFFFFFFF);
                canvas.drawCircle(eyeX - eyeHeight * 0.16f + sclera, eyeY - eyeHeight * 0.29f, eyeHeight * 0.24f, paint);
                canvas.drawCircle(eyeX + eyeHeight * 0.22f + sclera, eyeY + eyeHeight * 0.21f, eyeHeight * 0.1f, paint);
            }
        }

        float smile = (float) Math.sin(frame * (active ? 6.5f : 2.1f));
        Path happyLine = new Path();
        float mouthY = shapeCenterY + shapeHeight * 0.16f;
        happyLine.moveTo(shapeCenterX - shapeWidth * 0.11f, mouthY);
        // The control point swings between 23% and 35% of the height below the centre, so the
        // smile deepens and flattens over time.
        happyLine.quadTo(shapeCenterX, shapeCenterY + shapeHeight * (0.29f + smile * 0.06f), shapeCenterX + shapeWidth * 0.11f, mouthY);
        preparePaint(0xFF9E5668);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, shapeWidth * 0.027f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(happyLine, paint);
        paint.setStyle(Paint.Style.FILL);

        preparePaint(0x66F18E98);
        float cheekDx = eyeHeight * 0.9f;
        float cheekY = shapeCenterY + shapeHeight * 0.18f;
        canvas.drawCircle(shapeCenterX - eyeOffsetX - cheekDx, cheekY, shapeWidth * 0.055f, paint);
        canvas.drawCircle(shapeCenterX + eyeOffsetX + cheekDx, cheekY, shapeWidth * 0.055f, paint);

        // The badge sits just past the right edge of the body, level with the mouth.
        float badgeCenterX = right + shapeWidth * 0.045f;
        if (showNumber) {
            preparePaint(0xFF6D9DDD);
            canvas.drawRoundRect(badgeCenterX - shapeWidth * 0.12f, mouthY - shapeHeight * 0.06f, badgeCenterX + shapeWidth * 0.16f, mouthY + shapeHeight * 0.23f, 7f, 7f, paint);
            preparePaint(0xFFF6D27A);
            canvas.drawCircle(badgeCenterX + shapeWidth * 0.015f, mouthY + shapeHeight * 0.075f, shapeWidth * 0.065f, paint);
            preparePaint(0xFFFFFFFF);
            paint.setTextSize(Math.max(9f, eyeWidth));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
            canvas.save();
            // Mirrors the text back around its own x so the digits still read correctly when the
            // whole canvas is mirrored.
            if (!pixel) canvas.scale(-1f, 1f, badgeCenterX + shapeWidth * 0.015f, 0f);
            canvas.drawText(String.valueOf(data.countRevivedLetters()), badgeCenterX + shapeWidth * 0.015f, mouthY + shapeHeight * 0.11f, paint);
            canvas.restore();
            // Adds a soft yellow glow over the badge once at least one letter is counted.
            if (data.countRevivedLetters() >= 1) {
                preparePaint(0xBFFFF3A1);
                canvas.drawCircle(badgeCenterX + shapeWidth * 0.02f, mouthY + shapeHeight * 0.075f, shapeWidth * 0.115f, paint);
            }
        }

        // Extra parts are drawn in the same shape coordinates, before the outer restore, using the
        // same legSwing so they move with the legs.
        LetterIconDrawer.drawIconPartsOffset(canvas, bounds, frame, mood, legSwing);
        canvas.restore();
    }

    public void updateShape() {
        mood = data.getOutfitMask();
        List<float[]> source = data.getMonsterPoints();
        valid = source.size() >= 3;
        outline.reset();
        highlight.reset();
        compact = false;
        if (!valid) return;
        float height = data.getMonsterCanvasHeight();
        // Point x values are scaled by 420 and y values by the store's canvas height, turning the
        // stored coordinates into shape units.
        highlight.moveTo(source.get(0)[0] * 420f, source.get(0)[1] * height);
        for (int i = 1; i < source.size(); i++) {
            highlight.lineTo(source.get(i)[0] * 420f, source.get(i)[1] * height);
        }
        highlight.computeBounds(shapeBounds, true);
        float drawnWidth = shapeBounds.width();
        float drawnHeight = shapeBounds.height();
        float maxDimension = Math.max(drawnWidth, drawnHeight);
        float minDimension = Math.min(drawnWidth, drawnHeight);
        // Too small or too thin strokes get a default oval body instead
        compact = maxDimension < 64f || minDimension < 24f || (minDimension / Math.max(maxDimension, 1f)) < 0.25f;
        // For example, a 200 by 40 stroke passes the 64 and 24 minimums, but its ratio of 0.2 is
        // below 0.25, so it gets the oval.
        if (compact) {
            float centerX = shapeBounds.centerX();
            float centerY = shapeBounds.centerY();
            // The default body is a fixed 130 by 146 oval centred on the stroke's own centre, so
            // the character keeps the stroke's position.
            outline.addOval(new RectF(centerX - 65f, centerY - 73f, centerX + 65f, centerY + 73f), Path.Direction.CW);
        } else {
            outline.set(highlight);
            // Closing the path joins the last point to the first so the body can be filled.
            outline.close();
        }
        outline.computeBounds(bounds, true);
        fillColor = data.getMonsterColor();
        float width = bounds.width();
        float bodyHeight = bounds.height();
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        mouthPath.reset();
        mouthPath.moveTo(centerX - width * 0.11f, centerY + bodyHeight * 0.16f);
        mouthPath.quadTo(centerX, centerY + bodyHeight * 0.33f, centerX + width * 0.11f, centerY + bodyHeight * 0.16f);
    }

    /**
     * reset clears every setting on the Paint, including stroke width, caps, joins and text size,
     * so each caller sets only what it needs on top of an antialiased fill.
     */
    private void preparePaint(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }
}
