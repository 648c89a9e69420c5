package com.lorrorex.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.lorrorex.photo.sketch.utils.BitmapCache;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * A single phase filter used internally. This filter uses a texture to specify a texture output,
 * picking a quadrant of the pattern texture by the luminance of the input.
 */
public class HalftoneFilter extends MultiInputFilter {
	private Bitmap patternBitmap;
	private int textureId;
	String tag;
	float scaling;
	/**
	 * Initializes the filter with a texture resource id.
	 * 
	 * @param context - the context used to extract the bitmap from the resources.
	 * @param textureRes - the resource ID of a jpg or png image.
	 * @param scale - how often the pattern repeats.
	 */
	public HalftoneFilter(Context context, int textureRes, int scale) {
		super(2);
		final BitmapFactory.Options o = new BitmapFactory.Options();
		// Decodes at the resource's own pixel size instead of scaling it for screen density.
		o.inScaled = false;
		
		//To conserve memory, the decoded texture is shared through BitmapCache.
		if ((patternBitmap = BitmapCache.getInstance().getCachedBitmap(textureRes)) == null) {
			patternBitmap = BitmapFactory.decodeResource(context.getResources(), textureRes, o);
			BitmapCache.getInstance().cacheBitmap(textureRes, patternBitmap);
		}
		// getFragmentShader() bakes this value into the shader as a constant.
		scaling=scale;

	}

	/**
	 * The parameter textureId shadows the field. this.textureId is the pattern texture; a bare
	 * textureId is the incoming image.
	 */
	@Override
	public void newTextureReady(int textureId, GLTextureOutputRenderer previousFilter, boolean updateTexture) {
		
		if (filterLocations.size() < 2 || !previousFilter.equals(filterLocations.get(0))) {
			clearRegisteredFilterLocations();
			registerFilterLocation(previousFilter, 0);
			registerFilterLocation(this, 1);
		}
		// Loaded on the first newTextureReady() call rather than in the constructor. 0 means not loaded, and destroy()
		// resets it so that a later newTextureReady() loads it again.
		if(this.textureId==0)
			this.textureId= ImageHelper.bitmapToTexture(patternBitmap);
		// The pattern is passed first, with this as its source, and then the incoming texture from
		// previousFilter.
		super.newTextureReady(this.textureId, this, updateTexture);
		super.newTextureReady(textureId, previousFilter, updateTexture);
		
	}
	
	@Override
	public void destroy() {
		super.destroy();
		// Only a loaded texture is deleted, and the id is zeroed so it is neither deleted twice
		// nor reused.
		if(textureId != 0) {
			final int[] textures = new int[1];
			textures[0] = textureId;
			GLES20.glDeleteTextures(1, textures, 0);
			textureId = 0;

		}
	}

	@Override
	public String getFragmentShader() {

		StringBuilder shader = new StringBuilder();
			// scaling is spliced in as a float literal, so scale 2 gives "2.0". modi stays within
			// [0, 0.5). For example, x = 0.7 with scaling 2 gives mod 0.2, times 2/2, so 0.2. Each
			// offset therefore samples one quadrant of the pattern: luminance above 0.75 uses
			// offset (0,0), and 0.18 or below uses (0.5,0.5).
			shader.append(
					"precision mediump float;\n" +
							"uniform sampler2D u_Texture0;\n" +
							"uniform sampler2D u_Texture1;\n" +
							"uniform sampler2D u_Texture2;\n" +
							"varying vec2 v_TexCoord;\n" +
							"const float scaling ="+scaling+";\n" +
							"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
							"void main()\n" +
							"{\n" +
							"vec3 color;\n" +
							"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
							"float gray = dot(sample4, W);\n" +
							"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
							"if(gray > 0.75)\n" +
							"color= texture2D(u_Texture1, modi).rgb;\n" +
							"else if (gray > 0.50)\n" +
							"color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
							"else if (gray > 0.18)\n" +
							"color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
							"else\n" +
							"color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
							"gl_FragColor = vec4(color, 1.0);\n" +
							"}\n");

		return shader.toString();
	}


}
