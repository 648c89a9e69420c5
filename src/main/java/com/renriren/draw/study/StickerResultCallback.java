/*
 * Adapts a VoicePlayer speech result to the sticker screen: it stores the activity, position, text
 * view, sticker entry and character when created, and onResult passes them with the success flag
 * to the activity's static dispatchHintClick.
 */
package com.renriren.draw.study;

import android.widget.TextView;

import com.renriren.draw.voicebase.VoicePlayer;

public final class StickerResultCallback implements VoicePlayer.SpeechCallback {

    /**
     * All five values are passed on unchanged and unchecked, so nulls reach dispatchHintClick as
     * given.
     */
    public final DrawStudyCharacterStickerActivity activity;
    public final int position;
    public final TextView textView;
    public final DrawStudyCharacterStickerActivity.StickerEntry slot;
    public final String character;

    public StickerResultCallback(DrawStudyCharacterStickerActivity activity,
                                 int position,
                                 TextView textView,
                                 DrawStudyCharacterStickerActivity.StickerEntry slot,
                                 String character) {
        this.activity = activity;
        this.position = position;
        this.textView = textView;
        this.slot = slot;
        this.character = character;
    }

    @Override
    public final void onResult(boolean success) {
        DrawStudyCharacterStickerActivity.dispatchHintClick(
                activity, position, textView, slot, character, success);
    }
}
