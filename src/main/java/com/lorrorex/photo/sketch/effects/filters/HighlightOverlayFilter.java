/*
 * A shader splits pixels into three tones: dark pixels go black, bright ones white, and a middle
 * band is filled from an overlay image blended with the pixel's gray. The overlay drawable is
 * decoded once and shared through BitmapCache. It is uploaded as a GL texture on the first frame
 * and deleted in destroy. Frames are routed into slot 0 and the overlay into slot 1, which the
 * shader reads as u_Texture0 and u_Texture1.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.lorrorex.photo.sketch.utils.BitmapCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.helper.ImageHelper;

public class HighlightOverlayFilter extends MultiInputFilter {

	private Bitmap overlayBitmap;
	private int textureId;
	
	String tag;

	/**
	 * Decodes at the drawable's own pixel size (inScaled false) in RGB_565. On a cache hit the
	 * stored bitmap is used as it is, whatever options first decoded it.
	 */
	public HighlightOverlayFilter(Context c, int resourceid)
	{
		super(2);	

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		
		overlayBitmap = BitmapCache.getInstance().getCachedBitmap( resourceid );
		
		if(overlayBitmap == null)
		{
			overlayBitmap = BitmapFactory.decodeResource(c.getResources(), resourceid, opts );
			BitmapCache.getInstance().cacheBitmap(resourceid, overlayBitmap);
		}
		
	}
	
	
	
	@Override
	public void newTextureReady( int textureid, GLTextureOutputRenderer sourceObject, boolean newData )
	{

		// Rebinds the slots when they are unset or a different source starts sending frames, so
		// the new source lands in slot 0 and the overlay stays in slot 1.
		if(filterLocations.size() < 2 || !sourceObject.equals( filterLocations.get( 0) ))
		{
			clearRegisteredFilterLocations();
			registerFilterLocation( sourceObject, 0 );
			registerFilterLocation( this, 1 );
		}

		if(textureId == 0)
			textureId = ImageHelper.bitmapToTexture( overlayBitmap );
		
		// The overlay is handed in under this as its own source before the frame, so both
		// registered slots have been given a texture by the second call.
		super.newTextureReady( textureId, this, newData );
		super.newTextureReady( textureid, sourceObject, newData );
		
	}
		
	@Override
	public void destroy() {
		
		super.destroy();
		// Reset to 0 so a later call to newTextureReady() reloads the texture from overlayBitmap, which stays
		// held.
		if(textureId != 0)
		{
			GLES20.glDeleteTextures(1, new int[]{ textureId }, 0);
			textureId = 0;
		}

	}

	@Override
	public String getFragmentShader()
	{					
		// Gray above 0.20 gives white and gray at or below 0.05 gives black. In between, the
		// shader samples the overlay quarter starting at (0.5, 0.5) and blends it with the gray.
		// For example, gray 0.1 and overlay channel 0.5 give 0.1 × (0.125 + 0.875) + 0.5 × 0.2 =
		// 0.2.
		return
			"precision mediump float;\n" + 			
			"uniform sampler2D u_Texture0;\n" +
			"uniform sampler2D u_Texture1;\n" +
			"uniform sampler2D u_Texture2;\n" +
			"varying vec2 v_TexCoord;\n"+
			"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
			"void main()\n" +
			"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"if (gray > 0.20)\n" +
				"color= vec3(1.0);\n" +
				"else if (gray > 0.05){\n" +
				"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
				"vec4 color2;\n" +
				"vec4 color1;\n" +	
				"color2= vec4(color, 1.0);\n" +
				"color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n" +
				"color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;"+
				"}\n" +
				"else\n" +
				"color = vec3(0.0);\n" +
				"gl_FragColor = vec4(color, 1.0);\n" +
			"}\n";
	}
}
