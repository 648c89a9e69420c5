/*
 * Maps scene names to fixed type indices and picks a variant number from 0 to 7 for each request,
 * avoiding an immediate repeat within one type. pickVariant hashes the seed with a global call
 * counter and the type index, so repeated calls with the same seed still differ. The last pick per
 * type and the counter are static state shared by every caller, guarded by the class lock of the
 * synchronized pickVariant.
 */
package com.renriren.draw.stage;

final class StageIndex {
    /**
     * This is the number of variants per type, not the number of types; results of pickVariant
     * fall in 0..7.
     */
    static final int VARIANT_COUNT = 8;
    static final int DESERT_INDEX = 0;
    static final int FARM_INDEX = 1;
    static final int FIELD_INDEX = 2;
    static final int FOREST_INDEX = 3;
    static final int GARDEN_INDEX = 4;
    static final int GRASS_INDEX = 5;
    static final int OCEAN_INDEX = 6;
    static final int ROAD_INDEX = 7;
    static final int SKY_INDEX = 8;
    static final int SPACE_INDEX = 9;
    static final int SNOW_INDEX = 10;
    static final int JURASSIC_INDEX = 11;
    static final int PLAYGROUND_INDEX = 12;
    static final int BEDROOM_INDEX = 13;
    static final int KITCHEN_INDEX = 14;
    static final int FRUIT_INDEX = 15;
    static final int MAKEUP_INDEX = 16;
    static final int VEGETABLE_INDEX = 17;
    static final int POND_INDEX = 18;
    static final int PAPER_INDEX = 19;
    static final int THEATER_INDEX = 20;
    static final int UNKNOWN_INDEX = 21;

    /**
     * One slot per type index from 0 to 21, including UNKNOWN_INDEX; -1 means nothing has been
     * picked yet, so a type's first pick is never adjusted.
     */
    private static final int[] lastPicks = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1};
    /**
     * Incremented on every pick across all types.
     */
    private static long pickCounter = 0L;

    private StageIndex() {}

    // Picks a variant for the stage type, avoiding the one picked last time for the same type.
    static synchronized int pickVariant(String stageName, long seed) {
        int typeIndex = stageIndexOf(stageName);
        // Counting before hashing makes each call differ even with an identical seed and name.
        pickCounter++;
        long h = seed + pickCounter * 0x9E3779B97F4A7C15L;
        h += typeIndex * 7146057691288625177L;
        h = mix64(h);
        // floorMod keeps the result in 0..7 even when the mixed hash is negative.
        int idx = Math.floorMod(h, VARIANT_COUNT);
        if (idx == lastPicks[typeIndex]) {
            // The shift is 1 to 7 steps, so the result always differs from the last pick: a last
            // pick of 5 with pickCounter 10 gives (5 + 1 + 3) % 8 = 1.
            idx = (idx + 1 + (int)(pickCounter % 7)) % VARIANT_COUNT;
        }
        lastPicks[typeIndex] = idx;
        return idx;
    }

    /**
     * Scrambles a 64-bit value with xor-shift and multiply rounds, so nearby inputs such as
     * consecutive counter values give unrelated results.
     */
    static long mix64(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /**
     * Uses the same normalisation and alias lists as StageFactory.createStage. Null, blank and
     * unknown names give UNKNOWN_INDEX, which still has its own lastPicks slot.
     */
    static int stageIndexOf(String stageName) {
        String name = StageFactory.normalizeName(stageName);
        switch (name) {
            case "desert":
            case "dune":
            case "sand":
            case "sandland":
                return DESERT_INDEX;
            case "farm":
            case "ranch":
                return FARM_INDEX;
            case "field":
            case "grassland":
                return FIELD_INDEX;
            case "forest":
            case "woods":
                return FOREST_INDEX;
            case "garden":
            case "flower":
            case "meadow":
                return GARDEN_INDEX;
            case "grass":
                return GRASS_INDEX;
            case "ocean":
            case "sea":
            case "underwater":
                return OCEAN_INDEX;
            case "road":
            case "street":
                return ROAD_INDEX;
            case "sky":
            case "cloud":
                return SKY_INDEX;
            case "space":
            case "star":
            case "universe":
                return SPACE_INDEX;
            case "snow":
            case "winter":
            case "snowfield":
            case "ice":
                return SNOW_INDEX;
            case "jurassic":
            case "dinosaur":
            case "dino":
            case "prehistoric":
                return JURASSIC_INDEX;
            case "playground":
            case "school":
            case "schoolyard":
            case "school_playground":
            case "campus":
                return PLAYGROUND_INDEX;
            case "bedroom":
            case "kidsroom":
            case "bed_room":
                return BEDROOM_INDEX;
            case "kitchen":
            case "cooking":
            case "cookroom":
                return KITCHEN_INDEX;
            case "fruit":
            case "fruit_table":
            case "picnic_table":
            case "dining_table":
                return FRUIT_INDEX;
            case "makeup":
            case "vanity":
            case "dressing_table":
            case "beauty":
                return MAKEUP_INDEX;
            case "vegetable_garden":
            case "vegetable":
            case "veggie_garden":
            case "vegetable_patch":
            case "allotment":
            case "kitchen_garden":
                return VEGETABLE_INDEX;
            case "pond":
            case "lake":
            case "wetland":
            case "small_pond":
            case "water_pond":
                return POND_INDEX;
            case "paper":
            case "sketchbook":
            case "canvas":
            case "white_paper":
            case "drawing_paper":
                return PAPER_INDEX;
            case "theater":
            case "theatre":
            case "grand_stage":
            case "theater_stage":
            case "auditorium":
                return THEATER_INDEX;
            default:
                return UNKNOWN_INDEX;
        }
    }
}
