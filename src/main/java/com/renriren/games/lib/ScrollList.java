/*
 * Vertical list that stacks its items from local y 0 downward and scrolls by moving its own y
 * relative to the fixed baseY. scrollOffset holds the committed displacement, 0 at the top and
 * down to minOffset at the bottom. Touch down stops inertia, move drags the list live, and up
 * commits the drag and hands the tracked velocity to onActionProc. onActionProc then scrolls each
 * frame, decays the velocity and eases offsets past either end back in. Rendering clips to the
 * viewport at baseY.
 */
package com.renriren.games.lib;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.GraphicsContext;
import com.cysano.ui.BaseWidget;

public class ScrollList<T extends BaseWidget> extends BaseWidget {

	long lastFrameTime;
	public T[] items;

	public float scrollOffset;

	public float getScrollProgress() {
		// minOffset is negative when content overflows: content 500 in a 200 viewport gives -300,
		// and y at baseY-150 gives 0.5.
		float progress = (y - baseY) / minOffset;
		if (progress > 1.0f) {
			progress = 1.0f;
		}
		if (progress < 0.0f) {
			return 0.0f;
		}
		return progress;
	}

	public void applyScroll() {
		setY(baseY + scrollOffset);
	}

	public void scrollToItem(int index) {
		if (index < 0) {
			index = 0;
		}
		if (index >= items.length) {
			index = items.length - 1;
		}
		// Puts the item's top at the viewport top; index is clamped into range first.
		scrollOffset = -items[index].getY();
		setY(baseY + scrollOffset);
	}

	public void setScrollPosition(float position) {
		// Only stores the offset; call applyScroll to move the list.
		scrollOffset = baseY - position;
	}

	public ScrollList(T[] nodes, float x, float y, float width, float height) {
		super();

		items = nodes;
		int _y = 0;
		for (T node : items) {
			node.setY(_y);
			node.setWidth(width);
			super.addChild(node);
			// _y is an int, so each addition truncates fractional heights.
			_y += node.getHeight();
		}

		contentHeight = _y;
		setX(x);
		setY(y);
		setWidth(width);
		setHeight(height);
		baseY = y;

		minOffset = -contentHeight + this.height;
	}

	@Override
	public void onActionProc() {
		super.onActionProc();

		long now = SystemClock.elapsedRealtime();

		if (inertia) {

			float deltaY = velocity * (now - lastFrameTime);

			scrollOffset += deltaY;
			setY(baseY + scrollOffset);

			velocity *= 0.99;

			if (scrollOffset > 0) {
				scrollOffset *= 0.92f;

				if (scrollOffset < 0) {
					scrollOffset = 0;
				}
				velocity = 0;
				setY(baseY + scrollOffset);
			}

			if (scrollOffset < minOffset) {
				velocity = 0;
				// Eases back toward the end: with minOffset -300, an offset of -400 becomes -360,
				// then -326.4, then passes -300, where the clamp below sets it to -300.
				scrollOffset = scrollOffset * 0.92f + (1 - 0.92f)
						* (minOffset - scrollOffset);

				if (scrollOffset > minOffset) {
					scrollOffset = minOffset;
				}

				setY(baseY + scrollOffset);
			}

		}
		lastFrameTime = now;

	};

	private PointerVelocityTracker touchTracker = PointerVelocityTracker
			.obtain();
	private float velocity;
	private boolean inertia;

	private float contentHeight;
	private int lastTouchY;
	float minOffset;
	public boolean clampScroll;

	@Override
	public boolean onProcessTouchDown(int x, int y) {
		touchTracker.addMovement(x, y);
		lastTouchY = y;
		inertia = false;
		return false;
	};

	@Override
	public boolean onProcessTouchMove(int x, int y) {
		touchTracker.addMovement(x, y);
		// Dragging only moves the widget; scrollOffset changes at touch up.
		setY(baseY + scrollOffset + y - lastTouchY);
		return false;
	};

	@Override
	public boolean onProcessTouchUp(int x, int y) {
		touchTracker.addMovement(x, y);
		scrollOffset += (y - lastTouchY);
		setY(baseY + scrollOffset);

		// Unit 1 gives pixels per millisecond, matching the millisecond frame delta used in
		// onActionProc.
		touchTracker.computeCurrentVelocity(1);
		velocity = touchTracker.getVelocityY();
		inertia = true;
		return false;
	};

	@Override
	public void onRender() {
		GraphicsContext renderer = GameEngine.getRenderer();
		// In thread mode 1 the rectangle is converted to scaled units with y measured from the
		// surface bottom. Both branches clip at baseY, the viewport, not the scrolled y.
		if (GameEngine.getThreadMode() == 1) {
			float screenHeight = GameEngine.getSurfaceHeight();

			renderer.clipRect((int) GameEngine.toScaledX(x),
					(int) GameEngine.toScaledY(screenHeight - baseY - getHeight()),
					(int) GameEngine.toScaledX(width),
					(int) GameEngine.toScaledY(getHeight()));
		}else
		renderer.clipRect((int) x, (int) baseY, (int) width,
				(int) getHeight());

		super.onRender();
		renderer.resetClip();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		velocity = 0;
		touchTracker.clear();
	}

	public float baseY;

	@Override
	public void setY(float y) {
		// Every setY, including drags, inertia and scrollToItem, is held between baseY+minOffset
		// and baseY, so overscroll never shows; scrollOffset itself is not clamped.
		if (clampScroll) {
			float relY = (y - baseY);
			if (relY > 0) {
				relY = 0;
			}
			if (relY < minOffset) {
				relY = minOffset;
			}
			y = baseY + relY;
		}
		super.setY(y);
	}
}
