/*
 * Runnable that calls updateTimer on the Main instance given to its constructor whenever a Handler
 * runs it.
 */
package app.britezo.brisca;

/**
 * Delayed call to updateTimer.
 */
class UpdateTimerTask implements Runnable {
	final Main owner;

	UpdateTimerTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.updateTimer();
	}
}
