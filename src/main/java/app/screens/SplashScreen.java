/*
 * Draws one LazyBitmap at the screen's own x and y, with no children, no layout offsets and no
 * input handling. init() must create the bitmap before hide() or onRender use it, and onRender
 * draws nothing while visible is false.
 */
package app.screens;

import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;

public abstract class SplashScreen extends GameObject {
  public LazyBitmap image;

  @Override
  public void setX(float newX) {
    super.setX(newX);
  }

  @Override
  public void setY(float newY) {
    super.setY(newY);
  }

  public boolean isVisible() { return visible; }

  public void init() {
    image = new LazyBitmap(22);
    visible = true;
  }

  public void hide() { visible = false; image.onPause(); System.gc(); }
  public void show() { visible = true; }
  public void release() { }

  @Override
  public void onAction() {
  }

  @Override
  public void onRender() { if (visible) {
    Graphics.drawBitmap(image.getBitmap(), (int)(x), (int)(y));
  } }
}
