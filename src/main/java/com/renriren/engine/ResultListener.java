package com.renriren.engine;

/**
 * 事件结果回调接口。
 */
public interface ResultListener {
	/**
	 * 当事件处理完毕并返回结果时，调用此方法。
	 *
	 * @param event 包含处理结果的事件对象。
	 */
	void onResult(Event event);
}
