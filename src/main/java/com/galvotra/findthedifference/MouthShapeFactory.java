/*
 * Holds two static GL handles and a helper that creates, sources and compiles a shader of the
 * given type, then returns its handle.
 */
package com.galvotra.findthedifference;

import android.opengl.GLES20;

public final class MouthShapeFactory
{
	public static int programHandle;
	public static int shaderHandle;
	
	public static int compileShader(int type, String shaderCode)
	{
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, shaderCode);
		GLES20.glCompileShader(shader);
		return shader;
	}
}
