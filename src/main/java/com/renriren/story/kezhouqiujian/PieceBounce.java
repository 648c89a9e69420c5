/*
 * Computes a position that moves back and forth from a fixed start at -22 to a limit taken from
 * two guidelines, driven by an index and a drag amount. The returned result also says whether the
 * piece is in the first half of its cycle and whether it moves at all.
 */
package com.renriren.story.kezhouqiujian;

/** Back-and-forth motion between a fixed start and a computed limit. */
public final class PieceBounce {
  private PieceBounce() {}

  public static final class BounceResult {
    public final float position;
    public final float limit;
    public final boolean reversed;
    public final boolean visible;

    private BounceResult(float position, float limit, boolean reversed, boolean visible) {
      this.position = position;
      this.limit = limit;
      this.reversed = reversed;
      this.visible = visible;
    }
  }

  public static BounceResult computeBounce(int index, float drag, float topGuideline, float bottomGuideline) {
    float minLimit = Math.min(topGuideline + 25f, bottomGuideline - 37f);
    float top = -22f;
    float bottom = minLimit - top;
    // Range too short to move in: stay at the start.
    if (bottom < 75f) return new BounceResult(top, minLimit, false, false);
    // Negative drag counts as zero, and higher indices both start farther along and respond more
    // strongly to drag.
    float start = index * 107f + Math.max(0f, drag) * (3.5f * index + 16f);
    float period = 2f * bottom;
    // The double modulo keeps the cycle in [0, period) even for a negative start; e.g. guidelines
    // 100 and 300 give span 147 and period 294, so index 1 with no drag gives cycle 107, which is
    // in the first half, and position -22 + 107 = 85.
    float cycle = (start % period + period) % period;
    boolean reversed = cycle <= bottom;
    float position = reversed ? cycle : period - cycle;
    return new BounceResult(top + position, minLimit, reversed, true);
  }
}
