/*
 * Computes the stroke guides for the story's tracing stages and draws them. stagePoint maps a
 * stage and a parameter t in [0, 1] to a screen point, and it is the single source of shape for
 * both closestDistance, which hit-tests a touch against the guide, and drawStage, which renders
 * it. Callers pass a reusable float[2] (or larger) out array rather than getting a new point back.
 * hasPath tells which stages have a guide at all; every other stage collapses to the fixed action
 * point.
 */
package com.renriren.story.cangjie;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class StagePathMath {
    private StagePathMath() {}

    /**
     * Brute-force search over 57 evenly spaced samples (t = 0, 1/56, … 1), comparing squared
     * distances so the square root is taken only once at the end. Writes the best t into out[0]
     * and the distance in pixels into out[1], and also returns that distance. The strict
     * comparison keeps the earliest t on ties. Accuracy is limited to the sampling step.
     */
    static float closestDistance(CangJieStoryEngine.Stage stage, float w, float h,
                                 float px, float py, float[] out) {
        float bestT = 0f;
        float bestD = Float.MAX_VALUE;
        float[] point = new float[2];
        for (int i = 0; i <= 56; i++) {
            float t = i / 56f;
            stagePoint(stage, w, h, t, point);
            float dx = point[0] - px;
            float dy = point[1] - py;
            float d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                bestT = t;
            }
        }
        out[0] = bestT;
        out[1] = (float) Math.sqrt(bestD);
        return out[1];
    }

    static boolean isCreateStage(CangJieStoryEngine.Stage stage) {
        return stage == CangJieStoryEngine.Stage.CREATE_SHAN
                || stage == CangJieStoryEngine.Stage.CREATE_RI
                || stage == CangJieStoryEngine.Stage.CREATE_YUE
                || stage == CangJieStoryEngine.Stage.CREATE_MU;
    }

    /**
     * Traces the guide at 73 samples and builds two paths: the whole guide, and the part up to
     * progress. The full guide gets a wide 9px under-stroke and then a thin 3.5px over-stroke, and
     * completed progress gets a 6px stroke. Create stages use a different colour set from nature
     * stages. Paint is left in FILL style for the caller.
     */
    static void drawStage(Canvas canvas, Paint paint, CangJieStoryEngine.Stage stage,
                          float w, float h, float pulse, float progress) {
        Path full = new Path();
        Path done = new Path();
        boolean create = isCreateStage(stage);
        float[] point = new float[2];
        for (int i = 0; i <= 72; i++) {
            float t = i / 72f;
            stagePoint(stage, w, h, t, point);
            if (i == 0) {
                full.moveTo(point[0], point[1]);
                done.moveTo(point[0], point[1]);
            } else {
                full.lineTo(point[0], point[1]);
                // The 0.012 slack lets the completed line reach a sample that is just ahead of
                // progress. For example, with progress 0.5, index 36 (t 0.5) is included but index
                // 37 (t ≈ 0.514) is not.
                if (t <= progress + 0.012f) {
                    done.lineTo(point[0], point[1]);
                }
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(9f);
        paint.setColor(create ? 0x89af8f5e : 0x99ffffff);
        canvas.drawPath(full, paint);
        paint.setStrokeWidth(3.5f);
        paint.setColor(create ? 0xbff9e8be : 0xc5fee3a2);
        canvas.drawPath(full, paint);
        if (progress > 0f) {
            paint.setStrokeWidth(6f);
            paint.setColor(create ? 0xff927648 : 0xfffce7a8);
            canvas.drawPath(done, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        // The pulse ring marks the start point only while nothing has been traced yet.
        if (progress == 0f) {
            stagePoint(stage, w, h, 0f, point);
            CangjieSceneDrawer.drawPulseRing(canvas, paint, point[0], point[1], pulse, 10f);
        }
    }

    /**
     * Linear interpolation along a polyline given as flat x,y pairs, so it needs at least two
     * pairs. With six pairs and t = 0.5, position is 2.5, segment 2 and localT 0.5, which gives
     * the midpoint between pair 2 and pair 3. The segment index is capped at pairs − 2, so t = 1
     * gives segment 4 with localT 1, which is exactly the last point.
     */
    private static void interpolatePoint(float[] out, float t, float[] points) {
        float position = CangJieStoryEngine.clamp01(t) * (points.length / 2 - 1);
        int segment = Math.min(points.length / 2 - 2, (int) position);
        float localT = position - segment;
        int index = segment * 2;
        out[0] = points[index] + (points[index + 2] - points[index]) * localT;
        out[1] = points[index + 1] + (points[index + 3] - points[index + 1]) * localT;
    }

    static void stagePoint(CangJieStoryEngine.Stage stage, float w, float h, float rawT, float[] out) {
        float t = CangJieStoryEngine.clamp01(rawT);
        float actionX = w * 0.57f;
        float actionY = h * 0.70f;
        switch (stage) {
            case NATURE_MOUNTAIN: {
                interpolatePoint(out, t, new float[]{0.10f, 0.620f, 0.240f, 0.405f, 0.370f, 0.620f, 0.560f, 0.515f, 0.760f, 0.365f, 0.910f, 0.620f});
                out[0] *= w;
                out[1] *= h;
                break;
            }
            case NATURE_SUN: {
                // A circle of radius 31px starting at the top (−π/2) and sweeping 1.85π, which
                // stops just short of closing.
                float angle = (float) (Math.PI * (-0.50 + t * 1.85));
                out[0] = w * 0.79f + (float) Math.cos(angle) * 31f;
                out[1] = h * 0.17f + (float) Math.sin(angle) * 31f;
                break;
            }
            case NATURE_RIVER: {
                float wave = (float) Math.sin(6.3f * t) * 0.085f;
                out[0] = (0.55f + wave) * w;
                out[1] = h * (0.70f + t * 0.255f);
                break;
            }
            case NATURE_MOON: {
                float cx = w * 0.79f;
                float cy = h * 0.16f;
                // The first 56% of t is a half-circle from the top of the circle round to its
                // bottom (cy + 34). The rest returns straight up to cy − 34 with a sideways bulge
                // of up to 14px. Both pieces meet at (cx, cy + 34), so the stroke is continuous.
                if (t < 0.56f) {
                    float angle = (float) (-Math.PI / 2.0 - t * Math.PI / 0.56f);
                    out[0] = cx + (float) Math.cos(angle) * 34f;
                    out[1] = cy + (float) Math.sin(angle) * 34f;
                } else {
                    float k = (t - 0.56f) / 0.44f;
                    out[0] = cx - (float) Math.sin(k * Math.PI) * 14f;
                    out[1] = cy + 34f - k * 68f;
                }
                break;
            }
            // The create stages are laid out around the action point at (0.57w, 0.70h). This shape
            // scales with the view, whereas the ri, mu and yue shapes use fixed pixel offsets.
            case CREATE_SHAN: {
                interpolatePoint(out, t, new float[]{-0.900f, 0.680f, -0.610f, -0.240f, -0.300f, 0.360f, 0.100f, -0.840f, 0.430f, 0.310f, 0.900f, 0.670f});
                out[0] = actionX + out[0] * w * 0.13f;
                out[1] = actionY + out[1] * h * 0.075f;
                break;
            }
            case CREATE_RI: {
                float angle = (float) (Math.PI * (-0.50 + t * 1.87));
                out[0] = actionX + (float) Math.cos(angle) * 36f;
                out[1] = actionY + (float) Math.sin(angle) * 33f;
                break;
            }
            case CREATE_MU: {
                interpolatePoint(out, t, new float[]{-0.030f, 0.960f, -0.030f, -0.960f, -0.030f, -0.100f, -0.910f, 0.560f, -0.030f, -0.100f, 0.920f, 0.590f});
                out[0] = actionX + out[0] * 44f;
                out[1] = actionY + out[1] * 40f;
                break;
            }
            case CREATE_YUE: {
                float split = 0.56f;
                // Two cubic Bézier pieces, with u remapping each piece's share of t to 0–1. The
                // first piece ends at offset (19, 42), which is where the second one starts.
                float u = t < split ? t / split : (t - split) / 0.44f;
                float inv = 1f - u;
                if (t < split) {
                    out[0] = actionX + inv * inv * inv * 17f + 3f * inv * inv * u * -37f + 3f * inv * u * u * -37f + u * u * u * 19f;
                    out[1] = actionY + inv * inv * inv * -42f + 3f * inv * inv * u * -35f + 3f * inv * u * u * 41f + u * u * u * 42f;
                } else {
                    out[0] = actionX + inv * inv * inv * 19f + 3f * inv * inv * u * -6f + 3f * inv * u * u * -9f + u * u * u * 17f;
                    out[1] = actionY + inv * inv * inv * 42f + 3f * inv * inv * u * 25f + 3f * inv * u * u * -24f + u * u * u * -42f;
                }
                break;
            }
            default:
                out[0] = actionX;
                out[1] = actionY;
                break;
        }
    }

    /**
     * Must stay in step with the cases of stagePoint. Any stage that returns false only ever maps
     * to the action point.
     */
    static boolean hasPath(CangJieStoryEngine.Stage stage) {
        switch (stage) {
            case NATURE_MOUNTAIN: case NATURE_SUN: case NATURE_RIVER: case NATURE_MOON:
            case CREATE_SHAN: case CREATE_RI: case CREATE_MU: case CREATE_YUE:
                return true;
            default:
                return false;
        }
    }
}
