/*
 * Fixed-size pool of sprites, all created in the constructor; slots 0 to count-1 are in use.
 * obtain hands out the next free slot, onAction updates active items and swaps deactivated ones
 * past count, and onRender draws visible active in-use items.
 */
package com.jalreto.game.engine;

public abstract class EntityPool<T extends Sprite3> implements GameElement {

	public T[] items;
	public int count = 0;
	private int capacity;

	@SuppressWarnings("unchecked")
	public EntityPool(int capacity) {
		this.capacity = capacity;
		items = newArray(capacity);
		for (int i = 0; i < capacity; i++) {
			T item = newItem();
			items[i] = item;
		}
	}

	public abstract T[] newArray(int size);
	public abstract T newItem();

	public final T obtain() {
		if (count >= capacity) {
			// A full pool returns null rather than growing.
			return null;
		}
		T s = items[count];
		s.poolIndex = count;
		s.paused = false;
		s.visible = true;
		s.active = true;
		s.init();
		count++;
		return s;
	}

	public final boolean hasFree() {
		return count < capacity;
	}

	public final void releaseAll() {
		for (int i = 0; i < count; i++) {
			items[i].active = false;
		}
		count = 0;
	}

	public final int size() {
		// Reports capacity, not how many are in use; that is count.
		return capacity;
	}

	public final boolean isFull() {
		return (count == capacity);
	}

	public final void updateAll() {
		T item;
		for (int i = 0; i < count; i++) {
			item = items[i];
			if (item.active) {
				item.onPause();
			}
		}
	}

	public final void renderAll() {
		T item;
		for (int i = 0; i < count; i++) {
			item = items[i];
			if (item.active) {
				item.onResume();
			}
		}
	}
	
	@Override
	public final void onAction() {
		T tmp;
		T[] items=this.items;
		for (int i = 0; i < count; i++) {
			tmp = items[i];
			if (tmp.active) {
				tmp.onAction();
			}
		}
		// move inactive items behind the active ones
		for (int i = count - 1; i >= 0; i--) {
			// Swapping with the last in-use slot changes the order: A, B (inactive), C becomes A,
			// C in use, with B in the freed slot.
			if (!items[i].active) {
				tmp = items[i];
				count--;
				items[i] = items[count];
				items[count] = tmp;
			}			
		}
	}

	@Override
	public final void onRender() {
		T tmp;
		T[] items=this.items;
		for (int i = 0; i < count; i++) {
			tmp = items[i];
			if (tmp.visible && tmp.active) {
				tmp.onRender();
			}
		}
	}

}
