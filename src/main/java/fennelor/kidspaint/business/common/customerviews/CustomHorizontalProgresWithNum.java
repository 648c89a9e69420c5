/*
 * Horizontal progress bar that draws its own rounded reached and unreached segments and a centred
 * percentage text instead of the platform look. The constructor reads colours, heights and text
 * size from styled attributes, falling back to the defaults below, and sets the paint's text size
 * before the first measure. onMeasure sizes the view from those values and the paint's font
 * metrics. onDraw then shifts the origin to the vertical centre and draws both segments and the
 * text around that line.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import fennelor.kidspaint.R;

public class CustomHorizontalProgresWithNum extends ProgressBar {

    /**
     * Also serves, in dp, as the default height of both bar segments in initAttributes.
     */
    private static final int DEFAULT_PADDING = 10;
    /*********
     * text attr
     */
    protected static final int DEFAULT_TEXT_SIZE = 13;
    /**
     * Colours are ARGB ints with full alpha in the top byte.
     */
    protected static final int DEFAULT_TEXT_COLOR = 0xFFF0F8FF;
    protected static final int DEFAULT_TEXT_OFFSET = 10;
    /********
     * unreach attr
     */
    protected static final int DEFAULT_UNREACH_COLOR = 0xFF008B8B;
    protected static final int DEFAULT_BAR_HEIGHT = 10;
    /***********
     * reach attr
     */
    protected static final int DEFAULT_REACH_COLOR = 0xFF2F4F4F;
    /**
     * view dimensions
     */
    protected static final int DEFAULT_WIDTH = 200;
    protected Paint paint = new Paint();
    protected int textColor;
    protected int textSize;
    protected int textOffset;
    protected int unreachColor;
    private int unreachHeight;
    protected int reachColor;
    private int reachHeight;
    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }
    /**
     * dp to px
     *
     */
    public static int dpToPx(Context context, float dp) {
        // applyDimension scales by display density and the cast truncates; for example 10 dp at
        // density 2.0 gives 20 px, and 10 dp at 1.5 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }
    /**
     * sp to px
     *
     */
    public static int spToPx(Context context, float sp) {
        // Scaled pixels also follow the user's font size setting, so the default text size can
        // differ between devices of equal density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
            context.getResources().getDisplayMetrics());
    }
    protected void initAttributes(AttributeSet attrs) {
        // Each value falls back to its default when the attribute is absent; the TypedArray is
        // recycled at the end and must not be read after that.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,R.styleable.CustomHorizontalProgresStyle);
            unreachColor = attributes.getColor(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresUnReachColor,
                DEFAULT_UNREACH_COLOR);
            reachColor = attributes.getColor(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresReachColor,
                DEFAULT_REACH_COLOR);
            reachHeight = (int) attributes.getDimension(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresReachHeight,
                dpToPx(getContext(), DEFAULT_PADDING));
            unreachHeight = (int) attributes.getDimension(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresUnReachHeight,
                dpToPx(getContext(), DEFAULT_PADDING));
            textColor = attributes.getColor(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresTextColor,
                DEFAULT_TEXT_COLOR);
            textSize = (int) attributes.getDimension(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresTextSize,
                spToPx(getContext(), DEFAULT_TEXT_SIZE));
            // Unlike the other defaults, this one is a raw pixel count and is not converted from
            // dp or sp.
            textOffset = (int) attributes.getDimension(R.styleable.CustomHorizontalProgresStyle_HorizontalProgresTextOffset,
                DEFAULT_TEXT_OFFSET);
        attributes.recycle();
    }
    /**
     * With EXACTLY the parent's size wins; otherwise the height is vertical padding plus the
     * tallest of the two bar heights and the text height, capped by the size under AT_MOST.
     * Example: no padding, bars of 20 and 20, text height 17 gives 20.
     */
    protected int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            int textHeight = (int) (paint.descent() - paint.ascent());
            result = getPaddingTop() + getPaddingBottom();
            result += Math.max(Math.max(reachHeight, unreachHeight), textHeight);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }
    /**
     * Non-exact specs ask for 200 dp; at density 2.0 that is 400 px, reduced to 300 if AT_MOST
     * allows only 300.
     */
    protected int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = dpToPx(getContext(), DEFAULT_WIDTH);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the translate, so the origin shift does not leak out of this
        // draw.
        canvas.save();
        // With the origin at the vertical centre, each segment spans from minus half its height to
        // plus half its height.
        canvas.translate(0, getHeight() / 2);
        float progressPosX = (getProgress() * 1.0f / getMax());
        // The text shows the raw progress value, which reads as a percentage when max is 100.
        String text = getProgress() + "%";
        paint.measureText(text);
        // Example: width 300 with 10 px padding on each side gives 280. At 0.3 the reached segment
        // ends at x = 10 + 84 = 94.
        float radio = getWidth() - getPaddingLeft() - getPaddingRight();
            progressPosX = getPaddingLeft() + radio * progressPosX;
            // The reached segment runs from the left padding to the computed end x.
            paint.setColor(reachColor);
            paint.setStrokeWidth(reachHeight);
            canvas.drawRoundRect(new RectF(getPaddingLeft(), -reachHeight / 2+getPaddingTop(), (int) progressPosX, reachHeight / 2), 5f, 5f, paint);
        // The unreached segment is drawn only while the reached end is short of the right inner
        // edge, so a full bar draws no unreached part.
        if (progressPosX < getWidth() - getPaddingRight()) {
            paint.setColor(unreachColor);
            paint.setStrokeWidth(unreachHeight);
            canvas.drawRoundRect(new RectF(progressPosX, -unreachHeight / 2+getPaddingTop(), getPaddingLeft() + radio, unreachHeight / 2), 5f, 5f, paint);
        }
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(25);
        // Ascent is negative and descent positive, so half their sum, negated, moves the baseline
        // to centre the glyphs on the origin line; ascent -30 and descent 8 give an offset of 11.
        int offset = (int) (-((paint.descent() + paint.ascent()) / 2));
        // x is half the inner width minus half the text size; an inner width of 280 and text size
        // of 26 place the text at 127.
        canvas.drawText(text, (radio/2)-(textSize/2),  getPaddingTop() + offset, paint);
        canvas.restore();
    }
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure runs first, and its result is then replaced by
        // setMeasuredDimension with the sizes computed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    //构造方法
    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read after the superclass constructor, and the text size is set on the
        // paint before any measure, which measureHeight relies on for its font metrics.
        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
