package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

/**
 * hide(), setX and setY use fields that only show() creates, so each needs a prior show().
 */
public abstract class QuitConfirmScreen extends GameObject {
  public Event questionLabel;
  public LazyBitmap image;
  public Button2 noButton;
  public Button2 yesButton;
  private boolean visible;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    questionLabel.setX(UiScale.scale(0) + x);
    // Yes at 24 and no at 168 are each 125 wide, which leaves 19 base units between them.
    yesButton.setX(UiScale.scale(24) + x);
    noButton.setX(UiScale.scale(168) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    questionLabel.setY(UiScale.scale(48) + y);
    yesButton.setY(UiScale.scale(370) + y);
    noButton.setY(UiScale.scale(370) + y);
  }

  public boolean isVisible() { return visible; }

  public void show() {
    image = new LazyBitmap(4);
    questionLabel = new Event();
    questionLabel.setX(UiScale.scale(0));
    questionLabel.setY(UiScale.scale(48));
    questionLabel.setWidth(UiScale.scale(320));
    questionLabel.setHeight(UiScale.scale(48));
    // Black text, unlike the white button labels. It is drawn over the image, which starts 8 units
    // higher at y 40.
    questionLabel.setTextColor(Color.BLACK);
    questionLabel.setTextSize(UiScale.scale(30));
    questionLabel.setTextResource(R.string.txtQuitTheGame);
    questionLabel.setGravity(0);
    yesButton = new Button2();
    yesButton.setX(UiScale.scale(24));
    yesButton.setY(UiScale.scale(370));
    yesButton.setWidth(UiScale.scale(125));
    yesButton.setHeight(UiScale.scale(33));
    yesButton.setLabelColor(Color.WHITE);
    yesButton.setTextSize(UiScale.scale(20));
    yesButton.setBitmaps(loadBitmap(15), null, null, null);
    yesButton.setClipped(false);
    yesButton.setTextResource(R.string.yes);
    // Both buttons get the listener for the current stage. Stage 0 leaves them without one.
    if (Graphics.getGame().stage != 0) yesButton.setClickListener(Graphics.getClickListener(Graphics.getGame().stage));
    noButton = new Button2();
    noButton.setX(UiScale.scale(168));
    noButton.setY(UiScale.scale(370));
    noButton.setWidth(UiScale.scale(125));
    noButton.setHeight(UiScale.scale(33));
    noButton.setLabelColor(Color.WHITE);
    noButton.setTextSize(UiScale.scale(20));
    noButton.setBitmaps(loadBitmap(15), null, null, null);
    noButton.setClipped(false);
    noButton.setTextResource(R.string.no);
    if (Graphics.getGame().stage != 0) noButton.setClickListener(Graphics.getClickListener(Graphics.getGame().stage));
    visible = true;
  }

  public void hide() { visible = false; image.onPause(); System.gc(); }

  @Override
  public void onAction() {
    if (visible) {
      questionLabel.onAction();
      yesButton.onAction();
      noButton.onAction();
    }
  }

  @Override
  public void onRender() { if (visible) {
    // Drawn before the label and buttons so they appear on top of it.
    Graphics.drawBitmap(image.getBitmap(), UiScale.scale(0) + (int) x, UiScale.scale(40) + (int) y);
    questionLabel.onRender();
    yesButton.onRender();
    noButton.onRender();
  } }
}
