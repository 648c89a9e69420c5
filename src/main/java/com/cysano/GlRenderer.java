/*
 * Implements the GraphicsContext drawing interface over OpenGL ES 1.x through EGL10, keeping every
 * handle and scratch buffer in static fields shared by all instances. initialize sets up the
 * display, a config and a context, and surfaceCreated makes a window surface current, sets
 * fixed-function state and a y-down orthographic projection, and then sets active. Most draw and
 * transform methods return early unless active is set, and they issue calls through the static
 * gl10 handle. present swaps buffers, surfaceDestroyed releases only the surface, and reset ends
 * the context and display so the next surfaceCreated runs initialize again. Texture factories fill
 * in a GlSprite's size and half-size before calling createLayer.
 */
package com.cysano;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import app.util.BufferUtils;
import app.util.ColorUtils;
import app.util.MathUtils;

public final class GlRenderer extends GraphicsContext {
	/**
	 * Set as the last step of surfaceCreated and cleared by destroySurface and reset, so guarded
	 * calls reach GL only while a surface is current.
	 */
	protected static boolean active;
	protected static int clearColor;
	/**
	 * One-element out-array reused by getConfigAttrib for every attribute query; each value is
	 * read straight after the query that writes it.
	 */
	private static int[] attribValue;
	protected static boolean clearBeforeSwap;
	protected static EGL10 egl;
	protected static EGLConfig eglConfig;
	protected static EGLContext eglContext;
	protected static EGLDisplay eglDisplay;
	protected static EGLSurface eglSurface;
	protected static GL gl;
	protected static GL10 gl10;
	protected static GL11 gl11;
	protected static ColorUtils.Color2 color;
	/**
	 * Last texture name passed to bindTexture, so a repeated bind of the same name issues no GL
	 * call; initialize resets it to 0.
	 */
	protected static int boundTexture;
	/**
	 * Twelve-int scratch for solid-color draws, refilled by drawColor, fillRect and drawLine
	 * before each glVertexPointer call.
	 */
	protected static IntBuffer vertexBuffer;
	protected static int screenWidth;
	protected static int screenHeight;
	protected static ScreenBuffer screenBuffer;
	protected static int fillValue;
	protected static int pixelCount;
	protected static IntBuffer pixels;
	protected static final int QUAD_VERTEX_COUNT = 4;
	/**
	 * With SRC_ALPHA as the source factor, blending gives src*alpha + dst*(1-alpha), so a fragment
	 * with alpha 0.25 keeps 75% of what is already drawn.
	 */
	protected static final int BLEND_DST_FACTOR = GL10.GL_ONE_MINUS_SRC_ALPHA;
	protected static final int BLEND_SRC_FACTOR = GL10.GL_SRC_ALPHA;
	/**
	 * Cleared by reset so that surfaceCreated knows to rebuild the EGL display, config and
	 * context.
	 */
	protected static boolean initialized;
	protected static IntBuffer spareBuffer;
	/** Scratch quad for the sprites' draw calls, refilled on every use. */
	protected static IntBuffer quadScratch = BufferUtils.createIntBuffer(8);
	/** Largest texture width and height: the shared atlas page size. */
	protected static int maxWidth;
	protected static int maxHeight;
	static {
		// Sizes are read once when the class loads, so pixelCount for a 480x320 screen is 153600
		// and pixels gets that many ints.
		GlRenderer.screenWidth = GameEngine.getParameters().getScreenWidth();
		GlRenderer.screenHeight = GameEngine.getParameters().getScreenHeight();
		GlRenderer.maxWidth = GameEngine.getParameters().getMaxWidth();
		GlRenderer.maxHeight = GameEngine.getParameters().getMaxHeight();
		GlRenderer.screenBuffer = new ScreenBuffer(GlRenderer.screenWidth, GlRenderer.screenHeight);
		GlRenderer.fillValue = 0;
		GlRenderer.pixelCount = GlRenderer.screenWidth * GlRenderer.screenHeight;
		GlRenderer.pixels = IntBuffer.allocate(GlRenderer.pixelCount);
		// The fill loop runs only for a nonzero fill value, because IntBuffer.allocate already
		// yields zeros; position is reset to 0 afterwards for readers of the buffer.
		if (GlRenderer.fillValue != 0) {
			GlRenderer.pixels.position(0);
			for (int i2 = 0; i2 < GlRenderer.pixelCount; ++i2) {
				GlRenderer.pixels.put(GlRenderer.fillValue);
			}
			GlRenderer.pixels.position(0);
		}
		GlRenderer.attribValue = new int[1];
	}
	
	public static void bindTexture(final int n) {
		// A repeat bind of the cached name is skipped; when there is no GL yet, only the cache is
		// updated.
		if (GlRenderer.boundTexture != n) {
			GlRenderer.boundTexture = n;
			if (GlRenderer.gl10 != null) {
				GlRenderer.gl10.glBindTexture(GL10.GL_TEXTURE_2D, n);
			}
		}
	}
	
	public static int createTexture() {
		// Returns texture name 0 when no context has been made current.
		if (GlRenderer.gl10 == null) {
			return 0;
		}
		final int[] array = new int[1];
		GlRenderer.gl10.glGenTextures(1, array, 0);
		return array[0];
	}
	
	protected static void deleteTexture(final int n) {
		if (GlRenderer.gl10 != null) {
			GlRenderer.gl10.glDeleteTextures(1, new int[] { n }, 0);
		}
	}
	
	/**
	 * Not guarded by active and uses gl10 directly, so it must run only while a surface is
	 * current; the screen buffer draws with the given color after the color buffer is cleared.
	 */
	public static void clearScreen(final int n) {
		GlRenderer.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		GlRenderer.screenBuffer.draw(GlRenderer.gl10, n);
	}
	
	private static EGLConfig chooseEglConfig(final EGL10 egl10, final EGLDisplay eglDisplay,
			final EGLConfig[] array) {
		// Tries four configs in a fixed order (565 then 888, first requiring EGL_NATIVE_RENDERABLE
		// to be 0, then without that test), and the first match wins; pixelFormat is set to 1 on
		// every success.
		EGLConfig array2 = findConfig(egl10, eglDisplay, array, 5, 6, 5, 0, true);
		if (array2 != null) {
			GameEngine.pixelFormat = 1;
			return array2;
		}
		array2 = findConfig(egl10, eglDisplay, array, 8, 8, 8, 0, true);
		if (array2 != null) {
			GameEngine.pixelFormat = 1;
			return array2;
		}
		array2 = findConfig(egl10, eglDisplay, array, 5, 6, 5, 0, false);
		if (array2 != null) {
			GameEngine.pixelFormat = 1;
			return array2;
		}
		array2 = findConfig(egl10, eglDisplay, array, 8, 8, 8, 0, false);
		if (array2 != null) {
			GameEngine.pixelFormat = 1;
			return array2;
		}
		return null;
	}
	
	private static EGLConfig findConfig(final EGL10 egl10, final EGLDisplay eglDisplay, final EGLConfig[] array,
			final int red, final int green, final int blue, final int alpha, final boolean b) {
		// Linear scan that returns the first config in the driver's order whose attributes all
		// match, or null.
		for (int length = array.length, i = 0; i < length; ++i) {
			if (matchConfig(egl10, eglDisplay, array[i], red, green, blue, alpha, b)) {
				return array[i];
			}
		}
		return null;
	}
	
	private static int getConfigAttrib(final EGL10 egl10, final EGLDisplay eglDisplay,
			final EGLConfig eglConfig, final int attribute, final int defaultValue) {
		// Falls back to defaultValue when the query fails, which in matchConfig is 0.
		if (egl10.eglGetConfigAttrib(eglDisplay, eglConfig, attribute, GlRenderer.attribValue)) {
			return GlRenderer.attribValue[0];
		}
		return defaultValue;
	}
	
	public static int getScreenHeight() {
		return GlRenderer.screenHeight;
	}
	
	public static int getScreenWidth() {
		return GlRenderer.screenWidth;
	}
	
	private static boolean matchConfig(final EGL10 egl10, final EGLDisplay eglDisplay,
			final EGLConfig eglConfig, final int red, final int green, final int blue, final int alpha,
			final boolean b) {
		// When b is true a config must report EGL_NATIVE_RENDERABLE as 0; channel sizes must match
		// exactly, so a 5/6/5 request rejects an 8/8/8 config.
		return (!b || getConfigAttrib(egl10, eglDisplay, eglConfig, EGL10.EGL_NATIVE_RENDERABLE, 0) == 0)
				&& getConfigAttrib(egl10, eglDisplay, eglConfig, EGL10.EGL_RED_SIZE, 0) == red
				&& getConfigAttrib(egl10, eglDisplay, eglConfig, EGL10.EGL_GREEN_SIZE, 0) == green
				&& getConfigAttrib(egl10, eglDisplay, eglConfig, EGL10.EGL_BLUE_SIZE, 0) == blue
				&& getConfigAttrib(egl10, eglDisplay, eglConfig, EGL10.EGL_ALPHA_SIZE, 0) == alpha;
	}
	
	/**
	 * Returns the OpenGL implementation used by the rendering engine.
	 *
	 * @return the GL instance
	 */
	public static GL getGL() {
		return GlRenderer.gl;
	}
	
	/**
	 * Returns the OpenGL ES 1.0 implementation used by the rendering engine.
	 *
	 * @return a GL10 instance
	 */
	public static GL10 getGL10() {
		return GlRenderer.gl10;
	}
	
	/**
	 * Returns the OpenGL ES 1.1 implementation used by the rendering engine.
	 *
	 * @return a GL11 instance
	 */
	public static GL11 getGL11() {
		return GlRenderer.gl11;
	}
	
	/**
	 * Returns the OpenGL ES 1.1 extension implementation used by the rendering engine.
	 *
	 * @return a GL11Ext instance
	 */
	public static GL11Ext getGL11Ext() {
		// Casts the same GL object, so it throws ClassCastException if that object does not
		// implement GL11Ext.
		return (GL11Ext) GlRenderer.gl;
	}
	
	@Override
	public void scale(final float scaleX, final float scaleY) {
		if (GlRenderer.active) {
			// Selects MODELVIEW first because surfaceChanged leaves PROJECTION selected, and the
			// scale would otherwise change the projection.
			GlRenderer.gl10.glMatrixMode(GL10.GL_MODELVIEW);
			GlRenderer.gl10.glScalef(scaleX, scaleY, 1.0f);
		}
	}
	
	@Override
	public void translate(final float dx, final float dy) {
		if (GlRenderer.active) {
			GlRenderer.gl10.glMatrixMode(GL10.GL_MODELVIEW);
			GlRenderer.gl10.glTranslatef(dx, dy, 0.0f);
		}
	}

	@Override
	public void releaseScreenBuffer() {
		if (GlRenderer.screenBuffer != null) {
			GlRenderer.screenBuffer.release();
		}
	}

	@Override
	public void resetClip() {
		if (GlRenderer.active) {
			// Restores the scissor to the full surface and switches off the capability that
			// clipRect turns on, so the two calls pair up.
			GlRenderer.gl10.glScissor(0, 0, GameEngine.surfaceWidth, GameEngine.surfaceHeight);
			GlRenderer.gl10.glDisable(GL10.GL_SCISSOR_TEST);
		}
	}
	
	@Override
	public void clipRect(final int x, final int y, final int width, final int height) {
		if (GlRenderer.active) {
			// The scissor test stays on until resetClip turns it off.
			GlRenderer.gl10.glEnable(GL10.GL_SCISSOR_TEST);
			GlRenderer.gl10.glScissor(x, y, width, height);
		}
	}
	
	@Override
	public Texture createTexture(final int width, final int height) {
		final GlSprite sprite = new GlSprite();
		sprite.bitmap = null;
		sprite.width = width;
		sprite.height = height;
		// Odd sizes round down, so a width of 65 gives halfWidth 32.
		sprite.halfWidth = width >> 1;
		sprite.halfHeight = height >> 1;
		sprite.createLayer();
		return sprite;
	}

	@Override
	public Texture loadTexture(final String filename){
		try{
			final GlSprite sprite = new GlSprite();
			InputStream inputStream;
			inputStream = GameEngine.engineCallback.getContext().getAssets().open(filename);
			// A null result from decodeStream leads to an exception at getWidth, which the catch
			// wraps along with asset errors in a RuntimeException.
			sprite.bitmap = BitmapFactory.decodeStream(inputStream, null, GameEngine.getBitmapOptions());
			sprite.width = sprite.bitmap.getWidth();
			sprite.height = sprite.bitmap.getHeight();
			sprite.halfWidth = sprite.width >> 1;
			sprite.halfHeight = sprite.height >> 1;
			sprite.createLayer();
			return sprite;
		}catch(final Exception e){
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public Texture createTextureFromBitmap(final Bitmap bitmap){
		final GlSprite sprite = new GlSprite();
		sprite.bitmap = bitmap;
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		sprite.createLayer();
		return sprite;
	}
	
	@Override
	public Texture createTextureFromResource(final int id){
		final GlSprite sprite = new GlSprite();
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap(GameEngine.getBitmapOptions());
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		// Keeps the resource id in format so reloadTexture can decode the same frame again.
		sprite.format = id;
		sprite.createLayer();
		return sprite;
	}
	
	@Override
	public Texture createTextureFromAndroidResource(final int id){
		final GlSprite sprite = new GlSprite();
		final Resources resources = GameEngine.engineCallback.getContext().getResources();

		// Takes an Android resource id rather than a defaultResource id, and sets no format, so
		// reloadTexture cannot reload it from defaultResource.
		sprite.bitmap = BitmapFactory.decodeResource(resources, id, GameEngine.getBitmapOptions());
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		sprite.createLayer();
		return sprite;
	}
	
	@Override
	public TextBase createText() {
		return new CachedText();
	}

	@Override
	public Texture createTextureRegion(final int id) {
		final GlSprite sprite = new GlSprite();
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap(GameEngine.getBitmapOptions());
		sprite.width = sprite.bitmap.getWidth();
		final int width = sprite.width;
		sprite.halfWidth = width >> 1;
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfHeight = sprite.height >> 1;
		// Checked after decoding, so a 128x64 frame passes and a 100-pixel side throws before any
		// layer is made.
		if (!MathUtils.isPowerOfTwo(width)) {
			throw new RuntimeException("Layer width must be Power of 2");
		}
		if (!MathUtils.isPowerOfTwo(sprite.height)) {
			throw new RuntimeException("Layer height must be Power of 2");
		}
		sprite.format = id;
		// Marks the sprite as owning its layer before createLayer runs.
		sprite.ownsLayer = true;
		sprite.createLayer();
		return sprite;
	}

	@Override
	public void drawCircle(int x, int y, int radius, int color) {
		throw new RuntimeException("Not implemented");
	}

	@Override
	public void drawColor(int color) {
		if(!active)return ;
		// Fills the scratch buffer with a quad that covers the whole surface.
		BufferUtils.fillQuad(vertexBuffer,0,0,
				GameEngine.surfaceWidth,GameEngine.surfaceHeight);
		// Unpacks the ARGB int into the shared color object to get the four channels that
		// glColor4f takes.
		ColorUtils.unpackArgb(GlRenderer.color,color);
		GlRenderer.gl10.glColor4f(GlRenderer.color.red,GlRenderer.color.green,GlRenderer.color.blue,GlRenderer.color.alpha);
		// The capability and client array switched off for this untextured draw are switched back
		// on below, matching what surfaceCreated set up.
		GlRenderer.gl10.glDisable(GL10.GL_TEXTURE_2D);
		GlRenderer.gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glVertexPointer(2, GL10.GL_FIXED, 0, GlRenderer.vertexBuffer);
		GlRenderer.gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		GlRenderer.gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glEnable(GL10.GL_TEXTURE_2D);
		// Back to opaque white because the current color also tints textured draws, which would
		// otherwise take this color.
		GlRenderer.gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public void drawLine(int x1,int y1,int x2,int y2, int color) {
		if(!active)return ;
		// Writes two endpoints as four ints scaled by BufferUtils.SCALE for GL_FIXED, then rewinds
		// to 0, since the pointer call reads from the buffer's current position.
		GlRenderer.vertexBuffer.position(0);
		GlRenderer.vertexBuffer.put(x1*BufferUtils.SCALE);
		GlRenderer.vertexBuffer.put(y1*BufferUtils.SCALE);
		GlRenderer.vertexBuffer.put(x2*BufferUtils.SCALE);
		GlRenderer.vertexBuffer.put(y2*BufferUtils.SCALE);
		GlRenderer.vertexBuffer.position(0);
		ColorUtils.unpackArgb(GlRenderer.color,color);
		GlRenderer.gl10.glColor4f(GlRenderer.color.red,GlRenderer.color.green,GlRenderer.color.blue,GlRenderer.color.alpha);
		GlRenderer.gl10.glDisable(GL10.GL_TEXTURE_2D);
		GlRenderer.gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glVertexPointer(2, GL10.GL_FIXED, 0, GlRenderer.vertexBuffer);
		// Two vertices drawn as a line loop make a single segment between the endpoints.
		GlRenderer.gl10.glDrawArrays(GL10.GL_LINE_LOOP, 0, 2);
		GlRenderer.gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glEnable(GL10.GL_TEXTURE_2D);
		GlRenderer.gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	public void fillRect(int x, int y, int width, int height, int color) {
		if(!active)return ;
		BufferUtils.fillQuad(vertexBuffer,x,y,width,height);
		ColorUtils.unpackArgb(GlRenderer.color,color);
		GlRenderer.gl10.glColor4f(GlRenderer.color.red,GlRenderer.color.green,GlRenderer.color.blue,GlRenderer.color.alpha);
		GlRenderer.gl10.glDisable(GL10.GL_TEXTURE_2D);
		GlRenderer.gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glVertexPointer(2, GL10.GL_FIXED, 0, GlRenderer.vertexBuffer);
		GlRenderer.gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		GlRenderer.gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		GlRenderer.gl10.glEnable(GL10.GL_TEXTURE_2D);
		GlRenderer.gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	public void drawPolygon(final Texture texture, final PolygonTriangulator p) {
		// Returns with nothing drawn for a null texture or fewer than three points.
		if(texture==null)return;
		if (p.points == null || p.points.size() < 3) {
			return;
		}
		final GlSprite sprite = (GlSprite) texture;
		// Unloads and uploads the sprite's bitmap again before binding its atlas on each call.
		sprite.unload();
		sprite.uploadBitmap();
		final IntBuffer vertices = BufferUtils.createIntBuffer(6);
		final IntBuffer uvs = BufferUtils.createIntBuffer(6);
		sprite.layer.atlas.bind();
		// Both pointers are set once before the loop, since every triangle rewrites the same two
		// buffers in place.
		GlRenderer.gl10.glVertexPointer(2, GL10.GL_FIXED, 0, vertices);
		GlRenderer.gl10.glTexCoordPointer(2, GL10.GL_FIXED, 0, uvs);
		if (!p.dirty) {
			p.triangulate();
		}
		PolygonTriangulator.Triangle t;
		for (int i = 0, n = p.triangles.size(); i < n; i++) {
			t = p.triangles.get(i);
			vertices.position(0);
			// Each triangle's three points are written as six fixed-point ints, then rewound
			// before the draw.
			vertices.put((int) (t.a.x * BufferUtils.SCALE));
			vertices.put((int) (t.a.y * BufferUtils.SCALE));
			vertices.put((int) (t.b.x * BufferUtils.SCALE));
			vertices.put((int) (t.b.y * BufferUtils.SCALE));
			vertices.put((int) (t.c.x * BufferUtils.SCALE));
			vertices.put((int) (t.c.y * BufferUtils.SCALE));
			vertices.position(0);
			uvs.position(0);
			uvs.put((int) (t.a.x * 1024.2344f));
			uvs.put((int) (t.a.y * 1024.2344f));
			uvs.put((int) (t.b.x * 1024.2344f));
			uvs.put((int) (t.b.y * 1024.2344f));
			uvs.put((int) (t.c.x * 1024.2344f));
			uvs.put((int) (t.c.y * 1024.2344f));
			uvs.position(0);
			// Three vertices in a triangle strip form exactly one triangle.
			GlRenderer.gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
		}
	}
	
	@Override
	public void present() {
		if(!active)return ;
		// When the flag is set, clearScreen runs with clearColor just before the swap.
		if (GlRenderer.clearBeforeSwap) {
			clearScreen(GlRenderer.clearColor);
		}
		GlRenderer.egl.eglSwapBuffers(GlRenderer.eglDisplay, GlRenderer.eglSurface);
		// An EGL error of 12302 after the swap is raised as a lost context.
		if (GlRenderer.egl.eglGetError() == 12302) {
			throw new RuntimeException("EGL_CONTEXT_LOST");
		}
	}
	
	@Override
	public void resetTransform() {
		// Not guarded by active; it replaces the model-view matrix with identity and undoes scale,
		// translate and rotate.
		GlRenderer.gl10.glMatrixMode(GL10.GL_MODELVIEW);
		GlRenderer.gl10.glLoadIdentity();
	}
	
	@Override
	public void initialize() {
		// Creates only the display, config and context; surfaceCreated creates the window surface.
		GlRenderer.egl = (EGL10) EGLContext.getEGL();
		if (GlRenderer.egl == null) {
			throw new RuntimeException("[GL] Null EGL Object");
		}
		GlRenderer.eglDisplay = GlRenderer.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		if (GlRenderer.eglDisplay == null) {
			throw new RuntimeException("[GL] Null Display Object");
		}
		// The two-int array receives the EGL major and minor version, which are not used.
		if (!GlRenderer.egl.eglInitialize(GlRenderer.eglDisplay, new int[2])) {
			throw new RuntimeException("[GL] Initialize");
		}
		final int[] array = {0};
		// First call only counts configs into array[0]; the second call fills an array of exactly
		// that size.
		GlRenderer.egl.eglGetConfigs(GlRenderer.eglDisplay, null, 0, array);
		final EGLConfig[] configs = new EGLConfig[array[0]];
		GlRenderer.egl.eglGetConfigs(GlRenderer.eglDisplay, configs, configs.length, null);
		GlRenderer.eglConfig = chooseEglConfig(GlRenderer.egl, GlRenderer.eglDisplay, configs);
		if (GlRenderer.eglConfig == null) {
			throw new RuntimeException("[GL] eglGetConfigs");
		}
		GlRenderer.eglContext = GlRenderer.egl.eglCreateContext(GlRenderer.eglDisplay, GlRenderer.eglConfig,
				EGL10.EGL_NO_CONTEXT, null);
		// Checks both null and EGL_NO_CONTEXT, either of which counts as a failed creation.
		if (GlRenderer.eglContext == null || GlRenderer.eglContext == EGL10.EGL_NO_CONTEXT) {
			throw new RuntimeException("[GL] eglCreateContext");
		}
		GlRenderer.boundTexture = 0;
		GlRenderer.color = new ColorUtils.Color2();
		GlRenderer.vertexBuffer = BufferUtils.createIntBuffer(12);
		GlRenderer.spareBuffer = BufferUtils.createIntBuffer(12);
		// Rebuilt because releaseScreenBuffer and reset release the screen buffer.
		GlRenderer.screenBuffer = new ScreenBuffer(GlRenderer.screenWidth, GlRenderer.screenHeight);
		GlRenderer.initialized = true;
	}
	
	@Override
	public void surfaceChanged() {
		// Does nothing before the first surfaceCreated; otherwise it rebuilds the projection for
		// the new surface size.
		if (GlRenderer.gl10 != null) {
			GlRenderer.gl10.glMatrixMode(GL10.GL_PROJECTION);
			GlRenderer.gl10.glLoadIdentity();
			// Top is 0 and bottom is the height, so y grows downward: on an 800x480 surface (0,0)
			// is the top-left and (800,480) the bottom-right.
			GlRenderer.gl10.glOrthof(0.0f,
					GameEngine.getSurfaceWidth(), GameEngine.getSurfaceHeight(), 0.0f,
					-1.0f, 1.0f);
		}
	}
	
	@Override
	public void surfaceCreated() {
		// After reset has cleared initialized, the next surfaceCreated runs initialize again.
		if (!initialized) {
			initialize();
		}
		// A new window surface is created on every call and surfaceDestroyed destroys it, so surfaceCreated
		// and surfaceDestroyed must alternate.
		GlRenderer.eglSurface = GlRenderer.egl.eglCreateWindowSurface(GlRenderer.eglDisplay, GlRenderer.eglConfig,
				GameEngine.getSurfaceHolder(), null);
		if (GlRenderer.eglSurface == null || GlRenderer.eglSurface == EGL10.EGL_NO_SURFACE) {
			throw new RuntimeException("[GL] eglCreateWindowSurface");
		}
		// The context must be current before getGL and the state calls that follow, or they would
		// have no target.
		if (!GlRenderer.egl.eglMakeCurrent(GlRenderer.eglDisplay, GlRenderer.eglSurface, GlRenderer.eglSurface,
				GlRenderer.eglContext)) {
			throw new RuntimeException("[GL] eglMakeCurrent");
		}
		GlRenderer.gl = GlRenderer.eglContext.getGL();
		if (GlRenderer.gl == null) {
			throw new RuntimeException("[GL] getGL");
		}
		// Both casts use the same object, so a context without GL11 support throws here.
		GlRenderer.gl10 = (GL10) GlRenderer.gl;
		GlRenderer.gl11 = (GL11) GlRenderer.gl;

		GlRenderer.gl10.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);

		GlRenderer.gl10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		GlRenderer.gl10.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		GlRenderer.gl10.glShadeModel(GL10.GL_FLAT);
		GlRenderer.gl10.glBlendFunc(BLEND_SRC_FACTOR, BLEND_DST_FACTOR);
		GlRenderer.gl10.glDisable(GL10.GL_DEPTH_TEST);
		GlRenderer.gl10.glDisable(GL10.GL_CULL_FACE);
		GlRenderer.gl10.glDisable(GL10.GL_LIGHTING);
		// Multisampling is turned off unless forceFullscreen is set.
		if (!GameEngine.forceFullscreen) {
			GlRenderer.gl10.glDisable(GL10.GL_MULTISAMPLE);
		}
		GlRenderer.gl10.glEnable(GL10.GL_DITHER);
		GlRenderer.gl10.glEnable(GL10.GL_BLEND);
		// Vertex and texture-coordinate arrays start enabled, which is the state the solid-color
		// draws restore after their untextured draw.
		GlRenderer.gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GlRenderer.gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		GlRenderer.gl10.glMatrixMode(GL10.GL_PROJECTION);
		GlRenderer.gl10.glLoadIdentity();
		GlRenderer.gl10.glOrthof(0,
				GameEngine.getSurfaceWidth(), GameEngine.getSurfaceHeight(), 0.0f,
				-1.0f, 1.0f);
		
		// Ends with MODELVIEW selected and set to identity, so transforms and push or pop act on
		// the model-view stack.
		GlRenderer.gl10.glMatrixMode(GL10.GL_MODELVIEW);
		GlRenderer.gl10.glLoadIdentity();
		// Set last so guarded methods reach GL only once setup has finished.
		GlRenderer.active = true;
	}
	
	@Override
	public void surfaceDestroyed() {
		destroySurface();
	}
	
	private void destroySurface(){
		// The guard makes a second call a no-op, since active is already cleared.
		if (GlRenderer.active) {
			GlRenderer.active = false;
			
			// Releases the surface from the context before destroying it; the context itself is
			// kept for the next surfaceCreated.
			GlRenderer.egl.eglMakeCurrent(GlRenderer.eglDisplay, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			
			GlRenderer.egl.eglDestroySurface(GlRenderer.eglDisplay, GlRenderer.eglSurface);
			
			GlRenderer.eglSurface = null;
		}
	}
	
	@Override
	public void reset() {
		// Ends the display, so the next surfaceCreated must run initialize again.
		GlRenderer.egl.eglDestroyContext(GlRenderer.eglDisplay, GlRenderer.eglContext);
		GlRenderer.egl.eglTerminate(GlRenderer.eglDisplay);
		// The screen buffer is released and set to null here, and initialize builds a new one.
		if (GlRenderer.screenBuffer != null) {
			GlRenderer.screenBuffer.release();
			GlRenderer.screenBuffer = null;
		}
		GlRenderer.initialized = false;
		GlRenderer.active = false;
	}
	
	@Override
	public void reloadTexture(final Texture texture) {
		if(texture==null)return;
		final int id = texture.format;
		// A negative format means there is no resource id to reload from, so the sprite is left as
		// it is.
		if (id < 0) {
			return;
		}
		final GlSprite sprite = (GlSprite) texture;
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap(
				GameEngine.getBitmapOptions());
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		// Clears released so the sprite counts as live again once its layer is rebuilt.
		sprite.released = false;
		sprite.format = id;
		sprite.createLayer();
	}
	
	@Override
	public void popState() {
		// Pops whichever matrix stack is selected, the model-view one after surfaceCreated, so
		// each pop must pair with an earlier pushState.
		if(active)
			GlRenderer.gl10.glPopMatrix();
	}
	/**
	 * Rotates the model-view matrix for the next object(s).
	 *
	 * @param angle the angle in radians
	 */
	@Override
	public void rotate(final float angle) {
		if (GlRenderer.active) {
			GlRenderer.gl10.glMatrixMode(GL10.GL_MODELVIEW);
			// glRotatef takes degrees about an axis, so the radian angle is converted and the
			// rotation is around z, in the drawing plane.
			GlRenderer.gl10.glRotatef(angle * MathUtils.RAD_TO_DEG, 0.0f, 0.0f, 1.0f);
		}
	}
	
	@Override
	public void pushState() {
		// Pushes a copy of the current matrix so that popState can undo the transforms applied in
		// between.
		if(active)
			GlRenderer.gl10.glPushMatrix();
	}
}
