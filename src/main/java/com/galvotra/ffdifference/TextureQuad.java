/*
 * Draws a textured quad from a caller-supplied vertex array, uploading a Bitmap into a texture on
 * a chosen texture unit when constructed. Zoom and pan work by moving the window of texture
 * coordinates that is sampled. zoom and pan change minX/maxX/minY/maxY, then updateTexCoords
 * shifts that window back into [0,1] and rewrites texCoordBuffer. drawWithAlpha passes that buffer
 * to the shader along with the vertex positions, MVP matrix, texture unit and alpha. The
 * constructor reads attribute and uniform locations from ShaderHelper.program, so that program
 * must already be linked and a GL context current.
 */
package com.galvotra.ffdifference;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class TextureQuad {
	private final FloatBuffer vertexBuffer;
	private final ShortBuffer indexBuffer;
	public FloatBuffer texCoordBuffer;
		
	/**
	 * Three floats per vertex at 4 bytes each.
	 */
	private final int vertexStride = 3 * 4;
	
	/**
	 * This array is static and each constructor replaces it with its own argument, so it holds the
	 * last quad's vertices; every instance keeps its own copy in vertexBuffer.
	 */
	static float vertices[] = {
        -0.5f,  0.5f, 0.0f,   // top left
        -0.5f, -0.5f, 0.0f,   // bottom left
         0.5f, -0.5f, 0.0f,   // bottom right
         0.5f,  0.5f, 0.0f }; // top right	
	
	float color[] = { 0.2f, 0.70980394f, 0.8980392f, 1.0f };
	/**
	 * Two triangles that share vertices 0 and 2 make up the quad.
	 */
	private final short indices[] = { 0, 1, 2, 0, 2, 3 }; // order to draw vertices
	
	/**
	 * Indexed by textureUnit, so only values 0 to 10 are valid.
	 */
	private static final int textureUnits[] = { GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2, GLES20.GL_TEXTURE3,
												GLES20.GL_TEXTURE4, GLES20.GL_TEXTURE5, GLES20.GL_TEXTURE6, GLES20.GL_TEXTURE7,
												GLES20.GL_TEXTURE8, GLES20.GL_TEXTURE9, GLES20.GL_TEXTURE10 };
	private int textureUnit;
	private float minX, minY, maxX, maxY;
	private float texCoords[];
	private ByteBuffer texCoordByteBuffer;

	private int vPositionLocation;
	private int texCoordLocation;
	private int textureLocation;
	private int alphaLocation;
	private int mvpMatrixLocation;
	
	public TextureQuad(float[] vertices, Bitmap bitmap, int textureUnit) {
		this.textureUnit = textureUnit;
		
		TextureQuad.vertices = vertices;
		
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(TextureQuad.vertices.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(TextureQuad.vertices);
		vertexBuffer.position(0);
		
		ByteBuffer indexByteBuffer = ByteBuffer.allocateDirect(indices.length * 2);
		indexByteBuffer.order(ByteOrder.nativeOrder());
		indexBuffer = indexByteBuffer.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		
		minX = 0f; maxX = 1f; minY = 0f; maxY = 1f;
		
		texCoords = new float []{
				minX, minY,
				minX, maxY,
				maxX, maxY,
				maxX, minY
			};
		// Allocated once and reused by every updateTexCoords call.
		texCoordByteBuffer = ByteBuffer.allocateDirect(texCoords.length * 4);
		texCoordByteBuffer.order(ByteOrder.nativeOrder());
		
		updateTexCoords();
		
		// Create new texture handle
		int textureHandle[] = new int[1];
		GLES20.glGenTextures(1, textureHandle, 0);

		// The unit is made active before binding, so the texture is attached to that unit, which
		// drawWithAlpha later gives to the sampler.
		GLES20.glActiveTexture(textureUnits[this.textureUnit]);

		// Bind the generated handle
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);

		// Set wrapping and filtering
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE ); 
		GLES20.glTexParameteri (GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE ); 
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
 
        // Load the bitmap into the bound texture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        
        // Shader handles
        vPositionLocation = GLES20.glGetAttribLocation(ShaderHelper.program, "vPosition");
        texCoordLocation = GLES20.glGetAttribLocation(ShaderHelper.program, "a_texCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(ShaderHelper.program, "uMVPMatrix");
        textureLocation = GLES20.glGetUniformLocation(ShaderHelper.program, "s_texture");
        alphaLocation = GLES20.glGetUniformLocation(ShaderHelper.program, "vAlfa");
	}
	
	/**
	 * Out-of-range edges are shifted back rather than clipped, which keeps the width. For example,
	 * minX -0.1 and maxX 0.8 become 0 and 0.9.
	 */
	private void updateTexCoords() {
		// Adjust boundaries if needed
		// X
		if(minX < 0f) {
			maxX -= minX;
			minX = 0f;
		}
		if(maxX > 1f) {
			minX -= maxX - 1f;
			maxX = 1f;
		}
		
		// Y
		if(minY < 0f) {
			maxY -= minY;
			minY = 0f;
		}
		if(maxY > 1f) {
			minY -= maxY - 1f;
			maxY = 1f;
		}
		
		// Update texture coordinates
		texCoords = new float []{
				minX, minY,
				minX, maxY,
				maxX, maxY,
				maxX, minY
			};
		
		// clear resets the position, so the float view starts at byte 0 again.
		texCoordByteBuffer.clear();
		texCoordBuffer = texCoordByteBuffer.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		texCoordBuffer.position(0);
	}
	
	public final float getWidth() {
		return maxX - minX;
	}

	/**
	 * The window grows by percent/1000 on each side. For example, percent -50 on a full window
	 * gives adjust -0.05, so minX goes to 0.05 and maxX to 0.95. Only the X width is checked, yet
	 * Y changes by the same amount.
	 */
	public final void zoom(float percent) {
		float adjust = percent / 1000f;
		
		if(percent > 0f) {
			// Growing to a width of 1 or more resets both axes to the full texture.
			if((maxX - minX + adjust + adjust) < 1f) {
				minX -= adjust;
				maxX += adjust;
				
				minY -= adjust;
				maxY += adjust;
			} else {
				minX = 0f;
				maxX = 1f;
				
				minY = 0f;
				maxY = 1f;
			}
		}
		
		// Shrinking stops once the resulting width would no longer exceed 0.4.
		if(percent < 0f && (maxX - minX + adjust + adjust) > 0.4f) {
			minX -= adjust;
			maxX += adjust;
			
			minY -= adjust;
			maxY += adjust;
		}
		
		updateTexCoords();
	}
	
	/**
	 * Each axis moves by percent/1000 only if the leading edge stays strictly inside (0,1);
	 * otherwise that axis does not move.
	 */
	public final void pan(float xPercent, float yPercent) {
		float xAdjust = xPercent / 1000f;
		
		if((xPercent > 0f) & (maxX + xAdjust < 1f)) {
			minX += xAdjust;
			maxX += xAdjust;
		}
		
		if((xPercent < 0f) & (minX + xAdjust > 0f)) {
			minX += xAdjust;
			maxX += xAdjust;
		}
		
		float yAdjust = yPercent / 1000f;
		
		if((yPercent > 0f) & (maxY + yAdjust < 1f)) {
			minY += yAdjust;
			maxY += yAdjust;
		}
		
		if((yPercent < 0f) & (minY + yAdjust > 0f)) {
			minY += yAdjust;
			maxY += yAdjust;
		}
		
		updateTexCoords();
	}
	
	public final void draw(float mvpMatrix[]) {
		drawWithAlpha(mvpMatrix, 1.0f);
	}
	
    public final void drawWithAlpha(float mvpMatrix[], float alpha) {
    	GLES20.glEnableVertexAttribArray(vPositionLocation);
    	GLES20.glVertexAttribPointer(vPositionLocation, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
    	
    	GLES20.glEnableVertexAttribArray(texCoordLocation);
    	// A stride of 0 means the pairs are tightly packed.
    	GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    	
    	GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
    	// The sampler takes the unit index, not the GL_TEXTUREn constant.
    	GLES20.glUniform1i(textureLocation, textureUnit);
    	GLES20.glUniform1f(alphaLocation, alpha);
    	
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    	
		// The attributes are enabled only for this draw and turned off again afterwards.
		GLES20.glDisableVertexAttribArray(vPositionLocation);
		GLES20.glDisableVertexAttribArray(texCoordLocation);
    }
    
    public final float getMinX() {
    	return minX;
    }
    
    public final float getMinY() {
    	return minY;
   	}
    
    /**
     * Restores the whole texture as the sampled window.
     */
    public final void reset() {
    	minX = 0f; maxX = 1f; minY = 0f; maxY = 1f;
    	updateTexCoords();
    }
}
