/*
 * Holds Score entries; its toArray returns a typed Score[] copy in list order instead of an
 * Object[].
 */
package com.renriren.engine;

import core.Score;

import java.util.ArrayList;

public final class ScoreList extends ArrayList<Score> {
    private static long serialVersionUID = 1;

    @Override
    public Score[] toArray() {
        Score[] serr = new Score[size()];
        int l = size();
        for (int i = 0; i < l; i++) {
            serr[i] = get(i);
        }
        return serr;
    }
}
