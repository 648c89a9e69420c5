/*
 * Full-screen finger drawing view that keeps a record of each finished stroke for undo, redo and
 * background changes. Touches build currentPath, which onDraw paints over an offscreen RGB_565
 * bitmap sized to the display. On ACTION_UP the path is painted into that bitmap, and its
 * StrokeRecord, holding the path and a copy of the paint taken at stroke start, is appended to
 * strokes. initCanvas repaints the whole bitmap with the background, after which undo and
 * changeBackgroundColor replay the surviving records. The use* methods swap in a new brush Paint,
 * while randomColor and useDefaultColor decide whether strokes get random colors.
 */
package fennelor.kidspaint.painttool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class  KidsComplexPanel extends View {

    private Random random;
    /**
     * Set by useDefaultPen. Apart from that pen, it is cleared again before any stroke by the
     * setters and brushes. While it is set, ACTION_DOWN skips the random color.
     */
    private boolean useDefaultColor = false;
    /**
     * Spread evenly along the repeating tile that useGradient builds.
     */
    private int[] gradientColors = {Color.GREEN, Color.GRAY, Color.MAGENTA, Color.RED, Color.WHITE};

    private static final int DEFAULT_COLOR = 0xFF000000;  //this's black

    private Paint paint;
    /**
     * Stays 0 until setPaintColor is called, so brushes built before that get color 0.
     */
    private int paintColor;
    private float paintWidth = 10;

    private float lastX;
    private float lastY;

    private StrokeListener strokeListener;

    private Path currentPath;
    private StrokeRecord currentStroke;
    /**
     * Committed strokes in drawing order, replayed by undo and changeBackgroundColor.
     * undoneStrokes is a stack that redo pops from the end. readScreenSize creates both before
     * initCanvas runs.
     */
    private ArrayList<StrokeRecord> strokes;
    private ArrayList<StrokeRecord> undoneStrokes;

    /*
    the background color and the dimensions of the phone screen,
    used for the full screen bitmap.
     */
    private int initialColor = DEFAULT_COLOR;
    private int screenHeight;
    private int screenWidth;

    /**
     * Screen-sized image holding the background and committed strokes. initCanvas creates it only
     * when it is null, so later calls reuse it.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;

    //whether the drawView has a background.
    private boolean hasBackground = false;

    //used for drawing the background of drawView
    private Bitmap background;
    //whether to use random Color.
    private boolean randomColor = true;

    /**
     * The context must be an Activity, because readScreenSize casts it to read the display size.
     */
    public KidsComplexPanel(Context c) {
        super(c);
        random = new Random();
        readScreenSize(c);
        initCanvas(initialColor);
    }

    public KidsComplexPanel(Context c, AttributeSet attrs) {
        super(c, attrs);
        random = new Random();
        readScreenSize(c);
        initCanvas(initialColor);
    }

    //get the width and height from the display of phone.
    private void readScreenSize(Context context) {
        // The cast throws ClassCastException for any non-Activity context. The stroke lists are
        // also created here, so they exist before initCanvas.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        strokes = new ArrayList<StrokeRecord>();
        undoneStrokes = new ArrayList<StrokeRecord>();
    }

    /**
     * Returns an opaque color with one channel at 255, chosen at random, and the other two random
     * in 0..255. For example, wheel 1 with values 10 and 200 gives rgb(10, 255, 200).
     */
    private int pickRandomColor() {
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int randWheel = random.nextInt(3);
        switch (randWheel) {
            case 0:
                return Color.rgb(0xFF, red, green);
            case 1:
                return Color.rgb(red, 0xFF, green);

            default:
                return Color.rgb(red, green, 0xFF);
        }
    }

    /*
    * paint的宽度和颜色设置
    */
    public void setPaintWidth(float newSize) {
        // Also kept for later brushes, which reapply it through applyPaintSettings. Blur radii
        // already built keep the width from when they were made.
        paintWidth = newSize;
        paint.setStrokeWidth(paintWidth);
    }

    public void setPaintColor(int newColor) {
        paintColor = newColor;
        useDefaultColor = false;
        // White works as a request for random colors: choosing it turns randomColor on, so every
        // ACTION_DOWN picks a new color. Any other color turns randomColor off.
        randomColor = newColor == Color.WHITE;
        paint.setColor(paintColor);
    }

    //颜色和笔宽设置
    private void applyPaintSettings() {
        // Shared first step of the use* brushes except useDefaultPen. A pending useDefaultColor is
        // spent on one random color and then cleared.
        if (useDefaultColor) {
            // Get a new random color for each stroke!
            //笔的颜色使用随机数
            paint.setColor(pickRandomColor());
        }else{
            paint.setColor(paintColor);
        }
        useDefaultColor = false;
        paint.setStrokeWidth(paintWidth);
    }

    //默认一些样式的笔的使用,并且默认使用随机颜色
    public final void useDashed() {

        // The brush is a fresh Paint, so the previous brush's join, cap, shader or filters carry
        // over only where applyPaintSettings or the lines below set them again.
        paint = new Paint();

        applyPaintSettings();

        paint.setStyle(Paint.Style.STROKE);
        // Intervals alternate on and off: 1 on, 2 off, 4 on, 8 off, repeating every 15 pixels and
        // starting 1 pixel into the pattern.
        DashPathEffect dpe = new DashPathEffect(new float[] { 1, 2, 4, 8 }, 1);
        paint.setPathEffect(dpe);
        paint.setMaskFilter(null);
    }

    public final void useGradient() {

        paint = new Paint();

        applyPaintSettings();

        // The gradient is laid out in canvas coordinates on a repeating 100 by 100 diagonal tile.
        // So colors change with screen position, not along the stroke, and the shader overrides
        // the paint color.
        Shader shader = new LinearGradient(0, 0, 100, 100, gradientColors, null,
                Shader.TileMode.REPEAT);
        paint.setShader(shader);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public final void usePen() {

        paint = new Paint();

        applyPaintSettings();

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
    }

    public final void useBlur() {

        paint = new Paint();

        applyPaintSettings();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The blur radius is half the width at build time. For example, a width of 10 gives a
        // radius of 5.
        MaskFilter mf = new BlurMaskFilter(paintWidth / 2,
                BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(mf);
        paint.setPathEffect(null);
    }

    /**
     * OUTER keeps only the blurred halo outside the stroke's shape.
     */
    public final void useOuterBlur() {

        paint = new Paint();

        applyPaintSettings();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        MaskFilter mf = new BlurMaskFilter(paintWidth / 2,
                BlurMaskFilter.Blur.OUTER);
        paint.setMaskFilter(mf);
        paint.setPathEffect(null);
    }

    public final void useEmboss() {

        paint = new Paint();

        applyPaintSettings();

        float[] direction = new float[] { 1, 1, 1 };
        // The ambient light level of 0.4, specular constant 6, and blur level 3.5
        MaskFilter mf = new EmbossMaskFilter(direction, 0.4f, 6, 3.5f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(mf);
        paint.setPathEffect(null);
    }

    /**
     * Skips applyPaintSettings, so the stroke width stays at the Paint default of 0, a hairline.
     * The color is the current background color, initialColor. Because useDefaultColor is set,
     * ACTION_DOWN does not replace that color with a random one.
     */
    public final void useDefaultPen() { 
        paint = new Paint();
        useDefaultColor = true;
        paint.setColor(initialColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
    }

    /**
     * Resets the brush to a round anti-aliased pen at paintWidth with random colors. It creates
     * the bitmap and canvas on first use, then repaints the whole bitmap with the background image
     * or color, erasing every stroke. Callers that keep strokes must redraw them afterwards.
     */
    private void initCanvas(int color) {

        useDefaultColor = false;
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
        paint.setStrokeWidth(paintWidth);

        //设置了随机颜色
        randomColor = true;

        // If no bitmap exists yet, create it whole-screen
        if (bitmap == null) {
                bitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                        Bitmap.Config.RGB_565);
        }

        // If no canvas exists yet, create it from the bitmap
        if (bitmapCanvas == null) {
            bitmapCanvas = new Canvas(bitmap);
        }

        // If a background bitmap was set, draw it to canvas
        if (hasBackground) {
            RectF backgroundRectF = new RectF(0.0f, 0.0f, screenWidth,
                    screenHeight);
            bitmapCanvas
                    .drawBitmap(background, null, backgroundRectF, bitmapPaint);
        } else {
            bitmapCanvas.drawColor(color);
        }

        // If no canvas paint exists yet, create it with dithering
        if (bitmapPaint == null) {
            // Created last. The first call never needs it, because hasBackground starts false.
            bitmapPaint = new Paint(Paint.DITHER_FLAG);
        }
    }

    /**
     * currentPath is null between strokes, so only the bitmap is shown then.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // overwrite canvas with bitmap painting paint
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        // draw current stroke path
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    //监听事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fired for every touch event before its action is handled.
        if (strokeListener != null) {
            strokeListener.onTouched();
        }

        float startX = event.getX();
        float startY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (strokeListener != null) {
                    strokeListener.onStrokeStart();
                }

                // create new stroke path
                currentPath = new Path();
                // The record gets a copy of paint made after the random color is chosen, so later
                // brush or color changes leave it unchanged.
                currentStroke = new StrokeRecord(this);
                // If using random colors, get the next one
                //创建随机颜色
                if (randomColor && !useDefaultColor) {
                    paint.setColor(pickRandomColor());
                }

                // set current stroke path and paint
                // for record drawing
                currentStroke.path = currentPath;
                currentStroke.paint = new Paint(paint);

                // start the stroke path
                currentPath.reset();
                currentPath.moveTo(startX, startY);

                // remember the start point
                lastX = startX;
                lastY = startY;

                // redraw image
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 4 pixels on both axes add nothing, but the view still redraws. For
                // example, going from (10, 10) to (12, 13) adds no segment.
                float dx = Math.abs(startX - lastX);
                float dy = Math.abs(startY - lastY);

                // once the stroke goes a minimum distance, draw it
                // to avoid too many tiny movements
                //当滑动指定距离后才开始画图
                if (dx >= 4 || dy >= 4) {

                    // add a quad bezier curve to the stroke path
                    //这里的直线使用贝塞尔曲线绘制
                    currentPath.quadTo(lastX, lastY, (startX + lastX) / 2,
                            (startY + lastY) / 2);

                    // remember the new start point
                    lastX = startX;
                    lastY = startY;
                }

                invalidate();
                break;
            // Commits the finished path into the bitmap. The recorded copy of the paint is what
            // undo, redo and background changes use to replay it later.
            case MotionEvent.ACTION_UP:
                // add last line segment path
                currentPath.lineTo(lastX, lastY);

                // draw the final stroke to bitmap canvas
                bitmapCanvas.drawPath(currentPath, paint);

                // add to strokes, reset path
                strokes.add(currentStroke);
                // Nulling the path stops onDraw from drawing it again over the bitmap.
                currentPath = null;

                invalidate();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Stretches bg over the screen rectangle on top of the current contents without clearing
     * strokes. Later initCanvas calls draw it as the base layer until clear or
     * changeBackgroundColor drops it.
     */
    public final void setBackgroundBitmap(Bitmap bg) {
        // set flag
        hasBackground = true;
        // save reference to the bitmap
        background = bg;
        // draw background to bitmap canvas
        RectF r = new RectF(0.0f, 0.0f, screenWidth, screenHeight);

        bitmapCanvas.drawBitmap(background, null, r, bitmapPaint);
    }

    /**
     * initCanvas wipes the bitmap and resets the brush, so the kept strokes are replayed in order
     * with their recorded paints.
     */
    public final void changeBackgroundColor(int newColor) {
        hasBackground = false;
        initialColor = newColor;
        initCanvas(initialColor);

        // redraw any strokes onto new background canvas
        if (strokes != null && strokes.size() > 0) {
            for (StrokeRecord fs : strokes) {
                bitmapCanvas.drawPath(fs.path, fs.paint);
            }
            invalidate();
        } else {
            invalidate();
        }
    }

    /**
     * Rebuilds the bitmap from the background plus every remaining stroke, so the cost grows with
     * the stroke count. The newest stroke moves onto the redo stack. With no strokes, nothing
     * changes.
     */
    public final void undo() {
        if (strokes != null && strokes.size() > 0) {
            // clear the canvas
            initCanvas(initialColor);
            // move last stroke to undone list
            StrokeRecord lastStroke = strokes.get(strokes.size() - 1);
            undoneStrokes.add(lastStroke);
            strokes.remove(strokes.size() - 1);
            // redraw remaining strokes
            for (StrokeRecord fs : strokes) {
                bitmapCanvas.drawPath(fs.path, fs.paint);
            }
            invalidate();
        }
    }

    /**
     * Paints the most recently undone stroke over the current bitmap without a rebuild and appends
     * it back to strokes.
     */
    public final void redo() {
        if (undoneStrokes.size() > 0) {
            // rebuild last stroke
            StrokeRecord fs = undoneStrokes.get(undoneStrokes.size() - 1);
            strokes.add(fs);
            bitmapCanvas.drawPath(fs.path, fs.paint);
            // remove from undone list
            undoneStrokes.remove(undoneStrokes.size() - 1);
            invalidate();
        }
    }

    /**
     * Wipes to black rather than initialColor and empties both lists, leaving nothing to undo or
     * redo.
     */
    public final void clear() {
        hasBackground = false;
        initCanvas(Color.BLACK);
        invalidate();
        // clear strokes
        strokes.clear();
        undoneStrokes.clear();
    }

    /**
     * Returns the live bitmap itself, which later drawing keeps changing.
     */
    public final Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The listener hears onTouched for every event and onStrokeStart on each ACTION_DOWN. Passing
     * null stops both.
     */
    public void setClickListener(StrokeListener listener) {
        strokeListener = listener;
    }
}
