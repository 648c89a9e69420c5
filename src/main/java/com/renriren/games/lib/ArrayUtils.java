/*
 * Static helpers that copy, resize, slice, join, flatten and shuffle arrays. The resizing copies
 * truncate, or pad with the type's default value (0, false or null). The generic versions build
 * each result through reflection from the source's runtime component type, so a copied String[] is
 * still a String[] and not an Object[]. Every shuffle overload is an in-place Fisher–Yates pass
 * that draws from one shared Random.
 */
package com.renriren.games.lib;

import java.util.Random;

public class ArrayUtils
{
  /**
   * Shared by all shuffle overloads; the no-argument constructor seeds it differently on each run,
   * so orders are not repeatable.
   */
  static Random random = new Random();

  /**
   * The result takes its component type from left only: joining a String[] with an Object[] throws
   * ArrayStoreException if right holds a non-String. Example: lengths 2 and 3 give length 5, with
   * right[0] stored at index 2.
   */
  public static <T> T[] concat( T[] left, T[] right )
  {
    @SuppressWarnings( "unchecked" )
    T[] join = (T[]) java.lang.reflect.Array.newInstance(
        left.getClass().getComponentType(), left.length + right.length );

    for ( int i = 0; i < left.length; i++ )
    {
      join[i] = left[i];
    }
    for ( int i = 0; i < right.length; i++ )
    {
      join[left.length + i] = right[i];
    }

    return join;
  }

  public static double[] copy( double[] src )
  {
    return copyOf( src, src.length );
  }

  /**
   * Example: src {1,2,3} with length 5 gives {1,2,3,0,0}, and with length 2 gives {1,2}; a
   * negative length throws NegativeArraySizeException.
   */
  public static double[] copyOf( double[] src, int length )
  {
    double copy[] = new double[length];
    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  /**
   * No bounds check of its own, so start+length past src.length throws
   * ArrayIndexOutOfBoundsException from the loop. Example: {a,b,c,d}, start 1, length 2 gives
   * {b,c}.
   */
  public static double[] copyRange( double[] src, int start, int length )
  {
    double copy[] = new double[length];
    for ( int i = 0; i < length; i++ )
    {
      copy[i] = src[start + i];
    }
    return copy;
  }

  public static float[] copy( float[] src )
  {
    return copyOf( src, src.length );
  }

  public static float[] copyOf( float[] src, int length )
  {
    float copy[] = new float[length];
    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  public static int[] copyOf( int[] src, int length )
  {
    int copy[] = new int[length];
    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  public static long[] copyOf( long[] src, int length )
  {
    long copy[] = new long[length];
    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  /**
   * Slots past src.length are left null.
   */
  @SuppressWarnings( "unchecked" )
  public static <T> T[] copyOf( T[] src, int length )
  {
    T copy[] = (T[]) java.lang.reflect.Array.newInstance(
        src.getClass().getComponentType(), length );

    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  @SuppressWarnings( "unchecked" )
  public static <T> T[] copyRange( T[] src, int start, int length )
  {
    T copy[] = (T[]) java.lang.reflect.Array.newInstance(
        src.getClass().getComponentType(), length );

    for ( int i = 0; i < length; i++ )
    {
      copy[i] = src[start + i];
    }
    return copy;
  }

  public static boolean[] copyOf( boolean[] src, int length )
  {
    boolean copy[] = new boolean[length];
    for ( int i = 0, n = Math.min( length, src.length ); i < n; i++ )
    {
      copy[i] = src[i];
    }
    return copy;
  }

  /**
   * For a String[][], c is String. A null inner array throws NullPointerException in the counting
   * pass. Example: {{a,b},{c}} gives {a,b,c}.
   */
  @SuppressWarnings( "unchecked" )
  public static <T> T[] flatten( T[][] arrays )
  {
    Class<?> c = arrays.getClass().getComponentType().getComponentType();

    int count = 0;
    for ( T[] array : arrays )
    {
      count += array.length;
    }

    T[] result = (T[]) java.lang.reflect.Array.newInstance( c, count );

    int index = 0;
    for ( T[] array : arrays )
    {
      for ( T r : array )
      {
        result[index++] = r;
      }
    }
    return result;
  }

  /**
   * Step n swaps slot n with a random slot in [n, length). The last step always draws 0 and swaps
   * a slot with itself, and an empty array is left untouched.
   */
  public static void shuffle( double[] array )
  {
    double buffer;
    int index;

    for ( int n = 0; n < array.length; ++n )
    {
      index = n + random.nextInt( array.length - n );

      buffer = array[index];
      array[index] = array[n];
      array[n] = buffer;
    }
  }

  public static void shuffle( float[] array )
  {
    float buffer;
    int index;

    for ( int n = 0; n < array.length; ++n )
    {
      index = n + random.nextInt( array.length - n );

      buffer = array[index];
      array[index] = array[n];
      array[n] = buffer;
    }
  }

  public static <T> void shuffle( T[] a )
  {
    T t;
    int index;
    for ( int n = 0; n < a.length; ++n )
    {
      index = n + random.nextInt( a.length - n );
      t = a[index];
      a[index] = a[n];
      a[n] = t;
    }
  }

}
