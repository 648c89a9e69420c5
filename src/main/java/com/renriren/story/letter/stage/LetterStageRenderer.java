/*
 * Draws one stage of a side-scrolling story scene onto an Android Canvas, in design units 420 wide
 * and sceneHeight tall. The host pushes layout with updateState, and subclasses implement
 * renderFrame by combining the protected helpers here: sky and weather, terrain bands, props, the
 * character at x=1840 and the player or guide at x=78. Most vertical placement comes from
 * getGroundY, and StageBoard receives that same function so slot drawing and tap hit-testing
 * follow the same ground curve. All helpers share one Paint and one Path, so each fill or stroke
 * first resets the paint through setFillColor or applyStroke.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;

import com.renriren.story.letter.ColorPalette;
import com.renriren.story.letter.StoryLetterStore;
import com.renriren.story.letter.MascotDrawer;

/** Base class that draws a stage's scenery and handles taps on its slots. */
public abstract class LetterStageRenderer {

    /**
     * Width of the visible window in design units. isVisible and the culling loops treat scrollX
     * to scrollX + DESIGN_WIDTH as on screen, and the sky rectangle spans 0 to this width.
     */
    protected static final float DESIGN_WIDTH = 420f;
    protected static final float TRACK_LENGTH = 1910f;
    protected static final float SCENE_LENGTH = 1408f;
    /**
     * Single paint shared by every helper. Each helper sets color, style and stroke width through
     * setFillColor or applyStroke before drawing, so no helper depends on what the previous one
     * left behind for those fields.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path reused by many helpers; each one resets it before building a shape, so a helper
     * must finish drawing its path before calling another helper that also uses this field.
     */
    protected final Path path = new Path();
    /**
     * Height of the scene in pixels. Ground, hills, head and slot positions are fractions of it,
     * so updateState has to set it before drawing for positions to match the view.
     */
    protected float sceneHeight = 840f;
    /**
     * Horizontal scroll offset in design units. It drives culling through isVisible and the
     * parallax drift of rain and clouds in the sky.
     */
    protected float scrollX;
    /**
     * Horizontal position used by getHeadY to find the ground under the head, by drawProgress for
     * slot placement, and as the centre of the revival bursts.
     */
    protected float anchorX;
    /**
     * Uptime in milliseconds when the revival started. A value of zero or less turns off the timed
     * burst, petal and leaf effects.
     */
    protected long startTime;
    /**
     * Last point passed to setTouchPoint; hasTouch records that a point has been set at least
     * once.
     */
    protected float touchX;
    protected float touchY;
    /**
     * Chooses the sign of the horizontal offset in MascotDrawer.offsetBy and the direction the
     * petals drift in drawMeadow.
     */
    protected boolean facingRight = true;
    /**
     * Reference time for the bobbing head height of stage 1, measured on the same uptime clock as
     * SystemClock.uptimeMillis.
     */
    protected final long createdTime = SystemClock.uptimeMillis();
    protected float phase = -1f;
    protected final int stageIndex;
    protected final StoryLetterStore model;
    /**
     * Slot layout for this stage. It is used for tap hit-testing, for recording taps on slots and
     * for drawing the slots, and each call receives getGroundY so the regions follow the ground.
     */
    private final StageBoard hitRegions;
    protected boolean hasTouch;
    /**
     * Values that drawProgress uses in place of the MascotDrawer results. hasOverride is only ever
     * set to true in this class, so after the first setOverride call the computed values stop
     * being used.
     */
    private float overrideLift;
    private float overrideSize;
    private boolean hasOverride;
    protected LinearGradient skyGradient;

    /**
     * Keeps the store and stage index, and builds the StageBoard for the same index so hit regions
     * and drawing agree with the model.
     */
    protected LetterStageRenderer(StoryLetterStore model, int stageIndex) {
        this.model = model;
        this.stageIndex = stageIndex;
        this.hitRegions = new StageBoard(stageIndex);
    }

    /**
     * Draws one full frame. timeSeconds is the animation clock that all sway, bob and spark
     * motions in the helpers are based on.
     */
    public abstract void renderFrame(Canvas canvas, float timeSeconds);

    /**
     * Copies the host's current layout into the fields read by every draw and hit-test method.
     * Values take effect on the next call, so the host should call this before renderFrame,
     * hitTest or onTouch whenever the view size, scroll or facing direction changes.
     */
    public final void updateState(
            float sceneHeightPx,
            float scrollXDp,
            float anchorXDp,
            long revivalStartTime,
            boolean isFacingRight
    ) {
        sceneHeight = sceneHeightPx;
        scrollX = scrollXDp;
        anchorX = anchorXDp;
        startTime = revivalStartTime;
        facingRight = isFacingRight;
    }

    /**
     * Stores the touch location and sets hasTouch.
     */
    public final void setTouchPoint(float x, float y) {
        touchX = x;
        touchY = y;
        hasTouch = true;
    }

    /**
     * A tap counts only after the stage is revived. The && short-circuits, so the board is not
     * asked about slots before that, and getGroundY is passed so the regions sit at the current
     * ground height.
     */
    public final boolean hitTest(float x, float y) {
        return model.isRevived(stageIndex) && hitRegions.hasSlotAt(x, y, this::getGroundY);
    }

    /**
     * Ignores taps until the stage is revived, then lets the board choose the slot under the
     * point.
     */
    public final void onTouch(float x, float y) {
        if (!model.isRevived(stageIndex)) return;
        // tryHit returns a slot index, or a negative value when no slot is at the point.
        int slot = hitRegions.tryHit(x, y, this::getGroundY);
        // Only a real slot hit is recorded in the store, so a tap on empty ground changes nothing
        // in the model.
        if (slot >= 0) model.recordAdultFood(stageIndex, slot);
    }

    /**
     * Fixes the lift and size that drawProgress will use instead of the values derived from the
     * mascot position.
     */
    public final void setOverride(float liftPx, float size) {
        overrideLift = liftPx;
        overrideSize = size;
        hasOverride = true;
    }

    /**
     * Draws the slot markers once the stage is revived. The lift is 35% of the scene height,
     * capped at 225: with sceneHeight 840 the product 294 is cut to 225, while 600 gives 210.
     */
    public final void drawProgress(Canvas canvas, float timeSeconds) {
        if (!model.isRevived(stageIndex)) return;
        float lift = Math.min(225f, sceneHeight * 0.35f);
        // Without an override, the drop level comes from the anchor position, lift and facing
        // direction through MascotDrawer.offsetBy.
        float dropLevel = hasOverride
                ? overrideLift
                : MascotDrawer.offsetBy(anchorX, lift, facingRight);
        // Without an override, the gap width is derived from the head height and the lift.
        float gapWidth = hasOverride
                ? overrideSize
                : MascotDrawer.shiftDown(getHeadY(), lift);
        // The board draws the slots relative to the scrolled view, the anchor and the head height,
        // and uses getGroundY for per-slot ground positions.
        hitRegions.drawSlots(
                canvas,
                timeSeconds,
                scrollX,
                anchorX,
                getHeadY(),
                dropLevel,
                gapWidth,
                this::getGroundY
        );
    }

    /**
     * Head height differs by stage. Stages 0 and 1 use fixed fractions of the scene height (stage
     * 0 with height 840 gives 751.8). The other stages are measured from the ground under anchorX,
     * where a positive offset moves the head down the screen, and the default is 5 below the
     * ground.
     */
    protected final float getHeadY() {
        if (stageIndex == 0) return sceneHeight * 0.895f;
        // Stage 1 bobs by up to 9 pixels on the uptime clock instead of timeSeconds. The period is
        // 2π/0.0031, about 2027 ms, and it starts at the centre height when the renderer is
        // created.
        if (stageIndex == 1)
            return sceneHeight * 0.65f + (float) Math.sin((
                    SystemClock.uptimeMillis() - createdTime) * 0.0031f) * 9f;
        if (stageIndex == 4) return getGroundY(anchorX) + 19f;
        if (stageIndex == 5) return getGroundY(anchorX) + 22f;
        if (stageIndex == 6) return getGroundY(anchorX) + 17f;
        if (stageIndex == 7) return getGroundY(anchorX) + 13f;
        // These are the rain stages in drawBackground and drawStage; there the head sits 17 above
        // the ground line.
        if (stageIndex == 9 || stageIndex == 13 || stageIndex == 20)
            return getGroundY(anchorX) - 17f;
        if (stageIndex == 21) return getGroundY(anchorX) - 36f;
        return getGroundY(anchorX) + 5f;
    }

    /** Vertical position of a slot; slots 0-2 form the upper row, the rest the lower one. */
    protected final float getSlotY(int slot, float x) {
        // Integer division puts slots 0-2 in row 0. Every other slot, including any index of 6 or
        // more, takes the lower-row branch, because only row == 0 is tested.
        int row = slot / 3;
        // Stages 0 and 1 place the rows at fixed fractions of the height; stage 0 with height 840
        // puts slot 4 at 0.925 × 840 = 777.
        if (stageIndex == 0) return sceneHeight * (row == 0 ? 0.824f : 0.925f);
        if (stageIndex == 1) return sceneHeight * (row == 0 ? 0.51f : 0.638f);
        // Stage 5 spreads the rows further apart: 109 above and 104 below the ground, compared
        // with 74 above and 4 below on other stages.
        if (stageIndex == 5) return getGroundY(x) + (row == 0 ? -109f : 104f);
        return getGroundY(x) + (row == 0 ? -74f : 4f);
    }

    /**
     * Reads the horizontal layout position that the store keeps for this stage and layout index.
     */
    protected final float getProgress(int layoutIndex) {
        return model.getLayoutX(stageIndex, layoutIndex);
    }

    /**
     * Draws only the sky layer; terrain and characters come from the other draw methods.
     */
    public final void draw(Canvas canvas, float timeSeconds) {
        drawBackground(canvas, timeSeconds);
    }

    /**
     * Paints the sky gradient, the sun and then the night stars, the rain or the clouds. Both
     * color tables have 26 entries, so stageIndex must be in 0-25 or the array lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    protected final void drawBackground(Canvas canvas, float timeSeconds) {
        int[] top = new int[]{
                -1509377, -2033156, -5423, -1641217, -3151646,
                -3413258, -4201478, -4595974, -6758189, -8861204,
                -8299, -1196165, -3872856, -7611689, -9335,
                -2625537, -1122398, -7418379, -5774093, -14140567,
                -9188135, -4331521, -15258534, -796248, -5780247,
                -4332305
        };
        int[] bottom = new int[]{
                -2340, -1050160, -4919, -529205, -3479874,
                -2627162, -666466, -2034228, -11817083, -13210717,
                -4683, -2840739, -6699134, -10969685, -538499,
                -6301712, -4138331, -4856335, -9193263, -12100222,
                -13199187, -6567199, -13547143, -1786745, -3285011,
                -465490
        };
        // setFillColor clears any earlier shader and selects FILL style. The gradient set next
        // then replaces the color for this rectangle only.
        setFillColor(top[stageIndex]);
        // Vertical gradient from the top of the view to sceneHeight. CLAMP holds the end colors
        // beyond that range.
        paint.setShader(new LinearGradient(
                0f, 0f, 0f, sceneHeight,
                top[stageIndex], bottom[stageIndex], Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0f, 0f, DESIGN_WIDTH, sceneHeight, paint);
        // Removes the gradient so later fills use their own solid colors.
        paint.setShader(null);
        boolean night = stageIndex == 19 || stageIndex == 22;
        boolean rain = stageIndex == 9 || stageIndex == 13 || stageIndex == 20;
        // Night stages and stage 2 each use their own sun color; every other stage shares the last
        // one.
        int sun = night
                ? -2876
                : stageIndex == 2
                ? -270949
                : -4922;
        // The sun sits at a fixed view position that does not move with scrollX, and it is smaller
        // at night (radius 31 instead of 39).
        fillCircle(
                canvas,
                sun,
                327f,
                143f,
                night ? 31f : 39f
        );
        // Places 25 stars by fixed arithmetic, so the pattern is the same every frame and does not
        // flicker. For star 5: x = (485 + 33) % 420 = 98, y = 305 % 210 + 60 = 155, radius 5 % 3 +
        // 1.5 = 3.5.
        if (night)
            for (int star = 0; star < 25; star++)
                fillCircle(
                        canvas,
                        -855640877,
                        (star * 97 + 33) % 420,
                        star * 61 % 210 + 60,
                        star % 3 + 1.5f
                );
        if (rain) {
            for (int drop = 0; drop < 27; drop++) {
                // Drops drift at 12% of the scroll speed for parallax. With drop 3 and scrollX
                // 1000: 261 - 120 = 141.
                float x = drop * 87f - scrollX * 0.12f;
                // Wraps positions into a 480-wide band, a bit wider than the 420 view. Java's %
                // keeps the sign of the dividend, so the next line moves negative remainders into
                // 0-480.
                x %= 480f;
                if (x < 0) x += 480f;
                fillCircle(
                        canvas,
                        1725497343,
                        x,
                        sceneHeight * 0.21f + drop % 7 * 49
                                + (float) Math.sin(timeSeconds + drop) * 5f,
                        2 + drop % 4 * 2
                );
            }
            // Rain stages return here, so they get no clouds.
            return;
        }
        for (int cloud = 0; cloud < 4; cloud++) {
            // Clouds drift at 14% of the scroll speed and repeat every 660. With cloud 0 and
            // scrollX 1000: 55 - 140 = -85, and -85 % 660 stays -85.
            float x = (55 + cloud * 168 - scrollX * 0.14f) % 660f;
            // Values from -75 to 0 are left in place so a cloud can hang off the left edge. Below
            // -75, -85 becomes 575 and the cloud re-enters from the right.
            if (x < -75f) x += 660f;
            // Clouds alternate between heights 97 and 171 and drift slowly by up to 4 pixels.
            float y = 97f + cloud % 2 * 74
                    + (float) Math.sin(timeSeconds * 0.16f + cloud) * 4f;
            fillEllipse(canvas, -905969665, x, y, 42f, 13f);
            fillCircle(canvas, -553648129, x - 18f, y - 10f, 19f);
            fillCircle(canvas, -436207617, x + 13f, y - 17f, 23f);
        }
    }

    /**
     * Fills a five-point pennant shape around centerX using the shared path. Only the second point
     * depends on variant: variant % 3 puts it 27, 35 or 43 above y.
     */
    protected final void drawBanner(
            Canvas canvas,
            float centerX,
            float y,
            int color,
            int variant
    ) {
        path.reset();
        path.moveTo(centerX - 66f, y);
        path.lineTo(centerX - 50f, y - 27f - variant % 3 * 8);
        path.lineTo(centerX - 11f, y - 44f);
        path.lineTo(centerX + 38f, y - 16f);
        path.lineTo(centerX + 73f, y);
        path.close();
        setFillColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the standing character shared by drawFigure (ringTail false) and drawPlayer (ringTail
     * true). ringTail shifts the bounce phase by 1.3 and raises the glow blended into the belly
     * from 8% to 18%. revived switches the three body layers between palette colors from this
     * stage's ColorPalette and fixed colors, and turns the moving highlights and sparks on or off.
     */
    private void drawCharacter(
            Canvas canvas,
            float centerX,
            float baseY,
            boolean ringTail,
            boolean revived,
            float timeSeconds
    ) {
        ColorPalette palette = ColorPalette.forIndex(stageIndex);
        // A shared sine wave drives the highlight sway and the eye bob, so the parts move
        // together.
        float bounce = (float) Math.sin(1.9f * timeSeconds + (
                ringTail
                        ? 0f
                        : 1.3f
        ));
        int belly = ColorPalette.blend(
                palette.fill,
                palette.glow,
                ringTail
                        ? 0.18f
                        : 0.08f
        );
        int outline = palette.outline;
        int light = palette.glow;
        canvas.save();
        fillEllipse(
                canvas,
                ColorPalette.withAlpha(outline, 65),
                centerX,
                baseY + 4f,
                57f,
                10f
        );
        // Outer arch 96 wide with straight sides and a cubic top. With both control points at
        // baseY-186 and both ends at baseY-109, the apex at t = 0.5 is 0.25 × -109 + 0.75 × -186,
        // so it sits at baseY-166.75.
        Path skin = new Path();
        skin.moveTo(centerX - 48f, baseY + 3f);
        skin.lineTo(centerX - 48f, baseY - 109f);
        skin.cubicTo(centerX - 48f, baseY - 186f, centerX + 48f, baseY - 186f,
                centerX + 48f, baseY - 109f);
        skin.lineTo(centerX + 48f, baseY + 3f);
        skin.close();
        setFillColor(revived ? outline : -7299939);
        canvas.drawPath(skin, paint);
        // Inner arch 82 wide drawn over the outer one, leaving a 7-pixel rim of the first layer
        // visible.
        Path body = new Path();
        body.moveTo(centerX - 41f, baseY - 3f);
        body.lineTo(centerX - 41f, baseY - 108f);
        body.cubicTo(centerX - 41f, baseY - 168f, centerX + 41f, baseY - 168f,
                centerX + 41f, baseY - 108f);
        body.lineTo(centerX + 41f, baseY - 3f);
        body.close();
        setFillColor(revived ? belly : -4668484);
        canvas.drawPath(body, paint);
        // Third, narrower arch 58 wide, stacked on top, giving three nested bands from the outer
        // edge inward.
        Path shadow = new Path();
        shadow.moveTo(centerX - 29f, baseY - 3f);
        shadow.lineTo(centerX - 29f, baseY - 106f);
        shadow.cubicTo(centerX - 29f, baseY - 150f, centerX + 29f, baseY - 150f,
                centerX + 29f, baseY - 106f);
        shadow.lineTo(centerX + 29f, baseY - 3f);
        shadow.close();
        setFillColor(revived ? palette.shadow : -6379097);
        canvas.drawPath(shadow, paint);
        // Highlights move with the bounce. The larger ellipse shifts 2 pixels per unit of bounce
        // and the white one 3, and the small dot rises and falls by up to 5.
        if (revived) {
            fillEllipse(
                    canvas,
                    ColorPalette.withAlpha(light, 145),
                    centerX + bounce * 2f,
                    baseY - 69f,
                    22f,
                    45f
            );
            fillEllipse(
                    canvas,
                    ColorPalette.withAlpha(-1, 92),
                    centerX - 7f + bounce * 3f,
                    baseY - 73f,
                    13f,
                    36f
            );
            fillCircle(
                    canvas,
                    -536870924,
                    centerX + 13f,
                    baseY - 94f + bounce * 5f,
                    4.8f
            );
        } else
            fillEllipse(
                    canvas,
                    1151182753,
                    centerX,
                    baseY - 71f,
                    17f,
                    39f
            );
        // Two vertical bars just outside the outer arch, followed by two short crosspieces above
        // them in the glow color.
        drawRoundedRect(
                canvas,
                outline,
                centerX - 52f,
                baseY - 119f,
                centerX - 39f,
                baseY + 2f,
                7f
        );
        drawRoundedRect(
                canvas,
                outline,
                centerX + 39f,
                baseY - 119f,
                centerX + 52f,
                baseY + 2f,
                7f
        );
        drawRoundedRect(
                canvas,
                light,
                centerX - 57f,
                baseY - 140f,
                centerX - 34f,
                baseY - 126f,
                7f
        );
        drawRoundedRect(
                canvas,
                light,
                centerX + 34f,
                baseY - 140f,
                centerX + 57f,
                baseY - 126f,
                7f
        );
        fillEllipse(
                canvas,
                light,
                centerX,
                baseY - 150f,
                35f,
                13f
        );
        // Round centre piece near the top, with a fixed small white dot offset up and to the left.
        fillCircle(
                canvas,
                revived
                        ? -8554
                        : -2237740,
                centerX,
                baseY - 153f,
                11f
        );
        fillCircle(
                canvas,
                -570425345,
                centerX - 3f,
                baseY - 156f,
                3.6f
        );
        // Putting revived in the loop condition skips all sparks for a figure that is not revived.
        // Three sparks trace a Lissajous-like path 44 wide and 26 tall, and their phases are 2.1
        // radians apart.
        for (int spark = 0; spark < 3 && revived; spark++) {
            float angle = 1.7f * timeSeconds + 2.1f * spark;
            float xPos = (float) Math.sin(angle) * 22f;
            float yPos = (float) Math.cos(angle * 0.8f) * 13f;
            fillCircle(
                    canvas,
                    ColorPalette.withAlpha(light, 187),
                    centerX + xPos,
                    baseY - 110f + yPos,
                    spark * 0.5f + 2.8f
            );
        }
        canvas.restore();
    }

    /**
     * Draws the stage's character in its revived or not-revived colors, using the figure bounce
     * phase.
     */
    protected final void drawFigure(
            Canvas canvas,
            float centerX,
            float baseY,
            boolean revived,
            float timeSeconds
    ) {
        drawCharacter(
                canvas,
                centerX,
                baseY,
                false,
                revived,
                timeSeconds
        );
    }

    /**
     * The player always uses the revived colors and the ringTail variant.
     */
    protected final void drawPlayer(
            Canvas canvas,
            float centerX,
            float baseY,
            float timeSeconds
    ) {
        drawCharacter(
                canvas,
                centerX,
                baseY,
                true,
                true,
                timeSeconds
        );
    }

    /**
     * Draws the start guide. It always uses palette 0 whatever the stage, and its pulse comes from
     * waveDrift, a sine of 2.2 rad/s.
     */
    protected final void drawGuide(
            Canvas canvas,
            float centerX,
            float baseY,
            float timeSeconds
    ) {
        ColorPalette palette = ColorPalette.forIndex(0);
        float waveDrift = (float) Math.sin(2.2f * timeSeconds);
        canvas.save();
        fillEllipse(
                canvas,
                1417831242,
                centerX,
                baseY + 7f,
                75f,
                13f
        );
        // side takes only -1 and 1, which builds two matching pillars 57 to each side of the
        // centre.
        for (int side = -1; side <= 1; side += 2) {
            float x = centerX + side * 57f;
            drawRoundedRect(
                    canvas,
                    -1857428,
                    x - 15f,
                    baseY - 160f,
                    x + 15f,
                    baseY + 3f,
                    14f
            );
            drawRoundedRect(
                    canvas,
                    -4656,
                    x - 10f,
                    baseY - 158f,
                    x + 10f,
                    baseY - 3f,
                    10f
            );
            // Four stripes on each pillar, 31 apart, starting 138 above the base.
            for (int line = 0; line < 4; line++)
                drawRoundedRect(
                        canvas,
                        -1057967709,
                        x - 10f,
                        baseY - 138f + line * 31,
                        x + 10f,
                        baseY - 126f + line * 31,
                        5f
                );
            fillCircle(
                    canvas,
                    -203866,
                    x,
                    baseY - 160f,
                    15f
            );
        }
        // The arch is stroked twice over the same top half (181° to 359°): first wide, then
        // narrower in the palette color on top, so a border shows on both sides.
        applyStroke(
                -5436,
                22f
        );
        canvas.drawArc(
                centerX - 65f,
                baseY - 217f,
                centerX + 65f,
                baseY - 87f,
                181f,
                178f,
                false,
                paint
        );
        applyStroke(
                palette.fill,
                14f
        );
        canvas.drawArc(
                centerX - 65f,
                baseY - 217f,
                centerX + 65f,
                baseY - 87f,
                181f,
                178f,
                false,
                paint
        );
        // applyStroke left the paint in STROKE mode. Switching back to FILL here keeps the spark
        // loop right, since fillCircle uses setFillColor as well.
        paint.setStyle(Paint.Style.FILL);
        fillEllipse(
                canvas,
                ColorPalette.withAlpha(palette.shadow, 98),
                centerX,
                baseY - 74f,
                waveDrift * 2f + 35f,
                61f
        );
        fillCircle(
                canvas,
                -1174406169,
                centerX,
                baseY - 96f,
                waveDrift * 2f + 26f
        );
        drawStar(
                canvas,
                centerX,
                baseY - 104f,
                21f,
                10f,
                -10886
        );
        drawRoundedRect(
                canvas,
                -200496,
                centerX - 35f,
                baseY - 202f,
                centerX + 35f,
                baseY - 175f,
                13f
        );
        drawLabel(
                canvas,
                "出发",
                centerX,
                baseY - 183f,
                18,
                palette.outline
        );
        // Seven sparks spaced 2π/7 apart orbit an ellipse of radius 69 by 61 at 1.1 rad/s;
        // even-numbered ones have radius 2.8 and odd-numbered ones 3.8.
        for (int spark = 0; spark < 7; spark++) {
            double angle = 1.1f * timeSeconds + spark * 6.28318f / 7f;
            fillCircle(canvas,
                    -1073744181,
                    centerX + (float) Math.cos(angle) * 69f,
                    baseY - 116f + (float) Math.sin(angle) * 61f,
                    spark % 2 + 2.8f);
        }
        canvas.restore();
    }

    /**
     * Draws the end character used on stage 25, with palette 25, an animated arch of rings, a gown
     * shape, a star and orbiting dots.
     */
    protected final void drawHeroine(
            Canvas canvas,
            float centerX,
            float baseY,
            float timeSeconds
    ) {
        ColorPalette palette = ColorPalette.forIndex(25);
        canvas.save();
        fillEllipse(
                canvas,
                1350661270,
                centerX,
                baseY + 8f,
                90f,
                15f
        );
        float halo = (float) Math.sin(timeSeconds * 2.0f);
        int[] ringColors = {
                -1010516, -15234, -530788, -5447502,
                -7681811, -3824921
        };
        for (int ring = 0; ring < ringColors.length; ring++) {
            applyStroke(ringColors[ring], 8.2f);
            // Each ring is narrower by 6 on each side, and its oval is lowered 6 at the top and 2
            // at the bottom. Ring 0 has half-width 87 and ring 5 has 57.
            float width = (174 - ring * 12) * 0.5f;
            canvas.drawArc(
                    centerX - width,
                    baseY - 215f + ring * 6f,
                    centerX + width,
                    baseY - 18f + ring * 2f,
                    183f,
                    174f,
                    false,
                    paint
            );
        }
        // Restores FILL after the ring strokes so the gown path is filled rather than outlined.
        paint.setStyle(Paint.Style.FILL);
        Path gown = new Path();
        gown.moveTo(centerX - 38f, baseY + 2f);
        gown.lineTo(centerX - 38f, baseY - 101f);
        gown.cubicTo(
                centerX - 38f,
                baseY - 164f,
                centerX + 38f,
                baseY - 164f,
                centerX + 38f,
                baseY - 101f
        );
        gown.lineTo(centerX + 38f, baseY + 2f);
        gown.close();
        setFillColor(ColorPalette.withAlpha(palette.glow, 220));
        canvas.drawPath(gown, paint);
        // The shadow panel's width pulses by up to 3 with halo, a sine of 2 rad/s.
        fillEllipse(
                canvas,
                ColorPalette.withAlpha(palette.shadow, 145),
                centerX,
                baseY - 59f,
                halo * 3f + 28f,
                58f
        );
        drawRoundedRect(
                canvas,
                palette.fill,
                centerX - 52f,
                baseY - 134f,
                centerX - 39f,
                baseY + 3f,
                7f
        );
        drawRoundedRect(
                canvas,
                palette.fill,
                centerX + 39f,
                baseY - 134f,
                centerX + 52f,
                baseY + 3f,
                7f
        );
        fillCircle(
                canvas,
                -4684,
                centerX,
                baseY - 187f,
                25f
        );
        drawStar(
                canvas,
                centerX,
                baseY - 188f,
                19f,
                9f,
                -476845
        );
        drawRoundedRect(
                canvas,
                -3619,
                centerX - 37f,
                baseY - 164f,
                centerX + 37f,
                baseY - 137f,
                13f
        );
        drawLabel(
                canvas,
                "终点",
                centerX,
                baseY - 145f,
                18,
                palette.outline
        );
        // Eleven dots orbit at 1.3 rad/s. The horizontal radius cycles through 63, 76 and 89 with
        // ribbon % 3, the vertical radius is fixed at 69, and even and odd dots alternate between
        // two colors.
        for (int ribbon = 0; ribbon < 11; ribbon++) {
            double angle = 1.3f * timeSeconds + ribbon * 6.283185f / 11f;
            float radius = 63f + ribbon % 3 * 13f;
            fillCircle(
                    canvas,
                    ribbon % 2 == 0
                            ? -570429252
                            : -855638017,
                    centerX + (float) Math.cos(angle) * radius,
                    baseY - 109f + (float) Math.sin(angle) * 69f,
                    3f + ribbon % 3
            );
        }
        canvas.restore();
    }

    /**
     * Draws a pair of eyes with a short vertical line under them. centerX is added to the phase so
     * neighbouring pairs move out of step; the ±5 oscillation times 0.3 moves the two ellipses
     * apart or together by up to 1.5 each.
     */
    protected final void drawEyes(
            Canvas canvas,
            float centerX,
            float baseY,
            float timeSeconds
    ) {
        float blink = (float) Math.sin(9.0f * timeSeconds + centerX) * 5f;
        float pupil = blink * 0.3f;
        fillEllipse(
                canvas,
                -1711279954,
                centerX - 6f - pupil,
                baseY - 5f,
                8f,
                6f
        );
        fillEllipse(
                canvas,
                -1711688757,
                centerX + 6f + pupil,
                baseY - 5f,
                8f,
                6f
        );
        drawStroke(
                canvas,
                -6452352,
                1.7f,
                centerX,
                baseY - 6f,
                centerX,
                baseY + 8f
        );
    }

    /**
     * Draws a signpost with a spinning wheel of four arms. It translates to (x, baseY) so all
     * coordinates are relative to the base, and the outer save/restore removes that translation
     * again.
     */
    protected final void drawSignpost(
            Canvas canvas,
            float x,
            float baseY,
            float timeSeconds
    ) {
        canvas.save();
        canvas.translate(x, baseY);
        drawRoundedRect(
                canvas,
                -661802,
                -41f,
                -159f,
                45f,
                0f,
                9f
        );
        path.reset();
        path.moveTo(-60f, -159f);
        path.lineTo(0f, -207f);
        path.lineTo(63f, -159f);
        path.close();
        setFillColor(-2121075);
        canvas.drawPath(path, paint);
        drawRoundedRect(
                canvas,
                -5647901,
                -15f,
                -88f,
                14f,
                -48f,
                5f
        );
        // A second save isolates the spin. The wheel hub sits at -151 and the wheel turns 37
        // degrees per second of timeSeconds.
        canvas.save();
        canvas.translate(0f, -151f);
        canvas.rotate(timeSeconds * 37f);
        for (int arm = 0; arm < 4; arm++) {
            // The rotation builds up over the loop, so the four arms end up 90 degrees apart.
            canvas.rotate(90f);
            drawRoundedRect(
                    canvas,
                    -133921,
                    -14f,
                    -87f,
                    13f,
                    -14f,
                    9f
            );
            drawStroke(
                    canvas,
                    -2242890,
                    2f,
                    0f,
                    -70f,
                    0f,
                    -22f
            );
        }
        // Removes the spin before the hub circle is drawn; the circle is round, so only its
        // position matters.
        canvas.restore();
        fillCircle(
                canvas,
                -536197,
                0f,
                -151f,
                10f
        );
        canvas.restore();
    }

    /**
     * Draws a small banner that rocks up to 8 degrees around (x, y). Adding x to the phase makes
     * banners at different positions rock out of step.
     */
    protected final void drawFlag(
            Canvas canvas,
            float x,
            float y,
            float timeSeconds
    ) {
        canvas.save();
        canvas.rotate(
                (float) Math.sin(timeSeconds * 2f + x) * 8f,
                x,
                y
        );
        drawRoundedRect(
                canvas,
                -20541,
                x - 17f,
                y - 11f,
                x + 17f,
                y + 10f,
                8f
        );
        fillCircle(
                canvas,
                2013265919,
                x - 6f,
                y - 5f,
                4f
        );
        path.reset();
        path.moveTo(x - 17f, y - 7f);
        path.lineTo(x - 27f, y - 13f);
        path.lineTo(x - 27f, y + 12f);
        path.lineTo(x - 17f, y + 7f);
        path.close();
        setFillColor(-269126);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 17f, y - 7f);
        path.lineTo(x + 28f, y - 13f);
        path.lineTo(x + 27f, y + 12f);
        path.lineTo(x + 17f, y + 7f);
        path.close();
        setFillColor(-269126);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Four posts 42 apart with a rail 25 above y. The rail is 126 long, three gaps of 42, so it
     * ends exactly at the last post.
     */
    protected final void drawRailing(Canvas canvas, float x, float y) {
        for (int post = 0; post < 4; post++) {
            float postX = x + post * 42;
            drawStroke(
                    canvas,
                    -3037317,
                    8f,
                    postX,
                    y,
                    postX,
                    y - 62f
            );
        }
        drawStroke(
                canvas,
                -2178921,
                7f,
                x,
                y - 25f,
                x + 126f,
                y - 25f
        );
    }

    /**
     * Builds the general terrain for a stage, then the characters and the revival burst. A
     * subclass whose drawOverlay returns true replaces the whole terrain and item section, but the
     * characters and the burst are still drawn here.
     */
    protected final void drawStage(Canvas canvas, float timeSeconds) {
        boolean rain = stageIndex == 9 || stageIndex == 13 || stageIndex == 20;
        boolean snow = stageIndex == 15 || stageIndex == 24;
        boolean city = stageIndex == 17 || stageIndex == 19
                || stageIndex == 22;
        boolean mountain = stageIndex == 21;
        if (!drawOverlay(canvas, timeSeconds)) {
            // Rain stages get a wavy band with 24 quadratic segments 89 apart, running from -80 to
            // 2136. Its crest height varies with sin(wave × 1.2) by up to 2.5% of the height.
            if (rain) {
                path.reset();
                path.moveTo(-80f, sceneHeight * 0.68f);
                for (int wave = 0; wave < 24; wave++)
                    path.quadTo(
                            wave * 89f + 44f,
                            sceneHeight * (0.62f
                                    + (float) Math.sin(wave * 1.2f) * 0.025f),
                            wave * 89f + 89f,
                            sceneHeight * 0.69f
                    );
                path.lineTo(2050f, sceneHeight);
                path.lineTo(-80f, sceneHeight);
                path.close();
                setFillColor(
                        stageIndex == 20
                                ? -10640213
                                : -9849162
                );
                canvas.drawPath(path, paint);
                // Calls the drawLayer hook at 26 positions 83 apart, on three levels 34 apart, and
                // only for positions within 115 of the view.
                for (int drop = 0; drop < 26; drop++) {
                    float x = drop * 83f + 25f;
                    if (isVisible(x, 115f))
                        drawLayer(
                                canvas,
                                x,
                                sceneHeight * 0.58f + drop % 3 * 34,
                                drop,
                                timeSeconds
                        );
                }
                // Twenty low ellipses 107 apart, 22 below the ground line, drawn only near the
                // view.
                for (int swell = 0; swell < 20; swell++) {
                    float x = swell * 107f;
                    if (isVisible(x, 100f))
                        fillEllipse(
                                canvas,
                                881852410,
                                x,
                                getGroundY(x) + 22f,
                                72f,
                                11f
                        );
                }
            } else {
                // Non-rain stages choose a terrain style by stage group. Snow, city, mountain and
                // the group 11/14/23 each use drawHills and drawRidge with their own colors; all
                // other stages use drawWaves plus drawRoadside.
                if (snow) {
                    drawHills(
                            canvas,
                            -2955794,
                            -1378827
                    );
                    drawRidge(canvas, -852996);
                } else if (city) {
                    drawHills(
                            canvas,
                            -11639680,
                            -10058342
                    );
                    drawRidge(canvas, -6509891);
                } else if (mountain) {
                    drawHills(
                            canvas,
                            -4931895,
                            -2499100
                    );
                    drawRidge(canvas, -989223);
                } else if (stageIndex == 11 || stageIndex == 14
                        || stageIndex == 23) {
                    drawHills(
                            canvas,
                            -1586032,
                            -1524616
                    );
                    drawRidge(canvas, -992590);
                } else {
                    drawWaves(canvas);
                    drawRoadside(canvas);
                }
                // Stages 21, 24 and 25 add eleven triangular peaks 182 apart on top of the hills.
                // Each apex rises to 38% of the height, lowered by 0, 14 or 28 in a repeating
                // pattern.
                if (mountain || stageIndex == 24 || stageIndex == 25)
                    for (int peak = 0; peak < 11; peak++) {
                        float x = peak * 182f + 45f;
                        if (isVisible(x, 180f)) {
                            path.reset();
                            path.moveTo(x - 70f, sceneHeight * 0.62f);
                            path.lineTo(
                                    x,
                                    sceneHeight * 0.38f + peak % 3 * 14
                            );
                            path.lineTo(x + 87f, sceneHeight * 0.62f);
                            path.close();
                            setFillColor(
                                    stageIndex == 24
                                            ? -3153943
                                            : -4933176
                            );
                            canvas.drawPath(path, paint);
                        }
                    }
                // Twenty-nine grass clumps 74 apart. The variant includes stageIndex × 13, so each
                // stage gets its own sway phases and tip-dot pattern.
                for (int blade = 0; blade < 29; blade++) {
                    float x = blade * 74f + 35f;
                    if (isVisible(x, 100f))
                        drawGrass(
                                canvas,
                                x,
                                getGroundY(x) + 57f + blade % 3 * 13,
                                0.65f,
                                timeSeconds,
                                blade + stageIndex * 13
                        );
                }
            }
            // Calls the drawItem hook at 17 positions 124 apart, 42 above the ground, for every
            // non-overlay stage, rain or not.
            for (int item = 0; item < 17; item++) {
                float x = item * 124f + 65f;
                if (isVisible(x, 180f))
                    drawItem(
                            canvas,
                            x,
                            getGroundY(x) - 42f,
                            item,
                            timeSeconds
                    );
            }
        }
        // Stage 25 puts the heroine at the far end, x = 1840; all other stages put the stage's
        // character there.
        if (stageIndex == 25)
            drawHeroine(
                    canvas,
                    1840f,
                    getGroundY(1840f) - 3f,
                    timeSeconds
            );
        else
            drawFigure(
                    canvas,
                    1840f,
                    getGroundY(1840f) - 3f,
                    model.isRevived(stageIndex),
                    timeSeconds
            );
        drawPlayer(
                canvas,
                78f,
                getGroundY(78f) - 6f,
                timeSeconds
        );
        // For 2100 ms after the revival starts, seven dots spiral outward from 120 above the head.
        // progress runs from 0 to 1, the radius grows from 24 to 116 and the spiral turns 2.6
        // radians.
        if (model.isRevived(stageIndex) && startTime > 0
                && SystemClock.uptimeMillis() - startTime < 2100) {
            float progress = (SystemClock.uptimeMillis() - startTime) / 2100f;
            float cx = anchorX;
            float cy = getHeadY() - 120f;
            for (int star = 0; star < 7; star++) {
                float radius = 24f + progress * 92f;
                double angle = (float) (star * 6.2831853 / 7.0
                        + progress * 2.6);
                // The cast applies before the shift, so the alpha byte (1 - progress) × 155 goes
                // into the top 8 bits and is ORed with a 24-bit RGB chosen by weather. At progress
                // 0.5, alpha is 77 and the radius is 70.
                fillCircle(
                        canvas,
                        (int) ((1f - progress) * 155f) << 24
                                | (rain ? 12645627 : snow ? 16645624 : 16770726),
                        cx + (float) Math.cos(angle) * radius,
                        (float) Math.sin(angle) * radius * 0.6f + cy
                                - 18f * progress,
                        star % 3 + 4f
                );
            }
        }
    }

    /**
     * Hook that drawStageScene calls after its scenery and before its characters; by default it
     * draws nothing.
     */
    protected void drawExtras(Canvas canvas, float timeSeconds) {
    }

    /**
     * Hook that lets a subclass replace drawStage's terrain and items. Returning true skips them,
     * and the default false keeps them.
     */
    protected boolean drawOverlay(Canvas canvas, float timeSeconds) {
        return false;
    }

    /**
     * Alternative scene: waves, the roadside band and 30 plant positions 64 apart. Then come the
     * subclass extras, the character at 1840 (for stages below 25), and the guide on stage 0 or
     * the player otherwise.
     */
    protected final void drawStageScene(Canvas canvas, float timeSeconds) {
        drawWaves(canvas);
        drawRoadside(canvas);
        for (int tree = 0; tree < 30; tree++) {
            float x = tree * 64f + 45f;
            // Culls plants more than 160 outside the view; this does the same job as isVisible
            // with margin 160.
            if (x < scrollX - 160f || x > scrollX + DESIGN_WIDTH + 160f)
                continue;
            float ground = getGroundY(x) - 73f;
            // The % 5 test comes first, so positions divisible by both 5 and 3, such as 0 and 15,
            // get the large 1.2-scale blossom. Positions divisible only by 3 get the 0.74 blossom,
            // and the rest get two small ellipses.
            if (tree % 5 == 0)
                drawBlossom(canvas, x, ground - 0.3f, 1.2f, tree % 3,
                        timeSeconds);
            else if (tree % 3 == 0)
                drawBlossom(canvas, x, ground, 0.74f, tree % 3, timeSeconds);
            else {
                fillEllipse(
                        canvas,
                        -10115971,
                        x,
                        ground,
                        10f,
                        3f
                );
                fillEllipse(
                        canvas,
                        -7686007,
                        x - 11f,
                        ground + 2f,
                        5f,
                        2f
                );
            }
        }
        drawExtras(canvas, timeSeconds);
        if (stageIndex < 25)
            drawFigure(
                    canvas,
                    1840f,
                    getGroundY(1840f) - 3f,
                    model.isRevived(stageIndex),
                    timeSeconds
            );
        if (stageIndex == 0) {
            drawGuide(
                    canvas,
                    78f,
                    getGroundY(78f) - 6f,
                    timeSeconds
            );
        } else {
            drawPlayer(
                    canvas,
                    78f,
                    getGroundY(78f) - 6f,
                    timeSeconds
            );
        }
    }

    protected final void drawCart(
            Canvas canvas,
            float x,
            float groundY,
            float scale
    ) {
        canvas.save();
        canvas.translate(x, groundY);
        canvas.scale(scale, scale);
        drawRoundedRect(
                canvas,
                -665167,
                -72f,
                -120f,
                75f,
                -8f,
                9f
        );
        drawRoundedRect(
                canvas,
                -1198688,
                -62f,
                -120f,
                66f,
                -13f,
                5f
        );
        path.reset();
        path.moveTo(-88f, -120f);
        path.lineTo(0f, -183f);
        path.lineTo(94f, -120f);
        path.close();
        setFillColor(-3237762);
        canvas.drawPath(path, paint);
        drawRoundedRect(
                canvas,
                -4614797,
                2f,
                -80f,
                47f,
                -8f,
                5f
        );
        drawRoundedRect(
                canvas,
                -4660235,
                -53f,
                -95f,
                -20f,
                -61f,
                5f
        );
        drawStroke(
                canvas,
                -1,
                2f,
                -37f,
                -95f,
                -37f,
                -61f
        );
        drawStroke(
                canvas,
                -1,
                2f,
                -53f,
                -78f,
                -20f,
                -78f
        );
        canvas.restore();
    }

    protected final void drawCottage(
            Canvas canvas,
            float x,
            float groundY,
            float scale,
            int variant,
            float timeSeconds
    ) {
        canvas.save();
        canvas.translate(x, groundY);
        canvas.scale(scale, scale);
        fillEllipse(
                canvas,
                1149931376,
                0f,
                4f,
                120f,
                14f
        );
        drawRoundedRect(
                canvas,
                -593951,
                -100f,
                -74f,
                100f,
                0f,
                17f
        );
        drawRoundedRect(
                canvas,
                -1450806,
                -96f,
                -70f,
                96f,
                -5f,
                16f
        );
        path.reset();
        path.moveTo(-108f, -74f);
        path.quadTo(-52f, -129f, 0f, -132f);
        path.quadTo(53f, -130f, 110f, -74f);
        path.close();
        setFillColor(-330529);
        canvas.drawPath(path, paint);
        drawStroke(
                canvas,
                -3901847,
                4f,
                -90f,
                -77f,
                90f,
                -77f
        );
        drawRoundedRect(
                canvas,
                -6529972,
                -27f,
                -69f,
                27f,
                -2f,
                7f
        );
        drawStroke(
                canvas,
                -10325,
                2.8f,
                0f,
                -66f,
                0f,
                -4f
        );
        fillCircle(
                canvas,
                -10870,
                20f,
                -33f,
                3.3f
        );
        drawStroke(
                canvas,
                -4690347,
                2.5f,
                -98f,
                -63f,
                98f,
                -63f
        );
        for (int flower = 0; flower < 4; flower++)
            fillCircle(
                    canvas,
                    -1396369,
                    flower * 43 - 66,
                    -64f,
                    3.3f
            );
        drawStroke(
                canvas,
                -6851233,
                3f,
                0f,
                -130f,
                0f,
                -172f
        );
        float flutter = (float) Math.sin(
                2.2f * timeSeconds + variant * 0.6f
        ) * 6f;
        path.reset();
        path.moveTo(0f, -172f);
        path.quadTo(
                28f + flutter,
                -185f,
                54f + flutter,
                -165f
        );
        path.lineTo(25f + flutter, -158f);
        path.lineTo(0f, -169f);
        path.close();
        setFillColor(
                variant % 2 == 0
                        ? -1335950
                        : -7681065
        );
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Meadow scene: two wavy bands, a flat ground rectangle, far and near cottages, the roadside,
     * dense grass with blossoms, clusters of circles on short legs, a petal burst after revival,
     * and the two characters.
     */
    protected final void drawMeadow(Canvas canvas, float timeSeconds) {
        path.reset();
        path.moveTo(-70f, sceneHeight * 0.66f);
        // Upper band of 240-wide quadratic segments with crests near 44% of the height. Its lower
        // points at 67% are later covered by the rectangle drawn from 73%.
        for (float x = -70f; x < 2040f; x += 240f)
            path.quadTo(
                    x + 120f,
                    sceneHeight * 0.44f
                            + (float) Math.sin(x * 0.003f) * 11f,
                    x + 240f,
                    sceneHeight * 0.67f
            );
        path.lineTo(2040f, sceneHeight);
        path.lineTo(-70f, sceneHeight);
        path.close();
        setFillColor(-5978185);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-70f, sceneHeight * 0.73f);
        for (float x = -70f; x < 2050f; x += 170f)
            path.quadTo(
                    x + 80f,
                    sceneHeight * 0.56f
                            + (float) Math.sin(x * 0.0023f) * 12f,
                    x + 170f,
                    sceneHeight * 0.72f
            );
        path.lineTo(2050f, sceneHeight);
        path.lineTo(-70f, sceneHeight);
        path.close();
        setFillColor(-7946858);
        canvas.drawPath(path, paint);
        setFillColor(-7026803);
        canvas.drawRect(
                -75f,
                sceneHeight * 0.73f,
                2020f,
                sceneHeight,
                paint
        );
        // Far row of six small cottages, 314 apart from x=160. Scale runs through 0.37, 0.415 and
        // 0.46, and every other cottage sits 14 higher.
        for (int cottage = 0; cottage < 6; cottage++) {
            float x = cottage * 314f + 160f;
            if (x < scrollX - 155f || x > scrollX + DESIGN_WIDTH + 155f)
                continue;
            drawCottage(
                    canvas,
                    x,
                    getGroundY(x) - 127f - cottage % 2 * 14f,
                    cottage % 3 * 0.045f + 0.37f,
                    cottage,
                    timeSeconds
            );
        }
        // Near row of three larger cottages at x 335, 900 and 1465, scale 0.7 or 0.79. The variant
        // is offset by 60, which shifts their flag phase and picks the flag color by parity.
        for (int cottage = 0; cottage < 3; cottage++) {
            float x = cottage * 565f + 335f;
            if (x < scrollX - 165f || x > scrollX + DESIGN_WIDTH + 165f)
                continue;
            drawCottage(
                    canvas,
                    x,
                    getGroundY(x) - 64f,
                    cottage % 2 * 0.09f + 0.7f,
                    cottage + 60,
                    timeSeconds
            );
        }
        drawRoadside(canvas);
        // Ninety-five grass clumps 21.5 apart. Every tenth one, starting at blade 1, also gets a
        // blossom 100 below the ground line.
        for (int blade = 0; blade < 95; blade++) {
            float x = blade * 21.5f + 18f;
            if (x < scrollX - 35f || x > scrollX + DESIGN_WIDTH + 35f)
                continue;
            drawGrass(
                    canvas,
                    x,
                    getGroundY(x) + 64f + blade % 4 * 8,
                    blade % 3 * 0.15f + 0.5f,
                    timeSeconds,
                    blade + 207
            );
            if (blade % 10 == 1)
                drawBlossom(
                        canvas,
                        x + 10f,
                        getGroundY(x) + 100f,
                        0.65f,
                        blade % 3,
                        timeSeconds
                );
        }
        // Seven groups 226 apart, starting at x=360. Each has three overlapping circles, a smaller
        // circle 21 to the right and two 9-pixel strokes below.
        for (int rail = 0; rail < 7; rail++) {
            float x = rail * 226f + 360f;
            if (x < scrollX - 55f || x > scrollX + DESIGN_WIDTH + 55f)
                continue;
            float y = getGroundY(x) - 116f;
            for (int block = 0; block < 3; block++)
                fillCircle(
                        canvas,
                        -396316,
                        x - 15f + block * 12,
                        y + block % 2 * 2f,
                        11f
                );
            fillCircle(
                    canvas,
                    -8886182,
                    x + 21f,
                    y + 3f,
                    6f
            );
            drawStroke(
                    canvas,
                    -6714506,
                    2.6f,
                    x - 7f,
                    y + 12f,
                    x - 7f,
                    y + 21f
            );
            drawStroke(
                    canvas,
                    -6714506,
                    2.6f,
                    x + 9f,
                    y + 12f,
                    x + 9f,
                    y + 21f
            );
        }
        // For 1600 ms after revival, nine petals drift away from the head, opposite to the facing
        // side. Facing right they start at anchorX - 43 and move left by progress × (petal × 17 +
        // 24); petal 2 at progress 0.5 is at anchorX - 72.
        if (model.isRevived(stageIndex) && startTime > 0
                && SystemClock.uptimeMillis() - startTime < 1600) {
            float progress = (SystemClock.uptimeMillis() - startTime) / 1600f;
            for (int petal = 0; petal < 9; petal++) {
                float x = anchorX + (facingRight ? -43 : 43)
                        - (facingRight ? 1 : -1) * progress
                        * (petal * 17 + 24);
                // The alpha fades from 102 to 0 in the top byte, combined with a fixed RGB. Petal
                // heights step by 7 in a three-step cycle, and their widths alternate between 6
                // and 8.
                fillEllipse(
                        canvas,
                        (int) ((1f - progress) * 102f) << 24
                                | 0xe5d9ae,
                        x,
                        getHeadY() + 3f - petal % 3 * 7,
                        petal % 2 * 2 + 6f,
                        3.4f
                );
            }
        }
        // Stage 25 gets no end character in this scene.
        if (stageIndex < 25)
            drawFigure(
                    canvas,
                    1840f,
                    getGroundY(1840f) - 3f,
                    model.isRevived(stageIndex),
                    timeSeconds
            );
        drawPlayer(
                canvas,
                78f,
                getGroundY(78f) - 6f,
                timeSeconds
        );
    }

    /**
     * Landscape scene: a band of flat-topped ridges, a softer band and a ground rectangle, small
     * trees, the roadside, larger trees, grass and blossoms, floating eye pairs, a leaf fall after
     * revival, and the characters.
     */
    protected final void drawLandscape(Canvas canvas, float timeSeconds) {
        path.reset();
        path.moveTo(-80f, sceneHeight * 0.69f);
        // Each 230-wide step makes a peak near 51% of the height (±16 from a sine), a flat shelf
        // at 53.5% from +100 to +150, and a drop back to 69% at +235.
        for (float x = -80f; x < 2090f; x += 230f) {
            path.lineTo(
                    x + 48f,
                    sceneHeight * 0.51f
                            + (float) Math.sin(x * 0.004f) * 16f
            );
            path.lineTo(x + 100f, sceneHeight * 0.535f);
            path.lineTo(x + 150f, sceneHeight * 0.535f);
            path.lineTo(x + 235f, sceneHeight * 0.69f);
        }
        path.lineTo(2090f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(-5850210);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-80f, sceneHeight * 0.79f);
        for (float x = -80f; x < 2090f; x += 160f)
            path.quadTo(
                    x + 78f,
                    sceneHeight * 0.63f
                            + (float) Math.sin(x * 0.006f) * 15f,
                    x + 160f,
                    sceneHeight * 0.79f
            );
        path.lineTo(2090f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(-3419750);
        canvas.drawPath(path, paint);
        setFillColor(-2570110);
        canvas.drawRect(
                -80f,
                sceneHeight * 0.75f,
                2010f,
                sceneHeight,
                paint
        );
        // Thirty-three small trees stand on a fixed line at 73.5% of the height plus 0, 7 or 14.
        // Unlike the near trees, they do not follow getGroundY.
        for (int tree = 0; tree < 33; tree++) {
            float x = tree * 61f + 20f;
            if (x < scrollX - 150f || x > scrollX + DESIGN_WIDTH + 150f)
                continue;
            drawTree(
                    canvas,
                    x,
                    sceneHeight * 0.735f + tree % 3 * 7,
                    tree % 4 * 0.045f + 0.27f,
                    -7229576,
                    timeSeconds,
                    tree
            );
        }
        drawRoadside(canvas);
        // Eighteen near trees, 114 apart, stand on the ground curve. They alternate two leaf
        // colors and use variants offset by 60 so their sway differs from the back row.
        for (int tree = 0; tree < 18; tree++) {
            float x = tree * 114f + 90f;
            if (x < scrollX - 150f || x > scrollX + DESIGN_WIDTH + 150f)
                continue;
            drawTree(
                    canvas,
                    x,
                    getGroundY(x) - 46f - tree % 2 * 19f,
                    tree % 3 * 0.12f + 0.66f,
                    tree % 2 == 0 ? -9658257 : -9396644,
                    timeSeconds,
                    tree + 60
            );
        }
        for (int grass = 0; grass < 82; grass++) {
            float x = grass * 24f + 30f;
            if (x < scrollX - 28f || x > scrollX + DESIGN_WIDTH + 28f)
                continue;
            drawGrass(
                    canvas,
                    x,
                    getGroundY(x) + 58f + grass % 4 * 8f,
                    grass % 3 * 0.15f + 0.62f,
                    timeSeconds,
                    grass + 170
            );
            // Every ninth grass clump, starting with the first, also gets a 0.55-scale blossom 110
            // below the ground line.
            if (grass % 9 == 0)
                drawBlossom(
                        canvas,
                        x + 8f,
                        getGroundY(x) + 110f,
                        0.55f,
                        grass % 3,
                        timeSeconds
                );
        }
        // Nine eye pairs, 173 apart from x=270, float 133 above the ground and bob by up to 9
        // pixels, each with its own phase.
        for (int eye = 0; eye < 9; eye++) {
            float x = 173f * eye + 270f;
            if (x < scrollX - 50f || x > scrollX + DESIGN_WIDTH + 50f)
                continue;
            drawEyes(
                    canvas,
                    x,
                    getGroundY(x) - 133f
                            + (float) Math.sin(
                            1.4f * timeSeconds + eye
                    ) * 9f,
                    timeSeconds
            );
        }
        if (model.isRevived(stageIndex) && startTime > 0
                && SystemClock.uptimeMillis() - startTime < 1800) {
            float progress =
                    (SystemClock.uptimeMillis() - startTime) / 1800f;
            // For 1800 ms after revival, ten leaves fall from 188 above the head. Their x is
            // spread ±34 around anchorX - 94 by sin(2.8 × leaf), each falls leaf × 6 + 65 in
            // total, and the alpha fades from 185.
            for (int leaf = 0; leaf < 10; leaf++)
                fillEllipse(
                        canvas,
                        (int) ((1f - progress) * 185f) << 24
                                | 0x6b9851,
                        anchorX - 94f + (float) Math.sin(2.8f * leaf)
                                * 34f,
                        getHeadY() - 188f
                                + (leaf * 6f + 65f) * progress,
                        4f,
                        2.7f
                );
        }
        // Stage 25 again skips the end character.
        if (stageIndex < 25)
            drawFigure(
                    canvas,
                    1840f,
                    getGroundY(1840f) - 3f,
                    model.isRevived(stageIndex),
                    timeSeconds
            );
        drawPlayer(
                canvas,
                78f,
                getGroundY(78f) - 6f,
                timeSeconds
        );
    }

    /**
     * Draws two rolling bands whose colors come from stageIndex % 8, so stages 8 apart share a
     * pair. Stage 0 first gets an extra far layer built from three cubic curves.
     */
    protected final void drawWaves(Canvas canvas) {
        if (stageIndex == 0) {
            setFillColor(-2758965);
            path.reset();
            path.moveTo(-90f, sceneHeight * 0.65f);
            path.cubicTo(
                    230f,
                    sceneHeight * 0.34f,
                    410f,
                    sceneHeight * 0.56f,
                    660f,
                    sceneHeight * 0.43f
            );
            path.cubicTo(
                    915f,
                    sceneHeight * 0.32f,
                    1080f,
                    sceneHeight * 0.60f,
                    1330f,
                    sceneHeight * 0.43f
            );
            path.cubicTo(
                    1570f,
                    sceneHeight * 0.35f,
                    1730f,
                    sceneHeight * 0.49f,
                    2000f,
                    sceneHeight * 0.42f
            );
            path.lineTo(2000f, sceneHeight);
            path.lineTo(-90f, sceneHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        int[][] colors = new int[][]{
                {-3675729, -6565733},
                {-4331845, -7156067},
                {-2564684, -4406385},
                {-4005965, -6501731},
                {-7225695, -9721468},
                {-5580121, -7422057},
                {-1388667, -3164558},
                {-5712230, -9652086}
        };
        setFillColor(colors[stageIndex % 8][0]);
        path.reset();
        path.moveTo(-50f, sceneHeight * 0.72f);
        // Segments are 140 wide for x = 0 to 1960, so the band ends at 2100. The lineTo then
        // closes along the bottom at 2110.
        for (float x = 0f; x <= 2060f; x += 140f)
            path.quadTo(
                    x + 70f,
                    sceneHeight * (0.48f
                            + (float) Math.sin(x * 0.0055f) * 0.029f),
                    x + 140f,
                    sceneHeight * 0.70f
            );
        path.lineTo(2110f, sceneHeight);
        path.lineTo(-50f, sceneHeight);
        path.close();
        canvas.drawPath(path, paint);
        setFillColor(colors[stageIndex % 8][1]);
        path.reset();
        path.moveTo(-50f, sceneHeight * 0.73f);
        // The front band uses cosine and 100-wide segments so its ripples do not line up with the
        // band behind it.
        for (float x = 0f; x <= 2030f; x += 100f)
            path.quadTo(
                    x + 46f,
                    sceneHeight * (0.68f
                            + (float) Math.cos(x * 0.007f) * 0.018f),
                    x + 100f,
                    sceneHeight * 0.75f
            );
        path.lineTo(2080f, sceneHeight);
        path.lineTo(-50f, sceneHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Fills a strip from 20 above to 40 below the ground curve. The path runs forward along the
     * top edge and back along the bottom edge, in 26-unit steps, then a thin line is drawn 29
     * below the ground.
     */
    protected final void drawRoadside(Canvas canvas) {
        path.reset();
        path.moveTo(-65f, getGroundY(-65f) - 19f);
        for (float x = -65f; x <= 1980f; x += 26f)
            path.lineTo(x, getGroundY(x) - 20f);
        for (float x = 1980f; x >= -65f; x -= 26f)
            path.lineTo(x, getGroundY(x) + 40f);
        path.close();
        setFillColor(-1123147);
        canvas.drawPath(path, paint);
        // After this call the paint stays in STROKE style. Every fill helper calls setFillColor
        // first, and that switches back to FILL.
        applyStroke(2010757262, 2f);
        path.reset();
        path.moveTo(-60f, getGroundY(-60f) + 29f);
        for (float x = -60f; x <= 1950f; x += 27f)
            path.lineTo(x, getGroundY(x) + 29f);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws three blades from one base that bend together with the wind. The sway reaches 4.2 ×
     * scale, and variant sets its phase, the blade color (variant % 3) and whether a tip dot
     * appears (variant % 7).
     */
    protected final void drawGrass(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float timeSeconds,
            int variant
    ) {
        float wind = (float) Math.sin(
                1.65f * timeSeconds + variant * 0.73f
        ) * 4.2f * scale;
        applyStroke(
                variant % 3 == 0
                        ? -11166875
                        : -9062036,
                2.5f * scale
        );
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 12f * scale + wind, y - 12f * scale,
                x - 11f * scale + wind, y - 24f * scale);
        path.moveTo(x, y);
        path.quadTo(x + wind, y - 15f * scale,
                x + 2f * scale + wind, y - 33f * scale);
        path.moveTo(x, y);
        path.quadTo(x + 12f * scale + wind, y - 13f * scale,
                x + 15f * scale + wind, y - 22f * scale);
        canvas.drawPath(path, paint);
        // Switches back to FILL after the stroked blades so the optional tip dot is filled.
        paint.setStyle(Paint.Style.FILL);
        if (variant % 7 == 0)
            fillCircle(
                    canvas,
                    -1191188556,
                    x + 2f * scale + wind,
                    y - 34f * scale,
                    2.8f * scale
            );
    }

    /**
     * Draws a flower: a stem going down from (x, y), then five petals 72 degrees apart at 7.5 ×
     * scale from the centre. The head tilts up to 4 degrees about its centre, with a phase that
     * depends on x.
     */
    protected final void drawBlossom(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int colorVariant,
            float timeSeconds
    ) {
        drawStroke(
                canvas,
                -9983875,
                2f * scale,
                x,
                y,
                x,
                y + 18f * scale
        );
        canvas.save();
        canvas.rotate(
                (float) Math.sin(timeSeconds * 1.8 + x * 0.02) * 4f,
                x,
                y
        );
        for (int petal = 0; petal < 5; petal++) {
            double angle = petal * 3.1415927f * 2f / 5f;
            fillCircle(
                    canvas,
                    colorVariant == 0
                            ? -21299
                            : colorVariant == 1
                            ? -1525002
                            : -10890,
                    x + (float) Math.cos(angle) * 7.5f * scale,
                    y + (float) Math.sin(angle) * 7.5f * scale,
                    5.7f * scale
            );
        }
        fillCircle(
                canvas,
                -3661,
                x,
                y,
                4.3f * scale
        );
        // Removes the tilt so later drawing is not rotated.
        canvas.restore();
    }

    /**
     * Fills two wavy bands. nearColor goes to the one with crests near 46% of the height, drawn
     * first, and farColor to the one with crests near 65%, drawn over it.
     */
    protected final void drawHills(
            Canvas canvas,
            int nearColor,
            int farColor
    ) {
        path.reset();
        path.moveTo(-80f, sceneHeight * 0.69f);
        for (int x = 0; x <= 2000; x += 120)
            path.quadTo(
                    x + 60f,
                    sceneHeight * 0.46f
                            + (float) Math.sin(x * 0.007f) * 9f,
                    x + 120f,
                    sceneHeight * 0.71f
            );
        path.lineTo(2070f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(nearColor);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-80f, sceneHeight * 0.78f);
        for (int x = 0; x <= 2010; x += 110)
            path.quadTo(
                    x + 55f,
                    sceneHeight * 0.65f
                            + (float) Math.sin(x * 0.009f) * 6f,
                    x + 110f,
                    sceneHeight * 0.79f
            );
        path.lineTo(2070f, sceneHeight);
        path.lineTo(-80f, sceneHeight);
        path.close();
        setFillColor(farColor);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a tree whose trunk top, branches, canopy and fruit all shift by one wind value, up to
     * 2.3 × scale, while the trunk base and shadow stay fixed at (x, y).
     */
    protected final void drawTree(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int leafColor,
            float timeSeconds,
            int variant
    ) {
        float wind = (float) Math.sin(
                0.75f * timeSeconds + variant * 0.37f
        ) * 2.3f * scale;
        fillEllipse(
                canvas,
                1149528905,
                x,
                y + 3f,
                37f * scale,
                5f * scale
        );
        drawStroke(
                canvas,
                -7442092,
                12f * scale,
                x,
                y,
                x + wind,
                y - 135f * scale
        );
        drawStroke(
                canvas,
                -7442092,
                5f * scale,
                x + wind,
                y - 88f * scale,
                x - 48f * scale + wind,
                y - 121f * scale
        );
        drawStroke(
                canvas,
                -7442092,
                5f * scale,
                x + wind,
                y - 100f * scale,
                x + 45f * scale + wind,
                y - 130f * scale
        );
        fillEllipse(
                canvas,
                leafColor,
                x + wind,
                y - 157f * scale,
                91f * scale,
                24f * scale
        );
        fillEllipse(
                canvas,
                leafColor,
                x - 45f * scale + wind,
                y - 149f * scale,
                52f * scale,
                20f * scale
        );
        fillEllipse(
                canvas,
                leafColor,
                x + 47f * scale + wind,
                y - 151f * scale,
                54f * scale,
                21f * scale
        );
        fillEllipse(
                canvas,
                1719912582,
                x - 19f * scale + wind,
                y - 164f * scale,
                41f * scale,
                8f * scale
        );
        // Four fruit at (fruit - 2) × 33 × scale: offsets -66, -33, 0 and 33 from the trunk, at
        // two alternating heights.
        for (int fruit = 0; fruit < 4; fruit++)
            fillCircle(
                    canvas,
                    -1329602402,
                    x + (fruit - 2) * 33f * scale + wind,
                    y - (fruit % 2 * 12 + 150) * scale,
                    3.2f * scale
            );
    }

    /**
     * Draws a thick post with a ground shadow, three overlapping circles in lightColor at the top,
     * and five translucent dots spread over 68 × scale.
     */
    protected final void drawLamp(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int lightColor
    ) {
        drawStroke(
                canvas,
                -5535902,
                16f * scale,
                x,
                y,
                x,
                y - 124f * scale
        );
        fillEllipse(
                canvas,
                1434013749,
                x + 8f * scale,
                y + 3f * scale,
                26f * scale,
                5f * scale
        );
        fillCircle(
                canvas,
                lightColor,
                x - 27f * scale,
                y - 121f * scale,
                51f * scale
        );
        fillCircle(
                canvas,
                lightColor,
                x + 27f * scale,
                y - 139f * scale,
                58f * scale
        );
        fillCircle(
                canvas,
                lightColor,
                x,
                y - 176f * scale,
                55f * scale
        );
        for (int spark = 0; spark < 5; spark++)
            fillCircle(
                    canvas,
                    1157627903,
                    x + (spark - 2) * 17 * scale,
                    y - (spark % 3 * 14 + 155) * scale,
                    6f * scale
            );
    }

    /**
     * Hook that drawStage calls for each visible rain-band position; the default draws nothing.
     */
    protected void drawLayer(
            Canvas canvas,
            float x,
            float top,
            int layer,
            float timeSeconds
    ) {}

    /**
     * Hook that drawStage calls for each visible item position on non-overlay stages; the default
     * draws nothing.
     */
    protected void drawItem(
            Canvas canvas,
            float x,
            float y,
            int item,
            float timeSeconds
    ) {}

    /**
     * Fills a rounded rectangle with the same corner radius on both axes.
     */
    protected final void drawRoundedRect(
            Canvas canvas,
            int color,
            float left,
            float top,
            float right,
            float bottom,
            float radius
    ) {
        setFillColor(color);
        canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                radius,
                radius,
                paint
        );
    }

    /**
     * Takes a centre and radii and turns them into the bounding box that Canvas.drawOval needs.
     */
    protected final void fillEllipse(
            Canvas canvas,
            int color,
            float centerX,
            float centerY,
            float radiusX,
            float radiusY
    ) {
        setFillColor(color);
        canvas.drawOval(
                centerX - radiusX,
                centerY - radiusY,
                centerX + radiusX,
                centerY + radiusY,
                paint
        );
    }

    protected final void fillCircle(
            Canvas canvas,
            int color,
            float centerX,
            float centerY,
            float radius
    ) {
        setFillColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Fills a five-pointed star. Ten vertices 36 degrees apart alternate between the outer and
     * inner radius, starting at -90 degrees, so point 0 is at (centerX, centerY - outerRadius) and
     * the star points up.
     */
    private void drawStar(
            Canvas canvas,
            float centerX,
            float centerY,
            float outerRadius,
            float innerRadius,
            int color
    ) {
        path.reset();
        for (int point = 0; point < 10; point++) {
            float angle = (float) (point * Math.PI / 5 - Math.PI / 2);
            float radius = point % 2 == 0 ? outerRadius : innerRadius;
            float x = centerX + (float) Math.cos(angle) * radius;
            float y = centerY + (float) Math.sin(angle) * radius;
            if (point == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        setFillColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the same ground-following strip as drawRoadside, from 20 above to 40 below the ground,
     * in a chosen color and without the thin line.
     */
    protected final void drawRidge(Canvas canvas, int color) {
        path.reset();
        path.moveTo(-65f, getGroundY(-65f) - 19f);
        for (float x = -65f; x <= 1980f; x += 26f)
            path.lineTo(x, getGroundY(x) - 20f);
        for (float x = 1980f; x >= -65f; x -= 26f)
            path.lineTo(x, getGroundY(x) + 40f);
        path.close();
        setFillColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a vine that hangs 154 down from topY. Only its end swings, by up to 9; the five leaves
     * alternate between +8 and -10 from x at fixed steps of 21 and do not follow the swing.
     */
    protected final void drawVine(
            Canvas canvas,
            float x,
            float topY,
            float timeSeconds
    ) {
        applyStroke(
                -11101323,
                4.5f
        );
        path.reset();
        path.moveTo(x, topY);
        path.cubicTo(
                x + 21f,
                topY + 60f,
                x - 20f,
                topY + 115f,
                x + (float) Math.sin(timeSeconds) * 9f,
                topY + 154f
        );
        canvas.drawPath(path, paint);
        // Switches back to FILL after the vine stroke so the leaves are filled.
        paint.setStyle(Paint.Style.FILL);
        for (int leaf = 0; leaf < 5; leaf++)
            fillEllipse(
                    canvas,
                    -8139872,
                    x + (leaf % 2 == 0 ? 8 : -10),
                    43f + topY + leaf * 21,
                    9f,
                    4f
            );
    }

    /**
     * Draws five stalks fanned 9 apart. Java's % keeps the sign, so sprout -1 gives -1 and its tip
     * is y - 35 + 17 = y - 18, sprout 1 reaches y - 52, and even sprouts reach y - 35.
     */
    protected final void drawSprouts(
            Canvas canvas,
            float x,
            float y,
            int variant,
            float timeSeconds
    ) {
        for (int sprout = -2; sprout <= 2; sprout++) {
            float sway = (float) Math.sin(
                    0.45f * timeSeconds + variant + sprout
            ) * 3f;
            drawStroke(
                    canvas,
                    variant % 2 == 0
                            ? -2643509
                            : -537444,
                    6f,
                    x,
                    y,
                    x + sprout * 9 + sway,
                    y - 35f - sprout % 2 * 17
            );
            fillCircle(
                    canvas,
                    1728049884,
                    x + sprout * 9 + sway,
                    y - 36f - sprout % 2 * 17,
                    4f
            );
        }
    }

    /**
     * Fills a small pointed leaf shape. scale sets its full size, with the tip 1.7 × scale above
     * y, while the animated term moves the tip by at most 1 unit whatever the scale.
     */
    protected final void drawFern(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int color,
            float timeSeconds,
            int variant
    ) {
        path.reset();
        path.moveTo(x - 0.6f * scale, y);
        path.lineTo(x - 0.48f * scale, y - 1.3f * scale);
        path.lineTo(
                x,
                y - 1.7f * scale
                        + (float) Math.sin(timeSeconds + variant)
        );
        path.lineTo(x + 0.6f * scale, y - 0.7f * scale);
        path.lineTo(x + 0.72f * scale, y);
        path.close();
        setFillColor(color);
        canvas.drawPath(path, paint);
        drawStroke(
                canvas,
                -855638017,
                2f,
                x,
                y - 1.6f * scale,
                x,
                y - 3f
        );
    }

    /**
     * Draws text centred on centerX with its baseline at y. Text size, typeface and alignment stay
     * set on the shared paint, because setFillColor does not reset them.
     */
    protected final void drawLabel(
            Canvas canvas,
            String text,
            float centerX,
            float y,
            int textSize,
            int color
    ) {
        setFillColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, centerX, y, paint);
    }

    /**
     * setFillColor must run first: it sets FILL and a width of 1, and the lines after it change
     * those to STROKE and the given width. In the other order the stroke settings would be lost.
     */
    protected final void applyStroke(int color, float width) {
        setFillColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }

    /**
     * Draws a single line, then puts the paint back in FILL so the next shape is not outlined.
     */
    protected final void drawStroke(
            Canvas canvas,
            int color,
            float width,
            float startX,
            float startY,
            float endX,
            float endY
    ) {
        applyStroke(color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a trunk and three stacked triangles. Each lower one starts 31 lower, with half-width
     * 38 + 8 × layer and height 72 + 8 × layer; layer 2 spans from 87 × scale above y down to 1 ×
     * scale below it.
     */
    protected final void drawFir(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int accentColor
    ) {
        drawStroke(
                canvas,
                -8294556,
                7f * scale,
                x,
                y,
                x,
                y - 130f * scale
        );
        for (int layer = 0; layer < 3; layer++) {
            float top = y - (149 - layer * 31) * scale;
            path.reset();
            path.moveTo(x, top);
            path.lineTo(
                    x - (layer * 8 + 38) * scale,
                    top + (layer * 8 + 72) * scale
            );
            path.lineTo(
                    x + (layer * 8 + 38) * scale,
                    top + (layer * 8 + 72) * scale
            );
            path.close();
            setFillColor(accentColor);
            canvas.drawPath(path, paint);
        }
    }

    protected final void drawRings(
            Canvas canvas,
            float x,
            float y,
            float radius,
            float scale
    ) {
        int[] colors = new int[]{
                -1268829, -474756, -398433, -5120836, -6108439
        };
        // Five concentric top-half arcs, each inset 7 more than the one before. The innermost is
        // inset 28, so radius needs to be above 28 for every oval to have a positive size.
        for (int ring = 0; ring < colors.length; ring++) {
            applyStroke(colors[ring], 5f);
            float inset = ring * 7;
            canvas.drawArc(
                    x - radius + inset,
                    y - radius + inset,
                    x + radius - inset,
                    y + radius - inset,
                    182f,
                    176f,
                    false,
                    paint
            );
        }
        // Arcs leave the paint in STROKE; this puts it back in FILL for later shapes.
        paint.setStyle(Paint.Style.FILL);
    }

    protected final void drawTulips(
            Canvas canvas,
            float x,
            float y,
            float timeSeconds,
            int variant
    ) {
        float sway = (float) Math.sin(
                timeSeconds * 1.3f + variant * 0.8f
        ) * 6f;
        // Four stems rise from bases at x -13.5, -4.5, 4.5 and 13.5. Their heights are 39, 53, 67
        // and 39 (stem % 3), and their tips lean by (stem - 2) × 9 plus a shared sway of up to 6.
        for (int stem = 0; stem < 4; stem++) {
            float originX = (stem - 1.5f) * 9f + x;
            float height = stem % 3 * 14f + 39f;
            applyStroke(
                    stem % 2 == 0
                            ? -12085369
                            : -9720700,
                    2.8f
            );
            path.reset();
            path.moveTo(originX, y);
            path.quadTo(
                    0.3f * sway + originX,
                    y - 0.48f * height,
                    originX + (stem - 2) * 9f + sway,
                    y - height
            );
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        fillEllipse(
                canvas,
                2126114519,
                x,
                y + 2f,
                35f,
                4.5f
        );
    }

    /**
     * Puts the shared paint into a known fill state: no shader, the given color and its alpha,
     * stroke width 1 and FILL style. Cap, join, text size and typeface are left unchanged.
     */
    protected final void setFillColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color));
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Ground height at design x. A per-stage fraction of the scene height is combined with two
     * sine ripples of amplitude 11 and 3.5, so the curve stays within ±14.5 of its base level.
     */
    protected final float getGroundY(float x) {
        float groundLevel = stageIndex == 0
                ? 0.725f
                : stageIndex == 5
                ? 0.757f
                : stageIndex == 6
                ? 0.793f
                : stageIndex == 7
                ? 0.802f
                : stageIndex == 9 || stageIndex == 13 || stageIndex == 20
                ? 0.745f
                : stageIndex == 21
                ? 0.795f
                : 0.815f;
        // With height 840 on a default stage, the base is 0.815 × 840 = 684.6. At x = 349 the
        // first sine is about 1 (+11) and the second about -0.866 (-3.03), which gives about
        // 692.6.
        return sceneHeight * groundLevel
                + (float) Math.sin(x * 0.0045f) * 11f
                + (float) Math.sin(x * 0.012f) * 3.5f;
    }

    /**
     * The comparisons are strict, and margin extends the window on both sides so wide objects near
     * an edge still draw. With scrollX 500 and margin 100, x must be between 400 and 1020.
     */
    protected final boolean isVisible(float x, float margin) {
        return x > scrollX - margin && x < scrollX + DESIGN_WIDTH + margin;
    }
}
