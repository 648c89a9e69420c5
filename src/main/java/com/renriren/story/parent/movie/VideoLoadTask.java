/*
 * Captures the dialog, cancel flag, activity, frame files, output file and progress views, so the
 * end of encoding can be handed around as a Runnable. When run, it passes every captured value, in
 * constructor order, to MovieDialogs.notifyEncodeFinished. It holds no logic of its own and keeps
 * no state beyond these final references.
 */
package com.renriren.story.parent.movie;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoLoadTask implements Runnable {
    public final Dialog dialog;
    /**
     * Shared with whoever created the task, so a cancellation set elsewhere is seen when the task
     * runs.
     */
    public final AtomicBoolean cancelled;
    public final Activity activity;
    public final File[] files;
    public final File outputFile;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView percentText;
    public final TextView hintText;
    public final TextView titleText;
    public final VideoView videoView;
    public VideoLoadTask(Dialog dialog, AtomicBoolean cancelled, Activity activity, File[] files, File outputFile, ProgressBar progressBar, TextView statusText, TextView percentText, TextView hintText, TextView titleText, VideoView videoView) {
        this.dialog = dialog; this.cancelled = cancelled; this.activity = activity; this.files = files; this.outputFile = outputFile;
        this.progressBar = progressBar; this.statusText = statusText; this.percentText = percentText; this.hintText = hintText; this.titleText = titleText; this.videoView = videoView;
    }
    @Override public final void run() { MovieDialogs.notifyEncodeFinished(dialog, cancelled, activity, files, outputFile, progressBar, statusText, percentText, hintText, titleText, videoView); }
}
