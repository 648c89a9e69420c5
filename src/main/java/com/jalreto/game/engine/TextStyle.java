package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Keeps three paints (shadow, stroke and fill) that share size, typeface, alignment, boldness and
 * alpha. The fields cache these settings so setters can skip unchanged values.
 */
public class TextStyle
{
    private int alpha;
    private Align align;
    private int color;
    private Typeface typeface;
    private float textSize;
    private int gradientStart;
    private int gradientEnd;
    private int shadowColor;
    private float shadowDx;
    private float shadowDy;
    private float shadowRadius;
    private int strokeColor;
    private float strokeWidth;
    private boolean fakeBold;
    private Rect bounds;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint shadowPaint;

    private boolean gradient;

    public TextStyle()
    {
        bounds = new Rect();
        fakeBold = false;
        color = GameEngine.settings.defaultTextColor;
        typeface = GameEngine.defaultTypeface;
        gradientStart = Color.TRANSPARENT;
        gradientEnd = Color.TRANSPARENT;
        textSize = GameEngine.settings.defaultTextSize;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        alpha = fillPaint.getAlpha();
        fillPaint.setTextSize(textSize);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setFakeBoldText(fakeBold);
        fillPaint.setTypeface(typeface);

        shadowColor = Color.TRANSPARENT;
        shadowDx = 0;
        shadowDy = 0;
        shadowRadius = 0;
        // The fill paint gets a zero-radius, transparent shadow layer. Visible shadows come from
        // the separate shadow paint instead.
        fillPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        strokeColor = Color.TRANSPARENT;
        strokeWidth = 0;
        
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setTextSize(textSize);
        strokePaint.setFilterBitmap(true);
        // API level 19 and later strokes with FILL_AND_STROKE; older levels use STROKE only.
        if (GameEngine.sdkVersion >= 19)
        {
            strokePaint.setStyle(Style.FILL_AND_STROKE);
        }
        else
        {
            strokePaint.setStyle(Style.STROKE);
        }
        
        strokePaint.setFakeBoldText(fakeBold);
        strokePaint.setTypeface(typeface);
        strokePaint.setStrokeWidth(strokeWidth);
        
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // Starts transparent to match shadowColor, which makes drawText skip the shadow pass.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setTextSize(textSize);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setStyle(Style.FILL);
        shadowPaint.setFakeBoldText(fakeBold);
        shadowPaint.setTypeface(typeface);
    }

    public void setTextSize(float textSize)
    {
        // Setters compare against the cached field. Changing a paint directly through getFillPaint
        // leaves the cache stale, and a later call with the cached value is then skipped.
        if (this.textSize != textSize)
        {
            fillPaint.setTextSize(textSize);
            strokePaint.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);
            this.textSize = textSize;
        }
    }
    
    public void setGradientStart(int color)
    {
        // Gradient colors take effect at the next drawText, which builds a new shader from them.
        this.gradientStart = color;
    }

    public void setGradientEnd(int color)
    {
        this.gradientEnd = color;
    }
    
    public void setShadowColor(int color)
    {
        if (shadowColor != color)
        {
            shadowColor = color;
            shadowPaint.setColor(color);
            // The color goes into both the paint and its shadow layer.
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setShadowStroke(float width)
    {
        // Not cached and not undone by any setter, so the style stays FILL_AND_STROKE afterwards.
        shadowPaint.setStyle(Style.FILL_AND_STROKE);
        shadowPaint.setStrokeWidth(width);
    }
    
    /** Set an horizontal offset for text shadow. */
    public void setShadowDx(float value)
    {
        if (shadowDx != value)
        {
            shadowDx = value;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /** Set a vertical offset for text shadow. */
    public void setShadowDy(float value)
    {
        if (shadowDy != value)
        {
            shadowDy = value;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /** Set a shadow radius effect. */
    public void setShadowRadius(float radius)
    {
        if (shadowRadius != radius)
        {
            shadowRadius = radius;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setStrokeColor(int color)
    {
        if (strokeColor != color)
        {
            strokeColor = color;
            strokePaint.setColor(color);
        }
    }

    public void setStrokeWidth(float width)
    {
        if (strokeWidth != width)
        {
            strokeWidth = width;
            strokePaint.setStrokeWidth(width);
        }
    }

    public void setGradient(boolean gradient)
    {
        if (this.gradient && !gradient)
        {
            // The shader is cleared only when switching from on to off. drawText rebuilds it while
            // the flag is on.
            fillPaint.setShader(null);
        }
        this.gradient = gradient;
    }
    
    public void drawText(String text, float x, float y)
    {
        // Draw order is shadow, stroke, then fill, so the fill always lands on top.
        if (shadowColor != Color.TRANSPARENT)
        {
            GameEngine.canvas.drawText(text, x, y, shadowPaint);
        }
        
        // A width of zero skips the stroke pass, whatever the stroke color.
        if (strokeWidth > 0)
        {
            GameEngine.canvas.drawText(text, x, y, strokePaint);
        }
        
        if (gradient)
        {
            // Vertical gradient from one text size above the baseline down to the baseline. With
            // y=100 and size 20 it spans 80 to 100. Clamping paints descenders in the end color. A
            // new shader is created on every call.
            fillPaint.setShader(new LinearGradient(0, y - (fillPaint.getTextSize()), 0, y, this.gradientStart, this.gradientEnd, Shader.TileMode.CLAMP));
        }
        // GameEngine.canvas must be set when this is called.
        GameEngine.canvas.drawText(text, x, y, fillPaint);
    }

    /**
     * Return the level of the alpha channel of the text.
     * 
     * @return The level of the alpha channel of the text (0 to 255, where 0 is the more transparent and 255 the opaque).
     */
    public int getAlpha()
    {
        return alpha;
    }

    /**
     * Return the paint used to write the fill of the text.
     * 
     * @return The paint used to write the fill of the text.
     */
    public Paint getFillPaint()
    {
        return fillPaint;
    }

    /**
     * Return the alignment of the text, when written with drawText().
     * 
     * @return The alignment of the text, when written with drawText().
     */
    public Align getAlign()
    {
        return align;
    }

    /**
     * Return boolean value that determines whether the text is written bold.
     * 
     * @return boolean value that determines whether the text is written bold.
     */
    public boolean isFakeBold()
    {
        return fakeBold;
    }

    /**
     * Return the color of the text (format ARGB).
     * 
     * @return The color of the text.
     */
    public int getColor()
    {
        return color;
    }

    /**
     * Return the typeface object used for drawing text.
     * 
     * @return The typeface object used for drawing text.
     */
    public Typeface getTypeface()
    {
        return typeface;
    }

    /**
     * Return the text size.
     * 
     * @return The text size.
     */
    public float getTextSize()
    {
        return textSize;
    }

    /**
     * Return the gradient start color of the text (format ARGB).
     * 
     * @return the gradient start color of the text.
     */
    public int getGradientStart()
    {
        return gradientStart;
    }
    
    /**
     * Return the gradient end color of the text (format ARGB).
     * 
     * @return the gradient end color of the text.
     */
    public int getGradientEnd()
    {
        return gradientEnd;
    }

    /**
     * Return the shadow color effect.
     * 
     * @return The shadow color effect (format ARGB), Color.Transparent means that shadow is disabled.
     */
    public int getShadowColor()
    {
        return shadowColor;
    }

    /**
     * Return the horizontal offset for text shadow.
     * 
     * @return The horizontal offset for text shadow.
     */
    public float getShadowDx()
    {
        return shadowDx;
    }

    /**
     * Return the vertical offset for text shadow.
     * 
     * @return The vertical offset for text shadow.
     */
    public float getShadowDy()
    {
        return shadowDy;
    }

    /**
     * Return the shadow radius effect.
     * 
     * @return The shadow radius effect.
     */
    public float getShadowRadius()
    {
        return shadowRadius;
    }

    /**
     * Return the stroke color effect.
     * 
     * @return The stroke color effect (format ARGB).
     */
    public int getStrokeColor()
    {
        return strokeColor;
    }

    /**
     * Return the stroke line width effect.
     * 
     * @return The stroke line width effect, 0 means that stroke is disabled.
     */
    public float getStrokeWidth()
    {
        return strokeWidth;
    }
    
    /**
     * Return the size of the text when drawn with this paint.
     * 
     * @param text
     *            Text to be measured.
     * @return Rect containing the width (bounds.right - bounds.left) and height (bounds.bottom - bounds.top) of the text.
     */
    public Rect getTextBounds(String text)
    {
        // Returns the shared bounds Rect, which the next call overwrites. Copy it to keep the
        // values.
        fillPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
    
    public void measure(String text, int start, int end, Rect area)
    {
        // Writes into the caller's Rect, so the shared bounds are left untouched.
        fillPaint.getTextBounds(text, start, end, area);
    }

    
    public float getPaintTextSize()
    {
        return fillPaint.getTextSize();
    }

    /**
     * Return the text width.
     * 
     * @param text
     *            Text to be measured.
     * @return The text width.
     */
    public int getTextWidth(String text)
    {
        fillPaint.getTextBounds(text, 0, text.length(), bounds);
        // Width of the inked glyph bounds, which can differ from the advance used when drawing.
        return bounds.right - bounds.left;
    }

    /**
     * Return boolean value that determines whether the text is written with vertical gradient.
     * 
     * @return boolean value that determines whether the text is written with vertical gradient.
     */
    public boolean isGradient()
    {
        return gradient;
    }

    public void setAlpha(int value)
    {
        if (this.alpha != value)
        {
            // Applied to all three paints.
            fillPaint.setAlpha(value);
            strokePaint.setAlpha(value);
            shadowPaint.setAlpha(value);
            this.alpha = value;
        }
    }

    public void setAlign(Align align)
    {
        // align starts null, so the first call with any alignment always updates the paints.
        if (this.align != align)
        {
            fillPaint.setTextAlign(align);
            strokePaint.setTextAlign(align);
            shadowPaint.setTextAlign(align);
            this.align = align;
        }
    }

    public void setFakeBold(boolean fakeBold)
    {
        if (this.fakeBold != fakeBold)
        {
            fillPaint.setFakeBoldText(fakeBold);
            strokePaint.setFakeBoldText(fakeBold);
            shadowPaint.setFakeBoldText(fakeBold);
            this.fakeBold = fakeBold;
        }
    }

    public void setColor(int color)
    {
        if (this.color != color)
        {
            this.color = color;
            // Only the fill paint changes. Stroke and shadow keep their colors.
            fillPaint.setColor(color);
        }
    }
    
    public void setTypeface(Typeface typeface)
    {
        if (this.typeface != typeface)
        {
            fillPaint.setTypeface(typeface);
            strokePaint.setTypeface(typeface);
            shadowPaint.setTypeface(typeface);
            this.typeface = typeface;
        }
    }
}
