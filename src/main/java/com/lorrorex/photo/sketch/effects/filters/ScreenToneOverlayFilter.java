/*
 * Each pixel's gray picks one quarter of an overlay image, and that quarter is tiled across the
 * frame scaling times along each axis. Bitmap caching, first-frame upload, slot routing and
 * deletion in destroy follow the same pattern as the other overlay filters.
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

public class ScreenToneOverlayFilter extends MultiInputFilter {

	private Bitmap overlayBitmap;
	private int textureId;
	
	/**
	 * Kept as a float so the shader constant concatenates with a decimal point: 4 becomes "4.0",
	 * which GLSL ES needs for a const float.
	 */
	float scaling;
		
	String label;
		
	public ScreenToneOverlayFilter(Context c, int resourceid, int scaling)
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
		
		this.scaling = scaling;
	}
	
		
	@Override
	public void newTextureReady( int textureid, GLTextureOutputRenderer sourceObject, boolean newData )
	{

		// Frame in slot 0, overlay in slot 1; the slots are rebound when unset or when the source
		// changes.
		if(filterLocations.size() < 2 || !sourceObject.equals( filterLocations.get( 0 ) ))
		{
			clearRegisteredFilterLocations();
			registerFilterLocation( sourceObject, 0 );
			registerFilterLocation( this, 1 );
		}
			
		if(textureId == 0)
			textureId = ImageHelper.bitmapToTexture( overlayBitmap );
		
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
		// modi wraps the coordinate into cells of 1/scaling and maps each cell onto [0, 0.5). With
		// scaling 4, x = 0.30 gives mod 0.05, times 4 is 0.2, halved 0.1. Gray above 0.75 reads
		// the base quarter, above 0.50 adds (0.5, 0), above 0.25 adds (0, 0.5), and anything lower
		// adds (0.5, 0.5).
		return
			"precision highp float;\n" + 			
			"uniform sampler2D u_Texture0;\n"+
			"uniform sampler2D u_Texture1;\n"+
			"uniform sampler2D u_Texture2;\n"+
			"varying vec2 v_TexCoord;\n"+
			"const float scaling =" + scaling + ";\n"+
			"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"+
			"void main()\n" +
			"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n"+
					"if(gray > 0.75)\n"+
			        "color= texture2D(u_Texture1, modi).rgb;\n" +
					"else if (gray > 0.50)\n"+
			        "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
					"else if (gray > 0.25)\n"+
			        "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
					"else\n"+
					"color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
				"gl_FragColor = vec4(color, 1.0);\n" +							
			"}\n";
	}
	

}
