/*
 * Keeps a growable list of GameObjects made by the subclass's createItem and drives them as one
 * Component. onAction updates every visible item and then drops any that is no longer visible.
 * onRender draws items that are both active and visible. pauseAll and resumeAll forward to each
 * visible item. Unlike a pool, dropped items are discarded, and acquire always creates a new
 * object.
 */
package com.renriren.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class EntityList<T extends GameObject> implements Component {
	private ArrayList<T> items = new ArrayList<T>();
	private DepthComparator comparator = new DepthComparator();

	public abstract T createItem();

	public final boolean isReusable() {
		return true;
	}

	public final void releaseAll() {
		items.clear();
	}

	/**
	 * onUnload is called on each new item right after it is added to the list, before the caller
	 * receives it.
	 */
	public final T acquire() {
		T t = createItem();
		items.add(t);
		t.onUnload();
		return t;
	}

	public final T getItem(int i) {
		return items.get(i);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Calls onLoad on each visible item; resumeAll below calls onPause instead.
	 */
	public final void pauseAll() {
		for (int i = 0, size = items.size(); i < size; i++) {
			GameObject sprite = items.get(i);
			if (sprite.visible) {
				sprite.onLoad();
			}
		}
	}

	public final void resumeAll() {
		for (int i = 0, size = items.size(); i < size; i++) {
			GameObject sprite = items.get(i);
			if (sprite.visible) {
				sprite.onPause();
			}
		}
	}

	public final void sortByDepth() {
		Collections.sort(items, comparator);
	}

	@Override
	public final void onAction() {
		for (int i = 0, size = items.size(); i < size; i++) {
			GameObject sprite = items.get(i);
			if (sprite.visible) {
				sprite.onAction();
			}
		}
		// Walks backward so that removing index i does not shift items not yet checked. An item
		// hidden during the update loop above is removed in this same call.
		for (int i = items.size() - 1; i >= 0; i--) {
			GameObject sprite = items.get(i);
			if (!sprite.visible) {
				items.remove(i);
			}
		}
	}

	@Override
	public final void onRender() {
		for (int i = 0, size = items.size(); i < size; i++) {
			GameObject sprite = items.get(i);
			if (sprite.active && sprite.visible) {
				sprite.onRender();
			}
		}
	}

	private class DepthComparator implements Comparator<GameObject> {
		@Override
		public int compare(GameObject lhs, GameObject rhs) {
			// Orders ascending by the rotation field. Collections.sort is stable, so items with
			// equal rotation keep their relative order.
			return lhs.rotation > rhs.rotation ? 1 : (lhs.rotation < rhs.rotation ? -1 : 0);
		}
	}
}
