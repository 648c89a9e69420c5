package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientTextSprite extends TextDrawer
{
    /**
     * These hold the last drawn x and y, not a size. The shader is rebuilt when they change and by the colour setters.
     */
    private int lastWidth;
    private int lastHeight;
    private int startColor;
    private int endColor;
    
    
    public GradientTextSprite()
    {
        startColor = Color.WHITE;
        endColor = Color.BLACK;
        fillPaint.setShader(new LinearGradient(0, lastHeight - textSize, 0, lastHeight, startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(int x, int y)
    {
        if (x != lastWidth || y != lastHeight)
        {
            lastWidth = x;
            lastHeight = y;
            fillPaint.setShader(new LinearGradient(0, lastHeight - textSize, 0, lastHeight, startColor, endColor, Shader.TileMode.CLAMP));
        }
        if (text != null)
        {
            GameEngine.drawText(text, x, y, fillPaint);
            // Stroke is drawn after fill, so it sits on top.
            GameEngine.drawText(text, x, y, strokePaint);
        }
    }

    public int getStartColor()
    {
        return startColor;
    }

    public int getEndColor()
    {
        return endColor;
    }

    public void setStartColor(int color)
    {
        startColor = color;
        fillPaint.setShader(new LinearGradient(0, lastHeight - textSize, 0, lastHeight, startColor, endColor, Shader.TileMode.CLAMP));
    }

    public void setEndColor(int color)
    {
        endColor = color;
        fillPaint.setShader(new LinearGradient(0, lastHeight - textSize, 0, lastHeight, startColor, endColor, Shader.TileMode.CLAMP));
    }

}
