package com.renriren.story;

/**
 * Hit tests for the ending card that the story views show when a story ends: a card centred on
 * the screen (design units) with a replay button along its lower edge. Timing checks say whether
 * the card has finished appearing, so an early tap cannot restart the story.
 */
public final class StoryEndingCard {
    private static final float CARD_HALF_WIDTH = 150f;
    private static final float CARD_HALF_HEIGHT = 120f;
    private static final float BUTTON_HALF_WIDTH = 80f;
    private static final float BUTTON_HALF_HEIGHT = 26f;
    private static final float BUTTON_OFFSET_Y = 78f;

    private StoryEndingCard() {
    }

    /** True once the card has been shown for at least revealSeconds. */
    public static boolean isReady(float shownSeconds, float revealSeconds) {
        return shownSeconds >= revealSeconds;
    }

    public static boolean isFullyRevealed(float shownSeconds, float revealSeconds) {
        return isReady(shownSeconds, revealSeconds);
    }

    public static boolean isReplayShown(float shownSeconds, float revealSeconds) {
        return isReady(shownSeconds, revealSeconds);
    }

    /** Whether (x, y) lies on the card of a width x height screen. */
    public static boolean isCardHit(float x, float y, float width, float height) {
        return Math.abs(x - width * 0.5f) <= CARD_HALF_WIDTH && Math.abs(y - height * 0.5f) <= CARD_HALF_HEIGHT;
    }

    public static boolean isInside(float x, float y, float width, float height) {
        return isCardHit(x, y, width, height);
    }

    public static boolean isInsideCard(float x, float y, float width, float height) {
        return isCardHit(x, y, width, height);
    }

    /** Whether (x, y) lies on the replay button of the card. */
    public static boolean isReplayHit(float x, float y, float width, float height) {
        return Math.abs(x - width * 0.5f) <= BUTTON_HALF_WIDTH
                && Math.abs(y - (height * 0.5f + BUTTON_OFFSET_Y)) <= BUTTON_HALF_HEIGHT;
    }

    public static boolean hitsRestartButton(float x, float y, float width, float height) {
        return isReplayHit(x, y, width, height);
    }
}
