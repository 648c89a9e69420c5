/*
 * Draws the animated eyes of a face, described by a JSON asset, onto an Android Canvas. The static
 * init call must store a context before the first draw, because ensureLoaded parses the asset
 * lazily on first use and keeps the resulting JSONObject. Each draw works out a head transform
 * from the current pose's "motions" entry and a blink factor from the progress value, then applies
 * the transform around the head pivot. It then walks the "elements" array and renders only the
 * eye-flagged oval, circle and path entries. The eyeRect, bounds, path and smilePath fields are
 * scratch objects reused by every call on the instance.
 */
package com.renriren.dance.config;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.AnimalRenderer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFaceDrawer implements AnimalRenderer {
    /**
     * Shared by every instance and set only by init; ensureLoaded refuses to parse while it is
     * null, and readAssetText reads assets through it.
     */
    private static Context appContext;
    private final String assetPath;
    private final PoseProvider poseProvider;
    /**
     * Set to true only after a successful parse, together with config, so a failed load is
     * retried, and throws again, on the next draw.
     */
    private boolean loaded = false;
    private JSONObject config;
    /**
     * Scratch rectangle written by drawOvalElement, drawEye and drawGloss; its contents hold only
     * until the next of those calls.
     */
    private final RectF eyeRect = new RectF();
    /**
     * Filled by computeBounds in drawPathElement and read by computeEyeRect and scaleRect callers;
     * never handed out.
     */
    private final RectF bounds = new RectF();
    private final Path path = new Path();
    private final Path smilePath = new Path();

    /**
     * Construction does no I/O; the asset is read on the first draw, so init may still be called
     * after construction.
     */
    public ConfigFaceDrawer(String assetPath, PoseProvider poseProvider) {
        this.assetPath = assetPath;
        this.poseProvider = poseProvider;
    }

    /**
     * Builds a fresh RectF and never changes the bounds passed in. The steps are: scale the path
     * bounds, raise them to a minimum size in dp, limit the aspect ratio, enlarge, then shift.
     * Example at density 1 with bounds 40x20: the scale gives 36x17.6, the minimum raises the
     * height to 18, and the ratio 2 exceeds 1.22, so the width becomes 21.96. Enlarging gives
     * about 25.03x20.16, centred on the bounds.
     */
    private RectF computeEyeRect(JSONObject params, RectF bounds, float density) {
        RectF eyeRect = new RectF(bounds);
        if (bounds == null) {
            return eyeRect;
        }
        if (bounds.width() <= 0.0f || bounds.height() <= 0.0f) {
            return eyeRect;
        }
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        float bw = bounds.width();
        float bh = bounds.height();
        float scaleX = (float) params.optDouble("pathEyeRectScaleX", 0.9);
        float scaleY = (float) params.optDouble("pathEyeRectScaleY", 0.88);
        float minW = (float) params.optDouble("eyeMinWidth", 18.0) * density;
        float minH = (float) params.optDouble("eyeMinHeight", 18.0) * density;
        float bw2 = Math.max(bw * scaleX, minW);
        float bh2 = Math.max(bh * scaleY, minH);
        float minRatio = (float) params.optDouble("eyeMinRatio", 0.72f);
        float maxRatio = (float) params.optDouble("eyeMaxRatio", 1.22f);
        // The divisor is floored at 1, so a configured eyeMinHeight of zero or less cannot cause a
        // division by zero.
        float ratio = bw2 / Math.max(1.0f, bh2);
        // 宽高比限制在 [minRatio, maxRatio] 之内
        if (ratio > maxRatio) {
            bw2 = bh2 * maxRatio;
        } else if (ratio < minRatio) {
            bh2 = bw2 / minRatio;
        }
        float scaledW = bw2 * (float) params.optDouble("eyeScaleX", 1.14);
        float scaledH = bh2 * (float) params.optDouble("eyeScaleY", 1.12);
        // The offsets are in dp and are applied after sizing, so they move the eye without
        // changing its size.
        centerX += ((float) params.optDouble("eyeRectOffsetX", 0.0)) * density;
        centerY += ((float) params.optDouble("eyeRectOffsetY", 0.0)) * density;
        float halfW = scaledW * 0.5f;
        float halfH = scaledH * 0.5f;
        eyeRect.set(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
        return eyeRect;
    }

    private static float clamp01(float value) {
        if (value < 0.0f) {
            return 0.0f;
        }
        if (value > 1.0f) {
            return 1.0f;
        }
        return value;
    }

    /**
     * Draws a closed eye as a downward-bowing quadratic stroke from 14% to 86% of the width, plus
     * a small filled dot up and to the left. Callers pass the rectangle already squashed by the
     * blink factor. Example: an eye 40 high with factor 0.08 gives h 3.2, so the stroke width
     * floors at 2.6 and the curve dips about 1.02. Style, stroke width, color and shader are
     * restored afterwards; the round cap and join are left set.
     */
    private void drawClosedEye(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        // Width and height are floored at 1 px so that a fully collapsed rectangle still produces
        // a visible curve and dot.
        float w = Math.max(1.0f, right - left);
        float h = Math.max(1.0f, bottom - top);
        float midY = (top + bottom) * 0.5f;
        this.smilePath.reset();
        this.smilePath.moveTo(left + 0.14f * w, midY);
        this.smilePath.quadTo(left + 0.5f * w, midY + 0.32f * h, right - 0.14f * w, midY);
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();
        int oldColor = paint.getColor();
        Shader oldShader = paint.getShader();
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(Math.max(2.6f, h * 0.18f));
        paint.setColor(color);
        canvas.drawPath(this.smilePath, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1426063361);
        canvas.drawCircle(left + w * 0.28f, midY - h * 0.08f, Math.max(1.2f, h * 0.1f), paint);
        paint.setShader(oldShader);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStroke);
        paint.setStyle(oldStyle);
    }

    /**
     * Layers a radial-gradient fill, a translucent lower oval, an outline and then the gloss onto
     * the given rectangle. The gradient is centred at 40% and 32% of the rectangle, with a radius
     * of 0.82 of its longer side. Style, color and shader are restored on exit.
     */
    private void drawEye(Canvas canvas, Paint paint, RectF rect, int baseColor, JSONObject params, float density, float eyeFactor) {
        Paint.Style oldStyle = paint.getStyle();
        int oldColor = paint.getColor();
        Shader oldShader = paint.getShader();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new RadialGradient(rect.left + rect.width() * 0.4f, rect.top + rect.height() * 0.32f,
                Math.max(rect.width(), rect.height()) * 0.82f,
                new int[]{-11642525, -15656928, -16579321}, new float[]{0.0f, 0.58f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawOval(rect, paint);
        paint.setShader(null);
        paint.setColor(857839347);
        // Overwrites the eyeRect field here, which is why callers must not pass that field itself
        // as rect.
        this.eyeRect.set(rect.left + rect.width() * 0.16f, rect.top + rect.height() * 0.58f,
                rect.right - rect.width() * 0.1f, rect.bottom - rect.height() * 0.06f);
        canvas.drawOval(this.eyeRect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The outline is at least 1.1 dp wide and grows to 4% of the eye height for large eyes.
        paint.setStrokeWidth(Math.max(1.1f * density, rect.height() * 0.04f));
        paint.setColor(-1442840576);
        canvas.drawOval(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        drawGloss(canvas, paint, rect, params, density, eyeFactor);
        paint.setShader(oldShader);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }

    /**
     * Applies the element's color and fill or stroke style to the shared paint; these are not
     * restored, and draw resets the style after the loop. Only elements flagged with eye, isEye,
     * blink or eyeMove get past the filter. Motion eye offsets apply only to eyeMove elements. A
     * type other than oval, circle or path draws nothing. A missing "type" throws, and draw's
     * catch then skips the rest of that frame.
     */
    private void drawElement(Canvas canvas, Paint paint, JSONObject element, float pivotX, float pivotY, float density,
                             float eyeFactor, Motion motion) throws Exception {
        String type = element.getString("type");
        int color = parseColor(element.optString("color", "#FF000000"));
        String style = element.optString("style", "fill");
        if ("stroke".equals(style)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke width is given in dp; the default 3 becomes 3 * density pixels.
            paint.setStrokeWidth((float) element.optDouble("strokeWidth", 3.0) * density);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
        boolean blinkEnabled = element.optBoolean("blink", false);
        boolean eyeMoveEnabled = element.optBoolean("eyeMove", false);
        boolean isEye = element.optBoolean("eye", false) || element.optBoolean("isEye", false) || blinkEnabled || eyeMoveEnabled;
        // 只绘制眼睛相关的元素
        if (!isEye) {
            return;
        }
        float eyeMoveX = eyeMoveEnabled ? motion.eyeOffsetX : 0.0f;
        float eyeMoveY = eyeMoveEnabled ? motion.eyeOffsetY : 0.0f;
        if ("oval".equals(type)) {
            drawOvalElement(canvas, paint, element, pivotX, pivotY, density, color, eyeFactor, eyeMoveX, eyeMoveY, isEye, blinkEnabled);
        } else if ("circle".equals(type)) {
            // Moving circles are hidden once the blink factor drops below 0.36, the same threshold
            // at which drawGloss stops drawing highlights.
            if (eyeMoveEnabled && eyeFactor < 0.36f) {
                return;
            }
            float cx = toScreenX(pivotX, density, element.getDouble("cx")) + eyeMoveX;
            float cy = toScreenY(pivotY, density, element.getDouble("cy")) + eyeMoveY;
            canvas.drawCircle(cx, cy, (float) element.getDouble("r") * density, paint);
        } else if ("path".equals(type)) {
            drawPathElement(canvas, paint, element, pivotX, pivotY, density, color, eyeFactor, eyeMoveX, eyeMoveY, isEye,
                    blinkEnabled);
        }
    }

    /**
     * Adds highlights on top of an eye rectangle: a radial glow, a soft lower oval, a main
     * highlight with an inner dot, a small third dot and an optional cross sparkle. Nothing is
     * drawn below blink factor 0.36, with autoGloss false, or for a rectangle of 1 px or less. The
     * radii have dp floors; for a 30x30 rectangle at density 2 with glossScale 1.18, r1 = 9.204,
     * r2 = 5.841 and r3 = 2.453.
     */
    private void drawGloss(Canvas canvas, Paint paint, RectF rect, JSONObject params, float density, float eyeFactor) {
        if (eyeFactor < 0.36f) {
            return;
        }
        if (!params.optBoolean("autoGloss", true)) {
            return;
        }
        float width = rect.width();
        float height = rect.height();
        if (width <= 1.0f || height <= 1.0f) {
            return;
        }
        float glossScale = (float) params.optDouble("glossScale", 1.18);
        float minSide = Math.min(width, height);
        float r1 = Math.max(3.8f * density, minSide * 0.26f * glossScale);
        float r2 = Math.max(2.7f * density, minSide * 0.165f * glossScale);
        float r3 = Math.max(1.2f * density, r2 * 0.42f);
        float c1x = rect.left + width * 0.34f;
        float c1y = rect.top + height * 0.3f;
        float c2x = rect.left + width * 0.32f;
        float c2y = rect.top + height * 0.27f;
        float c3x = rect.left + width * 0.6f;
        float c3y = rect.top + height * 0.47f;
        Paint.Style oldStyle = paint.getStyle();
        int oldColor = paint.getColor();
        Shader oldShader = paint.getShader();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setShader(new RadialGradient(c1x, c1y, r1,
                new int[]{-1711276033, 1157627903, 16777215}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(c1x, c1y, r1, paint);
        paint.setShader(null);
        paint.setColor(774285567);
        // Reuses the eyeRect scratch field, so any rectangle a caller kept in it is lost after
        // this call.
        this.eyeRect.set(rect.left + width * 0.16f, rect.top + height * 0.52f,
                rect.right - width * 0.12f, rect.bottom - height * 0.06f);
        canvas.drawOval(this.eyeRect, paint);
        paint.setColor(-117440513);
        canvas.drawCircle(c2x, c2y, r2, paint);
        paint.setColor(-1);
        canvas.drawCircle(c2x - r2 * 0.18f, c2y - r2 * 0.18f, r2 * 0.48f, paint);
        paint.setColor(-687865857);
        canvas.drawCircle(c3x, c3y, r3, paint);
        if (params.optBoolean("autoSparkle", true)) {
            drawSparkle(canvas, paint, rect.left + width * 0.72f, rect.top + height * 0.26f,
                    Math.max(1.1f * density, minSide * 0.04f));
        }
        paint.setShader(oldShader);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }

    /**
     * Draws a plus sign whose arms reach size pixels from (cx, cy), with a stroke of at least 0.8
     * px; a size of zero or less draws nothing. Paint state is restored afterwards.
     */
    private void drawSparkle(Canvas canvas, Paint paint, float cx, float cy, float size) {
        if (size <= 0.0f) {
            return;
        }
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();
        int oldColor = paint.getColor();
        Shader oldShader = paint.getShader();
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(Math.max(0.8f, size * 0.28f));
        paint.setColor(-855638017);
        canvas.drawLine(cx - size, cy, cx + size, cy, paint);
        canvas.drawLine(cx, cy - size, cx, cy + size, paint);
        paint.setShader(oldShader);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStroke);
        paint.setStyle(oldStyle);
    }

    /**
     * Reads "rect" as [left, top, right, bottom] in dp from the pivot, adds the eye offset, scales
     * about the centre by eyeScaleX/Y and then squashes vertically by the blink factor. Example:
     * [-10,-8,10,8] at pivot (100,100) and density 2 gives 80..120 by 84..116. Scaling gives half
     * sizes 24.4 and 18.88, and a factor of 0.5 cuts the half height to 9.44 around y 100.
     */
    private void drawOvalElement(Canvas canvas, Paint paint, JSONObject element, float pivotX, float pivotY, float density,
                                 int color, float eyeFactor, float eyeMoveX, float eyeMoveY, boolean isEye,
                                 boolean blinkEnabled) throws Exception {
        JSONArray rectArray = element.getJSONArray("rect");
        float left = toScreenX(pivotX, density, rectArray.getDouble(0)) + eyeMoveX;
        float top = toScreenY(pivotY, density, rectArray.getDouble(1)) + eyeMoveY;
        float right = toScreenX(pivotX, density, rectArray.getDouble(2)) + eyeMoveX;
        float bottom = toScreenY(pivotY, density, rectArray.getDouble(3)) + eyeMoveY;
        float cx = (left + right) * 0.5f;
        float cy = (top + bottom) * 0.5f;
        if (isEye) {
            float scaleX = (float) element.optDouble("eyeScaleX", 1.22);
            float scaleY = (float) element.optDouble("eyeScaleY", 1.18);
            float halfW = (right - left) * 0.5f * scaleX;
            float halfH = (bottom - top) * 0.5f * scaleY;
            left = cx - halfW;
            right = cx + halfW;
            top = cy - halfH;
            bottom = cy + halfH;
        }
        // Squashing uses the already-scaled height and keeps the vertical centre fixed, so
        // blinking closes towards the middle of the eye.
        if (blinkEnabled) {
            float halfH = (bottom - top) * 0.5f * eyeFactor;
            top = cy - halfH;
            bottom = cy + halfH;
        }
        // At or below 0.22 the closed-eye stroke replaces the eye; with the default factor 0.08,
        // only the middle of the blink window reaches this point.
        if (isEye && blinkEnabled && eyeFactor <= 0.22f) {
            drawClosedEye(canvas, paint, left, top, right, bottom, color);
            return;
        }
        this.eyeRect.set(left, top, right, bottom);
        if (isEye) {
            // drawEye 会复用 eyeRect 作为临时矩形，这里传入副本
            drawEye(canvas, paint, new RectF(this.eyeRect), color, element, density, eyeFactor);
        } else {
            canvas.drawOval(this.eyeRect, paint);
        }
    }

    /**
     * Builds the element's path, then renders eyes in one of two ways. By default (pathEyeAsOval)
     * an oval derived from the path bounds replaces the path. Otherwise the real path is drawn,
     * scaled about the centre of its bounds. A path whose bounds have zero width or height is
     * drawn as is.
     */
    private void drawPathElement(Canvas canvas, Paint paint, JSONObject element, float pivotX, float pivotY, float density,
                                 int color, float eyeFactor, float eyeMoveX, float eyeMoveY, boolean isEye,
                                 boolean blinkEnabled) throws Exception {
        this.path.reset();
        buildPath(this.path, element.getJSONArray("path"), pivotX, pivotY, density, eyeMoveX, eyeMoveY);
        if (!isEye) {
            canvas.drawPath(this.path, paint);
            return;
        }
        this.path.computeBounds(this.bounds, true);
        if (this.bounds.width() <= 0.0f || this.bounds.height() <= 0.0f) {
            canvas.drawPath(this.path, paint);
            return;
        }
        if (element.optBoolean("pathEyeAsOval", true)) {
            // computeEyeRect returns a new rectangle, so changing its top and bottom below leaves
            // the bounds field intact.
            RectF eyeRect = computeEyeRect(element, this.bounds, density);
            float cx = eyeRect.centerX();
            float cy = eyeRect.centerY();
            if (blinkEnabled) {
                float halfH = eyeRect.height() * 0.5f * eyeFactor;
                eyeRect.top = cy - halfH;
                eyeRect.bottom = cy + halfH;
            }
            if (blinkEnabled && eyeFactor <= 0.22f) {
                drawClosedEye(canvas, paint, eyeRect.left, eyeRect.top, eyeRect.right, eyeRect.bottom, color);
                return;
            }
            drawEye(canvas, paint, eyeRect, color, element, density, eyeFactor);
            return;
        }
        // These defaults (1.12/1.1) differ from the oval element's (1.22/1.18) and from
        // computeEyeRect's (1.14/1.12).
        float scaleX = (float) element.optDouble("eyeScaleX", 1.12);
        float scaleY = (float) element.optDouble("eyeScaleY", 1.1);
        float cx = this.bounds.centerX();
        float cy = this.bounds.centerY();
        // Every return after this save restores first, keeping the canvas stack balanced with the
        // outer save in draw.
        canvas.save();
        canvas.scale(scaleX, scaleY, cx, cy);
        if (blinkEnabled && eyeFactor <= 0.22f) {
            RectF closedRect = new RectF(this.bounds);
            scaleRect(closedRect, scaleX, scaleY);
            drawClosedEye(canvas, paint, closedRect.left, closedRect.top, closedRect.right, closedRect.bottom, color);
            canvas.restore();
            return;
        }
        if (blinkEnabled) {
            // The blink squash is stacked on the eye scale, about the same centre, so the path
            // flattens towards its middle.
            canvas.scale(1.0f, eyeFactor, cx, cy);
        }
        canvas.drawPath(this.path, paint);
        canvas.restore();
        // The gloss is drawn after restore on the unscaled canvas, so its rectangle is enlarged by
        // hand to match the scaled eye.
        RectF glossRect = new RectF(this.bounds);
        scaleRect(glossRect, scaleX, scaleY);
        drawGloss(canvas, paint, glossRect, element, density, eyeFactor);
    }

    /**
     * Parses the asset once per instance. Without init it throws straight away. Any read or parse
     * error is wrapped with the asset path, and loaded stays false. draw calls this outside its
     * own try, so these exceptions reach draw's caller.
     */
    private void ensureLoaded() {
        if (this.loaded) {
            return;
        }
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("ConfigFaceDrawer 未初始化，请先调用 ConfigFaceDrawer.init(context)");
        } else {
            try {
                this.config = new JSONObject(readAssetText(this.assetPath));
                this.loaded = true;
            } catch (Exception e) {
                throw new IllegalStateException("加载脸部配置失败：" + this.assetPath, e);
            }
        }
    }

    /**
     * Keeps the application-wide context rather than the caller's. A null argument is ignored, and
     * any previously stored context is kept.
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * JSON numbers are read as double and narrowed to float; a missing or non-numeric key yields
     * defaultValue.
     */
    private static float optFloat(JSONObject params, String key, float defaultValue) {
        return (float) params.optDouble(key, defaultValue);
    }

    /**
     * Accepts an optional leading '#'. Six hex digits are made fully opaque by setting the alpha
     * byte to FF, and eight digits are taken as ARGB. Any other input, including null and
     * three-digit forms, gets the same fallback that "#FF000000" parses to. Example: "#FF8800"
     * becomes 0xFFFF8800.
     */
    private static int parseColor(String hex) {
        if (hex == null) {
            return -16777216;
        }
        String value = hex.trim();
        if (value.startsWith("#")) {
            value = value.substring(1);
        }
        try {
            // It is parsed as a long because eight hex digits with a high alpha exceed the int
            // range; the cast then keeps the bit pattern.
            long parsed = Long.parseLong(value, 16);
            if (value.length() == 6) {
                return (int) (parsed | -16777216L);
            }
            if (value.length() == 8) {
                return (int) parsed;
            }
        } catch (Exception ignored) {
        }
        return -16777216;
    }

    /**
     * Each command is a JSON array whose first entry is the op: ["M",x,y], ["L",x,y],
     * ["C",x1,y1,x2,y2,x,y], ["Q",x1,y1,x,y] or ["Z"]. Coordinates are in dp from the pivot, and
     * the pixel offset is added to every point. Unknown ops are skipped, while a short or
     * non-numeric array throws.
     */
    private void buildPath(Path target, JSONArray commands, float pivotX, float pivotY, float density, float offsetX,
                           float offsetY) throws Exception {
        for (int i = 0; i < commands.length(); i++) {
            JSONArray cmd = commands.getJSONArray(i);
            String op = cmd.getString(0);
            if ("M".equals(op)) {
                target.moveTo(toScreenX(pivotX, density, cmd.getDouble(1)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(2)) + offsetY);
            } else if ("L".equals(op)) {
                target.lineTo(toScreenX(pivotX, density, cmd.getDouble(1)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(2)) + offsetY);
            } else if ("C".equals(op)) {
                target.cubicTo(toScreenX(pivotX, density, cmd.getDouble(1)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(2)) + offsetY,
                        toScreenX(pivotX, density, cmd.getDouble(3)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(4)) + offsetY,
                        toScreenX(pivotX, density, cmd.getDouble(5)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(6)) + offsetY);
            } else if ("Q".equals(op)) {
                target.quadTo(toScreenX(pivotX, density, cmd.getDouble(1)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(2)) + offsetY,
                        toScreenX(pivotX, density, cmd.getDouble(3)) + offsetX,
                        toScreenY(pivotY, density, cmd.getDouble(4)) + offsetY);
            } else if ("Z".equals(op)) {
                target.close();
            }
        }
    }

    /**
     * Reads the asset as UTF-8 line by line and joins the lines with '\n'. Line endings therefore
     * become plain newlines and the text always ends with one, which the JSON parser accepts.
     */
    private static String readAssetText(String assetName) throws Exception {
        InputStream input = appContext.getAssets().open(assetName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            builder.append(line).append('\n');
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Returns 1 (fully open) outside the window [progressFrom, progressTo] of params.progress.
     * Inside the window it dips to factor at the midpoint, following a sine eased by smoothStep.
     * With the defaults 0.5..0.72 and 0.08, progress 0.61 gives n 0.5, sine 1 and result 0.08.
     * Progress 0.55 gives about 0.333, which hides the gloss but still draws an open eye.
     */
    private float computeBlinkFactor(DrawParams params) {
        JSONObject blink = this.config.optJSONObject("blink");
        if (blink == null) {
            return 1.0f;
        }
        if (!blink.optBoolean("enabled", true)) {
            return 1.0f;
        }
        float progressFrom = (float)blink.optDouble("progressFrom", 0.5);
        float progressTo = (float)blink.optDouble("progressTo", 0.72);
        float factor = (float)blink.optDouble("factor", 0.08);

        // 眨眼区间至少 0.16
        if (progressTo - progressFrom < 0.16f) {
            float mid = (progressFrom + progressTo) * 0.5f;
            progressTo = mid + 0.08f;
            progressFrom = mid - 0.08f;
        }

        if (progressTo <= progressFrom) {
            return 1.0f;
        }

        float e = params.progress;
        if (e < progressFrom || e > progressTo) {
            return 1.0f;
        }

        // The clamp keeps floating-point rounding at the window edges from pushing n outside 0..1.
        float n = clamp01((e - progressFrom) / (progressTo - progressFrom));
        float eased = smoothStep((float)Math.sin(n * 3.141592653589793));
        return 1.0f - eased * (1.0f - factor);
    }

    /**
     * The pose comes from poseProvider, or is 0 without one. When progress is exactly 0 and state
     * and burst are near zero, defaultPoseId is used instead. The motion is looked up by the pose
     * id as a string key, then by defaultPoseId (or 0). If neither exists, an identity Motion is
     * returned. The style, default "walk", maps state and burst to a rotation in degrees and to
     * translations and eye offsets in pixels.
     */
    private Motion computeMotion(DrawParams params, float state, float burst, float density) throws Exception {
        Motion m = new Motion();
        int poseId = this.poseProvider != null ? this.poseProvider.getPoseId() : 0;
        if (params.progress == 0.0f && Math.abs(state) < 1.0E-4f && Math.abs(burst) < 1.0E-4f) {
            poseId = this.config.optInt("defaultPoseId", poseId);
        }

        JSONObject motions = this.config.optJSONObject("motions");
        if (motions == null) {
            return m;
        }

        JSONObject motion = motions.optJSONObject(String.valueOf(poseId));
        if (motion == null) {
            motion = motions.optJSONObject(String.valueOf(this.config.optInt("defaultPoseId", 0)));
        }
        if (motion == null) {
            return m;
        }

        String style = motion.optString("style", "walk");
        JSONObject params2 = motion.optJSONObject("params");
        if (params2 == null) {
            params2 = new JSONObject();
        }

        if ("walk".equals(style)) {
            float via = Math.abs(burst);
            // For walk, rotation and sideways sway follow the signed state, while lift uses
            // |burst|, so both halves of the wave raise the head (negative y is up).
            m.rotation = optFloat(params2, "rotateBeat", 3.2f) * state;
            m.translateX = optFloat(params2, "translateXBeat", 1.5f) * state * density;
            m.translateY = -via * optFloat(params2, "translateYSwing", 1.6f) * density;
            m.eyeOffsetX = state * optFloat(params2, "eyeMoveBeat", 2.4f) * density;
            m.eyeOffsetY = -via * optFloat(params2, "eyeMoveYBeat", 0.8f) * density;
            return m;
        } else if ("tail_wag".equals(style)) {
            m.rotation = optFloat(params2, "rotateBase", -3.0f) + optFloat(params2, "rotateBeat", 2.0f) * state;
            m.translateX = optFloat(params2, "translateX", -1.5f) * density;
            m.translateY = optFloat(params2, "translateY", 0.0f) * density;
            m.eyeOffsetX = state * optFloat(params2, "eyeMoveBeat", 1.8f) * density;
            m.eyeOffsetY = -Math.abs(burst) * optFloat(params2, "eyeMoveYBeat", 0.5f) * density;
            return m;
        } else if ("crouch".equals(style)) {
            // For crouch, state -1 maps to no press and 1 to full press, with values beyond that
            // clamped. Example: state 0 gives press 0.5 and translateY = 0.5 * 32 * 0.86 = 13.76
            // dp.
            float press = smoothStep(clamp01(state * 0.5f + 0.5f));
            m.translateY = press * optFloat(params2, "downY", 32.0f) * density * optFloat(params2, "headDownRatio", 0.86f);
            m.translateX = press * optFloat(params2, "translateXPress", -3.0f) * density;
            m.rotation = press * optFloat(params2, "rotatePress", -4.5f);
            m.eyeOffsetX = press * optFloat(params2, "eyeMovePress", -1.2f) * density;
            m.eyeOffsetY = press * optFloat(params2, "eyeMoveYPress", 0.8f) * density;
            return m;
        } else if ("run".equals(style)) {
            float via = Math.abs(state);
            m.translateX = burst * optFloat(params2, "translateXFast", 1.45f) * density;
            m.translateY = -via * optFloat(params2, "translateYBounce", 2.6f) * density;
            m.rotation = optFloat(params2, "rotateBase", -1.6f) + burst * optFloat(params2, "rotateFast", 1.7f);
            m.eyeOffsetX = burst * optFloat(params2, "eyeMoveFast", 1.5f) * density;
            m.eyeOffsetY = -via * optFloat(params2, "eyeMoveYFast", 1.1f) * density;
            return m;
        } else if ("jump".equals(style)) {
            // For jump, positive state counts as rise and negative state as landing, while the air
            // term uses |state|, so landing still lifts. Example at density 1: state 0.5 gives
            // translateY -37.44 and scale 1.005. State -0.5 gives -37.44 + 2.5 = -34.94.
            float landing = Math.max(0.0f, -state);
            float rise = Math.max(0.0f, state);
            float air = Math.abs(state);
            float jumpHeight = optFloat(params2, "jumpHeight", 78.0f);
            float jumpYRatio = optFloat(params2, "jumpYRatio", 0.96f);
            float landingY = optFloat(params2, "landingY", 5.0f);
            float faceSideRatio = optFloat(params2, "faceSideRatio", 0.18f);
            float faceRotateRatio = optFloat(params2, "faceRotateRatio", 0.25f);
            float eyeSideRatio = optFloat(params2, "eyeSideRatio", 0.16f);

            // 脸部横移按 faceSideRatio 取身体横移的一部分。
            m.translateX = burst * optFloat(params2, "translateXFast", 1.5f) * faceSideRatio* density;

            // 起跳时整体上抬，落地时带一点下压。
            m.translateY = -air * jumpHeight * density * jumpYRatio + landing * landingY * density;

            // 脸部旋转只取身体的一小部分以避免过晃。
            m.rotation = optFloat(params2, "rotateBase", -5.0f) * 0.35f + burst * optFloat(params2, "rotateFast", 2.0f) * faceRotateRatio;

            // 眼睛横移按 eyeSideRatio 缩小，起跳时上移、落地时下移，并略微放大。
            m.eyeOffsetX = burst * optFloat(params2, "eyeMoveFast", 1.4f) * eyeSideRatio* density;
            m.eyeOffsetY = -rise * optFloat(params2, "eyeMoveYJump", 1.3f) * density + landing * optFloat(params2, "eyeMoveYLanding", 0.7f) * density;
            // Scale grows only while rising; draw applies it uniformly around the head pivot.
            m.scaleY = m.scaleX = 1.0f + rise * optFloat(params2, "eyePop", 0.01f);
        }

        return m;
    }

    /**
     * Resizes the rectangle in place about its own centre.
     */
    private void scaleRect(RectF rect, float sx, float sy) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float halfW = rect.width() * 0.5f * sx;
        float halfH = rect.height() * 0.5f * sy;
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    /**
     * Computes 3v² - 2v³ on a value clamped to 0..1; 0.5 stays 0.5 and 0.25 becomes 0.15625.
     */
    private static float smoothStep(float t) {
        float v = clamp01(t);
        return v * v * (3.0f - 2.0f * v);
    }

    /**
     * Converts config units to pixels: pivot plus value times density. Example: pivot 100, density
     * 2, value -10 gives 80.
     */
    private static float toScreenX(float pivotX, float density, double value) {
        return pivotX + ((float) value) * density;
    }

    private static float toScreenY(float pivotY, float density, double value) {
        return pivotY + ((float) value) * density;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, DrawParams params, float breathNormal, float walkWave) {
        if (params == null) {
            return;
        }
        ensureLoaded();
        try {
            float pivotX = params.originX;
            float pivotY = params.originY;
            float density = params.scale;
            JSONArray headPivot = this.config.getJSONArray("headPivot");
            float headX = toScreenX(pivotX, density, headPivot.getDouble(0));
            float headY = toScreenY(pivotY, density, headPivot.getDouble(1));
            Motion motion = params.paused ? new Motion() : computeMotion(params, breathNormal, walkWave, density);

            canvas.save();
            canvas.translate(headX, headY);
            canvas.rotate(motion.rotation);
            canvas.scale(motion.scaleX, motion.scaleY);
            canvas.translate(motion.translateX, motion.translateY);
            canvas.translate(-headX, -headY);

            try {
                float eyeFactor = computeBlinkFactor(params);
                JSONArray elements = this.config.getJSONArray("elements");
                for (int i = 0; i < elements.length(); i++) {
                    drawElement(canvas, paint, elements.getJSONObject(i), pivotX, pivotY, density, eyeFactor, motion);
                }
            } finally {
                canvas.restore();
            }
            // drawElement leaves the last element's style on the shared paint, so the style is
            // reset to FILL on both the normal and the error path.
            paint.setStyle(Paint.Style.FILL);
        } catch (Exception ignored) {
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Supplies the pose id used as the key into "motions"; it is queried on every non-paused draw.
     */
    public interface PoseProvider {
        int getPoseId();
    }

    /**
     * Per-frame transform; the defaults are the identity. Rotation is in degrees as Canvas.rotate
     * expects, and translations and eye offsets are already in pixels.
     */
    private static final class Motion {
        float translateX = 0.0f;
        float translateY = 0.0f;
        float rotation = 0.0f;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        float eyeOffsetX = 0.0f;
        float eyeOffsetY = 0.0f;

        Motion() {
        }
    }
}
