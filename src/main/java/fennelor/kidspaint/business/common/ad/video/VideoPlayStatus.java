package fennelor.kidspaint.business.common.ad.video;

/**
 * Outcome of the checks made before a reward video may play.
 */
public enum VideoPlayStatus {
    /** All conditions hold; the video may play. */
    OK_PLAY,
    /** No video is cached yet. */
    FAIL_NO_VIDEO,
    /** Today's play count is used up. */
    FAIL_COUNT_NOT_SATISFIED,
    /** The interval since the last play has not passed. */
    FAIL_TIME_NOT_SATISFIED
}
