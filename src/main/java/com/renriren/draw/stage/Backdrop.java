/*
 * Paints a road stage background: a horizontal road centred in the frame, with one of eight
 * scenery variants above and below it. The variant comes from StageIndex.pickVariant each time
 * setStartTime runs. drawBackground first works out the road band, then hands the area outside it
 * to the matching scene painter, then paints the road on top. All painters share the inherited
 * fillPaint, strokePaint, bounds and path, so each one sets whatever paint state it depends on
 * before drawing. The sky gradient is cached by frame size and variant, and resetCache clears it
 * when the variant changes or the stage is released.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public final class Backdrop extends BaseStage {

    /**
     * Serves both as the name reported by getName and as the key passed to StageIndex.pickVariant.
     */
    public static final String SCENE_NAME = "road";

    /**
     * Cached sky shader and its key. The -1 sentinels can never match a real key, because
     * drawSkyBackground rounds sizes up to at least 1 and variants come from the switch cases.
     */
    private LinearGradient gradient;
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    private int cachedType = -1;
    /**
     * Starts at 0, so the plain scene is drawn until setStartTime picks another variant.
     */
    private int sceneType;

    @Override
    public String getName() {
        return SCENE_NAME;
    }

    @Override
    public void seekTo(long millis) {
        // Calls the base setStartTime directly, so seeking moves the clock without re-picking the
        // variant or clearing the gradient cache.
        super.setStartTime(millis);
    }

    @Override
    public void setStartTime(long startTime) {
        super.setStartTime(startTime);
        // The variant is derived from the start time. The cache is cleared only when the variant
        // actually changes, so the gradient is rebuilt with the new variant's colours.
        int nextType = StageIndex.pickVariant(SCENE_NAME, startTime);
        if (sceneType != nextType) {
            sceneType = nextType;
            resetCache();
        }
    }

    @Override
    public boolean isAnimating() {
        // Only the boat variant changes between frames, because its star-burst rays turn with
        // elapsed time; every other variant draws the same picture on each frame.
        return sceneType == 3;
    }

    @Override
    public void release() {
        // Drops the cached gradient before the base class releases its own resources.
        resetCache();
        super.release();
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // Missing canvas or frame, or an empty frame size, draws nothing and leaves the paint
        // untouched.
        if (canvas == null || frame == null) {
            return;
        }
        float frameWidth = frame.getWidth();
        float frameHeight = frame.getHeight();
        if (frameWidth <= 0f || frameHeight <= 0f) {
            return;
        }

        // The road is 30% of the frame height, raised to at least scaled(110), then capped at 38%;
        // the cap is applied last, so it wins. Example: height 1000 gives 300, kept unless
        // scaled(110) is above 300, and never more than 380.
        float centerY = frameHeight * 0.5f;
        float roadHeight = Math.max(frameHeight * 0.30f, scaled(frame, 110f));
        roadHeight = Math.min(roadHeight, frameHeight * 0.38f);
        float halfRoad = roadHeight * 0.5f;
        // scenicTop and scenicBottom are the road edges; scenery fills 0..scenicTop and
        // scenicBottom..frameHeight.
        float scenicTop = centerY - halfRoad;
        float scenicBottom = centerY + halfRoad;

        // Scenery goes first so the curbs and road cover the edges of anything that spills toward
        // the road.
        drawSceneByType(canvas, frame, frameWidth, frameHeight, scenicTop, scenicBottom);

        // Curb strips sit just outside the road band, reaching curb pixels into the scenery area
        // on each side.
        float curb = scaled(frame, 9f);
        // The scene painters can leave a shader or another alpha on fillPaint, so flat opaque fill
        // is restored before the curbs.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        fillPaint.setColor(0xFFB7D985);
        canvas.drawRect(0f, scenicTop - curb, frameWidth, scenicTop, fillPaint);
        canvas.drawRect(0f, scenicBottom, frameWidth, scenicBottom + curb, fillPaint);

        // A light band of bodyEdge height lines each inner edge of the road; the darker vertical
        // gradient fills what lies between them.
        float bodyEdge = scaled(frame, 7f);
        fillPaint.setColor(0xFFD7D2C3);
        canvas.drawRect(0f, scenicTop, frameWidth, scenicTop + bodyEdge, fillPaint);
        canvas.drawRect(0f, scenicBottom - bodyEdge, frameWidth, scenicBottom, fillPaint);
        drawGradientRect(canvas, 0f, scenicTop + bodyEdge, frameWidth,
                scenicBottom - bodyEdge, 0xFF777E84, 0xFF626970);

        // Flat fill is restored after the gradient body, whatever state drawGradientRect left on
        // the paint.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        fillPaint.setColor(0xFFEDE9DC);
        // Edge lines sit innerOffset inside each light band. Their height equals their corner
        // radius, so they read as thin rounded stripes.
        float edgeRadius = scaled(frame, 2.2f);
        float innerOffset = bodyEdge + scaled(frame, 4f);
        canvas.drawRoundRect(0f, scenicTop + innerOffset,
                frameWidth, scenicTop + innerOffset + edgeRadius, edgeRadius, edgeRadius,
                fillPaint);
        canvas.drawRoundRect(0f, scenicBottom - innerOffset - edgeRadius,
                frameWidth, scenicBottom - innerOffset, edgeRadius, edgeRadius, fillPaint);

        // Dash and gap grow with width. Example: width 1080 gives dash 102.6 and gap 59.4 when
        // those beat the scaled minimums, so the period is 162 and the first dash starts at 32.67.
        float dashLength = Math.max(scaled(frame, 42f), frameWidth * 0.095f);
        float gapLength = Math.max(scaled(frame, 28f), frameWidth * 0.055f);
        float dashThickness = scaled(frame, 2.2f);
        // Each dash spans centerY ± dashCap, so it is twice dashThickness tall, and the radius
        // dashCap fully rounds its ends.
        float dashCap = dashThickness;
        fillPaint.setColor(0xFFFFE07A);
        float startOffset = gapLength * 0.55f;
        for (float x = startOffset; x < frameWidth; x += dashLength + gapLength) {
            // The last dash is clipped to frameWidth so it never draws past the right edge.
            canvas.drawRoundRect(x, centerY - dashCap, Math.min(frameWidth, x + dashLength),
                    centerY + dashCap, dashCap, dashCap, fillPaint);
        }

        // Leaves fillPaint with no shader, in fill style and opaque, for whatever draws after the
        // background.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
    }

    private void drawSceneByType(Canvas canvas, StageFrame frame, float width,
                           float height, float top, float bottom) {
        // Elapsed time is computed on every frame, but only the boat scene uses it.
        float tSec = elapsedSeconds(frame);
        switch (sceneType) {
            case 0:
                drawPlainScene(canvas, frame, width, height, top, bottom);
                break;
            case 1:
                drawCityScene(canvas, frame, width, height, top, bottom);
                break;
            case 2:
                drawParkScene(canvas, frame, width, height, top, bottom);
                break;
            case 3:
                drawBoatScene(canvas, frame, tSec, width, height, top, bottom);
                break;
            case 4:
                drawLampScene(canvas, frame, width, height, top, bottom);
                break;
            case 5:
                drawBridgeScene(canvas, frame, width, height, top, bottom);
                break;
            case 6:
                drawBuildingScene(canvas, frame, width, height, top, bottom);
                break;
            // Variant 7 and any value outside 0..6 fall through to the hill scene.
            default:
                drawHillScene(canvas, frame, width, height, top, bottom);
                break;
        }
    }

    private void drawPlainScene(Canvas canvas, StageFrame frame, float width,
                                 float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFEAF7D2,
                0xFFCBE79E);
        // Bushes are drawn before the flowers so the flowers stay on top.
        drawBushRow(canvas, frame, width, top, bottom, 0xFF8FC568);
        // Flowers cycle through four colours by index. The lower row is shifted by 38% of the
        // spacing so it staggers against the upper row.
        float flowerSpace = Math.max(scaled(frame, 65f), width * 0.085f);
        int index = 0;
        for (float x = scaled(frame, 35f); x < width; x += flowerSpace, index++) {
            int color;
            switch (index % 4) {
                case 0:
                    color = 0xFFFF859D;
                    break;
                case 1:
                    color = 0xFFFFC95E;
                    break;
                case 2:
                    color = 0xFF8D8AEF;
                    break;
                default:
                    color = 0xFF67CDE4;
                    break;
            }
            drawFlowerHead(canvas, frame, x, top - scaled(frame, 27f), color);
            drawFlowerHead(canvas, frame, x + flowerSpace * 0.38f, bottom + scaled(frame, 35f), color);
        }
    }

    private void drawCityScene(Canvas canvas, StageFrame frame, float width,
                                float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFF7F0D7,
                0xFFE6E6C8);
        // Signboards stand above the road and trees below, with the trees shifted by just over
        // half a spacing so the two rows alternate.
        float spacing = Math.max(scaled(frame, 95f), width * 0.14f);
        int index = 0;
        for (float x = scaled(frame, 26f); x < width; x += spacing, index++) {
            int color;
            switch (index % 4) {
                case 0:
                    color = 0xFFFF9B88;
                    break;
                case 1:
                    color = 0xFF72C4E8;
                    break;
                case 2:
                    color = 0xFFFFC95B;
                    break;
                default:
                    color = 0xFF8FD39A;
                    break;
            }
            drawSignboard(canvas, frame, x, top - scaled(frame, 18f), color);
            drawTree(canvas, frame, x + spacing * 0.52f, bottom + scaled(frame, 30f), 1.0f);
        }
    }

    private void drawParkScene(Canvas canvas, StageFrame frame, float width,
                                float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFE3F4D5,
                0xFFC3E29F);
        float spacing = Math.max(scaled(frame, 120f), width * 0.17f);
        int index = 0;
        for (float x = scaled(frame, 42f); x < width; x += spacing, index++) {
            // Tree size alternates with index parity, and the lower row uses the opposite pattern,
            // so a large tree above pairs with a small one below.
            drawTree(canvas, frame, x, top - scaled(frame, 18f), index % 2 == 0 ? 1.05f : 0.88f);
            drawTree(canvas, frame, x + spacing * 0.50f, bottom + scaled(frame, 48f), index % 2 == 0 ? 0.85f : 1.03f);
        }
        // Two guardrails at fixed fractions of the width, one on each side of the road.
        drawGuardrail(canvas, frame, width * 0.27f, top - scaled(frame, 20f));
        drawGuardrail(canvas, frame, width * 0.73f, bottom + scaled(frame, 34f));
    }

    private void drawHillScene(Canvas canvas, StageFrame frame, float width,
                                float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFDFF4D7,
                0xFFC9E6A4);
        // The hill scene is fixed: an arc glow at the upper left, a bush row and three flowers at
        // the lower right.
        drawArcGlow(canvas, frame, width * 0.18f, top - scaled(frame, 17f));
        drawBushRow(canvas, frame, width, top, bottom, 0xFF8BC66D);
        drawFlowerHead(canvas, frame, width * 0.68f, bottom + scaled(frame, 34f), 0xFFFF8CAE);
        drawFlowerHead(canvas, frame, width * 0.76f, bottom + scaled(frame, 39f), 0xFF72BDE8);
        drawFlowerHead(canvas, frame, width * 0.84f, bottom + scaled(frame, 33f), 0xFFFFC55B);
    }

    private void drawBoatScene(Canvas canvas, StageFrame frame, float timeSec,
                                float width, float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFF5EDBA,
                0xFFD7E7A5);
        // Flower spacing here is a fixed scaled(80) and does not grow with width, so wider frames
        // get more flowers.
        float flowerSpace = scaled(frame, 80f);
        for (float x = scaled(frame, 35f); x < width; x += flowerSpace) {
            drawFlower(canvas, frame, x, bottom + scaled(frame, 36f));
        }
        drawStarBurst(canvas, frame, timeSec, width * 0.18f, top - scaled(frame, 17f));
        // The second star burst runs 1.2 s ahead, which at 18 degrees per second puts its rays
        // 21.6 degrees ahead of the first.
        drawStarBurst(canvas, frame, timeSec + 1.2f, width * 0.81f, top - scaled(frame, 17f));
    }

    private void drawBridgeScene(Canvas canvas, StageFrame frame, float width,
                                  float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFEAF3D7,
                0xFFD2E6B2);
        // Railings run the full width above and below the road; the sign post and trees are then
        // drawn over them.
        drawRailing(canvas, frame, width, top - scaled(frame, 23f));
        drawRailing(canvas, frame, width, bottom + scaled(frame, 23f));
        drawSignPost(canvas, frame, width * 0.18f, top - scaled(frame, 21f));
        drawTree(canvas, frame, width * 0.75f, top - scaled(frame, 16f), 0.85f);
        drawTree(canvas, frame, width * 0.57f, bottom + scaled(frame, 42f), 0.80f);
    }

    private void drawLampScene(Canvas canvas, StageFrame frame, float width,
                                float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFFFF0E8,
                0xFFE5F2D2);
        float spacing = Math.max(scaled(frame, 90f), width * 0.12f);
        int index = 0;
        for (float x = scaled(frame, 35f); x < width; x += spacing, index++) {
            // Lamp colours repeat every three lamps, and each upper lamp shares its colour with
            // the lower lamp offset 45% of a spacing to its right.
            int lampColor = index % 3 == 0 ? 0xFFFF7E9A :
                    index % 3 == 1 ? 0xFF66C3EB : 0xFFFFC655;
            drawStreetLamp(canvas, frame, x, top - scaled(frame, 17f), lampColor);
            drawStreetLamp(canvas, frame, x + spacing * 0.45f, bottom + scaled(frame, 38f), lampColor);
        }
    }

    private void drawBuildingScene(Canvas canvas, StageFrame frame, float width,
                                    float height, float top, float bottom) {
        drawSkyBackground(canvas, width, height, top, bottom, 0xFFFFF1CB,
                0xFFE8D69B);
        float shrubSpace = Math.max(scaled(frame, 105f), width * 0.15f);
        int index = 0;
        for (float x = scaled(frame, 42f); x < width; x += shrubSpace, index++) {
            // Crown colours cycle every three shrubs, and each colour is used for one shrub above
            // and one below the road.
            int greenColor = index % 3 == 0 ? 0xFFFFB552 :
                    index % 3 == 1 ? 0xFFF28A58 : 0xFFE1C550;
            drawShrub(canvas, frame, x, top - scaled(frame, 16f), greenColor);
            drawShrub(canvas, frame, x + shrubSpace * 0.50f, bottom + scaled(frame, 43f), greenColor);
        }
    }

    // Grass tufts above and below the road; the paint is left in FILL style afterwards.
    private void drawGrassTufts(Canvas canvas, StageFrame frame, float width,
                                 float top, float bottom, float height) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(scaled(frame, 1.4f));
        fillPaint.setAlpha(255);
        fillPaint.setColor(0x6676A947);
        float spacing = Math.max(scaled(frame, 52f), width * 0.065f);
        float tuftHeight = scaled(frame, 5f);
        float upperY = top - scaled(frame, 24f);
        for (float x = scaled(frame, 22f); x < width; x += spacing) {
            float lift = (int) (x / spacing) % 2 != 0 ? scaled(frame, 5f) : 0f;
            float y = upperY - lift;
            if (y > scaled(frame, 8f)) {
                drawGrassTuft(canvas, x, y, tuftHeight);
            }
        }
        float lowerY = bottom + scaled(frame, 30f);
        for (float x = scaled(frame, 38f); x < width; x += spacing) {
            float y = ((int) (x / spacing) % 2 == 0 ? 0f : scaled(frame, 6f)) + lowerY;
            if (y < height - scaled(frame, 5f)) {
                drawGrassTuft(canvas, x, y, tuftHeight);
            }
        }
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private void drawGrassTuft(Canvas canvas, float x, float baseY, float size) {
        canvas.drawLine(x, baseY, x, baseY - size, fillPaint);
        float spread = size * 0.58f;
        float forkY = baseY - size * 0.25f;
        canvas.drawLine(x, forkY, x - spread, baseY - size * 0.74f, fillPaint);
        canvas.drawLine(x, forkY, x + spread, baseY - size * 0.82f, fillPaint);
    }

    /**
     * top is the bottom edge of the board. The roof triangle is 1.24 times the board width and
     * rises scaled(17) above it, and a translucent door rises from the base.
     */
    private void drawSignboard(Canvas canvas, StageFrame frame, float centerX,
                                float top, int color) {
        float radius = scaled(frame, 4f);
        float width = scaled(frame, 37f);
        float height = scaled(frame, 24f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(null);
        fillPaint.setColor(color);
        bounds.set(centerX - width * 0.5f, top - height, centerX + width * 0.5f, top);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        path.reset();
        path.moveTo(centerX - width * 0.62f, top - height);
        path.lineTo(centerX, top - height - scaled(frame, 17f));
        path.lineTo(centerX + width * 0.62f, top - height);
        path.close();
        fillPaint.setColor(0xFFE26E62);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(0xCCFFFFFF);
        bounds.set(centerX - scaled(frame, 4f), top - scaled(frame, 13f),
                centerX + scaled(frame, 4f), top);
        canvas.drawRoundRect(bounds, scaled(frame, 2f), scaled(frame, 2f), fillPaint);
    }

    private void drawTree(Canvas canvas, StageFrame frame, float x, float baseY,
                           float scale) {
        // Sizes use the frame scale times the per-tree scale, so a scale of 0.85 shrinks the trunk
        // and all three crown circles alike.
        float density = frame.getScale();
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFB98254);
        // The trunk is 6 by 20 units tall. The main crown circle is centred 28 units up, so it
        // overlaps the top of the trunk.
        bounds.set(x - density * 3f * scale, baseY - density * 20f * scale,
                x + density * 3f * scale, baseY);
        canvas.drawRoundRect(bounds, density * 2f, density * 2f, fillPaint);

        fillPaint.setColor(0xFF70BF68);
        canvas.drawCircle(x, baseY - density * 28f * scale, density * 14f * scale, fillPaint);
        fillPaint.setColor(0xFF86CF72);
        canvas.drawCircle(x - density * 8f * scale, baseY - density * 23f * scale,
                density * 10f * scale, fillPaint);
        canvas.drawCircle(x + density * 9f * scale, baseY - density * 23f * scale,
                density * 10f * scale, fillPaint);
    }

    /**
     * The pole rises 24 units. The bulb is centred 31 up with radius 13, so it covers the pole
     * top, and a small translucent highlight sits at its upper left.
     */
    private void drawStreetLamp(Canvas canvas, StageFrame frame, float x,
                                 float baseY, int bulbColor) {
        strokePaint.setColor(0xFFB78660);
        strokePaint.setStrokeWidth(scaled(frame, 3f));
        canvas.drawLine(x, baseY, x, baseY - scaled(frame, 24f), strokePaint);
        fillPaint.setColor(bulbColor);
        canvas.drawCircle(x, baseY - scaled(frame, 31f), scaled(frame, 13f), fillPaint);
        fillPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(x - scaled(frame, 4f), baseY - scaled(frame, 35f),
                scaled(frame, 3f), fillPaint);
    }

    /**
     * The trunk is 23 units tall. Three crown circles are centred 27 to 31 units up, so the crown
     * hides the top of the trunk.
     */
    private void drawShrub(Canvas canvas, StageFrame frame, float x, float baseY,
                            int color) {
        fillPaint.setColor(0xFFAE7A50);
        bounds.set(x - scaled(frame, 3f), baseY - scaled(frame, 23f),
                x + scaled(frame, 3f), baseY);
        canvas.drawRoundRect(bounds, scaled(frame, 2f), scaled(frame, 2f), fillPaint);
        fillPaint.setColor(color);
        canvas.drawCircle(x, baseY - scaled(frame, 31f), scaled(frame, 14f), fillPaint);
        canvas.drawCircle(x - scaled(frame, 9f), baseY - scaled(frame, 27f),
                scaled(frame, 9f), fillPaint);
        canvas.drawCircle(x + scaled(frame, 9f), baseY - scaled(frame, 27f),
                scaled(frame, 9f), fillPaint);
    }

    /**
     * Two bars 5 units tall are drawn above y. The same bounds are then moved down 8 units for the
     * second bar, and legs run from y+5 to y+13.
     */
    private void drawGuardrail(Canvas canvas, StageFrame frame, float centerX, float y) {
        float railWidth = scaled(frame, 35f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFD3965D);
        float halfWidth = railWidth * 0.5f;
        bounds.set(centerX - halfWidth, y - scaled(frame, 8f),
                centerX + halfWidth, y - scaled(frame, 3f));
        canvas.drawRoundRect(bounds, scaled(frame, 2f), scaled(frame, 2f), fillPaint);
        // Offsetting reuses the first bar's rectangle, so both bars keep identical width and
        // height.
        bounds.offset(0f, scaled(frame, 8f));
        canvas.drawRoundRect(bounds, scaled(frame, 2f), scaled(frame, 2f), fillPaint);
        strokePaint.setColor(0xAA7D674F);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        float legOffset = railWidth * 0.35f;
        float leftLeg = centerX - legOffset;
        canvas.drawLine(leftLeg, y + scaled(frame, 5f), leftLeg, y + scaled(frame, 13f), strokePaint);
        float rightLeg = centerX + legOffset;
        canvas.drawLine(rightLeg, y + scaled(frame, 5f), rightLeg, y + scaled(frame, 13f), strokePaint);
    }

    /**
     * Android sweeps arcs clockwise from three o'clock, so 200 to 340 degrees traces the upper
     * part of each circle. Each inset shrinks the radius by 5 units, giving three nested bands.
     */
    private void drawArcGlow(Canvas canvas, StageFrame frame, float centerX,
                              float centerY) {
        float radius = scaled(frame, 35f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(scaled(frame, 4f));
        strokePaint.setColor(0xCCFF798D);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        bounds.inset(scaled(frame, 5f), scaled(frame, 5f));
        strokePaint.setColor(0xCCFFC557);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        bounds.inset(scaled(frame, 5f), scaled(frame, 5f));
        strokePaint.setColor(0xCC68BFE8);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
    }

    /**
     * The stem is a trapezoid 16 units wide at the base and 6 at the top, 38 units tall, with rays
     * and a centre dot at its tip.
     */
    private void drawStarBurst(Canvas canvas, StageFrame frame, float timeSec,
                                float centerX, float baseY) {
        float starHeight = scaled(frame, 38f);
        path.reset();
        path.moveTo(centerX - scaled(frame, 8f), baseY);
        path.lineTo(centerX + scaled(frame, 8f), baseY);
        path.lineTo(centerX + scaled(frame, 3f), baseY - starHeight);
        path.lineTo(centerX - scaled(frame, 3f), baseY - starHeight);
        path.close();
        fillPaint.setColor(0xFFE5C592);
        canvas.drawPath(path, fillPaint);

        float rayLength = scaled(frame, 16f);
        // The rays turn 18 degrees per second. Since they sit 90 degrees apart, the pattern looks
        // the same every 5 seconds; for example, t = 5 gives pulse = 90 degrees.
        float pulse = (float) Math.toRadians(timeSec * 18f);
        strokePaint.setColor(0xCCFFFFFF);
        strokePaint.setStrokeWidth(scaled(frame, 4f));
        for (int i = 0; i < 4; i++) {
            float angle = pulse + i * (float) Math.PI / 2f;
            canvas.drawLine(centerX, baseY - starHeight,
                    centerX + (float) Math.cos(angle) * rayLength,
                    baseY - starHeight + (float) Math.sin(angle) * rayLength, strokePaint);
        }
        fillPaint.setColor(0xFFFFC95D);
        canvas.drawCircle(centerX, baseY - starHeight, scaled(frame, 4f), fillPaint);
    }

    /**
     * Two rails 10 units apart. Posts every 34 units reach 7 above the upper rail and 5 below the
     * lower one.
     */
    private void drawRailing(Canvas canvas, StageFrame frame, float width,
                              float topY) {
        strokePaint.setColor(0xDDF7F0D9);
        strokePaint.setStrokeWidth(scaled(frame, 3f));
        canvas.drawLine(0f, topY, width, topY, strokePaint);
        canvas.drawLine(0f, topY + scaled(frame, 10f), width, topY + scaled(frame, 10f), strokePaint);
        float spacing = scaled(frame, 34f);
        for (float x = scaled(frame, 8f); x < width; x += spacing) {
            canvas.drawLine(x, topY - scaled(frame, 7f), x, topY + scaled(frame, 15f), strokePaint);
        }
    }

    /**
     * The board spans 27 to 8 units above top, and a short post joins its bottom to top.
     */
    private void drawSignPost(Canvas canvas, StageFrame frame, float centerX,
                               float top) {
        fillPaint.setColor(0xFFFFD568);
        bounds.set(centerX - scaled(frame, 23f), top - scaled(frame, 27f),
                centerX + scaled(frame, 23f), top - scaled(frame, 8f));
        canvas.drawRoundRect(bounds, scaled(frame, 6f), scaled(frame, 6f), fillPaint);
        strokePaint.setColor(0xFF9B7A52);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        canvas.drawLine(centerX, top - scaled(frame, 8f), centerX, top, strokePaint);
    }

    /**
     * The four petals are offset by their own radius from the centre, so they touch there; a brown
     * centre of radius 3 is drawn over them.
     */
    private void drawFlower(Canvas canvas, StageFrame frame, float x, float y) {
        strokePaint.setColor(0xAA659B4A);
        strokePaint.setStrokeWidth(scaled(frame, 1.5f));
        canvas.drawLine(x, y, x, y - scaled(frame, 12f), strokePaint);
        float headY = y - scaled(frame, 15f);
        fillPaint.setColor(0xFFFFD655);
        float radius = scaled(frame, 3.5f);
        canvas.drawCircle(x - radius, headY, radius, fillPaint);
        canvas.drawCircle(x + radius, headY, radius, fillPaint);
        canvas.drawCircle(x, headY - radius, radius, fillPaint);
        canvas.drawCircle(x, headY + radius, radius, fillPaint);
        fillPaint.setColor(0xFF9A7148);
        canvas.drawCircle(x, headY, scaled(frame, 3f), fillPaint);
    }

    /**
     * The stem runs from 4 to 12 units below the head centre, hanging under the petals. The yellow
     * centre is three quarters of a petal radius.
     */
    private void drawFlowerHead(Canvas canvas, StageFrame frame, float x, float y,
                                 int color) {
        float petal = scaled(frame, 3.5f);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(0x9972A64E);
        strokePaint.setStrokeWidth(scaled(frame, 1.4f));
        canvas.drawLine(x, y + scaled(frame, 4f), x, y + scaled(frame, 12f), strokePaint);
        fillPaint.setColor(color);
        canvas.drawCircle(x - petal, y, petal, fillPaint);
        canvas.drawCircle(x + petal, y, petal, fillPaint);
        canvas.drawCircle(x, y - petal, petal, fillPaint);
        canvas.drawCircle(x, y + petal, petal, fillPaint);
        fillPaint.setColor(0xFFFFE271);
        canvas.drawCircle(x, y, petal * 0.75f, fillPaint);
    }

    /**
     * Each step draws an upper pair of overlapping circles at top-12 and a lower pair at
     * bottom+14, shifted 45% of the spacing to the right.
     */
    private void drawBushRow(Canvas canvas, StageFrame frame, float width,
                              float top, float bottom, int color) {
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        float spacing = Math.max(scaled(frame, 85f), width * 0.12f);
        float bushRadius = scaled(frame, 10f);
        for (float x = scaled(frame, 20f); x < width; x += spacing) {
            canvas.drawCircle(x, top - scaled(frame, 12f), bushRadius, fillPaint);
            canvas.drawCircle(x + bushRadius * 1.3f, top - scaled(frame, 11f),
                    bushRadius * 0.80f, fillPaint);
            canvas.drawCircle(x + spacing * 0.45f, bottom + scaled(frame, 14f),
                    bushRadius, fillPaint);
            canvas.drawCircle(x + spacing * 0.45f + bushRadius * 1.25f,
                    bottom + scaled(frame, 14f), bushRadius * 0.78f, fillPaint);
        }
    }

    // The gradient is rebuilt only when the frame size or the scene variant changes.
    private void drawSkyBackground(Canvas canvas, float width, float height,
                                    float top, float bottom, int topColor,
                                    int bottomColor) {
        // The cache key uses rounded sizes of at least 1, so sub-pixel changes reuse the shader.
        // Colours are not in the key, which holds only while each variant always passes the same
        // colours.
        int roundWidth = Math.max(1, Math.round(width));
        int roundHeight = Math.max(1, Math.round(height));
        if (gradient == null || cachedWidth != roundWidth || cachedHeight != roundHeight
                || cachedType != sceneType) {
            // The gradient spans the full frame height, so the bands above and below the road show
            // one continuous gradient with the road gap between.
            gradient = new LinearGradient(0f, 0f, 0f, height,
                    topColor, bottomColor, Shader.TileMode.CLAMP);
            cachedWidth = roundWidth;
            cachedHeight = roundHeight;
            cachedType = sceneType;
        }
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        // Opaque white keeps the shader colours unchanged, rather than tinted by an earlier colour
        // or alpha.
        fillPaint.setColor(0xFFFFFFFF);
        canvas.drawRect(0f, 0f, width, top, fillPaint);
        canvas.drawRect(0f, bottom, width, height, fillPaint);
        fillPaint.setShader(null);
        fillPaint.setAlpha(255);
    }

    /**
     * Setting the shader to null alone forces a rebuild; the -1 sentinels also keep the stored key
     * from matching later frames.
     */
    private void resetCache() {
        gradient = null;
        cachedWidth = -1;
        cachedHeight = -1;
        cachedType = -1;
    }
}
