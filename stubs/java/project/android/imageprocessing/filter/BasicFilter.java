// Stand-in for the library's basic filter. No GL: a texture that arrives is handed on unchanged; the shader hooks
// (getFragmentShader, initShaderHandles, passShaderValues, destroy) are kept for the subclasses and never run;
// parameters set through K are kept.
package project.android.imageprocessing.filter;

import java.util.HashMap;
import java.util.Map;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BasicFilter extends GLTextureOutputRenderer {

    /** The shader program handle (none without GL). */
    protected int programHandle;

    private final Map<String, Float> parameters = new HashMap<>();

    /** Reads a parameter set through K (0 when never set). */
    public float J(String key) {
        Float value = parameters.get(key);
        return value == null ? 0f : value;
    }

    /** Sets a parameter. */
    public void K(String key, float value) {
        parameters.put(key, value);
    }

    /** A texture from source is ready. */
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        passOn(textureId, newData);
    }

    /** The fragment shader (pass-through). */
    public String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   gl_FragColor = texture2D(u_Texture0,v_TexCoord);\n"
                + "}\n";
    }

    /** Looks up the shader handles. */
    public void initShaderHandles() {
    }

    /** Passes the shader values. */
    public void passShaderValues() {
    }

    /** Releases the filter. */
    public void destroy() {
    }
}
