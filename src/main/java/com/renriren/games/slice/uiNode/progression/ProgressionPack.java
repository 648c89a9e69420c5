/*
 * Tracks a lock flag, a time and a move count per level for one pack. Objects are cached per pack
 * index in a static array and persisted under "progression_" plus the index as Base64 of the three
 * arrays followed by the index. load returns the cached object, decodes stored data, or builds a
 * default 100-level pack; save writes the fields in the order load reads them.
 */
package com.renriren.games.slice.uiNode.progression;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cysano.GameEngine;
import com.renriren.games.lib.ArrayDataInput;
import com.renriren.games.lib.ArrayDataOutput;
import com.renriren.games.lib.Base64Codec;
import com.renriren.games.slice.inGame.Pack0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class ProgressionPack implements Serializable {

    public boolean[] lvlLocked;
    public long[] lvlTime;
    public int[] lvlMoves;
    public int pack;

    /**
     * Sized from Progression.nPack on first use and indexed by pack number, so a pack loads from
     * preferences at most once per process unless reads fail.
     */
    private static ProgressionPack[] packs;

    public static String key(int pack){
        return "progression_" + pack;
    }

    public static ProgressionPack load(int pack){
        // Packs at or beyond the current count yield null, so callers must check the result.
        if (pack >= Pack0.nPacks()) return null;
        if (packs == null)
            packs = new ProgressionPack[Progression.nPack];
        if (packs[pack] == null){
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
            String b64 = prefs.getString(key(pack), "");
            if (b64.equals("")) {
                packs[pack] = new ProgressionPack(pack);
                return packs[pack];
            }
            try {
                byte[] bytes = Base64Codec.decode(b64);
                InputStream os = new ByteArrayInputStream(bytes);
                ArrayDataInput oos = new ArrayDataInput(os);
                // The no-arg constructor leaves every array null until the reads below fill them.
                packs[pack] = new ProgressionPack();
                packs[pack].lvlLocked = oos.readBooleanArray();
                packs[pack].lvlTime = oos.readLongArray();
                packs[pack].lvlMoves = oos.readIntArray();
                // The stored pack index is read back rather than taken from the argument.
                packs[pack].pack = oos.readInt();
                oos.close();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Undecodable data is replaced by defaults, which a later save would overwrite.
                packs[pack] = new ProgressionPack(pack);
            }
        }
        // Any object missing an array is discarded for defaults, so callers can index all three
        // arrays.
        if (packs[pack] == null || packs[pack].lvlLocked == null || packs[pack].lvlTime == null || packs[pack].lvlMoves == null)
            packs[pack] = new ProgressionPack(pack);
        return packs[pack];
    }

    public void save() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ArrayDataOutput oos = new ArrayDataOutput(bos);
        oos.writeBooleanArray(lvlLocked);
        oos.writeLongArray(lvlTime);
        oos.writeIntArray(lvlMoves);
        oos.writeInt(pack);
        String b64 = Base64Codec.encode(bos.toByteArray());
        oos.close();
        bos.close();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key(pack), b64);
        editor.commit();
    }

    private ProgressionPack(){}

    /**
     * Defaults have 100 levels with only level 0 of pack 0 unlocked, e.g. pack 2 starts fully
     * locked until Progression.load unlocks its first level.
     */
    private ProgressionPack(int pack){
        this.pack = pack;
        lvlLocked = new boolean[100];
        lvlTime = new long[100];
        lvlMoves = new int[100];
        for (int i = 0; i < 100; i++){
            lvlLocked[i] = i != 0 || pack != 0;
        }
    }
}
