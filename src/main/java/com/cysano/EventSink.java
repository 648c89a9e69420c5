/*
 * Each callback receives the Command that raised it; AdLayoutManager.requestAd passes a sink on to
 * NativeAdBridge.
 */
package com.cysano;

/**
 * 命令事件回调基类，所有回调默认为空实现，子类按需重写。
 */
public class EventSink {

	public void onAttach(Command sender) {
	}

	public void onDetach(Command sender) {
	}

	public void onShow(Command sender) {
	}

	public void onHide(Command sender) {
	}

	public void onUpdate(Command sender) {
	}

}
