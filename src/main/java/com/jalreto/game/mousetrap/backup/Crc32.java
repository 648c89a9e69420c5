package com.jalreto.game.mousetrap.backup;

/**
 * Basic CRC-32 implementation for use within this package.
 */
public final class Crc32 {

    private static final int[] CRC_TABLE = new int[256];
    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int j = 0; j < 8; j++) {
                // Shift once per bit with the reflected polynomial. Entry i ends up as the CRC of
                // the single byte i.
                c = (c & 1) == 1 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    /**
     * Compute CRC-32 checksum for a string.
     */
    public static final int checksumString(String source) {
        // Uses the platform default charset. Null is checksummed as no bytes.
        return checksum(source != null ? source.getBytes() : null);
    }

    /**
     * Compute CRC-32 checksum for an array of bytes.
     */
    public static final int checksum(byte[] buff) {
        int crc = 0xFFFFFFFF;
        if (buff != null) {
            for (byte data : buff) {
                crc = CRC_TABLE[(crc ^ data) & 0xFF] ^ (crc >>> 8);
            }
        }

        // With null or empty input this returns 0xFFFFFFFF ^ 0xFFFFFFFF, which is 0.
        return crc ^ 0xFFFFFFFF;
    }
}
