/*
 * Contract for saving a backup byte array and reading it back, each call given a Context.
 */
package com.jalreto.game.mousetrap.backup;

import android.content.Context;

/**
 * Interface for storing backup data.
 */
public interface BackupStore {

    public void writeBackup(Context context, byte[] data) throws Exception;

    public byte[] readBackup(Context context) throws Exception;

}
