/*
 * Gathers static numeric helpers: min, max and clamp, modulo and power-of-two arithmetic, angles,
 * Math.random values, easing curves, and integer rectangle and segment tests. Each lerp variant
 * passes alpha through one easing curve and scales the result across begin to finish. Alpha 0
 * yields begin, and alpha 1 yields finish for all of them except lerpSine.
 */
package app.util;

public final class MathUtils {

    public static final float max(float left, float right) {
        return left > right ? left : right;
    }

    public static final int max(int left, int right) {
        return left > right ? left : right;
    }

    public static final int max(int left, int right, int bottom) {
        int value = max(left, right);
        return value > bottom ? value : bottom;
    }

    public static final float min(float left, float right) {
        return left < right ? left : right;
    }

    public static final int min(int left, int right) {
        return left < right ? left : right;
    }

    public static final int min(int left, int right, int bottom) {
        int value = min(left, right);
        return value < bottom ? value : bottom;
    }

    public static final float clamp(float value, float min, float max) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }

        return value;
    }

    public static final int clamp(int value, int min, int max) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }

        return value;
    }

    public static final int floorMod(final int n, final int d) {
        // Moves a negative n into 0..d-1 for positive d: -7 % 3 is -1, and (-1 + 3) % 3 = 2. A d
        // of zero throws ArithmeticException.
        if (n < 0) {
            return ((n % d) + d) % d;
        }

        return n % d;
    }

    public static final int nextPowerOfTwo(int value) {
        // Raises the exponent until 2^pow is at least value, so 20 gives 32 and 0 gives 2. Powers
        // of two come back unchanged.
        if (!isPowerOfTwo(value)) {
            int pow = 0;
            while (Math.pow(2, ++pow) < value) {
                // Raise the exponent until 2^pow reaches value.
            }

            return (int) Math.pow(2, pow);
        }

        return value;
    }

    public static final float toRadians(float degrees) {
        return degrees * DEG_TO_RAD;
    }

    public static final float toDegrees(float radians) {
        return radians * RAD_TO_DEG;
    }

    public static final boolean randomBoolean() {
        return Math.random() > 0.5;
    }

    public static final float randomFloat(float range) {
        return (float) (Math.random() * range);
    }

    public static final float randomFloat(float from, float to) {
        return (float) (from + (Math.random() * (to - from)));
    }

    public static final int randomInt(int range) {
        return (int) (Math.random() * range);
    }

    public static final int randomInt(int from, int to) {
        return (int) (from + (Math.random() * (to - from)));
    }

    public static final int signFloat(float number) {
        return number == 0.0f ? 0 : (number > 0.0f ? 1 : -1);
    }

    public static final int signInt(int number) {
        return number == 0 ? 0 : (number > 0 ? 1 : -1);
    }

    /**
     * Takes (x, y), the reverse of Math.atan2. Results lie in -PI/2..3PI/2: (-1, -1) gives PI +
     * PI/4. When |x| is within EPSILON, the result is ±PI/2 by the sign of y, or 0 when y is 0.
     */
    public static final float atan2(float x, float y) {
        if (x > EPSILON) {
            return (float) Math.atan(y / x);
        }

        if (x < -EPSILON) {
            return (float) (PI - Math.atan(-y / x));
        }

        return Math.signum(y) * PI / 2.0f;
    }

    public static final int[][] DIRECTIONS = new int[][]{{0, -1}, {1, 0}, {0, 1}, {-1, 0}};

    /**
     * Only vectors on a single axis match a DIRECTIONS entry, whatever their length: (0, -5) gives
     * 0. Diagonals and (0, 0) give -1.
     */
    public static final int directionIndex(int x, int y) {
        if (y < 0 && x == 0) {
            return 0;
        }

        if (x > 0 && y == 0) {
            return 1;
        }

        if (y > 0 && x == 0) {
            return 2;
        }

        if (x < 0 && y == 0) {
            return 3;
        }

        return -1;
    }

    public static final float lerp(float begin, float finish, float alpha) {
        return begin + (finish - begin) * alpha;
    }

    /**
     * 找到线性插值的比例.
     *
     * @param value  插入值.
     * @param begin  开始线性.
     * @param finish 结束线性.
     * @return 线性插值的比例.
     */
    public static final float inverseLerp(float value, float begin, float finish) {
        // A zero span returns 0. Values outside the span give ratios outside 0..1: (25, 10, 20)
        // gives 1.5.
        if (finish - begin == 0) {
            return 0;
        }

        return (value - begin) / (finish - begin);
    }

    public static final float easeInPow(float alpha, float exponent) {
        // The exponent is doubled: exponent 1 is a square and exponent 2 a fourth power.
        return exponent == 1 ? alpha * alpha : (float) Math.pow(alpha, exponent * 2);
    }

    public static final float easeOutPow(float alpha, float exponent) {
        return exponent == 1 ? 1 - (1 - alpha) * (1 - alpha) : (float) (1 - Math.pow(1 - alpha, exponent * 2));
    }

    public static final float easeInBack(float alpha, float overshoot) {
        // With overshoot 2 the curve first dips below 0: alpha 0.5 gives 0.25 * (1.5 - 2) =
        // -0.125.
        return alpha * alpha * ((overshoot + 1) * alpha - overshoot);
    }

    public static final float easeOutBack(float alpha, float overshoot) {
        // With overshoot 2 the curve passes 1 before settling: alpha 0.5 gives 1 + 0.25 * 0.5 =
        // 1.125.
        float inv = alpha - 1;
        return 1 + inv * inv * ((overshoot + 1) * inv + overshoot);
    }

    public static final float sinePulse(float alpha, float pulse) {
        return (float) Math.abs(Math.sin(Math.PI * pulse * alpha));
    }

    public static final float springOscillate(float alpha, float amplitude, float mass, float stiffness, float damping, boolean absolute) {
        // A cosine at frequency sqrt(stiffness / mass), phase-shifted by damping + PI, whose
        // amplitude shrinks linearly to zero at alpha 1, so the result settles on 1.
        float beta = (float) (-Math.cos(Math.sqrt(stiffness / mass) * alpha + damping + Math.PI) * (1.0f - alpha) * amplitude);

        if (absolute) {
            beta = Math.abs(beta);
        }

        return 1 - beta;
    }

    public static final float lerpPowIn(float begin, float finish, float alpha) {
        return begin + (finish - begin) * MathUtils.easeInPow(alpha, 1);
    }

    public static final float lerpPowOut(float begin, float finish, float alpha) {
        return begin + (finish - begin) * MathUtils.easeOutPow(alpha, 1);
    }

    public static final float lerpBackIn(float begin, float finish, float alpha) {
        return begin + (finish - begin) * MathUtils.easeInBack(alpha, 2);
    }

    public static final float lerpBackOut(float begin, float finish, float alpha) {
        return begin + (finish - begin) * MathUtils.easeOutBack(alpha, 2);
    }

    public static final float lerpElastic(float begin, float finish, float alpha) {
        return begin + (finish - begin) * MathUtils.springOscillate(alpha, 1, 36f / 400f, 12, 0, false);
    }

    public static final float lerpSine(float begin, float finish, float alpha, float pulse) {
        return begin + (finish - begin) * MathUtils.sinePulse(alpha, pulse);
    }

    public static final float lerpRatio(int begin, int finish, int alpha, int range) {
        return begin + (finish - begin) * easeOutPow((float) alpha / (float) range, 1);
    }

    public static final boolean isPowerOfTwo(int value) {
        // value & (value - 1) clears the lowest set bit and leaves zero only for a single set bit:
        // 8 & 7 = 0, while 12 & 11 = 8.
        return value != 0 && (value & value - 1) == 0;
    }

    public static final boolean containsRect(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        return x1 >= x3 && y1 >= y3 && x2 <= x4 && y2 <= y4;
    }

    public static final boolean intersectsRect(int aLeft, int aTop, int aRight, int aBottom, int bLeft, int bTop, int bRight, int bBottom) {
        // Strict comparisons, so boxes that only touch along an edge do not intersect.
        return aLeft < bRight && bLeft < aRight && aTop < bBottom && bTop < aBottom;
    }

    public static final boolean rectIntersectsSegment(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2) {
        if (isPointInRectInclusive(left, top, right, bottom, x1, y1) ||
                isPointInRectInclusive(left, top, right, bottom, x2, y2)) {
            return true;
        }

        return segmentsIntersect(left, top, right, top, x1, y1, x2, y2) ||
                segmentsIntersect(left, top, left, bottom, x1, y1, x2, y2) ||
                segmentsIntersect(right, top, right, top, x1, y1, x2, y2) ||
                segmentsIntersect(right, top, right, bottom, x1, y1, x2, y2);
    }

    public static final boolean segmentsIntersect(int ax1, int ay1, int ax2, int ay2, int bx1, int by1, int bx2, int by2) {
        int dax = ax2 - ax1;
        int day = ay2 - ay1;
        int dbx = bx2 - bx1;
        int dby = by2 - by1;
        int den = dby * dax - dbx * day;

        if (den == 0) {
            return false;
        }

        // n1 and n2 are the positions along each segment where their lines cross, and both must
        // lie in 0..1, ends included. For (0,0)-(2,2) against (0,2)-(2,0), den = -8, so n1 = -4 /
        // -8 = 0.5 and n2 = 4 / 8 = 0.5, which is true.
        float n1 = ((bx1 - ax1) * day + (ay1 - by1) * dax) / (float) den;
        float n2 = ((ax1 - bx1) * dby + (by1 - ay1) * dbx) / (float) -den;

        return (n1 >= 0 && n1 <= 1) && (n2 >= 0 && n2 <= 1);
    }

    public static final boolean isPointInRect(int x, int y, int width, int height, int checkX, int checkY) {
        return checkX >= x && checkY >= y && checkX < x + width && checkY < y + height;
    }

    public static final boolean isPointInCenteredRect(int x, int y, int width, int height, int checkX, int checkY) {
        // width and height are half-extents: the box spans x - width to x + width.
        return checkX >= x - width && checkY >= y - height && checkX < x + width && checkY < y + height;
    }

    public static final boolean isPointInRectInclusive(int x, int y, int width, int height, int checkX, int checkY) {
        // The third and fourth arguments are compared directly as right and bottom edges, both
        // inclusive.
        return checkX >= x && checkY >= y && checkX <= width && checkY <= height;
    }

    public static final int floor(float value) {
        // The cast truncates toward zero, so a negative fraction steps down one: -2.5 gives -3,
        // while -2.0 stays -2.
        int i = (int) value;
        return value < 0 && value - i != 0 ? i - 1 : i;
    }

    public static final float PI = (float) Math.PI;
    public static final float RAD_TO_DEG = 57.29578f;
    public static final float DEG_TO_RAD = 0.017453292f;
    public static final float EPSILON = 0.0001f;
}
