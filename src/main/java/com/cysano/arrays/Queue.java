package com.cysano.arrays;

/**
 * This is a simple thread-safe ring-buffer queue with a fixed capacity.
 *
 * @param <T>
 */
public class Queue<T> {

    /** the current size of the queue. */
    private int size = 0;

    /** first = points to the first item in the queue. */
    private int first = 0;

    /** last = points to the slot where the next item is stored. */
    private int last = 0;

    /** the capacity of this queue. */
    private int capacity;

    /** simple array holding the data. */
    private Object[] events;

    /**
     * creates a new queue with the given capacity.
     *
     * @param capacity max capacity for push operations.
     */
    public Queue(int capacity) {
        // Capacity 0 is allowed: push then always returns null and pop always returns null.
        this.capacity = capacity;
        events = new Object[capacity];
    }

    /**
     * empties the entire queue.
     */
    public synchronized void clear() {
        // Only the indices are reset. Old entries stay in events until later pushes overwrite
        // them.
        size = 0;
        first = 0;
        last = 0;
    }

    /**
     * get the current capacity of this queue.
     *
     * @return the capacity
     */
    public synchronized int getCapacity() {
        return capacity;
    }

    /**
     * get the size of the queue.
     *
     * @return 0 if queue is empty.
     */
    public synchronized int getSize() {
        return size;
    }

    /**
     * returns true if queue is empty.
     */
    public synchronized boolean isEmpty() {
        return (size == 0);
    }

    /**
     * get the first element inside the queue. Returns null if the queue is empty.
     */
    @SuppressWarnings("unchecked")
    public synchronized T pop() {
        T result = null;

        if (size > 0) {
            result = (T) events[first];
            size--;
            // first wraps to 0 at capacity, so slots are reused in a ring. Example: capacity 3,
            // popping from slot 2 moves first to 0.
            first++;
            if (first >= capacity) {
                first = 0;
            }
        }
        return result;
    }

    /**
     * adds an element to the end of the queue. If no capacity is available, it will return null.
     *
     * @param event
     *
     * @return the added element, or null if the queue is full
     */
    public synchronized T push(T event) {
        T result = null;

        if (size < capacity) {
            // last always points at a free slot while size < capacity. It equals first again once
            // the queue is full.
            events[last] = event;
            size++;
            last++;
            if (last >= capacity) {
                last = 0;
            }
            // A null event is stored and counted, but its return value matches the full-queue
            // result.
            result = event;
        }
        return result;
    }
}
