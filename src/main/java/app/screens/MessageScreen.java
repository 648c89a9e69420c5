package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.sports.R;

/**
 * setX and setY use the children, which only show() creates, so they need a prior show().
 */
public abstract class MessageScreen extends GameObject {
  public Button2 okButton;
  public Event titleLabel;
  private boolean visible;

  @Override
  public void setX(float newX) {
    // Children are offset from x, so it is read only after the superclass has set it.
    super.setX(newX);
    titleLabel.setX(UiScale.scale(0) + x);
    okButton.setX(UiScale.scale(98) + x);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
    titleLabel.setY(UiScale.scale(36) + y);
    okButton.setY(UiScale.scale(288) + y);
  }

  public boolean isVisible() { return visible; }

  /**
   * Each call builds fresh children at offsets from zero, ignoring the current x and y.
   */
  public void show() {
    titleLabel = new Event();
    titleLabel.setX(UiScale.scale(0));
    titleLabel.setY(UiScale.scale(36));
    titleLabel.setWidth(UiScale.scale(320));
    titleLabel.setHeight(UiScale.scale(200));
    titleLabel.setTextColor(Color.WHITE);
    titleLabel.setTextSize(UiScale.scale(14));
    titleLabel.setFontFace(null);
    titleLabel.setGravity(0);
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
    // Stage 0 leaves the button without a click listener.
    if (Graphics.getGame().stage != 0) okButton.setClickListener(Graphics.getClickListener(Graphics.getGame().stage));
    visible = true;
  }

  public void hide() { visible = false; System.gc(); }

  @Override
  public void onAction() { if (visible) { titleLabel.onAction(); okButton.onAction(); } }

  @Override
  public void onRender() { if (visible) { titleLabel.onRender(); okButton.onRender(); } }
}
