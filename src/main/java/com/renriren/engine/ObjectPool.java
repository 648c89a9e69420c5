/*
 * Preallocates capacity objects at construction and keeps the active ones packed in
 * items[0..count). obtain hands out items[count] and advances count. onAction updates visible
 * items, then swaps each invisible one to the end of the active range, so it is the next object
 * obtain returns. recycleAll hides every active object and sets count to 0 at once. Rendering and
 * pause/resume walk only the active range.
 */
package com.renriren.engine;

/**
 * 对象池组件
 * 用于预分配一定数量的对象，并自动管理它们的激活、更新、渲染和回收。
 * 实现了对象复用，避免了频繁创建和销毁对象带来的性能开销。
 * 
 *
 * @param <T> 池中对象的类型，必须继承自 GameObject
 */
public abstract class ObjectPool<T extends GameObject> implements Component {
    /** 池的最大容量 */
    private int capacity;
    /** 当前活跃对象的数量 */
    public int count = 0;
    /** 存放对象的数组 */
    public T[] items;
    
    /**
     * 创建池中的一个对象实例
     * @return 新创建的对象实例
     */
    public abstract T createItem();
    
    /**
     * 创建指定类型的(或多态类型)数组
     * @param count 数组大小
     * @return 对象数组
     */
    public abstract T[] createArray(int count);
    
    /**
     * 构造对象池
     * @param capacity 池的容量，决定了同时存在的对象上限
     */
    public ObjectPool(int capacity) {
        // createArray and createItem run inside this constructor, before the subclass's own field
        // initialisers have run. Overrides therefore must not depend on the subclass's instance
        // state.
        this.capacity = capacity;
        items = createArray(capacity);
        for (int i = 0; i < capacity; i++) {
            items[i] = createItem();
        }
    }
    
    /**
     * 从池中获取一个可用的对象
     * 激活并初始化该对象。
     * 如果池已满，则返回 null。
     * @return 一个可用的对象实例，如果池已满则为 null
     */
    public final T obtain() {
        if (count >= capacity)
            return null;
        T obj = items[count];
        // priority records the slot index at obtain time. The swaps in onAction move objects
        // without updating it, so it need not match an object's later index.
        obj.priority = count;
        obj.dirty = false;
        obj.active = true;
        obj.visible = true;
        // onUnload runs after the flags are set, so it sees the object as active and visible.
        obj.onUnload();//由参数自动初始化
        if (count < capacity)
            count++;
        return obj;
    }
    
    /**
     * 检查池中是否还有可用对象
     * @return 如果有可用对象返回 true，否则返回 false
     */
    public final boolean hasAvailable() {
        return count < capacity;
    }
    
    /**
     * 检查池是否已满
     * @return 已满返回 true，否则返回 false
     */
    public final boolean isFull() {
        return count == capacity;
    }
    
    /**
     * 池的最大容量
     * @return 容量
     */
    public final int getCapacity() {
        return capacity;
    }
    
    /**
     * 暂停池中所有活跃对象
     * 调用它们的 onLoad() 方法（通常用于暂停逻辑或资源释放）。
     */
    public final void pauseAll() {
        for (int i = 0; i < count; i++) {
            GameObject item = items[i];
            if (item.visible) {
            	item.onLoad();
            }
        }
    }
    
    /**
     * 恢复池中所有活跃对象
     * 调用它们的 onPause() 方法（通常用于恢复逻辑或资源加载）。
     */
    public final void resumeAll() {
        for (int i = 0; i < count; i++) {
        	GameObject item = items[i];
            if (item.visible) {
            	item.onPause();
            }
        }
    }
    
    /**
     * 回收池中所有对象
     * 将所有活跃对象标记为不可见，并将活跃数量归零。
     */
    public final void recycleAll() {
        // Only sets the visible flag; no per-object callback runs, and the objects stay in the
        // array for reuse.
        for (int i = 0; i < count; i++) {
            items[i].visible = false;
        }
        count = 0;
    }
    
    /**
     * 更新池中所有对象
     * 1. 调用所有活跃对象的 onAction()。
     * 2. 移除所有标记为不可见（visible=false）的对象。
     * 对于已回收的对象，将其逻辑上归零并加到对象池数组(对象池与EntityList的本质区别)
     */
    @Override
    public final void onAction() {
        for (int i = 0; i < count; i++) {
        	GameObject item = items[i];
            if (item.visible) {
            	item.onAction();
            }
        }
        // Example: count 3 with [A,B,C] and B invisible. At i=1, C moves into slot 1 and B into
        // slot 2, giving [A,C,B] with count 2. Walking backward means the element swapped in from
        // the end has already been checked.
        for (int i = count - 1; i >= 0; i--) {
        	GameObject item = items[i];
            if (!item.visible) {
            	items[i] = items[--count];
            	items[count] = (T) item;// 添加到池数组，
            }
        }
    }
    
    /**
     * 渲染池中所有可见对象
     */
    @Override
    public final void onRender() {
        for (int i = 0; i < count; i++) {
            GameObject item = items[i];
            if (item.active && item.visible) {
            	item.onRender();
            }
        }
    }
}
