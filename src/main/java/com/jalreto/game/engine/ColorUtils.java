package com.jalreto.game.engine;

public final class ColorUtils {
	/**
	 * Return a random color value (ARGB).
	 * 
	 * @return a random color value (ARGB).
	 */	
	public static int randomColor()
	{
		return ColorUtils.rgb(MathUtils.randomInt(255), MathUtils.randomInt(255), MathUtils.randomInt(255));
	}
	
	
	/**
	 * Return RGB color value.
	 * 
	 * @return A generated color value. 
	 */
	public static int rgb(int r, int g, int b)
	{
		// Each channel is masked to its low 8 bits, so 256 wraps to 0. Alpha is always 0xFF.
		return 	(0xFF << 24) |
				((g & 0xff) << 8) | 
				((r & 0xff) << 16) |
				(b & 0xff);
	}
	
	/**
	 * Return ARGB color value; the alpha channel is the last argument.
	 * 
	 * @return A generated color value. 
	 */
	public static int argb(int r, int g, int b, int a)
	{
		return 	((g & 0xff) << 8) | 
				((r & 0xff) << 16) |
				((a & 0xff) << 24) |
				(b & 0xff);
	}

    /**
     * Blends 2 colors based on a factor between 0 and 1.
     */
    public static int blendColors(int color1, int color2, float factor)
    {
        // Factors outside 0 to 1 return one input unchanged.
        if (factor <= 0)
        {
            return color1;
        }
        else if (factor >= 1)
        {
            return color2;
        }
        else
        {
            int b1 = color1 & 0xff;
            int g1 = (color1 >> 8) & 0xff;
            int r1 = (color1 >> 16) & 0xff;
            int a1 = (color1 >> 24) & 0xff;
            
            int b2 = color2 & 0xff;
            int g2 = (color2 >> 8) & 0xff;
            int r2 = (color2 >> 16) & 0xff;
            int a2 = (color2 >> 24) & 0xff;

            // Linear blend per channel with truncation. Channels 0 and 255 at factor 0.5 give 127.
            int a = (int)(a1 + factor * (a2 - a1)) & 0xff;
            int r = (int)(r1 + factor * (r2 - r1)) & 0xff;
            int g = (int)(g1 + factor * (g2 - g1)) & 0xff;
            int b = (int)(b1 + factor * (b2 - b1)) & 0xff;
        
            return a << 24 | (r << 16) | (g << 8) | b;
        }
    }
}
