/*
 * Lays out a mode-selection panel with two side-by-side buttons under a title text, all sized
 * through UiScale.scale from a 320-unit-wide base layout. init() creates the three children at
 * their base offsets and sets visible. After that, setX and setY shift each child by the panel's
 * own x or y, so neither may run before init(). onAction and onRender reach the children only
 * while visible is set. hide, show, open and close only toggle that flag, and close also calls the
 * empty release().
 */
package app.screens;

import android.graphics.Color;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.sports.R;

public abstract class GameModeScreen extends GameObject {
  public Button2 arcadeButton;
  public Button2 puzzleButton;
  public Event titleSprite;

  @Override
  public void setX(float newX) {
    super.setX(newX);
    puzzleButton.setX(UiScale.scale(0) + x);
    // The arcade button starts at base 160, while the 161-wide puzzle button starts at 0, so the
    // two overlap by one base unit. With a scale factor of 2, the arcade button lands at 320 plus
    // x.
    arcadeButton.setX(UiScale.scale(160) + x);
    titleSprite.setX(UiScale.scale(0) + x);
  }

  @Override
  public void setY(float newY) {
    // These offsets match the ones init() uses, so setY(0) reproduces the initial layout. y is
    // read only after the superclass call has run.
    super.setY(newY);
    puzzleButton.setY(UiScale.scale(108) + y);
    arcadeButton.setY(UiScale.scale(108) + y);
    titleSprite.setY(UiScale.scale(36) + y);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    puzzleButton = new Button2();
    puzzleButton.setX(UiScale.scale(0));
    puzzleButton.setY(UiScale.scale(108));
    puzzleButton.setWidth(UiScale.scale(161));
    puzzleButton.setHeight(UiScale.scale(50));
    puzzleButton.setLabelColor(Color.WHITE);
    puzzleButton.setTextSize(UiScale.scale(20));
    puzzleButton.setBitmaps(loadBitmap(16), null, null, null);
    puzzleButton.setClipped(false);
    puzzleButton.setTextResource(R.string.btnPuzzle);
    // A click sound is assigned only when the game's stage is nonzero; for stage 0, setClickSound
    // is never called on this button.
    if (Graphics.getGame().stage != 0) puzzleButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    arcadeButton = new Button2();
    arcadeButton.setX(UiScale.scale(160));
    arcadeButton.setY(UiScale.scale(108));
    arcadeButton.setWidth(UiScale.scale(161));
    arcadeButton.setHeight(UiScale.scale(50));
    arcadeButton.setLabelColor(Color.WHITE);
    arcadeButton.setTextSize(UiScale.scale(20));
    arcadeButton.setBitmaps(loadBitmap(16), null, null, null);
    arcadeButton.setClipped(false);
    arcadeButton.setTextResource(R.string.btnArcade);
    if (Graphics.getGame().stage != 0) arcadeButton.setClickSound(Graphics.getClickSound(Graphics.getGame().stage));
    titleSprite = new Event();
    titleSprite.setX(UiScale.scale(0));
    titleSprite.setY(UiScale.scale(36));
    titleSprite.setWidth(UiScale.scale(320));
    titleSprite.setHeight(UiScale.scale(48));
    titleSprite.setTextColor(Color.WHITE);
    titleSprite.setTextSize(UiScale.scale(16));
    titleSprite.setTextResource(R.string.gamemode_choose);
    titleSprite.setGravity(0);
    visible = true;
  }

  public void hide() { visible = false; System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  /** Builds the children and shows the screen. */
  public void open() { init(); show(); }
  public void close() { hide(); release(); }
  public boolean isOpen() { return visible; }

  @Override
  public void onAction() { if (visible) { puzzleButton.onAction(); arcadeButton.onAction(); titleSprite.onAction(); } }

  @Override
  public void onRender() { if (visible) { puzzleButton.onRender(); arcadeButton.onRender(); titleSprite.onRender(); } }
}
