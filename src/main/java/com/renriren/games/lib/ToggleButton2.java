/*
 * Abstract bevel-text widget that flips an on/off flag on each touch-down and switches its
 * background between the subclass's on and off textures. Its size is set once, in the constructor,
 * from the off texture.
 */
package com.renriren.games.lib;

import com.cysano.Texture;

public abstract class ToggleButton2 extends com.cysano.ui.BevelTextWidget
{
  public boolean active;

  public ToggleButton2()
  {
    active = false;
    // getOff runs during construction, before the subclass's own field initialisers have run.
    setBackground( getOff() );
    Texture t = getBackground();
    setWidth( t.getWidth() );
    setHeight( t.getHeight() );
  }

  protected abstract Texture getOn();

  protected abstract Texture getOff();

  public void active()
  {
    active = !active;
    Texture t = active ? getOn() : getOff();
    setBackground( t );
  }

  @Override
  public void onTouchUp( int x, int y )
  {
  }

  @Override
  public void onTouchDown( int x, int y )
  {
    active();
  }

  @Override
  public boolean hit( int x2, int y2 )
  {
    return TransformNode.hit( this, x2, y2 );
  }
}
