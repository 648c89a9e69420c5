/*
 * Turns each pixel's colour toward its luminance grey, adds a brightness offset to the colour
 * channels and then scales contrast around mid-grey 0.5, all in one fragment pass. J and K convert
 * between a slider-scale number and the internal uniform values, while the plain setters write raw
 * uniform values. initShaderHandles resolves the three uniform locations from the linked program,
 * and passShaderValues uploads the current fields on every pass, so a change made through K or a
 * setter shows on the next render.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Adjusts the brightness and contrast of the image.
 *
 */
public class BrightnessContrastFilter2 extends BasicFilter {

	private static final String UNIFORM_BRIGHTNESS = "u_Brightness",
	UNIFORM_CONTRAST = "u_Contrast", UNIFORM_SATURATION = "u_Saturation";
    /**
     * The defaults leave the image unchanged: a brightness offset of 0, and a contrast and
     * saturation of 1. At a saturation of exactly 1.0 the shader skips the grey mix entirely.
     */
    private float brightness = 0f, contrast = 1.0f, saturation = 1.0f;
    private int brightnessLocation, contrastLocation, saturationLocation;
    
    @Override
    public float J(String key) {
    	// This is the inverse of K, giving back slider units. For example, brightness 0 gives (0 +
    	// 0.3) / 0.06 = 5, contrast 1 gives 0.5 / 0.15 ≈ 3.33 and saturation 1 gives 10.
    	// Unrecognised keys return 0.
    	if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
    	{
    		return (brightness + 0.3f) / 0.06f;
    	}
    	else if(key.equals(FilterOptionBase.KEY_SATURATION))
    	{
    		return (saturation) / 0.1f;
    	}
    	else if(key.equals(FilterOptionBase.KEY_CONTRAST))
    	{
    		return (contrast - 0.5f) / 0.15f;
    	}
        return 0;
	}

	@Override
	public void K(String key, float value) {
		 // The slider maps linearly to the uniforms. For brightness, value 5 gives 0.0 and value
		 // 10 gives +0.3. For saturation, value 10 gives 1.0 (unchanged) and value 0 gives full
		 // grey. For contrast, value 0 gives 0.5 and value 10 gives 2.0.
		 if(key.equals(FilterOptionBase.KEY_BRIGHTNESS))
		 {
		 	float bright = 0.06f * value;
		 	bright = bright - 0.3f;
		 	brightness = bright;
		 }
		 if(key.equals(FilterOptionBase.KEY_SATURATION))
		 {
			 float sat = 0.1f * value;
		 	saturation = sat;
		 }
		 if(key.equals(FilterOptionBase.KEY_CONTRAST))
		 {
			 float contr = 0.15f * value;
             contr = contr + 0.5f;
            contrast = contr;
		 }
		
	}

	/**
	 * These setters take raw shader values and bypass the slider mapping used by K.
	 */
	public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
    
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
    

    @Override
    public String getFragmentShader() {
        // The shader applies saturation first, then brightness, then contrast. For example, a
        // channel of 0.7 with contrast 2.0 becomes (0.7 - 0.5) * 2 + 0.5 = 0.9.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform float "+UNIFORM_SATURATION+";\n" +
                "uniform float "+UNIFORM_CONTRAST+";\n" +
                "uniform float "+UNIFORM_BRIGHTNESS+";\n" +
                "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
                +"varying vec2 v_TexCoord;\n" +
                "void main(){\n" +
                "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
                "  if ("+UNIFORM_SATURATION+" != 1.0)\n" +
    	        "  {\n"+
    	        "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n"+
    	        "   vec3 greyScaleColor = vec3(luminance);\n"+
    	        "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, "+UNIFORM_SATURATION+"), lutColor.a);\n"+
    	        "  }\n" +
                "  vec4 br = vec4("+UNIFORM_BRIGHTNESS+", "+UNIFORM_BRIGHTNESS+", "+UNIFORM_BRIGHTNESS+", 1);\n" +
                "  lutColor = lutColor + br;\n" +
                "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * "+UNIFORM_CONTRAST+" + vec3(0.5)), lutColor.a);\n" +
                "}\n";
    }

    /**
     * These uniform names must match the ones written into the shader text in getFragmentShader().
     */
    @Override
    public void initShaderHandles() {
        super.initShaderHandles();
        // A location is only valid for the program it was queried from, so passShaderValues relies
        // on these having been resolved against the current programHandle.
        saturationLocation = GLES20.glGetUniformLocation(programHandle, UNIFORM_SATURATION);
        contrastLocation = GLES20.glGetUniformLocation(programHandle, UNIFORM_CONTRAST);
        brightnessLocation = GLES20.glGetUniformLocation(programHandle, UNIFORM_BRIGHTNESS);
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        // The fields are uploaded every pass, so the latest values reach the GPU without any dirty
        // tracking.
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }
}
