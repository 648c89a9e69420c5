package com.renriren.story.kezhouqiujian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Audio resource list of the story: audio/kezhou_bgm_ plus the lowercase Music name, audio/kezhou_
 * plus the lowercase COLOR_* line name, audio/kezhou_sfx_ plus the lowercase Fx name, and
 * copy/kezhou_voice_ plus the lowercase Line name, as StoryAudioPlayer builds them. The checksums
 * are those of the bundled placeholder clips (assets/story/kezhouqiujian).
 */
public final class PieceTable {
  private PieceTable() {}

  public static StoryManifest buildPieceTable() {
    return new StoryManifest(
        "kezhouqiujian",
        new StoryAudioResource("audio/kezhou_bgm_coloring.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_coloring.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 120048L),
        new StoryAudioResource("audio/kezhou_bgm_ending.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_ending.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 119967L),
        new StoryAudioResource("audio/kezhou_bgm_rescue.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_rescue.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 120044L),
        new StoryAudioResource("audio/kezhou_bgm_sailing.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_sailing.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 120006L),
        new StoryAudioResource("audio/kezhou_bgm_search.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_search.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 119975L),
        new StoryAudioResource("audio/kezhou_bgm_suspense.m4a", "https://vod.example/kezhouqiujian/kezhou_bgm_suspense.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 119973L),
        new StoryAudioResource("audio/kezhou_color_blue.m4a", "https://vod.example/kezhouqiujian/kezhou_color_blue.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6509L),
        new StoryAudioResource("audio/kezhou_color_coral.m4a", "https://vod.example/kezhouqiujian/kezhou_color_coral.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 7473L),
        new StoryAudioResource("audio/kezhou_color_gold.m4a", "https://vod.example/kezhouqiujian/kezhou_color_gold.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6167L),
        new StoryAudioResource("audio/kezhou_color_green.m4a", "https://vod.example/kezhouqiujian/kezhou_color_green.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 5539L),
        new StoryAudioResource("audio/kezhou_color_mint.m4a", "https://vod.example/kezhouqiujian/kezhou_color_mint.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 5915L),
        new StoryAudioResource("audio/kezhou_color_orange.m4a", "https://vod.example/kezhouqiujian/kezhou_color_orange.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6058L),
        new StoryAudioResource("audio/kezhou_color_pink.m4a", "https://vod.example/kezhouqiujian/kezhou_color_pink.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6473L),
        new StoryAudioResource("audio/kezhou_color_purple.m4a", "https://vod.example/kezhouqiujian/kezhou_color_purple.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 4986L),
        new StoryAudioResource("audio/kezhou_color_silver.m4a", "https://vod.example/kezhouqiujian/kezhou_color_silver.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6518L),
        new StoryAudioResource("audio/kezhou_color_sky.m4a", "https://vod.example/kezhouqiujian/kezhou_color_sky.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6577L),
        new StoryAudioResource("audio/kezhou_sfx_carve.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_carve.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 5570L),
        new StoryAudioResource("audio/kezhou_sfx_dive.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_dive.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 2700L),
        new StoryAudioResource("audio/kezhou_sfx_found.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_found.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 2728L),
        new StoryAudioResource("audio/kezhou_sfx_net.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_net.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 7968L),
        new StoryAudioResource("audio/kezhou_sfx_paint.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_paint.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6958L),
        new StoryAudioResource("audio/kezhou_sfx_pick.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_pick.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 4884L),
        new StoryAudioResource("audio/kezhou_sfx_pull.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_pull.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 5001L),
        new StoryAudioResource("audio/kezhou_sfx_row.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_row.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 4694L),
        new StoryAudioResource("audio/kezhou_sfx_splash.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_splash.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 7297L),
        new StoryAudioResource("audio/kezhou_sfx_success.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_success.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 1917L),
        new StoryAudioResource("audio/kezhou_sfx_whoosh.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_whoosh.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 6455L),
        new StoryAudioResource("audio/kezhou_sfx_wrong.m4a", "https://vod.example/kezhouqiujian/kezhou_sfx_wrong.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 7695L),
        new StoryAudioResource("copy/kezhou_voice_awaken.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_awaken.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 10342L),
        new StoryAudioResource("copy/kezhou_voice_caught.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_caught.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 8033L),
        new StoryAudioResource("copy/kezhou_voice_coloring.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_coloring.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 11360L),
        new StoryAudioResource("copy/kezhou_voice_continue.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_continue.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 26650L),
        new StoryAudioResource("copy/kezhou_voice_end.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_end.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 23365L),
        new StoryAudioResource("copy/kezhou_voice_fall.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_fall.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 21388L),
        new StoryAudioResource("copy/kezhou_voice_found.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_found.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 12999L),
        new StoryAudioResource("copy/kezhou_voice_mark.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_mark.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 27887L),
        new StoryAudioResource("copy/kezhou_voice_mark_done.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_mark_done.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 18456L),
        new StoryAudioResource("copy/kezhou_voice_net.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_net.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 20023L),
        new StoryAudioResource("copy/kezhou_voice_recap.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_recap.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 35561L),
        new StoryAudioResource("copy/kezhou_voice_return.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_return.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 13104L),
        new StoryAudioResource("copy/kezhou_voice_reveal_truth.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_reveal_truth.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 33756L),
        new StoryAudioResource("copy/kezhou_voice_sail.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_sail.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 27152L),
        new StoryAudioResource("copy/kezhou_voice_search.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_search.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 22645L),
        new StoryAudioResource("copy/kezhou_voice_shore.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_shore.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 25848L),
        new StoryAudioResource("copy/kezhou_voice_wrong_one.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_wrong_one.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 26900L),
        new StoryAudioResource("copy/kezhou_voice_wrong_search.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_wrong_search.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 33127L),
        new StoryAudioResource("copy/kezhou_voice_wrong_two.m4a", "https://vod.example/kezhouqiujian/kezhou_voice_wrong_two.m4a", "48f9b734687b6c7b57cbcba2b5e799706c85c770d181de055b728abb2c9ca7e6", 75365L));
  }
}
