/*
 * A vertically scrolling list that asks an Adapter for the item count, item sizes and item views,
 * caches those views by position and stacks them inside its own rectangle. Each frame, onAction
 * reads the touch state to tell a tap from a drag. It moves scrollOffset by the drag distance or
 * by a fling velocity that decays through friction, and clamps the offset to the content range.
 * onRender lays out and draws the items shifted up by scrollOffset and places the footer as a
 * scroll indicator. An item is marked as selected by setting its dirty flag and clearing the flag
 * on the others, and the scroll listener receives state 1 on a tap and 0 when scrolling stops or
 * hits an end.
 */
package com.renriren.engine.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.SparseArray;

import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

public class ScrollList extends GameObject {
	/**
	 * Pixels the content is shifted up. It is kept between 0 and contentHeight minus the viewport
	 * height while the content is taller than the list, and forced to 0 otherwise.
	 */
	private float scrollOffset;
	private float friction;
	/**
	 * Per-frame change of scrollOffset after a fling; it is multiplied by friction each frame and
	 * zeroed once its magnitude drops below 1.
	 */
	private float velocity;
	private int flingSpeed;
	/**
	 * Set once a press has moved more than 10 pixels vertically; it decides whether a release is a
	 * fling or a tap on an item.
	 */
	private boolean scrolled;
	/**
	 * True from a down inside the list until the matching release, so moves and releases of
	 * touches that started outside the list are ignored.
	 */
	private boolean pressed;
	/**
	 * Y of the last touch, used for drag deltas; it is updated on a down, when a drag starts and
	 * on each scrolled move.
	 */
	private float lastTouchY;

	private VelocityTracker2 scroller;
	/**
	 * Views returned by the adapter, keyed by item position and passed back to getView so the
	 * adapter can reuse them.
	 */
	private SparseArray<GameObject> views;
	private Adapter adapter;

	private OnScrollListener scrollListener;
	private OnItemFocusListener focusListener;

	/**
	 * The view most recently marked by setting its dirty flag; its flag is cleared before another
	 * item is chosen.
	 */
	private GameObject selectedItem;
	/**
	 * Drawn at the right edge as a scroll indicator; onAction turns it on or off depending on
	 * whether the content can scroll.
	 */
	private GameObject footer = new Spacer();

	/**
	 * Defaults: a 10 by 50 white Spacer as the footer, friction 0.9 so a fling loses a tenth of
	 * its speed each frame, and a fling speed of 25 passed to computeCurrentVelocity.
	 */
	public ScrollList() {
		this.scroller = VelocityTracker2.obtain();
		this.views = new SparseArray<GameObject>();
		
		this.footer.setWidth(10);
		this.footer.setHeight(50);
		this.friction = 0.9f;
		this.flingSpeed = 25;
		this.active = true;
		this.visible = true;
	}

	/**
	 * A filled rectangle in one paint color, with rounded corners when radius is nonzero; the
	 * no-argument constructor uses opaque white.
	 */
	public static class Spacer extends GameObject{
		private int radius;
		private Paint paint;

		public Spacer(int color){
			this.radius = 0;
			this.paint = new Paint();
			this.paint.setColor(color);
		}

		public Spacer(){
			this.radius = 0;
			this.paint = new Paint();
			this.paint.setColor(0xffffffff);
		}

		public int getColor() {
			return this.paint.getColor();
		}

		public int getRadius() {
			return this.radius;
		}

		public void setColor(int color) {
			this.paint.setColor(color);
		}

		public void setRadius(int radius) {
			this.radius = radius;
		}

		@Override
		public void onAction() {
		}

		/**
		 * Skips drawing when inactive. drawRect is given the right and bottom edges, while
		 * drawRoundRect is given the width and height.
		 */
		@Override
		public void onRender() {
			if(!this.active){
				return;
			}
			if(this.radius != 0){
				Graphics.drawRoundRect((int)this.x, (int)this.y, this.width, this.height, this.radius, this.paint);
			}else{
				Graphics.drawRect((int)this.x, (int)this.y, (int)this.x + this.width, (int)this.y + this.height, this.paint);
			}
		}
	}

	/**
	 * Draws a bitmap at its position; constructing it with a non-null bitmap sets its size from
	 * that bitmap.
	 */
	public static class ImageItem extends GameObject {
		private Bitmap bitmap = null;

		public ImageItem() {

		}
		
		public ImageItem(int resId) {
			this.bitmap = Graphics.loadBitmap(resId);
			if(this.bitmap != null) {
				this.width = this.bitmap.getWidth();
				this.height = this.bitmap.getHeight();
			}
		}
		
		public ImageItem(Bitmap bitmap) {
			this.bitmap = bitmap;
			if(this.bitmap != null) {
				this.width = this.bitmap.getWidth();
				this.height = this.bitmap.getHeight();
			}
		}
		
		public Bitmap getBitmap() {
			return this.bitmap;
		}

		/**
		 * Keeps the current width and height, so a bitmap of a different size is not re-measured.
		 */
		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public void onAction() {

		}

		@Override
		public void onRender() {
			if(this.active){
				if(this.bitmap != null){
					Graphics.drawBitmap(this.bitmap, this.x, this.y);
				}
			}
		}
	}

	/**
	 * Unlike stopFling, this also returns the content to the top and forgets the last touch
	 * position.
	 */
	public void resetScroll() {
		this.scrolled = false;
		this.scrollOffset = 0;
		this.velocity = 0;
		this.lastTouchY = 0;
	}

	public float getFriction() {
		return this.friction;
	}
	
	public Adapter getAdapter() {
		return this.adapter;
	}

	public OnItemFocusListener getFocusListener() {
		return this.focusListener;
	}

	public OnScrollListener getScrollListener() {
		return this.scrollListener;
	}

	public float getScrollOffset() {
		return this.scrollOffset;
	}
	
	public GameObject getFooter() {
		return this.footer;
	}
	
	public int getFlingSpeed() {
		return this.flingSpeed;
	}
	
	public void setFriction(float friction) {
		this.friction = friction;
	}
	
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	public void setFocusListener(OnItemFocusListener listener) {
		this.focusListener = listener;
	}

	public void setScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * Walks the items adding up their heights so that scrollOffset becomes the top of item id. It
	 * fetches and caches that item's view if needed, sets its dirty flag and clears the flag on
	 * the other cached views. With heights 100, 80 and 120, selecting id 2 gives an offset of 180.
	 * The offset is not clamped here; the next onAction clamps it when the content can scroll. An
	 * id outside 0 to count-1 only clears the flags.
	 */
	public void selectItem(int id) {
		if (this.selectedItem != null) {
			this.selectedItem.dirty = false;
		}

		if (this.adapter != null) {
			final int count = this.adapter.getCount();

			for (int i = 0, currentY = 0; i < count; currentY += this.adapter.getItemHeight(i), ++i) {
				GameObject view = this.views.get(i);
				
				if (i == id) {
					if (view != null) {
						GameObject newView = this.adapter.getView(i, view, this);

						if (newView != view) {
							// Replaces the cached entry when the adapter returns a different
							// object than the one passed in, so the cache holds the latest view
							// for that position.
							this.views.setValueAt(this.views.indexOfKey(i), newView);
							view = newView;
						}
					} else {
						view = this.adapter.getView(i, null, this);
						this.views.put(i, view);
					}

					view.dirty = true;
					this.selectedItem = view;
					this.scrollOffset = currentY;
				} else {
					if (view != null) {
						view.dirty = false;
					}
				}
			}
		}
	}

	/**
	 * Same walk as selectItem, but sets or clears the flag on item id according to selected,
	 * clears it on the other cached views either way, and leaves selectedItem unchanged.
	 */
	public void setItemSelected(int id, boolean selected) {
		if (this.adapter != null) {
			final int count = this.adapter.getCount();

			for (int i = 0, currentY = 0; i < count; currentY += this.adapter.getItemHeight(i), ++i) {
				GameObject view = this.views.get(i);
				
				if (i == id) {
					if (view != null) {
						GameObject newView = this.adapter.getView(i, view, this);

						if (newView != view) {
							this.views.setValueAt(this.views.indexOfKey(i), newView);
							view = newView;
						}
					} else {
						view = this.adapter.getView(i, null, this);
						this.views.put(i, view);
					}

					if (selected) {
						view.dirty = true;
					} else {
						view.dirty = false;
					}

					this.scrollOffset = currentY;
				} else {
					if (view != null) {
						if (selected) {
							view.dirty = false;
						} else {
							view.dirty = false;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Zeroes the velocity so a running fling does not carry on from the new offset.
	 */
	public void setScrollOffset(float f) {
		this.velocity = 0;
		this.scrollOffset = f;
	}
	
	public void setFooter(GameObject gameObject) {
		this.footer = gameObject;
	}
	
	public void setFlingSpeed(int f) {
		this.flingSpeed = f;
	}

	/**
	 * Ends a drag or fling in progress but keeps the current offset.
	 */
	public void stopFling() {
		this.scrolled = false;
		this.velocity = 0;
	}

	public interface OnItemFocusListener {
		void onItemFocused(int pos, ScrollList sl);
	}
	
	public interface OnScrollListener {
		void onScroll(ScrollList sl, int state);
	}

	/**
	 * Supplies the list's data: views by position, per-item sizes, and the total content height
	 * used for the scroll limits. getView may reuse the view it is given, which is null on the
	 * first request for a position.
	 */
	public interface Adapter {
		public int getCount();
		public GameObject getView(int pos, GameObject view, ScrollList sl);
		public int getItemHeight(int pos);
		public int getItemWidth(int pos);
		public int getContentHeight();
		public Object getItem(int id);
		public long getItemId(int id);
	}

	/**
	 * Each frame, when the list is visible and has an adapter, handles one of down, release or
	 * move from TouchInput, in that order of priority. It then applies the velocity and clamps
	 * scrollOffset.
	 */
	@Override
	public void onAction() {
		if(!this.visible){
			return;
		}

		if(this.adapter == null){
			return;
		}
		int contentHeight = this.adapter.getContentHeight();
		int viewportHeight = this.getBoundsHeight();

		// Content no taller than the list cannot scroll, so drags do not move it and the offset is
		// held at 0 below.
		boolean scrollable = contentHeight > viewportHeight;

		// A new press inside the list stops any fling and starts collecting movement for a later
		// velocity.
		if (TouchInput.down) {
			if (TouchInput.isTouchInRectFromOrigin((int)this.getX(), (int)this.getY(), (int)this.getBoundsWidth(), (int)this.getBoundsHeight())) {
				this.scroller.addMovement(TouchInput.x, TouchInput.y);
				this.lastTouchY = TouchInput.y;
				this.scrolled = false;
				this.pressed = true;
				this.velocity = 0.f;
			}
		} else if (TouchInput.released) {
			// A release is acted on only if the press began inside the list.
			if (this.pressed) {
				this.scroller.addMovement(TouchInput.x, TouchInput.y);
				this.scroller.computeCurrentVelocity(this.flingSpeed);
				this.pressed = false;

				// Without a drag, the release is a tap. The first item whose rectangle, one pixel
				// shorter than the item, holds the touch becomes selected, using the item
				// positions set by the last onRender.
				if (!this.scrolled) {
					if (this.selectedItem != null) {
						this.selectedItem.dirty = false;
					}

					final int count = this.adapter.getCount();

					for (int i = 0; i < count; ++i) {
						GameObject item = this.adapter.getView(i, this.views.get(i), this);

						if (TouchInput.isTouchInRectFromOrigin((int)item.getX(), (int)item.getY(), (int)item.getBoundsWidth(), (int)item.getBoundsHeight() - 1)) {
							item.dirty = true;
							this.selectedItem = item;
							if (this.scrollListener != null) {
								this.scrollListener.onScroll(this, 1);
							}
							if (this.focusListener != null) {
								this.focusListener.onItemFocused(i, this);
							}

							break;
						}
					}
				} else {
					this.scrolled = false;
					// Negated because a finger moving down the screen must lower scrollOffset,
					// matching the drag step where the offset grows by lastTouchY minus the new y.
					this.velocity = -this.scroller.getYVelocity();

					if (this.scrollListener != null) {
						if (this.velocity == 0) {
							this.scrollListener.onScroll(this, 0);
						}
					}
				}
			}
		} else if (TouchInput.active) {
			// Moves count only for a press that started inside the list. Each move is fed to the
			// tracker so the release can compute a fling.
			if (this.pressed) {
				this.scroller.addMovement(TouchInput.x, TouchInput.y);

				// Only treat the gesture as a drag once it has moved more than 10 pixels.
				if ((Math.abs((this.lastTouchY - TouchInput.y)) > 10) && !this.scrolled) {
					this.lastTouchY = TouchInput.y;
					this.scrolled = true;
				}

				if (this.scrolled) {
					if (scrollable) {
						this.scrollOffset += (this.lastTouchY - TouchInput.y);
						this.lastTouchY = TouchInput.y;
					}
				}
			}
		}

		// Velocity is added before clamping, so a fling that reaches either end stops there and
		// reports state 0, while the velocity itself keeps decaying through friction.
		if (scrollable) {
			if (this.footer != null) {
				this.footer.setActive(true);
			}

			this.scrollOffset += this.velocity;
			final int maxOffset = contentHeight - viewportHeight;

			if (this.scrollOffset < 0) {
				this.scrollOffset = 0;

				if (this.scrollListener != null) {
					this.scrollListener.onScroll(this, 0);
				}
			} else if (this.scrollOffset > maxOffset) {
				this.scrollOffset = maxOffset;

				if (this.scrollListener != null) {
					this.scrollListener.onScroll(this, 0);
				}
			}

			// With friction 0.9, a velocity of 20 drops below 1 after 29 frames; it is then zeroed
			// and state 0 is reported.
			if (this.velocity != 0) {
				this.velocity *= this.friction;

				if (Math.abs(this.velocity) < 1) {
					this.velocity = 0;

					if (this.scrollListener != null) {
						this.scrollListener.onScroll(this, 0);
					}
				}
			}
		} else {
			if (this.footer != null) {
				this.footer.setActive(false);
			}

			this.scrollOffset = 0;
		}
	}

	/**
	 * Clips to the list's rectangle and draws each item directly below the previous one, starting
	 * scrollOffset above the top. On SDK 26 and above the canvas state is saved and restored
	 * around the clip.
	 */
	@Override
	public void onRender() {
		if (!this.active) {
			return;
		}

		if (Graphics.sdkVersion >= 26)
			Graphics.canvas.save();

		Graphics.clipRect((int)this.x, (int)this.y, (int)this.x + this.width, (int)this.y + this.height);

		if (this.adapter != null) {
			final int count = this.adapter.getCount();
			final int maxY = (int)this.y + this.getBoundsHeight();

			int currentY = (int)(this.y - this.scrollOffset);

			for (int i = 0; i < count; ++i) {
				GameObject view = this.views.get(i);

				if (view != null) {
					GameObject newView = this.adapter.getView(i, view, this);

					if (newView != view) {
						this.views.setValueAt(this.views.indexOfKey(i), newView);
						view = newView;
					}
				} else {
					view = this.adapter.getView(i, null, this);
					this.views.put(i, view);
				}
				
				view.setX(this.x);
				view.setY(currentY);
				view.setWidthSilent(this.adapter.getItemWidth(i));
				view.setHeightSilent(this.adapter.getItemHeight(i));
				view.onRender();

				currentY += this.adapter.getItemHeight(i);

				// Stops after the first item whose bottom passes the list's bottom; items scrolled
				// above the top are still laid out and drawn, but the clip hides them.
				if (currentY > maxY) {
					break;
				}
			}

			if (this.footer != null) {
				// Position the footer as a scroll indicator along the right edge.
				final int moveSpace = this.getBoundsHeight() - this.footer.getBoundsHeight();
				final int scrollSpace = this.adapter.getContentHeight() - this.getBoundsHeight();
				// The footer moves through the height left over after its own, in proportion to
				// scrollOffset over the scrollable range. With a list 400 high, a 50-high footer
				// and 1200 of content, moveSpace is 350 and scrollSpace is 800, so an offset of
				// 400 puts the footer 175 down.
				final int footerOffset = (int)((this.scrollOffset / scrollSpace) * moveSpace);

				this.footer.setX((int)this.x + (int)this.getBoundsWidth() - (int)this.footer.getBoundsWidth());
				this.footer.setY((int)this.y + footerOffset);

				this.footer.onRender();
			}
		}

		Graphics.resetClip();

		if (Graphics.sdkVersion >= 26)
			Graphics.canvas.restore();
	}
}
