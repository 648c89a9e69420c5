package com.galvotra.ffdifference;

import android.opengl.GLES20;

public final class ShaderHelper {
	public static int shaderHandle, program;
	
	/**
	 * Needs a current GL context. The handle comes back whether or not compilation succeeded.
	 */
	public static int compileShader(int type, String shaderCode){
    	// Create a vertex shader type (GLES20.GL_VERTEX_SHADER)
    	// or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
    	int shader = GLES20.glCreateShader(type);

    	// Add the source code to the shader and compile it
    	GLES20.glShaderSource(shader, shaderCode);
    	GLES20.glCompileShader(shader);
    	
    	return shader;
	}
}
