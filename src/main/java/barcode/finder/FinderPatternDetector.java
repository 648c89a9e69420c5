/*
 * Searches a binarized image for groups made of a start bar pattern and a side bar pattern to its
 * right, and returns their corner points. detect tries each rotation in turn. findPatternGroups
 * calls locatePatterns repeatedly across the matrix. locatePatterns runs locateFinderPoints once
 * per pattern, which walks rows with countRunPattern, and countRunPattern accepts a run sequence
 * only when computeVariance scores it under the threshold. Each group is an eight-slot array
 * filled through placePoints.
 */
package barcode.finder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FinderPatternDetector {

    /**
     * Relative run widths in modules, starting with a set-pixel run and then alternating; they
     * total 17 modules here and 18 for the side pattern.
     */
    private static final int[] START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    private static final int[] SIDE_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    /**
     * Fewest rows a pattern must span to be kept, and the floor for the side pattern's required
     * span.
     */
    private static final int MIN_RUN_LENGTH = 10;
    /**
     * Row stride of the first search, and also the pixel tolerance for a pattern's ends when it is
     * followed to the next row.
     */
    private static final int ROW_STEP = 5;
    private static final int MAX_GAP = 25;
    private static final float VARIANCE_THRESHOLD = 0.42f;
    private static final int MAX_SKIP_COUNT = 3;
    private static final int[] ROTATIONS = new int[]{0,180,270,90};

    private static final float MAX_DEVIATION_RATIO = 0.8f;
    private static final float HALF_RATIO = 0.5f;
    private static final int SCAN_STEP = 5;

    /**
     * Start pattern corners (top-start, top-end, bottom-start, bottom-end) go to slots 0, 4, 1, 5;
     * the side pattern's corners go to 6, 2, 7, 3.
     */
    private static final int[] LEFT_ORDER = new int[]{0, 4, 1, 5};
    private static final int[] RIGHT_ORDER = new int[]{6, 2, 7, 3};

    private FinderPatternDetector() {
    }

    private static BitMatrix rotateMatrix(BitMatrix matrix, int degrees) {
        // Angle 0 returns the same instance; other angles rotate a clone, so the image's matrix
        // stays unrotated for the next angle.
        if (degrees % 360 == 0) return matrix;
        BitMatrix copy = matrix.clone();
        copy.rotate(degrees);
        return copy;
    }

    private static void placePoints(ResultPoint[] target, ResultPoint[] src, int[] order) {
        for (int i = 0; i < order.length; i++) {
            target[order[i]] = src[i];
        }
    }

    private static List<ResultPoint[]> findPatternGroups(boolean findMultiple, BitMatrix bits) {
        List<ResultPoint[]> results = new ArrayList<>();
        boolean searching = true;
        boolean foundInRow = false;
        int scanRow = 0;
        int scanColumn = 0;
        while (searching && scanRow < bits.getHeight()) {
            ResultPoint[] finderPoints = locatePatterns(bits, scanRow, scanColumn);

            // locateFinderPoints fills all four of its points or none, so slot 0 marks a found
            // start pattern and slot 3 a found side pattern; either one makes a group.
            if (finderPoints[0] != null || finderPoints[3] != null) {
                results.add(finderPoints);
                if (!findMultiple) {
                    searching = false;
                    continue;
                }
                foundInRow = true;
                // The search resumes at the side pattern's top-end, or at the start pattern's
                // top-end when there is no side pattern, to look further along the same band.
                scanColumn = finderPoints[2] != null ? (int) finderPoints[2].getX() : (int) finderPoints[4].getX();
                scanRow = finderPoints[2] != null ? (int) finderPoints[2].getY() : (int) finderPoints[4].getY();
                continue;
            }

            // A miss ends the search unless the previous pass found a group; in that case one more
            // pass starts at column 0 below the lowest bottom corner (slots 1 and 3).
            if (foundInRow) {
                // continue the search below the lowest group found so far
                foundInRow = false;
                for (ResultPoint[] group : results) {
                    if (group[1] != null) {
                        scanRow = (int) Math.max(scanRow, group[1].getY());
                    }
                    if (group[3] != null) {
                        scanRow = Math.max(scanRow, (int) group[3].getY());
                    }
                }
                scanColumn = 0;
                // For example, a lowest bottom at row 120 resumes the search at row 125.
                scanRow += SCAN_STEP;
            } else {
                break;
            }
        }
        return results;
    }

    /**
     * NotFoundException comes only from getBlackMatrix. If no angle yields a group, the unrotated
     * matrix is returned with an empty list instead of throwing.
     */
    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean findMultiple) throws NotFoundException {
        BitMatrix original = image.getBlackMatrix();
        for (int angle : ROTATIONS) {
            BitMatrix working = rotateMatrix(original, angle);

            List<ResultPoint[]> found = findPatternGroups(findMultiple, working);
            if (!found.isEmpty()) {
                return new DetectorResult(working, found, angle);
            }
        }
        return new DetectorResult(original, new ArrayList<ResultPoint[]>(), 0);
    }

    /**
     * Returns {first column, column just past the last run} for the first stretch of row y between
     * startX and maxX whose runs fit ratios, or null if none fits. counters needs ratios.length
     * slots and is overwritten.
     */
    private static int[] countRunPattern(BitMatrix bits, int startX, int y, int maxX, int[] ratios, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);

        int x = startX;
        int skip=0;
        // step back over a few set pixels to find the start of the run
        while (bits.get(x, y) && x > 0) {
            // At most three steps back; for example, startX 50 inside a long set run begins
            // counting at 47.
            if (skip++ >= MAX_SKIP_COUNT)
                break;
            x--;
        }
        int counterPosition = 0;
        int patternStart = x;
        // black holds the opposite of the pixel value being counted, so counters[0] counts set
        // pixels, and an unset first pixel moves straight on to counters[1].
        boolean black = false;
        int patternLength = ratios.length;

        while (x < maxX) {
            if (bits.get(x, y) != black) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    float variance = computeVariance(counters, ratios);
                    if (variance < VARIANCE_THRESHOLD) {
                        return new int[]{patternStart, x};
                    } else {
                        // On a poor score, the first two runs are dropped, patternStart moves past
                        // their widths and the other counts shift down two slots, so matching
                        // slides right one run pair at a time.
                        patternStart += counters[0] + counters[1];
                        int len = counterPosition - 1;
                        System.arraycopy(counters, 2, counters, 0, len);
                        counters[counterPosition - 1] = 0;
                        counters[counterPosition] = 0;
                        counterPosition--;
                    }
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                black = !black;
            }
            x++;
        }

        // A pattern that reaches maxX has no closing color change, so it is scored here and ends
        // at the last column.
        if (counterPosition == patternLength - 1 &&
                computeVariance(counters, ratios) < VARIANCE_THRESHOLD) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    /**
     * Returns {top start, top end, bottom start, bottom end}, or all nulls when the pattern is not
     * found or spans fewer than minRowSpan rows.
     */
    private static ResultPoint[] locateFinderPoints(BitMatrix bits, int height, int width, int startRow, int startColumn, int minRowSpan, int[] patternRatios) {
        ResultPoint[] result = new ResultPoint[4];
        boolean found = false;
        int[] counters = new int[patternRatios.length];

        while (startRow < height) {
            int[] patternPos = countRunPattern(bits, startColumn, startRow, width, patternRatios, counters);
            if (patternPos != null) {
                // move up while the pattern is still present in the row above
                while (startRow > 0) {
                    int[] previousPos = countRunPattern(bits, startColumn, startRow - 1, width, patternRatios, counters);
                    if (previousPos == null) {
                        break;
                    }
                    // The climb can pass above the caller's startRow, so the top row is the
                    // highest row in which the pattern still matches.
                    patternPos = previousPos;
                    startRow--;
                }

                result[0] = new ResultPoint(patternPos[0], (float) startRow);
                result[1] = new ResultPoint(patternPos[1], (float) startRow);
                found = true;
                break;
            }
            startRow += ROW_STEP;
        }

        // When nothing matched, startRow is at or past height, and the span check below leaves the
        // result all null.
        int stopRow = startRow + 1;
        if (found) {
            int[] lastPattern = {(int) result[0].getX(), (int) result[1].getX()};
            int gapY = 0;
            while (stopRow < height) {
                int[] currentPattern = countRunPattern(bits, lastPattern[0], stopRow, width, patternRatios, counters);
                // A row counts only if both ends moved less than ROW_STEP pixels; ends 100 and 180
                // accept 103 and 178 but not 106.
                if (currentPattern != null
                        && Math.abs(lastPattern[0] - currentPattern[0]) < ROW_STEP
                        && Math.abs(lastPattern[1] - currentPattern[1]) < ROW_STEP) {
                    lastPattern = currentPattern;
                    gapY = 0;
                } else {
                    if (gapY > MAX_GAP) {
                        break;
                    } else {
                        gapY++;
                    }
                }
                stopRow++;
            }
            // Backs up over the trailing misses to the last matched row: a last match at 200
            // breaks at row 227 with gapY 26, giving 200.
            stopRow = stopRow - (gapY + 1);
            result[2] = new ResultPoint(lastPattern[0], (float) stopRow);
            result[3] = new ResultPoint(lastPattern[1], (float) stopRow);
        }

        // For example, rows 40 to 45 span 5 and are dropped when minRowSpan is 10.
        if ((stopRow - startRow) < minRowSpan) {
            Arrays.fill(result, null);
        }
        return result;
    }

    private static ResultPoint[] locatePatterns(BitMatrix bits, int startRow, int startColumn) {
        int height = bits.getHeight();
        int width = bits.getWidth();
        ResultPoint[] patterns = new ResultPoint[8];

        placePoints(patterns,
                locateFinderPoints(bits, height, width, startRow, startColumn, MIN_RUN_LENGTH, START_PATTERN),
                LEFT_ORDER);

        int minRowSpan;
        // With a start pattern, the side search starts at that pattern's top-end and must span at
        // least half its height, never less than MIN_RUN_LENGTH; rows 40 to 100 give max(30, 10) =
        // 30.
        if (patterns[4] != null) {
            startColumn = (int) patterns[4].getX();
            startRow = (int) patterns[4].getY();
            if (patterns[5] != null) {
                minRowSpan = (int) Math.max(((int) patterns[5].getY() - startRow) * HALF_RATIO, MIN_RUN_LENGTH);
            } else {
                minRowSpan = MIN_RUN_LENGTH;
            }
        } else {
            minRowSpan = MIN_RUN_LENGTH;
        }

        placePoints(patterns,
                locateFinderPoints(bits, height, width, startRow, startColumn, minRowSpan, SIDE_PATTERN),
                RIGHT_ORDER);

        return patterns;
    }

    /**
     * Splits the total pixel width into a unit module width and sums each run's deviation from
     * ratio × unit, then divides by the total width; infinity means rejection.
     */
    private static float computeVariance(int[] counters, int[] pattern) {
        int patternX = 0;
        int n = 0;
        int patternLength = counters.length;
        for (int i = 0; i < patternLength; i++) {
            patternX += counters[i];
            n += pattern[i];
        }
        // Fewer pixels than modules would make a module narrower than one pixel.
        if (patternX < n) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarwidth = (float) patternX / (float) n;
        // A single run off by more than 0.8 units rejects the whole sequence: 34 pixels over 17
        // modules give unit 2, so a 4-pixel run where 2 are expected deviates 2 > 1.6.
        float maxIndividualVariance = MAX_DEVIATION_RATIO * unitBarwidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < patternLength; x++) {
            float counter = counters[x];
            float scaledPattern = pattern[x] * unitBarwidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // For example, a total deviation of 6 over 34 pixels scores about 0.18, under the 0.42
        // threshold.
        return totalVariance / patternX;
    }
}
