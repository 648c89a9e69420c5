package com.galvotra.findthedifference;

import android.opengl.GLES20;

public final class MouthShapeFactory
{
	public static int programHandle;
	public static int shaderHandle;
	
	/**
	 * Needs a current GL context. Returns the handle without querying compile status; GL gives 0
	 * when creation fails.
	 */
	public static int compileShader(int paramInt, String paramString)
	{
		int i = GLES20.glCreateShader(paramInt);
		GLES20.glShaderSource(i, paramString);
		GLES20.glCompileShader(i);
		return i;
	}
}
