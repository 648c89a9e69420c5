/*
 * Builds a game-over panel with a full-width title, a retry button, two text lines below the
 * title, and a bitmap drawn behind them at base y 48. init() creates every child and the
 * LazyBitmap, then sets visible. setX and setY move each child by the panel's x or y plus the same
 * base offsets that init() used. While visible, onAction forwards to each child, and onRender
 * draws the bitmap first and the children after it.
 */
package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

/**
 * hide(), setX and setY use fields that only init() creates, so each needs a prior show().
 */
public abstract class GameOverScreen2 extends GameObject {
  public Event possibleInLabel;
  public Button2 retryButton;
  public LazyBitmap gameOverImage;
  public Event titleLabel;
  public Event noMoreTouchLabel;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    // Each child keeps its base offset from the panel origin. For example, with a scale factor of
    // 1.5, setX(10) puts the retry button at scale(100) = 150 plus 10, so 160.
    titleLabel.setX(UiScale.scale(0) + x);
    retryButton.setX(UiScale.scale(100) + x);
    noMoreTouchLabel.setX(UiScale.scale(0) + x);
    possibleInLabel.setX(UiScale.scale(0) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    titleLabel.setY(UiScale.scale(72) + y);
    retryButton.setY(UiScale.scale(348) + y);
    noMoreTouchLabel.setY(UiScale.scale(164) + y);
    possibleInLabel.setY(UiScale.scale(240) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    // Passes 13, the same argument GoodJobScreen gives its image field.
    gameOverImage = new LazyBitmap(13);
    titleLabel = new Event();
    titleLabel.setX(UiScale.scale(0));
    titleLabel.setY(UiScale.scale(72));
    titleLabel.setWidth(UiScale.scale(320));
    titleLabel.setHeight(UiScale.scale(48));
    titleLabel.setTextColor(Color.WHITE);
    titleLabel.setTextSize(UiScale.scale(50));
    titleLabel.setTextResource(R.string.img_gameover);
    titleLabel.setGravity(0);
    retryButton = new Button2();
    retryButton.setX(UiScale.scale(100));
    retryButton.setY(UiScale.scale(348));
    retryButton.setWidth(UiScale.scale(125));
    retryButton.setHeight(UiScale.scale(33));
    retryButton.setLabelColor(Color.WHITE);
    retryButton.setTextSize(UiScale.scale(14));
    retryButton.setBitmaps(loadBitmap(15), null, null, null);
    retryButton.setClipped(false);
    retryButton.setTextResource(R.string.btn_retry);
    // The click sound comes from the game's current stage and is set only when that stage is
    // nonzero; the stage is looked up again for the call.
    if (Graphics.getGame().stage != 0) retryButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    noMoreTouchLabel = new Event();
    noMoreTouchLabel.setX(UiScale.scale(0));
    noMoreTouchLabel.setY(UiScale.scale(164));
    noMoreTouchLabel.setWidth(UiScale.scale(320));
    noMoreTouchLabel.setHeight(UiScale.scale(48));
    noMoreTouchLabel.setTextColor(Color.WHITE);
    noMoreTouchLabel.setTextSize(UiScale.scale(20));
    noMoreTouchLabel.setTextResource(R.string.gameover_nomoretouch);
    noMoreTouchLabel.setGravity(0);
    possibleInLabel = new Event();
    possibleInLabel.setX(UiScale.scale(0));
    possibleInLabel.setY(UiScale.scale(240));
    possibleInLabel.setWidth(UiScale.scale(320));
    possibleInLabel.setHeight(UiScale.scale(48));
    possibleInLabel.setTextColor(Color.WHITE);
    possibleInLabel.setTextSize(UiScale.scale(20));
    possibleInLabel.setTextResource(R.string.gameover_possiblein);
    possibleInLabel.setGravity(0);
    visible = true;
  }

  /**
   * Hiding clears the flag, calls onPause on the bitmap and requests garbage collection. show()
   * only sets the flag again and does nothing to the bitmap.
   */
  public void hide() { visible = false; gameOverImage.onPause(); System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  @Override
  public void onAction() {
    if (visible) {
      titleLabel.onAction();
      retryButton.onAction();
      noMoreTouchLabel.onAction();
      possibleInLabel.onAction();
    }
  }

  @Override
  public void onRender() { if (visible) {
    // The bitmap is drawn before the labels and button, so they paint over it. x and y are
    // truncated to int before the scaled offset of 48 is added.
    Graphics.drawBitmap(gameOverImage.getBitmap(), UiScale.scale(0) + (int) x, UiScale.scale(48) + (int) y);
    titleLabel.onRender();
    retryButton.onRender();
    noMoreTouchLabel.onRender();
    possibleInLabel.onRender();
  } }
}
