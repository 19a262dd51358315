/*
 * Runnable, posted by RoundResultTask 500 ms after a trick, that sets Main.turnState back to 0.
 */
package app.britezo.brisca;

class ResetTurnFlagTask implements Runnable {
	final RoundResultTask owner;

	ResetTurnFlagTask(RoundResultTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.turnState = 0;
	}
}
