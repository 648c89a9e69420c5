/*
 * Fixed-capacity FIFO queue over an array ring: add and offer write at tail, poll reads at head,
 * and both indices wrap modulo the array length. One slot always stays empty, so head == tail
 * means empty and tail+1 == head means full, which leaves room for size-1 elements. Iteration
 * reuses a single cursor object that iterator() resets to head. The bulk, search and
 * remove-by-object methods throw instead of working.
 */
package com.renriren.games.gamelib.dataStruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;

public class CircularQueue<T> implements Queue<T>{
	int head, tail;
	private Object[] elements;
	/**
	 * Shared by every call to iterator(), so two iterations in progress move one and the same
	 * index.
	 */
	CircularQueueIterator<T> cursor = new CircularQueueIterator<T>(this);

	public CircularQueue(int size) {
		elements = new Object[size];
	}

	@Override
	public boolean add(T t) {
		// Full when advancing tail would land on head; with length 4, head 0 and tail 3 the queue
		// holds three elements and rejects a fourth.
		int next = (tail + 1) % elements.length;
		if(next == head)
			throw new RuntimeException();
		elements[tail] = t;
		tail = next;
		if (tail == elements.length) tail = 0;
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		throw new RuntimeException();
	}

	@Override
	public void clear() {
		head = tail = 0;
	}

	@Override
	public boolean contains(Object o) {
		throw new RuntimeException();
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		throw new RuntimeException();
	}

	@Override
	public T element() {
		throw new RuntimeException();
	}

	@Override
	public boolean isEmpty() {
		return head == tail;
	}

	@Override
	public Iterator<T> iterator() {
		cursor.syncWithHead();
		return cursor;
	}

	@Override
	public boolean offer(T t) {
		int next = (tail + 1) % elements.length;
		if(next == head)
			throw new RuntimeException();
		elements[tail] = t;
		tail = next;
		if (tail == elements.length) tail = 0;
		return true;
	}

	@Override
	public T peek() {
		// Empty gives null here, while poll throws on an empty queue.
		if(tail == head)
			return null;
		return (T)elements[head];
	}

	@Override
	public T poll() {
		if(tail == head)
			throw new RuntimeException();
		Object t = elements[head++];
		if(head == elements.length)
			head = 0;
		return (T)t;
	}

	@Override
	public boolean remove(Object o) {
		throw new RuntimeException();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		throw new RuntimeException();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		throw new RuntimeException();
	}

	@Override
	public int size() {
		// Adding the length keeps the difference non-negative after tail wraps: length 8, head 6,
		// tail 2 gives (2-6+8)%8 = 4.
		return (tail - head + elements.length) % elements.length;
	}

	@Override
	public Object[] toArray() {
		throw new RuntimeException();
	}

	class CircularQueueIterator<T> implements Iterator<T>{
		int index;
		CircularQueue<T> queue;
		
		public CircularQueueIterator(CircularQueue<T> queue) {
			index = queue.head;
			this.queue = queue;
		}
		
		public void syncWithHead() {
			index = head;
		}

		@Override
		public boolean hasNext() {
			return index != queue.tail;
		}

		@Override
		public T next() {
			// next does not stop at tail by itself, so callers check hasNext first.
			Object res = queue.elements[index];
			index = (index + 1)%queue.elements.length;
			return (T) res;
		}

		@Override
		public void remove() {
			throw new RuntimeException();
		}
	
	}

	@Override
	public T remove() {
		return poll();
	}

	@Override
	public <T> T[] toArray(T[] a) {
		throw new RuntimeException();
	}
}
