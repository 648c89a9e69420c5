/*
 * Scrollable vertical list widget that asks an adapter for each row's view, height and width, and
 * caches the returned rows by index. In update, a press inside the list starts a drag, and
 * movement beyond the threshold turns it into scrolling. A release then either selects the row
 * under the finger as a tap, or starts a fling whose speed decays by the friction factor each
 * tick. renderContent lays rows out from the scroll offset and places a fading scroll bar on the
 * right edge. Listeners hear about selections and about scrolling coming to rest.
 */
package com.jalreto.game.mousetrap.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;
import widgets.ItemAdapter;

public class UIList extends UIControl {
	private float lastPointerY;
	private boolean scrolled, dragging;
	/**
	 * scrollOffset is how many pixels of content sit above the list top. velocity2 is the fling
	 * speed in pixels per tick, and a positive value increases the offset.
	 */
	private float scrollOffset, velocity2;
	private VelocityTracker2 scroller;
	
	/**
	 * Rows returned by the adapter, keyed by index and handed back to it for reuse.
	 */
	private SparseArray<UIListItem> itemCache = new SparseArray<UIListItem>();
	private ItemAdapter adapter;
	private ScrollBar scrollBar;

	private OnItemSelectListener onSelectListener;
	private OnScrollListener scrollListener;
	private UIListItem selectedItem;
	/**
	 * Vertical movement in pixels a press must exceed before it counts as a scroll rather than a
	 * tap.
	 */
	private int dragThreshold;
	private float friction;
	private int flingDuration;
	/**
	 * Ticks left before the scroll bar has faded: set to 60 when scrolling starts, with the alpha
	 * ramping down over the last 20.
	 */
	private int fadeCountdown;

	public float getFriction() {
		return friction;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}
	
	public static interface OnItemSelectListener {
        void onItemSelected(UIListItem item, UIList sender);
    }
	
	public static interface OnScrollListener {
        /**
         * touchState is 1 when a tap selects a row, and 0 when scrolling comes to rest or hits an
         * end.
         */
        void onScroll(UIList sender, int touchState);
    }
	
	public OnItemSelectListener getOnSelectListener() {
		return onSelectListener;
	}
	
	public OnScrollListener getOnScrollListener() {
		return scrollListener;
	}

	public void setOnSelectListener(OnItemSelectListener listener) {
		this.onSelectListener = listener;
	}
	
	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}
	
	/**
	 * Bar drawn at its own position and size: a plain rectangle when strokeWidth is 0, a rounded
	 * one otherwise.
	 */
	public static class ScrollBar extends UIControl {
		private Paint paint;
		private int strokeWidth;
		
		
		public ScrollBar() {
			super();
			this.strokeWidth = 0;
			this.paint = new Paint();
			this.paint.setColor(Color.WHITE);
		}

		/**
		 * Leaves strokeWidth at 0 and sets the given color.
		 */
		public ScrollBar(int i) {
			this.paint = new Paint();
			this.paint.setColor(i);
		}
		
		@Override
		public void onRender() {
			if (!this.renderEnabled) {
				return;
			}
			
			if(strokeWidth != 0) {
				GameEngine.drawRoundRect((int)this.position.x,
						  (int)this.position.y,
						  (int)this.velocity.x,
						  (int)this.velocity.y,
						  this.strokeWidth,
						  this.paint);
			} else {
				GameEngine.drawRect((int)this.position.x, (int)this.position.y, (int)(this.position.x + this.velocity.x), (int)(this.position.y + this.velocity.y), this.paint);
			}
		}

		public int getAlpha() {
			return paint.getAlpha();
		}
		
		public int getColor() {
			return paint.getColor();
		}
		
		public int getStrokeWidth() {
			return strokeWidth;
		}
		
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}
		
		public void setColor(int color) {
			paint.setColor(color);
		}

		public void setStrokeWidth(int strokeWidth) {
			this.strokeWidth = strokeWidth;
		}
	}

	public ScrollBar getScrollBar() {
		return scrollBar;
	}

	public float getScrollOffset() {
		return scrollOffset;
	}

	public int getFlingDuration() {
		return flingDuration;
	}

	public void setAdapter(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void setScrollOffset(float scrollOffset) {
		// Clearing velocity2 stops any fling so the next tick does not move the new offset. The
		// value is not clamped here; update clamps it when the content is taller than the list.
		this.velocity2 = 0;
		this.scrollOffset = scrollOffset;
	}

	public void setScrollBar(ScrollBar scrollBar) {
		this.scrollBar = scrollBar;
	}

	public void setFlingDuration(int flingDuration) {
		this.flingDuration = flingDuration;
	}
	
	public ItemAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * Stops the fling and ends the scroll gesture, but the offset stays where it is.
	 */
	public void stopScroll() {
		this.scrolled = false;
		this.velocity2 = 0;
	}

	/**
	 * Selects the item at the given index and scrolls so that it is at the top, as far as possible.
	 */
	public void setSelection(int index) {
		if (selectedItem != null) {
			selectedItem.selected = false;
		}
		if (this.adapter == null) {
			return;
		}

		// Largest offset that still fills the list: content 500 with height 200 gives 300, and
		// content that fits gives 0.
		int maxOffset = Math.max(0, (int) (this.adapter.getTotalHeight() - this.getHeight()));
		int count = this.adapter.getCount();
		int itemTop = 0;
		// Walks every row summing heights to find the target's top, clearing the selection on each
		// other cached row. Only the target row is fetched from the adapter.
		for (int i = 0; i < count; i++) {
			UIListItem item = this.itemCache.get(i);
			if (i == index) {
				UIListItem newItem;
				if (item != null) {
					newItem = this.adapter.getView(i, item);
					if (newItem != item) {
						this.itemCache.setValueAt(this.itemCache.indexOfKey(i), newItem);
					}
				} else {
					newItem = this.adapter.getView(i, null);
					this.itemCache.put(i, newItem);
				}
				newItem.selected = true;
				selectedItem = newItem;
				// Rows 40 high with index 9 give itemTop 360, which is clamped to a maxOffset of
				// 300.
				scrollOffset = itemTop;
				if (scrollOffset > maxOffset) {
					scrollOffset = maxOffset;
				}
			} else if (item != null) {
				item.selected = false;
			}
			itemTop = (int) (itemTop + this.adapter.getItemHeight(i));
		}
	}

	public UIList() {
		// The scroll bar starts fully transparent and only shows once a drag turns into scrolling.
		// Clipping keeps rows inside the list box.
		this.scroller = VelocityTracker2.obtain();
		this.scrollBar = new ScrollBar();
		this.setClipEnabled(true);
		this.scrollBar.setWidth(GameEngine.scale(10));
		this.scrollBar.setHeight(GameEngine.scale(50));
		this.scrollBar.setAlpha(0x0);
		this.dragThreshold = 6;
		this.friction = 0.95f;
		this.flingDuration = 60;
		this.fadeCountdown = 0;
		this.renderEnabled = true;
		this.actionEnabled = true;
	}
	
	@Override
	public void update() {
		if (this.adapter == null) {
			return;
		}

		int contentHeight = (int)this.adapter.getTotalHeight();
		int height = (int)this.getHeight();
		// Scrolling and the bar apply only when the content is taller than the list; otherwise the
		// offset is pinned to 0 below.
		boolean enabled = contentHeight > height;

		if (TouchInput.isDown) {
			// A press outside the list is ignored, and later moves and the release do nothing
			// unless dragging is set here. A new press also stops any running fling.
			if (TouchInput.hitRectFromSize((int)this.getX(), (int)this.getY(), (int)this.getWidth(), (int)this.getHeight())) {
				scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
				lastPointerY = TouchInput.touchY;
				scrolled = false;
				dragging = true;
				velocity2 = 0;
			}

		} else if (TouchInput.isUp) {
			if (dragging) {
				scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
				// The velocity is measured over flingDuration units, so this setting scales the
				// fling speed.
				scroller.computeCurrentVelocity(this.flingDuration);
				dragging = false;
			
				// No scroll during the press means a tap: the first row whose box contains the
				// release point becomes selected.
				if (!scrolled) {
					if (selectedItem != null){
						selectedItem.setSelected(false);
					}
					int count = this.adapter.getCount();
					for (int i = 0; i < count; i++) {
						// The hit test uses the box each row was given by the last renderContent
						// call.
						UIListItem item = adapter.getView(i, itemCache.get(i));
						if (TouchInput.hitRectFromSize((int)item.getX(), (int)item.getY(), (int)item.getWidth(), (int)item.getHeight() - 1)) {
							item.setSelected(true);
							selectedItem = item;
							if (this.scrollListener != null) {
								this.scrollListener.onScroll(this, 1);
							}
							if (this.onSelectListener != null) {
								this.onSelectListener.onItemSelected(this.selectedItem, this);
							}
							break;
						}
					}
				} else {
					scrolled = false;
					// The finger speed is negated because dragging upward gives a negative y
					// velocity, which should increase the offset.
					velocity2 = -scroller.getYVelocity();
					if (this.scrollListener != null && velocity2 == 0) {
						this.scrollListener.onScroll(this, 0);
					}
				}
			}
		} else if ((TouchInput.isMoving) && (dragging)) {
			scroller.addMovement(TouchInput.touchX, TouchInput.touchY);
			// The first move beyond the threshold starts scrolling and shows the bar. lastPointerY
			// is reset here so the threshold distance itself is not scrolled.
			if (Math.abs(lastPointerY - TouchInput.touchY) > dragThreshold && !scrolled) {
				lastPointerY = TouchInput.touchY;
				this.scrollBar.setAlpha(0xFF);
				scrolled = true;
				fadeCountdown = 60;
			}
			if (scrolled && enabled) {
				// The offset follows the finger one to one: moving up 15 pixels adds 15.
				scrollOffset += lastPointerY - TouchInput.touchY;
				lastPointerY = TouchInput.touchY;
			}
		}

		if (enabled) {
			if (this.scrollBar != null) {
				this.scrollBar.setRenderEnabled(true);
				// The fade runs only once the finger is up and the fling has stopped.
				if (!dragging
						&& velocity2 == 0
						&& fadeCountdown > 0) {
					// From a countdown of 60 the bar stays opaque for 40 ticks, then the ratio
					// falls from 1 toward 0. For example, a countdown of 10 gives 0.5.
					if (--fadeCountdown <= 20) {
						float ratio = (float) fadeCountdown / 20f;
						int alpha = (int) MathUtils.lerp(0, 0xFF, ratio);
						this.scrollBar.setAlpha(alpha);
					}
				}
			}
			// The fling is applied and then clamped to the range 0 to contentHeight - height.
			// Hitting either end stops it and tells the listener.
			scrollOffset += velocity2;
			if (scrollOffset < 0) {
				scrollOffset = 0;
				velocity2 = 0;
				if (this.scrollListener != null) {
					this.scrollListener.onScroll(this, 0);
				}
		    } else if (scrollOffset > contentHeight - height) {
		    	scrollOffset = contentHeight - height;
				velocity2 = 0;
				if (this.scrollListener != null) {
					this.scrollListener.onScroll(this, 0);
				}
			}
			if (velocity2 != 0) {
				// A friction of 0.95 turns 20 into 19, then 18.05. Below 1 pixel per tick the
				// fling stops and the listener gets state 0.
				velocity2 *= friction;
				if (Math.abs(velocity2) < 1.0f) {
					velocity2 = 0;
					if (this.scrollListener != null) {
						this.scrollListener.onScroll(this, 0);
					}
				}
			}
		} else {
			if (this.scrollBar != null) {
				this.scrollBar.setRenderEnabled(false);
			}
			scrollOffset = 0;
		}
	}
	
	@Override
	public void renderContent() {
		if (this.adapter == null) {
			return;
		}

        int count = this.adapter.getCount();
		int maxy = (int) (this.position.y + this.getHeight());
		// ty is the top of the row being drawn, starting above the list top by the scroll offset.
		int ty = (int) (this.position.y - this.scrollOffset);
		// Rows are laid out and drawn from index 0, even those above the view, which clipping
		// hides. The loop stops once a row's bottom passes the list bottom.
		for (int i = 0; i < count; i++) {
			UIListItem item = this.itemCache.get(i);
			final UIListItem newItem;
			if (item != null) {
				newItem = this.adapter.getView(i, item);
				if (newItem != item) {
					this.itemCache.setValueAt(this.itemCache.indexOfKey(i), newItem);
				}
			} else {
				newItem = this.adapter.getView(i, null);
				this.itemCache.put(i, newItem);
			}

			newItem.setX(this.position.x);
			newItem.setY(ty);
			newItem.setWidth(this.adapter.getItemWidth(i));
			newItem.setHeight(this.adapter.getItemHeight(i));
			newItem.onRender();
			
			ty += this.adapter.getItemHeight(i);
			if (ty > maxy) {
				break;
			}
		}

		if (this.scrollBar != null) {
	        float totalHeight = this.adapter.getTotalHeight();
            float barHeight = this.scrollBar.getHeight();
            // The bar moves within the list height proportionally to the scroll offset.
            float scrollableHeight = this.getHeight() - barHeight;
            // With offset 150, content 500, list 200 and bar 50, the bar top is 150 / 300 * 150 =
            // 75.
            int scrollTop = (int) (this.scrollOffset / (int) (totalHeight - (int) this.getHeight()) * scrollableHeight);
            
            this.scrollBar.setX((int) (this.position.x + this.getWidth() - this.scrollBar.getWidth()));
            this.scrollBar.setY((int) (this.position.y + scrollTop));
			this.scrollBar.onRender();
		}
	}

	/**
	 * Returns to the top and stops any motion; the selected row and the dragging flag are left as
	 * they are.
	 */
	public void reset() {
		scrolled = false;
		scrollOffset = 0;
		velocity2 = 0;
		lastPointerY = 0;
	}
}
