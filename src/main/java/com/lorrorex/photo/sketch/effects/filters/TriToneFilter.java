package com.lorrorex.photo.sketch.effects.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Tri-tone sketch effect, maps light, medium and dark luminance ranges to different colours
 */
public class TriToneFilter extends BasicFilter{

	/**
	 * Colours are held in 0–255 units, and the shader divides each channel by 255.
	 */
	private float[] lightColour;
	private float[] mediumColour;
	private float[] darkColour;
	private int lightLocation;
	private int mediumLocation;
	private int darkLocation;
	private static final String LIGHT_COLOUR_NAME = "u_LightColour";
	private static final String MEDIUM_COLOUR_NAME = "u_MediumColour";
	private static final String DARK_COLOUR_NAME = "u_DarkColour";
	
	/**
	 * The default light colour is white; medium and dark get fixed RGB triples in 0–255 units.
	 */
	public TriToneFilter() {
		lightColour = new float[3];
		lightColour[0] = 255f;
		lightColour[1] = 255f;
		lightColour[2] = 255f;
		
		mediumColour = new float[3];
		mediumColour[0] = 215f;
		mediumColour[1] = 26f;
		mediumColour[2] = 33f;
		
		darkColour = new float[3];
		darkColour[0] = 1f;
		darkColour[1] = 48f;
		darkColour[2] = 76f;
	}
		/**
		 * Creates a filter using the specified colours.
		 */
	public TriToneFilter(float[] lightColours, float[] mediumColours, float[] darkColours) {
		lightColour = lightColours;
		mediumColour = mediumColours;
		darkColour = darkColours;
	}
	
	/**
	 * Returns the live array, so changing it alters what passShaderValues() uploads.
	 */
	public float[] getDarkColour() {
		return darkColour;
	}
	public float[] getLightColour() {
		return lightColour;
	}
	public float[] getMediumColour() {
		return mediumColour;
	}
	/**
	 * Channels are in 0–255. They are stored as floats and uploaded on the next passShaderValues().
	 */
	public void setDarkColour(int red, int green, int blue) {
		darkColour[0] = red;
		darkColour[1] = green;
		darkColour[2] = blue;
	}
	public void setLightColour(int red, int green, int blue) {
		lightColour[0] = red;
		lightColour[1] = green;
		lightColour[2] = blue;
	}
	public void setMediumColour(int red, int green, int blue) {
		mediumColour[0] = red;
		mediumColour[1] = green;
		mediumColour[2] = blue;
	}
	@Override
	public String getFragmentShader() {
		StringBuilder shader = new StringBuilder();
		shader.append("precision mediump float;\n");
		shader.append("uniform sampler2D u_Texture0;\n");
		shader.append("varying vec2 v_TexCoord;\n");
		shader.append(
				"uniform vec3 u_LightColour;\n" +
				"uniform vec3 u_MediumColour;\n" +
				"uniform vec3 u_DarkColour;\n");
		shader.append("vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n");
		shader.append("void main(){\n");
		shader.append("   vec3 color = texture2D(u_Texture0,v_TexCoord).rgb;\n");
		// Luminance below 0.25 maps to dark, 0.25 up to 0.4 to medium, and 0.4 and above to light.
		// For example, pure red gives 0.2125 (dark) and pure green gives 0.7154 (light).
		shader.append(
				"   float gray = dot(color, luminanceWeighting);\n" +
				"   vec3 light = u_LightColour;\n" +
				"   vec3 medium = u_MediumColour;\n" +
				"   vec3 dark = u_DarkColour;\n" +
				"if(gray < 0.25)\n" +
				"color = vec3(dark[0]/255., dark[1]/255., dark[2]/255.);\n" +
				"else if(gray >= 0.25 && gray < 0.4)\n" +
				"color = vec3(medium[0]/255., medium[1]/255., medium[2]/255.);\n" +
				"else \n" + 
				"color = vec3(light[0]/255., light[1]/255., light[2]/255.);\n" +
				"gl_FragColor = vec4(color, 1.0);\n");
		shader.append("}\n");
		return shader.toString();
	}
	
	
	@Override
	public void initShaderHandles() {
		super.initShaderHandles();
		// These names must match the uniforms declared in getFragmentShader(). A name with no match yields
		// location -1, and glUniform3f on -1 does nothing.
		lightLocation = GLES20.glGetUniformLocation(programHandle, LIGHT_COLOUR_NAME);
		mediumLocation = GLES20.glGetUniformLocation(programHandle, MEDIUM_COLOUR_NAME);
		darkLocation = GLES20.glGetUniformLocation(programHandle, DARK_COLOUR_NAME);
	}
	@Override
	public void passShaderValues() {
		// The colours are re-sent from the arrays on every passShaderValues() call, so the setters need no GL
		// call of their own.
		super.passShaderValues();
		GLES20.glUniform3f(lightLocation, lightColour[0], lightColour[1], lightColour[2]);
		GLES20.glUniform3f(mediumLocation, mediumColour[0], mediumColour[1], mediumColour[2]);
		GLES20.glUniform3f(darkLocation, darkColour[0], darkColour[1], darkColour[2]);
	}
	
	
}
