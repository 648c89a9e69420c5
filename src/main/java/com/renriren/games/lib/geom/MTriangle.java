package com.renriren.games.lib.geom;

import com.cysano.PolygonTriangulator;

import java.io.Serializable;

public class MTriangle implements Serializable
{
  public float x1,y1,x2,y2,x3,y3;
  MTriangle shadow[];
  boolean    shadowed = false;
  
  public MTriangle( float _x1, float _y1,  float _x2, float _y2,  float _x3, float _y3 )
  {
    x1 = _x1;
    y1 = _y1;
    x2 = _x2;
    y2 = _y2;
    x3 = _x3;
    y3 = _y3;
  }
  
  public void affect( float _x1, float _y1,  float _x2, float _y2,  float _x3, float _y3 )
  {
    x1 = _x1;
    x2 = _x2;
    x3 = _x3;
    y1 = _y1;
    y2 = _y2;
    y3 = _y3;
  }

  /**
   * @return float the x-coordinate of the barycentre of this Triangle.
   */
  public float baryX()
  {
    return ( x1 + x2 + x3 ) / 3f;
  }

  /**
   * @return float the y-coordinate of the barycentre of this Triangle.
   */
  public float baryY()
  {
    return ( y1 + y2 + y3 ) / 3f;
  }
  
  /**
   * Returns a copy of this MTriangle instance.
   * @return MTriangle a copy of this MTriangle instance
   */
  public MTriangle copy()
  {
    return new MTriangle( x1, y1, x2, y2, x3, y3 );
  }

  /**
   * @return float the size of the Triangle.
   */
  public float getSize()
  {
    return Math.abs( x2 * y1 - x1 * y2 + ( y2 * x3 - x2 * y3 ) + ( x1 * y3 - x3 * y1 ) ) / 2f;
  }

  /**
   * @return float the lowest height of this triangle 
   */
  public float hauteur()
  {
    float[] b;
    b = hauteurs();
    return Math.min( b[ 0 ], Math.min( b[ 1 ], b[ 2 ] ) );
  }

  /**
   * @return float[] the three heights of this triangle 
   */
  public float[] hauteurs()
  {
    float[] b = new float[]
       {
     Math.abs( (float) Math.sin( Geometry2D.angleBetween( x1, y1, x2, y2 ) - Geometry2D.angleBetween( x1, y1, x3, y3 ) ) * Geometry2D.distance( x1, y1, x2, y2 ) ),
     Math.abs( (float) Math.sin( Geometry2D.angleBetween( x2, y2, x3, y3 ) - Geometry2D.angleBetween( x2, y2, x1, y1 ) ) * Geometry2D.distance( x2, y2, x3, y3 ) ),
     Math.abs( (float) Math.sin( Geometry2D.angleBetween( x3, y3, x1, y1 ) - Geometry2D.angleBetween( x3, y3, x2, y2 ) ) * Geometry2D.distance( x3, y3, x1, y1 ) )
       };
    return b;
  }
  
  /**
   * @return float the highest height of this triangle 
   */
  public float maxHauteur()
  {
    float b[] = hauteurs();
    return Math.max( b[ 0 ], Math.max( b[ 1 ], b[ 2 ] ) );
  }
  
  /**
   * @return float the maximum x of this triangle 
   */
  public float maxX()
  {
    return Math.max( Math.max( x1, x2 ), x3 );
  }
  
  /**
   * @return float the maximum y of this triangle 
   */
  public float maxY()
  {
    return Math.max( Math.max( y1, y2 ), y3 );
  }
  
  /**
   * @return float the minimun x of this triangle 
   */
  public float minX()
  {
    return Math.min( Math.min( x1, x2 ), x3 );
  }
  
  /**
   * @return float the minimun y of this triangle 
   */
  public float minY()
  {
    return Math.min( Math.min( y1, y2 ), y3 );
  }
  
  /**
   * Rotates this instance around the given point.
   * @param x x-coordinate of the pivot point
   * @param y y-coordinate of the pivot point
   * @param theta angle of rotation in radians
   */
  public void rotate( float x, float y, float theta )
  {
    float r;
    double b;
    r = (float) Math.sqrt( ( x1 - x ) * ( x1 - x ) + ( y1 - y ) * ( y1 - y ) );
    b = Geometry2D.angleBetween(x, y, x1, y1) + theta;
    x1 = x + (float) Math.cos( b ) * r;
    y1 = y + (float) Math.sin( b ) * r;

    r = (float) Math.sqrt( ( x2 - x ) * ( x2 - x ) + ( y2 - y ) * ( y2 - y ) );
    b = Geometry2D.angleBetween( x, y, x2, y2 ) + theta;
    x2 = x + (float) Math.cos( b ) * r;
    y2 = y + (float) Math.sin( b ) * r;

    r = (float) Math.sqrt( ( x3 - x ) * ( x3 - x ) + ( y3 - y ) * ( y3 - y ) );
    b = theta + Geometry2D.angleBetween( x, y, x3, y3 );
    x3 = x + (float) Math.cos( b ) * r;
    y3 = y + (float) Math.sin( b ) * r;
    shadowed = false;
  }
  
  /**
   * Scales this instance by the given factors.
   * @param factor1 horizontal scale factor
   * @param x x-coordinate of the scaling origin
   * @param factor2 vertical scale factor
   * @param y y-coordinate of the scaling origin
   */
  public void scale( float x, float y, float factor1, float factor2 )
  {
    x1 = x + ( x1 - x ) * factor1;
    y1 = y + ( y1 - y ) * factor2;
    x2 = x + ( x2 - x ) * factor1;
    y2 = y + ( y2 - y ) * factor2;
    x3 = x + ( x3 - x ) * factor1;
    y3 = y + ( y3 - y ) * factor2;
    shadowed = false;
  }
  
  /**
   * @return Polygon a polygon representation of this instance.
   */
  public Polygon toPolygon()
  {
    return new Polygon( new float[]{ x1, x2, x3 }, new float[]{ y1, y2, y3 } );
  }

  /**
   * Translates this instance.
   * @param vx horizontal translation vector
   * @param vy vertical translation vector
   */
  public void translate( float vx, float vy )
  {
    x1 += vx;
    y1 += vy;
    x2 += vx;
    y2 += vy;
    x3 += vx;
    y3 += vy;
    if ( shadowed )
    {
      for ( MTriangle t : shadow )
      {
        t.translate( vx, vy );
      }
    }
  }
  
  public MTriangle( PolygonTriangulator.Triangle t )
  {
    x1 = t.a.x;
    y1 = t.a.y;
    x2 = t.b.x;
    y2 = t.b.y;
    x3 = t.c.x;
    y3 = t.c.y;
  }
}
