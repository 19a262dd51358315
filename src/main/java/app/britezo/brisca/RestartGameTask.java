package app.britezo.brisca;

/**
 * Only leaves the room when run.
 */
class RestartGameTask implements Runnable {
	final Main owner;

	RestartGameTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.leaveRoom();
	}
}
