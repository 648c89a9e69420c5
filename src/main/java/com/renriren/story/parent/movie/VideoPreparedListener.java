/*
 * Adapts MediaPlayer's prepared callback by forwarding the player, together with the dialog,
 * progress bar, status and hint texts and video view captured at construction, to
 * MovieDialogs.preparePlayer.
 */
package com.renriren.story.parent.movie;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView hintText;
    public final VideoView videoView;
    public VideoPreparedListener(Dialog dialog, ProgressBar progressBar, TextView statusText, TextView hintText, VideoView videoView) {
        this.dialog = dialog; this.progressBar = progressBar; this.statusText = statusText; this.hintText = hintText; this.videoView = videoView;
    }
    @Override public final void onPrepared(MediaPlayer player) { MovieDialogs.preparePlayer(dialog, progressBar, statusText, hintText, videoView, player); }
}
