/*
 * Runs the story as a state machine. A Stage moves from coloring through the ride, the eagle scene
 * and three archery rounds, then the ride back. Entering a stage triggers its music, effects and
 * narration line through the StoryListener. Callers drive it by calling update every frame and
 * routing input to methods such as selectColor, applyPaint, gallop, tryAlign, aimArrow,
 * setDrawPower and releaseBow, each of which returns early outside its stage. canAdvance gates
 * most transitions until the current line is spoken or a length-based timeout passes. Public
 * fields are read directly for drawing.
 */
package com.renriren.story.yijianshuangdiao;

import com.renriren.story.xiaomaguohe.PaintState;
import com.renriren.story.xiaomaguohe.XiaoMaStoryEngine;

public final class YiJianStoryEngine {
	public enum Stage {
		COLORING, ENTER, RIDING, EAGLES, LOOK, HISTORY, ADMIRE, TO_PRACTICE,
		ALIGN, DRAW, ARROW, SUCCESS, RETURN, COMPLETE
	}

	public enum Music { COLOR, GRASSLAND, DISCOVERY, GAME }
	public enum Fx { PAINT, NEIGH, HOOF, WIND, EAGLE, BOW, ARROW, BELL_ONE, BELL_TWO, SPARKLE, WIN }

	public interface StoryListener {
		void onColorSelected(String name, int index);
		void onLineChanged(YiJianCopy.Line line);
		void playMusic(Music track);
		void playEffect(Fx fx);
		void saveProgress();
		boolean isLineSpoken(YiJianCopy.Line line);
	}

	/**
	 * World x positions. gallop clamps horseX to the limit for the current stage, and advance
	 * requires horseX within 1 unit of that limit. TO_PRACTICE_LIMIT is reached only by update's
	 * automatic ride.
	 */
	public static final float START_X = 230f;
	public static final float RIDING_LIMIT = 940f;
	public static final float LOOK_LIMIT = 1150f;
	public static final float TO_PRACTICE_LIMIT = 1750f;
	public static final float RETURN_LIMIT = 2390f;
	/**
	 * A cloned int array, so changes here never alter the other story's palette.
	 */
	public static final int[] PALETTE = XiaoMaStoryEngine.PALETTE.clone();

	/**
	 * The constructor does not call setStage, so no music or line starts and currentLine stays
	 * null (canAdvance true) until reset, refreshStage or a stage change.
	 */
	public Stage stage = Stage.COLORING;
	public final PaintState paintBoard = new PaintState();
	public final SwordDuel archery = new SwordDuel();
	public float horseX = START_X;
	public float cameraX = START_X;
	public float elapsed = 0f;
	public float stageTime = 0f;
	public float stride = 0f;
	public float bounce = 0f;
	public float animationTime = 0f;
	public float historyProgress = 0f;
	public float eaglesProgress = 0f;
	public boolean moved = false;
	/**
	 * Must be true, together with horseX at RETURN_LIMIT, before advance finishes the ride; reset
	 * clears it.
	 */
	public boolean ready = false;
	public int successCount = 0;

	/**
	 * The line and the elapsed time at which it appeared, which canAdvance uses to time the wait.
	 */
	private YiJianCopy.Line currentLine;
	private float lineStartTime = 0f;
	private final StoryListener listener;

	public YiJianStoryEngine(StoryListener listener) {
		this.listener = listener;
	}

	public static float clamp01(float value) {
		return Math.max(0f, Math.min(1f, value));
	}

	/**
	 * Stamping elapsed here restarts the advance timeout, so a replayed line delays progress
	 * again.
	 */
	private void showLine(YiJianCopy.Line line) {
		currentLine = line;
		lineStartTime = elapsed;
		listener.onLineChanged(line);
	}

	/**
	 * Returns 3n² − 2n³ on the clamped input. For example, 0.25 gives 0.0625 × 2.5 = 0.15625 and
	 * 0.5 gives 0.5, easing in and out.
	 */
	public static float smoothstep(float value) {
		float n = clamp01(value);
		return n * n * (3f - 2f * n);
	}

	public void updateArchery(float dt) {
		if (stage == Stage.DRAW) archery.adjustSlope(dt);
	}

	/**
	 * Returns false outside COLORING, so repeated start taps do nothing.
	 */
	public boolean startGame() {
		if (stage != Stage.COLORING) return false;
		setStage(Stage.ENTER);
		return true;
	}

	public void selectColor(int index) {
		if (stage != Stage.COLORING || index < 0 || index >= YiJianCopy.COLOR_NAMES.length) return;
		paintBoard.selectedIndex = index;
		listener.onColorSelected(YiJianCopy.COLOR_NAMES[index], index);
		listener.saveProgress();
	}

	/**
	 * Returns whether the tap hit a ring. Once archery.phase is 2 the engine moves to DRAW if the
	 * line gate is open; otherwise update repeats that check every frame until it opens.
	 */
	public boolean tryAlign(float x, float y) {
		if (stage != Stage.ALIGN) return false;
		boolean aligned = archery.tryHitTarget(x, y);
		if (aligned) {
			listener.playEffect(Fx.SPARKLE);
			// both rings have been tapped
			if (archery.phase == 2 && canAdvance()) setStage(Stage.DRAW);
			else listener.saveProgress();
		}
		return aligned;
	}

	/**
	 * Resets stageTime, then applies the side effects for the stage being entered, and saves
	 * progress in every case. Passing the current stage replays its effects and restarts its
	 * timers, which refreshStage relies on.
	 */
	public void setStage(Stage next) {
		stage = next;
		stageTime = 0f;
		switch (next) {
			case COLORING:
				listener.playMusic(Music.COLOR);
				showLine(YiJianCopy.Line.COLOR);
				break;
			case ENTER:
				listener.playMusic(Music.GRASSLAND);
				listener.playEffect(Fx.NEIGH);
				showLine(YiJianCopy.Line.ENTER);
				break;
			case RIDING:
				showLine(YiJianCopy.Line.RIDING);
				break;
			case EAGLES:
				eaglesProgress = 0f;
				listener.playMusic(Music.DISCOVERY);
				listener.playEffect(Fx.EAGLE);
				showLine(YiJianCopy.Line.EAGLES);
				break;
			case LOOK:
				showLine(YiJianCopy.Line.LOOK);
				break;
			case HISTORY:
				historyProgress = 0f;
				showLine(YiJianCopy.Line.HISTORY);
				listener.playEffect(Fx.BOW);
				break;
			case ADMIRE:
				showLine(YiJianCopy.Line.ADMIRE);
				break;
			case TO_PRACTICE:
				archery.resetLevel();
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.PRACTICE);
				break;
			case ALIGN:
				// The arrow origin sits 24 units ahead of the horse at a fixed height of 443.
				archery.setOrigin(horseX + 24f, 443f);
				listener.playMusic(Music.GAME);
				// Level 0 gives ALIGN, level 1 gives ROUND_TWO, and any other level gives
				// ROUND_THREE.
				showLine(archery.level == 0 ? YiJianCopy.Line.ALIGN
					: archery.level == 1 ? YiJianCopy.Line.ROUND_TWO
					: YiJianCopy.Line.ROUND_THREE);
				break;
			case DRAW:
				archery.swipeProgress = 0f;
				showLine(YiJianCopy.Line.DRAW);
				break;
			case ARROW:
				listener.playEffect(Fx.ARROW);
				break;
			case SUCCESS:
				// Counts every entry into SUCCESS, including re-entry through refreshStage.
				successCount++;
				listener.playEffect(Fx.WIN);
				showLine(archery.level == 0 ? YiJianCopy.Line.FIRST_ROUND_DONE
					: archery.level == 1 ? YiJianCopy.Line.SECOND_ROUND_DONE
					: YiJianCopy.Line.SUCCESS);
				break;
			case RETURN:
				archery.finished = false;
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.RETURN);
				break;
			case COMPLETE:
				bounce = 0f;
				listener.playEffect(Fx.SPARKLE);
				showLine(YiJianCopy.Line.FINISH);
				break;
			default:
				break;
		}
		listener.saveProgress();
	}

	public void applyPaint(int cell) {
		// Only cells 0 to 6 are accepted; the colour comes from PALETTE at the selected index.
		if (stage != Stage.COLORING || cell < 0 || cell >= 7) return;
		paintBoard.paint(cell, PALETTE[paintBoard.selectedIndex]);
		listener.playEffect(Fx.PAINT);
		listener.saveProgress();
	}

	/**
	 * True when there is no line, when the listener reports it spoken, or when the line has been
	 * up longer than max(8, length × 0.29) seconds. For example, a 40-character line waits 11.6 s,
	 * while a 20-character line computes 5.8 s and waits 8 s.
	 */
	public boolean canAdvance() {
		return currentLine == null || listener.isLineSpoken(currentLine)
			|| elapsed - lineStartTime > Math.max(8f, YiJianCopy.getDialogue(currentLine).length() * 0.29f);
	}

	public void aimArrow(float x, float y) {
		if (stage != Stage.DRAW) return;
		archery.setOrigin(x, y);
		if (archery.tryStartRound()) setStage(Stage.ARROW);
	}

	public void advance() {
		if (!canAdvance()) return;
		// The 1-unit tolerance lets the check pass once gallop has clamped horseX onto the limit.
		if (stage == Stage.RIDING && horseX >= RIDING_LIMIT - 1f) setStage(Stage.EAGLES);
		else if (stage == Stage.LOOK && horseX >= LOOK_LIMIT - 1f) setStage(Stage.HISTORY);
		else if (stage == Stage.RETURN && ready && horseX >= RETURN_LIMIT - 1f) setStage(Stage.COMPLETE);
		listener.saveProgress();
	}

	public void reset() {
		horseX = START_X;
		cameraX = START_X;
		stride = 0f;
		bounce = 0f;
		moved = false;
		ready = false;
		historyProgress = 0f;
		archery.resetLevel();
		setStage(Stage.COLORING);
	}

	/**
	 * Replays the current stage's music and line without changing stage, resetting stageTime or
	 * saving. ARROW only restarts music; COMPLETE replays nothing.
	 */
	public void replayLine() {
		switch (stage) {
			case COLORING:
				listener.playMusic(Music.COLOR);
				showLine(YiJianCopy.Line.COLOR);
				break;
			case ENTER:
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.ENTER);
				break;
			case RIDING:
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.RIDING);
				break;
			case EAGLES:
				listener.playMusic(Music.DISCOVERY);
				showLine(YiJianCopy.Line.EAGLES);
				break;
			case LOOK:
				listener.playMusic(Music.DISCOVERY);
				showLine(YiJianCopy.Line.LOOK);
				break;
			case HISTORY:
				listener.playMusic(Music.DISCOVERY);
				showLine(YiJianCopy.Line.HISTORY);
				break;
			case ADMIRE:
				listener.playMusic(Music.DISCOVERY);
				showLine(YiJianCopy.Line.ADMIRE);
				break;
			case TO_PRACTICE:
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.PRACTICE);
				break;
			case ALIGN:
				listener.playMusic(Music.GAME);
				showLine(archery.level == 0 ? YiJianCopy.Line.ALIGN
					: archery.level == 1 ? YiJianCopy.Line.ROUND_TWO
					: YiJianCopy.Line.ROUND_THREE);
				break;
			case DRAW:
				archery.swipeProgress = 0f;
				listener.playMusic(Music.GAME);
				showLine(YiJianCopy.Line.DRAW);
				break;
			case ARROW:
				listener.playMusic(Music.GAME);
				break;
			case SUCCESS:
				listener.playMusic(Music.GAME);
				showLine(archery.level == 0 ? YiJianCopy.Line.FIRST_ROUND_DONE
					: archery.level == 1 ? YiJianCopy.Line.SECOND_ROUND_DONE
					: YiJianCopy.Line.SUCCESS);
				break;
			case RETURN:
				listener.playMusic(Music.GRASSLAND);
				showLine(YiJianCopy.Line.RETURN);
				break;
			default:
				break;
		}
	}

	/**
	 * Moves the horse by dt × 2.4, capped at 110 per call (for example, dt 50 would give 120,
	 * capped to 110), never past the current stage's limit. Non-positive dt and stages other than
	 * RIDING, LOOK and RETURN are ignored.
	 */
	public void gallop(float dt, float speed) {
		if (dt <= 0f) return;
		if (stage != Stage.RIDING && stage != Stage.LOOK && stage != Stage.RETURN) return;
		float distance = Math.min(110f, dt * 2.4f);
		float limit = stage == Stage.RIDING ? RIDING_LIMIT : stage == Stage.LOOK ? LOOK_LIMIT : RETURN_LIMIT;
		horseX = Math.min(limit, horseX + distance);
		bounce = 1f;
		stride += distance;
		moved = true;
		// one hoof beat every 65 units travelled
		if (stride >= 65f) {
			// Subtracting rather than zeroing keeps the leftover distance, so beats stay spaced at
			// 65 units across calls.
			stride -= 65f;
			listener.playEffect(Fx.HOOF);
			listener.saveProgress();
		}
	}

	/**
	 * Power is clamped to 0..1.
	 */
	public void setDrawPower(float p) {
		if (stage == Stage.DRAW) archery.swipeProgress = clamp01(p);
	}

	public void refreshStage() {
		setStage(stage);
	}

	public void releaseBow() {
		if (stage == Stage.DRAW) {
			archery.resetSwipe();
			listener.playEffect(Fx.BOW);
		}
	}

	public void update(float dt) {
		// Clamping to 0..0.05 s means a long frame gap advances every timer by at most 50 ms.
		dt = Math.max(0f, Math.min(0.05f, dt));
		elapsed += dt;
		stageTime += dt;
		// Bounce decays toward 0 at a rate of 3.4 per second, while gallop and the automatic ride
		// keep setting it back up.
		bounce += (0f - bounce) * Math.min(1f, 3.4f * dt);
		paintBoard.progress += (bounce * 5.6f + 0.58f) * dt;
		paintBoard.elapsed += dt;
		float focusOffset = stage == Stage.EAGLES || stage == Stage.LOOK || stage == Stage.HISTORY || stage == Stage.ADMIRE ? 65f
			: stage == Stage.TO_PRACTICE || stage == Stage.ALIGN || stage == Stage.DRAW || stage == Stage.ARROW || stage == Stage.SUCCESS ? 85f : 0f;
		float focusX = horseX + focusOffset;
		// The camera eases toward a point ahead of the horse: 65 units during the eagle scene, 85
		// during practice, 0 otherwise.
		cameraX += (focusX - cameraX) * Math.min(1f, 2.7f * dt);
		animationTime += dt;
		archery.animateTolerance(dt);
		// Stays 0 for the first 1.45 s, then rises linearly to 1 at 3.7 s; for example, stageTime
		// 2.575 gives 1.125 / 2.25 = 0.5.
		if (stage == Stage.HISTORY) historyProgress = Math.min(1f, Math.max(0f, stageTime - 1.45f) / 2.25f);
		if (stage == Stage.EAGLES) eaglesProgress = smoothstep(stageTime / 2f);
		if (stage == Stage.ALIGN && archery.phase == 2 && canAdvance()) setStage(Stage.DRAW);
		if (stage == Stage.TO_PRACTICE) {
			// Rides automatically at 157 units/s. For example, from LOOK_LIMIT 1150 it reaches
			// 1750 after about 3.8 s.
			horseX = Math.min(TO_PRACTICE_LIMIT, horseX + 157f * dt);
			bounce = 0.42f;
			if (horseX >= TO_PRACTICE_LIMIT && canAdvance()) setStage(Stage.ALIGN);
		}
		if (stage == Stage.ARROW) {
			int sound = archery.registerSwipe(dt);
			if (sound == 1) listener.playEffect(Fx.BELL_ONE);
			if (sound == 2) listener.playEffect(Fx.BELL_TWO);
			// Waits until the shot animation completes. A double hit succeeds; otherwise, after
			// 2.75 s the round is cleared and DRAW is entered, with MISS shown after it so it
			// replaces the DRAW line.
			if (archery.slashProgress >= 1f && canAdvance()) {
				if (archery.isBothHit()) {
					setStage(Stage.SUCCESS);
				} else if (stageTime > 2.75f) {
					archery.clearRound();
					setStage(Stage.DRAW);
					showLine(YiJianCopy.Line.MISS);
				}
			}
		}
		// The timed transitions below also wait for the line gate.
		if (!canAdvance()) return;
		switch (stage) {
			case ENTER:
				if (stageTime > 2.5f) setStage(Stage.RIDING);
				break;
			case EAGLES:
				if (stageTime > 3.1f) setStage(Stage.LOOK);
				break;
			case HISTORY:
				if (stageTime > 5.0f) setStage(Stage.ADMIRE);
				break;
			case ADMIRE:
				if (stageTime > 2.3f) setStage(Stage.TO_PRACTICE);
				break;
			case SUCCESS:
				if (stageTime > 2.8f) {
					// Levels run 0, 1 and 2; success on level 2 ends practice and moves to RETURN.
					if (archery.level + 1 < 3) {
						archery.setLevel(archery.level + 1);
						setStage(Stage.ALIGN);
					} else {
						setStage(Stage.RETURN);
					}
				}
				break;
			default:
				break;
		}
	}
}
