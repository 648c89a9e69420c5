/*
 * Shows a tutorial hint: a bitmap drawn at base offset (40, 75) with a black text label over it at
 * (48, 96), both shifted by the screen's position. init() builds the bitmap and label and sets
 * visible, and it must come before setX, setY or hide, which use them. Only the label receives
 * onAction, and only while visible is set.
 */
package app.screens;

import android.graphics.Color;

import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

public abstract class TutorialScreen extends GameObject {
  public LazyBitmap image;
  public Event tutorialLabel;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    tutorialLabel.setX(UiScale.scale(48) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    tutorialLabel.setY(UiScale.scale(96) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    image = new LazyBitmap(19);
    tutorialLabel = new Event();
    tutorialLabel.setX(UiScale.scale(48));
    tutorialLabel.setY(UiScale.scale(96));
    tutorialLabel.setWidth(UiScale.scale(192));
    tutorialLabel.setHeight(UiScale.scale(48));
    tutorialLabel.setTextColor(Color.BLACK);
    tutorialLabel.setTextSize(UiScale.scale(20));
    tutorialLabel.setTextResource(R.string.tutorial_touchme);
    tutorialLabel.setGravity(0);
    visible = true;
  }

  public void hide() { visible = false; image.onPause(); System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  @Override
  public void onAction() {
    if (visible) {
      tutorialLabel.onAction();
    }
  }

  @Override
  public void onRender() { if (visible) {
    // The label starts 8 base units right of and 21 below the bitmap's corner, and it is drawn
    // after the bitmap so it appears on top.
    Graphics.drawBitmap(image.getBitmap(), UiScale.scale(40) + (int) x, UiScale.scale(75) + (int) y);
    tutorialLabel.onRender();
  } }
}
