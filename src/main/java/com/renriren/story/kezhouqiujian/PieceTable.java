/*
 * Builds the story's audio manifest from one fixed list of resources. Each entry has three string
 * arguments and a long value, and they are passed to StoryManifest in the order written.
 */
package com.renriren.story.kezhouqiujian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/** Audio resource list of the story. */
public final class PieceTable {
  /**
   * Only the static builder is used; no instance is created.
   */
  private PieceTable() {}

  /**
   * Creates a new manifest and new resource objects on every call, so callers do not share an
   * instance unless they keep one.
   */
  public static StoryManifest buildPieceTable() {
    return new StoryManifest(
        "",
        new StoryAudioResource("", "", "", 120048L),
        new StoryAudioResource("", "", "", 119967L),
        new StoryAudioResource("", "", "", 120044L),
        new StoryAudioResource("", "", "", 120006L),
        new StoryAudioResource("", "", "", 119975L),
        new StoryAudioResource("", "", "", 119973L),
        new StoryAudioResource("", "", "", 6509L),
        new StoryAudioResource("", "", "", 7473L),
        new StoryAudioResource("", "", "", 6167L),
        new StoryAudioResource("", "", "", 5539L),
        new StoryAudioResource("", "", "", 5915L),
        new StoryAudioResource("", "", "", 6058L),
        new StoryAudioResource("", "", "", 6473L),
        new StoryAudioResource("", "", "", 4986L),
        new StoryAudioResource("", "", "", 6518L),
        new StoryAudioResource("", "", "", 6577L),
        new StoryAudioResource("", "", "", 5570L),
        new StoryAudioResource("", "", "", 2700L),
        new StoryAudioResource("", "", "", 2728L),
        new StoryAudioResource("", "", "", 7968L),
        new StoryAudioResource("", "", "", 6958L),
        new StoryAudioResource("", "", "", 4884L),
        new StoryAudioResource("", "", "", 5001L),
        new StoryAudioResource("", "", "", 4694L),
        new StoryAudioResource("", "", "", 7297L),
        new StoryAudioResource("", "", "", 1917L),
        new StoryAudioResource("", "", "", 6455L),
        new StoryAudioResource("", "", "", 7695L),
        new StoryAudioResource("", "", "", 10342L),
        new StoryAudioResource("", "", "", 8033L),
        new StoryAudioResource("", "", "", 11360L),
        new StoryAudioResource("", "", "", 26650L),
        new StoryAudioResource("", "", "", 23365L),
        new StoryAudioResource("", "", "", 21388L),
        new StoryAudioResource("", "", "", 12999L),
        new StoryAudioResource("", "", "", 27887L),
        new StoryAudioResource("", "", "", 18456L),
        new StoryAudioResource("", "", "", 20023L),
        new StoryAudioResource("", "", "", 35561L),
        new StoryAudioResource("", "", "", 13104L),
        new StoryAudioResource("", "", "", 33756L),
        new StoryAudioResource("", "", "", 27152L),
        new StoryAudioResource("", "", "", 22645L),
        new StoryAudioResource("", "", "", 25848L),
        new StoryAudioResource("", "", "", 26900L),
        new StoryAudioResource("", "", "", 33127L),
        new StoryAudioResource("", "", "", 75365L));
  }
}
