package com.cysano;

/**
 * 命令基类，子类需实现 {@code run} 与 {@code cancel}。
 */
public abstract class Command {

	/**
	 * The constructor ignores its arguments. Subclasses must provide run and cancel.
	 */
	public Command(String label, int type, EventSink eventSink) {
	}

	public abstract void run();

	public abstract void cancel();
}
