/*
 * Presents a quit confirmation: a question label in black text near the top, yes and no buttons
 * side by side at base y 370, and a bitmap drawn behind them at base y 40. init() creates the
 * bitmap and the children and sets visible. setX and setY then shift every child by the screen's
 * position. onAction forwards to the label and both buttons while visible, and onRender draws the
 * bitmap first so the text and buttons land on top of it.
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
public abstract class QuitConfirmScreen extends GameObject {
  public Event questionLabel;
  public LazyBitmap image;
  public Button2 cancelButton;
  public Button2 quitButton;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    questionLabel.setX(UiScale.scale(0) + x);
    // quitButton carries the yes text and sits on the left at base 24. cancelButton carries the no
    // text at base 168, the same two positions GoodJobScreen uses for its buttons.
    quitButton.setX(UiScale.scale(24) + x);
    cancelButton.setX(UiScale.scale(168) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    questionLabel.setY(UiScale.scale(48) + y);
    quitButton.setY(UiScale.scale(370) + y);
    cancelButton.setY(UiScale.scale(370) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    image = new LazyBitmap(4);
    questionLabel = new Event();
    questionLabel.setX(UiScale.scale(0));
    questionLabel.setY(UiScale.scale(48));
    questionLabel.setWidth(UiScale.scale(320));
    questionLabel.setHeight(UiScale.scale(48));
    questionLabel.setTextColor(Color.BLACK);
    questionLabel.setTextSize(UiScale.scale(30));
    questionLabel.setTextResource(R.string.txtQuitTheGame);
    questionLabel.setGravity(0);
    quitButton = new Button2();
    quitButton.setX(UiScale.scale(24));
    quitButton.setY(UiScale.scale(370));
    quitButton.setWidth(UiScale.scale(125));
    quitButton.setHeight(UiScale.scale(33));
    quitButton.setLabelColor(Color.WHITE);
    quitButton.setTextSize(UiScale.scale(20));
    quitButton.setBitmaps(loadBitmap(15), null, null, null);
    quitButton.setClipped(false);
    quitButton.setTextResource(R.string.yes);
    // Each button is given the stage click sound only when the game's stage is nonzero.
    if (Graphics.getGame().stage != 0) quitButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    cancelButton = new Button2();
    cancelButton.setX(UiScale.scale(168));
    cancelButton.setY(UiScale.scale(370));
    cancelButton.setWidth(UiScale.scale(125));
    cancelButton.setHeight(UiScale.scale(33));
    cancelButton.setLabelColor(Color.WHITE);
    cancelButton.setTextSize(UiScale.scale(20));
    cancelButton.setBitmaps(loadBitmap(15), null, null, null);
    cancelButton.setClipped(false);
    cancelButton.setTextResource(R.string.no);
    if (Graphics.getGame().stage != 0) cancelButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    visible = true;
  }

  /**
   * Unlike show(), hide() also calls onPause on the bitmap and requests garbage collection.
   * dismiss and close both go through it, so they share that effect.
   */
  public void hide() { visible = false; image.onPause(); System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  /** Builds the children and shows the screen. */
  public void open() { init(); show(); }
  public void close() { hide(); release(); }
  public boolean isOpen() { return visible; }
  public boolean isShowing() { return visible; }
  public void dismiss() { hide(); }

  @Override
  public void onAction() {
    if (visible) {
      questionLabel.onAction();
      quitButton.onAction();
      cancelButton.onAction();
    }
  }

  @Override
  public void onRender() { if (visible) {
    // The bitmap sits at base y 40, 8 units above the top of the question label at 48.
    Graphics.drawBitmap(image.getBitmap(), UiScale.scale(0) + (int) x, UiScale.scale(40) + (int) y);
    questionLabel.onRender();
    quitButton.onRender();
    cancelButton.onRender();
  } }
}
