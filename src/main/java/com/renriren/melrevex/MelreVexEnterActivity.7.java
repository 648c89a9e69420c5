package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.DanceRegistry;
import com.renriren.dance.base.AnimalDance;
import com.renriren.dance.base.BeatPattern;
import com.renriren.dance.base.DanceState;
import com.renriren.dance.base.DanceTiming;
import com.renriren.dance.base.MotionInput;
import com.renriren.dance.base.MotionModel;
import com.renriren.dance.base.OverlayParams;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.widgets.CardFacePainter;
import com.renriren.dance.widgets.DanceEntryClickEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import shape.Figure;
import shape.FigureLoader;
import shape.Palette;

public class MelreVexEnterActivity extends DanceImmersiveActivity {
    private TextView hintText;
    private ValueAnimator hintAnimator;
    private GridLayout animalGrid;
    private ScrollView gridScroll;
    private TextView statusText;
    private ValueAnimator statusAnimator;
    private View rootView;
    private FrameLayout stageFrame;
    private DanceEntryClickEffects clickEffects;
    private boolean entered;
    private TextView titleText;
    private ValueAnimator titleAnimator;
    private FrameLayout contentFrame;
    private FrameLayout overlayFrame;
    private ScrollView listScroll;
    private ValueAnimator tickAnimator;
    private View headerView;
    private View footerView;
    private FrameLayout previewFrame;
    private View previewView;
    private TextView previewLabel;
    private boolean launching = false;
    private boolean paused = false;
    private boolean transitioning = false;
    private int page = 0;
    private int selectedIndex = -1;
    private int focusedIndex = -1;
    private int pendingIndex = -1;
    private final List<CardEntry> cardEntries = new ArrayList<>();
    /**
     * volatile, so a value written on one thread is visible to reads on other threads.
     */
    private volatile int loadGeneration = 0;
    private int previewAnimalId = -1;
    private int lastTappedIndex = -1;
    private int lastShownIndex = -1;
    private int scrollOffset = 0;
    private final List<AnimalConfig> animalConfigs = new ArrayList<>();

    /** Animated preview of one dancing animal figure. */
    private class EntryView extends View {
        private AnimalConfig config;
        private Figure figure;
        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG.
         */
        private final Paint glowPaint = new Paint(1);
        private final Paint fillPaint = new Paint(1);
        private final Paint outlinePaint = new Paint(1);
        private final Paint overlayPaint = new Paint(1);
        private final OverlayParams overlayParams = new OverlayParams();
        private final MotionInput motionInput = new MotionInput();
        private final SparseArray<Palette.Fill> fills = new SparseArray<>();
        private boolean running = false;
        private float phase = 0.0F;
        private int laidOutWidth = -1;
        private int laidOutHeight = -1;
        private float centerX = 0.0F;
        private float centerY = 0.0F;
        private float scale = 1.0F;
        private int poseIndex = 0;
        private final int animalId;
        private final String key;
        private final Palette palette;
        private final boolean large;
        private final CardFacePainter facePainter;
        private final int[] sparkleColors;
        private AnimalDance dance;
        private MotionModel motion;

        private int[] gradientColors(int color, float alpha) {
            float[] hsv = toHsv(color);
            float hue = hsv[0];
            // Saturation is raised to at least 0.45 and value to at least 0.7 so the gradient
            // never looks washed out.
            float saturation = Math.max(0.45F, hsv[1]);
            float value = Math.max(0.7F, hsv[2]);
            // Greyish or dark colours get a soft fixed tone instead.
            if (hsv[1] < 0.12F || hsv[2] < 0.32F) {
                saturation = 0.38F;
                value = 0.86F;
            }
            // Three stops shift the hue by -10, +8 and +26 degrees. Value 0.9 gives brightnesses
            // of 1.0, 0.9 and 0.8.
            return new int[]{withAlpha(hsvToColor(hue - 10.0F, 0.8F * saturation, Math.min(1.0F, 0.14F + value)), alpha),
                    withAlpha(hsvToColor(8.0F + hue, saturation, value), alpha),
                    withAlpha(hsvToColor(hue + 26.0F, saturation * 0.92F, Math.max(0.0F, value - 0.1F)), alpha)};
        }

        private int darkenForOutline(int color, float alpha) {
            float clamped = clamp01(alpha);
            float luma = luminance(color);
            // Very light colours (luma ≥ 0.88) and very dark ones (luma ≤ 0.18) get fixed outline
            // tones. The light tone's alpha is capped at 0.58 and the dark tone's alpha is at
            // least 0.38.
            if (luma >= 0.88F) {
                return withAlpha(-9745111, Math.min(0.58F, clamped + 0.12F));
            }
            if (luma <= 0.18F) {
                return withAlpha(-4273174, Math.max(clamped, 0.38F));
            }
            // Other colours keep their hue and scale each channel to 62%, so 200 becomes 124. The
            // result is fully opaque before withAlpha applies the requested alpha.
            int red = clampByte(Math.round((color >> 16 & 0xff) * 0.62F));
            int green = clampByte(Math.round((color >> 8 & 0xff) * 0.62F));
            return withAlpha(clampByte(Math.round((color & 0xff) * 0.62F)) | (red << 16 | 0xff000000 | green << 8), clamped);
        }

        private float clamp01(float value) {
            if (value < 0.0F) {
                return 0.0F;
            }
            if (value > 1.0F) {
                return 1.0F;
            }
            return value;
        }

        private int clampByte(int value) {
            if (value < 0) {
                return 0;
            }
            if (value > 255) {
                return 255;
            }
            return value;
        }

        /** Returns hue (0..360), saturation and value of an ARGB colour. */
        private float[] toHsv(int color) {
            float red = (color >> 16 & 0xff) / 255.0F;
            float green = (color >> 8 & 0xff) / 255.0F;
            float blue = (color & 0xff) / 255.0F;
            float max = Math.max(red, Math.max(green, blue));
            float delta = max - Math.min(red, Math.min(green, blue));
            float zero = 0.0F;
            float hue;
            // A grey has no dominant channel, so its hue is fixed at 0 instead of dividing by a
            // delta near zero.
            if (delta <= 0.0001F) {
                hue = 0.0F;
            } else if (max == red) {
                hue = (green - blue) / delta % 6.0F * 60.0F;
            } else if (max == green) {
                hue = ((blue - red) / delta + 2.0F) * 60.0F;
            } else {
                hue = ((red - green) / delta + 4.0F) * 60.0F;
            }
            // Hue from `% 6.0F` can come out negative, so 360 is added. For example, red 1, green
            // 0 and blue 0.5 give -30, which becomes 330. A colour with max near 0 gets saturation
            // 0 to avoid dividing by zero.
            return new float[]{hue < 0.0F ? hue + 360.0F : hue, !(max <= 0.0001F) ? delta / max : zero, max};
        }

        private void drawParts(Canvas canvas) {
            float wave = (float) Math.sin(phase * 3.141592653589793 * 2.0);
            float doubleWave = (float) Math.sin(phase * 3.141592653589793 * 4.0);
            // The four groups are drawn in order, so group 3 ends up on top. wave runs one sine
            // cycle per dance cycle and doubleWave runs two.
            drawLayerGroup(canvas, wave, doubleWave, 0);
            drawLayerGroup(canvas, wave, doubleWave, 1);
            drawLayerGroup(canvas, wave, doubleWave, 2);
            drawLayerGroup(canvas, wave, doubleWave, 3);
        }

        /** Draws the parts of one draw group, ordered by their layer. */
        private void drawLayerGroup(Canvas canvas, float wave, float doubleWave, int group) {
            Figure figure = this.figure;
            if (figure != null) {
                List<Figure.Part> parts = figure.parts;
                if (parts != null) {
                    int maxLayer = Integer.MIN_VALUE;
                    int minLayer = Integer.MAX_VALUE;
                    for (Figure.Part part : parts) {
                        if (part == null || groupOf(part.type) != group) {
                            continue;
                        }
                        minLayer = Math.min(minLayer, part.layer);
                        maxLayer = Math.max(maxLayer, part.layer);
                    }
                    // A group with no parts leaves both bounds at their start values and draws
                    // nothing.
                    if (minLayer != Integer.MAX_VALUE && maxLayer != Integer.MIN_VALUE) {
                        // Each integer layer from lowest to highest is drawn in turn, so higher
                        // layers paint over lower ones. Parts on the same layer draw in list
                        // order. The work grows with the layer span times the part count.
                        for (; minLayer <= maxLayer; minLayer++) {
                            for (Figure.Part part : this.figure.parts) {
                                if (part != null && part.layer == minLayer && groupOf(part.type) == group) {
                                    drawPart(canvas, part, wave, doubleWave);
                                }
                            }
                        }
                    }
                }
            }
        }

        private void drawPart(Canvas canvas, Figure.Part part, float wave, float doubleWave) {
            if (part != null && part.fillPath != null) {
                if (isPartHidden(part.type)) {
                    return;
                }
                PartTransform transform = transformFor(part.type, wave, doubleWave);
                // With no transform from the model, a default PartTransform is used.
                if (transform == null) {
                    transform = new PartTransform();
                }
                float alpha = clamp01(transform.alpha);
                // Parts whose alpha is at or below 0.01 are not drawn at all.
                if (alpha <= 0.01F) {
                    return;
                }
                // Parts skipped as hidden or nearly transparent return before save, so every save
                // here is paired with the restore below.
                canvas.save();
                float pivotX = part.pivotX;
                float pivotY = part.pivotY;
                // The pivot moves to a fraction of the part bounds only when the transform is
                // active and asks for it. Clamping keeps the pivot inside the bounds.
                if (transform.active && transform.usePivot) {
                    RectF bounds = part.bounds;
                    if (bounds != null) {
                        pivotX = bounds.left + bounds.width() * clamp01(transform.pivotFractionX);
                        pivotY = bounds.top + bounds.height() * clamp01(transform.pivotFractionY);
                    }
                }
                // Translation is applied first, so rotation and scale act around the pivot in the
                // translated space.
                canvas.translate(transform.translateX, transform.translateY);
                canvas.rotate(transform.rotation, pivotX, pivotY);
                canvas.scale(transform.scaleX, transform.scaleY, pivotX, pivotY);
                applyPartFill(fillPaint, part, alpha);
                canvas.drawPath(part.fillPath, fillPaint);
                // Shader and alpha are reset so the next part does not inherit this part's fill.
                fillPaint.setShader(null);
                fillPaint.setAlpha(255);
                if (part.outlinePath != null && hasOutline(part.type)) {
                    outlinePaint.setShader(null);
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    outlinePaint.setStrokeCap(Paint.Cap.ROUND);
                    outlinePaint.setStrokeJoin(Paint.Join.ROUND);
                    outlinePaint.setStrokeWidth(outlineWidth(part.type));
                    outlinePaint.setAlpha(255);
                    outlinePaint.setColor(outlineColor(part, alpha));
                    canvas.drawPath(part.outlinePath, outlinePaint);
                    outlinePaint.setAlpha(255);
                }
                canvas.restore();
            }
        }

        private void drawGlow(Canvas canvas, int width, int height) {
            // Large cards draw the card face background instead of the glow.
            if (large) {
                facePainter.drawBackground(canvas, width, height, phase);
                return;
            }
            float glowX = width * 0.5F;
            float glowY = height * 0.56F;
            float radius = Math.min(width, height) * 0.52F;
            RadialGradient gradient;
            // For small views, the glow is centred 56% down with a radius of 52% of the shorter
            // side, fading to transparent at the edge. A 200x300 view gives centre (100, 168) and
            // radius 104.
            gradient = new RadialGradient(glowX, glowY, radius, new int[]{855638015, isSoftStyle() ? 576828927 : 544899800, 0},
                    new float[]{0.0F, 0.54F, 1.0F}, Shader.TileMode.CLAMP);
            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setShader(gradient);
            canvas.drawCircle(glowX, glowY, radius, glowPaint);
            glowPaint.setShader(null);
            glowPaint.setColor(isSoftStyle() ? 307207128 : 306071422);
            float halfWidth = 0.76F * radius;
            canvas.drawOval(glowX - halfWidth, glowY - 0.58F * radius, glowX + halfWidth, glowY + radius * 0.66F, glowPaint);
        }

        private void drawOverlay(Canvas canvas) {
            AnimalDance current = dance;
            // The overlay is drawn only when the dance defines one and a figure is loaded.
            if (current != null && current.overlay != null && figure != null) {
                float wave = (float) Math.sin(phase * 3.141592653589793 * 2.0);
                float doubleWave = (float) Math.sin(phase * 3.141592653589793 * 4.0);
                OverlayParams params = overlayParams;
                // One OverlayParams object is refilled each frame instead of being allocated per
                // draw.
                params.animalId = animalId;
                params.centerX = centerX;
                params.centerY = centerY;
                params.scale = scale;
                params.phase = phase;
                params.accentColor = -34278;
                params.highlightColor = -1;
                params.strokeWidth = 9.0F;
                overlayPaint.setStyle(Paint.Style.FILL);
                dance.overlay.draw(canvas, overlayPaint, overlayParams, wave, doubleWave);
            }
        }

        /** Loads or rebuilds the figure whenever the view size changes. */
        private void ensureFigure(int width, int height) {
            // A zero or negative size leaves the figure and layout fields untouched.
            if (width > 0 && height > 0) {
                // The loader is given the centre and scale, so a size change needs a fresh load.
                // An unchanged size keeps the loaded figure.
                if (figure != null && laidOutWidth == width && this.laidOutHeight == height) {
                    return;
                }
                laidOutWidth = width;
                this.laidOutHeight = height;
                if (dance == null) {
                    dance = DanceRegistry.find(animalId);
                }
                AnimalDance current = dance;
                if (current != null) {
                    motion = current.motion;
                }
                config = AnimalConfigRepository.findById(animalId);
                centerX = width * 0.5F;
                centerY = height * (large ? 0.515F : 0.56F);
                // The figure is sized against a 720 px reference on the shorter side. A small
                // 360x480 view gives fit 0.5, clamped to 0.42. A large one gives 0.5 × 1.3 = 0.65,
                // clamped to 0.55.
                float fit = Math.min(width, height) / 720.0F;
                scale = fit;
                if (large) {
                    scale = Math.max(0.25F, Math.min(0.55F, fit * 1.3F));
                } else {
                    scale = Math.max(0.19F, Math.min(0.42F, fit));
                }
                String figureKey = key;
                // An empty key falls back to the registered dance's key, passed through the same
                // sanitizeKey as the constructor uses.
                if (figureKey.length() <= 0) {
                    AnimalDance fallback = dance;
                    if (fallback != null) {
                        String danceKey = fallback.key;
                        if (danceKey != null) {
                            figureKey = MelreVexEnterActivity.sanitizeKey(danceKey);
                        }
                    }
                }
                figure = FigureLoader.load(getContext().getApplicationContext(), figureKey, animalId, centerX, centerY, scale);
                poseIndex = defaultPoseIndex();
            }
        }

        private Palette.Fill fillFor(Figure.Part part) {
            // Only palette-mapped parts with a non-negative index are looked up. A missing entry
            // yields null from the SparseArray.
            if (part != null && part.paletteMapped) {
                int index = partFillIndex(part);
                if (index < 0) {
                    return null;
                }
                return fills.get(index);
            }
            return null;
        }

        /**
         * Priority is the state's cycle, then the timing's cycle, then 1080 ms, so the result is
         * always positive.
         */
        private long cycleDuration() {
            DanceState state = currentDanceState();
            if (state != null) {
                long cycleMs = state.cycleMs;
                if (cycleMs > 0L) {
                    return cycleMs;
                }
            }
            long timingMs = timing().cycleMs;
            if (timingMs > 0L) {
                return timingMs;
            }
            return 1080L;
        }

        private int defaultColorFor(int type) {
            // Without a config, built-in fallback colours are used. Any type not listed below gets
            // the main colour.
            AnimalConfig animal = config;
            int mainColor = animal == null ? -14275 : animal.mainColor;
            int spotColor = animal == null ? -30180 : animal.spotColor;
            int accentColor = animal == null ? -34278 : animal.accentColor;
            int limbColor = animal == null ? -19712 : animal.limbColor;
            int blueColor = animal == null ? -12409355 : animal.blueColor;
            int earthColor = animal == null ? -7508381 : animal.earthColor;
            int mouthColor = animal == null ? -36797 : animal.mouthColor;
            int darkColor = animal == null ? -12965350 : animal.darkColor;
            if (type == 20) {
                return darkColor;
            }
            if (type != 3 && type != 13) {
                if (type != 5 && type != 6 && type != 27 && type != 46 && type != 47) {
                    if (type != 4 && type != 24 && type != 25) {
                        if (type != 33 && type != 34 && type != 35 && type != 36 && type != 37) {
                            if (type != 29 && type != 14 && type != 15) {
                                if (type == 7) {
                                    return mouthColor;
                                }
                                return mainColor;
                            }
                            return earthColor;
                        }
                        return blueColor;
                    }
                    return limbColor;
                }
                return spotColor;
            }
            return accentColor;
        }

        private PartTransform transformFor(int partType, float wave, float doubleWave) {
            // Without a motion model every part gets a default transform.
            if (motion == null) {
                return new PartTransform();
            }
            DanceState state = currentDanceState();
            DanceTiming danceTiming = timing();
            // The same MotionInput object is refilled for every part, so its fields hold only the
            // latest call's values.
            MotionInput input = motionInput;
            input.partType = partType;
            input.wave = wave;
            input.doubleWave = doubleWave;
            // When a dance state exists, its pose and mode override the view's own pose index.
            // secondaryMode is true only for state mode 2.
            input.poseIndex = state == null ? poseIndex : state.poseIndex;
            input.mode = state == null ? 0 : state.mode;
            input.scale = scale;
            input.timing = danceTiming;
            input.animalId = animalId;
            input.secondaryMode = state != null && state.mode == 2;
            input.state = state;
            input.phase = phase;
            return motion.evaluate(input);
        }

        private float luminance(int color) {
            // Uses the Rec. 601 luma weights on 0..255 channels and returns 0..1, with white at
            // 1.0.
            return ((color >> 16 & 0xff) * 0.299F + (color >> 8 & 0xff) * 0.587F + (color & 0xff) * 0.114F) / 255.0F;
        }

        private DanceTiming timing() {
            DanceState state = currentDanceState();
            if (state != null) {
                DanceTiming stateTiming = state.timing;
                if (stateTiming != null) {
                    return stateTiming;
                }
            }
            // Without state timing a new default DanceTiming is built on every call.
            return new DanceTiming();
        }

        private BeatPattern beatPattern() {
            if (dance == null) {
                dance = DanceRegistry.find(animalId);
            }
            AnimalDance current = dance;
            return current == null ? null : current.beatPattern;
        }

        private int colorOf(Figure.Part part) {
            // Priority is the palette fill colour, then the part's own colour, then the type
            // default. A colour value of 0 counts as unset at each step.
            Palette.Fill fill = fillFor(part);
            if (fill != null) {
                int fillColor = fill.color;
                if (fillColor != 0) {
                    return fillColor;
                }
            }
            if (part != null) {
                int partColor = part.color;
                if (partColor != 0) {
                    return partColor;
                }
            }
            return part == null ? -14275 : defaultColorFor(part.type);
        }

        /** Which of the four draw passes (0 first, 3 last) a part type belongs to. */
        private int groupOf(int type) {
            if (type != 1 && type != 2) {
                if (type == 33) {
                    return 3;
                }
                if (type != 8 && type != 34 && type != 35 && type != 36 && type != 31 && type != 32 && type != 37 && type != 9
                        && type != 10 && type != 16 && type != 17 && type != 18 && type != 19 && type != 28 && type != 5 && type != 6
                        && type != 27 && type != 47 && type != 46) {
                    return 2;
                }
                return 0;
            }
            return 1;
        }

        private float outlineWidth(int type) {
            // There are three width tiers, each with a dp floor so outlines stay visible at small
            // scales. Soft style uses the thinner set. At scale 0.42 the default tier's scaled
            // width is 1.89 px before the floor.
            if (type != 21 && type != 22 && type != 23 && type != 3 && type != 13 && type != 44 && type != 20 && type != 48) {
                if (type != 1 && type != 2 && type != 41) {
                    return isSoftStyle() ? Math.max(MelreVexEnterActivity.this.dp(0.84F), scale * 3.9F)
                            : Math.max(MelreVexEnterActivity.this.dp(0.98F), scale * 4.5F);
                }
                return isSoftStyle() ? Math.max(MelreVexEnterActivity.this.dp(0.86F), scale * 4.0F)
                        : Math.max(MelreVexEnterActivity.this.dp(1.02F), scale * 4.7F);
            }
            return isSoftStyle() ? Math.max(MelreVexEnterActivity.this.dp(0.76F), scale * 3.5F)
                    : Math.max(MelreVexEnterActivity.this.dp(0.9F), scale * 4.1F);
        }

        private int outlineColor(Figure.Part part, float alpha) {
            float clamped = clamp01(alpha);
            float half = 0.5F;
            if (part == null) {
                return withAlpha(-10926794, clamped * 0.5F);
            }
            if (!isSoftStyle()) {
                int type = part.type;
                // Outside soft style one fixed colour is used, at alpha 0.5 for types 1, 2 and 41
                // and 0.58 for all others.
                return withAlpha(-10926794, (type != 1 && type != 2 && type != 41 ? 0.58F : half) * clamped);
            }
            int color = colorOf(part);
            int type = part.type;
            float strength;
            // Outlines in soft style are darkened copies of the part colour at strength 0.4 for
            // the listed types and 0.34 otherwise.
            if (type != 44 && type != 20 && type != 48 && type != 3 && type != 13) {
                strength = 0.34F;
            } else {
                strength = 0.4F;
            }
            Palette.Fill fill = fillFor(part);
            if (fill != null) {
                float opacity = fill.opacity;
                // Semi-transparent fills weaken the outline, but by no less than a factor of 0.76.
                // Strength 0.4 at opacity 0.5 becomes 0.304, and at opacity 0.9 it becomes 0.36.
                if (opacity > 0.0F && opacity < 1.0F) {
                    strength *= Math.max(0.76F, opacity);
                }
            }
            return darkenForOutline(color, strength * clamped);
        }

        void startDancing() {
            // The figure is loaded before the first frame so onFrame has a figure to animate.
            ensureFigure(getWidth(), getHeight());
            running = true;
            onFrame(SystemClock.uptimeMillis());
        }

        void stopDancing() {
            running = false;
            // Phase is reset so the stopped view shows the start of the cycle.
            phase = 0.0F;
            postInvalidateOnAnimation();
        }

        /** Sets the phase to the position of the given time within the dance cycle. */
        void onFrame(long uptimeMillis) {
            // Phase moves only when this is called again. Nothing in this view reschedules it, so
            // a caller must keep calling it while dancing.
            if (!running) {
                return;
            }
            long duration = cycleDuration();
            if (duration <= 0L) {
                duration = 1080L;
            }
            // Phase is the offset within the current cycle, in [0, 1). With a 1080 ms cycle and
            // uptime 5000, the remainder is 680, so phase is about 0.63. The duration guard above
            // keeps the long modulo from dividing by zero.
            phase = (float) (uptimeMillis % duration) / duration;
            postInvalidateOnAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopping before super clears running, so later onFrame calls do nothing for this
            // view.
            stopDancing();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width > 0 && height > 0) {
                ensureFigure(width, height);
                // The glow is drawn even when no figure has loaded.
                drawGlow(canvas, width, height);
                Figure figure = this.figure;
                if (figure != null) {
                    List<Figure.Part> parts = figure.parts;
                    if (parts != null && !parts.isEmpty()) {
                        canvas.save();
                        drawGroundShadow(canvas);
                        drawParts(canvas);
                        drawOverlay(canvas);
                        canvas.restore();
                        // The large-card foreground is drawn after restore, on top of the figure
                        // and outside its saved canvas state.
                        if (large) {
                            facePainter.drawForeground(canvas, width, height, phase);
                        }
                    }
                }
            }
        }

        EntryView(Context context, int animalId, String key, Palette palette, boolean large) {
            super(context);
            this.animalId = animalId;
            this.key = MelreVexEnterActivity.sanitizeKey(key);
            this.palette = palette;
            this.large = large;
            // facePainter exists only for large views, and it is used only on the large branches.
            facePainter = large ? new CardFacePainter(true) : null;
            // Each view picks one of three sparkle colour sets at random.
            sparkleColors = (new int[][]{{-545860, -9585, -7285264, -4412683, -8004164},
                    {-16230, -7412279, -5591820, -8823, -745779}, {-5578246, -22093, -6626624, -668528, -4282379}})[new Random()
                    .nextInt(3)];
            // Keeps onDraw enabled for this view.
            setWillNotDraw(false);
            AnimalDance registered = DanceRegistry.find(animalId);
            dance = registered;
            if (registered != null) {
                motion = registered.motion;
            }
            Paint.Style style = Paint.Style.FILL;
            fillPaint.setStyle(style);
            overlayPaint.setStyle(style);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            prepareRenderer();
        }
    }

    private static final class AnimalGroup {
        final String key;
        final String label;
        final int order;
        final String[] names;
        final String[] keywords;

        AnimalGroup(String key, String label, int order, String[] names, String[] keywords) {
            this.key = key;
            this.label = label;
            this.order = order;
            this.names = names;
            this.keywords = keywords;
        }

        boolean matchesName(AnimalConfig config) {
            if (config != null) {
                String name = config.name;
                if (name != null) {
                    String normalized = MelreVexEnterActivity.normalizeForMatch(name);
                    // A name that normalizes to empty never matches.
                    if (normalized.length() == 0) {
                        return false;
                    }
                    String[] candidates = names;
                    for (String candidate : candidates) {
                        if (normalized.equals(MelreVexEnterActivity.normalizeForMatch(candidate))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /** Length of the longest keyword found in the animal's tags, 0 if none. */
        int keywordScore(AnimalConfig config) {
            int index = 0;
            if (config != null) {
                String tags = config.tags;
                if (tags != null) {
                    String lowered = tags.toLowerCase(Locale.ROOT);
                    String[] words = keywords;
                    int length = words.length;
                    int best = 0;
                    for (; index < length; index++) {
                        String word = words[index];
                        if (lowered.contains(word.toLowerCase(Locale.ROOT))) {
                            best = Math.max(best, word.length());
                        }
                    }
                    return best;
                }
            }
            return 0;
        }
    }

    private static final class CardEntry {
        boolean selected;
        final int index;
        final FrameLayout frame;
        final TextView title;
        final TextView subtitle;

        CardEntry(int index, FrameLayout frame, TextView title, TextView subtitle) {
            this.index = index;
            this.frame = frame;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
