/*
 * Runnable that forwards each run to the wrapped RepeatTask's notifyRepeat method.
 */
package fennelor.kidspaint.common;

final class CallbackTask implements Runnable {
	private final RepeatingTimer.RepeatTask callback;

	CallbackTask(RepeatingTimer.RepeatTask callback) {

		this.callback = callback;
	}

	@Override
	public void run() {
		callback.notifyRepeat();
	}
}
