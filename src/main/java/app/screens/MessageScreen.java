/*
 * Shows a block of message text above a single OK button, placed through UiScale.scale on a
 * 320-unit-wide base layout. init() builds both children and makes the screen visible. setX and
 * setY then offset each child from the screen's position by the base values used in init().
 * Several methods read or change the same visible flag: isVisible, isOpen and isShowing all return
 * it, and dismiss and close both hide, with close also calling the empty release().
 */
package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.sports.R;

/**
 * setX and setY use the children, which only init() creates, so they need a prior show().
 */
public abstract class MessageScreen extends GameObject {
  public Button2 okButton;
  public Event messageLabel;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    messageLabel.setX(UiScale.scale(0) + x);
    okButton.setX(UiScale.scale(98) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    messageLabel.setY(UiScale.scale(36) + y);
    okButton.setY(UiScale.scale(288) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    messageLabel = new Event();
    messageLabel.setX(UiScale.scale(0));
    messageLabel.setY(UiScale.scale(36));
    messageLabel.setWidth(UiScale.scale(320));
    // The message area is 200 base units tall, spanning 36 to 236, which leaves a 52-unit gap
    // above the OK button at 288.
    messageLabel.setHeight(UiScale.scale(200));
    messageLabel.setTextColor(Color.WHITE);
    messageLabel.setTextSize(UiScale.scale(14));
    messageLabel.setFontFace(null);
    messageLabel.setGravity(0);
    okButton = new Button2();
    okButton.setX(UiScale.scale(98));
    okButton.setY(UiScale.scale(288));
    okButton.setWidth(UiScale.scale(125));
    okButton.setHeight(UiScale.scale(33));
    okButton.setLabelColor(Color.WHITE);
    okButton.setTextSize(UiScale.scale(20));
    okButton.setBitmaps(loadBitmap(15), null, null, null);
    okButton.setClipped(false);
    okButton.setTextResource(R.string.res_ok);
    // The OK button gets a stage click sound only when the game's stage is nonzero.
    if (Graphics.getGame().stage != 0) okButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    visible = true;
  }

  public void hide() { visible = false; System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  /** Builds the children and shows the screen. */
  public void open() { init(); show(); }
  public void close() { hide(); release(); }
  public boolean isOpen() { return visible; }
  public boolean isShowing() { return visible; }
  public void dismiss() { hide(); }

  @Override
  public void onAction() { if (visible) { messageLabel.onAction(); okButton.onAction(); } }

  @Override
  public void onRender() { if (visible) { messageLabel.onRender(); okButton.onRender(); } }
}
