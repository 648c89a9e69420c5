/*
 * Sizes an image view to its drawable's aspect ratio, driven by whichever dimension the parent
 * constrains. If the width is bounded, it takes that width and derives the height, fitting to the
 * height instead when the result is too tall. Otherwise it takes the height and derives the width,
 * shrinking the height by the grandparent's vertical padding. The image setters pass through to
 * ImageView.
 */
package fennelor.kidspaint.customerviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScaleImageView extends ImageView{

	private ImageChangeListener imageChangeListener;

    /**
     * True when the width drives the measurement; recomputed on every measure.
     */
    private boolean exactWidth = false;
    
    public ScaleImageView(Context context) {
    	super(context);
    	// CENTER_INSIDE holds until a width-driven measure switches to CENTER_CROP.
    	this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
    
    public ScaleImageView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (imageChangeListener != null) {
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageChangeListener != null) {
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void setImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST counts like EXACTLY, so a wrap_content width still takes the full available
        // width; if both dimensions are UNSPECIFIED, measuring throws.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            exactWidth = true;
        } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            exactWidth = false;
        } else {
            throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
        }

        // With no drawable or a zero intrinsic width, the ImageView measurement is used, which
        // avoids dividing by zero below.
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
            // nothing to measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (exactWidth) {
        	int width = getDrawable().getIntrinsicWidth();
        	int height = getDrawable().getIntrinsicHeight();
        	int dWidth = widthSize;
        	// Example: width 600 with a 400x300 image gives 450; if the available height is 300,
        	// this becomes 300 tall and 300*400/300 = 400 wide. A height size of 0 skips the
        	// fallback.
        	int dHeight = widthSize*height/width;
        	// too high for the available height: fit to the height instead
        	if(heightSize > 0 && dHeight > heightSize) {
        		dHeight = heightSize;
        		dWidth = heightSize*width/height;     		
        	}
        	// CENTER_CROP makes the image cover the whole measured box even where integer rounding
        	// leaves it slightly off the image's ratio.
        	this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	setMeasuredDimension(dWidth, dHeight);
            
        } else {
            // height given: width follows the image's aspect ratio,
            // the height is reduced by the grandparent's vertical padding
        	int paddingHeight = 0;
        	if(this.getParent()!=null && this.getParent().getParent()!=null){ 
        		// The cast requires the grandparent to be a RelativeLayout; any other layout type
        		// throws ClassCastException.
        		paddingHeight = paddingHeight+((RelativeLayout)this.getParent().getParent()).getPaddingTop() + ((RelativeLayout)this.getParent().getParent()).getPaddingBottom();
        	}

	        // The width uses the full heightSize while the height subtracts the padding, e.g. a
	        // 400x300 image, heightSize 600 and padding 40 give 800x560.
	        setMeasuredDimension(getDrawable().getIntrinsicWidth() * heightSize / getDrawable()
	        .getIntrinsicHeight(), heightSize-paddingHeight);

        }
    }

    
}
