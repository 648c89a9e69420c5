/*
 * Lays out an end-of-level results panel: a large title, three stacked text lines set from the
 * goodJobLevel, goodJobScore and goodJobTouches resources, and two buttons side by side at base y
 * 348, all over a bitmap drawn at base y 48. init() must run first, since only it creates the
 * children and the LazyBitmap that setX, setY, hide, onAction and onRender dereference. setX and
 * setY add the panel's x or y to the same base offsets init() uses, so moving the panel keeps the
 * layout intact. Input and drawing reach the children only while visible is set.
 */
package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

public abstract class GoodJobScreen extends GameObject {
  public Event levelLabel;
  public Event scoreLabel;
  public Event touchesLabel;
  public Button2 nextLevelButton;
  public Button2 retryButton;
  public LazyBitmap image;
  public Event titleLabel;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    titleLabel.setX(UiScale.scale(0) + x);
    levelLabel.setX(UiScale.scale(0) + x);
    scoreLabel.setX(UiScale.scale(0) + x);
    touchesLabel.setX(UiScale.scale(0) + x);
    // The two 125-wide buttons sit at base 24 and 168. That leaves a 19-unit gap between them (149
    // to 168) and 27 units to the right of the second one (293 to 320).
    retryButton.setX(UiScale.scale(24) + x);
    nextLevelButton.setX(UiScale.scale(168) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    titleLabel.setY(UiScale.scale(72) + y);
    levelLabel.setY(UiScale.scale(164) + y);
    scoreLabel.setY(UiScale.scale(204) + y);
    touchesLabel.setY(UiScale.scale(240) + y);
    retryButton.setY(UiScale.scale(348) + y);
    nextLevelButton.setY(UiScale.scale(348) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    // Passes 13, the same argument GameOverScreen2 gives its gameOverImage.
    image = new LazyBitmap(13);
    titleLabel = new Event();
    titleLabel.setX(UiScale.scale(0));
    titleLabel.setY(UiScale.scale(72));
    titleLabel.setWidth(UiScale.scale(320));
    titleLabel.setHeight(UiScale.scale(48));
    titleLabel.setTextColor(Color.WHITE);
    titleLabel.setTextSize(UiScale.scale(50));
    titleLabel.setTextResource(R.string.img_goodjob);
    titleLabel.setGravity(0);
    levelLabel = new Event();
    levelLabel.setX(UiScale.scale(0));
    levelLabel.setY(UiScale.scale(164));
    levelLabel.setWidth(UiScale.scale(320));
    levelLabel.setHeight(UiScale.scale(48));
    levelLabel.setTextColor(Color.WHITE);
    levelLabel.setTextSize(UiScale.scale(20));
    levelLabel.setTextResource(R.string.goodJobLevel);
    levelLabel.setGravity(0);
    scoreLabel = new Event();
    scoreLabel.setX(UiScale.scale(0));
    scoreLabel.setY(UiScale.scale(204));
    scoreLabel.setWidth(UiScale.scale(320));
    scoreLabel.setHeight(UiScale.scale(48));
    scoreLabel.setTextColor(Color.WHITE);
    scoreLabel.setTextSize(UiScale.scale(20));
    scoreLabel.setTextResource(R.string.goodJobScore);
    scoreLabel.setGravity(0);
    touchesLabel = new Event();
    touchesLabel.setX(UiScale.scale(0));
    touchesLabel.setY(UiScale.scale(240));
    touchesLabel.setWidth(UiScale.scale(320));
    touchesLabel.setHeight(UiScale.scale(48));
    touchesLabel.setTextColor(Color.WHITE);
    touchesLabel.setTextSize(UiScale.scale(20));
    touchesLabel.setTextResource(R.string.goodJobTouches);
    touchesLabel.setGravity(0);
    retryButton = new Button2();
    retryButton.setX(UiScale.scale(24));
    retryButton.setY(UiScale.scale(348));
    retryButton.setWidth(UiScale.scale(125));
    retryButton.setHeight(UiScale.scale(33));
    retryButton.setLabelColor(Color.WHITE);
    retryButton.setTextSize(UiScale.scale(14));
    retryButton.setBitmaps(loadBitmap(15), null, null, null);
    retryButton.setClipped(false);
    retryButton.setTextResource(R.string.btn_retry);
    // Both buttons take the click sound for the current stage, and only when the stage is nonzero.
    // The stage is read separately for each button.
    if (Graphics.getGame().stage != 0) retryButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    nextLevelButton = new Button2();
    nextLevelButton.setX(UiScale.scale(168));
    nextLevelButton.setY(UiScale.scale(348));
    nextLevelButton.setWidth(UiScale.scale(125));
    nextLevelButton.setHeight(UiScale.scale(33));
    nextLevelButton.setLabelColor(Color.WHITE);
    nextLevelButton.setTextSize(UiScale.scale(14));
    nextLevelButton.setBitmaps(loadBitmap(15), null, null, null);
    nextLevelButton.setClipped(false);
    nextLevelButton.setTextResource(R.string.btn_nextlevel);
    if (Graphics.getGame().stage != 0) nextLevelButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    // visible is set at the end of init(), so the panel is shown as soon as it is built; show() is
    // only needed after a hide().
    visible = true;
  }

  /**
   * Hiding calls onPause on the bitmap and requests garbage collection. show() only sets the flag
   * and calls nothing on the bitmap.
   */
  public void hide() { visible = false; image.onPause(); System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  @Override
  public void onAction() {
    if (visible) {
      titleLabel.onAction();
      levelLabel.onAction();
      scoreLabel.onAction();
      touchesLabel.onAction();
      retryButton.onAction();
      nextLevelButton.onAction();
    }
  }

  @Override
  public void onRender() { if (visible) {
    // This drawing order puts the bitmap beneath every label and button. The title, at base y 72,
    // starts 24 units below the bitmap's top edge at 48.
    Graphics.drawBitmap(image.getBitmap(), UiScale.scale(0) + (int) x, UiScale.scale(48) + (int) y);
    titleLabel.onRender();
    levelLabel.onRender();
    scoreLabel.onRender();
    touchesLabel.onRender();
    retryButton.onRender();
    nextLevelButton.onRender();
  } }
}
