/*
 * A RelativeLayout with a fixed ARGB background color, plus a LayoutParams subclass that exposes
 * its left and top margins through getters and setters.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.widget.RelativeLayout;

public final class GameLayout extends RelativeLayout
{
  public GameLayout(Context paramContext)
  {
    super(paramContext);
    setBackgroundColor(-2130706688);
  }

  public static final class MarginLayoutParams extends RelativeLayout.LayoutParams
  {
    public MarginLayoutParams(int paramInt1, int paramInt2)
    {
      super(paramInt1, paramInt2);
    }

    public int getLeftMargin()
    {
      return this.leftMargin;
    }

    public int getTopMargin()
    {
      return this.topMargin;
    }

    /**
     * Setting the field alone does not re-lay out the view; the change shows once these params are
     * next applied.
     */
    public void setLeftMargin(int paramInt)
    {
      this.leftMargin = paramInt;
    }

    public void setTopMargin(int paramInt)
    {
      this.topMargin = paramInt;
    }
  }
}
