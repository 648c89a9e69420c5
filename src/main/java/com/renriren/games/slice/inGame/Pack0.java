/*
 * Gives access to stored level data for packs and helpers that generate content procedurally.
 * getPack lazily reads "packN.pack" through DataFile into a static cache. getDataLvl maps a (pack,
 * level) pair through lvl(), which reorders pack 0 only, and returns the stored DataLvl. The
 * getters convert the stored arrays into geometry: the main polygon fitted to the viewport, balls
 * as triangles and obstacles transformed by the view. The calc methods instead derive counts from
 * pack and level and hand them to PolygonTools.
 */
package com.renriren.games.slice.inGame;

import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.PolygonTools;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.slice.inGame.data.DataFile;
import com.renriren.games.slice.inGame.data.DataLvl;

import java.io.IOException;

public class Pack0 {

    static public Triangle[] calcBalls(Polygon principal, int pack, int lvl) {
        // Example for pack 0, level 3: log(3) + 1 + 2·sin(1) ≈ 1.10 + 1 + 1.68 = 3.78, which gives
        // 3 triangles. For pack 0, level 0, log(0) is negative infinity, which casts to
        // Integer.MIN_VALUE, so Math.max raises the count to 1.
        return PolygonTools.selectLargestTriangles(principal, Math.max(1, (int) (Math.log(pack * 50 + lvl) + 1 + 2 * Math.sin((lvl + 2) / 5.f))));
    }

    /**
     * Even indices are never big. An odd index is big only when lvl is even; for example, index 1
     * with lvl 2 gives 3, which is odd, so true.
     */
    static public boolean calcIsBigBall(int pack, int lvl, int index) {
        if (index % 2 == 1)
            return (index + lvl) % 2 == 1;
        else
            return false;
    }

    static public int[] calcMetal(Polygon principal, int pack, int lvl) {
        int poolSize = pack * 50 + lvl;
        // poolSize/16 is integer division, so any pool below 16 takes log(0) and clamps to 0.
        // Example for pack 1, level 0: log(3) + 2·sin(10) ≈ 1.10 − 1.09 = 0.01, so r = 0.
        int r = Math.max(0, (int) (Math.log(poolSize / 16) + 2 * Math.sin(poolSize / 5.f)));
        return calcMetal(principal, r);

    }

    static public Polygon[] calcObs(Polygon principal, int pack, int lvl, Triangle[] ts) {
        int laff = lvl + pack * 100;
        // Each term is 0 or 1: remainders 7 to 10 of 11 give 1, and remainders 3 and 4 of 5 give
        // 1. So nObs is at most 2. Example for pack 0, level 8: 8/7 = 1 and 3/3 = 1, so 2
        // obstacles.
        int nObs = laff % 11 / 7 + laff % 5 / 3;// ne jamais >=4
        return PolygonTools.generatePolygons(principal, ts, nObs);
    }

    /**
     * Each triangle takes six consecutive floats. Leftover floats past the last multiple of six
     * are dropped by the integer division.
     */
    private static Triangle[] float2tri(float[] arr) {
        Triangle[] ts = new Triangle[arr.length / 6];
        for (int i = 0; i < ts.length; ++i) {
            ts[i] = new Triangle(
                    arr[i * 6], arr[i * 6 + 1], arr[i * 6 + 2],
                    arr[i * 6 + 3], arr[i * 6 + 4], arr[i * 6 + 5]
            );
        }
        return ts;
    }

    public static Polygon get(int p, int l, PolygonTools.ViewTransform vt, int minV, int surfaceHeight, int maxScale, int surfaceWidth) {
        DataLvl data = getDataLvl(p, l);
        if (data == null)
            return null;
        // fitToViewport is applied to the polygon returned by copy(), with the surface height
        // passed as 1.5 times its value.
        Polygon copy = new Polygon(data.PrincipalX, data.PrincipalY).copy();
        PolygonTools.fitToViewport(copy, vt, minV, surfaceHeight * 1.5f, maxScale, surfaceWidth);
        return copy;
    }

    /**
     * nWheels is not used. The level must exist, because a null from getDataLvl is dereferenced
     * here, as it also is in getIsBigBall and getSpeed.
     */
    public static float getAngular(int p, int l, int w, int nWheels) {
        DataLvl data = getDataLvl(p, l);
        return data.getAngular[w];
    }

    public static Triangle[] getBalls(int p, int l, PolygonTools.ViewTransform vt) {
        DataLvl data = getDataLvl(p, l);
        if (data == null || data.balls == null) return null;
        Triangle[] ts = float2tri(data.balls);
        // With a null view transform the triangles are returned in their stored coordinates.
        if (vt != null)
            for (Triangle t : ts) {
                PolygonTools.applyTransformToTriangle(t, vt);
            }
        return ts;
    }


    /**
     * Returns null when the pack is missing or failed to load, or when the mapped index falls
     * outside the pack.
     */
    public static DataLvl getDataLvl(int p, int l) {
        int lvl = lvl(p, l);
        DataLvl[] pack = getPack(p);
        if (pack != null && lvl >= 0 && lvl < pack.length)
            return pack[lvl];
        else
            return null;
    }

    public static boolean getIsBigBall(int p, int l, int b) {
        DataLvl data = getDataLvl(p, l);
        return data.getIsBigBall[b];
    }

    public static int[] getMetal(int p, int l) {
        DataLvl data = getDataLvl(p, l);
        if (data == null)
            return null;
        return data.metal;
    }

    public static Polygon[] getObs(int p, int l, PolygonTools.ViewTransform vt) {
        DataLvl data = getDataLvl(p, l);
        if (data == null)
            return null;

        float[][] srcPolys = data.obs;
        // Obstacles are stored as pairs of arrays, x coordinates followed by y coordinates, so
        // there are half as many polygons as arrays.
        Polygon[] polys = new Polygon[srcPolys.length / 2];
        for (int i = 0; i < srcPolys.length / 2; ++i) {
            polys[i] = new Polygon(srcPolys[i * 2], srcPolys[i * 2 + 1]).copy();
            PolygonTools.applyTransform(polys[i], vt);
        }
        return polys;
    }

    static public int[] calcMetal(Polygon principal, int r) {
        return PolygonTools.randomIndices(principal, r);
    }

    public static int nPacks() {
        return packs.length;
    }

    /**
     * Cache of loaded packs, indexed by pack number. nPacks reports its fixed length of 20 whether
     * or not each pack file exists.
     */
    static DataLvl[][] packs = new DataLvl[20][];

    static public DataLvl[] getPack(int p) {
        if (p >= packs.length)
            return null;
        if (packs[p] != null)
            return packs[p];
        // On a load failure null is returned and the slot stays null, so the next call tries the
        // file again.
        try {
            packs[p] = DataFile.get("pack" + p + ".pack");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return packs[p];
    }

    public static float getSpeed(int p, int l, int ball) {
        DataLvl data = getDataLvl(p, l);
        return data.getSpeed[ball];
    }

    // level order of the first pack; other packs are played in file order
    static int lvl(int p, int l) {
        // Maps a level's play position in pack 0 to its index in the pack file, so l must lie
        // between 0 and 99 for pack 0.
        int pack0[] = new int[]{
                /*0*/ 0, 20, 24, 4, 36, /*5*/ 68, 17, 8, 30, 44, /*10*/ 49, 21, 22, 28, 60,
                /*15*/ 76, 88, 96, 16, 40, /*20*/ 54, 12, 25, 33, 39, /*25*/ 67, 70, 81, 84, 1,
                /*30*/ 2, 9, 23, 35, 37, /*35*/ 56, 97, 29, 32, 52, /*40*/ 57, 61, 73, 77, 5,
                /*45*/ 6, 7, 14, 18, 19, /*50 */51, 64, 71, 72, 38, /*55*/ 45, 66, 87, 50, 65,
                /*60*/ 53, 63, 93, 11, 13, /*65*/ 15, 47, 48, 82, 42, /*70*/ 43, 85, 10, 26, 41,
                /*75*/ 78, 31, 94, 69, 75, /*80*/ 80, 92, 99, 55, 74, /*85*/ 58, 59, 3, 34, 62,
                /*90*/    27, 79, 86, 91, 95,/*95*/98, 89, 46, 83, 90};
        return p == 0 ? pack0[l] : l;
    }

    public static Triangle[] calcBalls(Polygon principal, int N) {
        return PolygonTools.selectLargestTriangles(principal, N);
    }

    static public Polygon[] calcObs(Polygon principal, int nObs, Triangle[] ts) {
        return PolygonTools.generatePolygons(principal, ts, nObs);
    }

    static public float calcAngular(int pack, int l, int ball, int nWheels) {
        // Spreads the wheels evenly over a quarter turn: ball 2 with 4 wheels gives 2·(pi/2)/4 =
        // pi/4.
        return ball * (float) (Math.PI / 2) / nWheels;
    }

    static public int calcSpeed(int pack, int lvl, int iball) {
        // Every ball gets the same speed, whatever the pack, level or ball index.
        return 4;
    }

}
