package app.britezo.brisca;

/**
 * Delayed call to updateTimer.
 */
class ShowResultsTask implements Runnable {
	final Main owner;

	ShowResultsTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.updateTimer();
	}
}
