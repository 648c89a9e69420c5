/*
 * Shows a line drawing that a press either zooms or fills with a random colour. onMeasure sets the
 * view's height from the drawable's aspect ratio and keeps the bitmap scaled to the measured size,
 * so touch coordinates index straight into its pixels. When unlocked, onTouchEvent copies the
 * pixels into an array, runs a scanline flood fill from the pressed pixel, writes the array back
 * and shows the result. When locked, each press doubles the display matrix around the touch point.
 * The fill methods share seedStack as their work list, and matchesFill decides which pixels may be
 * painted.
 */
package fennelor.kidspaint.customerviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Random;
import java.util.Stack;

import fennelor.kidspaint.Styleables;

public class ColourImageView extends ImageView {
    private Matrix displayMatrix = new Matrix();//用于显示的变换
    /**
     * Copied at each press; the locked branch starts from this copy and adds a further 2x, so two
     * presses give a scale of 4.
     */
    private Matrix savedMatrix = new Matrix();//记录matrix到一个变量中，方便后面使用
    private Bitmap bitmap;
    private int boundaryColour = Color.WHITE;
    /**
     * Any boundary colour other than white switches matchesFill to painting every pixel that is
     * not the boundary colour, instead of only pixels equal to the pressed colour; white therefore
     * also means "not set".
     */
    private boolean hasBoundaryColour = false;
    /**
     * Starts locked, so presses zoom until setLocked(false) is called.
     */
    private boolean locked = true;
    
    /**
     * Pending seed points, shared by floodFill and pushSpanSeeds; floodFill drains it, so it is
     * empty between fills.
     */
    private Stack<Point> seedStack = new Stack<Point>();

    /**
     * 根据View和图片的尺寸设置函数.
     *
     * 宽度不变，高度按图片的宽高比例计算，并按此尺寸缩放位图。
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        
        int dWidth = width;
        // Example: a measured width of 600 with a 400x300 drawable gives 600*300/400 = 450;
        // integer division truncates, and the drawable needs a nonzero intrinsic width.
        int dHeight = width*getDrawable().getIntrinsicHeight()/getDrawable().getIntrinsicWidth();
        setMeasuredDimension(dWidth, dHeight);
        // The drawable must be a BitmapDrawable; scaling to the measured size lines bitmap pixels
        // up with view coordinates while the matrix is identity, and filter false adds no blended
        // colours along the lines.
        bitmap= ((BitmapDrawable)getDrawable()).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, getMeasuredWidth(), getMeasuredHeight(), false);
        Log.d("++++++","change mbitmap "+bitmap.getWidth()+" "+bitmap.getHeight());
    }

    /**
     * 初始化函数
     *
     * 读取边界颜色并设置变换矩阵
     */
    public ColourImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.colourImageView);
 
        boundaryColour = a.getColor(0, Color.WHITE);
        hasBoundaryColour = (boundaryColour != Color.WHITE);
        a.recycle();
        
        this.setScaleType(ImageView.ScaleType.MATRIX);
        // MATRIX scale type makes the view draw through displayMatrix, which starts as identity.
        this.setImageMatrix(displayMatrix);//先设置变换矩阵，然后显示图片
    }

    public void setLocked(boolean locked){
        this.locked = locked;
    }

    /**
     * Touch事件的处理
     */
    public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN is handled; every event still reaches the ImageView handler below.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
                //savedMatrix保存下变换的参数
                savedMatrix.set(displayMatrix);

                if (this.locked) {
                    displayMatrix.set(savedMatrix);
                    displayMatrix.postScale(2, 2, event.getX(), event.getY());
                    this.setImageMatrix(displayMatrix);
                } else {
                    int x = (int)event.getX();
                    int y = (int)event.getY();
                    int action = event.getAction();
                    if(action == MotionEvent.ACTION_DOWN) {
                        Log.d("++++++","width x, height y "+bitmap.getWidth()+" "+x+" , "+bitmap.getHeight()+" "+y);
                        //如果点击的位置在图中
                        if(x < bitmap.getWidth() && y < bitmap.getHeight()) {
                            //填颜色
                            int targetColor = bitmap.getPixel(x, y);
                            // Transparent pixels and the boundary colour itself never start a
                            // fill.
                            if(targetColor != Color.TRANSPARENT
                                    && (!hasBoundaryColour || boundaryColour != targetColor)) {
                                Random random = new Random();
                                int newColor = Color.argb(255, random.nextInt(256),
                                        random.nextInt(256), random.nextInt(256));
                                //填充算法
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                // Row-major copy with stride w, so the fill methods address pixel
                                // (x, y) as y*w + x.
                                int[] pixels = new int[w * h];
                                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                                floodFill(pixels, w, h, targetColor, newColor, x, y);
                                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                this.setImageDrawable(drawable);
                            }
                        }
                    }
                }  
        break;
    }
    return super.onTouchEvent(event);
}

    /**
     * Each popped seed paints its horizontal run: fillLeft covers the seed and leftwards,
     * fillRight starts one past it. Example: seed x=5, fillLeft paints 5,4,3 (count 3) so xLeft =
     * 5-3+1 = 3; fillRight paints 6,7 (count 2) so xRight = 5+2 = 7. The rows above and below are
     * then scanned over 3..7 for new seeds.
     */
    private void floodFill(int[] pixels, int w, int h, int targetColor, int newColor, int x, int y) {
		int span_l, span_r;
        seedStack.push(new Point(x, y));
        while (!seedStack.isEmpty()) {
            //从栈中取出种子点
            Point seed = seedStack.pop();
            //向左填色
            span_l = fillLeft(pixels, targetColor, w, h, newColor, seed.x, seed.y);
            int xLeft = seed.x - span_l + 1;
            //向右填色
            span_r = fillRight(pixels, targetColor, w, h, newColor, seed.x + 1, seed.y);
            int xRight = seed.x + span_r;
            //检查上一条扫描线上的象素点
            if (seed.y - 1 >= 0)
                pushSpanSeeds(pixels, targetColor, w, h, seed.y - 1, xLeft, xRight);
            //检查下一条扫描线上的象素点
            if (seed.y + 1 < h)
                pushSpanSeeds(pixels, targetColor, w, h, seed.y + 1, xLeft, xRight);
        }
    }
    
  //检查上/下一条扫描线上x1到x2之间的象素点，从右向左扫描，
  //把每一段与目标颜色相同的连续象素的最右端点作为种子点压入栈中。
    private void pushSpanSeeds(int[] pixels, int targetColor, int w, int h, int y, int x1, int x2) {
        // Scans right to left over x1..x2 inclusive and pushes one seed per run of target-coloured
        // pixels, at its rightmost pixel; x is an array offset, so x % w gives the column.
        // Example: pixels T T o T over 0..3 push seeds at columns 3 and 1.
        int offset1, offset2, x;
        boolean spanAdded = false;
        offset1 = y * w + x1;
        offset2 = y * w + x2;
        for (x = offset2; x >= offset1; x--) {
            if (pixels[x] == targetColor) {
                if (!spanAdded) {
                    seedStack.push(new Point(x % w, y));
                    spanAdded = true;
                }
            } else {
                spanAdded = false;
            }
        }
    }
    
    //从种子点向右填色
    private int fillRight(int[] pixels, int targetColor, int w, int h, int newColor, int x, int y) {
        // Paints from (x, y) rightwards until a pixel fails matchesFill or the right edge,
        // returning how many were painted.
        int offset, count = 0;
        offset = y * w + x;
        for (; x < w; x++, offset++) {
            if (matchesFill(pixels, targetColor, offset))
            	pixels[offset] = newColor;
            else
                break;
            count++;
        }
        return count;
    }

    //从种子点向左填色
    private int fillLeft(int[] pixels, int targetColor, int w, int h, int newColor, int x, int y) {
        // Same as fillRight but leftwards, including the start pixel; the count feeds xLeft in
        // floodFill.
        int offset, count = 0;
        offset = y * w + x;
        for (; x >= 0; x--, offset--) {
        	
            if (matchesFill(pixels, targetColor, offset))
            	pixels[offset] = newColor;
            else
                break;
            count++;
        }
        return count;
    }
    
    /**
     * In boundary mode targetColor is ignored and only the boundary colour stops the fill;
     * otherwise only pixels equal to targetColor pass.
     */
    private boolean matchesFill(int[] pixels, int targetColor, int offset) {
    	if (hasBoundaryColour && pixels[offset] == boundaryColour) return false;
    	if (!hasBoundaryColour && pixels[offset] != targetColor) return false;
    	return true;
    }
}
