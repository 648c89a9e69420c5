package com.renriren.engine;

/**
 * Math helpers: interpolation, easing, clamping, random numbers and simple
 * integer geometry.
 */
public final class MathUtils {

    /**
     * These constants are plain mutable statics. radToDeg and degToRad use their own literals, so
     * changing these fields does not affect those methods.
     */
    public static float RAD_TO_DEG = 57.29578f;
	public static float EPSILON = 0.0001f;
	public static float PI = 3.1415926535f;
	public static float DEG_TO_RAD = (0.017453292f);

	/** Linear interpolation: a + (b - a) * t. */
    public static float lerp(float a, float b, float t) {
		// t is not clamped, so values outside [0, 1] extrapolate past a or b. Example: lerp(10,
		// 20, 0.25) = 12.5.
		return (a + ((b - a) * t));
	}

	/** Ease-out quadratic interpolation. */
    public static float lerpEaseOut(float a, float b, float t) {
		// With p = 1 the curve is 1 - (1-t)^2, so t = 0.5 gives 0.75 and lerpEaseOut(0, 100, 0.5)
		// = 75.
		return (a + ((b - a) * MathUtils.easeOutPow(t, 1.0f)));
	}

	/** Ease-in quadratic interpolation. */
    public static float lerpEaseIn(float a, float b, float t) {
		return (a + ((b - a) * MathUtils.easeInPow(t, 1.0f)));
	}

	/** Back-out overshoot interpolation. */
    public static float lerpEaseOutBack(float a, float b, float t) {
		// With overshoot 2 the curve goes past 1 mid-way and ends at exactly 1. At t = 0.5 it is
		// 1.125, so lerpEaseOutBack(0, 100, 0.5) = 112.5.
		return (a + ((b - a) * MathUtils.easeOutBackCurve(t, 2.0f)));
	}

	/** Back-in anticipation interpolation. */
    public static float lerpEaseInBack(float a, float b, float t) {
		// With overshoot 2 the curve first dips below 0. At t = 0.5 it is -0.125, so the result
		// briefly moves away from b before heading towards it.
		return (a + ((b - a) * MathUtils.easeInBack(t, 2.0f)));
	}

	/** Ping-pong wave interpolation. */
    public static float lerpPingPong(float a, float b, float t) {
		return (a + ((b - a) * MathUtils.pingPong(t)));
	}

	/** Triangle-wave interpolation. */
    public static float lerpTriangle(float a, float b, float t,
			float peakPos) {
		return (a + ((b - a) * MathUtils.triangleWave(t, peakPos)));
	}

	/** Sine-based pulse interpolation. */
    public static float lerpSine(float a, float b, float t,
			float period) {
		return (a + ((b - a) * MathUtils.sinePulse(t, period)));
	}

	/** Ease-in curve: t^(2p). */
    public static float easeInPow(float t, float p) {
		// This is a fast path. Both branches give t^2 for p = 1, and this one avoids Math.pow.
		if (p == 1.0f) {
			return t * t;
		}
		// Math.pow returns NaN for a negative t with a non-integer exponent.
		return (float) Math.pow(t, p * 2.0f);
	}

	/** Ease-out curve: 1 - (1-t)^(2p). */
    public static float easeOutPow(float t, float p) {
		if (p == 1.0f) {
			return (1.0f - (1.0f - t) * (1.0f - t));
		}
		return (float) (1.0f - Math.pow(1.0f - t, p * 2.0f));
	}

	/** Compound curve with an overshoot parameter. */
    public static float easeInBack(float t, float overshoot) {
		return t * t * ((overshoot + 1.0f) * t - overshoot);
	}

	/** Compound curve for ease-out-back. */
    public static float easeOutBackCurve(float t,
			float overshoot) {
		t -= 1.0f;
		return (t * t * ((overshoot + 1.0f) * t + overshoot) + 1.0f);
	}

	/**
	 * Triangle wave over one period: starts at 0.5, rises to 1, falls to 0,
	 * climbs back towards 0.5 and stays at 0.5 once t reaches the period.
	 */
    public static float triangleWave(float t, float peakPos) {
		// S is a quarter of the period and L the slope. Example with peakPos = 4: S = 1 and L =
		// 0.5. Then t = 0 gives 0.5, t = 1 gives 1, t = 3 gives 0 and t = 3.9 gives 0.45.
		final float S = peakPos / 4.0f;
		final float L = 2.0f / peakPos;

		if (t >= peakPos) {
			return 0.5f;
		} else if (t < S) {
			return (t * L + 0.5f);
		} else if (t < 3.0f * S) {
			return (1.5f - t * L);
		} else {
			return (t * L - 1.5f);
		}
	}

	/** Ease-out interpolation over an integer step range. */
    public static float lerpIntEaseOut(int a, int b,
			int step, int maxStep) {
		// maxStep must be non-zero, because 0 makes the fraction infinite or NaN. Example: step 5
		// of 10 gives 0.5, which eases to 0.75, so 0 to 100 gives 75.
		return (a + ((b - a) * MathUtils.easeOutPow(
				step / (float) maxStep, 1.0f)));
	}

	/** Back-and-forth ping-pong curve in the range [0, 1]. */
    public static float pingPong(float t) {
		// Peaks at t = 0.5. Examples: t = 0.25 and t = 0.75 both give 0.5. Input outside [0, 1] is
		// not wrapped.
		if (t < 0.5f) {
			return (t + t);
		} else {
			return (2.0f - t - t);
		}
	}

	/** Absolute sine pulse: |sin(period * PI * t)|. */
    public static float sinePulse(float t, float period) {
		// With period 1 there is one hump over t in [0, 1]. With period 2 there are two.
		return (float) Math.abs(Math.sin(period * Math.PI * t));
	}

	/** Position of a inside [min, max] as a fraction; 0 for an empty range. */
public static float inverseLerp(float a, float min, float max) {
        final float d = max - min;
        // A zero-width range returns 0 instead of dividing by zero. The result is not clamped, so
        // a outside the range gives a value below 0 or above 1.
        return d == 0.0f ? 0.0f : (a - min) / d;
    }

    /**
     * Map an axis-aligned step to a direction index: 0 = up, 1 = right,
     * 2 = down, 3 = left, -1 for anything else.
     */
    public static int directionIndex(int dx, int dy) {
        // Negative dy counts as up, so y grows downward. Diagonal or zero steps give -1.
        if (dy < 0 && dx == 0) {
            return 0;
        }
        if (dx > 0 && dy == 0) {
            return 1;
        }
        if (dy > 0 && dx == 0) {
            return 2;
        }
        if (dx < 0 && dy == 0) {
            return 3;
        }
        return -1;
    }

	/** Vector length. */
    public static float hypot(float x, float y) {
		return (float) Math.sqrt(x * x + y * y);
	}
	
	/** Return the larger float. */
    public static float max(float a, float b) {
		return a > b ? a : b;
	}

	/** Return the larger integer. */
    public static int maxInt(int a, int b) {
		return a > b ? a : b;
	}

	/** Return the smaller float. */
    public static float min(float a, float b) {
		return a < b ? a : b;
	}

	/** Return the smaller integer. */
    public static int minInt(int a, int b) {
		return a < b ? a : b;
	}

	/** Clamp a float into the inclusive range [min, max]. */
    public static float clamp(float v, float min, float max) {
		// When min > max, values above max return max, because that check runs first.
		if (v > max) {
			return max;
			}
		return v < min ? min : v;
	}

	/** Clamp an integer into the inclusive range [min, max]. */
    public static int clampInt(int v, int min, int max) {
		if (v > max) {
			return max;
			}
		return v < min ? min : v;
	}

	/** Wrap an integer into [0, range). */
    public static int wrapInt(int v, int range) {
        // Java's % keeps the sign of the dividend, so -1 % 5 is -1, and adding range gives 4.
        // range must be positive, since 0 throws ArithmeticException.
        if (v < 0) {
            return (v % range + range) % range;
        }
        return v % range;
	}

	/** Return a random boolean. */
    public static boolean randomBoolean() {
        // Math.random() lies in [0, 1), so the two outcomes are roughly even.
        return Math.random() > 0.5;
	}
	
	/** Return a random float in the range [0, 1). */
    public static float randomFloat() {
        return (float) Math.random();
	}

	/** Return a random float in the range [0, max). */
    public static float randomFloatUpTo(float max) {
		return (float) (Math.random() * max);
	}

	/** Return a random float in the range [min, max). */
    public static float randomFloatRange(float min, float max) {
		return (float) (min + Math.random() * (max - min));
	}

	/** Return a random integer in the range [0, max). */
    public static int randomIntUpTo(int max) {
		// The cast truncates toward zero. max must be positive for the documented range.
		return (int) (Math.random() * max);
	}

	/** Return a random integer in the range [min, max). */
    public static int randomIntRange(int min, int max) {
		// max is exclusive. Example: (3, 6) yields 3, 4 or 5.
		return (int) (min + Math.random() * (max - min));
	}

	/** Return the sign of a float: -1, 0, or 1. */
    public static int signumFloat(float v) {
        // -0.0f also returns 0. NaN fails both tests and returns -1.
        if (v == 0.0f) {
            return 0;
        }
        return v > 0.0f ? 1 : -1;
	}

	/** Return the sign of an integer: -1, 0, or 1. */
    public static int signumInt(int v) {
        if (v == 0) {
            return 0;
        }
        return v > 0 ? 1 : -1;
	}

	/** Convert radians to degrees. */
    public static float radToDeg(float rad) {
		return rad * 57.29578f;
	}

	/** Convert degrees to radians. */
    public static float degToRad(float deg) {
		return deg * 0.017453292f;
	}

	/** Return true when rectangle A lies inside rectangle B. */
    public static boolean rectContainsRect(int ax, int ay, int axw, int ayh,
			int bx, int by, int bxw, int byh) {
		// The third and fourth values of each rectangle are compared as far edges, not sizes.
		return ax >= bx && ay >= by && axw <= bxw && ayh <= byh;
	}

	/** Return true when two integer rectangles overlap. */
    public static boolean rectIntersects(int ax, int ay, int axw, int ayh, int bx,
			int by, int bxw, int byh) {
		// The comparisons are strict, so rectangles that only share an edge do not overlap.
		// Example: x 0..10 and 10..20 give no overlap.
		return ax < bxw && bx < axw && ay < byh && by < ayh;
	}

	/** Floor a float to int, rounding negative fractions down. */
    public static int floorToInt(float v) {
        // The cast truncates toward zero, so -1.5 becomes -1 and is then lowered to -2. A whole
        // value such as -2.0 stays -2.
        int i = (int) v;
        return (v < 0 && v - i != 0) ? i - 1 : i;
	}

	/** Return the absolute value of a float. */
    public static float absFloat(float x) {
        // -0.0f takes this branch and comes back as +0.
        if (x == 0) {
            return 0;
        }
        return x <= 0 ? -x : x;
	}

	/** Return the absolute value of an integer. */
    public static int absInt(int x) {
        if (x == 0) {
            return 0;
        }
        // For Integer.MIN_VALUE the negation overflows and the result stays negative.
        return x <= 0 ? -x : x;
	}

	/** Return true when a point is inside a rectangle. */
    public static boolean pointInRect(int rx1, int ry1, int rx2, int ry2,
			int px, int py) {
		// All four edges are inclusive. This expects rx1 <= rx2 and ry1 <= ry2.
		return px >= rx1 && px <= rx2 && py >= ry1 && py <= ry2;
	}

	/**
	 * Return true when the segment (lx1, ly1)-(lx2, ly2) touches the
	 * rectangle (rx1, ry1)-(rx2, ry2).
	 */
    public static boolean lineIntersectsRect(int rx1, int ry1, int rx2, int ry2,
			int lx1, int ly1, int lx2, int ly2) {
		// An endpoint inside the rectangle is enough. The edge tests that follow only decide for
		// segments whose endpoints both lie outside.
		if (pointInRect(rx1, ry1, rx2, ry2, lx1, ly1)) {
			return true;
		} else if (pointInRect(rx1, ry1, rx2, ry2, lx2, ly2)) {
			return true;
		} else if (segmentsIntersect(rx1, ry1, rx2, ry1, lx1, ly1, lx2, ly2)) {
			return true; // top
		} else if (segmentsIntersect(rx1, ry1, rx1, ry2, lx1, ly1, lx2, ly2)) {
			return true; // left
		} else if (segmentsIntersect(rx2, ry1, rx2, ry1, lx1, ly1, lx2, ly2)) {
			return true; // top-right corner
		} else if (segmentsIntersect(rx2, ry1, rx2, ry2, lx1, ly1, lx2, ly2)) {
			return true; // right
		}
		return false;
	}

	/** Return true when two line segments cross; parallel segments never do. */
    public static boolean segmentsIntersect(int lx1, int ly1, int lx2, int ly2,
			int rx1, int ry1, int rx2, int ry2) {
		int dx1 = lx2 - lx1;
		int dy1 = ly2 - ly1;
		int dx2 = rx2 - rx1;
		int dy2 = ry2 - ry1;
		int denom = dx2 * dy1 - dy2 * dx1;
		// Parallel, collinear and zero-length segments all report no crossing, even when they
		// overlap.
		if (denom == 0) {
			return false;
		}
		// t and u are the fractions along the two segments where their lines meet. Both must lie
		// in [0, 1], with endpoints included.
		float t = (float) ((ry1 - ly1) * dx1 + (lx1 - rx1) * dy1) / denom;
		float u = (float) ((ly1 - ry1) * dx2 + (rx1 - lx1) * dy2) / (dy2
				* dx1 - dx2 * dy1);
		return (t >= 0 && t <= 1 && u >= 0 && u <= 1);
	}

	/** Pack 8-bit color channels into an ARGB integer. */
    public static int packArgb(int a, int r, int g, int b) {
		// Each channel is masked to its low 8 bits, so 256 wraps to 0. Example: (255, 255, 0, 0)
		// gives 0xFFFF0000.
		return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8
				| (b & 0xFF);
	}

	/** Pack normalized float color channels into an ARGB integer. */
    public static int argbFromFloats(float a, float r, float g, float b) {
		// Channels are neither clamped nor masked, so inputs outside [0, 1] spill into
		// neighbouring channels. Alpha 1 makes the int negative.
		return ((int) (255 * a)) << 24 | ((int) (255 * r)) << 16
				| ((int) (255 * g)) << 8 | (int) (255 * b);
	}
	
	/** Angle of the vector (x, y) in radians. */
    public static float atan2(float x, float y) {
        // Arguments are (x, y), the reverse of Math.atan2. The result lies in about (-PI/2,
        // 3PI/2). Example: (-1, -1) gives PI + PI/4, about 3.93. When |x| <= 0.0001 the result is
        // ±PI/2, or 0 for y = 0.
        if (x > 0.0001f) {
            return (float) Math.atan(y / x);
        }
        if (x < -0.0001f) {
            return (float) (3.1415927410125732 - Math.atan(-y / x));
        }
        return Math.signum(y) * 3.1415927f / 2.0f;
    }
}
