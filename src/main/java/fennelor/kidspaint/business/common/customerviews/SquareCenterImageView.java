package fennelor.kidspaint.business.common.customerviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view measured square, with its side taken from the width.
 */
public class SquareCenterImageView extends androidx.appcompat.widget.AppCompatImageView {

	public SquareCenterImageView(Context context) {
		super(context);
	}

	public SquareCenterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareCenterImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//Make width and height of the view equal
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		//Adjust the image in it
		int width  = getMeasuredWidth();
		int height = getMeasuredHeight();

		//Use the same value for making room for the image for width and height
		int widthXY = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// Both specs use the measured width, so the height always equals the width and the
		// measured height is ignored.
		super.onMeasure(widthXY, widthXY);
	}
}
