package com.renriren.story.bamiaozhuzhang;

/**
 * Deterministic grass placement offsets derived from a seed.
 */
final class GrassJitter {
    static final int GRASS_COUNT = 3;

    private GrassJitter() {
    }

    /** Picks one of four placement slots for a grass id. */
    private static int hashVariant(int id, int seed) {
        // Only ids 0..GRASS_COUNT-1 are accepted.
        if (id < 0 || id >= GRASS_COUNT) {
            throw new IllegalArgumentException("grass id: " + id);
        }
        int hash = hashMix(seed ^ 0x57A4B091);
        // Both multipliers are odd, so id maps to slot as a permutation mod 4 and the three grass
        // ids never share a slot. For example, hash&7 = 5 gives multiplier 3 and offset 1, so ids
        // 0, 1, 2 map to slots 1, 0, 3.
        int multiplier = (hash & 4) == 0 ? 1 : 3;
        return (id * multiplier + (hash & 3)) & 3;
    }

    private static int hashMix(int value) {
        value = (value ^ (value >>> 16)) * 0x7FEB352D;
        value = (value ^ (value >>> 15)) * 0x846CA68B;
        return value ^ (value >>> 16);
    }

    /** Returns the unscaled horizontal offset. */
    static float offsetX(int id, int seed) {
        // slot%2 picks the column, 0.3875 or 0.6125, and noise adds up to ±0.016.
        return 0.3875f
                + (hashVariant(id, seed) % 2) * 0.225f
                + noise(seed, id, 0x45C816A3) * 0.016f;
    }

    /** Returns the unscaled vertical offset. */
    static float offsetY(int id, int seed) {
        // slot/2 picks the row, 0.611 or 0.713, and noise adds up to ±0.008.
        return 0.6110f
                + (hashVariant(id, seed) / 2) * 0.102f
                + noise(seed, id, 0x226AF589) * 0.008f;
    }

    /** Returns a stable number in the inclusive range [-1, 1]. */
    private static float noise(int seed, int id, int salt) {
        int hash = hashMix(seed ^ (id * 0x9E3779B9) ^ salt);
        // The low 16 bits span 0..65535. Dividing by 32767.5 gives 0..2, and subtracting 1 gives
        // -1..1.
        return ((hash & 0xFFFF) / 32767.5f) - 1f;
    }

    /** Horizontal offset scaled by grassScale. */
    static float scaledX(int id, float grassScale, int seed) {
        return grassScale * offsetX(id, seed);
    }

    /** Vertical offset scaled by grassScale. */
    static float scaledY(int id, float grassScale, int seed) {
        return grassScale * offsetY(id, seed);
    }
}
