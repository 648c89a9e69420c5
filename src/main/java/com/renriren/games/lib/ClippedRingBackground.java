/*
 * Splits one texture into triangular child widgets that together tile the texture and can be
 * pushed apart. The constructor walks ray endpoints around the centre in 72° steps and clips each
 * endpoint to the texture rectangle. It then fills each wedge between two consecutive endpoints
 * with one or more triangles, adding corner triangles where the wedge crosses a corner. Geometry2D
 * reports each clip point through static getters, which the code reads right after each successful
 * segmentsIntersect test. Each shard stores an offset derived from its ray angle and, when
 * rendered, moves by that offset scaled through the owner's public zoom.
 */
package com.renriren.games.lib;

import com.cysano.Texture;
import com.renriren.games.lib.geom.Geometry2D;

public class ClippedRingBackground extends com.cysano.ui.BaseWidget
{
  /**
   * Read by every shard at render time; at zoom 0 each shard sits at x 0, y 0 with no rotation.
   */
  public float zoom;
  float scaleX;
  float scaleY;

  // Cuts the layer into shards along five rays from its centre, clipped to the layer's edges.
  public ClippedRingBackground( Texture layer, float scaleX, float scaleY )
  {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    // getWidth() and getHeight() supply the width and height that bound the clipping edges.
    int w = layer.getWidth();
    int h = layer.getHeight();

    super.setWidth( w );
    super.setHeight( h );

    // Integer division happens before the float conversion: a width of 101 gives cx 50.0, not
    // 50.5.
    float cx = layer.getWidth() / 2;
    float cy = layer.getHeight() / 2;

    float lastX = 0;
    float lastY = 0;
    boolean lastTop = false;
    boolean lastBottom = false;
    boolean lastRight = false;
    boolean lastLeft = false;
    // The loop runs to i == N, so the last ray at 2π repeats the first one and closes the ring. An
    // endpoint stays at distance R from the centre unless an edge test succeeds.
    int N = 5;
    float R = 1e3f;

    for ( int i = 0; i <= N; i++ )
    {
      double a = i * (2 * Math.PI / N);
      float X0 = (float) (cx + R * Math.cos( a ));
      float Y0 = (float) (cy + R * Math.sin( a ));

      float X;
      float Y;

      int top = 0;
      int bottom = 0;
      int right = 0;
      int left = 0;
      // The tests run top (y 0), bottom (y h), right, then left. Each later test checks the
      // segment as already shortened by an earlier hit. Angle 0 points toward +x and π/2 toward
      // +y, that is, the bottom edge.
      if ( Geometry2D.segmentsIntersect( 0, 0, w, 0, cx, cy, X0, Y0 ) )
      {
        X0 = Geometry2D.getIntersectX();
        Y0 = Geometry2D.getIntersectY();
        top = 1;
      }
      if ( Geometry2D.segmentsIntersect( 0, h, w, h, cx, cy, X0, Y0 ) )
      {
        X0 = Geometry2D.getIntersectX();
        Y0 = Geometry2D.getIntersectY();
        bottom = 1;
      }
      if ( Geometry2D.segmentsIntersect( w, 0, w, h, cx, cy, X0, Y0 ) )
      {
        X0 = Geometry2D.getIntersectX();
        Y0 = Geometry2D.getIntersectY();
        right = 1;
      }
      if ( Geometry2D.segmentsIntersect( 0, 0, 0, h, cx, cy, X0, Y0 ) )
      {
        X0 = Geometry2D.getIntersectX();
        Y0 = Geometry2D.getIntersectY();
        left = 1;
      }

      X = X0;
      Y = Y0;

      // The first pass only records an endpoint; triangles begin once a previous endpoint exists.
      if ( i != 0 )
      {
        // Each flag is true when the previous or the current endpoint lies on that edge.
        boolean t = lastTop == false && top == 0 ? false : true;
        boolean bo = lastBottom == false && bottom == 0 ? false : true;
        boolean l = lastLeft == false && left == 0 ? false : true;
        boolean r = lastRight == false && right == 0 ? false : true;

        // When the two endpoints touch two adjacent edges, the triangle from their shared corner
        // fills the corner area that a fan from the centre would leave out.
        if ( t && l ) addShard( layer, 0, 0, lastX, lastY, X, Y, a );
        if ( bo && l ) addShard( layer, 0, h, lastX, lastY, X, Y, a );
        if ( t && r ) addShard( layer, w, 0, lastX, lastY, X, Y, a );
        if ( bo && r ) addShard( layer, w, h, lastX, lastY, X, Y, a );

        // Endpoints on opposite edges: a wedge with angle between π/2 and 3π/2 covers the left
        // side, otherwise the right. It is filled with three triangles that pass through the
        // centre and that side's two corners.
        if ( bo && t )
        {
          if ( a < 3 * Math.PI / 2 && a > Math.PI / 2 )
          {
            addShard( layer, 0, h, lastX, lastY, cx, cy, a );
            addShard( layer, 0, 0, 0, h, cx, cy, a );
            addShard( layer, 0, 0, X, Y, cx, cy, a );
          } else
          {
            addShard( layer, w, h, lastX, lastY, cx, cy, a );
            addShard( layer, w, 0, w, h, cx, cy, a );
            addShard( layer, w, 0, X, Y, cx, cy, a );
          }

        }else
        {
          addShard( layer, cx, cy, lastX, lastY, X, Y, a );
        }
      }
      lastX = X;
      lastY = Y;
      lastTop = top != 0;
      lastBottom = bottom != 0;
      lastRight = right != 0;
      lastLeft = left != 0;
    }
  }

  /**
   * Every shard from the same pass gets the angle of the later ray. Example with scaleX = scaleY =
   * 1 and a = 0: offsetX 2.3, offsetY −1.5. Because sin(a) − 1.5 is at most −0.5, offsetY always
   * has the opposite sign to scaleY.
   */
  private void addShard( Texture layer, float xL, float yL, float xA, float yA, float xB, float yB, double a )
  {
    ShardSprite shard = new ShardSprite(this, layer, xL, yL, xA, yA, xB, yB );
    shard.setOffsetX( (float) (2.3 * Math.cos( a )) * scaleX );
    shard.setOffsetY( (float) (Math.sin( a ) - 1.5) * scaleY );
    shard.setCurve( 0.1f );
    addChild( shard );
  }

  @Override
  public void onActionProc()
  {

  }

  public class ShardSprite extends com.cysano.ui.BaseWidget
  {
    Texture layer;
    float x0, y0;
    float x1, y1;
    float x2, y2;
    float offsetX, offsetY;
    float curve;
    float angle;
    ClippedRingBackground owner;

    public ShardSprite( ClippedRingBackground cb, Texture layer, float x0, float y0, float x1, float y1, float x2, float y2 )
    {
      this.owner = cb;
      this.layer = layer;
      this.x0 = x0;
      this.y0 = y0;
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
    }

    public void setOffsetX( float offset )
    {
      this.offsetX = offset;
    }

    public void setOffsetY( float offset )
    {
      this.offsetY = offset;
    }

    public void setCurve( float curve )
    {
      this.curve = curve;
    }

    @Override
    public void onRenderProc()
    {
      // y follows a parabola in z. Example: zoom 0.1 gives z 15, so offsetY −1.5 with curve 0.1
      // yields −22.5 + 22.5 = 0.
      float z = owner.zoom * 150;
      float yy = offsetY * z + (curve * z * z);
      super.setX( offsetX * z );
      super.setY( yy );
      super.setAngle( angle * z );

      // Vertices are cut to int and given in the layer's own pixel coordinates; only the
      // setX/setY/setAngle calls above move the shard.
      layer.drawTriangle( (int) x0, (int) y0, (int) x1, (int) y1, (int) x2, (int) y2, 0, 0 );
    }

    @Override
    public void onActionProc()
    {

    }

  }
}
