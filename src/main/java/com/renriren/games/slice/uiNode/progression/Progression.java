/*
 * Keeps each pack's locked flag, finished flag and level count in one lazily loaded instance. The
 * state is stored in default shared preferences as a Base64 string of three arrays; save writes
 * them and load reads them back in the same order. load also fits the stored arrays to the current
 * pack count. New packs start locked, and the first new pack is unlocked, along with its level 0
 * through ProgressionPack, when the last stored pack was finished. save reads the static instance
 * directly, so load must have run first.
 */
package com.renriren.games.slice.uiNode.progression;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cysano.GameEngine;
import com.renriren.games.lib.ArrayDataInput;
import com.renriren.games.lib.ArrayDataOutput;
import com.renriren.games.lib.ArrayUtils;
import com.renriren.games.lib.Base64Codec;
import com.renriren.games.slice.inGame.Pack0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Progression implements Serializable {

    /**
     * Once set, load returns this object without reading preferences again, and save serializes
     * it.
     */
    private static Progression instance;
    /**
     * Read once at class initialization and used only to size a fresh progression.
     */
    public static final int nPack = Pack0.nPacks();

    static String key = "progression";

    public boolean[] packLocked;
    public boolean[] packFinished;
    public int[] nbrLvl;

    /**
     * Fresh state unlocks pack 0 only, e.g. nPack 3 gives packLocked {false, true, true}.
     */
    private Progression(){
        packLocked = new boolean[nPack];
        packFinished = new boolean[nPack];
        nbrLvl = new int[nPack];
        for (int i = 0; i < nPack; i++)
            packLocked[i] = i != 0;
    }

    public static Progression load(){
        if (instance == null){
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
            String b64 = prefs.getString(key, "");
            // A missing key yields the empty default, meaning nothing was saved yet.
            if (b64 == ""){
                instance = new Progression();
                return instance;
            }
            try {
                byte[] bytes = Base64Codec.decode(b64);
                InputStream os = new ByteArrayInputStream(bytes);
                ArrayDataInput oos = new ArrayDataInput(os);
                // Reads must follow save's write order: locked, finished, then level counts.
                instance = new Progression();
                instance.packLocked = oos.readBooleanArray();
                instance.packFinished = oos.readBooleanArray();
                instance.nbrLvl = oos.readIntArray();
                int nnPack = Pack0.nPacks();
                // The stored pack count is taken from the level array alone.
                int nnpack = instance.nbrLvl.length;
                if (nnpack != nnPack){
                    instance.nbrLvl = ArrayUtils.copyOf(instance.nbrLvl, nnPack);
                    instance.packFinished = ArrayUtils.copyOf(instance.packFinished, nnPack);
                    instance.packLocked = ArrayUtils.copyOf(instance.packLocked, nnPack);
                }

                // Example: 3 stored packs and 5 current gives indexes 3 and 4 locked; if the
                // stored count is larger, the loop does not run.
                for(int i=nnpack;i<nnPack;++i)
                    instance.packLocked[i] = true;
                // nnpack > 0 guards index nnpack-1, and nnpack < nnPack guarantees index nnpack
                // exists; the pack unlock is not saved here.
                if (nnpack > 0 && nnpack < nnPack && instance.packFinished[nnpack-1]) {
                    instance.packLocked[nnpack] = false;
                    ProgressionPack pp = ProgressionPack.load(nnpack);
                    pp.lvlLocked[0] = false;
                }

                oos.close();
                os.close();
            } catch (ArrayIndexOutOfBoundsException e){
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                instance = new Progression();
            }
        }
        return instance;
    }

    public static void save() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ArrayDataOutput oos = new ArrayDataOutput(bos);
        oos.writeBooleanArray(instance.packLocked);
        oos.writeBooleanArray(instance.packFinished);
        oos.writeIntArray(instance.nbrLvl);
        String b64 = Base64Codec.encode(bos.toByteArray());
        bos.close();
        oos.close();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, b64);
        editor.commit();
    }
}
