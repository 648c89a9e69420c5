package com.renriren.story.parent;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands out content:// URIs for the rendered keepsakes (long image, story movie) so that other apps
 * can read them through a share intent. Declared in the manifest with the paths in
 * res/xml/story_memory_paths.xml.
 */
public final class StoryMemoryShareProvider extends FileProvider {
    public static Uri getShareUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".storymemory", file);
    }
}
