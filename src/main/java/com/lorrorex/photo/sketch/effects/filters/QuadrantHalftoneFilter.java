/*
 * Replaces each pixel with a sample from one quarter of an overlay image, the quarter chosen by
 * the pixel's gray level. The bitmap comes from BitmapCache or is decoded once and cached, is
 * uploaded as a texture on the first frame and is deleted in destroy.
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

public class QuadrantHalftoneFilter extends MultiInputFilter {

	private Bitmap overlayBitmap;
	private int textureId;
	
	String label;
		
	public QuadrantHalftoneFilter(Context c, int resourceid)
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

		// The frame must sit in slot 0 (u_Texture0) and the overlay in slot 1 (u_Texture1); the
		// slots are rebound when unset or when a new source sends frames.
		if(filterLocations.size() < 2 || !sourceObject.equals( filterLocations.get( 0 ) ))
		{
			clearRegisteredFilterLocations();
			registerFilterLocation( sourceObject, 0 );
			registerFilterLocation( this, 1 );
		}
			
		if(textureId == 0)
			textureId = ImageHelper.bitmapToTexture( overlayBitmap );
		
		// Overlay first under this, then the frame, so both slots have received a texture by the
		// second call.
		super.newTextureReady( textureId, this, newData );
		super.newTextureReady( textureid, sourceObject, newData );
		
	}
	
	
	@Override
	public void destroy() {
		
		super.destroy();
		
		// Reset to 0 so the next newTextureReady() reloads the texture from overlayBitmap.
		if(textureId != 0)
		{
			GLES20.glDeleteTextures(1, new int[]{ textureId }, 0);
			textureId = 0;
		}

	}
	
		
	@Override
	public String getFragmentShader()
	{					
		// Gray above 0.60 samples the quarter at (0, 0), above 0.40 the one at (0.5, 0), above
		// 0.20 the one at (0, 0.5), and otherwise the one at (0.5, 0.5). Coordinates are halved,
		// so the whole frame maps onto one quarter without repeating. For example, a pixel at
		// (0.8, 0.4) with gray 0.5 reads (0.9, 0.2).
		return
			"precision mediump float;\n" + 			
			"uniform sampler2D u_Texture0;\n"+
			"uniform sampler2D u_Texture1;\n"+
			"uniform sampler2D u_Texture2;\n"+
			"varying vec2 v_TexCoord;\n"+
			"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"+
			"void main()\n" +
			"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"if(gray > 1.0)\n" +
				"color = vec3(1.0);\n" +
					"else if (gray > 0.60)\n"+
			        "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0)).rgb;\n" +
					"else if (gray > 0.40)\n"+
			        "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0)).rgb;\n" +
					"else if (gray > 0.20)\n"+
			        "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0 + 0.5)).rgb;\n" +
					"else\n"+
					"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
				"gl_FragColor = vec4(color, 1.0);\n" +							
			"}\n";
	}
	

}
