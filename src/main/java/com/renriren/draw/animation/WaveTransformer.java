/*
 * Turns a DirectionalWaveState into geometry. Each point moves by its eased progress along the
 * wave axis times the wave's totals, with distance added to x and spread added to y, whatever the
 * wave direction. displacePoint is the core step; applyWave also derives start and end angles from
 * the easing's derivative, and buildWavyPath displaces a polyline and smooths it with quadratic
 * segments. applyWave and buildWavyPath both write into the same scratch array.
 */
package com.renriren.draw.animation;

import android.graphics.Path;
import android.graphics.PointF;

import com.renriren.draw.base.DrawPart;

import java.util.List;

/**
 * 方向波的几何变换。
 * <p>进度曲线为 u<sup>e</sup>（e ≥ 1），位移 = eased(u) * 波的累加量：
 * <ul>
 *   <li>{@link #displacePoint}：点位移。
 *   <li>{@link #applyWave}：位移后的点与起止方向角，写入 {@link ArcState}。
 *   <li>{@link #buildWavyPath}：逐点位移后的平滑路径。
 * </ul>
 * 无 wave 或未启动时不产生形变。
 */
public final class WaveTransformer {

    private static final float EPSILON = 0.0001f;

    /**
     * Two-element buffer reused for displaced coordinates.
     */
    private final float[] scratch = new float[2];

    /** 缓入：progress<sup>e</sup>，0→0 / 1→1。 */
    private float easeIn(float u, float e) {
        u = clamp01(u);
        // Endpoints are exact; the exponent is raised to at least 1, so with e=2, u=0.5 gives
        // 0.25.
        if (u <= 0f) return 0f;
        if (u >= 1f) return 1f;
        return (float) Math.pow(u, Math.max(1f, e));
    }

    /**
     * progress^e 对沿轴距离的导数 e*p^(e-1)/len。
     * p 接近 0 时：e>1 取 0，e=1 取 1/len。
     */
    private float easeDerivative(float u, float e, float len) {
        u = clamp01(u);
        float ee = Math.max(1f, e);
        len = Math.max(EPSILON, len);
        // Near zero progress the slope is 0 for e above 1, and 1/len for the linear case.
        if (u <= EPSILON) {
            return ee > 1f ? 0f : 1f / len;
        }
        // Example u=0.5, e=2, len=100: 2 × 0.5 / 100 = 0.01.
        return ee * (float) Math.pow(u, ee - 1f) / len;
    }

    private float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    /**
     * 随波平移点 (x,y) 写入 out；wave 为 null 或未启动时写入原坐标。
     */
    public void displacePoint(float x, float y, DirectionalWaveState wave, float[] out) {
        if (out == null || out.length < 2) return;
        if (wave == null || !wave.isStarted()) {
            out[0] = x;
            out[1] = y;
            return;
        }

        float progress = clamp01(wave.progressAt(x, y));
        float eased = easeIn(progress, wave.getExponent());
        // Example: distance 40 and eased 0.25 move x by 10.
        out[0] = x + wave.getDistance() * eased;
        out[1] = y + wave.getSpread() * eased;
    }

    /**
     * 写入原点、位移后的点与起止方向角（度）。
     * <p>起始角为波方向角；终止角为波方向加上位移对进度导数后的方向，合向量过短时沿用波方向。
     * 无 wave 或未启动时只重置 arc。
     */
    public void applyWave(float x, float y, DirectionalWaveState wave, ArcState arc) {
        if (arc == null) return;
        // Reset comes first so an unstarted wave leaves no stale values in arc.
        arc.reset();
        if (wave == null || !wave.isStarted()) return;

        float[] d = scratch;
        displacePoint(x, y, wave, d);
        float ax = d[0];
        float ay = d[1];

        float ndx = wave.getDirX();
        float ndy = wave.getDirY();
        float nlen = (float) Math.sqrt(ndx * ndx + ndy * ndy);
        if (nlen < EPSILON) {
            ndx = 1f;
            ndy = 0f;
        } else {
            ndx /= nlen;
            ndy /= nlen;
        }

        // Direction (0,-1) gives a start angle of -90 degrees.
        float startAngle = toDegrees(Math.atan2(ndy, ndx));
        float p = clamp01(wave.progressAt(x, y));
        float slope = easeDerivative(p, wave.getExponent(), wave.getLength());
        // Direction plus the displacement's rate of change: dir (0,-1), distance 40, spread 0 and
        // slope 0.01 give (0.4,-1), an end angle of about -68.2 degrees.
        float endX = ndx + wave.getDistance() * slope;
        float endY = ndy + wave.getSpread() * slope;
        if ((float) Math.sqrt(endX * endX + endY * endY) < EPSILON) {
            endX = ndx;
            endY = ndy;
        }
        float endAngle = toDegrees(Math.atan2(endY, endX));

        // arc receives the original point, the displaced point and both angles.
        arc.setPoints(x, y, ax, ay, startAngle, endAngle);
    }

    /**
     * 逐点位移后构造平滑路径：首点 moveTo，之后以前一点为控制点、二次曲线过渡到相邻两点中点，
     * 末尾直连最后一点。null 点跳过。
     */
    public void buildWavyPath(List<PointF> points, DrawPart feature, DirectionalWaveState wave, Path path) {
        if (path == null) return;
        // The path is cleared first, so empty or null input yields an empty path.
        path.reset();
        if (points == null || points.isEmpty()) return;

        float[] tmp = scratch;
        float px = 0f;
        float py = 0f;
        boolean started = false;
        for (int index = 0; index < points.size(); index++) {
            PointF p = points.get(index);
            if (p == null) continue;
            displacePoint(p.x, p.y, wave, tmp);
            if (!started) {
                px = tmp[0];
                py = tmp[1];
                path.moveTo(px, py);
                started = true;
                continue;
            }
            // 上一位移点作控制点，曲线止于与当前点的中点；相邻段共用中点接缝
            float cx = tmp[0];
            float cy = tmp[1];
            // For displaced points A, B, C: moveTo A, quadTo(A, mid AB), quadTo(B, mid BC), then
            // lineTo C after the loop.
            path.quadTo(px, py, (px + cx) * 0.5f, (py + cy) * 0.5f);
            px = cx;
            py = cy;
        }
        if (started) {
            // Finishes at the last displaced point; a single point gives only a moveTo.
            path.lineTo(px, py);
        }
    }

    private float toDegrees(double radians) {
        return (float) Math.toDegrees(radians);
    }
}
