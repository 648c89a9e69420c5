package fennelor.kidspaint.customerviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

/**
 * An image view that grows from a thumbnail's place on the screen to its own bounds (enter) and
 * shrinks back to it (exit), then tells its listener which transform ended.
 */
public class SmoothImageView extends ImageView {

	public static final int STATE_TRANSFORM_IN = 1;
	public static final int STATE_TRANSFORM_OUT = 2;

	/** Told when a transform has ended, with its mode. */
	public interface TransformListener {
		void onTransformComplete(int mode);
	}

	private int originalWidth;
	private int originalHeight;
	private int originalLocationX;
	private int originalLocationY;
	private int pendingMode;
	private TransformListener transformListener;

	public SmoothImageView(Context context) {
		super(context);
	}

	/** The thumbnail's size and its place on the screen. */
	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalLocationX = locationX;
		originalLocationY = locationY;
	}

	public void setOnTransformListener(TransformListener listener) {
		transformListener = listener;
	}

	/** Grows from the thumbnail, at once if laid out, else after the first layout. */
	public void startEnterTransform() {
		if (getWidth() > 0) {
			transform(STATE_TRANSFORM_IN);
		} else {
			pendingMode = STATE_TRANSFORM_IN;
		}
	}

	public void startExitTransform() {
		transform(STATE_TRANSFORM_OUT);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pendingMode != 0 && getWidth() > 0) {
			int mode = pendingMode;
			pendingMode = 0;
			transform(mode);
		}
	}

	/** Without a thumbnail size or own size there is nothing to animate: the transform ends at once. */
	private void transform(final int mode) {
		if (originalWidth <= 0 || originalHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
			setScaleX(1f);
			setScaleY(1f);
			setTranslationX(0f);
			setTranslationY(0f);
			if (transformListener != null) {
				transformListener.onTransformComplete(mode);
			}
			return;
		}
		int[] own = new int[2];
		getLocationOnScreen(own);
		final float startScaleX = (float) originalWidth / getWidth();
		final float startScaleY = (float) originalHeight / getHeight();
		final float startX = originalLocationX - own[0];
		final float startY = originalLocationY - own[1];
		setPivotX(0f);
		setPivotY(0f);
		ValueAnimator animator = mode == STATE_TRANSFORM_IN ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = (Float) animation.getAnimatedValue();
				setScaleX(startScaleX + (1f - startScaleX) * f);
				setScaleY(startScaleY + (1f - startScaleY) * f);
				setTranslationX(startX * (1f - f));
				setTranslationY(startY * (1f - f));
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (transformListener != null) {
					transformListener.onTransformComplete(mode);
				}
			}
		});
		animator.start();
	}
}
