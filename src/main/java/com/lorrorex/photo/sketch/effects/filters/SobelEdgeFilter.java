/*
 * Replaces b0_2's fragment shader with a Sobel edge detector over the 3x3 neighbourhood. The
 * neighbour offsets come from u_TexelWidth and u_TexelHeight, and the shader turns the gradient
 * size into dark lines on a white background.
 */
package com.lorrorex.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.processing.b0_2;

public class SobelEdgeFilter extends b0_2 {
	
	@Override
	public String getFragmentShader() {
        // Only the red channel of each neighbour is sampled, so for colour input only red
        // contributes to edges. h weighs the bottom row against the top row and v the right column
        // against the left, each with a centre weight of 2. The magnitude mg is then banded. Above
        // 0.4 it becomes 0.9, for an output of 0.1 (near-black). Below 0.2 it becomes 0, for
        // white. In between it is doubled; for example, 0.3 becomes 0.6 for an output of 0.4.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform float u_TexelWidth;\n" +
                "uniform float u_TexelHeight;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "float dx = 1./720.;\n"+
                "float dy = 1./720.;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n"+
                "   vec2 up = vec2(0.0, u_TexelHeight);\n" +
                "   vec2 right = vec2(u_TexelWidth, 0.0);\n" +
                "   float bottomLeftIntensity = texture2D(u_Texture0, v_TexCoord - up - right).r;\n" +
                "   float topRightIntensity = texture2D(u_Texture0, v_TexCoord + up + right).r;\n" +
                "   float topLeftIntensity = texture2D(u_Texture0, v_TexCoord + up - right).r;\n" +
                "   float bottomRightIntensity = texture2D(u_Texture0, v_TexCoord - up + right).r;\n" +
                "   float leftIntensity = texture2D(u_Texture0, v_TexCoord - right).r;\n" +
                "   float rightIntensity = texture2D(u_Texture0, v_TexCoord + right).r;\n" +
                "   float bottomIntensity = texture2D(u_Texture0, v_TexCoord - up).r;\n" +
                "   float topIntensity = texture2D(u_Texture0, v_TexCoord + up).r;\n" +
                "   float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n" +
                "   float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n" +
                "   float mg = length(vec2(h, v));\n" +
                "   if (mg > 0.4)\n" +
                "       mg = 0.9;\n" +
                "   else if (mg < 0.2)\n" +
                "       mg = 0.0;\n" +
                "   else\n" +
                "       mg = 2.0*mg;" +
                "   float mag = 1.0 - mg;\n"+
                "   gl_FragColor = vec4(vec3(mag), 1.0);\n"+
                "}\n";
    }
	

}
