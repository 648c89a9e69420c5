/*
 * A touch drawing panel that keeps finished strokes in one off-screen bitmap. On each onDraw it
 * paints the background layer first and that bitmap over it. The bitmap and its canvas are created
 * once, at the first layout with a non-zero size, and fillBackground, clearAll, undo and redo need
 * them to exist. Each gesture builds a fresh PaintStyle from the current type, color and width,
 * and on release a copy of the bitmap is pushed onto undoHistory. undo and redo move bitmaps
 * between the two history lists and draw the chosen one onto the cleared bitmap.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.melnevel.painttool.style.PaintStyle;
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory;
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory.StyleType;
import fennelor.kidspaint.common.AppLogger;

/**
 * 自定义画板
 */
public class KidsComplexPanel extends View{

    private static final String TAG = "KidsComplexPanel";

    private static final String LAST_STYLE_KEY = "last_style";

    private static final String LAST_STROKE_WIDTH_KEY = "last_stroke_width";

    /**
     * Caps each history list. pushHistory drops and recycles the oldest entry once a list holds
     * more than 7, so no list grows past 8 bitmaps.
     */
    private static final int MAX_HISTORY_SIZE = 7;

    private static final String ADD_TAG = "add";

    /**
     * Draws into bitmap. It stays null until the first non-zero layout, and setBackgroundLayer
     * uses that null as its not-yet-laid-out check.
     */
    private Canvas canvas;//画布

    /**
     * Holds only the strokes; pixels cleared with CLEAR let the layer painted in onDraw show
     * through.
     */
    private Bitmap bitmap; //存储view内容，用来恢复的基本

    /**
     * Template handed to StyleFactory at every touch-down, set together with styleFlag by
     * setStyleType(type, bt, isSquare).
     */
    private Bitmap styleBitmap;

    private Context context;

    private boolean styleFlag;

    /**
     * Picture that onLayout or setBackgroundLayer pushes as the base history entry and draws
     * fitted.
     */
    private Bitmap pictureBitmap;

    /**
     * Brush for the gesture in progress: built on ACTION_DOWN and set back to null on ACTION_UP.
     */
    private PaintStyle strokeStyle;

    private int paintColor = 0;//笔刷颜色

    private StyleType styleType = StyleType.PEN;//画笔种类

    private float strokeWidth; //笔触大小

    /**
     * Point of the touch-down or of the last onTouchMove report, used for the 15-pixel threshold.
     */
    private float lastX;//记录一个上次触摸的位置

    private float lastY;

    private Random random = new Random();//画笔使用的随机数

    /**
     * Layer painted under the strokes by drawLayer; when it is null, white is used instead.
     */
    private CanvasLayer tool;//背景层

    /**
     * The first entry is the base (picture or blank placeholder) and the last is the newest state.
     * redo never moves the first entry.
     */
    private ArrayList<Bitmap> undoHistory = new ArrayList<Bitmap>();

    /**
     * Entries taken off undoHistory by redo and handed back by undo; every finished stroke empties
     * it.
     */
    private ArrayList<Bitmap> redoHistory = new ArrayList<Bitmap>();

    /**
     * Null lists and bitmaps are ignored. Trimming happens before the add: with 8 entries the
     * oldest is removed and recycled, leaving 8 after the add, while with 7 nothing is removed.
     * The method is synchronized on the panel.
     */
    private synchronized void pushHistory(ArrayList<Bitmap> stack, Bitmap bmp) {
        if (stack == null) {
            return;
        }
        if (bmp == null) {
            return;
        }
        if (stack.size() > MAX_HISTORY_SIZE) {
            Bitmap removeBmp = stack.remove(0);
            if (removeBmp != null && !removeBmp.isRecycled()) {
                removeBmp.recycle();
            }
        }
        stack.add(bmp);
        AppLogger.log("save size is: " + stack.size());
    }

    /**
     * Returns a new bitmap, sized like the drawing bitmap, that holds only the background layer
     * from drawLayer; strokes are not copied into it. It is null when there is no drawing bitmap
     * or when creating the bitmap runs out of memory.
     */
    private Bitmap snapshot() {
        Bitmap bitmap = this.bitmap;
        Bitmap resultBitmap = null;

        try {
            if (bitmap != null) {
                resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            }
            if (resultBitmap != null) {
                drawLayer(new Canvas(resultBitmap));
            }
        } catch (OutOfMemoryError e) {
        }
        return resultBitmap;
    }

    /**
     * onDraw, snapshot and exportBitmap all call this, so each of them shows the same background.
     */
    private void drawLayer(Canvas canvas) {
        //在canvas上加一层背景，供画笔画
        if (tool != null) {
            tool.draw(canvas);
        } else {
            canvas.drawColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Scales to the full screen width, keeping the aspect ratio, and centres vertically. On a
     * 1080x1920 screen a 1080x1920 history copy maps 1:1 onto (0,0)-(1080,1920). A 1x1 placeholder
     * becomes 1080x1080 at top (1920 - 1080) * 0.5 = 420. Recycled bitmaps are skipped.
     */
    private void drawFitBitmap(Canvas canvas, Bitmap bitmap) {
        ScreenSize screenSize = ScreenSize.INSTANCE;
        float showWidth = screenSize.getWidth();
        float showHeight = screenSize.getHeight();
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        float scaleWidth = showWidth;
        float scaleHeight = imageHeight * scaleWidth / imageWidth;
        float startLeft = (showWidth - scaleWidth) * 0.5f;
        float startTop = (showHeight - scaleHeight) * 0.5f;
        RectF rectF = new RectF(startLeft, startTop, startLeft + scaleWidth, startTop + scaleHeight);
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rectF, null);
        }
    }

    /**
     * Copies the drawing bitmap pixel for pixel, strokes only, so the history entry is not changed
     * by later strokes. Returns null when there is no drawing bitmap or when allocating the copy
     * runs out of memory.
     */
    private Bitmap getForegroundBitmap() {
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap == null) {
            return null;
        }
        Bitmap fgBitmap = null;
        try {
            fgBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
            new Canvas(fgBitmap).drawBitmap(currentBitmap, 0, 0, null);
        } catch (OutOfMemoryError e) {
        }
        return fgBitmap;
    }


    public KidsComplexPanel(Context context) {
        super(context);
        initPanel(context);
    }

    public KidsComplexPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanel(context);
    }

    /**
     * A null template leaves type, template and flag all unchanged. New values take effect at the
     * next touch-down.
     */
    public void setStyleType(StyleType type, Bitmap bt, boolean isSquare) {
        // 模板为空则不做改变
        if (bt == null) {
            return;
        }
        this.styleType = type;
        this.styleBitmap = bt;
        this.styleFlag = isSquare;
    }

    private void initPanel(Context context) {
        this.context = context;
        strokeWidth = StyleFactory.defaultWidth; //默认笔触大小
    }

    /**
     * 填充背景颜色
     * @param color
     */
    public void fillBackground(int color){
        // Paints over the whole drawing bitmap, covering earlier strokes. Needs the canvas from
        // onLayout and pushes no history entry.
        canvas.drawColor(color);

    }


    /**
     * 清空画板
     */
    public void clearAll(){

        // CLEAR makes every pixel transparent, so onDraw shows the background layer alone. Both
        // histories are emptied as well, and a blank base entry is pushed onto undoHistory.
        Paint clearPaint=new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(clearPaint);
        undoHistory.clear();
        redoHistory.clear();
        pushHistory(undoHistory,Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        invalidate();
    }



    /**
     * 将整个view的内容保存成bitmap
     * @return
     */
    public Bitmap exportBitmap(boolean includeBackground, boolean onlyDrawings,boolean includeForeground) {
        // includeForeground overrides the other two flags and returns snapshot(), which is the
        // background layer alone.
        if (includeForeground) {
            return snapshot();
        } else {
            Bitmap bmp = this.bitmap;
            Canvas cvs = null;
            Bitmap b = null;
            try {
                if (bmp != null) {
                    b = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
                } else {
                    b = null;
                }

                if (b != null) {
                    // onlyDrawings yields the strokes on a transparent bitmap, with no layer.
                    if (onlyDrawings) {
                        cvs = new Canvas(b);
                        cvs.drawBitmap(bmp, 0, 0, null);
                    } else {
                        cvs = new Canvas(b);
                        // The layer goes under the strokes only when includeBackground is false.
                        // With it true, the result is the strokes alone, the same as onlyDrawings.
                        if (!includeBackground) {
                            drawLayer(cvs);
                        }
                        cvs.drawBitmap(bmp, 0, 0, null);
                    }
                }
            } catch (OutOfMemoryError e) {
                // b is null or a partly drawn bitmap, depending on which step ran out of memory.
                return b;
            }
            return b;
        }
    }

    public PaintStyle getStyle() {
        return strokeStyle;
    }

    public StyleType getStyleType() {
        return this.styleType;
    }

    /**
     * 设置背景层和图片
     * @param bt
     */
    public void setBackgroundLayer(CanvasLayer tool, Bitmap bt) {
        // With a canvas, the picture becomes the only base entry of undoHistory and is drawn
        // fitted. Otherwise, once laid out, a blank 1x1 placeholder is pushed so the stack still has
        // a base entry; before the first layout onLayout pushes the base entry.
        this.tool = tool;
        this.pictureBitmap = bt;
        if (pictureBitmap != null && canvas != null) {
                clearAll();
                // clearAll has just pushed a blank entry and emptied redoHistory. Clearing
                // undoHistory again leaves the picture as the only entry.
                undoHistory.clear();
                pushHistory(undoHistory,pictureBitmap);
                // Drawn into the stroke bitmap itself, so the picture appears in every later
                // history copy.
                drawFitBitmap(canvas, pictureBitmap);
            } else if (canvas != null) {
                pushHistory(undoHistory,Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            }

        invalidate();
    }


    /**
     * 取出redoHistory中最后一张图重新绘制，并放回undoHistory
     */
    public void undo() {
        // Takes the newest redoHistory entry, draws it over the cleared drawing bitmap and moves
        // it back onto undoHistory. Example: undo [base, A] and redo [B] become undo [base, A, B]
        // and redo [].
        int size = redoHistory.size();
        if (size > 0) {
            Paint clearPaint=new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // CLEAR empties every pixel first, so nothing of the current state remains under the
            // restored one.
            canvas.drawPaint(clearPaint);
            Bitmap bt = redoHistory.get(size - 1);
            if (!bt.isRecycled()) {
                drawFitBitmap(canvas, bt);
            }
            // The same bitmap object moves between lists; no copy is made.
            pushHistory(undoHistory,bt);
            redoHistory.remove(size - 1);
            invalidate();
        }
    }


    /**
     * 将undoHistory最后一张移入redoHistory，并重新绘制上一张
     */
    public void redo(){
        // Needs at least 2 entries so the base entry is never moved. With [base, A, B] it leaves
        // [base, A], puts B on redoHistory and draws A.
        int size = undoHistory.size();
        if(size > 1){

            Paint clearPaint=new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(clearPaint);
            Bitmap currentBitmap = undoHistory.get(size-1);
            // pushHistory may trim and recycle redoHistory's oldest entry here.
            pushHistory(redoHistory,currentBitmap);
            Bitmap prevBitmap = undoHistory.get(size-2);
            undoHistory.remove(size-1);
            if(prevBitmap != null && !prevBitmap.isRecycled()){
                drawFitBitmap(canvas,prevBitmap);
            }
            invalidate();
        }
    }


    /**
     * 设置画布
     * @param tool
     */
    public void setDrawingLayer(CanvasLayer  tool){

        // Only the layer under the strokes changes; the drawn strokes stay as they are.
        this.tool = tool;
        invalidate();
        // Only a WidthBitmapLayer adds a blank 1x1 entry to undoHistory, giving redo one more
        // state to step back to.
        if(tool instanceof WidthBitmapLayer)
            pushHistory(undoHistory,Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layer first, then strokes over it. bitmap exists only after the first non-zero layout.
        drawLayer(canvas);
        canvas.drawBitmap(bitmap,0,0,null);//矩阵位置(left,top)处确定要显示的bitmap内容

    }

    /**
     * 第一次布局
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A zero right or bottom means there is no size yet. The canvas == null check makes the
        // allocation run once, so later size changes keep the first bitmap.
        if(right != 0 && bottom != 0){
            AppLogger.log(left + " " + top + " " + right + " " + bottom);
            if(canvas == null){

                ScreenSize screenSize = ScreenSize.INSTANCE;
                // Stores right and bottom as the screen size read by drawFitBitmap and the layers.
                screenSize.setWidth(right);
                screenSize.setHeight(bottom);
                bitmap = Bitmap.createBitmap(right, bottom, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                // The listener is told about the canvas before the base entry is pushed.
                if(touchListener != null){
                    touchListener.onCanvasCreated();
                }
                // A picture set before layout becomes the base entry here and is drawn fitted.
                // Without one, a blank 1x1 placeholder is the base.
                if (pictureBitmap != null) {
                        pushHistory(undoHistory,pictureBitmap);
                        drawFitBitmap(canvas, pictureBitmap);
                } else {
                        pushHistory(undoHistory,Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
                    }
            }
        }

    }


    /**
     * Returns a value from min up to just under max. Equal bounds give min, and reversed bounds
     * give 1.0.
     */
    private float randomBetween(float min, float max) {
        if(max < min){
            return 1.0f;
        } else if(min == max){
            return min;
        } else{
            return min + (max - min) * random.nextFloat();
        }
    }


    /**
     * 按下时创建笔触，移动时绘制并随机调整笔触大小，抬起时保存历史
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if(touchListener != null){
                    touchListener.onTouchDown();
                }
                // A new brush per gesture is built from the panel, its canvas and the current
                // template, so settings changed between gestures apply at the next touch-down.
                strokeStyle = new StyleFactory().createStyle(context, styleType, this, canvas, styleBitmap, styleFlag);
                strokeStyle.setColor(paintColor);
                strokeStyle.setWidth(strokeWidth);
                strokeStyle.touchDown(x, y);
                break;

            case MotionEvent.ACTION_MOVE:

                strokeStyle.touchMove(x,y);
                // For all types except these four, each move sets a width jittered between 0.8 and
                // 1.2 times strokeWidth; a width of 10 becomes 8 up to just under 12.
                if(styleType != StyleType.STAR &&
                        styleType != StyleType.SWORD &&
                        styleType != StyleType.BRAID &&
                        styleType != StyleType.ROUNDDOT){

                    float min_scale = 0.8f;

                    float max_scale = 1.2f;

                    float new_scale = randomBetween(min_scale,max_scale);

                    strokeStyle.setWidth(strokeWidth * new_scale);
                    AppLogger.log("" + new_scale);
                }

                // onTouchMove fires only after a move of at least 15 pixels on either axis since
                // the last report. lastX and lastY advance only when a listener exists.
                float xD = Math.abs(x - lastX);
                float yD = Math.abs(y - lastY);
                float threshold = 15.0f;
                if(xD >= threshold || yD >= threshold){
                    if(touchListener != null){

                        touchListener.onTouchMove(x,y);

                        lastX = x;
                        lastY = y;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:

                strokeStyle.touchUp(x,y);
                strokeStyle = null;
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                // Saves a copy of the finished strokes as the newest state, then discards whatever
                // redo had set aside.
                pushHistory(undoHistory,getForegroundBitmap());
                redoHistory.clear();
                break;
        }
        return true;
    }

    /**
     * 笔刷颜色
     * @param color
     */
    public void setPaintColor(int color){
        this.paintColor = color;
    }

    /**
     * 笔触大小
     * @param nWidth
     */
    public void setPaintWidth(float nWidth){
        float width = nWidth;
        float minWidth = 1.0f;
        // Widths under 1 are raised to 1, so 0.5 becomes 1.0. The value is read at touch-down and
        // by the move jitter.
        this.strokeWidth = width < minWidth ? minWidth : width;
    }

    /**
     * 画笔类型
     * @param type
     */
    public void setStyleType(StyleType type){
        // 为空时使用FUDIAO
        if(type == null){
            this.styleType = StyleType.FUDIAO;
        } else{
            this.styleType = type;
        }

    }

    /**
     * 触摸监听
     * @param listener
     */
    public void setTouchListener(StrokeListener listener){
        this.touchListener = listener;
    }


    /**
     * Optional; each call site checks it for null.
     */
    private StrokeListener touchListener;

    public interface StrokeListener{
        void onTouchDown();
        void onTouchMove(float x, float y);
        void onTouchUp();
        void onCanvasCreated();
    }



    private class HistoryEntry{
        CanvasLayer tool;
        Bitmap bitmap;
    }


}
