/*
 * Runs the story as a linear stage machine. Narrated stages advance inside update once a minimum
 * stage time has passed and the host reports the current line ready. Interactive stages advance
 * only through action methods, and each of these returns false unless the engine is in the
 * expected stage. Every transition goes through enterStage, which resets stageTime, asks StoryHost
 * for music and effects, saves progress and shows the stage's line. Public fields expose drawing
 * and progress state to the host, and restoreStage normalises a stage loaded back into these
 * fields.
 */
package com.renriren.story.yegonghaolong;

/**
 * 维护阶段推进、时长和完成条件。
 */
public final class YeGongStoryEngine {
	/**
	 * currentLine uses YeGongCopy.Line.valueOf on these names, so renaming a stage without
	 * renaming its line throws IllegalArgumentException.
	 */
	public enum Stage {
		COLORING, COLOR_TO_HOME, YE_INTRO, SCROLL, POTTERY, PILLAR, YE_PROUD, DRAGON_HEAR,
		DRAGON_WAKE, FLIGHT, DRAGON_ARRIVE, PATTERN, WINDOW_APPROACH, WINDOW_PEEK, YE_SURPRISED,
		YE_ESCAPE, TAIL_IN_HALL, YE_ESCAPE_AGAIN, DRAGON_CONFUSED,
		STORY_REVEAL, DRAGON_RETURN, FREE_SKY, RETURN_PORTAL, COMPLETE
	}

	public enum Music { COLORING, COURTYARD, SKY, ENDING }
	public enum Fx {
		PAINT, SCROLL, POTTERY, PILLAR, BRUSH_DROP, ROBE, FOOTSTEP,
		CLOUD_SPLIT, CLOUD_SPARKLE, DRAGON_FLY, WINDOW, TAIL_SWEEP,
		SURPRISE, FINISH
	}

	public interface StoryHost {
        // 引擎只通过语义事件要求播放资源。
		void playMusic(Music music);
		void playEffect(Fx effect);
		void showLine(YeGongCopy.Line line);
		boolean isLineReady(YeGongCopy.Line line);
		void saveProgress();
	}

	public Stage stage = Stage.COLORING;
	public int roundCount;
	public float stageTime;
	public float totalTime;
	public boolean completed;
	public int colorIndex;
	/**
	 * Holds one bit per paintColors index, from 0 to 9.
	 */
	public int paintedMask;
	public int pointCount;
	public int cloudSplitCount;
	/**
	 * Bits 0 to 2 record which of the three sky clouds were hit. skyCloudCount is always
	 * recomputed from this mask.
	 */
	public int skyCloudMask;
	public int skyCloudCount;
	public boolean scrollOpened;
	public boolean patternViewed;
	public boolean skyUnlocked;
	public boolean pillarOpened;
	/**
	 * Set only by readySky. It is cleared by restart, startColoring, clearSkyReady, restoreStage
	 * and every entry into FREE_SKY.
	 */
	private boolean skyReady;
	/**
	 * Current colour of each paintable part, indexed by part number. Neither restart nor
	 * startColoring resets this array, paintedMask, points or pointCount.
	 */
	public final int[] paintColors = {
			0xFFF7F0DE, 0xFFF5E5B5, 0xFFF2CF77, 0xFFE9D092,
			0xFFE9E6DA, 0xFFF1DB92, 0xFF90BBA4, 0xFFF4B375,
			0xFFF1EADC, 0xFF9DCDDB};
	/**
	 * Up to 60 triples of x ratio, y ratio and colour index.
	 */
	public final float[] points = new float[60 * 3];

	private final StoryHost host;

	public YeGongStoryEngine(StoryHost host) {
		this.host = host;
	}

	public void update(float rawDt) {
		// A frame gap is capped at 0.05 s and a negative one becomes 0. For example, a 2 s stall
		// after resume adds only 0.05 s to both timers.
		float dt = Math.max(0, Math.min(0.05f, rawDt));
		stageTime += dt;
		totalTime += dt;
		// Stages missing from this switch wait for an action method or for checkFlightDone or
		// checkSkyDone.
		switch (stage) {
			case COLOR_TO_HOME:
				if (canAdvance(2.4f)) goTo(Stage.YE_INTRO);
				break;
			case YE_INTRO:
				if (canAdvance(3.0f)) goTo(Stage.SCROLL);
				break;
			case YE_PROUD:
				if (canAdvance(2.4f)) goTo(Stage.DRAGON_HEAR);
				break;
			case DRAGON_HEAR:
				if (canAdvance(2.6f)) goTo(Stage.DRAGON_WAKE);
				break;
			case DRAGON_WAKE:
				if (canAdvance(2.1f)) goTo(Stage.FLIGHT);
				break;
			case DRAGON_ARRIVE:
				if (canAdvance(2.3f)) goTo(Stage.PATTERN);
				break;
			case WINDOW_PEEK:
				if (canAdvance(2.3f)) goTo(Stage.YE_SURPRISED);
				break;
			case YE_SURPRISED:
				if (canAdvance(2.4f)) goTo(Stage.YE_ESCAPE);
				break;
			case YE_ESCAPE:
				if (canAdvance(2.4f)) goTo(Stage.TAIL_IN_HALL);
				break;
			case TAIL_IN_HALL:
				if (canAdvance(2.4f)) goTo(Stage.YE_ESCAPE_AGAIN);
				break;
			case YE_ESCAPE_AGAIN:
				if (canAdvance(2.4f)) goTo(Stage.DRAGON_CONFUSED);
				break;
			case DRAGON_CONFUSED:
				if (canAdvance(2.3f)) goTo(Stage.STORY_REVEAL);
				break;
			case STORY_REVEAL:
				if (canAdvance(3.5f)) goTo(Stage.DRAGON_RETURN);
				break;
			case DRAGON_RETURN:
				if (canAdvance(3.2f)) goTo(Stage.FREE_SKY);
				break;
			case RETURN_PORTAL:
				if (canAdvance(2.2f)) goTo(Stage.COMPLETE);
				break;
			default:
				break;
		}
	}

	public boolean isSkippable() {
		return false;
	}

	public void selectColor(int index) {
		// Ignored outside COLORING. Out-of-range input is clamped, so 15 becomes 9.
		if (stage == Stage.COLORING) colorIndex = Math.max(0, Math.min(9, index));
	}

    // 轮次加一，清空进度标记后回到涂色阶段。
	public void restart() {
		roundCount += 1;
		completed = false;
		cloudSplitCount = 0;
		skyCloudMask = 0;
		skyCloudCount = 0;
		skyReady = false;
		scrollOpened = false;
		pillarOpened = false;
		patternViewed = false;
		skyUnlocked = false;
		goTo(Stage.COLORING);
	}

	/**
	 * Re-runs entry for the current stage with restart set. This chooses background music by stage
	 * position and skips saveProgress, but it repeats that stage's entry effects.
	 */
	public void reenterStage() {
		enterStage(stage, true);
	}

	/**
	 * Adjusts a loaded stage without calling the host. COMPLETE turns into COLORING with completed
	 * set. FLIGHT and FREE_SKY restart their cloud counts. The passing stages DRAGON_ARRIVE and
	 * WINDOW_PEEK fall back to the interactive stage before them. Flags for passed stages are then
	 * derived by ordinal: for example, YE_PROUD (ordinal 6) sets scrollOpened and pillarOpened but
	 * not patternViewed, which needs an ordinal above 11.
	 */
	public void restoreStage() {
		Stage restored = stage;
		if (restored == Stage.COMPLETE) {
			completed = true;
			stage = Stage.COLORING;
			return;
		}
		if (stage == Stage.FLIGHT) cloudSplitCount = 0;
		if (stage == Stage.FREE_SKY) {
			skyCloudCount = 0;
			skyCloudMask = 0;
			skyReady = false;
		}
		if (stage == Stage.DRAGON_ARRIVE) stage = Stage.PATTERN;
		if (stage == Stage.WINDOW_PEEK) stage = Stage.WINDOW_APPROACH;
		if (stage.ordinal() > Stage.SCROLL.ordinal()) scrollOpened = true;
		if (stage.ordinal() > Stage.POTTERY.ordinal()) pillarOpened = true;
		if (stage.ordinal() > Stage.PATTERN.ordinal()) patternViewed = true;
		if (stage.ordinal() >= Stage.FREE_SKY.ordinal()) skyUnlocked = true;
	}

	/**
	 * splitCloud advances only if the line is ready at the third hit, so this lets the host retry
	 * that exit later.
	 */
	public void checkFlightDone() {
		if (stage == Stage.FLIGHT && cloudSplitCount >= 3 && host.isLineReady(currentLine()))
			goTo(Stage.DRAGON_ARRIVE);
	}

	public void goTo(Stage next) {
		enterStage(next, false);
	}

	/**
	 * With restart set, music is first chosen by range: COLORING, any stage before DRAGON_HEAR,
	 * COMPLETE, then everything else. The per-stage cues below still run afterwards, so
	 * re-entering COLORING or FREE_SKY requests the same music twice.
	 */
	private void enterStage(Stage next, boolean restart) {
		stage = next;
		stageTime = 0;
		if (restart) {
			if (next == Stage.COLORING) host.playMusic(Music.COLORING);
			else if (next.ordinal() < Stage.DRAGON_HEAR.ordinal()) host.playMusic(Music.COURTYARD);
			else if (next == Stage.COMPLETE) host.playMusic(Music.ENDING);
			else host.playMusic(Music.SKY);
		}
		if (next == Stage.COLORING) host.playMusic(Music.COLORING);
		if (next == Stage.COLOR_TO_HOME) host.playMusic(Music.COURTYARD);
		if (next == Stage.DRAGON_HEAR || next == Stage.FLIGHT || next == Stage.DRAGON_RETURN)
			host.playMusic(Music.SKY);
		if (next == Stage.YE_SURPRISED) host.playEffect(Fx.BRUSH_DROP);
		if (next == Stage.YE_ESCAPE || next == Stage.YE_ESCAPE_AGAIN)
			host.playEffect(Fx.FOOTSTEP);
		if (next == Stage.TAIL_IN_HALL) host.playEffect(Fx.TAIL_SWEEP);
		// Entering FREE_SKY clears its clouds, so every visit needs three fresh hits.
		if (next == Stage.FREE_SKY) {
			skyUnlocked = true;
			skyCloudMask = 0;
			skyCloudCount = 0;
			skyReady = false;
			host.playMusic(Music.SKY);
		}
		if (next == Stage.COMPLETE) {
			completed = true;
			host.playMusic(Music.ENDING);
			host.playEffect(Fx.FINISH);
		}
		// Re-entry skips saveProgress() but always shows the stage's line.
		if (!restart) host.saveProgress();
		host.showLine(currentLine());
	}

	public YeGongCopy.Line currentLine() {
		return YeGongCopy.Line.valueOf(stage.name());
	}

	private boolean canAdvance(float duration) {
		// Both conditions must hold. For example, if YE_INTRO's line is still not ready at 3.0 s,
		// the stage waits while stageTime keeps growing.
		return stageTime >= duration && host.isLineReady(currentLine());
	}

	/**
	 * Clears progress flags and cloud state but keeps the painted colours and points from the
	 * colouring stage.
	 */
	public boolean startColoring() {
		if (stage != Stage.COLORING) return false;
		scrollOpened = false;
		pillarOpened = false;
		patternViewed = false;
		skyUnlocked = false;
		skyCloudMask = 0;
		skyCloudCount = 0;
		cloudSplitCount = 0;
		skyReady = false;
		completed = false;
		goTo(Stage.COLOR_TO_HOME);
		return true;
	}

	public boolean openScroll() {
		if (stage != Stage.SCROLL) return false;
		scrollOpened = true;
		host.playEffect(Fx.SCROLL);
		goTo(Stage.POTTERY);
		return true;
	}

	public boolean tapPottery() {
		// A second entry point that behaves exactly like openPottery.
		return openPottery();
	}

	public boolean openPottery() {
		if (stage != Stage.POTTERY) return false;
		// pillarOpened is set when the pottery is opened, not in openPillar. This matches
		// restoreStage, which sets it for every stage after POTTERY.
		pillarOpened = true;
		host.playEffect(Fx.POTTERY);
		goTo(Stage.PILLAR);
		return true;
	}

	public boolean openPillar() {
		if (stage != Stage.PILLAR) return false;
		host.playEffect(Fx.PILLAR);
		goTo(Stage.YE_PROUD);
		return true;
	}

	public boolean addPoint(float xRatio, float yRatio) {
		// The 60-point cap matches the capacity of points. Once the cap is reached, every further
		// call returns false and stores nothing.
		if (stage != Stage.COLORING || pointCount >= 60) return false;
		points[pointCount * 3] = xRatio;
		points[pointCount * 3 + 1] = yRatio;
		points[pointCount * 3 + 2] = colorIndex;
		pointCount++;
		host.saveProgress();
		return true;
	}

	public boolean paint(int part) {
		// part must index paintColors (0..9). colorIndex stays in 0..9 through selectColor, so the
		// palette lookup is in range.
		if (stage != Stage.COLORING || part < 0 || part >= paintColors.length) return false;
		paintColors[part] = YeGongCopy.COLOR_VALUES[colorIndex];
		// Example: part 3 sets bit 0b1000.
		paintedMask |= 1 << part;
		host.playEffect(Fx.PAINT);
		host.saveProgress();
		return true;
	}

	public boolean splitCloud() {
		// Hits stop counting at three, and any later call returns false.
		if (stage != Stage.FLIGHT || cloudSplitCount >= 3) return false;
		cloudSplitCount++;
		host.playEffect(Fx.CLOUD_SPLIT);
		host.saveProgress();
		// If the line is not ready on the third hit, the stage stays FLIGHT until checkFlightDone
		// is called.
		if (cloudSplitCount >= 3 && host.isLineReady(currentLine())) goTo(Stage.DRAGON_ARRIVE);
		return true;
	}

	public boolean viewPattern() {
		if (stage != Stage.PATTERN) return false;
		patternViewed = true;
		goTo(Stage.WINDOW_APPROACH);
		return true;
	}

	public boolean peekWindow() {
		if (stage != Stage.WINDOW_APPROACH) return false;
		host.playEffect(Fx.WINDOW);
		goTo(Stage.WINDOW_PEEK);
		return true;
	}

	public boolean addSkyCloud(int cloudIndex) {
		if (stage != Stage.FREE_SKY || cloudIndex < 0 || cloudIndex >= 3) return false;
		int bit = 1 << cloudIndex;
		// A repeated hit on the same cloud returns false without an effect or a save. For example,
		// hits on clouds 0 and 2 give mask 0b101 and a count of 2.
		if ((skyCloudMask & bit) != 0) return false;
		skyCloudMask |= bit;
		skyCloudCount = Integer.bitCount(skyCloudMask);
		host.playEffect(Fx.CLOUD_SPLIT);
		host.saveProgress();
		return true;
	}

	/**
	 * Requires all three clouds. It returns true after setting the flag even when checkSkyDone
	 * cannot advance yet because the line is not ready.
	 */
	public boolean readySky() {
		if (stage != Stage.FREE_SKY || skyCloudCount < 3) return false;
		skyReady = true;
		checkSkyDone();
		return true;
	}

	public void clearSkyReady() {
		if (stage == Stage.FREE_SKY) skyReady = false;
	}

	public void checkSkyDone() {
		if (stage == Stage.FREE_SKY && skyCloudCount >= 3 && skyReady
				&& host.isLineReady(currentLine())) goTo(Stage.RETURN_PORTAL);
	}

	public static float clamp01(float value) {
		return Math.max(0, Math.min(1, value));
	}

	public static float smoothStep(float value) {
		value = clamp01(value);
		// Computes 3v² − 2v³ on the clamped value. For example, 0.5 gives 0.5, and 0.25 gives
		// 0.0625 × 2.5 = 0.15625.
		return value * value * (3 - 2 * value);
	}
}
