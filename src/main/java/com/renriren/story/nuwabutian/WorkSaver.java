/*
 * Writes a bitmap as a full-quality PNG under the app's files directory, named by round, so the
 * same round overwrites its earlier file. A negative round is stored as 0. It returns null when
 * the directory can't be created, compression fails or writing throws.
 */
package com.renriren.story.nuwabutian;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class WorkSaver {
    private WorkSaver() {}

    static File save(Context context, Bitmap bitmap, int roundIndex) {
        File directory = new File(context.getApplicationContext().getFilesDir(), "story_works/nuwabutian");
        if (!directory.exists() && !directory.mkdirs()) return null;
        File target = new File(directory, "nuwa_play_" + Math.max(0, roundIndex) + ".png");
        try (FileOutputStream output = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) return null;
            output.flush();
            return target;
        } catch (IOException ignored) {
            return null;
        }
    }
}
