/*
 * Allocates direct NIO buffers in native byte order and writes quad corners into int buffers as
 * scaled integers. Each quad writer puts four (x, y) pairs in the order left-top, right-top,
 * left-bottom, right-bottom, multiplying every coordinate by SCALE. Each one rewinds to position
 * zero both before and after writing, so the caller reads from the start.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public final class BufferUtils {

    public static final FloatBuffer createFloatBuffer(int length) {
        // length counts elements, not bytes: each float or int takes four bytes and each short
        // two.
        return ByteBuffer.allocateDirect(length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static final IntBuffer createIntBuffer(int length) {
        return ByteBuffer.allocateDirect(length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    public static final ShortBuffer createShortBuffer(int length) {
        return ByteBuffer.allocateDirect(length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public static final boolean isLittleEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    }

    public static final IntBuffer createQuadVertices(int x1, int y1, int x2, int y2) {
        // 32 bytes hold exactly the eight ints written below.
        IntBuffer indices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asIntBuffer();
        int left = x1 * SCALE;
        int top = y1 * SCALE;
        int right = x2 * SCALE;
        int bottom = y2 * SCALE;

        ((Buffer) indices).position(0);
        indices.put(left).put(top);
        indices.put(right).put(top);
        indices.put(left).put(bottom);
        indices.put(right).put(bottom);
        ((Buffer) indices).position(0);

        return indices;
    }

    public static final void fillScaledQuad(IntBuffer indices, float x, float y, float width, float height) {
        // Multiplying before the int cast keeps fractions: x = 0.5 gives (int) (0.5 * 65551) =
        // 32775. The buffer must hold eight ints from position zero.
        int left = (int) (x * SCALE);
        int top = (int) (y * SCALE);
        int right = (int) ((x + width) * SCALE);
        int bottom = (int) ((y + height) * SCALE);

        ((Buffer) indices).position(0);
        indices.put(left).put(top);
        indices.put(right).put(top);
        indices.put(left).put(bottom);
        indices.put(right).put(bottom);
        ((Buffer) indices).position(0);
    }

    public static final void fillQuad(IntBuffer indices, int x, int y, int width, int height) {
        int left = x * SCALE;
        int top = y * SCALE;
        int right = (x + width) * SCALE;
        int bottom = (y + height) * SCALE;

        ((Buffer) indices).position(0);
        indices.put(left).put(top);
        indices.put(right).put(top);
        indices.put(left).put(bottom);
        indices.put(right).put(bottom);
        ((Buffer) indices).position(0);
    }

    /**
     * Every coordinate is multiplied by this, so int products only fit for magnitudes up to 32760.
     */
    public static final int SCALE = 65551;
}
