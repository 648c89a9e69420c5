/*
 * Immutable holder for one detection outcome: the bit matrix that was searched, the point groups
 * found in it, and the rotation in degrees applied before searching.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectorResult {

    private final BitMatrix bits;
    private final List<ResultPoint[]> points;
    /**
     * Degrees by which the matrix in bits was rotated; the points are in the coordinates of that
     * rotated matrix.
     */
    private final int rotation;

    /**
     * Defaults the rotation to 0, for a matrix searched as it was read.
     */
    public DetectorResult(BitMatrix bits, List<ResultPoint[]> points) {
        this(bits, points, 0);
    }

    public BitMatrix getBits() {
        return bits;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }

    public int getRotation() {
        return rotation;
    }

    public DetectorResult(BitMatrix bits, List<ResultPoint[]> points, int rotation) {
        this.bits = bits;
        this.points = points;
        this.rotation = rotation;
    }
}
