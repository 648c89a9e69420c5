/*
 * Pressable node with two stacked fade backgrounds: touch-down shows the pressed texture and
 * touch-up shows the released one. Hit tests use the off background's bounds. The constructor
 * calls align, which in turn calls the abstract texture getters before the subclass's fields are
 * initialised. If either getter returns null, both backgrounds are sized to the node's current
 * size and left without textures, which reloadLayers can assign later.
 */
package com.renriren.games.lib;

import com.cysano.Texture;
import com.cysano.ui.TextWidget;

public abstract class TwoStateButton extends TransformNode
{
  Texture layerOn;
  Texture layerOff;
  Texture disabledLayer;
  public FadeNode backgroundOn = new FadeNode();
  public FadeNode backgroundOff = new FadeNode();
  float marginLeft;
  float marginTop;
  TextWidget label;

  public TwoStateButton()
  {
    align();
  }

  protected abstract Texture getBgBtnOn();

  protected abstract Texture getBgBtnOff();

  /**
   * Exactly one of the two backgrounds is visible after each select call.
   */
  private void selectOff()
  {
    backgroundOn.hide();
    backgroundOff.show();
  }

  private void selectOn()
  {
    backgroundOn.show();
    backgroundOff.hide();
  }

  /**
   * Position is taken from the current size, so call this after sizing. Example: a 100×40 button
   * puts the label at (50, 36).
   */
  public void addLabel( String name )
  {
    TextWidget txt = new TextWidget();
    txt.setText( name );
    txt.setTextSize( 14 );
    txt.setBColor( 0xAAFFFFFF );
    txt.setTextColor( 0xFF0E0E0E );
    txt.setAlignHorizontal( 0 );
    txt.setX( getWidth() * 0.5f );
    txt.setY( getHeight() * 0.9f );
    addChild( txt );
    label = txt;
  }

  public void align()
  {
    layerOn = getBgBtnOn();
    layerOff = getBgBtnOff();

    addChild( backgroundOn );
    addChild( backgroundOff );

    // The node's size comes from the off texture; a differently sized on texture keeps its own
    // size.
    if ( layerOn != null && layerOff != null )
    {
      backgroundOn.texture = layerOn;
      backgroundOff.texture = layerOff;

      backgroundOn.setWidth( layerOn.getWidth() );
      backgroundOn.setHeight( layerOn.getHeight() );
      backgroundOff.setWidth( layerOff.getWidth() );
      backgroundOff.setHeight( layerOff.getHeight() );

      backgroundOn.setPivotX( 0 );
      backgroundOn.setPivotY( 0 );

      backgroundOff.setPivotX( 0 );
      backgroundOff.setPivotY( 0 );

      setWidth( layerOff.getWidth() );
      setHeight( layerOff.getHeight() );

      selectOff();

      setBgMarginLeft( 0 );
      setBgMarginTop( 0 );

    }else
    {
      backgroundOn.setWidth( getWidth() );
      backgroundOn.setHeight( getHeight() );
      backgroundOff.setWidth( getWidth() );
      backgroundOff.setHeight( getHeight() );
      backgroundOn.setPivotX( 0 );
      backgroundOn.setPivotY( 0 );
      backgroundOff.setPivotX( 0 );
      backgroundOff.setPivotY( 0 );
    }
  }

  /**
   * Moves both backgrounds so that they stay stacked.
   */
  public void setBgMarginTop( float innerMM )
  {
    marginTop = innerMM;
    backgroundOff.setY( marginTop );
    backgroundOn.setY( marginTop );
  }

  public void setBgMarginLeft( float innerMM )
  {
    marginLeft = innerMM;
    backgroundOff.setX( marginLeft );
    backgroundOn.setX( marginLeft );
  }

  @Override
  public void onTouchDown( int x, int y )
  {
    selectOn();
  }

  @Override
  public void onTouchUp( int x, int y )
  {
    super.onTouchUp( x, y );
    selectOff();
  }

  public void setAlpha( float alpha )
  {
    backgroundOn.setAlpha( alpha );
    backgroundOff.setAlpha( alpha );
  }

  public float getAlpha()
  {
    return backgroundOff.getAlpha();
  }

  /**
   * Requires both layers to be non-null. Example: zoom 2 on a 64-pixel texture gives 128, and the
   * node's width follows the on background.
   */
  public void setBgScaleX( float zoom )
  {
    backgroundOn.setWidth( layerOn.getWidth() * zoom );
    backgroundOff.setWidth( layerOff.getWidth() * zoom );
    setWidth( backgroundOn.getWidth() );
  }

  public void setBgScaleY( float zoom )
  {
    backgroundOn.setHeight( layerOn.getHeight() * zoom );
    backgroundOff.setHeight( layerOff.getHeight() * zoom );
    setHeight( backgroundOn.getHeight() );
  }

  @Override
  public boolean hit( int x2, int y2 )
  {
    return TransformNode.hit( backgroundOff, x2, y2 );
  }
  /**
   * Runs each frame, so a change to enabled shows on the next render; the off texture is restored
   * when the button is enabled again.
   */
  @Override
  public void onRender()
  {
    if ( disabledLayer != null && !enabled ) backgroundOff.texture = disabledLayer;
    else backgroundOff.texture = layerOff;
    super.onRender();
  }
  /**
   * Swaps textures only; the background and node sizes stay as they were.
   */
  public void reloadLayers()
  {
    layerOn = getBgBtnOn();
    layerOff = getBgBtnOff();

    backgroundOn.texture = layerOn;
    backgroundOff.texture = layerOff;
  }

  public void setDisabledLayer( Texture t )
  {
    disabledLayer = t;
  }
}
