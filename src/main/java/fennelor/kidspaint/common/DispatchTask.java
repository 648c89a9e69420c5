/*
 * Runnable that calls start on the held RepeatingTimer each time it runs.
 */
package fennelor.kidspaint.common;

final class DispatchTask implements Runnable {
	private final RepeatingTimer dispatcher;

	DispatchTask(RepeatingTimer dispatcher) {

		this.dispatcher = dispatcher;
	}

	@Override
	public void run() {
		dispatcher.start();
	}
}
